/*
 * Holds one literature record as a mutable bean. Its fields cover catalogue text, three
 * classification codes, display and review flags, click and collect counters, several ordering
 * numbers, nine per-type totals, a list of ids and an Integer type code. Each getter returns its
 * field as stored, and each setter overwrites it with no check, trimming, conversion or default,
 * so any field may be null except that ids starts as an empty list. The audit fields inherited
 * from BaseEntity are read here only by toString. Some fields carry an @Excel column label and
 * others carry none, and no call order is required between any of the methods.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 文献记载对象
 */
public class LiteratureProperties extends BaseEntity {
    /**
     * Pins the Java serialization version of this class. If instances are serialized, leaving it
     * out would make the JVM compute an id from the class shape, so adding or removing one of the
     * many fields below would make earlier serialized copies unreadable. Keep it fixed unless old
     * serialized data should be rejected on purpose.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String rid;

    /**
     * 门类类型
     */
    private String categoryType;

    /**
     * 基础文献记录标识号
     */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /**
     * 文献类型
     */
    private String literatureType;

    /**
     * 中图分类号
     */
    @Excel(name = "中图分类号")
    private String classificationCode;

    /**
     * 一级分类号
     */
    private String primaryClassificationCode;

    /**
     * 二级分类号
     */
    @Excel(name = "二级分类号")
    private String secondaryClassificationCode;

    /**
     * 古籍名称
     */
    @Excel(name = "古籍名称")
    private String title;

    /**
     * 古籍名称中文拼音首字母
     */
    @Excel(name = "古籍名称中文拼音首字母")
    private String titleIndex;

    /**
     * 著者
     */
    @Excel(name = "著者")
    private String author;

    /**
     * 出版社
     */
    @Excel(name = "出版社")
    private String publisher;

    /**
     * 出版日期
     */
    @Excel(name = "出版日期")
    private String publishDate;

    /**
     * 出版地
     */
    @Excel(name = "出版地")
    private String publishPlace;

    /**
     * 古籍封面
     */
    @Excel(name = "古籍封面")
    private String filePath;

    /**
     * 描述
     */
    @Excel(name = "描述")
    private String description;

    /**
     * 任务年度
     */
    private String taskYear;

    /**
     * 提交单位
     */
    private String dataSubmiCompany;

    /**
     * 馆藏地
     */
    @Excel(name = "館藏地")
    private String collectionPlace;

    /**
     * isbn
     */
    @Excel(name = "国际标准书号")
    private String isbn;

    /**
     * 主题词
     */
    @Excel(name = "关键字")
    private String topicWord;

    /**
     * 语种类型
     */
    @Excel(name = "语种类型")
    private String languageType;

    /**
     * 是否推荐
     */
    private String isTop;

    /**
     * 是否发布
     */
    private String isRelease;

    /**
     * 点击数
     */
    private Integer clickNum;

    /**
     * 收藏数
     */
    private Integer collectNum;

    /**
     * 发布时间
     */
    private String releaseDate;

    /**
     * 排序
     */
    private Integer orderNum;

    /**
     * 并列题名
     */
    @Excel(name = "并列题名")
    private String parallelTitle;

    /**
     * 版心题名
     */
    @Excel(name = "版心题名")
    private String heartTitle;

    /**
     * 内封题名
     */
    @Excel(name = "内封题名")
    private String innerTitle;

    /**
     * 书衣题名
     */
    @Excel(name = "书衣题名")
    private String coverTitle;

    /**
     * 书根题名
     */
    @Excel(name = "书根题名")
    private String rootTitle;

    /**
     * 卷端题名
     */
    @Excel(name = "卷端题名")
    private String captionTitle;

    /**
     * 其他题名
     */
    @Excel(name = "其他题名")
    private String otherTitle;

    /**
     * 其他著者
     */
    @Excel(name = "其他著者")
    private String otherAuthor;

    /**
     * 印刷日期
     */
    @Excel(name = "印刷日期")
    private String printDate;

    /**
     * 印刷者
     */
    @Excel(name = "印刷者")
    private String printer;

    /**
     * 印刷地
     */
    @Excel(name = "印刷地")
    private String printPlace;

    /**
     * 版本类型
     */
    @Excel(name = "版本类型")
    private String editionType;

    /**
     * 版印说明
     */
    @Excel(name = "版印说明")
    private String editionStatement;

    /**
     * 装订方式
     */
    @Excel(name = "装订方式")
    private String binding;

