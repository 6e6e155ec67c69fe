/*
 * Holds one alternative title belonging to a source record, joined to that record through sourceId
 * and tagged with the record's type code and a display position. The class is a plain holder:
 * setters store values without checks, getters return them, and toString prints its own fields and
 * then the audit fields inherited from BaseEntity. Fields with @Excel carry spreadsheet column
 * names, and sourceType also carries a code-to-label converter expression; rid and delFlag have no
 * such annotation.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献其他题名对象
 */
public class ChartOtherTitle extends BaseEntity
{
    /**
     * Pins the serialization id so serialized instances stay readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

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

    /** 其他题名 */
    @Excel(name = "其他题名")
    private String otherVariantTitle;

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
    public void setOtherVariantTitle(String otherVariantTitle)
    {
        this.otherVariantTitle = otherVariantTitle;
    }

    public String getOtherVariantTitle()
    {
        return otherVariantTitle;
    }
    /**
     * Boxed Long, so null means no position has been set; no range or uniqueness check is applied.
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
        // Reads through the getters rather than the fields, and MULTI_LINE_STYLE puts each
        // name=value pair on its own line; the last five entries come from BaseEntity.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("otherVariantTitle", getOtherVariantTitle())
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
