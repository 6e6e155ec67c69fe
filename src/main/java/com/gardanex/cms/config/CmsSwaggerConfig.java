/*
 * Builds the OpenAPI 3 documentation group for the CMS API, listing only handler methods annotated
 * with @ApiOperation.
 */
package com.gardanex.cms.config;

import com.gardanex.common.config.Global;

import io.swagger.annotations.ApiOperation;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import springfox.documentation.builders.ApiInfoBuilder;
import springfox.documentation.builders.PathSelectors;
import springfox.documentation.builders.RequestHandlerSelectors;
import springfox.documentation.service.ApiInfo;
import springfox.documentation.service.Contact;
import springfox.documentation.spi.DocumentationType;
import springfox.documentation.spring.web.plugins.Docket;

@Configuration
public class CmsSwaggerConfig {

    /**
     * No default is given, so swagger.enabled must be defined; false keeps the docket disabled.
     */
    @Value("${swagger.enabled}")
    private boolean enabled;

    @Bean
    public Docket createCmsRestApi() {
        // Any path is accepted, so the @ApiOperation annotation alone decides which endpoints
        // appear in the group.
        return new Docket(DocumentationType.OAS_30)
                .groupName("cms接口服务")
                .enable(enabled)
                .apiInfo(cmsApiInfo())
                .select()
                //扫描所有有注解的api
                .apis(RequestHandlerSelectors.withMethodAnnotation(ApiOperation.class))
                .paths(PathSelectors.any())
                .build();
    }

    private ApiInfo cmsApiInfo() {
        // The contact name and version are read from Global when the bean is created; the version
        // is shown with the prefix '版本号:'.
        return new ApiInfoBuilder()
                .title("标题：示例智慧图书馆_接口文档")
                .description("描述：具体包括XXX,XXX模块...")
                .contact(new Contact(Global.getName(), null, null))
                .version("版本号:" + Global.getVersion())
                .build();
    }

}
