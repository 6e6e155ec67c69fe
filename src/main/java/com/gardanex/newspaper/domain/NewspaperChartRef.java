/*
 * Carries one chart reference attached to a newspaper source record as a plain mutable bean. Each
 * private field has a setter that stores the value without any check and a getter that returns it.
 * toString prints those fields, then the audit fields inherited from BaseEntity. Every field
 * except rid and delFlag carries @Excel, whose name gives the column heading, and three fields
 * also carry readConverterExp code lists. No method reads any other field, so setters can be
 * called in any order and any field may stay null.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图表关联参考对象
 */
public class NewspaperChartRef extends BaseEntity {
    /**
     * Fixed serialization id; if instances are serialized, changing this value makes forms written
     * earlier fail to deserialize against this class.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String newspaperSourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 出版日期 */
    @Excel(name = "出版日期")
    private String issuedDate;

    /** 版次 */
    @Excel(name = "版次")
    private String newspaperSpacenum;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源图表标题名称 */
    @Excel(name = "来源图表标题名称")
    private String refSourceTitleName;

    /** 来源图表文件路径 */
    @Excel(name = "来源图表文件路径")
    private String refSourceFilePath;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 状态 */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Links this row back to its base source record by that record's identifier string; nothing
     * here checks that such a record exists.
     */
    public void setNewspaperSourceId(String newspaperSourceId) {
        this.newspaperSourceId = newspaperSourceId;
    }

    public String getNewspaperSourceId() {
        return newspaperSourceId;
    }

    /**
     * The code is held as text, not as a number. sourceType and refSourceType share the same 来源类型
     * heading and the same code list, where for example 210 is paired with 图表 and 120 with 报纸. A
     * value outside the list, such as "999", is still stored as given.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Publication date is a free-form String with no parsing or format check, so "2020-01-01" and
     * "20200101" are both kept exactly as passed.
     */
    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    /**
     * Edition number is text, so a value such as "03" keeps its leading zero rather than becoming
     * 3.
     */
    public void setNewspaperSpacenum(String newspaperSpacenum) {
        this.newspaperSpacenum = newspaperSpacenum;
    }

    public String getNewspaperSpacenum() {
        return newspaperSpacenum;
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

    public void setRefSourceTitleName(String refSourceTitleName) {
        this.refSourceTitleName = refSourceTitleName;
    }

    public String getRefSourceTitleName() {
        return refSourceTitleName;
    }

    /**
     * Only the path text is stored; nothing here opens, resolves or checks the file it names.
     */
    public void setRefSourceFilePath(String refSourceFilePath) {
        this.refSourceFilePath = refSourceFilePath;
    }

    public String getRefSourceFilePath() {
        return refSourceFilePath;
    }

    /**
     * Integer rather than int, so an order that was never set stays null instead of defaulting to
     * 0.
     */
    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    /**
     * The annotation pairs "0" with 正常 and "1" with 停用; any other string is accepted and stored
     * unchanged.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with one name=value per line: this class's fields in
        // declaration order, then createBy, createTime, updateBy, updateTime and remark taken from
        // BaseEntity. Null values print as <null> in this style.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("title", getTitle())
                .append("issuedDate", getIssuedDate())
                .append("newspaperSpacenum", getNewspaperSpacenum())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("refSourceTitleName", getRefSourceTitleName())
                .append("refSourceFilePath", getRefSourceFilePath())
                .append("orderNum", getOrderNum())
                .append("status", getStatus())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
