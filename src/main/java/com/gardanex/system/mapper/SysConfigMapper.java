package com.gardanex.system.mapper;

import com.gardanex.system.domain.SysConfig;

/**
 * 参数配置 数据层
 */
public interface SysConfigMapper
{
    /**
     * 按键名查询参数配置
     */
    public SysConfig selectConfigByKey(String configKey);

    /**
     * 按键名修改参数键值
     */
    public int updateConfigByConfigKey(SysConfig config);
}
