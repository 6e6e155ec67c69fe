/*
 * Holds one newspaper title's catalogue record: titles, classification codes, publisher and date
 * fields, coverage ranges, shelf flags, ordering and counters, and per-kind tallies of linked
 * content. It extends BaseEntity, whose audit values toString reads back through the inherited
 * getters. Besides these it carries two lists of keys, ids and sourceIdList, and an Integer shelf
 * flag, groundingType, none of which has an @Excel annotation or appears in toString. Every
 * accessor reads or writes one field directly, with no checks, conversions or derived values.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸基础内容对象
 *
 */
public class NewspaperProperties extends BaseEntity {
    /**
     * Java serialization uses this value to check stream compatibility, so changing it makes
     * earlier serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键记录编号
     */
    private String rid;

    /**
     * 基础文献记录标识号
     */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /**
     * 正题名
     */
    @Excel(name = "正题名")
    private String title;

    /**
     * 标题中文拼音首字母
     */
    @Excel(name = "标题中文拼音首字母")
    private String titleIndex;

    /**
     * 中图分类号
     */
    @Excel(name = "中图分类号")
    private String classificationCode;

    /**
     * 一级分类号
     */
    @Excel(name = "一级分类号")
    private String primaryClassificationCode;

    /**
     * 二级分类号
     */
    @Excel(name = "二级分类号")
    private String secondaryClassificationCode;

    /**
     * 主题词或关键词
     */
    @Excel(name = "主题词或关键词")
    private String keyword;

    /**
     * 附注
     */
    @Excel(name = "附注")
    private String note;

    /**
     * 出版者名称
     */
    @Excel(name = "出版者名称")
    private String issuedName;

    /**
     * 出版地
     */
    @Excel(name = "出版地")
    private String issuedPlace;

    /**
     * 出版日期
     */
    @Excel(name = "出版日期")
    private String issuedDate;

    /**
     * 出版开始日期
     */
    @Excel(name = "出版开始日期")
    private String issuedStartDate;

    /**
     * 出版结束日期
     */
    @Excel(name = "出版结束日期")
    private String issuedEndDate;

    /**
     * 内容形式
     */
    @Excel(name = "内容形式")
    private String contentType;

    /**
     * 媒体类型
     */
    @Excel(name = "媒体类型")
    private String mediaType;

    /**
     * 载体形式
     */
    private String format;

    /**
     * 语种
     */
    @Excel(name = "语种")
    private String languageType;

    /**
     * 时间范围
     */
    @Excel(name = "时间范围")
    private String dateRange;

    /**
     * 空间范围
     */
    @Excel(name = "空间范围")
    private String spaceRange;

    /**
     * 出版频率
     */
    @Excel(name = "出版频率")
    private String issuedFrequency;

    /**
     * 馆藏范围
     */
    @Excel(name = "馆藏范围")
    private String collectionRange;

    /**
     * 统一刊号
     */
    @Excel(name = "统一刊号")
    private String uniteNum;

    /**
     * 适用对象
     */
    @Excel(name = "适用对象")
    private String applicationUser;

    /**
     * 数据提交单位
     */
    @Excel(name = "数据提交单位")
    private String dataSubmiCompany;

    /**
     * 任务所属年份
     */
    @Excel(name = "任务所属年份")
    private String taskYear;

    /**
     * 图片存放路径
     */
    @Excel(name = "图片存放路径")
    private String filePath;

    /**
     * 描述信息
     */
    @Excel(name = "描述信息")
    private String description;

    /**
     * 删除标记
     */
    private String delFlag;

    /**
     * 是否置顶(0=不置顶,1=置顶)
     */
    @Excel(name = "是否置顶(0=不置顶,1=置顶)")
    private String isTop;

