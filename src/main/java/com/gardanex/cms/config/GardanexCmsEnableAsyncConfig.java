/*
 * Enables Spring's @Async method execution only when gardanex.enable.async is true; when the
 * property is unset it defaults to false.
 */
package com.gardanex.cms.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableAsync;

@Configuration
@ConditionalOnExpression("${gardanex.enable.async:false}")
@EnableAsync
public class GardanexCmsEnableAsyncConfig {
}
