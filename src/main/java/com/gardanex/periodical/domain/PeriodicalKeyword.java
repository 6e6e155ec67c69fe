/*
 * Holds one keyword entry for a periodical, linked to a source record through periodicalSourceId.
 * It also carries an identifier, the keyword string, a delete flag and an update count. Audit
 * fields such as createBy and remark are inherited from BaseEntity.
 */
package com.gardanex.periodical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 期刊关键词对象
 */
public class PeriodicalKeyword extends BaseEntity
{
    /**
     * Fixed version number used when instances are serialized.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String periodicalSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 关键词 */
    @Excel(name = "关键词")
    private String keyword;

    /** 删除标志 */
    private String delFlag;

    /** 更新次数 */
    @Excel(name = "更新次数")
    private Integer updateNum;

    /**
     * The accessors below pass references in and out without validation, so null and empty strings
     * are accepted.
     */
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

    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public String getKeyword()
    {
        return keyword;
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
     * Boxed Integer, so an unset updateNum reads back as null rather than 0.
     */
    public void setUpdateNum(Integer updateNum)
    {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum()
    {
        return updateNum;
    }

    /**
     * Builds a multi-line string via ToStringBuilder, listing rid, periodicalSourceId, identifier,
     * keyword and delFlag, then the inherited audit fields and remark, with updateNum last.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("periodicalSourceId", getPeriodicalSourceId())
            .append("identifier", getIdentifier())
            .append("keyword", getKeyword())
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
