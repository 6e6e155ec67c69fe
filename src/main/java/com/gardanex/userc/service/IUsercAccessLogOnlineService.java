package com.gardanex.userc.service;

import com.gardanex.userc.domain.UsercAccessLogOnline;

import java.util.List;

/**
 * 用户在线访问管理Service接口
 *
 */
public interface IUsercAccessLogOnlineService {
    /**
     * 查询用户在线访问管理
     *
     * @param infoOnlineId 用户在线访问管理ID
     * @return 用户在线访问管理
     */
    public UsercAccessLogOnline selectUsercAccessLogOnlineByInfoOnlineId(Long infoOnlineId);

    /**
     * 查询用户在线访问管理列表
     *
     * @param usercAccessLogOnline 用户在线访问管理
     * @return 用户在线访问管理集合
     */
    public List<UsercAccessLogOnline> selectUsercAccessLogOnlineList(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 新增用户在线访问管理
     *
     * @param usercAccessLogOnline 用户在线访问管理
     * @return 结果
     */
    public int insertUsercAccessLogOnline(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 修改用户在线访问管理
     *
     * @param usercAccessLogOnline 用户在线访问管理
     * @return 结果
     */
    public int updateUsercAccessLogOnline(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 批量删除用户在线访问管理
     *
     * @param infoOnlineIds 需要删除的用户在线访问管理ID
     * @return 结果
     */
    public int deleteUsercAccessLogOnlineByInfoOnlineIds(String infoOnlineIds);

    /**
     * 删除用户在线访问管理信息
     *
     * @param infoOnlineId 用户在线访问管理ID
     * @return 结果
     */
    public int deleteUsercAccessLogOnlineByInfoOnlineId(Long infoOnlineId);

    /**
     * 查询用户在线访问最大时长列表
     *
     * @param usercAccessLogOnline 用户在线访问管理
     * @return 用户在线访问管理集合
     */
    public List<UsercAccessLogOnline> selectUsercAccessLogOnlineMaxTimeList(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 查数量
     * @param usercAccessLogOnline
     * @return
     */
    public Long selectUsercAccessLogOnlineMaxTimeListCount(UsercAccessLogOnline usercAccessLogOnline);

    /**
     * 根据访问设备删除用户在线访问管理信息
     *
     * @param accessDevices 需要删除的用户在线访问管理
     * @return 结果
     */
    public int deleteUsercAccessLogOnlineByAccessDevices(String accessDevices);


}
