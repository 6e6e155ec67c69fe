/*
 * Holds one ancient-literature content record (古籍文献内容 temp) as a mutable bean on top of
 * BaseEntity, with a plain getter and setter pair for each field. Setters store what they are
 * given with no checks, defaults or links between fields, so fields can be filled in any order.
 * Most fields carry an @Excel annotation that gives a column name, and a few give a
 * readConverterExp that pairs the codes 0 and 1 with labels. toString reads the fields back
 * through their getters, together with BaseEntity's audit fields, for logging.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍文献内容 temp对象
 */
public class LiteratureTemp extends BaseEntity
{
    /**
     * Static, so it is not one of the record's values and toString never prints it.
     */
    private static final long serialVersionUID = 1L;

    /** 唯一标识 */
    private String rid;

    /** 基础文献源标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /**
     * Column 古籍名称 (ancient book title) is separate from the record's own title field and has no
     * doc comment of its own; LiteratureVolume uses the same column name for literatureSourceName.
     */
    @Excel(name = "古籍名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 结构类型 */
    @Excel(name = "结构类型")
    private String type;

    /** 标题 */
    @Excel(name = "标题")
    private String title;

    /** 古籍中文拼音首字母 */
    @Excel(name = "古籍中文拼音首字母")
    private String titleIndex;

    /** 起始页文件名 */
    @Excel(name = "起始页文件名")
    private String startFileName;

    /** 结束页文件名 */
    @Excel(name = "结束页文件名")
    private String endFileName;

    /** 对象文件路径 */
    @Excel(name = "对象文件路径")
    private String filePath;

    /** 页数 */
    @Excel(name = "页数")
    private String extent;

    /** 页码 */
    @Excel(name = "页码")
    private String pageNumber;

    /** 摘要 */
    @Excel(name = "摘要")
    private String literatureAbstract;

    /** 图表数量 */
    @Excel(name = "图表数量")
    private String tableNumber;

    /** 知识点人物总数量 */
    @Excel(name = "知识点人物总数量")
    private Long personalNumber;

    /** 知识点机构总数量 */
    @Excel(name = "知识点机构总数量")
    private Long orgNumber;

    /** 知识点事件总数量 */
    @Excel(name = "知识点事件总数量")
    private Long eventNumber;

    /** 知识点地理名称总数量 */
    @Excel(name = "知识点地理名称总数量")
    private Long geographicalNumber;

    /** 知识点物产总数量 */
    @Excel(name = "知识点物产总数量")
    private Long productNumber;

    /** 分类类型 */
    @Excel(name = "分类类型")
    private String categoryType;

    /** 分类号 */
    @Excel(name = "分类号")
    private String classificationCode;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String classificationName;

    /** 分类号 */
    @Excel(name = "一级分类号")
    private String primaryClassificationCode;

    /** 分类号 */
    @Excel(name = "二级分类号")
    private String secondaryClassificationCode;

    /** 分类号层级 */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    /** 父级分类号代码 */
    @Excel(name = "父级分类号代码")
    private String parentClassificationCode;

    /** 内容 */
    @Excel(name = "内容")
    private String content;

    /** 责任者 */
    @Excel(name = "责任者")
    private String contributorName;

    /** 责任方式 */
    @Excel(name = "责任方式")
    private String role;

    /** 创作时间 */
    @Excel(name = "创作时间")
    private String originDate;

    /** 创作地点 */
    @Excel(name = "创作地点")
    private String originPlace;

    /** 事件名称 */
    @Excel(name = "事件名称")
    private String eventName;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 关键词 */
    @Excel(name = "关键词")
    private String keyword;

    /** 语种 */
    @Excel(name = "语种")
    private String languageType;

    /** 附注 */
    @Excel(name = "附注")
    private String note;

    /** 机构名称 */
    @Excel(name = "机构名称")
    private String organizationName;

    /** 其他题名 */
    @Excel(name = "其他题名")
    private String otherVariantTitle;

    /** 并列正题名 */
    @Excel(name = "并列正题名")
    private String parallelTitleProper;

    /** 人物名称 */
    @Excel(name = "人物名称")
    private String personalName;

    /** 父级ID */
    @Excel(name = "父级ID")
    private String parentRid;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 格式化数字页码 */
    @Excel(name = "格式化数字页码")
    private Long fmtPageNumber;

    /** 结构类型CODE */
    @Excel(name = "结构类型CODE")
    private String typeCode;

    /** 是否删除 */
    private String delFlag;

    /** 是否置顶 */
    @Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /** 是否上架 */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 是否热门 */
    @Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 内容纯文本 */
    @Excel(name = "内容纯文本")
    private String contentTxt;

    /** 文件起始页数 */
    @Excel(name = "文件起始页数")
    private Integer startPageNum;

    /** 文件结束页数 */
    @Excel(name = "文件结束页数")
    private Integer endPageNum;

    /** 上架类型 */
    private Integer groundingType;

    /** 热门显示顺序 */
    private Integer hotOrderNum;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 解析默认序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

    /** 上架数据ids */
    private List<String> ids = new ArrayList<>();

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
     * volume is a String under column 卷册 here and in LiteratureVolume, so a value can be copied
     * between the two classes without conversion.
     */
    public void setVolume(String volume) 
    {
        this.volume = volume;
    }

    public String getVolume() 
    {
        return volume;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceName() {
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
    public void setFilePath(String filePath) 
    {
        this.filePath = filePath;
    }

    public String getFilePath() 
    {
        return filePath;
    }
    /**
     * The page count is kept as a String, so nothing parses it or checks its range here; a value
     * such as "12" stays text until a caller converts it.
     */
    public void setExtent(String extent) 
    {
        this.extent = extent;
    }

    public String getExtent() 
    {
        return extent;
    }
    /**
     * pageNumber is free text, while fmtPageNumber holds a separate Long. Nothing in this class
     * keeps the two in step, so a caller that changes one has to set the other itself.
     */
    public void setPageNumber(String pageNumber) 
    {
        this.pageNumber = pageNumber;
    }

    public String getPageNumber() 
    {
        return pageNumber;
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
     * tableNumber is a String, while the five knowledge-point counts that follow are Long. The
     * counts can be added only after null checks, and this one only after parsing.
     */
    public void setTableNumber(String tableNumber) 
    {
        this.tableNumber = tableNumber;
    }

    public String getTableNumber() 
    {
        return tableNumber;
    }
    /**
     * The count fields use Long wrappers, so an unset count reads back as null. Unboxing it, as in
     * long n = getPersonalNumber(), then throws NullPointerException.
     */
    public void setPersonalNumber(Long personalNumber) 
    {
        this.personalNumber = personalNumber;
    }

    public Long getPersonalNumber() 
    {
        return personalNumber;
    }
    public void setOrgNumber(Long orgNumber) 
    {
        this.orgNumber = orgNumber;
    }

    public Long getOrgNumber() 
    {
        return orgNumber;
    }
    public void setEventNumber(Long eventNumber) 
    {
        this.eventNumber = eventNumber;
    }

    public Long getEventNumber() 
    {
        return eventNumber;
    }
    public void setGeographicalNumber(Long geographicalNumber) 
    {
        this.geographicalNumber = geographicalNumber;
    }

    public Long getGeographicalNumber() 
    {
        return geographicalNumber;
    }
    public void setProductNumber(Long productNumber) 
    {
        this.productNumber = productNumber;
    }

    public Long getProductNumber() 
    {
        return productNumber;
    }
    public void setCategoryType(String categoryType) 
    {
        this.categoryType = categoryType;
    }

    public String getCategoryType() 
    {
        return categoryType;
    }
    /**
     * classificationCode, primaryClassificationCode, secondaryClassificationCode and
     * parentClassificationCode are independent fields, and setting one never fills or clears
     * another.
     */
    public void setClassificationCode(String classificationCode) 
    {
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
     * The primary and secondary classification codes have their own Excel column names, 一级分类号
     * and 二级分类号, apart from 分类号 used by classificationCode.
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
    /**
     * The level is stored as a String, so any ordering a caller applies is textual unless it
     * parses first; for example "10" sorts before "9".
     */
    public void setClassificationLevel(String classificationLevel) 
    {
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationLevel() 
    {
        return classificationLevel;
    }
    public void setParentClassificationCode(String parentClassificationCode) 
    {
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getParentClassificationCode() 
    {
        return parentClassificationCode;
    }
    /**
     * content (column 内容) and contentTxt (column 内容纯文本, plain text) are separate fields, and this
     * class never derives one from the other. A caller that updates content has to set contentTxt
     * as well if the two are to match.
     */
    public void setContent(String content) 
    {
        this.content = content;
    }

    public String getContent() 
    {
        return content;
    }
    public void setContributorName(String contributorName) 
    {
        this.contributorName = contributorName;
    }

    public String getContributorName() 
    {
        return contributorName;
    }
    public void setRole(String role) 
    {
        this.role = role;
    }

    public String getRole() 
    {
        return role;
    }
    public void setOriginDate(String originDate) 
    {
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
    /**
     * parentRid is a plain String with no link check, so an unknown id, or one equal to rid, is
     * stored as given.
     */
    public void setParentRid(String parentRid) 
    {
        this.parentRid = parentRid;
    }

    public String getParentRid() 
    {
        return parentRid;
    }

    public void setFmtPageNumber(Long fmtPageNumber) 
    {
        this.fmtPageNumber = fmtPageNumber;
    }

    public Long getFmtPageNumber() 
    {
        return fmtPageNumber;
    }
    /**
     * type (column 结构类型) and typeCode (column 结构类型CODE) are separate, so setting one leaves the
     * other unchanged.
     */
    public void setTypeCode(String typeCode) 
    {
        this.typeCode = typeCode;
    }

    public String getTypeCode() 
    {
        return typeCode;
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
     * Per its readConverterExp, 1 is labelled 置顶 (pinned) and 0 不置顶 (not pinned); any other string
     * is still stored as given.
     */
    public void setIsTop(String isTop) 
    {
        this.isTop = isTop;
    }

    public String getIsTop() 
    {
        return isTop;
    }
    /**
     * Here 0 is labelled 上架 (on shelf) and 1 下架 (off shelf), so 1 marks the inactive state, unlike
     * isTop and isHot where 1 is the active one. LiteratureVolume.isRelease uses the same 0 and 1
     * labels as this field.
     */
    public void setIsRelease(String isRelease) 
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease() 
    {
        return isRelease;
    }
    /**
     * 1 is labelled 热门 (hot) and 0 非热门. hotOrderNum is a separate field and is not touched when
     * this flag changes.
     */
    public void setIsHot(String isHot) 
    {
        this.isHot = isHot;
    }

    public String getIsHot() 
    {
        return isHot;
    }

    /**
     * orderNum, clickNum and collectNum are Integer here but Long in LiteratureVolume. Copying
     * between the two needs a null check and a conversion, e.g. Long.valueOf(getClickNum()).
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public Integer getClickNum() {
        return clickNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }
    /**
     * Only this setter changes contentTxt; setting content leaves it as it was.
     */
    public void setContentTxt(String contentTxt) 
    {
        this.contentTxt = contentTxt;
    }

    public String getContentTxt() 
    {
        return contentTxt;
    }

    /**
     * startPageNum and endPageNum are not checked against each other, so a start of 10 and an end
     * of 5 are both stored. A span computed as end - start + 1 would then come out as -4.
     */
    public void setStartPageNum(Integer startPageNum)
    {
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

    public Integer getGroundingType() {
        return groundingType;
    }

    public void setGroundingType(Integer groundingType) {
        this.groundingType = groundingType;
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
     * defaultOrderNum is labelled 解析顺序, while orderNum is labelled 显示顺序. The two are independent
     * fields and neither is derived from the other.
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
     * Returns the live list rather than a copy, so a caller that adds ids changes this object. The
     * list starts empty instead of null, so iterating it does not hit null unless setIds(null) was
     * called.
     */
    public List<String> getIds() {
        return ids;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show through getIds.
     */
    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    /**
     * Builds one line per value in ToStringStyle.MULTI_LINE_STYLE, reading each through its
     * getter. BaseEntity's createBy, createTime, updateBy, updateTime and remark come between
     * isHot and clickNum. Long text such as content and contentTxt is printed in full.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("sourceName", getSourceName())
            .append("identifier", getIdentifier())
            .append("type", getType())
            .append("title", getTitle())
            .append("titleIndex", getTitleIndex())
            .append("startFileName", getStartFileName())
            .append("endFileName", getEndFileName())
            .append("filePath", getFilePath())
            .append("extent", getExtent())
            .append("pageNumber", getPageNumber())
            .append("literatureAbstract", getLiteratureAbstract())
            .append("tableNumber", getTableNumber())
            .append("personalNumber", getPersonalNumber())
            .append("orgNumber", getOrgNumber())
            .append("eventNumber", getEventNumber())
            .append("geographicalNumber", getGeographicalNumber())
            .append("productNumber", getProductNumber())
            .append("categoryType", getCategoryType())
            .append("classificationCode", getClassificationCode())
            .append("classificationName", getClassificationName())
            .append("primaryClassificationCode", getPrimaryClassificationCode())
            .append("secondaryClassificationCode", getSecondaryClassificationCode())
            .append("classificationLevel", getClassificationLevel())
            .append("parentClassificationCode", getParentClassificationCode())
            .append("content", getContent())
            .append("contributorName", getContributorName())
            .append("role", getRole())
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
            .append("parentRid", getParentRid())
            .append("orderNum", getOrderNum())
            .append("fmtPageNumber", getFmtPageNumber())
            .append("typeCode", getTypeCode())
            .append("delFlag", getDelFlag())
            .append("isTop", getIsTop())
            .append("isRelease", getIsRelease())
            .append("isHot", getIsHot())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("clickNum", getClickNum())
            .append("contentTxt", getContentTxt())
            .append("startPageNum", getStartPageNum())
            .append("endPageNum", getEndPageNum())
            .append("hotOrderNum", getHotOrderNum())
            .append("constructionUnits", getConstructionUnits())
            .append("defaultOrderNum", getDefaultOrderNum())
            .append("collectNum", getCollectNum())
            .append("ids", getIds())
            .toString();
    }
}
