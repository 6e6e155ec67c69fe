/*
 * Builds the application's DataSource as a router over named Druid pools. The master pool is
 * always registered; its settings are bound from the spring.datasource.druid.master properties. A
 * second pool is added under the slave key only when a slave URL is configured. The routing bean
 * is marked primary, so code that injects a plain DataSource gets the router rather than the
 * master pool.
 */
package com.gardanex.framework.config;

import java.util.HashMap;
import java.util.Map;
import javax.sql.DataSource;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;
import org.springframework.util.StringUtils;
import com.alibaba.druid.pool.DruidDataSource;
import com.alibaba.druid.spring.boot.autoconfigure.DruidDataSourceBuilder;
import com.gardanex.common.enums.DataSourceType;
import com.gardanex.framework.datasource.DynamicDataSource;

/**
 * druid 配置多数据源: the master always, the slave only where its url is set
 */
@Configuration
public class DruidConfig
{
    @Bean
    @ConfigurationProperties("spring.datasource.druid.master")
    public DataSource masterDataSource()
    {
        return DruidDataSourceBuilder.create().build();
    }

    /**
     * The map keys are the enum constant names "MASTER" and "SLAVE", and a thread selects a pool
     * by storing one of them. If no slave URL is set and a thread asks for "SLAVE", the lookup
     * misses, so the router falls back to the master default.
     */
    @Bean(name = "dynamicDataSource")
    @Primary
    public DynamicDataSource dataSource(DataSource masterDataSource,
            @Value("${spring.datasource.druid.slave.url:}") String slaveUrl,
            @Value("${spring.datasource.druid.slave.username:}") String slaveUser,
            @Value("${spring.datasource.druid.slave.password:}") String slavePassword)
    {
        Map<Object, Object> targetDataSources = new HashMap<>();
        targetDataSources.put(DataSourceType.MASTER.name(), masterDataSource);
        if (StringUtils.hasText(slaveUrl))
        {
            // Only URL, user name and password are set on this pool, so its other settings stay as
            // the builder created them.
            DruidDataSource slave = DruidDataSourceBuilder.create().build();
            slave.setUrl(slaveUrl);
            slave.setUsername(slaveUser);
            slave.setPassword(slavePassword);
            targetDataSources.put(DataSourceType.SLAVE.name(), slave);
        }
        return new DynamicDataSource(masterDataSource, targetDataSources);
    }
}
