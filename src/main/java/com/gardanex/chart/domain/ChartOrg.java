/*
 * Holds an organization row linked to a base-literature record. sourceId and sourceType identify
 * the owning record, organizationName names the organization, and the refSource fields identify a
 * second source record, its type code and its name. orderNum orders the rows, and delFlag has no
 * @Excel title. The accessors store and return values without checks, and toString dumps them with
 * the inherited audit fields.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 基础文献 -机构对象
 */
public class ChartOrg extends BaseEntity {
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

    /** 机构名称 */
    @Excel(name = "机构名称")
    private String organizationName;

    /** 来源基础文献记录标识号 */
    @Excel(name = "来源基础文献记录标识号")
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

    /**
     * sourceType and refSourceType carry the same code list, so 310 reads as 机构 in either column,
     * but they describe different records.
     */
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
     * organizationName is free text, and nothing here stops two rows from holding the same name.
     */
    public void setOrganizationName(String organizationName)
    {
        this.organizationName = organizationName;
    }

    public String getOrganizationName()
    {
        return organizationName;
    }

    /**
     * refSourceIdentifier is a plain string, and nothing here checks that a record with that
     * identifier exists.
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

    /**
     * refSourceName is stored independently of refSourceIdentifier, so nothing here keeps the name
     * in step when the referenced record changes.
     */
    public void setRefSourceName(String refSourceName)
    {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName()
    {
        return refSourceName;
    }

    public void setOrderNum(Long orderNum)
    {
        this.orderNum = orderNum;
    }

    /**
     * Returns a boxed Long that is null until set, so unboxing null throws NullPointerException.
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

    @Override
    public String toString() {
        // Appends the entity's own fields first, with the refSource fields after organizationName,
        // then the inherited audit fields. MULTI_LINE_STYLE gives one pair per line and prints
        // null as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("organizationName", getOrganizationName())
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
