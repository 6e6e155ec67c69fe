package com.gardanex.common.utils.poi;

/**
 * 自定义导出Excel数据处理接口
 */
public interface ExcelHandlerAdapter
{
    /**
     * 格式化
     *
     * @param value 单元格数据值
     * @param args  excel注解args参数组
     *
     * @return 处理后的值
     */
    Object format(Object value, String[] args);
}
