/*
 * Records one source citation for an event: which source record, of what type, and where in it
 * (volume or newspaper date, title, page or edition), plus a display position. Accessors store and
 * return values as given with no checks, and the BaseEntity audit fields are read only in
 * toString. Three String identifiers (sourceId, identifier, sourceIdentifier) are held side by
 * side and never compared or linked here.
 */
package com.gardanex.knowledge.event.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 事件来源记录对象
 */
public class EventSource extends BaseEntity {
    /**
     * Fixed serialization version id for this class, used by Java serialization to match stored
     * forms to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String rid;

    /**
     * 来源基础文献记录标识号
     */
    @Excel(name = "来源基础文献记录标识号")
    private String sourceId;

    /**
     * 记录标识号
     */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * 来源类型
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /**
     * 来源名称
     */
    @Excel(name = "来源名称")
    private String sourceName;

    /**
     * 来源记录标识号
     */
    @Excel(name = "来源记录标识号")
    private String sourceIdentifier;

    /**
     * 来源古籍卷册或报纸出版日期
     */
    @Excel(name = "来源古籍卷册或报纸出版日期")
    private String sourceVolume;

    /**
     * 来源名称标题
     */
    @Excel(name = "来源名称标题")
    private String sourceNameTitle;

    /**
     * 来源图书、古籍页码或报纸版次
     */
    @Excel(name = "来源图书、古籍页码或报纸版次")
    private Integer sourcePageNumber;

    /**
     * 显示顺序
     */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     * 删除标识
     */
    private String delFlag;


    /**
     * rid is the primary key; it is neither generated nor checked here, so null or repeated values
     * are stored as given.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    /**
     * sourceIdentifier is labelled as the source record id, distinct from sourceId (the base
     * record id) and identifier; all three are free Strings.
     */
    public String getSourceIdentifier() {
        return sourceIdentifier;
    }

    public String getSourceVolume() {
        return sourceVolume;
    }

    public String getSourceNameTitle() {
        return sourceNameTitle;
    }

    /**
     * One Integer holds a page number for books and ancient books or an edition number for
     * newspapers; it is null when unset, so unboxing callers must check.
     */
    public Integer getSourcePageNumber() {
        return sourcePageNumber;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setSourceIdentifier(String sourceIdentifier) {
        this.sourceIdentifier = sourceIdentifier;
    }

    public void setSourceVolume(String sourceVolume) {
        this.sourceVolume = sourceVolume;
    }

    public void setSourceNameTitle(String sourceNameTitle) {
        this.sourceNameTitle = sourceNameTitle;
    }

    public void setSourcePageNumber(Integer sourcePageNumber) {
        this.sourcePageNumber = sourcePageNumber;
    }

    /**
     * orderNum only stores the display position; nothing here sorts by it or keeps it unique.
     */
    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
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

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Setting delFlag only changes the field; it deletes nothing and has no fixed value set in
     * this class.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Dumps every field in MULTI_LINE_STYLE through the getters, with identifier printed before
     * sourceId, then the BaseEntity audit fields; null values print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("rid", getRid())
                .append("identifier", getIdentifier()).append("sourceId", getSourceId())
                .append("sourceType", getSourceType()).append("sourceName", getSourceName())
                .append("sourceIdentifier", getSourceIdentifier()).append("sourceVolume", getSourceVolume())
                .append("sourceNameTitle", getSourceNameTitle()).append("sourcePageNumber", getSourcePageNumber())
                .append("orderNum", getOrderNum()).append("delFlag", getDelFlag()).append("createBy", getCreateBy())
                .append("createTime", getCreateTime()).append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime()).append("remark", getRemark()).toString();
    }
}
