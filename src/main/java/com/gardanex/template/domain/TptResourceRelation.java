/*
 * Holds one relation between resource tables: a source table and field paired with a target table
 * and field, plus a relation type, a status and a delete flag. Fields marked with @Excel are
 * mapped to spreadsheet columns, while relationId, sourceTypeId and delFlag are not. The class
 * adds only plain accessors to BaseEntity.
 */
package com.gardanex.template.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 资源库关联关系对象 tpt_resource_relation（删除为逻辑删除，del_flag=1）
 */
public class TptResourceRelation extends BaseEntity
{
    /**
     * Explicit serialization id. Without it, the id would be computed from the class shape and
     * would change whenever members change.
     */
    private static final long serialVersionUID = 1L;

    /** 关系id */
    private Long relationId;

    /** 关系名称 */
    @Excel(name = "关系名称")
    private String relationName;

    /** 关系类型（1按源资源库主键关联） */
    @Excel(name = "关系类型")
    private Integer relationType;

    /** 源资源类型id */
    private Long sourceTypeId;

    /** 源资源库id */
    @Excel(name = "源资源库id")
    private Long sourceTableId;

    /** 源字段id */
    @Excel(name = "源字段id")
    private Long sourceFieldId;

    /** 目标资源库id */
    @Excel(name = "目标资源库id")
    private Long targetTableId;

    /** 目标字段id */
    @Excel(name = "目标字段id")
    private Long targetFieldId;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标志（0存在 1删除） */
    private String delFlag;

    public Long getRelationId()
    {
        return relationId;
    }

    public void setRelationId(Long relationId)
    {
        this.relationId = relationId;
    }

    public String getRelationName()
    {
        return relationName;
    }

    public void setRelationName(String relationName)
    {
        this.relationName = relationName;
    }

    /**
     * relationType is an Integer while status and delFlag are strings, so comparisons must use the
     * matching type: 1 for relationType but "0" for status.
     */
    public Integer getRelationType()
    {
        return relationType;
    }

    public void setRelationType(Integer relationType)
    {
        this.relationType = relationType;
    }

    public Long getSourceTypeId()
    {
        return sourceTypeId;
    }

    public void setSourceTypeId(Long sourceTypeId)
    {
        this.sourceTypeId = sourceTypeId;
    }

    public Long getSourceTableId()
    {
        return sourceTableId;
    }

    public void setSourceTableId(Long sourceTableId)
    {
        this.sourceTableId = sourceTableId;
    }

    public Long getSourceFieldId()
    {
        return sourceFieldId;
    }

    public void setSourceFieldId(Long sourceFieldId)
    {
        this.sourceFieldId = sourceFieldId;
    }

    public Long getTargetTableId()
    {
        return targetTableId;
    }

    public void setTargetTableId(Long targetTableId)
    {
        this.targetTableId = targetTableId;
    }

    public Long getTargetFieldId()
    {
        return targetFieldId;
    }

    public void setTargetFieldId(Long targetFieldId)
    {
        this.targetFieldId = targetFieldId;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * The setter only changes this object's field and does no deleting by itself.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }
}
