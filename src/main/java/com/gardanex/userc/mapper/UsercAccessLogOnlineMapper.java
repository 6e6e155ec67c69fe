package com.gardanex.userc.mapper;

import com.gardanex.userc.domain.UsercAccessLogOnline;

import java.util.List;

/**
 * 在线情况访问日志 Mapper接口
 */
public interface UsercAccessLogOnlineMapper 
{

    /**
     * 查询在线情况访问日志
     * 
     * @param infoOnlineId 在线情况访问日志ID
     * @return 在线情况访问日志
     */
    public UsercAccessLogOnline selectUsercAccessLogOnlineByInfoOnlineId(Long infoOnlineId);

    /**
     * 查询在线情况访问日志列表
     * 
     * @param usercAccessLogOnline 在线情况访问日志
     * @return 在线情况访问日志集合
     */
    public List<UsercAccessLogOnline> selectUsercAccessLogOnlineList(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 查询在线情况访问日志列表 最大登录时间相同的
     *
     * @param usercAccessLogOnline 在线情况访问日志
     * @return 在线情况访问日志集合
     */
    public List<UsercAccessLogOnline> selectUsercAccessLogOnlineMaxTimeList(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 新增在线情况访问日志
     * 
     * @param usercAccessLogOnline 在线情况访问日志
     * @return 结果
     */
    public int insertUsercAccessLogOnline(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 修改在线情况访问日志
     * 
     * @param usercAccessLogOnline 在线情况访问日志
     * @return 结果
     */
    public int updateUsercAccessLogOnline(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 删除在线情况访问日志
     * 
     * @param infoOnlineId 在线情况访问日志ID
     * @return 结果
     */
    public int deleteUsercAccessLogOnlineByInfoOnlineId(Long infoOnlineId);

    /**
     * 批量删除在线情况访问日志
     * 
     * @param infoOnlineIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteUsercAccessLogOnlineByInfoOnlineIds(String[] infoOnlineIds);

    /**
     * 查询在线情况访问日志列表 最大登录时间相同的 除最后一条外的个数
     *
     * @param usercAccessLogOnline 在线情况访问日志
     * @return 个数
     */
    public Long selectUsercAccessLogOnlineMaxTimeListCount(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * Deletes online-log rows by device string instead of by id, so one call may remove several
     * rows. The int result reports how many were removed.
     */
    int deleteUsercAccessLogOnlineByAccessDevices(String accessDevices);


}
