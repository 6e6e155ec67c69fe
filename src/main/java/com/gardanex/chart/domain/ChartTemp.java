/*
 * Holds one chart record as a mutable bean: private fields reached only through plain getters and
 * setters, none of which validate, convert or copy what they store. Audit fields come from
 * BaseEntity, whose createBy, createTime, updateBy, updateTime and remark getters are read back in
 * toString. Most fields carry @Excel with a header name, and sourceType, isTop, isRelease and
 * isHot also carry readConverterExp strings that pair stored codes with labels. Counts, page
 * numbers and orderings are boxed Integers, so each stays null until set, and no setter has to be
 * called before another.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 知识图表临时对象
 */
public class ChartTemp extends BaseEntity
{
    /**
     * Kept at 1L; if instances are serialized, changing this value stops earlier serialized forms
     * from being read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 唯一标识
     */
    private String rid;

    /**
     * 基础文献记录标识号
     */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /**
     * 参照指南
     */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /**
     * 来源名称
     */
    @Excel(name = "来源名称")
    private String sourceName;

    /**
     * 记录标识号
     */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * 记录标识号
     */
    private String identifier2;

    /**
     * 标题
     */
    @Excel(name = "标题")
    private String title;

    /**
     * 标题高亮显示
     */
    private String titleHighlight;

    /**
     * 图表中文拼音首字母
     */
    @Excel(name = "图表中文拼音首字母")
    private String titleIndex;

    /**
     * 起始页文件名
     */
    @Excel(name = "起始页文件名")
    private String startFileName;

    /**
     * 结束页文件名
     */
    @Excel(name = "结束页文件名")
    private String endFileName;

    /**
     * 文件起始页数
     */
    @Excel(name = "文件起始页数")
    private Integer startPageNum;

    /**
     * 文件结束页数
     */
    @Excel(name = "文件结束页数")
    private Integer endPageNum;

    /**
     * 对象文件路径
     */
    @Excel(name = "对象文件路径")
    private String filePath;

    /**
     * 图表类型
     */
    @Excel(name = "图表类型")
    private String type;

    /**
     * 图表页数
     */
    @Excel(name = "图表页数")
    private String fileNumber;

    /**
     * 分类类型
     */
    @Excel(name = "分类类型")
    private String categoryType;

    /**
     * 图表分类号
     */
    @Excel(name = "图表分类号")
    private String classificationCode;

    /**
     * 图表分类号名称
     */
    @Excel(name = "图表分类号名称")
    private String classificationName;

    /**
     * 图表分类号一级
     */
    @Excel(name = "一级分类号")
    private String primaryClassificationCode;

    /**
     * 图表分类号二级
     */
    @Excel(name = "二级分类号")
    private String secondaryClassificationCode;

    /**
     * 祖级分类号代码列表
     */
    @Excel(name = "祖级分类号代码列表")
    private String ancestorsClassificationCode;

    /**
     * 祖级分类号名称列表
     */
    @Excel(name = "祖级分类号名称列表")
    private String ancestorsClassificationName;

    /**
     * 父级分类号代码
     */
    @Excel(name = "父级分类号代码")
    private String parentClassificationCode;

    /**
     * 分类号层级
     */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    /**
     * 内容
     */
    @Excel(name = "内容")
    private String content;

    /**
     * 内容纯文本
     */
    @Excel(name = "内容纯文本")
    private String contentTxt;

    /**
     * 责任者
     */
    @Excel(name = "责任者")
    private String contributorName;

    /**
     * 责任方式
     */
    @Excel(name = "责任方式")
    private String contributorRole;

    /**
     * 创作时间
     */
    @Excel(name = "创作时间")
    private String originDate;

    /**
     * 创作地点
     */
    @Excel(name = "创作地点")
    private String originPlace;

    /**
     * 事件名称
     */
    @Excel(name = "事件名称")
    private String eventName;

    /**
     * 地理名称
     */
    @Excel(name = "地理名称")
    private String geographicalName;

    /**
     * 关键词
     */
    @Excel(name = "关键词")
    private String keyword;

    /**
     * 语种
     */
    @Excel(name = "语种")
    private String languageType;

    /**
     * 附注
     */
    @Excel(name = "附注")
    private String note;

    /**
     * 机构名称
     */
    @Excel(name = "机构名称")
    private String organizationName;

    /**
     * 其他题名
     */
    @Excel(name = "其他题名")
    private String otherVariantTitle;

    /**
     * 并列正题名
     */
    @Excel(name = "并列正题名")
    private String parallelTitleProper;

    /**
     * 人物名称
     */
    @Excel(name = "人物名称")
    private String personalName;

    /**
     * 知识点人物总数量
     */
    @Excel(name = "知识点人物总数量")
    private Integer personalNumber;

    /**
     * 知识点机构总数量
     */
    @Excel(name = "知识点机构总数量")
    private Integer orgNumber;

