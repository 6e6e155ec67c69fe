/*
 * Lets an external servlet container start the application by registering the main application
 * class as the Spring configuration source in configure.
 */
package com.gardanex;

import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

/**
 * web容器中进行部署
 * 
 */
public class GardanexSmartLibraryAdminServletInitializer extends SpringBootServletInitializer
{
    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder application)
    {
        return application.sources(GardanexSmartLibraryAdminApplication.class);
    }
}
