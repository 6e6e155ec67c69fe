/*
 * Holds a see-also link from a base-literature record to an organization name found in another
 * source. sourceId and sourceType identify the owning record, and organizationName and
 * refOrganizationIdentifier identify the organization. The refSource fields locate where it
 * appears: the source record, its type and name, its volume or date, its title and its page.
 * showNum holds an occurrence count and orderNum orders the rows. The accessors store and return
 * values without checks, and toString dumps the location fields and the inherited audit fields for
 * logging.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献-参见机构名关联对象
 */
public class ChartOrgRef extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 主键 */

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 机构 */
    @Excel(name = "机构名")
    private String organizationName;

    /** 来源基础文献记录标识号 */
    @Excel(name = "来源基础文献记录标识号")
    private String refSourceIdentifier;

    /** 记录标识号 */
    @Excel(name = "来源机构记录标识号")
    private String refOrganizationIdentifier;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    @Excel(name = "来源古籍卷册或报纸出版日期")
    private String refSourceVolume;

    @Excel(name = "来源名称标题")
    private String refSourceNameTitle;

    /**
     * A Long that, per its title, holds either a page number of a book or ancient book or a
     * newspaper edition number; nothing here records which.
     */
    @Excel(name = "来源图书、古籍页码或报纸版次")
    private Long refSourcePageNumber;

    /**
     * showNum is a boxed Long, so an unset count is null rather than zero.
     */
    @Excel(name = "出现次数")
    private Long showNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 删除标记 */
    private String delFlag;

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

    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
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
     * refSourceIdentifier names the source record where the organization appears, while
     * refOrganizationIdentifier names the organization record itself; both are plain strings.
     */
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

    public void setRefSourceName(String refSourceName)
    {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName()
    {
        return refSourceName;
    }

    public void setRefSourceVolume(String refSourceVolume)
    {
        this.refSourceVolume = refSourceVolume;
    }

    public String getRefSourceVolume()
    {
        return refSourceVolume;
    }

    /**
     * refSourceNameTitle holds its text separately from refSourceName, and neither is derived from
     * the other.
     */
    public void setRefSourceNameTitle(String refSourceNameTitle)
    {
        this.refSourceNameTitle = refSourceNameTitle;
    }

    public String getRefSourceNameTitle()
    {
        return refSourceNameTitle;
    }

    public void setRefSourcePageNumber(Long refSourcePageNumber)
    {
        this.refSourcePageNumber = refSourcePageNumber;
    }

    public Long getRefSourcePageNumber()
    {
        return refSourcePageNumber;
    }

    public void setOrderNum(Long orderNum)
    {
        this.orderNum = orderNum;
    }

    /**
     * Boxed Long that is null until set, so unboxing a null result throws NullPointerException.
     */
    public Long getOrderNum()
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

    public String getOrganizationName() {
        return organizationName;
    }

    /**
     * Stores the organization name text as given; it is not derived from
     * refOrganizationIdentifier.
     */
    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    /**
     * Identifier of the referenced organization record. Its spreadsheet title 来源机构记录标识号 differs
     * from the title on identifier, so import and export see two distinct columns.
     */
    public String getRefOrganizationIdentifier() {
        return refOrganizationIdentifier;
    }

    public void setRefOrganizationIdentifier(String refOrganizationIdentifier) {
        this.refOrganizationIdentifier = refOrganizationIdentifier;
    }

    public Long getShowNum() {
        return showNum;
    }

    /**
     * Accepts null or negative counts, since no range check is made.
     */
    public void setShowNum(Long showNum) {
        this.showNum = showNum;
    }

    @Override
    public String toString() {
        // Appends sourceId through refSourcePageNumber, then orderNum and delFlag, then the
        // inherited audit fields, one name=value line each in MULTI_LINE_STYLE, with null printed
        // as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
            .append("refSourceVolume", getRefSourceVolume())
            .append("refSourceNameTitle", getRefSourceNameTitle())
            .append("refSourcePageNumber", getRefSourcePageNumber())
            .append("orderNum", getOrderNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
