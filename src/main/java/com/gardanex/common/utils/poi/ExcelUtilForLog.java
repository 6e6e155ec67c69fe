/*
 * Subclass of ExcelUtil that adds only a constructor forwarding the entity class.
 */
package com.gardanex.common.utils.poi;

/**
 * 访问日志统计的多工作表Excel导出（exportExcelSheets，按工作表排除字段）；规则见 ExcelUtil
 */
public class ExcelUtilForLog<T> extends ExcelUtil<T>
{
    public ExcelUtilForLog(Class<T> clazz)
    {
        super(clazz);
    }
}
