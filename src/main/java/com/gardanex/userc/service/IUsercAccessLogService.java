package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercAccessLog;

import java.util.List;

/**
 * 用户统计访问管理Service接口
 *
 */
public interface IUsercAccessLogService {
    /**
     * 查询用户统计访问管理
     *
     * @param infoId 用户统计访问管理ID
     * @return 用户统计访问管理
     */
    public UsercAccessLog selectUsercAccessLogByInfoId(Long infoId);

    /**
     * 查询用户统计访问管理列表
     *
     * @param usercAccessLog 用户统计访问管理
     * @return 用户统计访问管理集合
     */
    public List<UsercAccessLog> selectUsercAccessLogList(UsercAccessLog usercAccessLog);


    /**
     * 查询用户统计访问修改的管理
     *
     * @param usercAccessLog 发文id+用户id
     * @return 结果
     */
    public List<UsercAccessLog> selectUsercAccessLogListWithSource(UsercAccessLog usercAccessLog);


    /**
     * 查询模块、档案、案卷、目录的收发次数  条件1：用户id和时间
     *
     * @param usercAccessLog
     * @return
     */
    public List<UsercAccessLog> selectUsercAccessLogCountListByModelName(UsercAccessLog usercAccessLog);

    /**
     * 查询件信息的收发次数  条件：用户id和时间
     *
     * @param usercAccessLog
     * @return
     */
    public List<UsercAccessLog> selectUsercAccessLogCountTotal(UsercAccessLog usercAccessLog);

    /**
     * 查询各个模块、档案、案卷、目录的收发次数 条件：时间的开始日期和结束日期
     *
     * @param usercAccessLog
     * @return 结果
     */
    public List<UsercAccessLog> selectUsercAccessLogCountListTotal(UsercAccessLog usercAccessLog);

    /**
     * 新增用户统计访问管理
     *
     * @param usercAccessLog 用户统计访问管理
     * @return 结果
     */
    public int insertUsercAccessLog(UsercAccessLog usercAccessLog);

    /**
     * 修改用户统计访问管理
     *
     * @param usercAccessLog 用户统计访问管理
     * @return 结果
     */
    public int updateUsercAccessLog(UsercAccessLog usercAccessLog);

    /**
     * 批量删除用户统计访问管理
     *
     * @param infoIds 需要删除的用户统计访问管理ID
     * @return 结果
     */
    public int deleteUsercAccessLogByInfoIds(String infoIds);

    /**
     * 删除用户统计访问管理信息
     *
     * @param infoId 用户统计访问管理ID
     * @return 结果
     */
    public int deleteUsercAccessLogByInfoId(Long infoId);
}
