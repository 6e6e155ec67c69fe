/*
 * Turns exceptions thrown from controllers into AjaxResult error bodies instead of error pages.
 * Runtime exceptions are logged with their stack trace and answered with their message; binding
 * failures are answered with a validation message.
 */
package com.gardanex.framework.web.exception;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.validation.BindException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import com.gardanex.common.core.domain.AjaxResult;

/**
 * 全局异常处理器: a refused save answers {"code":500,"msg":<the message>}
 */
@RestControllerAdvice
public class GlobalExceptionHandler
{
    private static final Logger log = LoggerFactory.getLogger(GlobalExceptionHandler.class);

    /**
     * 业务异常及其他运行时异常
     */
    @ExceptionHandler(RuntimeException.class)
    public AjaxResult handleRuntimeException(RuntimeException e)
    {
        log.error(e.getMessage(), e);
        return AjaxResult.error(e.getMessage());
    }

    /**
     * 自定义验证异常
     */
    @ExceptionHandler(BindException.class)
    public AjaxResult handleBindException(BindException e)
    {
        // When several fields fail, only the first error's default message reaches the client.
        return AjaxResult.error(e.getAllErrors().get(0).getDefaultMessage());
    }
}
