/*
 * Holds one volume-level archive record as a flat bean: collecting institution, fonds, series,
 * titles, dates, counts and publishing flags. Fields marked with the project's @Excel annotation
 * carry a spreadsheet column name. Titles index, type, author, file path, edition details,
 * ordering and flags have none. Setters store arguments unchanged and getters return them, with no
 * validation or defaults. Creation time, creator and remark are kept in fields declared here and
 * reached through overrides of BaseEntity accessors. toString lists every field plus updateBy and
 * updateTime from BaseEntity.
 */
package com.gardanex.cms.domain.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 案卷级导入对象
 */
public class CmsArchivesImport extends BaseEntity
{
    /**
     * Fixed serialization id, so Java serialization does not derive one from the class shape;
     * field changes leave it unchanged unless this value is edited.
     */
    private static final long serialVersionUID = 1L;

    /** id */
    private String id;

    /** 收藏机构代码 */
    @Excel(name = "收藏机构代码")
    private String collectOrgCode;
    /** 收藏机构名称 */
    @Excel(name = "收藏机构名称")
    private String collectOrgName;

    /** 全宗唯一标识符 */
    @Excel(name = "全宗唯一标识符")
    private String ancestorCode;

    /** 全宗名称 */
    @Excel(name = "全宗名称")
    private String ancestorName;

    /** 案卷唯一标识符 */
    @Excel(name = "案卷唯一标识符")
    private String sourceId;
    /** 档案编号 */
    @Excel(name = "档案编号-案卷级")
    private String sourceName;
    /** 档案系列1 */
    @Excel(name = "档案系列1")
    private String seriesOne;
    /** 档案系列2 */
    @Excel(name = "档案系列2")
    private String seriesTwo;
    /** 档案系列3 */
    @Excel(name = "档案系列3")
    private String seriesThree;

    /** 原文种案卷题名 */
    @Excel(name = "原文种案卷题名")
    private String title;
    /** 文件标题索引 */
    private String titleIndex;
    /** 中文案卷题名 */
    @Excel(name = "中文案卷题名")
    private String oldTitle;
    /** 文种类型 */
    private String type;

    /** 责任者 */
    private String author;

    /** 文件路径 */
    private String filePath;

    /** 文件时间 */
    @JsonFormat(pattern = "yyyy-MM-dd")
    @Excel(name = "时间",width = 30,dateFormat = "yyyy-MM-dd")
    private Date literatureDate;

    /** 拍数 */
    @Excel(name = "拍数")
    private Integer beatNum;
    /** 册数 */
    @Excel(name = "册数")
    private Integer volumeNum;
    /** 张数 */
    @Excel(name = "张数")
    private Integer paperNum;
    /** 案卷摘要 */
    @Excel(name = "案卷摘要")
    private String literatureAbstract;

    /** 附注项 */
    @Excel(name = "附注项")
    private String recordNotes;

    /** 文件密级 */
    @Excel(name = "密级")
    private String secrecyLevel;

    /** 录入日期 */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    @Excel(name = "录入日期",width = 30,dateFormat = "yyyy-MM-dd")
    private Date createTime;

    /** 录入员 */
    @Excel(name = "录入员")
    private String createBy;

    /** 备注 */
    @Excel(name = "备注")
    private String remark;

    /** 档案版本 */
    private String versions;

    /** 档案年份 */
    private String versionYear;

    /** 档案类型 */
    private String editionType;

    /** 档案格式类型 */
    private String formatType;

    /** 档案整理类型 */
    private String layoutType;

    /** 档案框号编码 */
    private String editionFrame;

    /** 档案格式尺寸 */
    private String formatSize;

    /** 档案分类 */
    private String classification;

    /** 排序 */
    private Integer orderNum;

    /** 是否发布(0是未发布，1是已发布) */
    private String isRelease;

    /** 是否置顶 */
    private String isHot;

    /** 点击数量 */
    private Integer clickNum;

    /** 删除状态(0存在，1删除) */
    private String delFlag;

    /**
     * Returns this class's own createTime field. A caller holding a BaseEntity reference sees the
     * value stored by setCreateTime below rather than any base-class copy.
     */
    @Override
    public Date getCreateTime() {
        return createTime;
    }

    @Override
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Overrides the BaseEntity getter to return the createBy field labelled 录入员 in this class.
     */
    @Override
    public String getCreateBy() {
        return createBy;
    }

    /**
     * Stores into the same createBy that getCreateBy returns.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Overrides the BaseEntity getter to return this class's remark field, labelled 备注.
     */
    @Override
    public String getRemark() {
        return remark;
    }

    /**
     * Writes the remark field read by getRemark above.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }
    /**
     * sourceId carries the 案卷唯一标识符 label, the same one used by CmsArchivesContentImport.sourceId.
     */
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
    /**
     * sourceName carries the column name 档案编号-案卷级, so its label differs from the field name.
     */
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
    /**
     * oldTitle carries the 中文案卷题名 label, while title carries 原文种案卷题名; both are stored
     * independently.
     */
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
    /**
     * ancestorCode and ancestorName are separate columns; nothing here checks that a name matches
     * its code.
     */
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
    /**
     * The collecting institution's code and name are likewise independent strings stored as given.
     */
    public void setCollectOrgCode(String collectOrgCode)
    {
        this.collectOrgCode = collectOrgCode;
    }

    public String getCollectOrgCode()
    {
        return collectOrgCode;
    }
    public void setCollectOrgName(String collectOrgName)
    {
        this.collectOrgName = collectOrgName;
    }

    public String getCollectOrgName()
    {
        return collectOrgName;
    }
    /**
     * The three series levels are separate columns and may be filled in any combination, including
     * all null.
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
     * literatureDate is a java.util.Date whose JSON pattern keeps only the day, so a value such as
     * 2001-03-04 10:30 is written to JSON as 2001-03-04.
     */
    public void setLiteratureDate(Date literatureDate)
    {
        this.literatureDate = literatureDate;
    }

    public Date getLiteratureDate()
    {
        return literatureDate;
    }
    /**
     * beatNum, volumeNum and paperNum are boxed Integers. A missing count stays null rather than
     * 0, and unboxing it into an int throws NullPointerException.
     */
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

    /**
     * Backs the column labelled 密级; any text is accepted.
     */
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
     * versions and versionYear are Strings, so a year is kept as text and compared character by
     * character if sorted.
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
     * orderNum is a boxed Integer, so an unset value is null and callers must handle it before
     * arithmetic or sorting.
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
     * isRelease is text, so checks must compare against "0" or "1"; null matches neither.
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
     * clickNum starts as null, not 0, until a caller sets it, so incrementing it directly would
     * throw on unboxing.
     */
    public void setClickNum(Integer clickNum)
    {
        this.clickNum = clickNum;
    }

    public Integer getClickNum()
    {
        return clickNum;
    }
    /**
     * delFlag is text holding the states its field comment documents; other values are not
     * rejected here.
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
     * Produces a multi-line dump through ToStringBuilder in MULTI_LINE_STYLE, one name=value per
     * line, with null fields shown as <null>.
     */
    @Override
    public String toString() {
        // Reads through the getters, so createTime, createBy and remark come from this class and
        // updateBy and updateTime from BaseEntity.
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
