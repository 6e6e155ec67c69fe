/*
 * Picks the target data source for each connection request by the key stored for the current
 * thread. The constructor fixes the default pool and the keyed map, then resolves them into the
 * router's lookup table.
 */
package com.gardanex.framework.datasource;

import java.util.Map;
import javax.sql.DataSource;
import org.springframework.jdbc.datasource.lookup.AbstractRoutingDataSource;

/**
 * 动态数据源: routes to the data source named by DynamicDataSourceContextHolder, else the master
 */
public class DynamicDataSource extends AbstractRoutingDataSource
{
    public DynamicDataSource(DataSource defaultTargetDataSource, Map<Object, Object> targetDataSources)
    {
        super.setDefaultTargetDataSource(defaultTargetDataSource);
        super.setTargetDataSources(targetDataSources);
        super.afterPropertiesSet();
    }

    @Override
    protected Object determineCurrentLookupKey()
    {
        // A null key, returned when the thread set nothing or cleared it, makes the router use the
        // default master.
        return DynamicDataSourceContextHolder.getDataSourceType();
    }
}
