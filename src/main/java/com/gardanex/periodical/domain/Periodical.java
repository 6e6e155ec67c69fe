/*
 * Holds one periodical record as a mutable bean. It stores ids, structure type, volume and column,
 * start and end file names with page counts, page numbers, an abstract and knowledge-point counts,
 * plus parentRid and orderNum. Fields marked @Excel carry export headings; rid, delFlag and
 * updateNum have none. Audit fields such as createBy and remark are inherited from BaseEntity and
 * appear here only through toString. Counts and page numbers are Integer, so an unset value stays
 * null rather than becoming 0.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 期刊信息对象
 */
public class Periodical extends BaseEntity
{
    /**
     * A fixed serial version id, so adding methods does not change the value Java would otherwise
     * compute for serialization.
     */
    private static final long serialVersionUID = 1L;

    /** 记录编号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String periodicalSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 结构类型 */
    @Excel(name = "结构类型")
    private String type;

    /** 结构类型CODE */
    @Excel(name = "结构类型CODE")
    private String typeCode;

    /** 年卷期 */
    @Excel(name = "年卷期")
    private String volume;

    /** 栏目名称 */
    @Excel(name = "栏目名称")
    private String periodicalColumn;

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

    /** 格式化数字页码 */
    @Excel(name = "格式化数字页码")
    private Integer fmtPageNumber;

    /** 摘要 */
    @Excel(name = "摘要")
    private String periodicalAbstract;

    /** 图表数量 */
    @Excel(name = "图表数量")
    private String tableNumber;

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

    /** 父级ID */
    @Excel(name = "父级ID")
    private String parentRid;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 删除标志 */
    private String delFlag;

    /** 更新标记 */
    private Integer updateNum;

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }
    /**
     * Plain accessors for the base document record id; the value is stored as given, with no
     * trimming or checks.
     */
    public String getPeriodicalSourceId() {
        return periodicalSourceId;
    }

    public void setPeriodicalSourceId(String periodicalSourceId) {
        this.periodicalSourceId = periodicalSourceId;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    /**
     * type holds the structure type as text and typeCode holds its code. The setters do not link
     * them, so a caller must set both to keep them in step.
     */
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
    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    public String getVolume()
    {
        return volume;
    }
    public void setPeriodicalColumn(String periodicalColumn)
    {
        this.periodicalColumn = periodicalColumn;
    }

    public String getPeriodicalColumn()
    {
        return periodicalColumn;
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
     * Start and end page counts are nullable Integers. Nothing here checks their order, so a start
     * of 12 with an end of 5 is accepted.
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
     * extent and pageNumber are free text, and fmtPageNumber is the Integer form of the page
     * number. No setter derives one from another, so a caller that changes pageNumber must also
     * set fmtPageNumber if the two are to agree.
     */
    public void setExtent(String extent)
    {
        this.extent = extent;
    }

    public String getExtent()
    {
        return extent;
    }
    public void setPageNumber(String pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public String getPageNumber()
    {
        return pageNumber;
    }
    public void setFmtPageNumber(Integer fmtPageNumber)
    {
        this.fmtPageNumber = fmtPageNumber;
    }

    public Integer getFmtPageNumber()
    {
        return fmtPageNumber;
    }
    public void setPeriodicalAbstract(String periodicalAbstract)
    {
        this.periodicalAbstract = periodicalAbstract;
    }

    public String getPeriodicalAbstract()
    {
        return periodicalAbstract;
    }
    /**
     * tableNumber is a String, while the knowledge-point counts below are Integer, so this class
     * never reads it as a number.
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
     * Totals for persons, organisations, events, place names and products are separate nullable
     * Integers; this class keeps no grand total of them.
     */
    public void setPersonalNumber(Integer personalNumber)
    {
        this.personalNumber = personalNumber;
    }

    public Integer getPersonalNumber()
    {
        return personalNumber;
    }
    public void setOrgNumber(Integer orgNumber)
    {
        this.orgNumber = orgNumber;
    }

    public Integer getOrgNumber()
    {
        return orgNumber;
    }
    public void setEventNumber(Integer eventNumber)
    {
        this.eventNumber = eventNumber;
    }

    public Integer getEventNumber()
    {
        return eventNumber;
    }
    public void setGeographicalNumber(Integer geographicalNumber)
    {
        this.geographicalNumber = geographicalNumber;
    }

    public Integer getGeographicalNumber()
    {
        return geographicalNumber;
    }
    public void setProductNumber(Integer productNumber)
    {
        this.productNumber = productNumber;
    }

    public Integer getProductNumber()
    {
        return productNumber;
    }
    /**
     * parentRid holds another record's rid as text; the setter accepts any value, including this
     * record's own rid.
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
     * orderNum is a nullable Integer; no range or uniqueness among records is checked here.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }
    public void setUpdateNum(Integer updateNum)
    {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum()
    {
        return updateNum;
    }

    /**
     * Builds a multi-line dump with commons-lang3, listing this class's fields and then the audit
     * fields inherited from BaseEntity. updateNum is appended last, after remark, so it does not
     * sit next to delFlag in the output.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("identifier", getIdentifier())
            .append("type", getType())
            .append("typeCode", getTypeCode())
            .append("volume", getVolume())
            .append("periodicalColumn", getPeriodicalColumn())
            .append("startFileName", getStartFileName())
            .append("startFileNum", getStartFileNum())
            .append("endFileName", getEndFileName())
            .append("endFileNum", getEndFileNum())
            .append("filePath", getFilePath())
            .append("extent", getExtent())
            .append("pageNumber", getPageNumber())
            .append("fmtPageNumber", getFmtPageNumber())
            .append("periodicalAbstract", getPeriodicalAbstract())
            .append("tableNumber", getTableNumber())
            .append("personalNumber", getPersonalNumber())
            .append("orgNumber", getOrgNumber())
            .append("eventNumber", getEventNumber())
            .append("geographicalNumber", getGeographicalNumber())
            .append("productNumber", getProductNumber())
            .append("parentRid", getParentRid())
            .append("orderNum", getOrderNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("updateNum", getUpdateNum())
            .toString();
    }
}
