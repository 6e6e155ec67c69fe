/*
 * Holds one link between a source record and an event as a mutable bean: the source record's key,
 * type code and name, a record identifier and event name, the title and page where the link
 * appears, a further related record given by identifier and type, a display count and order, a
 * status code, a delete flag and a volume. Each property is read and written only through its own
 * getter and setter, with no validation or cross-field logic, so nulls and unlisted codes are
 * stored as given. toString writes out all of them plus the BaseEntity audit fields.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献事件关联表
 */
public class BookEventRef extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** ID */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String bookSourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 事件名称 */
    @Excel(name = "事件名称")
    private String eventName;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Integer pageNumber;

    /** 参考的来源标识 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源的类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 显示次数 */
    @Excel(name = "显示次数")
    private Integer showNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 状态 */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标记字段 */
    private String delFlag;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;
    
    /**
     * volume is declared last among the fields and is also appended last in toString, after the
     * inherited remark.
     */
    public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }

    public void setBookSourceId(String bookSourceId) 
    {
        this.bookSourceId = bookSourceId;
    }

    public String getBookSourceId() 
    {
        return bookSourceId;
    }

    /**
     * sourceType maps numeric codes to labels in the same way as refSourceType.
     * refSourceType below uses the working code=label mapping, for example
     * 100=图书.
     */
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
     * pageNumber, showNum and orderNum are boxed Integers that stay null until set; unboxing an
     * unset one into an int throws NullPointerException.
     */
    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * This field's Excel header is 来源记录标识号, distinct from the header of bookSourceId.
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

    public void setOrderNum(Integer orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() 
    {
        return orderNum;
    }

    /**
     * status is a String code whose readConverterExp lists only "0" (正常) and "1" (停用); the setter
     * stores any other String unchanged.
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

    public String getEventName() {
        return eventName;
    }

    /**
     * showNum and orderNum are separate values; nothing in this bean increments showNum, so it
     * changes only through setShowNum.
     */
    public Integer getShowNum() {
        return showNum;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setShowNum(Integer showNum) {
        this.showNum = showNum;
    }

    /**
     * Uses ToStringBuilder with MULTI_LINE_STYLE, one name=value line for each append in call
     * order, with null shown as <null>. sourceType and refSourceType therefore print as raw codes
     * such as 100, not as their labels.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("identifier", getIdentifier())
            .append("eventName", getEventName())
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
            .append("volume", getVolume())
            .toString();
    }


}
