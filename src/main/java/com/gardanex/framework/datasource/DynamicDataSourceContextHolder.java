package com.gardanex.framework.datasource;

/**
 * 数据源切换处理: the data source name the current thread reads from
 */
public class DynamicDataSourceContextHolder
{
    private static final ThreadLocal<String> CONTEXT_HOLDER = new ThreadLocal<>();

    public static void setDataSourceType(String dsType)
    {
        CONTEXT_HOLDER.set(dsType);
    }

    public static String getDataSourceType()
    {
        return CONTEXT_HOLDER.get();
    }

    public static void clearDataSourceType()
    {
        // remove() drops the entry, so a pooled thread goes back to the default source. Call it
        // after every switch.
        CONTEXT_HOLDER.remove();
    }
}
