/*
 * Service for user access log records that forwards to UsercAccessLogMapper and adds two pieces of
 * logic. Inserts get createTime set to the current time. The statistics query by module name
 * chooses a dedicated Wx mapper query when the module is "文献" and the general one otherwise. The
 * same mapper also serves the access-duration join in UsercAccessLogEnterServiceImpl, which reads
 * its latest end time per UUID.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.userc.domain.UsercAccessLog;
import com.gardanex.userc.mapper.UsercAccessLogMapper;
import com.gardanex.userc.service.IUsercAccessLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 用户访问日志信息Service业务层处理
 */
@Service
public class UsercAccessLogServiceImpl implements IUsercAccessLogService
{
    /**
     * This is the single injected mapper, and every method here calls it exactly once.
     */
    @Autowired
    private UsercAccessLogMapper usercAccessLogMapper;

    /**
     * 查询子页面用户访问日志信息
     * 
     * @param infoId 用户访问日志信息ID
     * @return 用户访问日志信息
     */
    @Override
    public UsercAccessLog selectUsercAccessLogByInfoId(Long infoId)
    {
        return usercAccessLogMapper.selectUsercAccessLogByInfoId(infoId);
    }

    /**
     * 查询用户访问日志信息列表
     * 
     * @param usercAccessLog 用户访问日志信息
     * @return 用户访问日志信息
     */
    @Override
    public List<UsercAccessLog> selectUsercAccessLogList(UsercAccessLog usercAccessLog)
    {
        return usercAccessLogMapper.selectUsercAccessLogList(usercAccessLog);
    }

    /**
     * 查询带来源名称的用户访问日志信息列表
     * 
     * @param usercAccessLog 用户访问日志信息
     * @return 用户访问日志信息
     */
    @Override
    public List<UsercAccessLog> selectUsercAccessLogListWithSource(UsercAccessLog usercAccessLog)
    {
        return usercAccessLogMapper.selectUsercAccessLogListWithSource(usercAccessLog);
    }

    /**
     * 查询按模块名称统计的用户访问日志信息列表
     * 
     * @param usercAccessLog 用户访问日志信息
     * @return 用户访问日志信息
     */
    @Override
    public List<UsercAccessLog> selectUsercAccessLogCountListByModelName(UsercAccessLog usercAccessLog)
    {
        // equals is invoked on moduleName, so it must be non-null. Only the exact literal "文献"
        // selects the Wx variant, and any other text, even with added spaces, falls to the general
        // query.
        if (usercAccessLog.getModuleName().equals("文献"))
            return usercAccessLogMapper.selectUsercAccessLogCountWxListByModelName(usercAccessLog);
        else
            return usercAccessLogMapper.selectUsercAccessLogCountListByModelName(usercAccessLog);
    }

    /**
     * 查询统计的用户访问日志信息列表-使用次数Total
     * 
     * @param usercAccessLog 用户访问日志信息
     * @return 用户访问日志信息
     */
    @Override
    public List<UsercAccessLog> selectUsercAccessLogCountTotal(UsercAccessLog usercAccessLog)
    {
        // Unlike the by-module query, the Total variants have no branch, so the same filter
        // reaches one query whatever moduleName holds.
        return usercAccessLogMapper.selectUsercAccessLogCountTotal(usercAccessLog);
    }

    /**
     * 查询统计的用户访问日志信息列表-使用人数Total
     * 
     * @param usercAccessLog 用户访问日志信息
     * @return 用户访问日志信息
     */
    @Override
    public List<UsercAccessLog> selectUsercAccessLogCountListTotal(UsercAccessLog usercAccessLog)
    {
        return usercAccessLogMapper.selectUsercAccessLogCountListTotal(usercAccessLog);
    }

    /**
     * 新增用户访问日志信息
     * 
     * @param usercAccessLog 用户访问日志信息
     * @return 结果
     */
    @Override
    public int insertUsercAccessLog(UsercAccessLog usercAccessLog)
    {
        // createTime is set here rather than by the caller, overwriting any earlier value.
        usercAccessLog.setCreateTime(DateUtils.getNowDate());
        return usercAccessLogMapper.insertUsercAccessLog(usercAccessLog);
    }

    /**
     * 修改用户访问日志信息
     * 
     * @param usercAccessLog 用户访问日志信息
     * @return 结果
     */
    @Override
    public int updateUsercAccessLog(UsercAccessLog usercAccessLog)
    {
        return usercAccessLogMapper.updateUsercAccessLog(usercAccessLog);
    }

    /**
     * 删除用户访问日志信息对象
     * 
     * @param infoIds 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteUsercAccessLogByInfoIds(String infoIds)
    {
        // Convert.toStrArray converts the raw id string, and the mapper receives the result, not
        // the original string.
        return usercAccessLogMapper.deleteUsercAccessLogByInfoIds(Convert.toStrArray(infoIds));
    }

    /**
     * 删除用户访问日志信息信息 按主键id
     * 
     * @param infoId 用户访问日志信息ID
     * @return 结果
     */
    @Override
    public int deleteUsercAccessLogByInfoId(Long infoId)
    {
        return usercAccessLogMapper.deleteUsercAccessLogByInfoId(infoId);
    }
}
