/*
 * Holds one geographic-name entry linked to a base document record. The entry carries the name,
 * its volume, a record identifier, the source it came from (identifier, type code and name), a
 * display order and a deletion flag. The class is a plain mutable bean. Each field has a getter
 * and setter that store and return the value unchanged, with no validation, so any field may be
 * null. Audit fields (creator, update info, times, remark) are inherited from BaseEntity and are
 * only read here, in toString. Every field except rid and delFlag carries an @Excel header.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 地理名称对象
 */
public class BookGeographical extends BaseEntity
{
    /**
     * Fixed serialization version. Under Java serialization, changing it makes instances
     * serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 编号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String bookSourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;
    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 基础文献记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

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
    public void setGeographicalName(String geographicalName) 
    {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName() 
    {
        return geographicalName;
    }
    public void setRefSourceIdentifier(String refSourceIdentifier) 
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() 
    {
        return refSourceIdentifier;
    }
    /**
     * refSourceType stores a code string, not a label. The header's converter pairs each listed
     * code, such as 330, with a label, so a code outside that list has no label to map to.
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
     * orderNum is a Long here, while BookGeographicalRef uses Integer, so copying it between the
     * two needs an explicit conversion.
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

    /**
     * Produces a multi-line dump with ToStringBuilder: this class's own fields first, then the
     * BaseEntity audit fields, each as name=value, with nulls printed as <null>. A field added to
     * the class is left out of the dump until it is appended here.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("geographicalName", getGeographicalName())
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
