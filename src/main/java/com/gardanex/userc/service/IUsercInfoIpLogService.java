package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercInfoIpLog;

import java.util.List;

/**
 * 用户统计访问IP管理Service接口
 *
 */
public interface IUsercInfoIpLogService {
    /**
     * 查询用户统计访问IP管理
     *
     * @param usercIpLogId 用户统计访问IP管理ID
     * @return 用户统计访问IP管理
     */
    public UsercInfoIpLog selectUsercInfoIpLogByUsercIpLogId(Long usercIpLogId);

    /**
     * 查询用户统计访问IP管理列表
     *
     * @param usercInfoIpLog 用户统计访问IP管理
     * @return 用户统计访问IP管理集合
     */
    public List<UsercInfoIpLog> selectUsercInfoIpLogList(UsercInfoIpLog usercInfoIpLog);

    /**
     * 新增用户统计访问IP管理
     *
     * @param usercInfoIpLog 用户统计访问IP管理
     * @return 结果
     */
    public int insertUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog);

    /**
     * 修改用户统计访问IP管理
     *
     * @param usercInfoIpLog 用户统计访问IP管理
     * @return 结果
     */
    public int updateUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog);

    /**
     * 批量删除用户统计访问IP管理
     *
     * @param usercIpLogIds 需要删除的用户统计访问IP管理ID
     * @return 结果
     */
    public int deleteUsercInfoIpLogByUsercIpLogIds(String usercIpLogIds);

    /**
     * 删除用户统计访问IP管理信息
     *
     * @param usercIpLogId 用户统计访问IP管理ID
     * @return 结果
     */
    public int deleteUsercInfoIpLogByUsercIpLogId(Long usercIpLogId);

    /**
     * 根据用户ID和IP更新
     *
     * @param usercInfoIpLog
     * @return int
     */
    public int updateUsercInfoIpLogByUsercIdIp(UsercInfoIpLog usercInfoIpLog);
}
