/*
 * Serves IP range configs by passing each call to its mapper. Insert and update set the create or
 * update time first; reads and deletes add nothing. Batch delete takes one string of ids, which
 * Convert.toStrArray turns into an array.
 */
package com.gardanex.userc.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.userc.domain.UsercIpConfig;
import com.gardanex.userc.mapper.UsercIpConfigMapper;
import com.gardanex.userc.service.IUsercIpConfigService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * ip配置Service业务层处理
 */
@Service
public class UsercIpConfigServiceImpl implements IUsercIpConfigService
{
    @Autowired
    private UsercIpConfigMapper usercIpConfigMapper;

    @Override
    public UsercIpConfig selectUsercIpConfigById(Long id)
    {
        return usercIpConfigMapper.selectUsercIpConfigById(id);
    }

    @Override
    public List<UsercIpConfig> selectUsercIpConfigList(UsercIpConfig usercIpConfig)
    {
        return usercIpConfigMapper.selectUsercIpConfigList(usercIpConfig);
    }

    @Override
    public int insertUsercIpConfig(UsercIpConfig usercIpConfig)
    {
        usercIpConfig.setCreateTime(DateUtils.getNowDate());
        return usercIpConfigMapper.insertUsercIpConfig(usercIpConfig);
    }

    @Override
    public int updateUsercIpConfig(UsercIpConfig usercIpConfig)
    {
        usercIpConfig.setUpdateTime(DateUtils.getNowDate());
        return usercIpConfigMapper.updateUsercIpConfig(usercIpConfig);
    }

    @Override
    public int deleteUsercIpConfigByIds(String ids)
    {
        // Because the id string becomes an array, one call can remove several rows; the count
        // returned is the mapper's.
        return usercIpConfigMapper.deleteUsercIpConfigByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteUsercIpConfigById(Long id)
    {
        return usercIpConfigMapper.deleteUsercIpConfigById(id);
    }

    /**
     * 查询与该IP同一网段（前三段相同）的IP配置
     */
    @Override
    public List<UsercIpConfig> selectUsercIpConfigByPrefix(String ipStart)
    {
        // The matching is done entirely by the mapper query; the address is passed on unchanged.
        return usercIpConfigMapper.selectUsercIpConfigByPrefix(ipStart);
    }
}
