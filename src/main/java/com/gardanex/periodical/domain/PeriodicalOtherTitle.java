/*
 * Holds one alternative title, otherVariantTitle, tied to a periodical's base record through
 * periodicalSourceId, plus its own identifier, a delete flag and an update count. The accessors
 * store and return values unchanged with no checks, and toString prints them together with the
 * audit fields inherited from BaseEntity.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 期刊其他题名对象
 */
public class PeriodicalOtherTitle extends BaseEntity
{
    /**
     * Pins the serialization id at 1 instead of letting Java derive it from the fields, so
     * changing fields does not change it.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String periodicalSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 其他题名 */
    @Excel(name = "其他题名")
    private String otherVariantTitle;

    /** 删除标志 */
    private String delFlag;

    /** 更新次数 */
    @Excel(name = "更新次数")
    private Integer updateNum;

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setPeriodicalSourceId(String periodicalSourceId) 
    {
        this.periodicalSourceId = periodicalSourceId;
    }

    public String getPeriodicalSourceId() 
    {
        return periodicalSourceId;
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
     * The title is not trimmed or length-checked, so an empty string and null are both kept
     * exactly as given.
     */
    public void setOtherVariantTitle(String otherVariantTitle) 
    {
        this.otherVariantTitle = otherVariantTitle;
    }

    public String getOtherVariantTitle() 
    {
        return otherVariantTitle;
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
     * updateNum is a nullable Integer that nothing in this class increments, so the count changes
     * only when a caller sets it.
     */
    public void setUpdateNum(Integer updateNum) 
    {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum() 
    {
        return updateNum;
    }

    @Override
    public String toString() {
        // Prints one field per line: rid, the link and title fields, then delFlag, then
        // BaseEntity's createBy, createTime, updateBy, updateTime and remark, and updateNum last.
        // Nulls print as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("identifier", getIdentifier())
            .append("otherVariantTitle", getOtherVariantTitle())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .append("updateNum", getUpdateNum())
            .toString();
    }
}
