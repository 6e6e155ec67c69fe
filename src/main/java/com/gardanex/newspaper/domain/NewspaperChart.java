/*
 * Entity for a chart record attached to a newspaper, inheriting createBy, createTime, updateBy,
 * updateTime and remark from BaseEntity. Fields annotated with Excel are exported under the given
 * column names, while rid, sourceId and delFlag carry no annotation. Two fields hold codes that
 * the export turns into labels through readConverterExp. All fields are plain strings, so the
 * codes are not checked here.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸图表
 */
public class NewspaperChart extends BaseEntity {
    /**
     * Fixed stream version id, so Java serialization does not derive one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String newspaperSourceId;

    /** 来源记录标识号 */
    private String sourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 图表记录标识号 */
    @Excel(name = "图表记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源图表标题名称 */
    @Excel(name = "来源图表标题名称")
    private String refSourceTitleName;

    /** 报纸版次 */
    @Excel(name = "报纸版次")
    private String newspaperSpacenum;

    /** 是否发布 */
    @Excel(name = "是否发布", readConverterExp = "0=是,1=否")
    private String isRelease;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Exported under its Excel column, unlike sourceId, which has no annotation.
     */
    public void setNewspaperSourceId(String newspaperSourceId) {
        this.newspaperSourceId = newspaperSourceId;
    }

    public String getNewspaperSourceId() {
        return newspaperSourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    /**
     * Stores a code, not a label; readConverterExp maps the listed codes to labels on export.
     */
    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public void setRefSourceTitleName(String refSourceTitleName) {
        this.refSourceTitleName = refSourceTitleName;
    }

    public String getRefSourceTitleName() {
        return refSourceTitleName;
    }

    public void setNewspaperSpacenum(String newspaperSpacenum) {
        this.newspaperSpacenum = newspaperSpacenum;
    }

    public String getNewspaperSpacenum() {
        return newspaperSpacenum;
    }

    /**
     * Per the export mapping, 0 means released and 1 not released, the opposite of a boolean-style
     * 1 for yes.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsRelease() {
        return isRelease;
    }

    /**
     * Same 0-first convention as isRelease, with 0 as the active state; this field is not
     * exported.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Multi-line dump of every own field plus the five audit fields from BaseEntity; a new
        // field appears here only if added by hand.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("sourceId", getSourceId())
                .append("identifier", getIdentifier())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("refSourceTitleName", getRefSourceTitleName())
                .append("newspaperSpacenum", getNewspaperSpacenum())
                .append("isRelease", getIsRelease())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
