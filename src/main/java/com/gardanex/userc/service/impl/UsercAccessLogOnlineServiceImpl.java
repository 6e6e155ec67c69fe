/*
 * Service for online-duration records of user access, and each call goes to
 * UsercAccessLogOnlineMapper. Alongside standard create, read, update and delete it offers a
 * grouped query for the maximum end time with a matching count query, plus a delete keyed by
 * access device. The only logic of its own is stamping createTime on insert.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.userc.domain.UsercAccessLogOnline;
import com.gardanex.userc.mapper.UsercAccessLogOnlineMapper;
import com.gardanex.userc.service.IUsercAccessLogOnlineService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * userc用戶访问日志在线时长信息Service业务层处理
 */
@Service
public class UsercAccessLogOnlineServiceImpl implements IUsercAccessLogOnlineService
{
    /**
     * This is the only collaborator. Spring injects it, so an instance made with new has a null
     * mapper.
     */
    @Autowired
    private UsercAccessLogOnlineMapper usercAccessLogOnlineMapper;

    /**
     * 查询userc用戶访问日志在线时长信息
     * 
     * @param infoOnlineId userc用戶访问日志在线时长信息ID
     * @return userc用戶访问日志在线时长信息
     */
    @Override
    public UsercAccessLogOnline selectUsercAccessLogOnlineByInfoOnlineId(Long infoOnlineId)
    {
        return usercAccessLogOnlineMapper.selectUsercAccessLogOnlineByInfoOnlineId(infoOnlineId);
    }

    /**
     * 查询userc用戶访问日志在线时长信息列表
     * 
     * @param usercAccessLogOnline userc用戶访问日志在线时长信息
     * @return userc用戶访问日志在线时长信息
     */
    @Override
    public List<UsercAccessLogOnline> selectUsercAccessLogOnlineList(UsercAccessLogOnline usercAccessLogOnline)
    {
        return usercAccessLogOnlineMapper.selectUsercAccessLogOnlineList(usercAccessLogOnline);
    }

    /**
     * 新增userc用戶访问日志在线时长信息
     * 
     * @param usercAccessLogOnline userc用戶访问日志在线时长信息
     * @return 结果
     */
    @Override
    public int insertUsercAccessLogOnline(UsercAccessLogOnline usercAccessLogOnline)
    {
        // The current time from DateUtils.getNowDate replaces any createTime the caller set, so
        // rows stored through this method carry a service-side timestamp.
        usercAccessLogOnline.setCreateTime(DateUtils.getNowDate());
        return usercAccessLogOnlineMapper.insertUsercAccessLogOnline(usercAccessLogOnline);

    }

    /**
     * 修改userc用戶访问日志在线时长信息
     * 
     * @param usercAccessLogOnline userc用戶访问日志在线时长信息
     * @return 结果
     */
    @Override
    public int updateUsercAccessLogOnline(UsercAccessLogOnline usercAccessLogOnline)
    {
        return usercAccessLogOnlineMapper.updateUsercAccessLogOnline(usercAccessLogOnline);
    }

    /**
     * 删除userc用戶访问日志在线时长信息对象
     * 
     * @param infoOnlineIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteUsercAccessLogOnlineByInfoOnlineIds(String infoOnlineIds)
    {
        // Convert.toStrArray is applied to the raw id string before the mapper's multi-id delete.
        return usercAccessLogOnlineMapper.deleteUsercAccessLogOnlineByInfoOnlineIds(Convert.toStrArray(infoOnlineIds));
    }

    /**
     * 删除userc用戶访问日志在线时长信息信息
     * 
     * @param infoOnlineId userc用戶访问日志在线时长信息ID
     * @return 结果
     */
    @Override
    public int deleteUsercAccessLogOnlineByInfoOnlineId(Long infoOnlineId)
    {
        return usercAccessLogOnlineMapper.deleteUsercAccessLogOnlineByInfoOnlineId(infoOnlineId);
    }

    /**
     * 查询userc用戶访问日志在线时长信息列表(分组获取最大结束时间列表)
     * 
     * @param usercAccessLogOnline userc用戶访问日志在线时长信息
     * @return userc用戶访问日志在线时长信息
     */
    @Override
    public List<UsercAccessLogOnline> selectUsercAccessLogOnlineMaxTimeList(UsercAccessLogOnline usercAccessLogOnline)
    {
        // Grouping and the choice of maximum end time happen in the mapper's query, and this
        // method only forwards the filter object.
        return usercAccessLogOnlineMapper.selectUsercAccessLogOnlineMaxTimeList(usercAccessLogOnline);
    }

    /**
     * 查询userc用戶访问日志在线时长最大结束时间信息列表的数量
     * 
     * @param usercAccessLogOnline userc用戶访问日志在线时长信息
     * @return userc用戶访问日志在线时长信息的数量
     */
    @Override
    public Long selectUsercAccessLogOnlineMaxTimeListCount(UsercAccessLogOnline usercAccessLogOnline)
    {
        // Counts against the grouped max-time query. It should get the same filter object as
        // selectUsercAccessLogOnlineMaxTimeList for the two results to agree, and the Long comes
        // back exactly as the mapper returns it.
        return usercAccessLogOnlineMapper.selectUsercAccessLogOnlineMaxTimeListCount(usercAccessLogOnline);
    }
    
    @Override
    public int deleteUsercAccessLogOnlineByAccessDevices(String accessDevices) {
        // Deletes by access device value instead of by the id the other deletes use, with no check
        // on the string.
        return usercAccessLogOnlineMapper.deleteUsercAccessLogOnlineByAccessDevices(accessDevices);
    }
    
}
