/*
 * Tells which data source served a mapper call by asking the connection for its schema name.
 * selectAllTable2 is the call that follows the slave, and selectAllTable stays on the master. The
 * test adds a slave at runtime by replacing the DynamicDataSource target map. It puts back a
 * master-only map in finally, so later tests in the shared context route as before.
 */
package com.gardanex.framework.aspectj;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;
import javax.sql.DataSource;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import com.gardanex.WebTestSupport;
import com.gardanex.common.enums.DataSourceType;
import com.gardanex.framework.datasource.DynamicDataSource;
import com.gardanex.template.mapper.TptTemplateFieldMapper;

/**
 * A mapper method marked @DataSource(SLAVE) reads the slave where one is set, else the master; unmarked ones the master.
 */
class DataSourceAspectTest extends WebTestSupport
{
    @Autowired
    private TptTemplateFieldMapper tptTemplateFieldMapper;

    @Autowired
    private DynamicDataSource dynamicDataSource;

    @Value("${spring.datasource.druid.master.url}")
    private String masterUrl;

    @Test
    void slaveMarkedMapperCallsReadTheSlaveWhereSetElseTheMaster()
    {
        // The resolved default is the master, which is reused below as the MASTER target.
        DataSource master = dynamicDataSource.getResolvedDefaultDataSource();
        String masterDb = new JdbcTemplate(master).queryForObject("SELECT DATABASE()", String.class);
        // With no slave target, the slave-marked call falls back to the master and sees the master
        // schema.
        assertEquals(masterDb, tptTemplateFieldMapper.selectAllTable2(database()).get(0));

        Map<Object, Object> targets = new HashMap<>();
        targets.put(DataSourceType.MASTER.name(), master);
        // replaceFirst swaps the first "/name?" segment for information_schema, so a URL ending in
        // /app?useSSL=false becomes /information_schema?useSSL=false. The slave is then the same
        // server reporting a different DATABASE().
        targets.put(DataSourceType.SLAVE.name(),
                new DriverManagerDataSource(masterUrl.replaceFirst("/\\w+\\?", "/information_schema?"), "root", ""));
        dynamicDataSource.setTargetDataSources(targets);
        // The new map takes effect only once afterPropertiesSet re-resolves the targets.
        dynamicDataSource.afterPropertiesSet();
        try
        {
            assertEquals("information_schema", tptTemplateFieldMapper.selectAllTable2(database()).get(0));
            assertEquals(masterDb, tptTemplateFieldMapper.selectAllTable(database()).get(0));
        }
        finally
        {
            // Drops the slave and re-resolves, so the slave-marked calls fall back to the master
            // again.
            targets.remove(DataSourceType.SLAVE.name());
            dynamicDataSource.setTargetDataSources(targets);
            dynamicDataSource.afterPropertiesSet();
        }
    }

    /**
     * The mapper takes a map with the statement under "sql". SELECT DATABASE() then names the
     * schema of whichever connection runs it.
     */
    private static Map<String, Object> database()
    {
        Map<String, Object> condition = new HashMap<>();
        condition.put("sql", "SELECT DATABASE()");
        return condition;
    }
}
