/*
 * Holds one flat record of a book entry: identifying ids, structure type and parent link, page and
 * file ranges, classification codes, descriptive metadata such as contributors, titles and places,
 * counts of linked knowledge items, and display flags and counters. It has no logic beyond field
 * access; every instance field has a plain getter and setter, and toString joins the fields into
 * one line. Most fields carry an @Excel name tying them to a header text, but rid, delFlag,
 * hotOrderNum, keyWordSimple, keyWordTraditional and the two relation counts carry none. Several
 * numeric-looking values, such as extent, pageNumber and tableNumber, are Strings while other
 * counts are Integer, so callers parse them themselves.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * Inherits from BaseEntity the createBy, createTime, updateBy, updateTime and remark accessors
 * that BookVolume's toString reads; this class's own toString prints none of them.
 */
public class BookTemp extends BaseEntity
{
    /**
     * Used by Java serialization when instances are serialized; keeping it fixed at 1 means adding
     * a field does not by itself make older serialized records unreadable.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    //基础文献记录标识号
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    //卷册
    @Excel(name = "卷册")
    private String volume;

    //图书名称
    @Excel(name = "图书名称")
    private String sourceName;

    //记录标识号
    @Excel(name = "记录标识号")
    private String identifier;

    //结构类型
    @Excel(name = "结构类型")
    private String type;

    //标题
    @Excel(name = "标题")
    private String title;

    //书名中文拼音首字母
    @Excel(name = "书名中文拼音首字母")
    private String titleIndex;

    //起始页文件名
    @Excel(name = "起始页文件名")
    private String startFileName;

    //结束页文件名
    @Excel(name = "结束页文件名")
    private String endFileName;

    //对象文件路径
    @Excel(name = "对象文件路径")
    private String filePath;

    //页数
    @Excel(name = "页数")
    private String extent;

    //页码
    @Excel(name = "页码")
    private String pageNumber;

    //摘要
    @Excel(name = "摘要")
    private String bookAbstract;

    //图表数量
    @Excel(name = "图表数量")
    private String tableNumber;

    //知识点人物总数量
    @Excel(name = "知识点人物总数量")
    private Integer personalNumber;

    //知识点机构总数量
    @Excel(name = "知识点机构总数量")
    private Integer orgNumber;

    //知识点事件总数量
    @Excel(name = "知识点事件总数量")
    private Integer eventNumber;

    //知识点地理名称总数量
    @Excel(name = "知识点地理名称总数量")
    private Integer geographicalNumber;

    //知识点物产总数量
    @Excel(name = "知识点物产总数量")
    private Integer productNumber;

    //分类类型
    @Excel(name = "分类类型")
    private String categoryType;

    //分类号
    @Excel(name = "分类号")
    private String classificationCode;

    //分类名称
    @Excel(name = "分类名称")
    private String classificationName;

    //一级分类号
    @Excel(name = "一级分类号")
    private String primaryClassificationCode;

    //二级分类号
    @Excel(name = "二级分类号")
    private String secondaryClassificationCode;

    //层级等级
    @Excel(name = "分类号层级")
    private String classificationLevel;

    //父级分类号代码
    @Excel(name = "父级分类号代码")
    private String parentClassificationCode;

    //内容
    @Excel(name = "内容")
    private String content;

    //责任者
    @Excel(name = "责任者")
    private String contributorName;

    //责任方式
    @Excel(name = "责任方式")
    private String role;

    //创作时间
    @Excel(name = "创作时间")
    private String originDate;

    //创作地点
    @Excel(name = "创作地点")
    private String originPlace;

    //事件名称
    @Excel(name = "事件名称")
    private String eventName;

    //地理名称
    @Excel(name = "地理名称")
    private String geographicalName;

    //关键词
    @Excel(name = "关键词")
    private String keyword;

    //语种
    @Excel(name = "语种")
    private String languageType;

    //附注
    @Excel(name = "附注")
    private String note;

    //机构名称
    @Excel(name = "机构名称")
    private String organizationName;

    //其他题名
    @Excel(name = "其他题名")
    private String otherVariantTitle;

    //并列正题名
    @Excel(name = "并列正题名")
    private String parallelTitleProper;

    //人物名称
    @Excel(name = "人物名称")
    private String personalName;

    /** 父ID */
    @Excel(name = "父级ID")
    private String parentRid;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 格式化数字页码 */
    @Excel(name = "格式化数字页码")
    private Integer fmtPageNumber;

