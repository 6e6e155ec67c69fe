/*
 * Holds one file-level archive record as a flat bean of strings, boxed integers and one creation
 * date. Fields marked with the project's @Excel annotation carry a spreadsheet column name. Ids,
 * names of linked records, content, ordering and the publish and delete flags carry no such name.
 * Each setter stores its argument unchanged and each getter returns it, with no validation,
 * defaulting or cross-field checks. Creation time, creator and remark live in fields declared here
 * and are exposed through overrides of BaseEntity accessors, and toString prints every field plus
 * updateBy and updateTime inherited from BaseEntity.
 */
package com.gardanex.cms.domain.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.Date;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Extends BaseEntity, so the inherited accessors overridden below answer from this class's fields
 * whenever the object is handled through a BaseEntity reference.
 */
public class CmsArchivesContentImport extends BaseEntity{
    /**
     * Pinned to 1L so Java serialization uses this fixed id instead of computing one from the
     * class shape; adding or removing fields does not change it unless this value is edited.
     */
    private static final long serialVersionUID = 1L;
    /** 文件ID */
    private String id;
    /** 全宗表id */
    private String literatureId;
    /** 全宗名称 */
    private String literatureName;
    /** 档案表id */
    private String volumeId;
    /** 案卷唯一标识符 */
    @Excel(name = "案卷唯一标识符")
    private String sourceId;
    /** 卷册标识符 */
    @Excel(name = "卷册标识符")
    private String volumeCode;
    /** 文件序号 */
    @Excel(name = "文件序号")
    private String fileOrder;
    /** 案卷名称 */
    private String volumeName;
    /** 案卷内一级类目 */
    @Excel(name = "案卷内一级类目")
    private String oneLevelCategory;
    /** 原文种文件题名 */
    @Excel(name = "原文种文件题名")
    private String title;
    /** 文件索引 */
    private String titleIndex;
    /** 文件类型 */
    private String type;
    /** 中文文件题名 */
    private String oldTitle;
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
    /** 起始文件名 */
    private String startFileName;
    /** 结束文件名 */
    private String endFileName;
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

    @Override
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Writes this class's own createTime, so it must be the setter used for the getter above to
     * see the value.
     */
    @Override
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Overrides the BaseEntity getter to read the createBy field declared here, which carries the
     * 录入员 column name.
     */
    @Override
    public String getCreateBy() {
        return createBy;
    }

    /**
     * Stores into this class's createBy field, the one getCreateBy above returns.
     */
    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Overrides the BaseEntity getter to read this class's remark field, the one annotated with
     * the 备注 column name.
     */
    @Override
    public String getRemark() {
        return remark;
    }

    /**
     * Writes the same remark field that getRemark returns.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /** 文件内容 */
    private String content;
    /** 排序 */
    private Integer orderNum;
    /** 是否发布(0是未发布，1是已发布) */
    private String isRelease;
    /** 是否置顶 */
    private String isHot;
    /** 删除状态(0存在，1删除) */
    private String delFlag;


    /** 父文件id */
    private String parentId;
    private String parentName;

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /** 章节id */
    private String chapterId;

    /**
     * The id is a plain String with no generation or format check here; null stays null until a
     * caller sets it.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }
    /**
     * literatureId and literatureName are separate fields and nothing here keeps them consistent
     * with each other.
     */
    public void setLiteratureId(String literatureId)
    {
        this.literatureId = literatureId;
    }

    public String getLiteratureId()
    {
        return literatureId;
    }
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
    /**
     * sourceId carries the 案卷唯一标识符 column name, the same label CmsArchivesImport uses for its
     * sourceId.
     */
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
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
     * fileOrder is text, so sorting on it compares characters: "10" sorts before "9" unless a
     * caller pads or converts the value.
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
     * Kept as a String rather than a Date, so whatever text is supplied is stored without parsing
     * or format checks; the same holds for chronologyDate below.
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
     * annexNum and the other counts are boxed Integers. A missing value stays null rather than 0,
     * and unboxing it into an int throws NullPointerException.
     */
    public void setAnnexNum(Integer annexNum)
    {
        this.annexNum = annexNum;
    }

    public Integer getAnnexNum()
    {
        return annexNum;
    }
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
     * imageStartPage and imageEndPage are stored independently. A start of 12 with an end of 5 is
     * accepted as given, so callers that compute a page span must check the order themselves.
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
    /**
     * Backs the column labelled 密级; the value is free text with no set of allowed levels enforced
     * here.
     */
    public void setSecrecyLevel(String secrecyLevel)
    {
        this.secrecyLevel = secrecyLevel;
    }

    public String getSecrecyLevel()
    {
        return secrecyLevel;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }
    /**
     * orderNum is a boxed Integer, so an unset order is null and must be handled before numeric
     * comparison.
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
     * isRelease is a String, so checks must compare against the text "0" or "1"; a null value
     * matches neither.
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
     * delFlag is also text, with "0" and "1" as the states its field comment documents; no other
     * value is rejected here.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Builds a multi-line dump with ToStringBuilder in MULTI_LINE_STYLE, one name=value line per
     * field. Null fields print as <null>, so a record with only id "A1" set shows id=A1 followed
     * by literatureId=<null> and so on.
     */
    @Override
    public String toString() {
        // Goes through the getters, so the overridden createTime, createBy and remark come from
        // this class. updateBy and updateTime come from BaseEntity because no override exists
        // here.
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
                .append("delFlag", getDelFlag())
                .append("parentId", getParentId())
                .append("parentName", getParentName())
                .append("chapterId", getChapterId())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
