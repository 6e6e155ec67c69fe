/*
 * Holds one person reference. It stores the literature source it comes from (id, type code, name,
 * volume), a record identifier, the person name, title and page number, and the source it refers
 * to by identifier and type code. It also keeps a display count, display order, status and delete
 * flag. Its fields match those of LiteraturePartPersonalRef, except that it has literatureSourceId
 * and identifier where that class has sourceId and partRid, and its numbers are Integer rather
 * than Long. All accessors store or return values as given, null included, and toString lists them
 * with the inherited audit fields.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 人物引用对象
 */
public class LiteraturePersonalRef extends BaseEntity
{
    /**
     * Fixed serialization version, kept at 1 regardless of field changes.
     */
    private static final long serialVersionUID = 1L;

    /** 唯一id */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String literatureSourceId;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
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

    /** 人物名称 */
    @Excel(name = "人物名称")
    private String personalName;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Integer pageNumber;

    /** 基础文献记录标识号 */
    @Excel(name = "参照记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 显示次数 */
    @Excel(name = "显示次数")
    private Integer showNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 状态 0:正常 1停用 */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标志 */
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
    /**
     * This class has identifier where LiteraturePartPersonalRef has partRid; it is stored as
     * given, with no format check.
     */
    public void setIdentifier(String identifier) 
    {
        this.identifier = identifier;
    }

    public String getIdentifier() 
    {
        return identifier;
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
     * Page number is Integer here, so a Long page number from LiteraturePartPersonalRef must be
     * narrowed: Long 3000000000 exceeds Integer.MAX_VALUE 2147483647, and intValue would turn it
     * into -1294967296.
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
     * The orderNum, personalName and showNum accessors are grouped here rather than in field
     * order; they behave like the others.
     */
    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * Status codes follow the field's map, 0 for normal and 1 for disabled; the setter does not
     * reject other strings.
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

    public String getPersonalName() {
        return personalName;
    }

    /**
     * Returns the boxed count, which is null when never set, so code doing arithmetic on it must
     * check for null before unboxing.
     */
    public Integer getShowNum() {
        return showNum;
    }

    public void setPersonalName(String personalName) {
        this.personalName = personalName;
    }

    public void setShowNum(Integer showNum) {
        this.showNum = showNum;
    }

    @Override
    public String toString() {
        // Output order follows LiteraturePartPersonalRef's, with literatureSourceId and identifier
        // where that class prints sourceId and partRid; nulls print as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("literatureSourceId", getLiteratureSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("personalName", getPersonalName())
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
