package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercInfoIpLog;

import java.util.List;

/**
 * Ip限定登录 Mapper接口
 */
public interface UsercInfoIpLogMapper 
{

    /**
     * 查询Ip限定登录
     * 
     * @param usercIpLogId Ip限定登录ID
     * @return Ip限定登录
     */
    public UsercInfoIpLog selectUsercInfoIpLogByUsercIpLogId(Long usercIpLogId);

    /**
     * 查询Ip限定登录列表
     * 
     * @param usercInfoIpLog Ip限定登录
     * @return Ip限定登录集合
     */
    public List<UsercInfoIpLog> selectUsercInfoIpLogList(UsercInfoIpLog usercInfoIpLog);

    /**
     * 新增Ip限定登录
     * 
     * @param usercInfoIpLog Ip限定登录
     * @return 结果
     */
    public int insertUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog);

    /**
     * 修改Ip限定登录
     * 
     * @param usercInfoIpLog Ip限定登录
     * @return 结果
     */
    public int updateUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog);


    /**
     * Update keyed by the fields in the entity, not by usercIpLogId like the generic update above.
     * The int result shows whether any row matched.
     */
    int updateUsercInfoIpLogByUsercIdIp(UsercInfoIpLog usercInfoIpLog);

    /**
     * 删除Ip限定登录
     * 
     * @param usercIpLogId Ip限定登录ID
     * @return 结果
     */
    public int deleteUsercInfoIpLogByUsercIpLogId(Long usercIpLogId);

    /**
     * 批量删除Ip限定登录
     * 
     * @param usercIpLogIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercInfoIpLogByUsercIpLogIds(String[] usercIpLogIds);
}
