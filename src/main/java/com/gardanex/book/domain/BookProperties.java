/*
 * Holds the base information record of one document, mostly as strings. This covers bibliographic
 * data such as title, author, publisher, ISBN and classification codes, along with publishing and
 * display flags, view and favourite counters, and three ordering fields. It also holds per-record
 * totals of linked volumes, tables, people, organisations, events, places and works, plus an id
 * list and groundingType. Every accessor stores or returns its field directly with no validation
 * or conversion, so values such as total pages and publish year remain strings exactly as
 * supplied. Fields with @Excel declare spreadsheet column headers; the others exist only on the
 * object. toString dumps almost every field together with audit fields inherited from BaseEntity.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础信息对象 book_properties
 *
 */
public class BookProperties extends BaseEntity
{
    /**
     * Fixed version id for Java serialization through the base type; changing it makes previously
     * serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 主键id */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 数据源 */
    private String categoryType;

    /** 中图分类号 */
    @Excel(name = "中图分类号")
    private String classificationCode;

    /** 中图一级分类号 */
    private String primaryClassificationCode;

    /** 中图二级分类号 */
    private String secondaryClassificationCode;

    /** 书名 */
    @Excel(name = "书名")
    private String title;

    /** 书名中文拼音首字母 */
    @Excel(name = "书名中文拼音首字母")
    private String titleIndex;

    /** 其他题名 */
    @Excel(name = "其他题名")
    private String otherTitle;

    /** 图书类型 */
    @Excel(name = "图书类型")
    private String bookType;

    /** 作者 */
    @Excel(name = "作者")
    private String author;

    /** 出版社 */
    @Excel(name = "出版社")
    private String publisher;

    /** 出版日期 */
    @Excel(name = "出版日期")
    private String publishDate;

    /** 出版地 */
    @Excel(name = "出版地")
    private String publishPlace;

    /** 馆藏地 */
    @Excel(name = "館藏地")
    private String collectionPlace;

    /** 国际标准书号 */
    @Excel(name = "国际标准书号")
    private String isbn;

    /** 电子版路径 */
    private String filePath;

    /** 内容简介 */
    @Excel(name = "内容简介")
    private String description;

    /** 关键字 */
    @Excel(name = "关键字")
    private String topicWord;

    /** 语种类型 */
    @Excel(name = "语种类型")
    private String languageType;

    /** 采集类型 */
    private String readType;

    /** 总页数 */
    @Excel(name = "总页数")
    private String totalPages;

    /** 任务年份 */
    private String taskYear;

    /** 出版年份 */
    @Excel(name = "出版年份")
    private String publishYear;

    /** 是否置顶 */
    private String isTop;

    /** 是否发布 */
    private String isRelease;

    /** 是否热门 */
    private String isHot;

    /** 浏览次数 */
    private Long clickNum;

    /** 收藏次数 */
    private Long collectNum;

    /** 发布时间 */
    private String releaseDate;

    /** 排序字段 */
    private Integer orderNum;

    /** 默认排序字段 */
    private Integer defaultOrderNum;

    /** 数据提交单位 */
    private String dataSubmiCompany;

    /** 状态（0-正常 1-停用） */
    private String status;

    /** 删除标志 */
    private String delFlag;

    /** 版本类型 */
    private String editionType;

    /** 数据类型 */
    private String mediaType;

    /** 热点排序 */
    private Integer hotOrderNum;

    /**单位*/
    private String constructionUnits;
    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    /**
     * The nine total getters return boxed Integer fields that are declared further down the class,
     * which Java allows. Each reads null until set, not 0, so summing them, for example volumes
     * plus tables, needs a null check before unboxing.
     */
    public Integer getVolumeTotalNumber() {
        return volumeTotalNumber;
    }

    public Integer getTableTotalNumber() {
        return tableTotalNumber;
    }

    public Integer getKnowledgeTotalNumber() {
        return knowledgeTotalNumber;
    }

    public Integer getChapterTotalNumber() {
        return chapterTotalNumber;
    }

    public Integer getPersonalTotalNumber() {
        return personalTotalNumber;
    }

    public Integer getOrgTotalNumber() {
        return orgTotalNumber;
    }

    public Integer getEventTotalNumber() {
        return eventTotalNumber;
    }

    public Integer getGeographicalTotalNumber() {
        return geographicalTotalNumber;
    }

    public Integer getProductTotalNumber() {
        return productTotalNumber;
    }

    /**
     * The total setters accept any Integer, including negatives and null; nothing in this class
     * recomputes a total from linked records, so a total stays whatever was last set.
     */
    public void setVolumeTotalNumber(Integer volumeTotalNumber) {
        this.volumeTotalNumber = volumeTotalNumber;
    }

    public void setTableTotalNumber(Integer tableTotalNumber) {
        this.tableTotalNumber = tableTotalNumber;
    }

    public void setKnowledgeTotalNumber(Integer knowledgeTotalNumber) {
        this.knowledgeTotalNumber = knowledgeTotalNumber;
    }