    /**
     * 数量
     */
    @Excel(name = "数量")
    private String quantity;

    /**
     * 图表
     */
    @Excel(name = "图表")
    private String chart;

    /**
     * 尺寸
     */
    @Excel(name = "尺寸")
    private String dimension;

    /**
     * 行款版式
     */
    @Excel(name = "行款版式")
    private String paragraphFormat;

    /**
     * 相关文献附注
     */
    @Excel(name = "相关文献附注")
    private String relationDescription;

    /**
     * 缺字附注
     */
    @Excel(name = "缺字附注")
    private String missingCharacters;

    /**
     * 责任者附注
     */
    @Excel(name = "责任者附注")
    private String authorDescription;

    /**
     * 丛编附注
     */
    @Excel(name = "丛编附注")
    private String seriesDescription;

    /**
     * 附录
     */
    @Excel(name = "附录")
    private String appendix;

    /**
     * 摘要
     */
    @Excel(name = "摘要")
    private String literatureAbstract;

    /**
     * 题跋印记
     */
    @Excel(name = "题跋印记")
    private String inscriptionSeal;

    /**
     * 文物级别
     */
    @Excel(name = "文物级别")
    private String relicsLevel;

    /**
     * 破损级别
     */
    @Excel(name = "破损级别")
    private String damageLevel;

    /**
     * 典藏号
     */
    @Excel(name = "典藏号")
    private String callNumber;

    /**
     * 其他编号
     */
    @Excel(name = "其他编号")
    private String otherCallNumber;

    /**
     * 合刻书名
     */
    @Excel(name = "合刻书名")
    private String engraveTitle;

    /**
     * 合抄书名
     */
    @Excel(name = "合抄书名")
    private String transcribeTitle;

    /**
     * 合装书名
     */
    @Excel(name = "合装书名")
    private String boundTitle;

    /**
     * 合印书名
     */
    @Excel(name = "合印书名")
    private String printTitle;

    /**
     * 时空范围
     */
    @Excel(name = "时空范围")
    private String coverage;

    /**
     * 是否热点
     */
    private String isHot;

    /**
     * 审核状态
     */
    private String status;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * 热点排序
     */
    private Integer hotOrderNum;

    /**
     * 阅读方式
     */
    private String readType;

    /**
     * 总页数
     */
    @Excel(name = "总页数")
    private String totalPages;

    /**
     *默认排序
     */
    private Integer defaultOrderNum;

    /**
     * 建设单位
     */
    private String constructionUnits;

    private Integer volumeTotalNumber;
    private Integer tableTotalNumber;
    private Integer knowledgeTotalNumber;
    private Integer chapterTotalNumber;
    private Integer personalTotalNumber;
    private Integer orgTotalNumber;
    private Integer eventTotalNumber;
    private Integer geographicalTotalNumber;
    private Integer productTotalNumber;

    /**
     * Starts as an empty ArrayList, so a freshly built object returns a usable list from getIds
     * without a null check. That default lasts only until setIds replaces the list, because the
     * setter keeps whatever reference it is given, including null.
     */
    private List<String> ids = new ArrayList<>();

    /**
     * A boxed Integer with no label, so it can be null. It is one of only two instance fields,
     * with ids, that toString leaves out, and its value is therefore never visible in logged
     * output.
     */
    private Integer groundingType;

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    /**
     * These getters return the boxed value as stored. A caller that assigns one to an int or adds
     * it to a number unboxes it, and an unset total then throws NullPointerException. For example,
     * int v = getVolumeTotalNumber() fails on a new object, while Integer v =
     * getVolumeTotalNumber() simply holds null.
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
     * The setters store any Integer, including null and negative numbers, with no range check.
     * Setting one total leaves the other eight unchanged, so the class has no rule that ties them
     * to each other or to any count elsewhere.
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

    /**
     * Returns the list held by this object, not a copy. A caller that adds or removes entries
     * changes this object's ids directly. After setIds(null), this getter returns null.
     */
    public List<String> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list reference as is. Later changes made through that reference show up
     * here, and passing null replaces the empty-list default, so readers can no longer skip the
     * null check.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    /**
     * May return null, both before any set and after setGroundingType(null), because the field is
     * boxed and has no default.
     */
    public Integer getGroundingType() {
        return groundingType;
    }

