/*
 * Holds one content record of an archive or ancient-book entry as a plain mutable bean that
 * extends BaseEntity, from which it takes the audit fields createBy, createTime, updateBy,
 * updateTime and remark. Each setter only assigns and each getter only returns its field, with no
 * validation, defaults or copying, so every field is null until set. Most fields carry an @Excel
 * column name, but id, type, secrecyLevel, isRelease, isHot, readNum, delFlag, parentId,
 * parentName, chapterId and readType do not. It keeps volumeId next to volumeCode and volumeName,
 * and literatureId next to literatureName, as separate fields that nothing here keeps consistent.
 */
package com.gardanex.cms.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 档案文章内容管理对象 cms_literature_content
 * 
 */
public class CmsLiteratureContent extends BaseEntity
{
    /**
     * Fixed version id for Java serialization; changing it makes instances serialized before the
     * change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** ID编号 */
    private String id;

    /** 档案/古籍种类主键 */
    @Excel(name = "档案/古籍种类主键")
    private String literatureId;

    /** 档案/古籍种类名称 */
    @Excel(name = "档案/古籍种类名称")
    private String literatureName;

    /** 卷册主键 */
    @Excel(name = "卷册主键")
    private String volumeId;

    /** 案卷唯一标识/古籍种类书号 */
    @Excel(name = "案卷唯一标识/古籍种类书号")
    private String sourceId;

    /** 卷册标识 */
    @Excel(name = "卷册标识")
    private String volumeCode;

    /** 卷册名称 */
    @Excel(name = "卷册名称")
    private String volumeName;

    /** 一级类目 */
    @Excel(name = "一级类目")
    private String oneLevelCategory;

    /** 文件序号 */
    @Excel(name = "文件序号")
    private String fileOrder;

    /** 题名 */
    @Excel(name = "题名")
    private String title;

    /** 题名首字母 */
    @Excel(name = "题名首字母")
    private String titleIndex;

    /** 类型 */
    private String type;

    /** 原题名 */
    @Excel(name = "原题名")
    private String oldTitle;

    /** 封面 */
    @Excel(name = "封面")
    private String filePath;

    /** 责任者1 */
    @Excel(name = "责任者1")
    private String oneLiabilityPerson;

    /** 责任者2 */
    @Excel(name = "责任者2")
    private String secondLiabilityPerson;

    /** 关键词 */
    @Excel(name = "关键词")
    private String keyword;

    /** 原署时间 */
    @Excel(name = "原署时间")
    private String signatureDate;

    /** 公元纪年 */
    @Excel(name = "公元纪年")
    private String chronologyDate;

    /** 文种 */
    @Excel(name = "文种")
    private String recordType;

    /** 版本 */
    @Excel(name = "版本")
    private String version;

    /** 语种 */
    @Excel(name = "语种")
    private String languageType;

    /** 附件题名 */
    @Excel(name = "附件题名")
    private String annexTitle;

    /** 附件数量 */
    @Excel(name = "附件数量")
    private Integer annexNum;

    /** 张数 */
    @Excel(name = "张数")
    private Integer paperNum;

    /** 拍数 */
    @Excel(name = "拍数")
    private Integer beatNum;

    /** 图片起始页 */
    @Excel(name = "图片起始页")
    private Integer imageStartPage;

    /** 图片结束页 */
    @Excel(name = "图片结束页")
    private Integer imageEndPage;

    /** 古籍起始页文件名称 */
    @Excel(name = "古籍起始页文件名称")
    private String startFileName;

    /** 古籍结束页文件名称 */
    @Excel(name = "古籍结束页文件名称")
    private String endFileName;

    /** 密级 */
    private String secrecyLevel;

    /** 内容 */
    @Excel(name = "内容")
    private String content;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 发布状态 */
    private String isRelease;

    /** 是否热点 */
    private String isHot;

    /** 阅读量(点击量) */
    private Integer readNum;

    /** 删除标记 */
    private String delFlag;

    /** 父ID */
    private String parentId;

    /** 父名称 */
    private String parentName;

