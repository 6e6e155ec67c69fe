/*
 * Holds one ancient-book literature record as a plain mutable bean extending BaseEntity, with
 * fields for identifiers, page and file ranges, knowledge-point counts, tree position, display
 * flags and popularity counters. Every accessor reads or writes its field directly, with no
 * checks, defaults or conversion, so any field may be null and setters may be called in any order.
 * toString gathers these fields plus the inherited audit fields into one multi-line dump. Fields
 * marked @Excel carry a column name; rid, delFlag, isTop, isHot, clickNum and hotOrderNum carry
 * none.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍文献记录信息对象
 */
public class Literature extends BaseEntity
{
    /**
     * Kept at 1L; if instances are serialized, changing it makes forms written under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** RID */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String literatureSourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 结构类型 */
    @Excel(name = "结构类型")
    private String type;

    /** 结构类型CODE */
    @Excel(name = "结构类型CODE")
    private String typeCode;

    /** 标题 */
    @Excel(name = "标题")
    private String title;

    /** 古籍中文拼音首字母 */
    @Excel(name = "古籍中文拼音首字母")
    private String titleIndex;

    /** 起始页文件名 */
    @Excel(name = "起始页文件名")
    private String startFileName;

    /** 文件起始页数 */
    @Excel(name = "文件起始页数")
    private Integer startFileNum;

    /** 结束页文件名 */
    @Excel(name = "结束页文件名")
    private String endFileName;

    /** 文件结束页数 */
    @Excel(name = "文件结束页数")
    private Integer endFileNum;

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

    /** 父级ID */
    @Excel(name = "父级ID")
    private String parentRid;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 格式化数字页码 */
    @Excel(name = "格式化数字页码")
    private Long fmtPageNumber;

    /** 删除标志 */
    private String delFlag;

    /** 上架状态(0.上架, 1.下架) */
    @Excel(name = "上架状态(0.上架, 1.下架)")
    private String isRelease;

    @Excel(name = "起始页文件名")
    private String startFilePdfName;

    @Excel(name = "结束页文件名")
    private String endFilePdfName;

    /** 是否置顶 */
    private String isTop;

    /** 是否热点 */
    private String isHot;

    /** 点击数 */
    private Integer clickNum;

    /** 热门排序 */
    private Integer hotOrderNum;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 解析顺序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

    /**
     * Returns the stored string as is; nothing maps it to a boolean, so an unset record yields
     * null rather than a false-like value.
     */
    public String getIsTop() {
        return isTop;
    }

    public String getIsHot() {
        return isHot;
    }

    /**
     * Boxed Integer that is null until set, so a caller adding to it must guard against unboxing a
     * null.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    /**
     * Only replaces the value; any counting of clicks has to read, add and write back through the
     * caller.
     */
    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * The rid is the value other records store in parentRid to name this one as their parent.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    /**
     * Links this record to its base literature record by that record's identifier string; no
     * lookup or existence check happens here.
     */
    public void setLiteratureSourceId(String literatureSourceId)
    {
        this.literatureSourceId = literatureSourceId;
    }

    public String getLiteratureSourceId()
    {
        return literatureSourceId;
    }
    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    public String getVolume()
    {
        return volume;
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
    public void setTypeCode(String typeCode)
    {
        this.typeCode = typeCode;
    }

    public String getTypeCode()
    {
        return typeCode;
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
    /**
     * Boxed Integer paired with startFileName; nothing compares it with endFileNum, so a start of
     * 5 and an end of 3 are stored unchanged.
     */
    public void setStartFileNum(Integer startFileNum)
    {
        this.startFileNum = startFileNum;
    }

    public Integer getStartFileNum()
    {
        return startFileNum;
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
     * End of the file range begun by startFileNum; it is never checked against the start.
     */
    public void setEndFileNum(Integer endFileNum)
    {
        this.endFileNum = endFileNum;
    }

    public Integer getEndFileNum()
    {
        return endFileNum;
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
     * Page count kept as text, so "12" and "012" stay different values and no numeric check is
     * made.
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
     * Page label kept as text; fmtPageNumber holds a separate numeric form that this setter does
     * not update.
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
    public void setTableNumber(String tableNumber)
    {
        this.tableNumber = tableNumber;
    }

    public String getTableNumber()
    {
        return tableNumber;
    }
    /**
     * Boxed Long count; negative values and null are accepted as given.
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
    /**
     * No check that parentRid differs from rid, so a record can name itself as parent, and a null
     * parentRid is stored as null.
     */
    public void setParentRid(String parentRid)
    {
        this.parentRid = parentRid;
    }

    public String getParentRid()
    {
        return parentRid;
    }
    /**
     * Display position, stored independently of hotOrderNum and defaultOrderNum; the three are
     * never kept in step by this class.
     */
    public Integer getOrderNum() { return orderNum; }
    public void setOrderNum(Integer orderNum) { this.orderNum = orderNum; }
    /**
     * Numeric form of the page label; setting it leaves pageNumber untouched, so the two can
     * disagree.
     */
    public void setFmtPageNumber(Long fmtPageNumber)
    {
        this.fmtPageNumber = fmtPageNumber;
    }

    public Long getFmtPageNumber()
    {
        return fmtPageNumber;
    }
    /**
     * Stored as a string flag with no value check; this class does not filter anything by it.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }
    /**
     * Field comment gives "0" for on shelf and "1" for off shelf, but the setter accepts any
     * string, including null.
     */
    public void setIsRelease(String isRelease)
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease()
    {
        return isRelease;
    }
    public void setStartFilePdfName(String startFilePdfName)
    {
        this.startFilePdfName = startFilePdfName;
    }

    public String getStartFilePdfName()
    {
        return startFilePdfName;
    }
    public void setEndFilePdfName(String endFilePdfName)
    {
        this.endFilePdfName = endFilePdfName;
    }

    public String getEndFilePdfName()
    {
        return endFilePdfName;
    }

    /**
     * Ordering among hot records, separate from orderNum; nothing ties it to isHot being set.
     */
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
     * Parse order kept apart from orderNum, so reordering records for display does not change it.
     */
    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    /**
     * Boxed Integer like clickNum; null until set, and any change is a full replacement by the
     * caller.
     */
    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    @Override
    public String toString() {
        // Builds a fresh multi-line string on each call; every value comes through its getter, the
        // BaseEntity audit fields (createBy through remark) sit between isRelease and
        // startFilePdfName, and ToStringBuilder prints null values as <null>, so an unset record
        // still lists every key.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("literatureSourceId", getLiteratureSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("type", getType())
            .append("typeCode", getTypeCode())
            .append("title", getTitle())
            .append("titleIndex", getTitleIndex())
            .append("startFileName", getStartFileName())
            .append("startFileNum", getStartFileNum())
            .append("endFileName", getEndFileName())
            .append("endFileNum", getEndFileNum())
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
            .append("parentRid", getParentRid())
            .append("orderNum", getOrderNum())
            .append("fmtPageNumber", getFmtPageNumber())
            .append("delFlag", getDelFlag())
            .append("isRelease", getIsRelease())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("startFilePdfName", getStartFilePdfName())
            .append("endFilePdfName", getEndFilePdfName())
            .append("isTop", getIsTop())
            .append("isHot", getIsHot())
            .append("clickNum", getClickNum())
            .append("hotOrderNum", getHotOrderNum())
            .append("constructionUnits", getConstructionUnits())
            .append("defaultOrderNum", getDefaultOrderNum())
            .append("collectNum", getCollectNum())
            .toString();
    }
}
