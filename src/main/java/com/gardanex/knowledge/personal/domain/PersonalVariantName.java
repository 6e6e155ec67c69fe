/*
 * Holds one variant-name entry for a person as a plain bean: a source reference (sourceId,
 * sourceType), the record identifier, the variant name and its type, a delete flag and rid, all
 * Strings. Accessors store and return values unchanged, and toString lists them with the
 * BaseEntity audit fields in multi-line style.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 人物存在异名对象
 *
 */
public class PersonalVariantName extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 人物异名 */
    @Excel(name = "人物异名")
    private String variantPersonalName;

    /** 人物异名类型 */
    @Excel(name = "人物异名类型")
    private String variantPersonalNameType;

    /** 逻辑删除标识符 */
    private String delFlag;

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    public String getSourceId()
    {
        return sourceId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    /**
     * variantPersonalName and variantPersonalNameType are independent Strings; setting one leaves
     * the other unchanged.
     */
    public void setVariantPersonalName(String variantPersonalName)
    {
        this.variantPersonalName = variantPersonalName;
    }

    public String getVariantPersonalName()
    {
        return variantPersonalName;
    }
    public void setVariantPersonalNameType(String variantPersonalNameType)
    {
        this.variantPersonalNameType = variantPersonalNameType;
    }

    public String getVariantPersonalNameType()
    {
        return variantPersonalNameType;
    }
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Appends all seven own fields, then createBy through remark from BaseEntity, one name=value
     * per line; a field added later shows only if appended to this chain.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("variantPersonalName", getVariantPersonalName())
            .append("variantPersonalNameType", getVariantPersonalNameType())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
