/*
 * Carries one spreadsheet row of resource types: typeName, typeCode and parentTypeCode. The
 * children list is not read from the sheet and stays null until whatever builds the tree sets it.
 */
package com.gardanex.template.dto;

import com.gardanex.common.annotation.Excel;

import java.util.List;

/**
 * 资源类型导入对象（一行一个类型，以上级类型编码组成树，根节点的上级编码为空）
 */
public class TptResourceTypeExcel
{
    /** 资源类型名称 */
    @Excel(name = "资源类型名称")
    private String typeName;

    /** 资源类型编码 */
    @Excel(name = "资源类型编码")
    private String typeCode;

    /** 上级资源类型编码（空单元格留作 ""，即根节点） */
    @Excel(name = "上级资源类型编码")
    private String parentTypeCode = "";

    /** 下级资源类型 */
    private List<TptResourceTypeExcel> children;

    public String getTypeName()
    {
        return typeName;
    }

    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    public String getTypeCode()
    {
        return typeCode;
    }

    public void setTypeCode(String typeCode)
    {
        this.typeCode = typeCode;
    }

    /**
     * A new object starts with "" rather than null, but setParentTypeCode(null) replaces that
     * value, so code reading this getter may see either.
     */
    public String getParentTypeCode()
    {
        return parentTypeCode;
    }

    public void setParentTypeCode(String parentTypeCode)
    {
        this.parentTypeCode = parentTypeCode;
    }

    public List<TptResourceTypeExcel> getChildren()
    {
        return children;
    }

    public void setChildren(List<TptResourceTypeExcel> children)
    {
        this.children = children;
    }
}
