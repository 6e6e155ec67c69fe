/*
 * Attaches the CMS authentication interceptor to Spring MVC for three API path families.
 */
package com.gardanex.cms.config;

import com.gardanex.cms.interceptor.CmsAuthenticationInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class CmsApiAppConfigurer implements WebMvcConfigurer {
    @Autowired
    private CmsAuthenticationInterceptor cmsAuthenticationInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Only requests under these patterns pass through the interceptor; other routes, such as
        // /cms/api/commonApi, are not matched by it.
        registry.addInterceptor(cmsAuthenticationInterceptor)
            .addPathPatterns("/cms/api/userReadHistory/**", "/cms/api/userSearchHistory/**", "/cms/api/literatureApi/**");
    }
}
