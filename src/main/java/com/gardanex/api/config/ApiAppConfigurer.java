/*
 * Registers an authentication interceptor with Spring MVC so that requests to the listed path
 * patterns go through it before reaching their handlers, while other paths skip it.
 */
package com.gardanex.api.config;

import com.gardanex.api.interceptor.AuthenticationInterceptor;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class ApiAppConfigurer implements WebMvcConfigurer {

    /**
     * 重写addInterceptors方法
     * 添加认证拦截器
     * @param registry
     */
    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(new AuthenticationInterceptor())
                .addPathPatterns("/api/**",
                        "/api3/commonApi/**",
                        "/api2/userc/**",
                        "/api2/userreadhistory/**",
                        "/api2/usersearchhistory/**",
                        "/api3/userreadhistory/**",
                        "/api3/usersearchhistory/**");
    }

}
