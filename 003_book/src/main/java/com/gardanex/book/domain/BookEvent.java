package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献事件表
 */
public class BookEvent extends BaseEntity
{
    /**
     * Only the number in this class is fixed; the serialized form still follows BaseEntity.
     */
    private static final long serialVersionUID = 1L;

    /** ID */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String bookSourceId;

    /**
	 * 卷册
	 */
	@Excel(name = "卷册")
	private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 事件名称 */
    @Excel(name = "事件名称")
    private String eventName;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String refSourceIdentifier;

    /** 来源的类型 */
    @Excel(name = "参照指南", readConverterExp = "图=书100,期=刊110,报=纸120,古=籍130,音=频150,视=频160,析=出资源200,图=表210,音=视频责任者220,人=物300,机=构310,事=件320,地=理名称330,专=题340,作=品350,实=物360,知=识内容片段370")
    private String refSourceType;
    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;
    /**
     * 显示顺序
     */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 删除标记字段 */
    private String delFlag;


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

    public void setEventName(String eventName) 
    {
        this.eventName = eventName;
    }

    public String getEventName() 
    {
        return eventName;
    }  
    /**
     * This field's Excel header is 基础文献记录标识号, the same as bookSourceId. An export therefore has
     * two columns with the same title.
     */
    public void setRefSourceIdentifier(String refSourceIdentifier) 
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() 
    {
        return refSourceIdentifier;
    }

    /**
     * The readConverterExp on this field splits its labels at the first character. For example,
     * "图=书100" maps the key 图 to 书100, and 图 and 音 each appear twice. So on export, stored numeric
     * codes such as 100 match no key and come out unchanged.
     */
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

    /**
     * Long rather than Integer, unlike the orderNum of the other classes.
     */
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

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

    @Override
    public String toString() {
        // Audit fields and remark come from BaseEntity through their getters.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("eventName", getEventName())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceName", getRefSourceName())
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
