/*
 * Data holder for one home-page display entry, grouped by showType and ordered by orderNum. It
 * extends BaseEntity. Besides its stored columns it carries homeShowIds, a list used only as a
 * query condition: CmsHomeShowMapper marks as deleted the entries of the same showType whose ids
 * are missing from that list. The show and delete flags are strings, so compare them with "0", "1"
 * and "2", not numbers.
 */
package com.gardanex.system.domain;

import com.gardanex.common.core.domain.BaseEntity;
import java.util.List;

/**
 * 首页展示对象 cms_home_show
 */
public class CmsHomeShow extends BaseEntity
{
    /**
     * A fixed serialization id keeps the serialized form stable when fields change.
     */
    private static final long serialVersionUID = 1L;

    /** 首页展示ID */
    private Long homeShowId;

    /** 展示类型 */
    private String showType;

    /** 资源类型 */
    private String sourceType;

    /** 资源ID */
    private String sourceId;

    /** 资源名称(banner 图为图片地址) */
    private String sourceName;

    /** 是否展示（0展示 1隐藏） */
    private String isShow;

    /** 显示顺序 */
    private Integer orderNum;

    /** 删除标志（0存在 2删除） */
    private String delFlag;

    /** 本次提交的首页展示ID集合（查询条件） */
    private List<Long> homeShowIds;

    public Long getHomeShowId()
    {
        return homeShowId;
    }

    public void setHomeShowId(Long homeShowId)
    {
        this.homeShowId = homeShowId;
    }

    public String getShowType()
    {
        return showType;
    }

    public void setShowType(String showType)
    {
        this.showType = showType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    /**
     * Holds "0" to show and "1" to hide; changeMenuIsShow in the mapper updates it by showType and
     * sourceName.
     */
    public String getIsShow()
    {
        return isShow;
    }

    public void setIsShow(String isShow)
    {
        this.isShow = isShow;
    }

    /**
     * Boxed Integer, so it can be null when the caller leaves the order unset.
     */
    public Integer getOrderNum()
    {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    /**
     * Soft-delete marker; the mapper's list query returns only entries that are not deleted.
     */
    public String getDelFlag()
    {
        return delFlag;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    /**
     * Not a stored column: it is the set of ids kept in one save, and entries of the same showType
     * outside it get their delete flag set.
     */
    public List<Long> getHomeShowIds()
    {
        return homeShowIds;
    }

    public void setHomeShowIds(List<Long> homeShowIds)
    {
        this.homeShowIds = homeShowIds;
    }
}
