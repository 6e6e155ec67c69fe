/*
 * Holds one parallel title proper for a periodical's base record, linked by periodicalSourceId,
 * with its own identifier, a delete flag and an update count. The accessors store and return
 * values unchanged without checks, and toString prints them together with the audit fields
 * inherited from BaseEntity.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 期刊并列正题名对象
 */
public class PeriodicalParallelTitle extends BaseEntity
{
    /**
     * Pins the serialization id at 1 so it does not shift when fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String periodicalSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 并列正题名 */
    @Excel(name = "并列正题名")
    private String parallelTitleProper;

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
     * parallelTitleProper is stored as given, so null, an empty string or a string with
     * surrounding spaces all pass through the setter unchanged.
     */
    public void setParallelTitleProper(String parallelTitleProper) 
    {
        this.parallelTitleProper = parallelTitleProper;
    }

    public String getParallelTitleProper() 
    {
        return parallelTitleProper;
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
     * updateNum is a boxed Integer that is never incremented here; it stays null until a caller
     * sets a value.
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
        // Lists one field per line: own fields through delFlag, then BaseEntity's createBy,
        // createTime, updateBy, updateTime and remark, and updateNum at the end. Null values
        // appear as <null>.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("identifier", getIdentifier())
            .append("parallelTitleProper", getParallelTitleProper())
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