    /** 章节ID */
    private String chapterId;

    /** 阅读限制 */
    private String readType;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void setLiteratureId(String literatureId)
    {
        this.literatureId = literatureId;
    }

    public String getLiteratureId()
    {
        return literatureId;
    }

    /**
     * Stored separately from literatureId, so setting one never updates the other; a caller that
     * changes the category sets both.
     */
    public void setLiteratureName(String literatureName)
    {
        this.literatureName = literatureName;
    }

    public String getLiteratureName()
    {
        return literatureName;
    }

    public void setVolumeId(String volumeId)
    {
        this.volumeId = volumeId;
    }

    public String getVolumeId()
    {
        return volumeId;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    /**
     * Like volumeName and sourceId, this is held as a separate value next to volumeId; nothing
     * here looks it up or checks it against that id.
     */
    public void setVolumeCode(String volumeCode)
    {
        this.volumeCode = volumeCode;
    }

    public String getVolumeCode()
    {
        return volumeCode;
    }

    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public String getVolumeName()
    {
        return volumeName;
    }

    public void setOneLevelCategory(String oneLevelCategory)
    {
        this.oneLevelCategory = oneLevelCategory;
    }

    public String getOneLevelCategory()
    {
        return oneLevelCategory;
    }

    /**
     * Kept as text rather than a number, so a value such as "007" is stored exactly as given,
     * leading zeros included.
     */
    public void setFileOrder(String fileOrder)
    {
        this.fileOrder = fileOrder;
    }

    public String getFileOrder()
    {
        return fileOrder;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    /**
     * Not derived from title here, so changing the title leaves this value as it was unless the
     * caller sets it too.
     */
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

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setOneLiabilityPerson(String oneLiabilityPerson)
    {
        this.oneLiabilityPerson = oneLiabilityPerson;
    }

    public String getOneLiabilityPerson()
    {
        return oneLiabilityPerson;
    }

    public void setSecondLiabilityPerson(String secondLiabilityPerson)
    {
        this.secondLiabilityPerson = secondLiabilityPerson;
    }

    public String getSecondLiabilityPerson()
    {
        return secondLiabilityPerson;
    }

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public String getKeyword()
    {
        return keyword;
    }

    /**
     * Both signatureDate and chronologyDate are free text rather than date types, so no parsing or
     * range check happens when they are set.
     */
    public void setSignatureDate(String signatureDate)
    {
        this.signatureDate = signatureDate;
    }

    public String getSignatureDate()
    {
        return signatureDate;
    }

    public void setChronologyDate(String chronologyDate)
    {
        this.chronologyDate = chronologyDate;
    }

    public String getChronologyDate()
    {
        return chronologyDate;
    }

    public void setRecordType(String recordType)
    {
        this.recordType = recordType;
    }

    public String getRecordType()
    {
        return recordType;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

    public String getVersion()
    {
        return version;
    }

    public void setLanguageType(String languageType)
    {
        this.languageType = languageType;
    }

    public String getLanguageType()
    {
        return languageType;
    }

    public void setAnnexTitle(String annexTitle)
    {
        this.annexTitle = annexTitle;
    }

    public String getAnnexTitle()
    {
        return annexTitle;
    }

    /**
     * Integer rather than int, so null means not given and stays distinct from 0; unboxing a null
     * value into an int throws NullPointerException.
     */
    public void setAnnexNum(Integer annexNum)
    {
        this.annexNum = annexNum;
    }

    public Integer getAnnexNum()
    {
        return annexNum;
    }

    /**
     * Stored independently of beatNum and annexNum; no relation between these counts is checked.
     */
    public void setPaperNum(Integer paperNum)
    {
        this.paperNum = paperNum;
    }

    public Integer getPaperNum()
    {
        return paperNum;
    }

    public void setBeatNum(Integer beatNum)
    {
        this.beatNum = beatNum;
    }

    public Integer getBeatNum()
    {
        return beatNum;
    }

    /**
     * No check that the start page is at most imageEndPage or that either is positive; for
     * example, start 12 with end 5 is stored as given.
     */
    public void setImageStartPage(Integer imageStartPage)
    {
        this.imageStartPage = imageStartPage;
    }

    public Integer getImageStartPage()
    {
        return imageStartPage;
    }

    public void setImageEndPage(Integer imageEndPage)
    {
        this.imageEndPage = imageEndPage;
    }

    public Integer getImageEndPage()
    {
        return imageEndPage;
    }

    /**
     * Set separately from imageStartPage and endFileName, and nothing here checks that the file
     * names and page numbers agree.
     */
    public void setStartFileName(String startFileName)
    {
        this.startFileName = startFileName;
    }

    public String getStartFileName()
    {
        return startFileName;
    }

    public void setEndFileName(String endFileName)
    {
        this.endFileName = endFileName;
    }

    public String getEndFileName()
    {
        return endFileName;
    }

    public void setSecrecyLevel(String secrecyLevel)
    {
        this.secrecyLevel = secrecyLevel;
    }

    public String getSecrecyLevel()
    {
        return secrecyLevel;
    }

    /**
     * Kept verbatim with no length limit here; toString prints the whole text, so long content
     * makes that output long.
     */
    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }

    /**
     * A null order stays null and is not turned into 0.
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
     * Any string is accepted; this class defines no allowed values for isRelease, isHot or
     * delFlag.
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

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public String getParentId()
    {
        return parentId;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public String getParentName()
    {
        return parentName;
    }

    public void setParentName(String parentName)
    {
        this.parentName = parentName;
    }

    public String getChapterId()
    {
        return chapterId;
    }

    public void setChapterId(String chapterId)
    {
        this.chapterId = chapterId;
    }

    public Integer getReadNum()
    {
        return readNum;
    }

    /**
     * Replaces the count outright; nothing here increments it, so a caller adds to the current
     * value itself and handles a null count before adding.
     */
    public void setReadNum(Integer readNum)
    {
        this.readNum = readNum;
    }

    public String getReadType()
    {
        return readType;
    }

    public void setReadType(String readType)
    {
        this.readType = readType;
    }

    /**
     * Builds a multi-line dump with ToStringBuilder, one field per line, where null values print
     * as <null>.
     */
    @Override
    public String toString() {
        // Lists every own field, with type placed before title, then the five audit fields from
        // BaseEntity; a field added to the class is left out here until an append is written for
        // it.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("literatureId", getLiteratureId())
            .append("literatureName", getLiteratureName())
            .append("volumeId", getVolumeId())
            .append("sourceId", getSourceId())
            .append("volumeCode", getVolumeCode())
            .append("volumeName", getVolumeName())
            .append("oneLevelCategory", getOneLevelCategory())
            .append("fileOrder", getFileOrder())
            .append("type", getType())
            .append("title", getTitle())
            .append("titleIndex", getTitleIndex())
            .append("oldTitle", getOldTitle())
            .append("filePath", getFilePath())
            .append("oneLiabilityPerson", getOneLiabilityPerson())
            .append("secondLiabilityPerson", getSecondLiabilityPerson())
            .append("keyword", getKeyword())
            .append("signatureDate", getSignatureDate())
            .append("chronologyDate", getChronologyDate())
            .append("recordType", getRecordType())
            .append("version", getVersion())
            .append("languageType", getLanguageType())
            .append("annexTitle", getAnnexTitle())
            .append("annexNum", getAnnexNum())
            .append("paperNum", getPaperNum())
            .append("beatNum", getBeatNum())
            .append("imageStartPage", getImageStartPage())
            .append("imageEndPage", getImageEndPage())
            .append("startFileName", getStartFileName())
            .append("endFileName", getEndFileName())
            .append("secrecyLevel", getSecrecyLevel())
            .append("content", getContent())
            .append("orderNum", getOrderNum())
            .append("isRelease", getIsRelease())
            .append("isHot", getIsHot())
            .append("readNum", getReadNum())
            .append("delFlag", getDelFlag())
            .append("parentId", getParentId())
            .append("parentName", getParentName())
            .append("chapterId", getChapterId())
            .append("readType", getReadType())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