    public void setChapterTotalNumber(Integer chapterTotalNumber) {
        this.chapterTotalNumber = chapterTotalNumber;
    }

    public void setPersonalTotalNumber(Integer personalTotalNumber) {
        this.personalTotalNumber = personalTotalNumber;
    }

    public void setOrgTotalNumber(Integer orgTotalNumber) {
        this.orgTotalNumber = orgTotalNumber;
    }

    public void setEventTotalNumber(Integer eventTotalNumber) {
        this.eventTotalNumber = eventTotalNumber;
    }

    public void setGeographicalTotalNumber(Integer geographicalTotalNumber) {
        this.geographicalTotalNumber = geographicalTotalNumber;
    }

    public void setProductTotalNumber(Integer productTotalNumber) {
        this.productTotalNumber = productTotalNumber;
    }

    /**卷册总数*/
    private Integer volumeTotalNumber;
    /**表记录总数*/
    private Integer tableTotalNumber;
    /**概述总数*/
    private Integer knowledgeTotalNumber;
    /**目录总数*/
    private Integer chapterTotalNumber;
    /**人物数*/
    private Integer personalTotalNumber;
    /**机构数量*/
    private Integer orgTotalNumber;
    /**本书事件数*/
    private Integer eventTotalNumber;
    /**地理名称数*/
    private Integer geographicalTotalNumber;
    /**作品数*/
    private Integer productTotalNumber;

    /**
     * Starts as an empty ArrayList, so getIds on a fresh object returns a usable list rather than
     * null. After setIds(null), getIds returns null.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * Boxed Integer with no default, so it reads null until set; like ids, it is not printed by
     * toString.
     */
    private Integer groundingType;

