/*
 * Holds one newspaper article record as a plain mutable bean. It keeps the article's text details
 * (lead title, title, column, abstract, edition), its issue date both whole and split into year,
 * month and day, and its start and end page files with their path. It also keeps coordinate
 * regions, counts of linked persons, organisations, events, places and products, and display flags
 * for release, pinning, popularity and ordering. Each field is read and written only through its
 * own accessor, with no checks and no derived values, so callers must keep related fields
 * consistent themselves. toString dumps the whole state for logging.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Extends BaseEntity, which supplies the creator, creation time, updater, update time and remark
 * that toString also prints. No constructor is declared and no field is initialised, so a new
 * instance starts with every field of its own null.
 */
public class Newspaper extends BaseEntity
{
    /**
     * A fixed serial version keeps the stream identifier the same when fields are added or
     * removed, so Java deserialization does not reject older streams just because the class
     * changed shape.
     */
    private static final long serialVersionUID = 1L;

    /** 记录id */
    private String rid;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 结构类型 */
    @Excel(name = "结构类型")
    private String type;

    /** 引题 */
    @Excel(name = "引题")
    private String reference;

    /** 正题 */
    @Excel(name = "正题名")
    private String title;

    /** 正题中文首字母 */
    @Excel(name = "报纸中文拼音首字母")
    private String titleIndex;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String newspaperSourceId;

    /** 篇目坐标区域 */
    private String chapterCoordinate;

    /** 出版日期 */
    @Excel(name = "出版日期")
    private String issuedDate;

    /** 出版年份 */
    private String issuedYear;

    /** 出版月份 */
    private String issuedMonth;

    /** 出版日 */
    private String issuedDay;

    /** 起始页文件名 */
    @Excel(name = "起始页文件名")
    private String startFileName;

    /** 结束页文件名 */
    @Excel(name = "结束页文件名")
    private String endFileName;

    /** 对象文件路径 */
    @Excel(name = "对象文件路径")
    private String filePath;

    /** 栏目名称 */
    @Excel(name = "栏目名称")
    private String newspaperColumn;

    /** 摘要 */
    @Excel(name = "摘要")
    private String newspaperAbstract;

    /** 版次 */
    private String newspaperSpacenum;

    /** 版次名称 */
    @Excel(name = "版次名称")
    private String newspaperSpacenumName;

    /** 图表数量 */
    @Excel(name = "图表数量")
    private String tableNumber;

    /** 标题坐标区域 */
    @Excel(name = "标题坐标区域")
    private String titleCoordinate;

    /** 文件名称 */
    private String fileName;

    /** 知识点人物总数量 */
    @Excel(name = "知识点人物总数量")
    private Integer personalNumber;

    /** 知识点机构总数量 */
    @Excel(name = "知识点机构总数量")
    private Integer orgNumber;

    /** 知识点事件总数量 */
    @Excel(name = "知识点事件总数量")
    private Integer eventNumber;

    /** 知识点地理名称总数量 */
    @Excel(name = "知识点地理名称总数量")
    private Integer geographicalNumber;

    /** 知识点物产总数量 */
    @Excel(name = "知识点物产总数量")
    private Integer productNumber;

    /** 删除标识 */
    private String delFlag;

    /** 是否上架  0:上架  1:下架 */
    @Excel(name = "是否上架" ,readConverterExp = "0=上架,1=下架")
    private String isRelease;
    
    /** 是否置顶 */
    private String isTop;
    
    /** 是否热门 */
    private String isHot;
    
    /** 置顶顺序号 */
    private Integer orderNum;

    /** 热门顺序号 */
    private Integer hotOrderNum;
    
    /** 点击量 */
    private Integer clickNum;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 解析顺序号 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;
    

    /**
     * The pin flag is a raw String with no allowed values defined or checked here, so any code
     * that filters pinned records must agree on the stored codes.
     */
    public String getIsTop() {
		return isTop;
	}

	public String getIsHot() {
		return isHot;
	}

