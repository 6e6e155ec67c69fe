/*
 * Holds one newspaper knowledge record as a mutable bean. Each column is a private field with a
 * plain getter and setter that store and return the value as given, with no validation, so any
 * field may be null. Most fields carry the project's @Excel annotation, whose name gives the
 * spreadsheet column label. keyWordSimple, keyWordTraditional, ids, groundingType, rid and delFlag
 * carry none. Audit fields such as createBy and updateTime come from BaseEntity and appear here
 * only through toString, which dumps most fields in one multi-line string. Counts are Long, order
 * and click values are Integer, and most other values, including dates, flags and edition numbers,
 * are String.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸知识对象
 */
public class NewspaperTemp extends BaseEntity {
    /**
     * Read only by Java serialization. A fixed value lets data written earlier still deserialize
     * after compatible field changes, provided the class hierarchy is serializable.
     */
    private static final long serialVersionUID = 1L;
    private String keyWordSimple;
    private String keyWordTraditional;
    /**
     * Starts as an empty ArrayList, so getIds on a fresh object returns a list callers can add to
     * directly instead of null. setIds can still replace it with null.
     */
    private List<String> ids = new ArrayList<>();
    private Integer groundingType;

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
     * Returns the stored list itself, not a copy. Adding to or clearing the result changes this
     * object's ids directly.
     */
    public List<String> getIds() {
        return ids;
    }

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * through here. Passing null replaces the empty-list default set by the field initializer.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public Integer getGroundingType() {
        return groundingType;
    }

    public void setGroundingType(Integer groundingType) {
        this.groundingType = groundingType;
    }

    /** 记录标识号 */
    private String rid;


    public void setRid(String rid) {
        this.rid = rid;
    }


