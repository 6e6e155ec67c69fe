/*
 * Holds one record of what a place belongs to: the place-name key, the base document and its type
 * code, the record identifier, the unit it falls under, the source it was drawn from with that
 * source's type and name, a display order and a logical delete flag. Each field has a plain getter
 * and setter that store the value as given, including null, with no checks. Excel annotations give
 * column headings to most fields, but rid, geographicalName and delFlag carry none.
 */
package com.gardanex.knowledge.geographical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 地理实体隶属关系对象 geographical_subjection
 *
 */
public class GeographicalSubjection extends BaseEntity {
    /**
     * sourceType and refSourceType below carry the same code list in their Excel annotations, as
     * does sourceType in GeographicalTemp, so a new type code has to be added to each of these
     * strings alike for them to stay in step.
     */
    private static final long serialVersionUID = 1L;

    /** 地名专名知识编码 */
    private String geographicalName;
    /** rid */
    private String rid;
    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;
    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;
    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;
    /** 隶属、所在 */
    @Excel(name = "隶属")
    private String underJurisdiction;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 参照指南 */
    @Excel(name = "来源参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 逻辑删除标志 */
    private String delFlag;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
    public void setUnderJurisdiction(String underJurisdiction) {
        this.underJurisdiction = underJurisdiction;
    }

    public String getUnderJurisdiction() {
        return underJurisdiction;
    }
    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }
    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() {
        return refSourceType;
    }
    public void setRefSourceName(String refSourceName) {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName() {
        return refSourceName;
    }
    /**
     * orderNum is a Long here while GeographicalTemp keeps its orderNum as an Integer, so copying
     * one into the other needs an explicit conversion.
     */
    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() {
        return orderNum;
    }
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }
    public String getGeographicalName() {
        return geographicalName;
    }

    public void setGeographicalName(String geographicalName) {
        this.geographicalName = geographicalName;
    }

    @Override
    public String toString() {
        // Reads every value through its getter, so the creator, creation time, updater, update
        // time and remark inherited from BaseEntity are printed too, one per line;
        // geographicalName is appended last although it is declared first. Null values are printed
        // with ToStringBuilder's null marker instead of failing.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("underJurisdiction", getUnderJurisdiction())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
            .append("orderNum", getOrderNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("geographicalName", getGeographicalName())
            .toString();
    }
}
