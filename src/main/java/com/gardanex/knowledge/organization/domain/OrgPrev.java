/*
 * Holds one predecessor-organization entry as a mutable bean: the predecessor's name, the base
 * literature record it came from, and the source record that mentions it. Getters and setters
 * store or return values unchanged with no checks, and annotated fields carry the header and
 * code-label list used for export.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 前置机构对象
 *
 */
public class OrgPrev extends BaseEntity {
    /**
     * Fixed version number for Java serialization; changing it breaks reading of instances
     * serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    @Excel(name = "基础文献记录标识号")
    private String sourceId;
    /**
     * String code; the readConverterExp list gives each code such as 310 a label for export, and
     * refSourceType repeats the same list.
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源," +
            "210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;
    @Excel(name = "记录标识号")
    private String identifier;
    @Excel(name = "前置机构名称")
    private String previousOrganization;

    /**
     * The ref fields describe the source record that mentions this predecessor, apart from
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
     * Null until set; holds identifiers as Strings with no check for empty or duplicate entries.
     */
    private List<String> identifierList;

    public List<String> getIdentifierList() {
        return identifierList;
    }

    /**
     * Stores the caller's list reference without copying, and the getter returns that same
     * reference, so a later change made through either side is seen by both.
     */
    public void setIdentifierList(List<String> identifierList) {
        this.identifierList = identifierList;
    }

    /**
     * rid is the primary key as a String; nothing here generates or validates it.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public String getRefSourceName() {
        return refSourceName;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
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
    public void setPreviousOrganization(String previousOrganization) 
    {
        this.previousOrganization = previousOrganization;
    }

    public String getPreviousOrganization() 
    {
        return previousOrganization;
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
     * No default is given to delFlag here, so it stays null until this setter runs.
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

    /**
     * Appends orgName last but not identifierList, so the list's contents never appear in this
     * text.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("previousOrganization", getPreviousOrganization())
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
            .toString();
    }
}