    public String getRid() {
        return rid;
    }

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * This is the field tied to the record-id Excel column. It is stored as given and is never
     * compared with or copied from rid.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }


    public String getIdentifier() {
        return identifier;
    }

    /** 结构类型 */
    @Excel(name = "结构类型")
    private String type;

    public void setType(String type) {
        this.type = type;
    }


    public String getType() {
        return type;
    }

    /** 引题 */
    @Excel(name = "引题")
    private String reference;

    public void setReference(String reference) {
        this.reference = reference;
    }


    public String getReference() {
        return reference;
    }

    /** 题名 */
    @Excel(name = "正题名")
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }


    public String getTitle() {
        return title;
    }

    /** 题名拼音首字母 */
    @Excel(name = "报纸中文拼音首字母")
    private String titleIndex;

    /**
     * Nothing here derives this index from title. A caller that changes title must update
     * titleIndex itself, or the two drift apart.
     */
    public void setTitleIndex(String titleIndex) {
        this.titleIndex = titleIndex;
    }


    public String getTitleIndex() {
        return titleIndex;
    }

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }


    public String getSourceId() {
        return sourceId;
    }

    /** 日期 */
    @Excel(name = "出版日期")
    private String issuedDate;

    /**
     * issuedDate, issuedYear, issuedMonth and issuedDay all use the same Excel column label. The
     * three part fields differ only by their readConverterExp value. No setter keeps the parts in
     * step with issuedDate, so setting one leaves the others unchanged.
     */
    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }


    public String getIssuedDate() {
        return issuedDate;
    }

    /** 年 */
    @Excel(name = "出版日期" ,readConverterExp = "年=")
    private String issuedYear;

    /**
     * Like the month and day parts, the year is a String, so nothing checks that it is numeric or
     * within a valid range.
     */
    public void setIssuedYear(String issuedYear) {
        this.issuedYear = issuedYear;
    }


    public String getIssuedYear() {
        return issuedYear;
    }

    /** 月 */
    @Excel(name = "出版日期" ,readConverterExp = "月=")
    private String issuedMonth;

    public void setIssuedMonth(String issuedMonth) {
        this.issuedMonth = issuedMonth;
    }


    public String getIssuedMonth() {
        return issuedMonth;
    }

    /** 日 */
    @Excel(name = "出版日期" ,readConverterExp = "日=")
    private String issuedDay;

    public void setIssuedDay(String issuedDay) {
        this.issuedDay = issuedDay;
    }


    public String getIssuedDay() {
        return issuedDay;
    }

    /** 起始页文件名 */
    @Excel(name = "起始页文件名")
    private String startFileName;

    /**
     * The start and end page file names are independent strings. Nothing checks that they form a
     * valid range or that they lie under filePath.
     */
    public void setStartFileName(String startFileName) {
        this.startFileName = startFileName;
    }


    public String getStartFileName() {
        return startFileName;
    }

    /** 结束页文件名 */
    @Excel(name = "结束页文件名")
    private String endFileName;

    public void setEndFileName(String endFileName) {
        this.endFileName = endFileName;
    }


    public String getEndFileName() {
        return endFileName;
    }

    /** 对象文件路径 */
    @Excel(name = "对象文件路径")
    private String filePath;

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }


    public String getFilePath() {
        return filePath;
    }

    /** 栏目名称 */
    @Excel(name = "栏目名称")
    private String newspaperColumn;

    public void setNewspaperColumn(String newspaperColumn) {
        this.newspaperColumn = newspaperColumn;
    }


    public String getNewspaperColumn() {
        return newspaperColumn;
    }

    /** 摘要 */
    @Excel(name = "摘要")
    private String newspaperAbstract;

    public void setNewspaperAbstract(String newspaperAbstract) {
        this.newspaperAbstract = newspaperAbstract;
    }


    public String getNewspaperAbstract() {
        return newspaperAbstract;
    }

    /** 版次 */
    @Excel(name = "版次")
    private String newspaperSpacenum;

    /**
     * The edition number is kept as a String. Two values compared as strings put "10" before "9",
     * so callers that need numeric order must parse first.
     */
    public void setNewspaperSpacenum(String newspaperSpacenum) {
        this.newspaperSpacenum = newspaperSpacenum;
    }


    public String getNewspaperSpacenum() {
        return newspaperSpacenum;
    }

    /** 版次名称 */
    @Excel(name = "版次名称")
    private String newspaperSpacenumName;

    public void setNewspaperSpacenumName(String newspaperSpacenumName) {
        this.newspaperSpacenumName = newspaperSpacenumName;
    }


    public String getNewspaperSpacenumName() {
        return newspaperSpacenumName;
    }

    /** 图表数量 */
    @Excel(name = "图表数量")
    private String tableNumber;

    /**
     * This count is held as a String, unlike the Long knowledge-point totals further down. It must
     * be parsed before any arithmetic, and it may hold non-numeric text.
     */
    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }


    public String getTableNumber() {
        return tableNumber;
    }

    /** 标题坐标区域 */
    @Excel(name = "标题坐标区域")
    private String titleCoordinate;

    /**
     * The coordinate region is kept as an opaque string. Its format is not parsed or checked here,
     * and the same is true of chapterCoordinate and innerCoordinate.
     */
    public void setTitleCoordinate(String titleCoordinate) {
        this.titleCoordinate = titleCoordinate;
    }


    public String getTitleCoordinate() {
        return titleCoordinate;
    }

    /** 版面文件名称 */
    @Excel(name = "版面文件名称")
    private String fileName;

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public String getFileName() {
        return fileName;
    }

    /** 报纸篇目坐标区域 */
    @Excel(name = "报纸篇目坐标区域")
    private String chapterCoordinate;

    public void setChapterCoordinate(String chapterCoordinate) {
        this.chapterCoordinate = chapterCoordinate;
    }


    public String getChapterCoordinate() {
        return chapterCoordinate;
    }

    /** 文件名称 */
    @Excel(name = "文件名称")
    private String chapterFileName;

    public void setChapterFileName(String chapterFileName) {
        this.chapterFileName = chapterFileName;
    }


    public String getChapterFileName() {
        return chapterFileName;
    }

    /** 内截坐标区域 */
    @Excel(name = "内截坐标区域")
    private String innerCoordinate;

    public void setInnerCoordinate(String innerCoordinate) {
        this.innerCoordinate = innerCoordinate;
    }


    public String getInnerCoordinate() {
        return innerCoordinate;
    }

    /** 报纸分类号 */
    @Excel(name = "报纸分类号")
    private String classificationCode;

    /**
     * classificationCode, primaryClassificationCode, secondaryClassificationCode and
     * parentClassificationCode are separate strings. The doc comments on the primary and secondary
     * fields repeat the generic label, but their Excel labels name the first and second level. No
     * setter derives one code from another or checks it against classificationLevel.
     */
    public void setClassificationCode(String classificationCode) {
        this.classificationCode = classificationCode;
    }


    public String getClassificationCode() {
        return classificationCode;
    }

    /** 报纸分类名称 */
    @Excel(name = "报纸分类名称")
    private String classificationName;

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }


    public String getClassificationName() {
        return classificationName;
    }

    /** 报纸分类号 */
    @Excel(name = "一级分类号")
    private String primaryClassificationCode;

    public void setPrimaryClassificationCode(String primaryClassificationCode) {
        this.primaryClassificationCode = primaryClassificationCode;
    }


    public String getPrimaryClassificationCode() {
        return primaryClassificationCode;
    }

    /** 报纸分类号 */
    @Excel(name = "二级分类号")
    private String secondaryClassificationCode;

    public void setSecondaryClassificationCode(String secondaryClassificationCode) {
        this.secondaryClassificationCode = secondaryClassificationCode;
    }


    public String getSecondaryClassificationCode() {
        return secondaryClassificationCode;
    }

    /** 分类号层级 */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    public void setClassificationLevel(String classificationLevel) {
        this.classificationLevel = classificationLevel;
    }


    public String getClassificationLevel() {
        return classificationLevel;
    }

    /** 父级分类号代码 */
    @Excel(name = "父级分类号代码")
    private String parentClassificationCode;

    public void setParentClassificationCode(String parentClassificationCode) {
        this.parentClassificationCode = parentClassificationCode;
    }


    public String getParentClassificationCode() {
        return parentClassificationCode;
    }

    /** 分类类型 */
    @Excel(name = "分类类型")
    private String categoryType;

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }


    public String getCategoryType() {
        return categoryType;
    }

    /** 内容 */
    @Excel(name = "内容")
    private String content;

    /**
     * content and contentTxt are set independently, and setContent does not refresh contentTxt. A
     * caller that edits one must update the other, or the plain-text copy goes stale.
     */
    public void setContent(String content) {
        this.content = content;
    }


    public String getContent() {
        return content;
    }

    /** 责任者 */
    @Excel(name = "责任者")
    private String contributorName;

    public void setContributorName(String contributorName) {
        this.contributorName = contributorName;
    }


    public String getContributorName() {
        return contributorName;
    }

    /** 责任方式 */
    @Excel(name = "责任方式")
    private String role;

    public void setRole(String role) {
        this.role = role;
    }


    public String getRole() {
        return role;
    }

    /** 责任者单位 */
    @Excel(name = "责任者单位")
    private String institution;

    public void setInstitution(String institution) {
        this.institution = institution;
    }


    public String getInstitution() {
        return institution;
    }

    /** 事件名称 */
    @Excel(name = "事件名称")
    private String eventName;

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }


    public String getEventName() {
        return eventName;
    }

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    public void setGeographicalName(String geographicalName) {
        this.geographicalName = geographicalName;
    }


    public String getGeographicalName() {
        return geographicalName;
    }

    /** 关键字 */
    @Excel(name = "报纸关键词")
    private String keyword;

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }


    public String getKeyword() {
        return keyword;
    }

    /** 语言类型 */
    @Excel(name = "语种")
    private String languageType;

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }


    public String getLanguageType() {
        return languageType;
    }

    /** 报纸附注 */
    @Excel(name = "报纸附注")
    private String note;

    public void setNote(String note) {
        this.note = note;
    }


    public String getNote() {
        return note;
    }

    /** 机构名称 */
    @Excel(name = "机构名称")
    private String organizationName;

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }


    public String getOrganizationName() {
        return organizationName;
    }

    /** 其他题名 */
    @Excel(name = "其他题名")
    private String otherVariantTitle;

    public void setOtherVariantTitle(String otherVariantTitle) {
        this.otherVariantTitle = otherVariantTitle;
    }


    public String getOtherVariantTitle() {
        return otherVariantTitle;
    }

    /** 并列正题名 */
    @Excel(name = "并列正题名")
    private String parallelTitleProper;

    public void setParallelTitleProper(String parallelTitleProper) {
        this.parallelTitleProper = parallelTitleProper;
    }


    public String getParallelTitleProper() {
        return parallelTitleProper;
    }

    /** 人物名称 */
    @Excel(name = "人物名称")
    private String personalName;

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }


    public String getPersonalName() {
        return personalName;
    }

    /** 知识点人物总数量 */
    @Excel(name = "知识点人物总数量")
    private Long personalNumber;

    /**
     * The knowledge-point totals for persons, organizations, events, geographical names and
     * products are boxed Long values that stay null until set. They are stored as given, not
     * counted from personalName, organizationName, eventName or geographicalName.
     */
    public void setPersonalNumber(Long personalNumber) {
        this.personalNumber = personalNumber;
    }


    public Long getPersonalNumber() {
        return personalNumber;
    }

    /** 知识点机构总数量 */
    @Excel(name = "知识点机构总数量")
    private Long orgNumber;

    public void setOrgNumber(Long orgNumber) {
        this.orgNumber = orgNumber;
    }


    public Long getOrgNumber() {
        return orgNumber;
    }

    /** 知识点事件总数量 */
    @Excel(name = "知识点事件总数量")
    private Long eventNumber;

    public void setEventNumber(Long eventNumber) {
        this.eventNumber = eventNumber;
    }


    public Long getEventNumber() {
        return eventNumber;
    }

    /** 知识点地理名称总数量 */
    @Excel(name = "知识点地理名称总数量")
    private Long geographicalNumber;

    public void setGeographicalNumber(Long geographicalNumber) {
        this.geographicalNumber = geographicalNumber;
    }


    public Long getGeographicalNumber() {
        return geographicalNumber;
    }

    /** 知识点物产总数量 */
    @Excel(name = "知识点物产总数量")
    private Long productNumber;

    public void setProductNumber(Long productNumber) {
        this.productNumber = productNumber;
    }


    public Long getProductNumber() {
        return productNumber;
    }

    /** 报纸名称 */
    @Excel(name = "报纸名称")
    private String newspaperTitle;

    public void setNewspaperTitle(String newspaperTitle) {
        this.newspaperTitle = newspaperTitle;
    }


    public String getNewspaperTitle() {
        return newspaperTitle;
    }

    /** 删除标记 */
    private String delFlag;

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }


    public String getDelFlag() {
        return delFlag;
    }

    /** 是否置顶(0=不置顶,1=置顶) */
    @Excel(name = "是否置顶(0=不置顶,1=置顶)")
    private String isTop;

    /**
     * The 0/1 meaning of this flag lives only in the column label and the doc comment. Unlike
     * isHot and isRelease, its annotation has no readConverterExp, and the setter accepts any
     * string.
     */
    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }


    public String getIsTop() {
        return isTop;
    }

    /** 状态 */
    @Excel(name = "状态", readConverterExp = "0=热门,1=非热门")
    private String isHot;

    /**
     * Per its readConverterExp, "0" marks the record as popular and "1" as not popular, so the
     * active state is "0", not "1". The setter accepts any string.
     */
    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }


    public String getIsHot() {
        return isHot;
    }

    /** 是否上架 */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /**
     * Per its readConverterExp, "0" means listed and "1" means taken down. This is the same
     * 0-means-active convention as isHot, and the reverse of isTop, where 1 means pinned.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }


    public String getIsRelease() {
        return isRelease;
    }

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     * orderNum, hotOrderNum and defaultOrderNum are three separate Integer orders, each null until
     * set. Changing one never moves a record in the other two orders.
     */
    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }


    public Integer getOrderNum() {
        return orderNum;
    }

    /** 推荐顺序 */
    @Excel(name = "推荐顺序")
    private Integer hotOrderNum;

    public void setHotOrderNum(Integer hotOrderNum) {
        this.hotOrderNum = hotOrderNum;
    }


    public Integer getHotOrderNum() {
        return hotOrderNum;
    }

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /**
     * Returns null, not zero, until a value is set. Code that increments the click count must
     * handle null first, and the same holds for collectNum.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /** 内容纯文本 */
    @Excel(name = "内容纯文本")
    private String contentTxt;

    public void setContentTxt(String contentTxt) {
        this.contentTxt = contentTxt;
    }


    public String getContentTxt() {
        return contentTxt;
    }

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    /** 解析顺序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /**
     * The parse order lives apart from orderNum. Reordering the display through setOrderNum leaves
     * the recorded parse order unchanged.
     */
    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Builds the dump by reading each value through its getter. Because of that, a subclass that
     * overrides a getter changes what is printed here.
     */
    @Override
    public String toString() {
        // Uses MULTI_LINE_STYLE, which puts each name=value pair on its own line. It adds
        // createBy, createTime, updateBy, updateTime and remark from BaseEntity, and leaves out
        // keyWordSimple, keyWordTraditional, ids and groundingType. content and contentTxt are
        // appended in full, so the string grows with the article text.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("identifier", getIdentifier())
            .append("type", getType())
            .append("reference", getReference())
            .append("title", getTitle())
            .append("titleIndex", getTitleIndex())
            .append("sourceId", getSourceId())
            .append("issuedDate", getIssuedDate())
            .append("issuedYear", getIssuedYear())
            .append("issuedMonth", getIssuedMonth())
            .append("issuedDay", getIssuedDay())
            .append("startFileName", getStartFileName())
            .append("endFileName", getEndFileName())
            .append("filePath", getFilePath())
            .append("newspaperColumn", getNewspaperColumn())
            .append("newspaperAbstract", getNewspaperAbstract())
            .append("newspaperSpacenum", getNewspaperSpacenum())
            .append("newspaperSpacenumName", getNewspaperSpacenumName())
            .append("tableNumber", getTableNumber())
            .append("titleCoordinate", getTitleCoordinate())
            .append("fileName", getFileName())
            .append("chapterCoordinate", getChapterCoordinate())
            .append("chapterFileName", getChapterFileName())
            .append("innerCoordinate", getInnerCoordinate())
            .append("classificationCode", getClassificationCode())
            .append("classificationName", getClassificationName())
            .append("primaryClassificationCode", getPrimaryClassificationCode())
            .append("secondaryClassificationCode", getSecondaryClassificationCode())
            .append("classificationLevel", getClassificationLevel())
            .append("parentClassificationCode", getParentClassificationCode())
            .append("categoryType", getCategoryType())
            .append("content", getContent())
            .append("contributorName", getContributorName())
            .append("role", getRole())
            .append("institution", getInstitution())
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
            .append("productNumber", getProductNumber())
            .append("newspaperTitle", getNewspaperTitle())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("isTop", getIsTop())
            .append("isHot", getIsHot())
            .append("isRelease", getIsRelease())
            .append("orderNum", getOrderNum())
            .append("hotOrderNum", getHotOrderNum())
            .append("clickNum", getClickNum())
            .append("contentTxt", getContentTxt())
            .append("constructionUnits", getConstructionUnits())
            .append("defaultOrderNum", getDefaultOrderNum())
            .append("collectNum", getCollectNum())
            .toString();
    }
}
