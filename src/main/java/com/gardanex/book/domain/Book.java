/*
 * Mutable record for one book structure entry, holding identifiers, title data, start and end page
 * files, page numbers, knowledge-point counts, display flags and counters. Most fields carry an
 * @Excel label so they appear as spreadsheet columns; rid, delFlag, hotOrderNum and partId do not.
 * Every getter and setter stores or returns the value as given, with no checks or conversion, and
 * toString prints every field declared here.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * Anything inherited from BaseEntity is left out of toString, which names only the fields declared
 * in this class.
 */
public class Book extends BaseEntity {
    /**
     * Fixed serial version, so the serialized form keeps matching while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /**
     * 基础文献记录标识号
     */
    @Excel(name = "基础文献记录标识号")
    private String bookSourceId;

    /**
     * 卷册
     */
    @Excel(name = "卷册")
    private String volume;

    /**
     * 记录标识号
     */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * 结构类型
     */
    @Excel(name = "结构类型")
    private String type;

    /**
     * 结构类型code
     */
    @Excel(name = "结构类型CODE")
    private String typeCode;

    /**
     * 标题
     */
    @Excel(name = "标题")
    private String title;

    /**
     * 书名中文拼音首字母
     */
    @Excel(name = "书名中文拼音首字母")
    private String titleIndex;

    /**
     * 起始页文件名
     */
    @Excel(name = "起始页文件名")
    private String startFileName;

    /**
     * 文件起始页数
     */
    @Excel(name = "文件起始页数")
    private Integer startFileNum;

    /**
     * 结束页文件名
     */
    @Excel(name = "结束页文件名")
    private String endFileName;

    /**
     * 文件结束页数
     */
    @Excel(name = "文件结束页数")
    private Integer endFileNum;

    /**
     * 对象文件路径
     */
    @Excel(name = "对象文件路径")
    private String filePath;

    /**
     * 页数
     */
    @Excel(name = "页数")
    private String extent;

    /**
     * 页码
     */
    @Excel(name = "页码")
    private String pageNumber;

    /**
     * 格式化数字页码
     */
    @Excel(name = "格式化数字页码")
    private Integer fmtPageNumber;

    /**
     * 摘要
     */
    @Excel(name = "摘要")
    private String bookAbstract;

    /**
     * 图表数量
     */
    @Excel(name = "图表数量")
    private String tableNumber;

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
     * 知识点物产总数量
     */
    @Excel(name = "知识点物产总数量")
    private Integer productNumber;

    /**
     * 父级ID
     */
    @Excel(name = "父级ID")
    private String parentRid;

    /**
     * 显示顺序
     */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /**
     * 是否上架(0=上架,1=下架)
     */
    @Excel(name = "是否上架(0=上架,1=下架)")
    private String isRelease;

    /**
     * 删除标志
     */
    private String delFlag;

    /**
     * 起始页文件名
     */
    @Excel(name = "起始页文件名")
    private String startFilePdfName;


    /**
     * 结束页文件名
     */
    @Excel(name = "结束页文件名")
    private String endFilePdfName;

    /**
     * 点击量
     */
    @Excel(name = "点击量")
    private Integer clickNum;

