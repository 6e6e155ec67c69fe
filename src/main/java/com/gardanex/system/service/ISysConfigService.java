package com.gardanex.system.service;

import com.gardanex.system.domain.SysConfig;

/**
 * 参数配置 服务层
 */
public interface ISysConfigService
{
    /**
     * 根据键名查询参数配置的键值
     */
    public String selectConfigByKey(String configKey);

    /**
     * 根据键名修改参数配置的键值
     */
    public int updateConfigByConfigKey(SysConfig config);
}
