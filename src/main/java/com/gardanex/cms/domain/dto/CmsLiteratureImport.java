/*
 * Carries one record describing a whole literature work: identifiers, title, author, volume and
 * page counts, edition details, holding organisation, series, path, date, abstract, flags and
 * counters. Each value sits in a field reached through a plain setter and getter with no checks.
 * Fourteen fields carry an @Excel column name: the identifiers, title, author, volume count,
 * edition and format details, classification and the holding organisation's name. The remaining
 * fields have none and stay null until set. The date is the only field with a Jackson format, and
 * toString prints every field plus the inherited BaseEntity values.
 */
package com.gardanex.cms.domain.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 典籍导入对象
 * 
 */
public class CmsLiteratureImport extends BaseEntity
{
    /**
     * This only takes effect when the class is serialized through its parent hierarchy. Changing
     * the number then stops instances written under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /** id */
    private String id;

    /** 书号 */
    @Excel(name = "书号")
    private String sourceId;

    /** 索书号 */
    @Excel(name = "索书号")
    private String sourceName;

    /** 题名 */
    @Excel(name = "题名")
    private String title;

    /** 撰者 */
    @Excel(name = "撰者")
    private String author;

    /**  册数 */
    @Excel(name = "册数")
    private Integer volumeNum;

    /** 版本（带补配） */
    @Excel(name = "版本（带补配）")
    private String versions;

    /** 版本年代 */
    @Excel(name = "版本年代")
    private String versionYear;

    /** 版本类型 */
    @Excel(name = "版本类型")
    private String editionType;

    /** 版式 */
    @Excel(name = "版式")
    private String formatType;

    /** 装帧形式 */
    @Excel(name = "装帧形式")
    private String layoutType;

    /** 版框 */
    @Excel(name = "版框")
    private String editionFrame;

    /** 开本尺寸 */
    @Excel(name = "开本尺寸")
    private String formatSize;

    /** 分类 */
    @Excel(name = "分类")
    private String classification;

    /** 收藏单位 */
    @Excel(name = "收藏单位")
    private String collectOrgName;

    /** 篇序号 */
    private String titleIndex;

    /** 又题名 */
    private String oldTitle;

    /** 文稿类别 */
    private String type;

    private String ancestorCode;

    private String ancestorName;

    /** 收藏单位编码 */
    private String collectOrgCode;

    /** 系列一 */
    private String seriesOne;

    /** 系列二 */
    private String seriesTwo;

    /** 系列三 */
    private String seriesThree;

    /** 文稿存放路径 */
    private String filePath;

    /**
     * Jackson writes this Date using only the year, month and day pattern, so any time of day is
     * dropped from JSON output.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date literatureDate;

    /** 拍数 */
    private Integer beatNum;

    /** 版面页数 */
    private Integer paperNum;

    /** 摘要 */
    private String literatureAbstract;

    /** 密等 */
    private String secrecyLevel;

    /** 备注 */
    private String recordNotes;

    /** 显示排序 */
    private Integer orderNum;

    /** 是否发布(0否 1是） */
    private String isRelease;

    /** 是否热点(0否 1是） */
    private String isHot;

    /** 点击数 */
    private Integer clickNum;

    /** 删除标志 */
    private String delFlag;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle() 
    {
        return title;
    }

    public void setTitleIndex(String titleIndex)
    {
        this.titleIndex = titleIndex;
    }

    public String getTitleIndex()
    {
        return titleIndex;
    }

    public void setOldTitle(String oldTitle)
    {
        this.oldTitle = oldTitle;
    }

