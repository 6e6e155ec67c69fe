/*
 * Boots the Spring Boot admin application with JDBC DataSource auto-configuration excluded and
 * Spring caching enabled, then prints a startup banner to standard output. Because the class
 * extends SpringBootServletInitializer, it can also be used when the application is deployed into
 * an external servlet container.
 */
package com.gardanex;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;
import org.springframework.cache.annotation.EnableCaching;

/**
 * 启动程序
 * 
 */
@SpringBootApplication(exclude = { DataSourceAutoConfiguration.class })
@EnableCaching
public class GardanexSmartLibraryAdminApplication extends SpringBootServletInitializer
{
    public static void main(String[] args)
    {
        SpringApplication.run(GardanexSmartLibraryAdminApplication.class, args);
        // The banner prints only after run returns, once the context has started; a startup
        // failure throws from run and skips it.
        System.out.println("(♥◠‿◠)ﾉﾞ  汉王智慧图书馆启动成功   ლ(´ڡ`ლ)ﾞ  \n" +
                "##     ##    ###    ##    ## ##     ##  #######  ##    ##" +" \n" + 
                "##     ##   ## ##   ###   ## ##     ## ##     ## ###   ##" +" \n" + 
                "##     ##  ##   ##  ####  ## ##     ## ##     ## ####  ##" +" \n" + 
                "######### ##     ## ## ## ## ##     ## ##     ## ## ## ##" +" \n" + 
                "##     ## ######### ##  ####  ##   ##  ##     ## ##  ####" +" \n" + 
                "##     ## ##     ## ##   ###   ## ##   ##     ## ##   ###" + " \n"+ 
                "##     ## ##     ## ##    ##    ###     #######  ##    ##");

    }
}
