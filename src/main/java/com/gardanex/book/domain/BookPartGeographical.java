/*
 * Holds one link between a part of a source record (sourceId, volume, partRid) and a geographical
 * name, together with the referenced record's identifier, type and name and a display order. Apart
 * from toString the class is plain state: each setter stores its argument without checks and each
 * getter returns it. Most fields carry @Excel annotations that give a column heading.
 * refSourceType also gives a readConverterExp mapping stored codes to labels.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 章节-地理名称关联对象
 */
public class BookPartGeographical extends BaseEntity
{
    /**
     * Fixed version stamp read by Java serialization when instances are serialized; it stays at 1
     * while the fields change compatibly.
     */
    private static final long serialVersionUID = 1L;

    /** 地理名称关联记录标识号 */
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

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 关联参照ID */
    @Excel(name = "基础文献记录标识号")
    private String refSourceIdentifier;

    /** 关联参照指南 */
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
    public void setPartRid(String partRid) 
    {
        this.partRid = partRid;
    }

    public String getPartRid() 
    {
        return partRid;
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
     * Stores any string; the code list in the field's readConverterExp, such as "330" for a
     * geographical name, is not enforced here.
     */
    public void setRefSourceType(String refSourceType) 
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() 
    {
        return refSourceType;
    }
    /**
     * Unlike the Ref variant, the source name lives in refSourceName and no sourceType field
     * exists.
     */
    public void setRefSourceName(String refSourceName) 
    {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName() 
    {
        return refSourceName;
    }
    /**
     * orderNum is a nullable Long; nothing here keeps order values distinct or non-negative.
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
        // Prints each own field through its getter, then the BaseEntity audit fields, one per
        // line; nulls appear as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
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
