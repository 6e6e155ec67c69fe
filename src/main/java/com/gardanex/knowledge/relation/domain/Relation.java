/*
 * Holds one knowledge-base relation that links a subject entity record to an object entity record
 * through a relation type, together with status, delete and release flags. Spring binds request
 * parameters onto it through its setters. The controllers pass it to the relation service both as
 * a query filter and as the record to save. Most fields carry Excel names for the export done with
 * ExcelUtil. Audit fields such as createBy and remark come from BaseEntity and appear in toString
 * next to the class's own fields.
 */
package com.gardanex.knowledge.relation.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 知识库关系对象
 */
public class Relation extends BaseEntity
{
    /**
     * Fixes the serialization version id, so changing it breaks reading back instances written
     * with the old value.
     */
    private static final long serialVersionUID = 1L;

    /** 关系id */
    private String rid;

    /** 本体来源基础文献记录标识号 */
    @Excel(name = "本体来源基础文献记录标识号")
    private String refSourceId;

    /** 本体实体记录标识号 */
    @Excel(name = "本体实体记录标识号")
    private String sourceId;

    /** 本体类型 */
    @Excel(name = "来源类型")
    private String sourceType;

    /** 本体名称 */
    @Excel(name = "本地名称")
    private String sourceName;

    /** 客体来源基础文献记录标识号 */
    @Excel(name = "客体来源基础文献记录标识号")
    private String refTargetSourceId;

    /** 客体实体记录标识号 */
    @Excel(name = "客体实体记录标识号")
    private String targetSourceId;

    /** 客体类型 */
    @Excel(name = "目标类型")
    private String targetType;

    /** 客体名称 */
    @Excel(name = "客体名称")
    private String targetSourceName;

    /** 关联类型id */
    @Excel(name = "关联类型ID")
    private String relationTypeId;

    /** 关联类型名称代码 */
    @Excel(name = "关联类型名称代码")
    private String relationTypeCode;

    /** 关联类型名称 */
    @Excel(name = "关联类型名称")
    private String relationTypeName;

    /** 描述信息 */
    @Excel(name = "描述信息")
    private String des;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标志 */
    private String delFlag;

    /** 上下架状态（0上架 1下架） */
    @Excel(name = "上下架状态", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /**
     * A nested list of Relation objects with no Excel annotation, and it is left out of toString,
     * so logged relations never show the listed relations.
     */
    private List<Relation> relations;

    /**
     * The subject side has two identifiers: refSourceId for its source document record and
     * sourceId for the entity itself. The object side mirrors this with refTargetSourceId and
     * targetSourceId.
     */
    public String getRefSourceId()
    {
        return refSourceId;
    }
    public String getRefTargetSourceId()
    {
        return refTargetSourceId;
    }
    public void setRefSourceId(String refSourceId)
    {
        this.refSourceId = refSourceId;
    }
    public void setRefTargetSourceId(String refTargetSourceId)
    {
        this.refTargetSourceId = refTargetSourceId;
    }
    /**
     * rid is the key the edit page loads by, and it has no Excel annotation.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }
    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
    }
    public void setTargetSourceId(String targetSourceId)
    {
        this.targetSourceId = targetSourceId;
    }

    public String getTargetSourceId()
    {
        return targetSourceId;
    }
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }
    public void setTargetSourceName(String targetSourceName)
    {
        this.targetSourceName = targetSourceName;
    }

    public String getTargetSourceName()
    {
        return targetSourceName;
    }
    /**
     * relationTypeId, relationTypeCode and relationTypeName are three independent fields, with no
     * check in this class that they describe the same type.
     */
    public void setRelationTypeId(String relationTypeId)
    {
        this.relationTypeId = relationTypeId;
    }

    public String getRelationTypeId()
    {
        return relationTypeId;
    }
    public void setRelationTypeName(String relationTypeName)
    {
        this.relationTypeName = relationTypeName;
    }

    public String getRelationTypeName()
    {
        return relationTypeName;
    }
    public void setDes(String des)
    {
        this.des = des;
    }

    public String getDes()
    {
        return des;
    }
    /**
     * status is a string code, and its Excel converter pairs 0 with 正常 and 1 with 停用, so any other
     * value has no label there.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }
    /**
     * delFlag has no Excel annotation, so among the class's own fields only delFlag, rid and
     * relations lack an export tag.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Returns the stored list reference itself, so changes made through it alter this object's
     * list.
     */
    public List<Relation> getRelations() {
        return relations;
    }

    public void setRelations(List<Relation> relations) {
        this.relations = relations;
    }

    public String getRelationTypeCode() {
        return relationTypeCode;
    }

    public void setRelationTypeCode(String relationTypeCode) {
        this.relationTypeCode = relationTypeCode;
    }

    /**
     * isRelease is a code string whose Excel converter pairs 0 with 上架 and 1 with 下架.
     */
    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    /**
     * Dumps every own field except relations, plus the BaseEntity audit fields, reading each
     * through its getter so that subclass overrides are reflected.
     */
    @Override
    public String toString() {
        // MULTI_LINE_STYLE puts each field on its own line, and isRelease is appended last, after
        // the inherited remark.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("refSourceId", getRefSourceId())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("refTargetSourceId", getRefTargetSourceId())
            .append("targetSourceId", getTargetSourceId())
            .append("targetType", getTargetType())
            .append("targetSourceName", getTargetSourceName())
            .append("relationTypeId", getRelationTypeId())
            .append("relationTypeCode", getRelationTypeCode())
            .append("relationTypeName", getRelationTypeName())
            .append("des", getDes())
            .append("status", getStatus())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("isRelease", getIsRelease())
            .toString();
    }
}
