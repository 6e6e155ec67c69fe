package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercAccessLogEnter;

import java.util.List;

/**
 * 快捷入口访问日志 Mapper接口
 */
public interface UsercAccessLogEnterMapper 
{

    /**
     * 查询快捷入口访问日志
     * 
     * @param infoId 快捷入口访问日志ID
     * @return 快捷入口访问日志
     */
    public UsercAccessLogEnter selectUsercAccessLogEnterByInfoId(Long infoId);

    /**
     * 查询快捷入口访问日志列表
     * 
     * @param usercAccessLogEnter 快捷入口访问日志
     * @return 快捷入口访问日志集合
     */
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterList(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 查询快捷入口访问日志列表 含有 一级模块模块
     *
     * @param usercAccessLogEnter 快捷入口访问日志
     * @return 快捷入口访问日志集合
     */
    public List<UsercAccessLogEnter> selectUsercAccessLogEnterListWithSource(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 列出计数数据列表 按条件以及模块名称、模块key聚合
     * @param usercAccessLogEnter
     * @return
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterCountListByModelName(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 微信端主页访问量计数列表 按模块key聚合
     * @param usercAccessLogEnter
     * @return
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterCountWxListByModelName(UsercAccessLogEnter usercAccessLogEnter);


    /**
     * 列出计数数据列表 按条件以及模块名称、模块key聚合
     * @param usercAccessLogEnter
     * @return
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterCountTotal(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 查询主页访问总数、总次数、总用户数
     * @param usercAccessLogEnter
     * @return
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterCountListTotal(UsercAccessLogEnter usercAccessLogEnter);


    /**
     * 新增快捷入口访问日志
     * 
     * @param usercAccessLogEnter 快捷入口访问日志
     * @return 结果
     */
    public int insertUsercAccessLogEnter(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 修改快捷入口访问日志
     * 
     * @param usercAccessLogEnter 快捷入口访问日志
     * @return 结果
     */
    public int updateUsercAccessLogEnter(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * 删除快捷入口访问日志
     * 
     * @param infoId 快捷入口访问日志ID
     * @return 结果
     */
    public int deleteUsercAccessLogEnterByInfoId(Long infoId);

    /**
     * 批量删除快捷入口访问日志
     * 
     * @param infoIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercAccessLogEnterByInfoIds(String[] infoIds);

    /**
     * 查询访问记录 按照访问设备分组，统计最早访问时间点
     * @param usercAccessLog
     * @return
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterMinStartTimeGroupByUuid(UsercAccessLogEnter usercAccessLog);

    /**
     * Takes the same filter entity as the other list queries. The result type is the log entity
     * itself.
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterListHasContentTitle(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * Separate list query over the same filter entity. It is kept apart from the main list query
     * so their conditions can differ.
     */
    List<UsercAccessLogEnter> selectUsercAccessLogEnterListForOldData(UsercAccessLogEnter usercAccessLogEnter);

    /**
     * Deletes by a device string instead of by infoId. The return value is the number of rows
     * removed, which may be zero or more than one.
     */
    int deleteUsercAccessLogEnterByAccessDevices(String accessDevices);

}
