/*
 * Holds one note attached to a book record, located by bookSourceId, volume and identifier, with
 * orderNum setting its position among that record's notes. Every field is a plain holder with no
 * validation, and toString adds BaseEntity's audit fields.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图书附注对象 tsk_book_notes
 */
public class BookNotes extends BaseEntity
{
    /**
     * Pinned serialization version id; it stays the same when fields change, unless someone edits
     * it.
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

    /** 附注 */
    @Excel(name = "附注")
    private String note;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 删除标记 */
    private String delFlag;

    /**
     * Primary key taken as given; empty or null values are not rejected.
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
     * Note text is stored verbatim, with no length limit or trimming enforced here.
     */
    public void setNote(String note)
    {
        this.note = note;
    }

    public String getNote()
    {
        return note;
    }

    /**
     * A Long, matching BookLanguage and the title entities but not the Integer used by
     * BookKeyword; null means unset, and unboxing null throws NullPointerException.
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
     * One field per line via commons-lang3, read through the getters so that overrides show up,
     * with null shown as <null> and audit fields last.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("note", getNote())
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
