/*
 * Subclass of ExcelUtil that adds only a constructor forwarding the entity class.
 */
package com.gardanex.common.utils.poi;

/**
 * Excel导出：含集合字段的实体（如用户与其IP记录），一个对象占多行，needMerge 的列纵向合并；规则见 ExcelUtil
 */
public class ExcelUtilNew<T> extends ExcelUtil<T>
{
    public ExcelUtilNew(Class<T> clazz)
    {
        super(clazz);
    }
}
