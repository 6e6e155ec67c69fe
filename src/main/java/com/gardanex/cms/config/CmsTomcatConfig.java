/*
 * Empty configuration that is loaded unless gardanex.enable.querychars is false; the property
 * defaults to true.
 */
package com.gardanex.cms.config;

import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnExpression("${gardanex.enable.querychars:true}")
public class CmsTomcatConfig {
}
