package com.gardanex.framework.config;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.context.annotation.Configuration;

/**
 * 程序注解配置: registers every MyBatis mapper interface of the parts
 */
@Configuration
@MapperScan("com.gardanex.**.mapper")
public class ApplicationConfig
{
}
