/*
 * Holds one notable-person entry for an organization record as a mutable bean: the person's name
 * and description, the base literature record the entry came from, and the source record that
 * mentions it. Each getter and setter stores or returns the value unchanged, with no check or
 * conversion, so null, empty or duplicate values pass straight through. Annotated fields carry the
 * header and code-label list used for spreadsheet export, and toString gathers every field
 * together with the audit fields inherited from BaseEntity.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 机构重要人物对象
 *
 */
public class OrgPersonal extends BaseEntity {
    /**
     * Fixed version number for Java serialization of this class; changing it makes instances
     * serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    @Excel(name = "基础文献记录标识号")
    private String sourceId;
    /**
     * Kept as a String code rather than a number; the readConverterExp list pairs codes such as
     * 110 with a label for export, and a code missing from the list has no label there.
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源," +
            "210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;
    @Excel(name = "记录标识号")
    private String identifier;
    @Excel(name = "重要人物名称")
    private String personalName;
    @Excel(name = "重要人物事迹")
    private String personalDescription;

    /**
     * The three ref fields describe the source record that mentions this person, kept apart from
     * sourceId and sourceType, which name the base literature record.
     */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源," +
            "210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 删除标志 */
    private String delFlag;

    private String orgName;

    /**
     * Boxed Integer, so a count that was never set stays null instead of reading as 0.
     */
    private Integer eventNum;

    /**
     * rid is the primary key, held as a String; nothing in this class generates, trims or
     * validates it.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public String getRefSourceName() {
        return refSourceName;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public void setRefSourceName(String refSourceName) {
        this.refSourceName = refSourceName;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier() 
    {
        return identifier;
    }

    public void setPersonalName(String personalName) 
    {
        this.personalName = personalName;
    }

    public String getPersonalName()
    {
        return personalName;
    }
    public void setPersonalDescription(String personalDescription) 
    {
        this.personalDescription = personalDescription;
    }

    public String getPersonalDescription() 
    {
        return personalDescription;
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
    /**
     * No default is assigned to delFlag here, so it stays null until this setter runs.
     */
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public Integer getEventNum() {
        return eventNum;
    }

    public void setEventNum(Integer eventNum) {
        this.eventNum = eventNum;
    }

    /**
     * Builds a multi-line dump with one field per line, including createBy, createTime, updateBy,
     * updateTime and remark from BaseEntity; values are read through the getters, so an overriding
     * getter changes what appears.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("personalName", getPersonalName())
            .append("personalDescription", getPersonalDescription())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("refSourceName", getRefSourceName())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
                .append("orgName", getOrgName())
                .append("eventNum", getEventNum())
            .toString();
    }
}
