package com.gardanex.api.annotation;

import com.gardanex.api.enums.common.ApiBusinessType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * @description: 日志注解
 **/
@Target({ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiLog {
    /** 模块 */
    String title() default "";

    /** 功能 */
    ApiBusinessType apiBusinessType() default ApiBusinessType.QUERY;

}
