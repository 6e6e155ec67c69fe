/*
 * Records one nationality entry for a person: the owning record's id, type code and display
 * identifier, the nationality name and a display order number. Values are stored and returned as
 * given, with no validation. toString prints them together with the BaseEntity audit fields.
 */
package com.gardanex.knowledge.personal.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * The readConverterExp on sourceType pairs codes with labels, so "300" pairs with 人物. The field
 * itself holds the code string, not the label.
 */
public class PersonalNationality extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 基础文献类型代码 代码： 图书 100、期刊 110、报纸 120、古籍 130、音频 150、视频 160、析出资源 200、图表 210、音视频责任者 220、人物 300、机构 310、事件 320、地理名称 330、专题 340、作品 350、实物 360、知识内容片段 370*/
    @Excel(name = "参照指南",readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 显示标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 显示国籍名称  */
    @Excel(name = "国别")
    private String nationality;

    /** 显示顺序号 */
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
    public void setNationality(String nationality)
    {
        this.nationality = nationality;
    }

    public String getNationality()
    {
        return nationality;
    }
    /**
     * orderNum is a nullable Long, so sorting or unboxing it needs a null check. It differs from
     * the Integer orderNum in PersonalKinshipRef.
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
     * MULTI_LINE_STYLE output lists the own fields first and then the inherited audit fields, and
     * any null prints as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("identifier", getIdentifier())
            .append("nationality", getNationality())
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