    public String getOldTitle()
    {
        return oldTitle;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setAncestorCode(String ancestorCode)
    {
        this.ancestorCode = ancestorCode;
    }

    public String getAncestorCode()
    {
        return ancestorCode;
    }

    public void setAncestorName(String ancestorName)
    {
        this.ancestorName = ancestorName;
    }

    public String getAncestorName() 
    {
        return ancestorName;
    }

    public void setCollectOrgCode(String collectOrgCode)
    {
        this.collectOrgCode = collectOrgCode;
    }

    public String getCollectOrgCode()
    {
        return collectOrgCode;
    }

    public void setCollectOrgName(String collectOrgName) {
        this.collectOrgName = collectOrgName;
    }

    public String getCollectOrgName() {
        return collectOrgName;
    }

    /**
     * The three series fields are independent strings, and nothing requires seriesTwo or
     * seriesThree to be empty when seriesOne is empty.
     */
    public void setSeriesOne(String seriesOne)
    {
        this.seriesOne = seriesOne;
    }

    public String getSeriesOne()
    {
        return seriesOne;
    }

    public void setSeriesTwo(String seriesTwo)
    {
        this.seriesTwo = seriesTwo;
    }

    public String getSeriesTwo()
    {
        return seriesTwo;
    }

    public void setSeriesThree(String seriesThree)
    {
        this.seriesThree = seriesThree;
    }

    public String getSeriesThree()
    {
        return seriesThree;
    }


    public void setAuthor(String author)
    {
        this.author = author;
    }

    public String getAuthor() 
    {
        return author;
    }
    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFilePath() 
    {
        return filePath;
    }

    /**
     * The Date reference is stored as passed, not copied, so later changes to the caller's Date
     * object show through getLiteratureDate.
     */
    public void setLiteratureDate(Date literatureDate)
    {
        this.literatureDate = literatureDate;
    }

    public Date getLiteratureDate()
    {
        return literatureDate;
    }

    public void setBeatNum(Integer beatNum)
    {
        this.beatNum = beatNum;
    }

    public Integer getBeatNum()
    {
        return beatNum;
    }

    public void setVolumeNum(Integer volumeNum)
    {
        this.volumeNum = volumeNum;
    }

    public Integer getVolumeNum()
    {
        return volumeNum;
    }

    public void setPaperNum(Integer paperNum)
    {
        this.paperNum = paperNum;
    }

    public Integer getPaperNum()
    {
        return paperNum;
    }

    public void setLiteratureAbstract(String literatureAbstract)
    {
        this.literatureAbstract = literatureAbstract;
    }

    public String getLiteratureAbstract() 
    {
        return literatureAbstract;
    }

    public void setSecrecyLevel(String secrecyLevel)
    {
        this.secrecyLevel = secrecyLevel;
    }

    public String getSecrecyLevel()
    {
        return secrecyLevel;
    }

    public void setRecordNotes(String recordNotes)
    {
        this.recordNotes = recordNotes;
    }

    public String getRecordNotes() 
    {
        return recordNotes;
    }

    /**
     * versions and versionYear are separate columns. The year is kept as a String, so it is never
     * parsed or validated as a number here.
     */
    public void setVersions(String versions)
    {
        this.versions = versions;
    }

    public String getVersions() 
    {
        return versions;
    }

    public void setVersionYear(String versionYear)
    {
        this.versionYear = versionYear;
    }

    public String getVersionYear()
    {
        return versionYear;
    }

    public void setEditionType(String editionType)
    {
        this.editionType = editionType;
    }

    public String getEditionType()
    {
        return editionType;
    }

    public void setFormatType(String formatType)
    {
        this.formatType = formatType;
    }

    public String getFormatType()
    {
        return formatType;
    }

    public void setLayoutType(String layoutType)
    {
        this.layoutType = layoutType;
    }

    public String getLayoutType()
    {
        return layoutType;
    }

    public void setEditionFrame(String editionFrame)
    {
        this.editionFrame = editionFrame;
    }

    public String getEditionFrame()
    {
        return editionFrame;
    }

    public void setFormatSize(String formatSize)
    {
        this.formatSize = formatSize;
    }

    public String getFormatSize()
    {
        return formatSize;
    }

    public void setClassification(String classification)
    {
        this.classification = classification;
    }

    public String getClassification()
    {
        return classification;
    }

    /**
     * The display order is a nullable Integer. Sorting by it must handle null, because
     * Integer.compareTo with a null argument throws NullPointerException.
     */
    public void setOrderNum(Integer orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    /**
     * The value is stored exactly as given, so text other than "0" or "1", or null, is accepted.
     * The same holds for isHot.
     */
    public void setIsRelease(String isRelease)
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease() 
    {
        return isRelease;
    }

    public void setIsHot(String isHot)
    {
        this.isHot = isHot;
    }

    public String getIsHot() 
    {
        return isHot;
    }

    /**
     * Nothing in this class increments the count, so a new click total must be computed outside
     * and passed in whole.
     */
    public void setClickNum(Integer clickNum) 
    {
        this.clickNum = clickNum;
    }

    public Integer getClickNum() 
    {
        return clickNum;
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
     * The fields are printed one per line in a fixed order, followed by the five inherited
     * BaseEntity values. The date appears in Date.toString form, not the yyyy-MM-dd pattern that
     * Jackson uses.
     */
    @Override
    public String toString() {
        // literatureAbstract and recordNotes are printed in full, so a record with long text
        // produces long output.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("sourceId", getSourceId())
            .append("sourceName", getSourceName())
            .append("title", getTitle())
            .append("titleIndex", getTitleIndex())
            .append("oldTitle", getOldTitle())
            .append("type", getType())
            .append("ancestorCode", getAncestorCode())
            .append("ancestorName", getAncestorName())
            .append("collectOrgCode", getCollectOrgCode())
            .append("collectOrgName", getCollectOrgName())
            .append("seriesOne", getSeriesOne())
            .append("seriesTwo", getSeriesTwo())
            .append("seriesThree", getSeriesThree())
            .append("author", getAuthor())
            .append("filePath", getFilePath())
            .append("literatureDate", getLiteratureDate())
            .append("beatNum", getBeatNum())
            .append("volumeNum", getVolumeNum())
            .append("paperNum", getPaperNum())
            .append("literatureAbstract", getLiteratureAbstract())
            .append("secrecyLevel", getSecrecyLevel())
            .append("recordNotes", getRecordNotes())
            .append("versions", getVersions())
            .append("versionYear", getVersionYear())
            .append("editionType", getEditionType())
            .append("formatType", getFormatType())
            .append("layoutType", getLayoutType())
            .append("editionFrame", getEditionFrame())
            .append("formatSize", getFormatSize())
            .append("classification", getClassification())
            .append("orderNum", getOrderNum())
            .append("isRelease", getIsRelease())
            .append("isHot", getIsHot())
            .append("clickNum", getClickNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
