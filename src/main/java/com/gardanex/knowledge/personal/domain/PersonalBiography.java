/*
 * Maps one biography text of a person, linked to its source by sourceId and sourceType and ordered
 * by orderNum. Fields with @Excel name their column, and sourceType's readConverterExp gives the
 * labels for its source codes. delFlag has no @Excel mark. The accessors store and return values
 * unchanged, and toString adds the audit fields and remark inherited from BaseEntity.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 人物传略信息 数据映射
 *
 */
public class PersonalBiography extends BaseEntity
{
    /**
     * Serialization compares this fixed id when it reads instances back.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    private String rid;

    /** 基础文献ID */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 人物传略 */
    @Excel(name = "人物传略")
    private String biography;

    /** 顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 是否删除 */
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

    public String getSourceType()
    {
        return sourceType;
    }

    /**
     * orderNum is an Integer and stays null until it is set, so callers that sort or unbox it must
     * handle null.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    /**
     * The code is stored as given; for example 300 pairs with 人物 in the converter list, but
     * nothing here rejects other codes.
     */
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public void setBiography(String biography)
    {
        this.biography = biography;
    }

    public String getBiography()
    {
        return biography;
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
    public String toString() {
        // MULTI_LINE_STYLE puts each field on its own line. Values come through the getters, so
        // createBy, createTime, updateBy, updateTime and remark are read from BaseEntity.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("identifier", getIdentifier())
                .append("biography", getBiography())
                .append("orderNum", getOrderNum())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