	/**
	 * The position among pinned records is separate from hotOrderNum and defaultOrderNum, so one
	 * record can hold different places in the pinned, popular and parse orders. It is null until
	 * set.
	 */
	public Integer getOrderNum() {
		return orderNum;
	}

	public Integer getHotOrderNum() {
		return hotOrderNum;
	}

	/**
	 * The click count is a boxed Integer and is null on a fresh record, so an update written as
	 * getClickNum() + 1 throws NullPointerException there; with a stored 5 the same expression
	 * gives 6.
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

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public void setHotOrderNum(Integer hotOrderNum) {
		this.hotOrderNum = hotOrderNum;
	}

	/**
	 * Overwrites the stored count outright; nothing here increments it or guards it against
	 * negative values.
	 */
	public void setClickNum(Integer clickNum) {
		this.clickNum = clickNum;
	}

	public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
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
    public void setReference(String reference) 
    {
        this.reference = reference;
    }

    public String getReference() 
    {
        return reference;
    }
    /**
     * titleIndex is not computed from the title here, so changing the title through this setter
     * leaves the stored pinyin initials as they were until setTitleIndex is also called.
     */
    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getTitle() 
    {
        return title;
    }

    public String getTitleIndex()
    {
        return titleIndex;
    }

    public void setTitleIndex(String titleIndex)
    {
        this.titleIndex = titleIndex;
    }

    public String getNewspaperSourceId()
    {
        return newspaperSourceId;
    }

    /**
     * Only the identifier of the base document record is stored, not an object, so loading that
     * record is left to the caller.
     */
    public void setNewspaperSourceId(String newspaperSourceId)
    {
        this.newspaperSourceId = newspaperSourceId;
    }

    public String getChapterCoordinate()
    {
        return chapterCoordinate;
    }

    /**
     * The coordinate region is kept as an unparsed String whose format is not checked here;
     * NewspaperChapter keeps a field of the same name independently.
     */
    public void setChapterCoordinate(String chapterCoordinate)
    {
        this.chapterCoordinate = chapterCoordinate;
    }

    /**
     * Stores the full date as given and does not touch issuedYear, issuedMonth or issuedDay, and
     * their setters do not change it either. To keep all four in agreement, all four setters must
     * be called.
     */
    public void setIssuedDate(String issuedDate)
    {
        this.issuedDate = issuedDate;
    }

    public String getIssuedDate()
    {
        return issuedDate;
    }

    /**
     * The year is a String, so comparing two years with compareTo is a text comparison: "999"
     * sorts after "1000" because '9' is greater than '1'.
     */
    public void setIssuedYear(String issuedYear)
    {
        this.issuedYear = issuedYear;
    }

    public String getIssuedYear()
    {
        return issuedYear;
    }

    public void setIssuedMonth(String issuedMonth)
    {
        this.issuedMonth = issuedMonth;
    }

    public String getIssuedMonth()
    {
        return issuedMonth;
    }

    public void setIssuedDay(String issuedDay)
    {
        this.issuedDay = issuedDay;
    }

    public String getIssuedDay()
    {
        return issuedDay;
    }
    /**
     * The start and end page file names are independent values; nothing here checks that both are
     * set or relates them to fileName or filePath.
     */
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
    public void setNewspaperColumn(String newspaperColumn) 
    {
        this.newspaperColumn = newspaperColumn;
    }

    public String getNewspaperColumn() 
    {
        return newspaperColumn;
    }
    public void setNewspaperAbstract(String newspaperAbstract) 
    {
        this.newspaperAbstract = newspaperAbstract;
    }

    public String getNewspaperAbstract() 
    {
        return newspaperAbstract;
    }
    /**
     * The edition number has no Excel label, unlike its name in newspaperSpacenumName, so only the
     * name carries a label for spreadsheet use.
     */
    public void setNewspaperSpacenum(String newspaperSpacenum) 
    {
        this.newspaperSpacenum = newspaperSpacenum;
    }

