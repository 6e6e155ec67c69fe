/*
 * Data holder for one system parameter, a key-value pair with a name and a built-in flag,
 * extending BaseEntity. SysConfigMapper looks a row up by configKey and updates its value by the
 * same key, so configKey serves as the working identifier alongside configId.
 */
package com.gardanex.system.domain;

import com.gardanex.common.core.domain.BaseEntity;

/**
 * 参数配置对象 sys_config
 */
public class SysConfig extends BaseEntity
{
    /**
     * A fixed serialization id keeps the serialized form stable.
     */
    private static final long serialVersionUID = 1L;

    /** 参数主键 */
    private Long configId;

    /** 参数名称 */
    private String configName;

    /** 参数键名 */
    private String configKey;

    /** 参数键值 */
    private String configValue;

    /** 系统内置（Y是 N否） */
    private String configType;

    public Long getConfigId()
    {
        return configId;
    }

    public void setConfigId(Long configId)
    {
        this.configId = configId;
    }

    public String getConfigName()
    {
        return configName;
    }

    public void setConfigName(String configName)
    {
        this.configName = configName;
    }

    /**
     * The lookup and update key for SysConfigMapper, so two rows with the same key would make
     * those calls ambiguous.
     */
    public String getConfigKey()
    {
        return configKey;
    }

    public void setConfigKey(String configKey)
    {
        this.configKey = configKey;
    }

    /**
     * Stored as text, so callers must parse numbers or booleans themselves.
     */
    public String getConfigValue()
    {
        return configValue;
    }

    public void setConfigValue(String configValue)
    {
        this.configValue = configValue;
    }

    public String getConfigType()
    {
        return configType;
    }

    public void setConfigType(String configType)
    {
        this.configType = configType;
    }
}
