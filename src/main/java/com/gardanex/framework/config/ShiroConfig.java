/*
 * A UserRealm bean feeds a DefaultWebSecurityManager. That one manager is shared by the URL filter
 * bean and the annotation advisor, so URL rules and method annotations are checked against the
 * same realm. The filter bean adds a logout filter and a relaxed request filter. It also keeps an
 * ordered map from path patterns to filter names that decides which requests need a logged-in
 * subject.
 */
package com.gardanex.framework.config;

import com.gardanex.framework.shiro.realm.UserRealm;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.Filter;

import org.apache.shiro.mgt.SecurityManager;
import org.apache.shiro.spring.security.interceptor.AuthorizationAttributeSourceAdvisor;
import org.apache.shiro.spring.web.ShiroFilterFactoryBean;
import org.apache.shiro.web.filter.InvalidRequestFilter;
import org.apache.shiro.web.filter.authc.LogoutFilter;
import org.apache.shiro.web.mgt.DefaultWebSecurityManager;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 权限配置加载: 登录页 /login, 注销 /logout, 静态文件、忘记密码和前台接口匿名访问, 其余需登录
 */
@Configuration
public class ShiroConfig
{
    /**
     * 自定义Realm
     */
    @Bean
    public UserRealm userRealm()
    {
        return new UserRealm();
    }

    /**
     * 安全管理器 (会话保存在 servlet 容器的 HttpSession 中)
     */
    @Bean
    public SecurityManager securityManager(UserRealm userRealm)
    {
        return new DefaultWebSecurityManager(userRealm);
    }

    /**
     * Shiro过滤器配置
     */
    @Bean
    public ShiroFilterFactoryBean shiroFilterFactoryBean(SecurityManager securityManager)
    {
        ShiroFilterFactoryBean shiroFilterFactoryBean = new ShiroFilterFactoryBean();
        shiroFilterFactoryBean.setSecurityManager(securityManager);
        shiroFilterFactoryBean.setLoginUrl("/login");
        shiroFilterFactoryBean.setSuccessUrl("/index");
        // A subject that fails an authorization check is sent to the login page as well, not to a
        // separate error page.
        shiroFilterFactoryBean.setUnauthorizedUrl("/login");
        LogoutFilter logoutFilter = new LogoutFilter();
        logoutFilter.setRedirectUrl("/login");
        Map<String, Filter> filters = new LinkedHashMap<>();
        filters.put("logout", logoutFilter);
        // the knowledge pages carry Chinese path variables (/newspaper/newspaperKnowledge/add/{sourceId}/{identifier}/人物)
        InvalidRequestFilter invalidRequestFilter = new InvalidRequestFilter();
        // This filter is registered under the same name as Shiro's built-in invalidRequest filter,
        // so it takes that filter's place. With the non-ASCII check off, paths such as the
        // knowledge URLs with a Chinese segment are passed on instead of rejected.
        invalidRequestFilter.setBlockNonAscii(false);
        filters.put("invalidRequest", invalidRequestFilter);
        shiroFilterFactoryBean.setFilters(filters);

        Map<String, String> chain = new LinkedHashMap<>();
        chain.put("/favicon.ico**", "anon");
        chain.put("/css/**", "anon");
        chain.put("/js/**", "anon");
        chain.put("/img/**", "anon");
        chain.put("/fonts/**", "anon");
        chain.put("/login", "anon");
        chain.put("/logout", "logout");
        chain.put("/forgetPwd/**", "anon");
        chain.put("/forgetPwd", "anon");
        chain.put("/api*/**", "anon");
        chain.put("/cms/api/**", "anon");
        chain.put("/tools/**", "anon");
        chain.put("/kettle/**", "anon");
        chain.put("/**", "authc");
        shiroFilterFactoryBean.setFilterChainDefinitionMap(chain);
        return shiroFilterFactoryBean;
    }

    /**
     * 开启Shiro注解通知器 (@RequiresPermissions 等)
     */
    @Bean
    public AuthorizationAttributeSourceAdvisor authorizationAttributeSourceAdvisor(SecurityManager securityManager)
    {
        AuthorizationAttributeSourceAdvisor advisor = new AuthorizationAttributeSourceAdvisor();
        // Because UserRealm grants "*:*:*", an @RequiresPermissions check such as
        // "system:user:list" passes for any logged-in user.
        advisor.setSecurityManager(securityManager);
        return advisor;
    }
}
