/*
 * Binds one book part, named by partRid, within a source record and volume to a referenced record.
 * The target is given by its identifier, type code, title name and name, with a display order.
 * Every field is private and reached only through paired setters and getters, which store and
 * return values unchanged with no validation or defaults. toString prints every field, followed by
 * the audit fields inherited from BaseEntity.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图表 参照指南绑定对象
 */
public class BookPartChart extends BaseEntity {
    /**
     * Serialization version id; changing it makes previously serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 记录ID */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** part的ID */
    @Excel(name = "part的ID")
    private String partRid;

    /** 被关联的标识id */
    @Excel(name = "基础文献记录标识号")
    private String refSourceIdentifier;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源图表标题名称 */
    @Excel(name = "来源图表标题名称")
    private String refSourceTitleName;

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
    public void setSourceId(String sourceId) 
    {
        this.sourceId = sourceId;
    }

    public String getSourceId() 
    {
        return sourceId;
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
     * partRid is the only field tying this record to a BookPart; nothing here checks that a part
     * with that id exists.
     */
    public void setPartRid(String partRid) 
    {
        this.partRid = partRid;
    }

    public String getPartRid() 
    {
        return partRid;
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
     * The column annotation lists code-to-label pairs, for example "210" with 图表 and "320" with
     * 事件. The setter accepts any string, so an unlisted code is kept as is.
     */
    public void setRefSourceType(String refSourceType) 
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() 
    {
        return refSourceType;
    }
    public void setRefSourceTitleName(String refSourceTitleName) 
    {
        this.refSourceTitleName = refSourceTitleName;
    }

    public String getRefSourceTitleName() 
    {
        return refSourceTitleName;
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
     * Long here but Integer in BookPart. Null is allowed, so sorting by it must handle a missing
     * value.
     */
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
    {
        return orderNum;
    }
    /**
     * Stored as given; no value is checked or defaulted here.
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
     * One field per line, the entity's own fields first and then the inherited createBy,
     * createTime, updateBy, updateTime and remark.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("refSourceTitleName", getRefSourceTitleName())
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