    /**
     * 是否置顶
     */
    @Excel(name = "是否置顶",readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /**
     * 是否热门
     */
    @Excel(name = "是否热门",readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /**
     * 热门排序
     */
    private  Integer hotOrderNum;


    /**
     * 建设单位
     */
    @Excel(name = "建设单位")
    private String constructionUnits;

//    解析顺序
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;
    /**
     * 收藏量
     */
    @Excel(name = "收藏量")
    private Integer collectNum;

    private String partId;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getBookSourceId() {
        return bookSourceId;
    }

    public void setBookSourceId(String bookSourceId) {
        this.bookSourceId = bookSourceId;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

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

    /**
     * startFileNum and endFileNum are boxed Integers and may be null; unboxing null into an int
     * throws NullPointerException, e.g. int n = getStartFileNum() fails when the value is unset.
     */
    public Integer getStartFileNum() {
        return startFileNum;
    }

    public void setStartFileNum(Integer startFileNum) {
        this.startFileNum = startFileNum;
    }

    public String getEndFileName() {
        return endFileName;
    }

    public void setEndFileName(String endFileName) {
        this.endFileName = endFileName;
    }

    public Integer getEndFileNum() {
        return endFileNum;
    }

    public void setEndFileNum(Integer endFileNum) {
        this.endFileNum = endFileNum;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * extent and pageNumber are Strings, so comparing pageNumber as text puts "10" before "9",
     * whereas the Integer fmtPageNumber orders 9 before 10.
     */
    public String getExtent() {
        return extent;
    }

    public void setExtent(String extent) {
        this.extent = extent;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getFmtPageNumber() {
        return fmtPageNumber;
    }

    public void setFmtPageNumber(Integer fmtPageNumber) {
        this.fmtPageNumber = fmtPageNumber;
    }

    public String getBookAbstract() {
        return bookAbstract;
    }

    public void setBookAbstract(String bookAbstract) {
        this.bookAbstract = bookAbstract;
    }

    /**
     * tableNumber is a String, unlike the Integer counts that follow, so it has to be parsed
     * before any arithmetic.
     */
    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    /**
     * The five knowledge-point count getters come first and their setters follow together below;
     * each count may be null.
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

    public Integer getProductNumber() {
        return productNumber;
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

    public void setProductNumber(Integer productNumber) {
        this.productNumber = productNumber;
    }

    /**
     * parentRid and orderNum are plain values here; nothing in this class checks that a parent
     * exists or that order numbers are unique.
     */
    public String getParentRid() {
        return parentRid;
    }

    public void setParentRid(String parentRid) {
        this.parentRid = parentRid;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * isRelease uses the codes in its label, 0 for listed and 1 for delisted, but any String is
     * accepted.
     */
    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * startFilePdfName and endFilePdfName share the header labels of startFileName and
     * endFileName, so an export shows two columns under each of those names.
     */
    public String getStartFilePdfName() {
        return startFilePdfName;
    }

    public void setStartFilePdfName(String startFilePdfName) {
        this.startFilePdfName = startFilePdfName;
    }

    public String getEndFilePdfName() {
        return endFilePdfName;
    }

    public void setEndFilePdfName(String endFilePdfName) {
        this.endFilePdfName = endFilePdfName;
    }

    /**
     * clickNum and collectNum are Integer counters with no increment method here; callers read,
     * add and set, and must deal with null before adding.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    /**
     * isTop and isHot store the codes "0" or "1"; their readConverterExp pairs each code with a
     * label, e.g. "1" with 置顶 for isTop.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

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
     * defaultOrderNum is kept apart from orderNum; both are Integers and may be null.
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

    public String getPartId() {
        return partId;
    }

    public void setPartId(String partId) {
        this.partId = partId;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and Integers are not, so an unset title prints
        // title='null' while an unset orderNum prints orderNum=null.
        return "Book{" +
                "rid='" + rid + '\'' +
                ", bookSourceId='" + bookSourceId + '\'' +
                ", volume='" + volume + '\'' +
                ", identifier='" + identifier + '\'' +
                ", type='" + type + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", title='" + title + '\'' +
                ", titleIndex='" + titleIndex + '\'' +
                ", startFileName='" + startFileName + '\'' +
                ", startFileNum=" + startFileNum +
                ", endFileName='" + endFileName + '\'' +
                ", endFileNum=" + endFileNum +
                ", filePath='" + filePath + '\'' +
                ", extent='" + extent + '\'' +
                ", pageNumber='" + pageNumber + '\'' +
                ", fmtPageNumber=" + fmtPageNumber +
                ", bookAbstract='" + bookAbstract + '\'' +
                ", tableNumber='" + tableNumber + '\'' +
                ", personalNumber=" + personalNumber +
                ", orgNumber=" + orgNumber +
                ", eventNumber=" + eventNumber +
                ", geographicalNumber=" + geographicalNumber +
                ", productNumber=" + productNumber +
                ", parentRid='" + parentRid + '\'' +
                ", orderNum=" + orderNum +
                ", isRelease='" + isRelease + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", startFilePdfName='" + startFilePdfName + '\'' +
                ", endFilePdfName='" + endFilePdfName + '\'' +
                ", clickNum=" + clickNum +
                ", isTop='" + isTop + '\'' +
                ", isHot='" + isHot + '\'' +
                ", hotOrderNum=" + hotOrderNum +
                ", constructionUnits='" + constructionUnits + '\'' +
                ", defaultOrderNum=" + defaultOrderNum +
                ", collectNum=" + collectNum +
                ", partId='" + partId + '\'' +
                '}';
    }
}
