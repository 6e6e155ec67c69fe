package com.gardanex.framework.aspectj;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import javax.sql.DataSource;
import org.junit.jupiter.api.Test;
import org.springframework.aop.framework.Advised;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import com.gardanex.WebTestSupport;
import com.gardanex.common.enums.DataSourceType;
import com.gardanex.framework.datasource.DynamicDataSource;
import com.gardanex.framework.datasource.DynamicDataSourceContextHolder;
import com.gardanex.template.mapper.TptTemplateFieldMapper;

/**
 * A call marked @DataSource(SLAVE) on a mapper interface reads the slave where one is set, else the master.
 */
class DataSourceAspectTest extends WebTestSupport
{
    /** Stands for a MyBatis mapper: an interface whose implementation is a JDK proxy. */
    interface Reader
    {
        @com.gardanex.common.annotation.DataSource(DataSourceType.SLAVE)
        String slave();

        String plain();
    }

    @Autowired
    private TptTemplateFieldMapper tptTemplateFieldMapper;

    @Autowired
    private DataSourceAspect dataSourceAspect;

    @Value("${spring.datasource.druid.master.url}")
    private String masterUrl;

    @Test
    void theMapperProxyIsAdvised()
    {
        assertTrue(Arrays.stream(((Advised) tptTemplateFieldMapper).getAdvisors())
                .anyMatch(a -> a.toString().contains(DataSourceAspect.class.getName())));
    }

    @Test
    void slaveCallsReadTheSlaveWhereSetElseTheMaster() throws Exception
    {
        DataSource master = new DriverManagerDataSource(masterUrl, "root", "");
        DataSource slave = new DriverManagerDataSource(masterUrl.replaceFirst("/\\w+\\?", "/information_schema?"), "root", "");
        String masterCatalog = catalog(master);

        Reader withSlave = reader(master, slave);
        assertEquals("information_schema", withSlave.slave());
        assertEquals(masterCatalog, withSlave.plain());
        assertNull(DynamicDataSourceContextHolder.getDataSourceType());

        assertEquals(masterCatalog, reader(master, null).slave());
    }

    private Reader reader(DataSource master, DataSource slave)
    {
        Map<Object, Object> targets = new HashMap<>();
        targets.put(DataSourceType.MASTER.name(), master);
        if (slave != null)
        {
            targets.put(DataSourceType.SLAVE.name(), slave);
        }
        DynamicDataSource dynamic = new DynamicDataSource(master, targets);
        Object target = Proxy.newProxyInstance(Reader.class.getClassLoader(), new Class<?>[] { Reader.class },
                (proxy, method, args) -> catalog(dynamic));
        AspectJProxyFactory factory = new AspectJProxyFactory(target);
        factory.addAspect(dataSourceAspect);
        return factory.getProxy();
    }

    private static String catalog(DataSource dataSource) throws Exception
    {
        try (Connection connection = dataSource.getConnection())
        {
            return connection.getCatalog();
        }
    }
}
