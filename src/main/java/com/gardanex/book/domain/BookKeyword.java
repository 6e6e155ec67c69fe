/*
 * Holds a single keyword attached to a book record, located by bookSourceId, volume and
 * identifier, with orderNum giving its display position. Fields are set and read back unchanged,
 * with no validation. toString adds BaseEntity's audit fields after the class's own fields.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图书关键词对象 tsk_book_keyword
 */
public class BookKeyword extends BaseEntity
{
    /**
     * Pinned serialization version id, so field edits alone do not change the id Java
     * serialization compares.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 图书记录标识号 */
    @Excel(name = "图书记录标识号")
    private String bookSourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 关键词 */
    @Excel(name = "关键词")
    private String keyword;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 删除标记 */
    private String delFlag;

    /**
     * Primary key stored as given, with no check on format, emptiness or null.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    public void setBookSourceId(String bookSourceId)
    {
        this.bookSourceId = bookSourceId;
    }

    public String getBookSourceId()
    {
        return bookSourceId;
    }

    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    public String getVolume()
    {
        return volume;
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
     * The keyword is kept exactly as passed; there is no trimming, case folding or duplicate check
     * against other keywords of the same book.
     */
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public String getKeyword()
    {
        return keyword;
    }

    /**
     * Integer here (Long in BookLanguage and BookNotes); null means unset, and unboxing null into
     * int throws NullPointerException.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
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
     * Multi-line commons-lang3 dump read through the getters, with null values printed as <null>
     * and the inherited audit fields appended after the keyword fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("keyword", getKeyword())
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