    /**
     * Returns the held list itself, not a copy, so elements a caller adds or removes change this
     * object's state.
     */
    public List<String> getIds() {
        return ids;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getIds.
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

    public void setRid(String rid)
    {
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
    /**
     * categoryType, readType, isTop, isRelease and isHot are plain strings with no code set
     * defined in this class, so any value is accepted.
     */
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
        this.classificationCode = classificationCode;
    }

    public String getClassificationCode()
    {
        return classificationCode;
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
     * titleIndex is stored separately, and setTitle does not touch it, so changing the title
     * leaves the old index in place unless this setter is also called.
     */
    public void setTitleIndex(String titleIndex)
    {
        this.titleIndex = titleIndex;
    }

    public String getTitleIndex()
    {
        return titleIndex;
    }
    public void setOtherTitle(String otherTitle)
    {
        this.otherTitle = otherTitle;
    }

    public String getOtherTitle()
    {
        return otherTitle;
    }
    public void setBookType(String bookType)
    {
        this.bookType = bookType;
    }

    public String getBookType()
    {
        return bookType;
    }
    public void setAuthor(String author)
    {
        this.author = author;
    }

    public String getAuthor()
    {
        return author;
    }
    public void setPublisher(String publisher)
    {
        this.publisher = publisher;
    }

    public String getPublisher()
    {
        return publisher;
    }
    /**
     * publishDate, publishYear and releaseDate are strings, so no date format is enforced.
     * Comparing them sorts by characters: "2020-9" sorts after "2020-10" because '9' is greater
     * than '1'.
     */
    public void setPublishDate(String publishDate)
    {
        this.publishDate = publishDate;
    }

    public String getPublishDate()
    {
        return publishDate;
    }
    public void setPublishPlace(String publishPlace)
    {
        this.publishPlace = publishPlace;
    }

    public String getPublishPlace()
    {
        return publishPlace;
    }
    public void setCollectionPlace(String collectionPlace)
    {
        this.collectionPlace = collectionPlace;
    }

    public String getCollectionPlace()
    {
        return collectionPlace;
    }
    /**
     * Stored as given without length or check-digit validation, so a hyphenated and an
     * unhyphenated form of the same number are different strings.
     */
    public void setIsbn(String isbn)
    {
        this.isbn = isbn;
    }

    public String getIsbn()
    {
        return isbn;
    }
    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public String getFilePath()
    {
        return filePath;
    }
    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getDescription()
    {
        return description;
    }
    public void setTopicWord(String topicWord)
    {
        this.topicWord = topicWord;
    }

    public String getTopicWord()
    {
        return topicWord;
    }
    public void setLanguageType(String languageType)
    {
        this.languageType = languageType;
    }

    public String getLanguageType()
    {
        return languageType;
    }
    public void setReadType(String readType)
    {
        this.readType = readType;
    }

    public String getReadType()
    {
        return readType;
    }
    /**
     * totalPages is a String, so "120" and non-numeric text are both accepted, and any arithmetic
     * use must parse it first and handle a parse failure.
     */
    public void setTotalPages(String totalPages)
    {
        this.totalPages = totalPages;
    }

    public String getTotalPages()
    {
        return totalPages;
    }
    public void setTaskYear(String taskYear)
    {
        this.taskYear = taskYear;
    }

    public String getTaskYear()
    {
        return taskYear;
    }
    public void setPublishYear(String publishYear)
    {
        this.publishYear = publishYear;
    }

    public String getPublishYear()
    {
        return publishYear;
    }
    public void setIsTop(String isTop)
    {
        this.isTop = isTop;
    }

    public String getIsTop()
    {
        return isTop;
    }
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
     * clickNum and collectNum are boxed Longs that start as null on a new object. Incrementing one
     * without seeding it, as in null plus 1, throws a NullPointerException on unboxing.
     */
    public void setClickNum(Long clickNum)
    {
        this.clickNum = clickNum;
    }

    public Long getClickNum()
    {
        return clickNum;
    }
    public void setCollectNum(Long collectNum)
    {
        this.collectNum = collectNum;
    }

    public Long getCollectNum()
    {
        return collectNum;
    }
    public String getReleaseDate()
    {
        return releaseDate;
    }
    public void setReleaseDate(String releaseDate)
    {
        this.releaseDate = releaseDate;
    }
    /**
     * orderNum, defaultOrderNum and hotOrderNum are three independent Integers; setting one never
     * changes the others, and each may be null.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }
    public Integer getDefaultOrderNum()
    {
        return defaultOrderNum;
    }
    public void setDefaultOrderNum(Integer defaultOrderNum)
    {
        this.defaultOrderNum = defaultOrderNum;
    }
    public void setDataSubmiCompany(String dataSubmiCompany)
    {
        this.dataSubmiCompany = dataSubmiCompany;
    }

    public String getDataSubmiCompany()
    {
        return dataSubmiCompany;
    }
    /**
     * Nothing here limits status to the values in its field comment; any string, including null,
     * is stored.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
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
     * editionType and mediaType are unannotated free strings; no mapping from codes to labels is
     * declared for them in this class.
     */
    public void setEditionType(String editionType)
    {
        this.editionType = editionType;
    }

    public String getEditionType()
    {
        return editionType;
    }
    public void setMediaType(String mediaType)
    {
        this.mediaType = mediaType;
    }

    public String getMediaType()
    {
        return mediaType;
    }
    public void setHotOrderNum(Integer hotOrderNum)
    {
        this.hotOrderNum = hotOrderNum;
    }

    public Integer getHotOrderNum()
    {
        return hotOrderNum;
    }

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

    private String content;
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        // Appends own fields up to delFlag, then the getters inherited from BaseEntity, then
        // editionType through content, and last constructionUnits and the nine totals. ids and
        // groundingType are never appended. MULTI_LINE_STYLE writes one name=value per line and
        // prints null fields as <null>.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("categoryType", getCategoryType())
            .append("classificationCode", getClassificationCode())
            .append("title", getTitle())
            .append("titleIndex", getTitleIndex())
            .append("otherTitle", getOtherTitle())
            .append("bookType", getBookType())
            .append("author", getAuthor())
            .append("publisher", getPublisher())
            .append("publishDate", getPublishDate())
            .append("publishPlace", getPublishPlace())
            .append("collectionPlace", getCollectionPlace())
            .append("isbn", getIsbn())
            .append("filePath", getFilePath())
            .append("description", getDescription())
            .append("topicWord", getTopicWord())
            .append("languageType", getLanguageType())
            .append("readType", getReadType())
            .append("totalPages", getTotalPages())
            .append("taskYear", getTaskYear())
            .append("publishYear", getPublishYear())
            .append("isTop", getIsTop())
            .append("isRelease", getIsRelease())
            .append("isHot", getIsHot())
            .append("clickNum", getClickNum())
            .append("collectNum", getCollectNum())
            .append("releaseDate", getReleaseDate())
            .append("orderNum", getOrderNum())
            .append("defaultOrderNum", getDefaultOrderNum())
            .append("dataSubmiCompany", getDataSubmiCompany())
            .append("status", getStatus())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("editionType", getEditionType())
            .append("mediaType", getMediaType())
            .append("hotOrderNum", getHotOrderNum())
            .append("primaryClassificationCode", getPrimaryClassificationCode())
            .append("secondaryClassificationCode", getSecondaryClassificationCode())
            .append("content", getContent())
                .append("constructionUnits",getConstructionUnits())
                .append("volumeTotalNumber",getVolumeTotalNumber())
                .append("tableTotalNumber",getTableTotalNumber())
                .append("knowledgeTotalNumber",getKnowledgeTotalNumber())
                .append("chapterTotalNumber",getChapterTotalNumber())
                .append("personalTotalNumber",getPersonalTotalNumber())
                .append("orgTotalNumber",getOrgTotalNumber())
                .append("eventTotalNumber",getEventTotalNumber())
                .append("geographicalTotalNumber",getGeographicalTotalNumber())
                .append("productTotalNumber",getProductTotalNumber())
            .toString();
    }
}
