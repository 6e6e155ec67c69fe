/*
 * Entity for one row of sys_dict_data. Each entry is identified by dictCode, belongs to the
 * dictionary named by dictType, and maps a stored dictValue to a display dictLabel, with dictSort
 * for ordering and a status flag. Audit fields, remark and params come from BaseEntity.
 */
package com.gardanex.common.core.domain.entity;

import com.gardanex.common.core.domain.BaseEntity;

/**
 * 字典数据表 sys_dict_data
 */
public class SysDictData extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 字典编码 */
    private Long dictCode;

    /** 字典排序 */
    private Long dictSort;

    /** 字典标签 */
    private String dictLabel;

    /** 字典键值 */
    private String dictValue;

    /** 字典类型 */
    private String dictType;

    /** 状态（0正常 1停用） */
    private String status;

    public Long getDictCode()
    {
        return dictCode;
    }

    public void setDictCode(Long dictCode)
    {
        this.dictCode = dictCode;
    }

    public Long getDictSort()
    {
        return dictSort;
    }

    /**
     * dictSort is a boxed Long, and this class does no ordering itself.
     */
    public void setDictSort(Long dictSort)
    {
        this.dictSort = dictSort;
    }

    public String getDictLabel()
    {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel)
    {
        this.dictLabel = dictLabel;
    }

    public String getDictValue()
    {
        return dictValue;
    }

    public void setDictValue(String dictValue)
    {
        this.dictValue = dictValue;
    }

    public String getDictType()
    {
        return dictType;
    }

    public void setDictType(String dictType)
    {
        this.dictType = dictType;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * status is a string code, "0" for normal and "1" for disabled, stored unchecked.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }
}