    /**
     * 知识点事件总数量
     */
    @Excel(name = "知识点事件总数量")
    private Integer eventNumber;

    /**
     * 知识点地理名称总数量
     */
    @Excel(name = "知识点地理名称总数量")
    private Integer geographicalNumber;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * 是否置顶
     */
    @Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /**
     * 是否上架
     */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /**
     * 是否热门
     */
    @Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /**
     * 显示顺序
     */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     *热门排序
     */
    @Excel(name = "热门排序")
    private Integer hotOrderNum;

    /**
     * Boxed click count that stays null, not zero, until set, so code that adds to it must treat
     * null before unboxing, or it throws a NullPointerException.
     */
    @Excel(name = "点击量")
    private Integer clickNum;

    private String volume;

    /**
     * Starts as an empty ArrayList rather than null, so a fresh object's getFilePathList can be
     * iterated at once; setFilePathList swaps the list out, and passing null there makes the
     * getter return null afterwards.
     */
    private List<String> filePathList = new ArrayList<>();

    /**
     * Free text for the construction unit, held as one string however many units it names;
     * toString prints it after clickNum.
     */
    @Excel(name = "建设单位")
    private String constructionUnits ;

    /**
     * Headed 解析顺序 and kept apart from orderNum (显示顺序) and hotOrderNum (热门排序), so three orderings
     * live side by side and setting one leaves the other two unchanged.
     */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /**
     * Collect count, boxed like clickNum, so it is null rather than 0 on a new object.
     */
    @Excel(name = "收藏量")
    private Integer collectNum;

    private Integer relationKnowledgeNumber;

    public Integer getRelationKnowledgeNumber() {
        return relationKnowledgeNumber;
    }

    public void setRelationKnowledgeNumber(Integer relationKnowledgeNumber) {
        this.relationKnowledgeNumber = relationKnowledgeNumber;
    }

    public Integer getClickNum() {
        return clickNum;
    }

    /**
     * Stores the value as given, with no check for negatives or null.
     */
    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public String getIdentifier2() {
        return identifier2;
    }

    /**
     * The four counts personalNumber, orgNumber, eventNumber and geographicalNumber are each set
     * on their own and never computed from personalName, organizationName, eventName or
     * geographicalName.
     */
    public Integer getPersonalNumber() {
        return personalNumber;
    }

    public Integer getOrgNumber() {
        return orgNumber;
    }

    public Integer getEventNumber() {
        return eventNumber;
    }

    public Integer getGeographicalNumber() {
        return geographicalNumber;
    }

    /**
     * Read apart from orderNum, so a record can carry one position in the hot list and another in
     * the ordinary display order.
     */
    public Integer getHotOrderNum() {
        return hotOrderNum;
    }

    public void setIdentifier2(String identifier2) {
        this.identifier2 = identifier2;
    }

    public void setPersonalNumber(Integer personalNumber) {
        this.personalNumber = personalNumber;
    }

    public void setOrgNumber(Integer orgNumber) {
        this.orgNumber = orgNumber;
    }

    public void setEventNumber(Integer eventNumber) {
        this.eventNumber = eventNumber;
    }

    public void setGeographicalNumber(Integer geographicalNumber) {
        this.geographicalNumber = geographicalNumber;
    }

    public void setHotOrderNum(Integer hotOrderNum) {
        this.hotOrderNum = hotOrderNum;
    }

    public void setRid(String rid)
    {
        // rid has no @Excel header, yet it is the first value toString prints.
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
    public void setSourceType(String sourceType)
    {
        // Stores the raw code string, for example "110"; the readConverterExp on the field pairs
        // 110 with 期刊, but this setter does no lookup, so any string, including one outside the
        // listed codes, is accepted.
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }
    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
    }
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public void setTitle(String title)
    {
        // Setting title does not touch titleHighlight or titleIndex; each of the three is stored
        // apart and must be set on its own.
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }
    public void setTitleIndex(String titleIndex)
    {
        // Held as given; nothing here derives it from title.
        this.titleIndex = titleIndex;
    }

