/*
 * Gives code outside Spring access to beans. Spring calls postProcessBeanFactory while the context
 * starts and the factory is stored in a static field, so the static getters only work after that
 * point. invokeService builds on getBean: it finds a method by name and argument count, then fills
 * the arguments from a map keyed by parameter name.
 */
package com.gardanex.common.utils.spring;

import java.lang.reflect.Method;
import java.util.Map;

import org.springframework.aop.support.AopUtils;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanFactoryPostProcessor;
import org.springframework.beans.factory.config.ConfigurableListableBeanFactory;
import org.springframework.core.DefaultParameterNameDiscoverer;
import org.springframework.stereotype.Component;
import org.springframework.util.ReflectionUtils;

/**
 * spring工具类 方便在非spring管理环境中获取bean
 */
@Component
public final class SpringUtils implements BeanFactoryPostProcessor
{
    /** Spring应用上下文环境 */
    private static ConfigurableListableBeanFactory beanFactory;

    @Override
    public void postProcessBeanFactory(ConfigurableListableBeanFactory beanFactory) throws BeansException
    {
        // A BeanFactoryPostProcessor runs before ordinary beans are created. Until then the static
        // field is null, so static calls made earlier fail.
        SpringUtils.beanFactory = beanFactory;
    }

    /**
     * 按名称获取 bean
     */
    @SuppressWarnings("unchecked")
    public static <T> T getBean(String name) throws BeansException
    {
        return (T) beanFactory.getBean(name);
    }

    /**
     * 按类型获取 bean
     */
    public static <T> T getBean(Class<T> clz) throws BeansException
    {
        return beanFactory.getBean(clz);
    }

    /**
     * 调用名为 beanName 的 bean 的 methodName 方法，参数按方法的参数名从 params 中取（取不到为 null）
     *
     * @return 方法的返回值
     */
    public static Object invokeService(String beanName, String methodName, Map<String, Object> params)
    {
        Object bean = getBean(beanName);
        for (Method method : bean.getClass().getMethods())
        {
            // The first public method whose name and parameter count match is used. Overloads with
            // the same count are not told apart, and every map entry counts toward size, whether
            // or not its key names a parameter.
            if (method.getName().equals(methodName) && method.getParameterCount() == params.size())
            {
                // 参数名取自实现类的方法（bean 可能是代理）
                Method targetMethod = AopUtils.getMostSpecificMethod(method, AopUtils.getTargetClass(bean));
                // Parameter names come from class-file metadata, which is either compiled with the
                // -parameters flag or present as debug info.
                String[] names = new DefaultParameterNameDiscoverer().getParameterNames(targetMethod);
                Object[] args = new Object[method.getParameterCount()];
                for (int i = 0; i < args.length; i++)
                {
                    // Example: for find(String id, Integer n) with params {id:"7", n:3}, args
                    // becomes ["7", 3]. A name missing from the map gives a null argument.
                    args[i] = params.get(names[i]);
                }
                // The method is invoked on the bean itself, which may be a proxy, so any advice on
                // it still applies. ReflectionUtils rethrows checked exceptions as unchecked ones.
                return ReflectionUtils.invokeMethod(method, bean, args);
            }
        }
        throw new IllegalArgumentException(beanName + " 没有方法 " + methodName);
    }
}
