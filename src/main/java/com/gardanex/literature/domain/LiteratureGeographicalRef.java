/*
 * Records one occurrence of a geographical name within a literature record. It keeps the source
 * type and name, volume, title, page number, the referenced record's identifier and type, a
 * display count, an order and a status. It is a mutable bean whose accessors copy values with no
 * validation. Fields marked @Excel carry column labels; rid and delFlag carry none. BaseEntity
 * supplies the audit fields and remark that toString reads.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍地理名称引用对象 gjk_literature_geographical_ref
 */
public class LiteratureGeographicalRef extends BaseEntity
{
    /**
     * Pins the serialization version at 1 instead of letting Java compute one from the fields when
     * instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String literatureSourceId;

    /** 来源类型 */
    @Excel(name = "来源类型")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 题名 */
    @Excel(name = "题名")
    private String title;

    /** 页码 */
    @Excel(name = "页码")
    private Integer pageNumber;

    /** 参照记录标识号 */
    @Excel(name = "参照记录标识号")
    private String refSourceIdentifier;

    /** 参照类型 */
    @Excel(name = "参照类型")
    private String refSourceType;

    /** 显示次数 */
    @Excel(name = "显示次数")
    private Integer showNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 状态 */
    @Excel(name = "状态")
    private String status;

    private String delFlag;

    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    public void setLiteratureSourceId(String literatureSourceId)
    {
        this.literatureSourceId = literatureSourceId;
    }

    public String getLiteratureSourceId()
    {
        return literatureSourceId;
    }

    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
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

    /**
     * Stored unchanged. It is not checked against title or sourceName, so the three can disagree.
     */
    public void setGeographicalName(String geographicalName)
    {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName()
    {
        return geographicalName;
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
     * Nullable Integer with no bounds, so null, 0 or negative page numbers are kept as given.
     */
    public void setPageNumber(Integer pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public Integer getPageNumber()
    {
        return pageNumber;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier)
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier()
    {
        return refSourceIdentifier;
    }

    public void setRefSourceType(String refSourceType)
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType()
    {
        return refSourceType;
    }

    /**
     * Replaces the display count outright; nothing here adds to it. The Integer wrapper leaves an
     * unset count as null rather than 0.
     */
    public void setShowNum(Integer showNum)
    {
        this.showNum = showNum;
    }

    public Integer getShowNum()
    {
        return showNum;
    }

    /**
     * Integer here, whereas LiteratureGeographical uses Long for its order, so values moved
     * between them need a conversion.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    /**
     * Free-text status with no allowed set of values defined in this class.
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getStatus()
    {
        return status;
    }

    /**
     * Sets only the marker; status and the other fields keep their values.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    @Override
    public String toString() {
        // Prints the class name and one name=value line per appended field, with null shown as
        // <null>. It covers every declared field plus the inherited create and update values and
        // remark.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("literatureSourceId", getLiteratureSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("geographicalName", getGeographicalName())
            .append("title", getTitle())
            .append("pageNumber", getPageNumber())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("showNum", getShowNum())
            .append("orderNum", getOrderNum())
            .append("status", getStatus())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