    public String getTitleIndex()
    {
        return titleIndex;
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
    public void setStartPageNum(Integer startPageNum)
    {
        // Stored with no range check against endPageNum, so a chart on pages 12 to 14 needs
        // setStartPageNum(12) and setEndPageNum(14) called separately, and a start above the end
        // is kept as is.
        this.startPageNum = startPageNum;
    }

    public Integer getStartPageNum()
    {
        return startPageNum;
    }
    public void setEndPageNum(Integer endPageNum)
    {
        this.endPageNum = endPageNum;
    }

    public Integer getEndPageNum()
    {
        return endPageNum;
    }
    public void setFilePath(String filePath)
    {
        // A single path string, independent of filePathList; setting one leaves the other
        // unchanged.
        this.filePath = filePath;
    }

    public String getFilePath()
    {
        return filePath;
    }
    public void setType(String type)
    {
        this.type = type;
    }

    public String getType()
    {
        return type;
    }
    public void setFileNumber(String fileNumber)
    {
        // fileNumber is a String even though its header reads 图表页数, so comparing it with the
        // Integer startPageNum or endPageNum needs parsing first.
        this.fileNumber = fileNumber;
    }

    public String getFileNumber()
    {
        return fileNumber;
    }
    public void setCategoryType(String categoryType)
    {
        this.categoryType = categoryType;
    }

    public String getCategoryType()
    {
        return categoryType;
    }
    public void setClassificationCode(String classificationCode)
    {
        // Holds the full code under header 图表分类号; the first-level and second-level codes sit in
        // their own fields and are not split out of this one.
        this.classificationCode = classificationCode;
    }

    public String getClassificationCode()
    {
        return classificationCode;
    }
    public void setClassificationName(String classificationName)
    {
        this.classificationName = classificationName;
    }

    public String getClassificationName()
    {
        return classificationName;
    }
    /**
     * The first-level and second-level codes have their own headers, 一级分类号 and 二级分类号,
     * apart from 图表分类号 used by classificationCode, so an exported sheet tells the three apart.
     */
    public void setPrimaryClassificationCode(String primaryClassificationCode)
    {
        this.primaryClassificationCode = primaryClassificationCode;
    }

    public String getPrimaryClassificationCode()
    {
        return primaryClassificationCode;
    }
    public void setSecondaryClassificationCode(String secondaryClassificationCode)
    {
        this.secondaryClassificationCode = secondaryClassificationCode;
    }

    public String getSecondaryClassificationCode()
    {
        return secondaryClassificationCode;
    }
    public void setAncestorsClassificationCode(String ancestorsClassificationCode)
    {
        // Ancestor codes and ancestor names are two separate strings; nothing here keeps them in
        // step, so a caller that changes one list has to set the other to match.
        this.ancestorsClassificationCode = ancestorsClassificationCode;
    }

    public String getAncestorsClassificationCode()
    {
        return ancestorsClassificationCode;
    }
    public void setAncestorsClassificationName(String ancestorsClassificationName)
    {
        this.ancestorsClassificationName = ancestorsClassificationName;
    }

    public String getAncestorsClassificationName()
    {
        return ancestorsClassificationName;
    }
    public void setParentClassificationCode(String parentClassificationCode)
    {
        // Parent code and level are stored independently of the ancestor lists and are not checked
        // against them.
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getParentClassificationCode()
    {
        return parentClassificationCode;
    }
    public void setClassificationLevel(String classificationLevel)
    {
        // The level is a String, not a number, so ordering levels as text would put "10" before
        // "2".
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationLevel()
    {
        return classificationLevel;
    }
    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }
    public void setContentTxt(String contentTxt)
    {
        // contentTxt is stored apart from content and never derived from it, so changing content
        // leaves the plain-text copy as it was.
        this.contentTxt = contentTxt;
    }

    public String getContentTxt()
    {
        return contentTxt;
    }
    public void setContributorName(String contributorName)
    {
        // Name and role are paired only by the caller; setting one does not clear or check the
        // other.
        this.contributorName = contributorName;
    }

    public String getContributorName()
    {
        return contributorName;
    }
    public void setContributorRole(String contributorRole)
    {
        this.contributorRole = contributorRole;
    }

    public String getContributorRole()
    {
        return contributorRole;
    }
    public void setOriginDate(String originDate)
    {
        // originDate is kept as free text, not parsed into a date type, so any format is accepted.
        this.originDate = originDate;
    }

    public String getOriginDate()
    {
        return originDate;
    }
    public void setOriginPlace(String originPlace)
    {
        this.originPlace = originPlace;
    }

    public String getOriginPlace()
    {
        return originPlace;
    }
    public void setEventName(String eventName)
    {
        this.eventName = eventName;
    }

    public String getEventName()
    {
        return eventName;
    }
    public void setGeographicalName(String geographicalName)
    {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName()
    {
        return geographicalName;
    }
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public String getKeyword()
    {
        return keyword;
    }
    public void setLanguageType(String languageType)
    {
        this.languageType = languageType;
    }

    public String getLanguageType()
    {
        return languageType;
    }
    public void setNote(String note)
    {
        this.note = note;
    }

    public String getNote()
    {
        return note;
    }
    public void setOrganizationName(String organizationName)
    {
        this.organizationName = organizationName;
    }

    public String getOrganizationName()
    {
        return organizationName;
    }
    public void setOtherVariantTitle(String otherVariantTitle)
    {
        this.otherVariantTitle = otherVariantTitle;
    }

    public String getOtherVariantTitle()
    {
        return otherVariantTitle;
    }
    public void setParallelTitleProper(String parallelTitleProper)
    {
        this.parallelTitleProper = parallelTitleProper;
    }

    public String getParallelTitleProper()
    {
        return parallelTitleProper;
    }
    public void setPersonalName(String personalName)
    {
        this.personalName = personalName;
    }

    public String getPersonalName()
    {
        return personalName;
    }
    public void setDelFlag(String delFlag)
    {
        // delFlag has no @Excel header, unlike isTop, isRelease and isHot, yet toString still
        // prints it.
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }
    public void setIsTop(String isTop)
    {
        // Per the field's readConverterExp, "1" pairs with 置顶 and "0" with 不置顶; the setter accepts
        // any other string unchanged.
        this.isTop = isTop;
    }

    public String getIsTop()
    {
        return isTop;
    }
    public void setIsRelease(String isRelease)
    {
        // Polarity differs from isTop and isHot: the readConverterExp pairs "0" with 上架 and "1"
        // with 下架, so "1" here marks the opposite state from "1" in those two fields.
        this.isRelease = isRelease;
    }

    public String getIsRelease()
    {
        return isRelease;
    }
    public void setIsHot(String isHot)
    {
        // Per the readConverterExp, "1" pairs with 热门 and "0" with 非热门, matching isTop rather than
        // isRelease.
        this.isHot = isHot;
    }

    public String getIsHot()
    {
        return isHot;
    }
    public void setOrderNum(Integer orderNum)
    {
        // Display order, boxed so it can be null; it is independent of hotOrderNum and
        // defaultOrderNum.
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    public String getTitleHighlight() {
        // Carries no @Excel header and is not printed by toString.
        return titleHighlight;
    }

    public void setTitleHighlight(String titleHighlight) {
        this.titleHighlight = titleHighlight;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public List<String> getFilePathList() {
        // Returns the field itself, so adding to the returned list changes this object's list.
        return filePathList;
    }

    public void setFilePathList(List<String> filePathList) {
        // Keeps the passed reference, so later changes the caller makes to that list show through
        // this object.
        this.filePathList = filePathList;
    }

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        // Setting it does not change orderNum or hotOrderNum.
        this.defaultOrderNum = defaultOrderNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    @Override
    public String toString() {
        // Builds a multi-line dump with ToStringBuilder, one name=value per line in the order
        // appended, with null values printed as <null>; identifier2, titleHighlight, volume,
        // filePathList and relationKnowledgeNumber are left out, the BaseEntity audit fields sit
        // between hotOrderNum and clickNum, and content and contentTxt are printed whole, so the
        // output can run long.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("title", getTitle())
                .append("titleIndex", getTitleIndex())
                .append("startFileName", getStartFileName())
                .append("endFileName", getEndFileName())
                .append("startPageNum", getStartPageNum())
                .append("endPageNum", getEndPageNum())
                .append("filePath", getFilePath())
                .append("type", getType())
                .append("fileNumber", getFileNumber())
                .append("categoryType", getCategoryType())
                .append("classificationCode", getClassificationCode())
                .append("classificationName", getClassificationName())
                .append("primaryClassificationCode", getPrimaryClassificationCode())
                .append("secondaryClassificationCode", getSecondaryClassificationCode())
                .append("ancestorsClassificationCode", getAncestorsClassificationCode())
                .append("ancestorsClassificationName", getAncestorsClassificationName())
                .append("parentClassificationCode", getParentClassificationCode())
                .append("classificationLevel", getClassificationLevel())
                .append("content", getContent())
                .append("contentTxt", getContentTxt())
                .append("contributorName", getContributorName())
                .append("contributorRole", getContributorRole())
                .append("originDate", getOriginDate())
                .append("originPlace", getOriginPlace())
                .append("eventName", getEventName())
                .append("geographicalName", getGeographicalName())
                .append("keyword", getKeyword())
                .append("languageType", getLanguageType())
                .append("note", getNote())
                .append("organizationName", getOrganizationName())
                .append("otherVariantTitle", getOtherVariantTitle())
                .append("parallelTitleProper", getParallelTitleProper())
                .append("personalName", getPersonalName())
                .append("personalNumber", getPersonalNumber())
                .append("orgNumber", getOrgNumber())
                .append("eventNumber", getEventNumber())
                .append("geographicalNumber", getGeographicalNumber())
                .append("delFlag", getDelFlag())
                .append("isTop", getIsTop())
                .append("isRelease", getIsRelease())
                .append("isHot", getIsHot())
                .append("orderNum", getOrderNum())
                .append("hotOrderNum", getHotOrderNum())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .append("clickNum", getClickNum())
                .append("constructionUnits", getConstructionUnits())
                .append("defaultOrderNum", getDefaultOrderNum())
                .append("collectNum",getCollectNum())
                .toString();
    }
}
