/*
 * Service for user login IP log records that forwards each call to UsercInfoIpLogMapper. The only
 * step it adds is stamping createTime on insert. Besides the plain update it offers
 * updateUsercInfoIpLogByUsercIdIp, whose matching condition the mapper defines.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.userc.domain.UsercInfoIpLog;
import com.gardanex.userc.mapper.UsercInfoIpLogMapper;
import com.gardanex.userc.service.IUsercInfoIpLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户登陆日志信息Service业务层处理
 */
@Service
public class UsercInfoIpLogServiceImpl implements IUsercInfoIpLogService
{
    /**
     * Injected by Spring, and the class keeps no other state, so concurrent calls share only this
     * mapper.
     */
    @Autowired
    private UsercInfoIpLogMapper usercInfoIpLogMapper;

    /**
     * 查询用户登陆日志信息
     * 
     * @param usercIpLogId 用户登陆日志信息ID
     * @return 用户登陆日志信息
     */
    @Override
    public UsercInfoIpLog selectUsercInfoIpLogByUsercIpLogId(Long usercIpLogId)
    {
        return usercInfoIpLogMapper.selectUsercInfoIpLogByUsercIpLogId(usercIpLogId);
    }

    /**
     * 查询用户登陆日志信息列表
     * 
     * @param usercInfoIpLog 用户登陆日志信息
     * @return 用户登陆日志信息
     */
    @Override
    public List<UsercInfoIpLog> selectUsercInfoIpLogList(UsercInfoIpLog usercInfoIpLog)
    {
        return usercInfoIpLogMapper.selectUsercInfoIpLogList(usercInfoIpLog);
    }

    /**
     * 新增用户登陆日志信息
     * 
     * @param usercInfoIpLog 用户登陆日志信息
     * @return 结果
     */
    @Override
    public int insertUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog)
    {
        // Replaces createTime with the current time on every insert, so timestamps come from this
        // service, not the caller.
        usercInfoIpLog.setCreateTime(DateUtils.getNowDate());
        return usercInfoIpLogMapper.insertUsercInfoIpLog(usercInfoIpLog);
    }

    /**
     * 修改用户登陆日志信息
     * 
     * @param usercInfoIpLog 用户登陆日志信息
     * @return 结果
     */
    @Override
    public int updateUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog)
    {
        return usercInfoIpLogMapper.updateUsercInfoIpLog(usercInfoIpLog);
    }

    /**
     * 删除用户登陆日志信息对象
     * 
     * @param usercIpLogIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteUsercInfoIpLogByUsercIpLogIds(String usercIpLogIds)
    {
        // The ids arrive as one string, and Convert.toStrArray turns them into the form the batch
        // delete takes.
        return usercInfoIpLogMapper.deleteUsercInfoIpLogByUsercIpLogIds(Convert.toStrArray(usercIpLogIds));
    }

    /**
     * 删除用户登陆日志信息信息
     * 
     * @param usercIpLogId 用户登陆日志信息ID
     * @return 结果
     */
    @Override
    public int deleteUsercInfoIpLogByUsercIpLogId(Long usercIpLogId)
    {
        return usercInfoIpLogMapper.deleteUsercInfoIpLogByUsercIpLogId(usercIpLogId);
    }

    @Override
    public int updateUsercInfoIpLogByUsercIdIp(UsercInfoIpLog usercInfoIpLog) {
        // Unlike updateUsercInfoIpLog, this passes the object to a separate mapper statement, and
        // that statement decides which fields select the rows to change.
        return usercInfoIpLogMapper.updateUsercInfoIpLogByUsercIdIp(usercInfoIpLog);
    }
}