    /**
     * 状态
     */
    @Excel(name = "状态", readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /**
     * 是否上架
     */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /**
     * 显示顺序
     */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     * 推荐顺序
     */
    @Excel(name = "推荐顺序")
    private Integer hotOrderNum;

    /**
     * 点击量
     */
    @Excel(name = "点击量")
    private Integer clickNum;

    /**
     * 收藏量
     */
    @Excel(name = "收藏量")
    private Integer collectNum;

    /**
     * 阅读类型
     */
    private String readType;

    /**
     * 资源核心内容片段内容详情-表格数量
     */
    private Integer tableTotalNumber;

    /**
     * 资源核心内容片段内容详情-知识内容片段
     */
    private Integer knowledgeTotalNumber;

    /**
     * 资源核心内容片段内容详情-音频视频章节数量
     */
    private Integer chapterTotalNumber;

    /**
     * 资源核心内容片段内容详情-人物数量
     */
    private Integer personalTotalNumber;

    /**
     * 资源核心内容片段内容详情-组织数量
     */
    private Integer orgTotalNumber;

    /**
     * 资源核心内容片段内容详情-报纸事件
     */
    private Integer eventTotalNumber;

    /**
     * 资源核心内容片段内容详情-地理名称数量
     */
    private Integer geographicalTotalNumber;

    /**
     * 资源核心内容片段内容详情-作品
     */
    private Integer productTotalNumber;

    /**
     * 建设单位
     */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /**
     * 解析顺序
     */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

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
     * These setters store the given count as is: null or negative values are accepted, and no
     * count is recomputed from other fields.
     */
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
     * 主键记录编号列表
     */
    private List<String> ids = new ArrayList<>();
    /**
     * 上架下架标志
     */
    private Integer groundingType;

    /**
     * orderNum, hotOrderNum, clickNum and collectNum are boxed, so null means unset and is
     * distinct from 0.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public Integer getHotOrderNum() {
        return hotOrderNum;
    }

    public Integer getClickNum() {
        return clickNum;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setHotOrderNum(Integer hotOrderNum) {
        this.hotOrderNum = hotOrderNum;
    }

    /**
     * Nothing in this class increments clickNum or collectNum; a count of 41 becomes 42 only when
     * a caller reads it, adds one and sets 42.
     */
    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * 基础文献记录标识号列表
     */
    private List<String> sourceIdList;

    /**
     * Unlike ids, sourceIdList has no initializer, so this returns null until setSourceIdList
     * runs; check for null before iterating.
     */
    public List<String> getSourceIdList() {
        return sourceIdList;
    }

    public void setSourceIdList(List<String> sourceIdList) {
        this.sourceIdList = sourceIdList;
    }

    /**
     * ids starts as an empty ArrayList, so a fresh instance returns an empty list rather than
     * null. The live list is returned, so adding to it changes this object.
     */
    public List<String> getIds() {
        return ids;
    }

    /**
     * The caller's list reference is stored without copying, so later changes to it show through
     * getIds, and passing null makes getIds return null.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    /**
     * groundingType has no initializer and is an Integer, while isRelease keeps the shelf state as
     * a String code; this class does not convert between the two.
     */
    public Integer getGroundingType() {
        return groundingType;
    }

    public void setGroundingType(Integer groundingType) {
        this.groundingType = groundingType;
    }

    /**
     * rid is the record's key; nothing here generates it, so it stays null until set.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * titleIndex is stored as given; setTitle does not refresh it, so both must be set separately
     * to stay in step.
     */
    public void setTitleIndex(String titleIndex) {
        this.titleIndex = titleIndex;
    }

    public String getTitleIndex() {
        return titleIndex;
    }

    /**
     * classificationCode, primaryClassificationCode and secondaryClassificationCode are
     * independent fields; setting one never fills or checks the others.
     */
    public void setClassificationCode(String classificationCode) {
        this.classificationCode = classificationCode;
    }

    public String getClassificationCode() {
        return classificationCode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setIssuedName(String issuedName) {
        this.issuedName = issuedName;
    }

    public String getIssuedName() {
        return issuedName;
    }

    public void setIssuedPlace(String issuedPlace) {
        this.issuedPlace = issuedPlace;
    }

    public String getIssuedPlace() {
        return issuedPlace;
    }

    /**
     * issuedDate, issuedStartDate and issuedEndDate are plain Strings, so no parsing, format check
     * or start-before-end rule is enforced. Compared as text they order correctly only when every
     * value uses the same zero-padded layout, e.g. 1936-05-01 sorts before 1936-11-30.
     */
    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedStartDate(String issuedStartDate) {
        this.issuedStartDate = issuedStartDate;
    }

    public String getIssuedStartDate() {
        return issuedStartDate;
    }

    public void setIssuedEndDate(String issuedEndDate) {
        this.issuedEndDate = issuedEndDate;
    }

    public String getIssuedEndDate() {
        return issuedEndDate;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentType() {
        return contentType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getFormat() {
        return format;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public String getDateRange() {
        return dateRange;
    }

    public void setSpaceRange(String spaceRange) {
        this.spaceRange = spaceRange;
    }

    public String getSpaceRange() {
        return spaceRange;
    }

    public void setIssuedFrequency(String issuedFrequency) {
        this.issuedFrequency = issuedFrequency;
    }

    public String getIssuedFrequency() {
        return issuedFrequency;
    }

    public void setCollectionRange(String collectionRange) {
        this.collectionRange = collectionRange;
    }

    public String getCollectionRange() {
        return collectionRange;
    }

    public void setUniteNum(String uniteNum) {
        this.uniteNum = uniteNum;
    }

    public String getUniteNum() {
        return uniteNum;
    }

    public void setApplicationUser(String applicationUser) {
        this.applicationUser = applicationUser;
    }

    public String getApplicationUser() {
        return applicationUser;
    }

    public void setDataSubmiCompany(String dataSubmiCompany) {
        this.dataSubmiCompany = dataSubmiCompany;
    }

    public String getDataSubmiCompany() {
        return dataSubmiCompany;
    }

    public void setTaskYear(String taskYear) {
        this.taskYear = taskYear;
    }

    public String getTaskYear() {
        return taskYear;
    }

    /**
     * filePath is stored as text; nothing here checks that the path exists or resolves it.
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

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * The annotation name spells out the codes: "0" is not pinned and "1" is pinned.
     */
    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsTop() {
        return isTop;
    }

    /**
     * readConverterExp pairs "0" with 非热门 (not hot) and "1" with 热门 (hot).
     */
    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsHot() {
        return isHot;
    }

    /**
     * readConverterExp pairs "0" with 上架 (on shelf) and "1" with 下架 (taken down), so here 0 is the
     * released state, the reverse of isTop and isHot, where 1 turns the flag on.
     */
    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getIsRelease() {
        return isRelease;
    }

    public void setReadType(String readType) {
        this.readType = readType;
    }

    public String getReadType() {
        return readType;
    }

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

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    /**
     * defaultOrderNum is boxed like orderNum, so null stays distinct from 0 and must be checked
     * before unboxing.
     */
    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    @Override
    public String toString() {
        // MULTI_LINE_STYLE prints the class name and identity hash, then one name=value line per
        // appended value, with null shown as <null>. The five BaseEntity audit values come right
        // after delFlag, ahead of the flags and counters. ids, sourceIdList and groundingType are
        // not appended, so they never appear in this output.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("title", getTitle())
                .append("titleIndex", getTitleIndex())
                .append("classificationCode", getClassificationCode())
                .append("keyword", getKeyword())
                .append("note", getNote())
                .append("issuedName", getIssuedName())
                .append("issuedPlace", getIssuedPlace())
                .append("issuedDate", getIssuedDate())
                .append("issuedStartDate", getIssuedStartDate())
                .append("issuedEndDate", getIssuedEndDate())
                .append("contentType", getContentType())
                .append("mediaType", getMediaType())
                .append("format", getFormat())
                .append("languageType", getLanguageType())
                .append("dateRange", getDateRange())
                .append("spaceRange", getSpaceRange())
                .append("issuedFrequency", getIssuedFrequency())
                .append("collectionRange", getCollectionRange())
                .append("uniteNum", getUniteNum())
                .append("applicationUser", getApplicationUser())
                .append("dataSubmiCompany", getDataSubmiCompany())
                .append("taskYear", getTaskYear())
                .append("filePath", getFilePath())
                .append("description", getDescription())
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
                .append("collectNum", getCollectNum())
                .append("readType", getReadType())
                .append("primaryClassificationCode", getPrimaryClassificationCode())
                .append("secondaryClassificationCode", getSecondaryClassificationCode())
                .append("tableTotalNumber", getTableTotalNumber())
                .append("knowledgeTotalNumber", getKnowledgeTotalNumber())
                .append("chapterTotalNumber", getChapterTotalNumber())
                .append("personalTotalNumber", getPersonalTotalNumber())
                .append("orgTotalNumber", getOrgTotalNumber())
                .append("eventTotalNumber", getEventTotalNumber())
                .append("geographicalTotalNumber", getGeographicalTotalNumber())
                .append("productTotalNumber", getProductTotalNumber())
                .append("constructionUnits", getConstructionUnits())
                .append("defaultOrderNum", getDefaultOrderNum())
                .toString();
    }
}
