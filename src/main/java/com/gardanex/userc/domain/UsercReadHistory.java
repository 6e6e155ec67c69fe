/*
 * Holds one per-user reading-history row as a plain bean, with private fields, a getter and setter
 * for each, and a toString that lists them. One class covers several record kinds, which
 * readHistoryType tells apart, and nothing in the class requires any field to be set, so a row may
 * leave some of them null. The audit fields createBy, createTime, updateBy, updateTime and remark
 * come from BaseEntity and are only read here, in toString.
 */
package com.gardanex.userc.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 读取记录对象
 */
public class UsercReadHistory extends BaseEntity
{
    /**
     * A fixed serialVersionUID keeps the serialized class id from changing when fields are added
     * or renamed; otherwise Java would derive that id from the shape of the class.
     */
    private static final long serialVersionUID = 1L;

    /** 读取记录id */
    private Long readHistoryId;

    /** 文献类型:图书/报纸/古籍/期刊, 细颗粒度类型:图书/报纸/古籍/图表, 知识类型:人物/事件/机构/地名/物产 */
    @Excel(name = "文献类型:图书/报纸/古籍/期刊, 细颗粒度类型:图书/报纸/古籍/图表, 知识类型:人物/事件/机构/地名/物产")
    private String basicType;

    /** 收藏类型: 文献/细粒度/知识 */
    @Excel(name = "收藏类型: 文献/细粒度/知识")
    private String collectType;

    /** 题名 */
    @Excel(name = "提名")
    private String title;

    /** 出处 */
    @Excel(name = "出处")
    private String sourceName;

    /**
     * Stored as a String rather than a number, so non-numeric page labels fit, but sorting on it
     * is textual: "10" sorts before "9" because '1' is less than '9'.
     */
    @Excel(name = "页码")
    private String pageNumber;

    /** 标注/勘误内容、书签名称 */
    @Excel(name = "标注内容:勘误内容/书签名称")
    private String connent;

    @Excel(name = "原文内容:勘误内容/书签名称/批注内容")
    private String oldConnent;

    /** 记录类型:收藏/勘误/阅读/书签/批注 */
    @Excel(name = "记录类型:收藏/勘误/阅读/书签/批注")
    private String readHistoryType;

    /** referer */
    @Excel(name = "referer")
    private String referer;

    /** 所属用户ID */
    @Excel(name = "所属用户ID")
    private Long usercId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String sourceId;

    /** 记录标识号(章节id) */
    @Excel(name = "记录标识号(章节id)")
    private String identifier;

    private String volume;

    public void setReadHistoryId(Long readHistoryId) 
    {
        this.readHistoryId = readHistoryId;
    }

    public Long getReadHistoryId() 
    {
        return readHistoryId;
    }
    public void setBasicType(String basicType) 
    {
        this.basicType = basicType;
    }

    public String getBasicType() 
    {
        return basicType;
    }
    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getTitle() 
    {
        return title;
    }
    public void setSourceName(String sourceName) 
    {
        this.sourceName = sourceName;
    }

    public String getSourceName() 
    {
        return sourceName;
    }
    public void setPageNumber(String pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public String getPageNumber()
    {
        return pageNumber;
    }

    /**
     * The setter assigns without checks, so null or empty text is stored as given; every setter in
     * this class does the same.
     */
    public void setConnent(String connent) 
    {
        this.connent = connent;
    }

    public String getConnent() 
    {
        return connent;
    }

    public String getOldConnent() {
        return oldConnent;
    }

    public void setOldConnent(String oldConnent) {
        this.oldConnent = oldConnent;
    }

    public void setReadHistoryType(String readHistoryType) 
    {
        this.readHistoryType = readHistoryType;
    }

    public String getReadHistoryType() 
    {
        return readHistoryType;
    }
    public void setReferer(String referer) 
    {
        this.referer = referer;
    }

    public String getReferer() 
    {
        return referer;
    }
    public void setUsercId(Long usercId) 
    {
        this.usercId = usercId;
    }

    public Long getUsercId() 
    {
        return usercId;
    }
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Builds a multi-line dump with commons-lang3 ToStringBuilder: a header with the class name
     * and identity hash, then one name=value line per appended field, with null values shown as
     * <null>. Lines follow the append order, so sourceId, identifier and volume come after the
     * inherited audit fields instead of with the other own fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("readHistoryId", getReadHistoryId())
            .append("basicType", getBasicType())
            .append("collectType", getCollectType())
            .append("title", getTitle())
            .append("sourceName", getSourceName())
            .append("pageNumber", getPageNumber())
            .append("connent", getConnent())
            .append("oldConnent", getOldConnent())
            .append("readHistoryType", getReadHistoryType())
            .append("referer", getReferer())
            .append("usercId", getUsercId())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("sourceId", getSourceId())
            .append("identifier", getIdentifier())
            .append("volume",getVolume())
            .toString();
    }
}
