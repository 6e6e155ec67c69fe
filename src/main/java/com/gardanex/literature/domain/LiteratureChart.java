/*
 * Records one chart reference definition that points back to a base literature record through
 * literatureSourceId and refSourceIdentifier. Alongside those links it holds the volume, its own
 * identifier, the source type code, the source title and name, and a display order. It only stores
 * and prints values; audit fields come from BaseEntity.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图表引用定义记录对象
 */
public class LiteratureChart extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 图表引用定义记录id */
    private String  rid;

    /** 相应的基础文献元目记录id */
    @Excel(name = "基础文献记录id")
    private String literatureSourceId;

    /** 所属卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 本条记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 所属基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String refSourceIdentifier;

    /** 所属基础文献的来源类型 */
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
    /**
     * Holds the rid of the base literature record this chart belongs to, while refSourceIdentifier
     * holds that record's identifier; the two are set separately and nothing here checks that they
     * match.
     */
    public void setLiteratureSourceId(String literatureSourceId)
    {
        this.literatureSourceId = literatureSourceId;
    }

    public String getLiteratureSourceId()
    {
        return literatureSourceId;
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
     * The identifier is this record's own, distinct from rid and from refSourceIdentifier, which
     * names the parent literature record.
     */
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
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
     * Takes a code from the readConverterExp list on the field, such as 100 for 图书 or 110 for 期刊;
     * a code outside that list is stored unchanged.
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
     * Display order is a Long here, whereas LiteratureChartRef and LiteratureCategory use Integer,
     * so copying the value between them needs a conversion.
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
     * Lists every instance field in declaration order, then the BaseEntity audit fields, in Apache
     * Commons Lang multi-line style.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("literatureSourceId", getLiteratureSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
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