    public String getNewspaperSpacenum() 
    {
        return newspaperSpacenum;
    }
    public void setNewspaperSpacenumName(String newspaperSpacenumName) 
    {
        this.newspaperSpacenumName = newspaperSpacenumName;
    }

    public String getNewspaperSpacenumName() 
    {
        return newspaperSpacenumName;
    }
    /**
     * The chart count is a String, unlike the Integer knowledge-point counts, so numeric use needs
     * parsing: Integer.parseInt("3") gives 3, but null or "" throws NumberFormatException.
     */
    public void setTableNumber(String tableNumber) 
    {
        this.tableNumber = tableNumber;
    }

    public String getTableNumber() 
    {
        return tableNumber;
    }
    public void setTitleCoordinate(String titleCoordinate) 
    {
        this.titleCoordinate = titleCoordinate;
    }

    public String getTitleCoordinate() 
    {
        return titleCoordinate;
    }
    public void setFileName(String fileName) 
    {
        this.fileName = fileName;
    }

    public String getFileName() 
    {
        return fileName;
    }

    /**
     * Each of the five knowledge-point counts is a nullable Integer and no total is kept. Summing
     * them with + unboxes each one and throws NullPointerException if any is unset.
     */
    public Integer getPersonalNumber()
    {
        return personalNumber;
    }

    public Integer getOrgNumber()
    {
        return orgNumber;
    }

    public Integer getEventNumber()
    {
        return eventNumber;
    }

    public Integer getGeographicalNumber()
    {
        return geographicalNumber;
    }

    public Integer getProductNumber()
    {
        return productNumber;
    }

    public void setPersonalNumber(Integer personalNumber)
    {
        this.personalNumber = personalNumber;
    }

    public void setOrgNumber(Integer orgNumber)
    {
        this.orgNumber = orgNumber;
    }

    public void setEventNumber(Integer eventNumber)
    {
        this.eventNumber = eventNumber;
    }

    public void setGeographicalNumber(Integer geographicalNumber)
    {
        this.geographicalNumber = geographicalNumber;
    }

    public void setProductNumber(Integer productNumber)
    {
        this.productNumber = productNumber;
    }

    /**
     * Only the field is changed; what each delete-flag value means is not defined in this class.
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
     * The Excel converter text pairs "0" and "1" with their labels. Because the field is a String,
     * it must be compared with "0" or "1" as text, and a value outside that pair has no label in
     * the mapping.
     */
    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public String getConstructionUnits()
    {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits)
    {
        this.constructionUnits = constructionUnits;
    }

    /**
     * The parse order is the only one of the three order numbers with an Excel label; orderNum and
     * hotOrderNum carry none.
     */
    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    /**
     * Like clickNum, the saved count is a nullable Integer, so arithmetic on it must handle null
     * before unboxing.
     */
    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * MULTI_LINE_STYLE prints the class name and identity hash, then one name=value per line, with
     * null shown as <null>. All 37 declared fields and the five inherited audit fields are listed,
     * the abstract in full, so a new field must also be added here to appear.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("identifier", getIdentifier())
            .append("type", getType())
            .append("reference", getReference())
            .append("title", getTitle())
            .append("titleIndex", getTitleIndex())
            .append("newspaperSourceId", getNewspaperSourceId())
            .append("chapterCoordinate", getChapterCoordinate())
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
            .append("personalNumber", getPersonalNumber())
            .append("orgNumber", getOrgNumber())
            .append("eventNumber", getEventNumber())
            .append("geographicalNumber", getGeographicalNumber())
            .append("productNumber", getProductNumber())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("isRelease", getIsRelease())
            .append("isTop", getIsTop())
            .append("isHot", getIsHot())
            .append("orderNum", getOrderNum())
            .append("hotOrderNum", getHotOrderNum())
            .append("clickNum", getClickNum())
            .append("constructionUnits", getConstructionUnits())
            .append("defaultOrderNum", getDefaultOrderNum())
            .append("collectNum", getCollectNum())
            .toString();
    }
}
