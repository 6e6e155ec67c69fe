/*
 * Data object describing a kind of relation between two knowledge types, identified by a relation
 * code and a display name. The fields are reached through plain setters and getters, and @Excel
 * gives column names to all fields except rid and delFlag. BaseEntity supplies the audit fields
 * that toString prints last.
 */
package com.gardanex.knowledge.relation.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 知识关系类型 数据映射
 */
public class RelationType extends BaseEntity
{
    /**
     * Serialization version id; changing it prevents reading back previously serialized instances.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 源知识类型 */
    @Excel(name = "源知识类型")
    private String sourceType;

    /** 目标知识类型 */
    @Excel(name = "目标知识类型")
    private String targetType;

    /** 关系编码 */
    @Excel(name = "关系编码")
    private String relationCode;

    /** 关系名称 */
    @Excel(name = "关系名称")
    private String relationName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 删除标志 */
    private String delFlag;

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    /**
     * Unlike the sourceType fields in the other domain classes here, this one has no
     * readConverterExp, so its code is exported without a label mapping.
     */
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    /**
     * targetType pairs with sourceType to name the two ends of the relation; nothing in this class
     * checks their values.
     */
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }

    /**
     * relationCode and relationName are set independently; the class does not keep them consistent
     * with each other.
     */
    public void setRelationCode(String relationCode)
    {
        this.relationCode = relationCode;
    }

    public String getRelationCode()
    {
        return relationCode;
    }

    public void setRelationName(String relationName)
    {
        this.relationName = relationName;
    }

    public String getRelationName()
    {
        return relationName;
    }

    /**
     * A boxed Integer, so an unset display order stays null rather than 0.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    @Override
    public String toString()
    {
        // Prints the seven own fields and then four audit values read through BaseEntity getters,
        // one entry per line.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceType", getSourceType())
                .append("targetType", getTargetType())
                .append("relationCode", getRelationCode())
                .append("relationName", getRelationName())
                .append("orderNum", getOrderNum())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
