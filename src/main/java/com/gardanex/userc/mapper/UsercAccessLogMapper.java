package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercAccessLog;

import java.util.List;

/**
 * 全文检索访问日志 Mapper接口
 */
public interface UsercAccessLogMapper
{

    /**
     * 查询全文检索访问日志
     *
     * @param infoId 全文检索访问日志ID
     * @return 全文检索访问日志
     */
    public UsercAccessLog selectUsercAccessLogByInfoId(Long infoId);

    /**
     * 查询全文检索访问日志列表
     *
     * @param usercAccessLog 全文检索访问日志
     * @return 全文检索访问日志集合
     */
    public List<UsercAccessLog> selectUsercAccessLogList(UsercAccessLog usercAccessLog);

    /**
     * 查询全文检索访问日志列表 含有 一级模块模块
     *
     * @param usercAccessLog 全文检索访问日志
     * @return 全文检索访问日志集合
     */
    public List<UsercAccessLog> selectUsercAccessLogListWithSource(UsercAccessLog usercAccessLog);

    /**
     * 列出计数数据列表 按条件以及模块名称、模块key聚合
     * @param usercAccessLog
     * @return
     */
    List<UsercAccessLog> selectUsercAccessLogCountListByModelName(UsercAccessLog usercAccessLog);

    /**
     * 微信端全文检索访问量计数列表 按模块key聚合
     * @param usercAccessLog
     * @return
     */
    List<UsercAccessLog> selectUsercAccessLogCountWxListByModelName(UsercAccessLog usercAccessLog);


    /**
     * 列出计数数据列表 按条件以及模块名称、模块key聚合
     * @param usercAccessLog
     * @return
     */
    List<UsercAccessLog> selectUsercAccessLogCountTotal(UsercAccessLog usercAccessLog);

    /**
     * 查询全文检索访问总数、总次数、总用户数
     * @param usercAccessLog
     * @return
     */
    List<UsercAccessLog> selectUsercAccessLogCountListTotal(UsercAccessLog usercAccessLog);


    /**
     * 新增全文检索访问日志
     *
     * @param usercAccessLog 全文检索访问日志
     * @return 结果
     */
    public int insertUsercAccessLog(UsercAccessLog usercAccessLog);

    /**
     * 修改全文检索访问日志
     *
     * @param usercAccessLog 全文检索访问日志
     * @return 结果
     */
    public int updateUsercAccessLog(UsercAccessLog usercAccessLog);

    /**
     * 删除全文检索访问日志
     *
     * @param infoId 全文检索访问日志ID
     * @return 结果
     */
    public int deleteUsercAccessLogByInfoId(Long infoId);

    /**
     * 批量删除全文检索访问日志
     *
     * @param infoIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercAccessLogByInfoIds(String[] infoIds);

    /**
     * 查询访问记录 按照访问设备分组，统计最大访问时间点
     * @param usercAccessLog
     * @return
     */
    List<UsercAccessLog> selectUsercAccessLogMaxEndTimeGroupByUuid(UsercAccessLog usercAccessLog);
}
