/*
 * Models one geographical-name entry attached to a basic-literature record through
 * periodicalSourceId, with its own identifier, the name itself, and the identifier and type code
 * of the source the name was taken from. It is a mutable bean: setters store arguments unchanged
 * and getters return them, with no checks, so every field is null until set, and the audit fields
 * are inherited from BaseEntity.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献地理名称对象
 */
public class PeriodicalGeographical extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String periodicalSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 删除标志 */
    private String delFlag;

    /** 更新次数 */
    @Excel(name = "更新次数")
    private Integer updateNum;

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setPeriodicalSourceId(String periodicalSourceId) 
    {
        this.periodicalSourceId = periodicalSourceId;
    }

    public String getPeriodicalSourceId() 
    {
        return periodicalSourceId;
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
     * Stored verbatim with no trimming or blank check.
     */
    public void setGeographicalName(String geographicalName) 
    {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName() 
    {
        return geographicalName;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    /**
     * Accepts any string; the field's mapping lists codes such as 330 for 地理名称, and unlisted codes
     * are kept unchanged.
     */
    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    /**
     * Stored and printed only; nothing in this class reads it to hide or skip the record.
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
     * Boxed counter, null until set; nothing here increments it.
     */
    public void setUpdateNum(Integer updateNum) 
    {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum() 
    {
        return updateNum;
    }

    @Override
    public String toString() {
        // Prints the entry's own fields and delFlag, then the inherited audit fields, and
        // updateNum last, each read through its getter; null values appear as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("identifier", getIdentifier())
            .append("geographicalName", getGeographicalName())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("updateNum", getUpdateNum())
            .toString();
    }
}
