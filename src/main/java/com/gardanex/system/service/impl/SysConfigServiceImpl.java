/*
 * Reads and writes system parameters by key through SysConfigMapper. Reads turn a missing value
 * into an empty string, and writes stamp the update time before calling the mapper.
 */
package com.gardanex.system.service.impl;

import com.gardanex.common.utils.DateUtils;
import com.gardanex.system.domain.SysConfig;
import com.gardanex.system.mapper.SysConfigMapper;
import com.gardanex.system.service.ISysConfigService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 参数配置 服务层实现
 */
@Service
public class SysConfigServiceImpl implements ISysConfigService
{
    @Autowired
    private SysConfigMapper configMapper;

    /**
     * 根据键名查询参数配置的键值
     *
     * @param configKey 参数键名
     * @return 参数键值，键名不存在时为空字符串
     */
    @Override
    public String selectConfigByKey(String configKey)
    {
        // A row that exists but holds a null value also comes back as an empty string, so callers
        // cannot tell it apart from a missing key.
        SysConfig config = configMapper.selectConfigByKey(configKey);
        return config == null || config.getConfigValue() == null ? "" : config.getConfigValue();
    }

    /**
     * 根据键名修改参数配置的键值
     *
     * @param config 参数配置信息（configKey, configValue）
     * @return 结果
     */
    @Override
    public int updateConfigByConfigKey(SysConfig config)
    {
        // The caller's object is changed in place, so after the call it holds the new update time
        // that was written.
        config.setUpdateTime(DateUtils.getNowDate());
        return configMapper.updateConfigByConfigKey(config);
    }
}
