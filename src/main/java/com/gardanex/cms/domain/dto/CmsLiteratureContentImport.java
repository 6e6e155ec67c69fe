/*
 * Carries one record for a single part of a literature work: its codes, volume and order, titles,
 * people, dates, counts, page range, flags and full text, each held in a field reached through a
 * plain setter and getter with no checks or derived values. Six fields carry an @Excel column
 * name: the two codes, the volume order, the title and the start and end page file names. The
 * other fields have no column name and stay null until a setter fills them. toString reads every
 * field through its getter, together with the creator, updater, timestamps and remark inherited
 * from BaseEntity.
 */
package com.gardanex.cms.domain.dto;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null, and a
 * record must be filled field by field through the setters.
 */
public class CmsLiteratureContentImport extends BaseEntity
{
    /**
     * This only takes effect if the class is serialized through its parent hierarchy. In that
     * case, changing the number stops instances written under the old value from being read back.
     */
    private static final long serialVersionUID = 1L;

    /** id */
    private String id;

    /** 典籍id */
    private String literatureId;

    /** 典籍名称 */
    private String literatureName;

    /** 卷ID */
    private String volumeId;

    /** 书号（种） */
    @Excel(name = "书号（種）")
    private String sourceId;

    /** 书号（册） */
    @Excel(name = "书号（册）")
    private String volumeCode;

    /** 册序号 */
    @Excel(name = "册序号")
    private String fileOrder;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 起始页文件名 */
    @Excel(name = "起始页文件名")
    private String startFileName;

    /** 終止页文件名 */
    @Excel(name = "終止页文件名")
    private String endFileName;

    /** 卷名 */
    private String volumeName;

    /** 典籍分类 */
    private String oneLevelCategory;

    /** 篇序号 */
    private String titleIndex;

    /** 文稿类别 */
    private String type;

    /** 又题名 */
    private String oldTitle;

    /** 第一責任者 */
    private String oneLiabilityPerson;

    /** 次责任者 */
    private String secondLiabilityPerson;

    /** 主题词 */
    private String keyword;

    /** 署年 */
    private String signatureDate;

    /** 編纂年 */
    private String chronologyDate;

    /** 性质 */
    private String  recordType;

    /** 版本 */
    private String  version;

    /** 语言文字 */
    private String languageType;

    /** 附件 */
    private String annexTitle;

    /** 附件页数 */
    private Integer annexNum;

    /** 版面页数 */
    private Integer paperNum;

    /** 拍数 */
    private Integer beatNum;

    /** 影像起始页号 */
    private Integer imageStartPage;

    /** 影像终止页号 */
    private Integer imageEndPage;

    /** 密等 */
    private String secrecyLevel;

    /** 内容 */
    private String content;

    /** 显示排序 */
    private Integer orderNum;

    /** 是否发布(0否 1是） */
    private String isRelease;

    /** 是否热点(0否 1是） */
    private String isHot;

    /** 删除标志 */
    private String delFlag;

    /** parentId */
    private String parentId;

    /** parent Name  */
    private String parentName;

    /** 章id  */
    private String chapterId;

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
     * The annotation's column name is written with 種, where the field comment above uses 种. The
     * annotation's exact string is the one attached to this field.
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

    public void setOneLevelCategory(String oneLevelCategory) {
        this.oneLevelCategory = oneLevelCategory;
    }

    public String getOneLevelCategory() {
        return oneLevelCategory;
    }

    /**
     * The volume order is kept as text, so a String comparison puts "10" before "9". Convert it to
     * a number before using it for ordering.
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
     * This is also text, like fileOrder. Nothing here parses it or checks that it is numeric.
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

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getRecordType() {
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
     * The count fields are boxed Integer, so an unset value is null, and unboxing it into an int
     * throws NullPointerException. Test for null before doing arithmetic.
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
     * The value is stored as given, and nothing here compares it with imageEndPage. A range such
     * as start 12 and end 8 is therefore accepted, and any check belongs to the caller.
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

    /**
     * The annotation's column name uses 終 rather than 终, and this exact string is the one attached
     * to the field.
     */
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
     * The text is held as a single String with no length limit here, and toString prints it in
     * full.
     */
    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }

    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    /**
     * The flag is stored exactly as given. The setter accepts any text, including null, not only
     * "0" or "1", and the same holds for isHot.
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
     * There is no default here, so a new instance has a null delete flag until this setter is
     * called.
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

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * The fields are listed in a fixed order that differs from declaration order (for example,
     * volumeName follows volumeCode), then the five inherited BaseEntity values. MULTI_LINE_STYLE
     * puts each name=value pair on its own line, and null values print as <null>.
     */
    @Override
    public String toString() {
        // Each value is read through its getter rather than the field, so a subclass that
        // overrides a getter changes what is printed here.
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
