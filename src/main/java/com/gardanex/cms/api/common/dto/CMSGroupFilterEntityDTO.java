/*
 * Holds a grouping request as plain mutable fields: the resource type, the table to search, the
 * fields to group by and a list of AdvancedRetrievalParams conditions. Nothing is validated or
 * defaulted, so a field that is never set reads back as null.
 */
package com.gardanex.cms.api.common.dto;

import com.gardanex.common.core.domain.AdvancedRetrievalParams;

import java.util.List;

/**
 * 档案/古籍左侧导航的分组请求
 */
public class CMSGroupFilterEntityDTO
{
    /** 资源类型(1档案 2古籍) */
    private String sourceType;

    /** 检索表名 */
    private String tableName;

    /** 分组字段 */
    private String[] groupFieldList;

    /** 检索条件 */
    private List<AdvancedRetrievalParams> advancedRetrievalParams;

    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void setGroupFieldList(String[] groupFieldList)
    {
        // Keeps the caller's array itself rather than a copy, so later changes to that array show
        // through getGroupFieldList.
        this.groupFieldList = groupFieldList;
    }

    public String[] getGroupFieldList()
    {
        return groupFieldList;
    }

    public void setAdvancedRetrievalParams(List<AdvancedRetrievalParams> advancedRetrievalParams)
    {
        this.advancedRetrievalParams = advancedRetrievalParams;
    }

    public List<AdvancedRetrievalParams> getAdvancedRetrievalParams()
    {
        return advancedRetrievalParams;
    }
}
