package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercAccessLogEnter;

import java.util.List;

/**
 * 用户导航访问管理Service接口
 *
 */
public interface IUsercAccessLogEnterService {
    /**
     * 查询用户导航访问管理
     *
     * @param infoId 用户导航访问管理ID
     * @return 用户导航访问管理
     */
    public UsercAccessLogEnter selectUsercAccessLogEnterByInfoId(Long infoId);

    /**
     * 查询用户导航访问管理列表
     *
     * @param usercAccessLogEnter 用户导航访问管理
     * @return 用户导航访问管理集合
     */
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterList(UsercAccessLogEnter usercAccessLogEnter);


    /**
     * 查询用户导航访问管理列表（含内容标题）
     *
     * @param usercAccessLogEnter
     * @return 用户导航访问管理集合
     */
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterListHasContentTitle(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 查询t_userc_access_log_enter-info_name =null查询t_userc_access_log（内容详情）关联再次查询收敛标题
     * 过滤重复的
     *
     * @param usercAccessLogEnter
     * @return
     */
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterListWithSource(UsercAccessLogEnter usercAccessLogEnter);


    /**
     * 查询模块使用次数
     *
     * @param usercAccessLogEnter infoTableName 名称
     * @return
     */
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterCountListByModelName(UsercAccessLogEnter usercAccessLogEnter);


    /**
     * 查询t_userc_access_log_enter和t_userc_access_log ,查询标题（64）和info_count
     *
     * @param usercAccessLogEnter
     * @return
     */
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterCountTotal(UsercAccessLogEnter usercAccessLogEnter);


    /**
     * 查询各个模块、档案、案卷、目录的收发次数
     *
     * @param usercAccessLogEnter
     * @return
     */
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterCountListTotal(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 新增用户导航访问管理
     *
     * @param usercAccessLogEnter
     * @return 结果
     */
    public int insertUsercAccessLogEnter(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 修改用户导航访问管理
     *
     * @param usercAccessLogEnter 用户导航访问管理
     * @return 结果
     */
    public int updateUsercAccessLogEnter(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 批量删除用户导航访问管理
     *
     * @param infoIds 需要删除的用户导航访问管理ID
     * @return 结果
     */
    public int deleteUsercAccessLogEnterByInfoIds(String infoIds);

    /**
     * 删除用户导航访问管理信息
     *
     * @param infoId 用户导航访问管理ID
     * @return 结果
     */
    public int deleteUsercAccessLogEnterByInfoId(Long infoId);

    /**
     * 查询用户导航访问管理（该用户一天）累积该模块使用总时长
     *
     * @param usercAccessLogEnter
     * @return 用户导航访问管理集合
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterListWithAccessDuration(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 查询老数据（当天数据一个）
     *
     * @param usercAccessLogEnter
     * @return usercAccessLogEnter
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterListForOldData(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 根据访问设备删除用户导航访问管理
     *
     * @param accessDevices
     * @return 结果
     */
    public int deleteUsercAccessLogEnterByAccessDevices(String accessDevices);
}