    /** 结构类型CODE */
    @Excel(name = "结构类型CODE")
    private String typeCode;

    /** 删除标志 */
    private String delFlag;

    //上架状态(0.上架, 1.下架)
    @Excel(name = "上架状态(0.上架, 1.下架)")
    private String isRelease;

    @Excel(name = "")
    private String chartIdentifier;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 内容纯文本 */
    @Excel(name = "内容纯文本")
    private String contentTxt;

    /**
     * Integer start page, unlike pageNumber, which is a String; an unset value stays null, and
     * unboxing it to int throws NullPointerException.
     */
    @Excel(name = "文件起始页数")
    private Integer startPageNum;

    /**
     * End-page counterpart of startPageNum; nothing here checks the pair, so start 12 and end 9
     * are both stored exactly as given.
     */
    @Excel(name = "文件结束页数")
    private Integer endPageNum;

    private String keyWordSimple;

    /**
     * Stored independently of keyWordSimple and keyword; setting one leaves the other two
     * unchanged.
     */
    private String keyWordTraditional;

    /** 是否置顶 */
	@Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /** 是否热门 */
	@Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /** 热门显示顺序 */
    private Integer hotOrderNum;

    /**
     * Free text under the header 建设单位; no format is enforced here.
     */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 解析顺序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /**
     * Integer here, while BookVolume keeps its collection count as Long, so copying a value
     * between the two needs an explicit conversion.
     */
    @Excel(name = "收藏量")
    private Integer collectNum;

    private Integer relationKnowledgeNumber;

    /**
     * Counterpart of relationKnowledgeNumber for tables, also absent from toString; it is separate
     * from tableNumber, which is a String with its own header.
     */
    private Integer relationTableNumber;

    /**
     * Returns null when never set; a caller adding it to other counts must check for null before
     * unboxing.
     */
    public Integer getRelationKnowledgeNumber() {
        return relationKnowledgeNumber;
    }

    public Integer getRelationTableNumber() {
        return relationTableNumber;
    }

    public void setRelationKnowledgeNumber(Integer relationKnowledgeNumber) {
        this.relationKnowledgeNumber = relationKnowledgeNumber;
    }

