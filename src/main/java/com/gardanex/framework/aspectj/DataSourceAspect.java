/*
 * Around advice that switches the routing key in DynamicDataSourceContextHolder for calls whose
 * method or type carries @DataSource. It saves the current key, sets the annotation's enum name
 * and then restores the saved key afterwards, so nested calls to different data sources return the
 * outer call to its own source. For example, a SLAVE method that calls a MASTER method gives
 * SLAVE, then MASTER, then SLAVE again. With @Order(1), this advice wraps advice that has larger
 * order values.
 */
package com.gardanex.framework.aspectj;

import java.lang.reflect.Method;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.core.annotation.AnnotationUtils;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;
import com.gardanex.common.annotation.DataSource;
import com.gardanex.framework.datasource.DynamicDataSourceContextHolder;

/**
 * 多数据源处理: a call marked @DataSource runs on the named data source (the master where that one is not set),
 * also on MyBatis mapper interfaces
 */
@Aspect
@Order(1)
@Component
public class DataSourceAspect
{
    @Pointcut("@annotation(com.gardanex.common.annotation.DataSource) || @within(com.gardanex.common.annotation.DataSource)")
    public void dsPointCut()
    {
    }

    @Around("dsPointCut()")
    public Object around(ProceedingJoinPoint point) throws Throwable
    {
        DataSource dataSource = getDataSource(point);
        // No annotation was found, so the current key is left untouched.
        if (dataSource == null)
        {
            return point.proceed();
        }
        String previous = DynamicDataSourceContextHolder.getDataSourceType();
        // The enum constant's name is used as the lookup key.
        DynamicDataSourceContextHolder.setDataSourceType(dataSource.value().name());
        try
        {
            return point.proceed();
        }
        finally
        {
            // 销毁数据源 在执行方法之后, back to the one of an enclosing call
            if (previous == null)
            {
                // With no outer key, the key is cleared instead of being set to null.
                DynamicDataSourceContextHolder.clearDataSourceType();
            }
            else
            {
                DynamicDataSourceContextHolder.setDataSourceType(previous);
            }
        }
    }

    /**
     * 获取需要切换的数据源: the method's annotation, else its class's or interface's
     */
    private DataSource getDataSource(ProceedingJoinPoint point)
    {
        Method method = ((MethodSignature) point.getSignature()).getMethod();
        // findAnnotation also searches overridden and interface methods, as well as
        // meta-annotations.
        DataSource dataSource = AnnotationUtils.findAnnotation(method, DataSource.class);
        if (dataSource != null)
        {
            return dataSource;
        }
        dataSource = AnnotationUtils.findAnnotation(method.getDeclaringClass(), DataSource.class);
        if (dataSource != null)
        {
            return dataSource;
        }
        // Last, the runtime target class is searched. This covers calls where the signature's
        // declaring class is not the annotated one.
        return AnnotationUtils.findAnnotation(point.getTarget().getClass(), DataSource.class);
    }
}