    public void setGroundingType(Integer groundingType) {
        this.groundingType = groundingType;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setLiteratureType(String literatureType) {
        this.literatureType = literatureType;
    }

    public String getLiteratureType() {
        return literatureType;
    }

    public void setClassificationCode(String classificationCode) {
        this.classificationCode = classificationCode;
    }

    public String getClassificationCode() {
        return classificationCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the index text as given. It is not derived from title here, so after setTitle the
     * caller must also update titleIndex, or the two will disagree.
     */
    public void setTitleIndex(String titleIndex) {
        this.titleIndex = titleIndex;
    }

    public String getTitleIndex() {
        return titleIndex;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getPublisher() {
        return publisher;
    }

    /**
     * The publish date is plain text. No date format is parsed or enforced, so any value,
     * including an empty string, is stored and returned as given.
     */
    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishPlace(String publishPlace) {
        this.publishPlace = publishPlace;
    }

    public String getPublishPlace() {
        return publishPlace;
    }

    /**
     * Stores the cover path as text. Nothing here checks that it names an existing file or has any
     * particular form.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setTaskYear(String taskYear) {
        this.taskYear = taskYear;
    }

    public String getTaskYear() {
        return taskYear;
    }

    public void setDataSubmiCompany(String dataSubmiCompany) {
        this.dataSubmiCompany = dataSubmiCompany;
    }

    public String getDataSubmiCompany() {
        return dataSubmiCompany;
    }

    public void setCollectionPlace(String collectionPlace) {
        this.collectionPlace = collectionPlace;
    }

    public String getCollectionPlace() {
        return collectionPlace;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getIsbn() {
        return isbn;
    }

    public void setTopicWord(String topicWord) {
        this.topicWord = topicWord;
    }

    public String getTopicWord() {
        return topicWord;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getLanguageType() {
        return languageType;
    }

    /**
     * The recommend flag is a free-form String. No allowed values are defined here, and there is
     * no boolean view, so callers must agree on the text they compare against.
     */
    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsRelease() {
        return isRelease;
    }

    /**
     * Both counters are boxed and start as null. Adding one therefore takes a get, a null check
     * and a set by the caller, because the class offers no increment and does no synchronization.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    /**
     * Overwrites the count. If two callers each read 5 and set 6 on the same object, one click is
     * lost, since the setter does not combine values.
     */
    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * The release time is kept as text. Like publishDate and printDate, it is never converted to a
     * date type, so its order and format are whatever callers store.
     */
    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setParallelTitle(String parallelTitle) {
        this.parallelTitle = parallelTitle;
    }

    public String getParallelTitle() {
        return parallelTitle;
    }

    public void setHeartTitle(String heartTitle) {
        this.heartTitle = heartTitle;
    }

    public String getHeartTitle() {
        return heartTitle;
    }

    public void setInnerTitle(String innerTitle) {
        this.innerTitle = innerTitle;
    }

    public String getInnerTitle() {
        return innerTitle;
    }

    public void setCoverTitle(String coverTitle) {
        this.coverTitle = coverTitle;
    }

    public String getCoverTitle() {
        return coverTitle;
    }

    public void setRootTitle(String rootTitle) {
        this.rootTitle = rootTitle;
    }

    public String getRootTitle() {
        return rootTitle;
    }

    public void setCaptionTitle(String captionTitle) {
        this.captionTitle = captionTitle;
    }

    public String getCaptionTitle() {
        return captionTitle;
    }

    public void setOtherTitle(String otherTitle) {
        this.otherTitle = otherTitle;
    }

    public String getOtherTitle() {
        return otherTitle;
    }

    public void setOtherAuthor(String otherAuthor) {
        this.otherAuthor = otherAuthor;
    }

    public String getOtherAuthor() {
        return otherAuthor;
    }

    public void setPrintDate(String printDate) {
        this.printDate = printDate;
    }

    public String getPrintDate() {
        return printDate;
    }

    public void setPrinter(String printer) {
        this.printer = printer;
    }

    public String getPrinter() {
        return printer;
    }

    public void setPrintPlace(String printPlace) {
        this.printPlace = printPlace;
    }

    public String getPrintPlace() {
        return printPlace;
    }

    public void setEditionType(String editionType) {
        this.editionType = editionType;
    }

    public String getEditionType() {
        return editionType;
    }

    public void setEditionStatement(String editionStatement) {
        this.editionStatement = editionStatement;
    }

    public String getEditionStatement() {
        return editionStatement;
    }

    public void setBinding(String binding) {
        this.binding = binding;
    }

    public String getBinding() {
        return binding;
    }

    /**
     * The quantity is a String even though it is a count, so values such as "3" or text with units
     * are kept verbatim and are never validated as numbers.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setChart(String chart) {
        this.chart = chart;
    }

    public String getChart() {
        return chart;
    }

    public void setDimension(String dimension) {
        this.dimension = dimension;
    }

    public String getDimension() {
        return dimension;
    }

    public void setParagraphFormat(String paragraphFormat) {
        this.paragraphFormat = paragraphFormat;
    }

    public String getParagraphFormat() {
        return paragraphFormat;
    }

    public void setRelationDescription(String relationDescription) {
        this.relationDescription = relationDescription;
    }

    public String getRelationDescription() {
        return relationDescription;
    }

    public void setMissingCharacters(String missingCharacters) {
        this.missingCharacters = missingCharacters;
    }

    public String getMissingCharacters() {
        return missingCharacters;
    }

    public void setAuthorDescription(String authorDescription) {
        this.authorDescription = authorDescription;
    }

    public String getAuthorDescription() {
        return authorDescription;
    }

    public void setSeriesDescription(String seriesDescription) {
        this.seriesDescription = seriesDescription;
    }

    public String getSeriesDescription() {
        return seriesDescription;
    }

    public void setAppendix(String appendix) {
        this.appendix = appendix;
    }

    public String getAppendix() {
        return appendix;
    }

    public void setLiteratureAbstract(String literatureAbstract) {
        this.literatureAbstract = literatureAbstract;
    }

    public String getLiteratureAbstract() {
        return literatureAbstract;
    }

    public void setInscriptionSeal(String inscriptionSeal) {
        this.inscriptionSeal = inscriptionSeal;
    }

    public String getInscriptionSeal() {
        return inscriptionSeal;
    }

    public void setRelicsLevel(String relicsLevel) {
        this.relicsLevel = relicsLevel;
    }

    public String getRelicsLevel() {
        return relicsLevel;
    }

    public void setDamageLevel(String damageLevel) {
        this.damageLevel = damageLevel;
    }

    public String getDamageLevel() {
        return damageLevel;
    }

    public void setCallNumber(String callNumber) {
        this.callNumber = callNumber;
    }

    public String getCallNumber() {
        return callNumber;
    }

    public void setOtherCallNumber(String otherCallNumber) {
        this.otherCallNumber = otherCallNumber;
    }

    public String getOtherCallNumber() {
        return otherCallNumber;
    }

    public void setEngraveTitle(String engraveTitle) {
        this.engraveTitle = engraveTitle;
    }

    public String getEngraveTitle() {
        return engraveTitle;
    }

    public void setTranscribeTitle(String transcribeTitle) {
        this.transcribeTitle = transcribeTitle;
    }

    public String getTranscribeTitle() {
        return transcribeTitle;
    }

    public void setBoundTitle(String boundTitle) {
        this.boundTitle = boundTitle;
    }

    public String getBoundTitle() {
        return boundTitle;
    }

    public void setPrintTitle(String printTitle) {
        this.printTitle = printTitle;
    }

    public String getPrintTitle() {
        return printTitle;
    }

    public void setCoverage(String coverage) {
        this.coverage = coverage;
    }

    public String getCoverage() {
        return coverage;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsHot() {
        return isHot;
    }

    /**
     * The review status is free text with no allowed set defined here. delFlag, below, is also a
     * String, so a record counts as deleted only by whatever value callers agree on.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * orderNum, hotOrderNum and defaultOrderNum are three separate boxed sort keys. Setting one
     * never changes the others, and each stays null until set, so a caller that sorts must decide
     * how nulls rank.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public Integer getHotOrderNum() {
        return hotOrderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setHotOrderNum(Integer hotOrderNum) {
        this.hotOrderNum = hotOrderNum;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public String getReadType() {
        return readType;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public String getTotalPages() {
        return totalPages;
    }

    /**
     * This setter does not check that the value is a prefix of, or agrees with, classificationCode
     * or secondaryClassificationCode.
     */
    public void setPrimaryClassificationCode(String primaryClassificationCode) {
        this.primaryClassificationCode = primaryClassificationCode;
    }

    public String getPrimaryClassificationCode() {
        return primaryClassificationCode;
    }

    public void setSecondaryClassificationCode(String secondaryClassificationCode) {
        this.secondaryClassificationCode = secondaryClassificationCode;
    }

    public String getSecondaryClassificationCode() {
        return secondaryClassificationCode;
    }

    /**
     * Returns the default ordering number, which is boxed and may be null. toString prints it
     * last.
     */
    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    /**
     * Overrides Object.toString, so logging this object lists its field values instead of the
     * default class name and hash code.
     */
    @Override
    public String toString() {
        // Uses commons-lang ToStringBuilder in MULTI_LINE_STYLE, which puts each name=value pair
        // on its own line inside the class name and hash header. Null fields print as the
        // builder's null text, not as blanks. The inherited createBy, createTime, updateBy,
        // updateTime and remark are read through their getters and appear between readType and
        // totalPages. The ids and groundingType fields are not appended. A newly added field stays
        // out of the output until another append is added to this chain.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("rid", getRid()).append("categoryType", getCategoryType()).append("sourceId", getSourceId()).append("literatureType", getLiteratureType()).append("classificationCode", getClassificationCode()).append("title", getTitle()).append("titleIndex", getTitleIndex()).append("author", getAuthor()).append("publisher", getPublisher()).append("publishDate", getPublishDate()).append("publishPlace", getPublishPlace()).append("filePath", getFilePath()).append("description", getDescription()).append("taskYear", getTaskYear()).append("dataSubmiCompany", getDataSubmiCompany()).append("collectionPlace", getCollectionPlace()).append("isbn", getIsbn()).append("topicWord", getTopicWord()).append("languageType", getLanguageType()).append("isTop", getIsTop()).append("isRelease", getIsRelease()).append("clickNum", getClickNum()).append("collectNum", getCollectNum()).append("releaseDate", getReleaseDate()).append("orderNum", getOrderNum()).append("parallelTitle", getParallelTitle()).append("heartTitle", getHeartTitle()).append("innerTitle", getInnerTitle()).append("coverTitle", getCoverTitle()).append("rootTitle", getRootTitle()).append("captionTitle", getCaptionTitle()).append("otherTitle", getOtherTitle()).append("otherAuthor", getOtherAuthor()).append("printDate", getPrintDate()).append("printer", getPrinter()).append("printPlace", getPrintPlace()).append("editionType", getEditionType()).append("editionStatement", getEditionStatement()).append("binding", getBinding()).append("quantity", getQuantity()).append("chart", getChart()).append("dimension", getDimension()).append("paragraphFormat", getParagraphFormat()).append("relationDescription", getRelationDescription()).append("missingCharacters", getMissingCharacters()).append("authorDescription", getAuthorDescription()).append("seriesDescription", getSeriesDescription()).append("appendix", getAppendix()).append("literatureAbstract", getLiteratureAbstract()).append("inscriptionSeal", getInscriptionSeal()).append("relicsLevel", getRelicsLevel()).append("damageLevel", getDamageLevel()).append("callNumber", getCallNumber()).append("otherCallNumber", getOtherCallNumber()).append("engraveTitle", getEngraveTitle()).append("transcribeTitle", getTranscribeTitle()).append("boundTitle", getBoundTitle()).append("printTitle", getPrintTitle()).append("coverage", getCoverage()).append("isHot", getIsHot()).append("status", getStatus()).append("delFlag", getDelFlag()).append("hotOrderNum", getHotOrderNum()).append("readType", getReadType()).append("createBy", getCreateBy()).append("createTime", getCreateTime()).append("updateBy", getUpdateBy()).append("updateTime", getUpdateTime()).append("remark", getRemark()).append("totalPages", getTotalPages()).append("primaryClassificationCode",getPrimaryClassificationCode()).append("secondaryClassificationCode", getSecondaryClassificationCode()).append("constructionUnits",getConstructionUnits()).append("volumeTotalNumber", getVolumeTotalNumber()).append("tableTotalNumber", getTableTotalNumber()).append("knowledgeTotalNumber", getKnowledgeTotalNumber()).append("chapterTotalNumber",getChapterTotalNumber()).append("personalTotalNumber", getPersonalTotalNumber()).append("orgTotalNumber", getOrgTotalNumber()).append("eventTotalNumber",getEventTotalNumber()).append("geographicalTotalNumber", getGeographicalTotalNumber()).append("productTotalNumber", getProductTotalNumber()).append("defaultOrderNum",getDefaultOrderNum()).toString();
    }
}