    public void setRelationTableNumber(Integer relationTableNumber) {
        this.relationTableNumber = relationTableNumber;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    /**
     * Shares its header text 基础文献记录标识号 with BookVolume.bookSourceId; the value is returned as set,
     * with no check that such a source exists.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    /**
     * Held apart from rid and sourceId; the three are stored independently and nothing here keeps
     * them consistent.
     */
    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Structure type as text; typeCode holds the code form, and setting either one leaves the
     * other unchanged.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stored as given; setTitle does not recompute it, so a caller changing title must also update
     * this index.
     */
    public String getTitleIndex() {
        return titleIndex;
    }

    public void setTitleIndex(String titleIndex) {
        this.titleIndex = titleIndex;
    }

    public String getStartFileName() {
        return startFileName;
    }

    public void setStartFileName(String startFileName) {
        this.startFileName = startFileName;
    }

    public String getEndFileName() {
        return endFileName;
    }

    public void setEndFileName(String endFileName) {
        this.endFileName = endFileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Page count as text; parse it before arithmetic, and Integer.parseInt throws
     * NumberFormatException if it holds anything other than digits.
     */
    public String getExtent() {
        return extent;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }

    /**
     * Returns the page number as stored text, e.g. '12' comes back as the string '12'; numeric
     * sorting should use fmtPageNumber, the Integer field described as the formatted numeric page
     * number.
     */
    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getBookAbstract() {
        return bookAbstract;
    }

    public void setBookAbstract(String bookAbstract) {
        this.bookAbstract = bookAbstract;
    }

    /**
     * A String, unlike the Integer knowledge counts below, so summing it with them needs a parse
     * first.
     */
    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    /**
     * May return null; for example int n = getPersonalNumber() throws NullPointerException on a
     * record whose count was never set.
     */
    public Integer getPersonalNumber() {
        return personalNumber;
    }

    public void setPersonalNumber(Integer personalNumber) {
        this.personalNumber = personalNumber;
    }

    public Integer getOrgNumber() {
        return orgNumber;
    }

    public void setOrgNumber(Integer orgNumber) {
        this.orgNumber = orgNumber;
    }

    public Integer getEventNumber() {
        return eventNumber;
    }

    public void setEventNumber(Integer eventNumber) {
        this.eventNumber = eventNumber;
    }

    public Integer getGeographicalNumber() {
        return geographicalNumber;
    }

    public void setGeographicalNumber(Integer geographicalNumber) {
        this.geographicalNumber = geographicalNumber;
    }

    public Integer getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getClassificationCode() {
        return classificationCode;
    }

    public void setClassificationCode(String classificationCode) {
        this.classificationCode = classificationCode;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getPrimaryClassificationCode() {
        return primaryClassificationCode;
    }

    /**
     * This field and secondaryClassificationCode have their own headers, 一级分类号 and 二级分类号,
     * apart from 分类号 used by classificationCode, so header matching can tell the three apart.
     */
    public void setPrimaryClassificationCode(String primaryClassificationCode) {
        this.primaryClassificationCode = primaryClassificationCode;
    }

    public String getSecondaryClassificationCode() {
        return secondaryClassificationCode;
    }

    public void setSecondaryClassificationCode(String secondaryClassificationCode) {
        this.secondaryClassificationCode = secondaryClassificationCode;
    }

    public String getClassificationLevel() {
        return classificationLevel;
    }

    public void setClassificationLevel(String classificationLevel) {
        this.classificationLevel = classificationLevel;
    }

    /**
     * Parent code as text; nothing here checks that it names an existing classification code.
     */
    public String getParentClassificationCode() {
        return parentClassificationCode;
    }

    public void setParentClassificationCode(String parentClassificationCode) {
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContributorName() {
        return contributorName;
    }

    public void setContributorName(String contributorName) {
        this.contributorName = contributorName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Creation time as free text; no date parsing happens here, so a value in any format is
     * accepted unchanged.
     */
    public String getOriginDate() {
        return originDate;
    }

    public void setOriginDate(String originDate) {
        this.originDate = originDate;
    }

    public String getOriginPlace() {
        return originPlace;
    }

    public void setOriginPlace(String originPlace) {
        this.originPlace = originPlace;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getGeographicalName() {
        return geographicalName;
    }

    public void setGeographicalName(String geographicalName) {
        this.geographicalName = geographicalName;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOtherVariantTitle() {
        return otherVariantTitle;
    }

    public void setOtherVariantTitle(String otherVariantTitle) {
        this.otherVariantTitle = otherVariantTitle;
    }

    public String getParallelTitleProper() {
        return parallelTitleProper;
    }

    public void setParallelTitleProper(String parallelTitleProper) {
        this.parallelTitleProper = parallelTitleProper;
    }

    public String getPersonalName() {
        return personalName;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    /**
     * Parent record ID as text; returns null for a record whose parent was never set.
     */
    public String getParentRid() {
        return parentRid;
    }

    public void setParentRid(String parentRid) {
        this.parentRid = parentRid;
    }

    /**
     * Display order as Integer; null when unset, so a comparator sorting by it must place nulls
     * explicitly.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Not derived from pageNumber here; after setPageNumber("12") this still returns null until it
     * is set separately.
     */
    public Integer getFmtPageNumber() {
        return fmtPageNumber;
    }

    public void setFmtPageNumber(Integer fmtPageNumber) {
        this.fmtPageNumber = fmtPageNumber;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Per its header, "0" means on shelf and "1" means off shelf, so a test for released records
     * compares with equals("0").
     */
    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getChartIdentifier() {
        return chartIdentifier;
    }

    public void setChartIdentifier(String chartIdentifier) {
        this.chartIdentifier = chartIdentifier;
    }

    /**
     * Integer counter that may be null; incrementing with getClickNum() + 1 throws
     * NullPointerException when it was never set.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * Plain-text form of content stored on its own; setContent does not refresh it, so the two
     * differ until a caller sets both.
     */
    public String getContentTxt() {
        return contentTxt;
    }

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }

    public Integer getStartPageNum() {
        return startPageNum;
    }

    public void setStartPageNum(Integer startPageNum) {
        this.startPageNum = startPageNum;
    }

    public Integer getEndPageNum() {
        return endPageNum;
    }

    public void setEndPageNum(Integer endPageNum) {
        this.endPageNum = endPageNum;
    }

    public String getKeyWordSimple() {
        return keyWordSimple;
    }

    public void setKeyWordSimple(String keyWordSimple) {
        this.keyWordSimple = keyWordSimple;
    }

    public String getKeyWordTraditional() {
        return keyWordTraditional;
    }

    public void setKeyWordTraditional(String keyWordTraditional) {
        this.keyWordTraditional = keyWordTraditional;
    }

    /**
     * Its readConverterExp maps only "0" and "1" to labels; any other string has no label in that
     * mapping.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    /**
     * Uses the same "0"/"1" coding as isTop.
     */
    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public Integer getHotOrderNum() {
        return hotOrderNum;
    }

    public void setHotOrderNum(Integer hotOrderNum) {
        this.hotOrderNum = hotOrderNum;
    }

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    /**
     * Labelled 解析顺序 and kept apart from orderNum; changing one does not change the other.
     */
    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Builds one string by concatenation; a null String field prints as 'null' in quotes, e.g.
     * title='null', which looks the same as the literal text null. Inherited BaseEntity fields and
     * the two relation counts are not printed, and content and contentTxt appear whole, so the
     * result can be very long.
     */
    @Override
    public String toString() {
        return "BookTemp{" +
                "rid='" + rid + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", volume='" + volume + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", titleIndex='" + titleIndex + '\'' +
                ", startFileName='" + startFileName + '\'' +
                ", endFileName='" + endFileName + '\'' +
                ", filePath='" + filePath + '\'' +
                ", extent='" + extent + '\'' +
                ", pageNumber='" + pageNumber + '\'' +
                ", bookAbstract='" + bookAbstract + '\'' +
                ", tableNumber='" + tableNumber + '\'' +
                ", personalNumber=" + personalNumber +
                ", orgNumber=" + orgNumber +
                ", eventNumber=" + eventNumber +
                ", geographicalNumber=" + geographicalNumber +
                ", productNumber=" + productNumber +
                ", categoryType='" + categoryType + '\'' +
                ", classificationCode='" + classificationCode + '\'' +
                ", classificationName='" + classificationName + '\'' +
                ", primaryClassificationCode='" + primaryClassificationCode + '\'' +
                ", secondaryClassificationCode='" + secondaryClassificationCode + '\'' +
                ", classificationLevel='" + classificationLevel + '\'' +
                ", parentClassificationCode='" + parentClassificationCode + '\'' +
                ", content='" + content + '\'' +
                ", contributorName='" + contributorName + '\'' +
                ", role='" + role + '\'' +
                ", originDate='" + originDate + '\'' +
                ", originPlace='" + originPlace + '\'' +
                ", eventName='" + eventName + '\'' +
                ", geographicalName='" + geographicalName + '\'' +
                ", keyword='" + keyword + '\'' +
                ", languageType='" + languageType + '\'' +
                ", note='" + note + '\'' +
                ", organizationName='" + organizationName + '\'' +
                ", otherVariantTitle='" + otherVariantTitle + '\'' +
                ", parallelTitleProper='" + parallelTitleProper + '\'' +
                ", personalName='" + personalName + '\'' +
                ", parentRid='" + parentRid + '\'' +
                ", orderNum=" + orderNum +
                ", fmtPageNumber=" + fmtPageNumber +
                ", typeCode='" + typeCode + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", isRelease='" + isRelease + '\'' +
                ", chartIdentifier='" + chartIdentifier + '\'' +
                ", clickNum=" + clickNum +
                ", contentTxt='" + contentTxt + '\'' +
                ", startPageNum=" + startPageNum +
                ", endPageNum=" + endPageNum +
                ", keyWordSimple='" + keyWordSimple + '\'' +
                ", keyWordTraditional='" + keyWordTraditional + '\'' +
                ", isTop='" + isTop + '\'' +
                ", isHot='" + isHot + '\'' +
                ", hotOrderNum=" + hotOrderNum +
                ", constructionUnits='" + constructionUnits + '\'' +
                ", defaultOrderNum=" + defaultOrderNum +
                ", collectNum=" + collectNum +
                '}';
    }
}
