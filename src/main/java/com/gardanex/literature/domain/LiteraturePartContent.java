/*
 * Holds one chapter-content row of an ancient book. The row is keyed by rid and tied to a source
 * record through sourceId, to a volume, and to a chapter through partRid. It carries the text, an
 * image file name, a page number and a display order. Every field is a plain property with no
 * checks, so any of them may be null. Because it extends BaseEntity, toString also prints the
 * inherited creator, update and remark fields.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍章节内容对象 gjk_literature_part_content
 */
public class LiteraturePartContent extends BaseEntity
{
    /**
     * Version stamp used by Java serialization; changing it breaks reading instances serialized
     * earlier.
     */
    private static final long serialVersionUID = 1L;

    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 章节 */
    @Excel(name = "章节")
    private String partRid;

    /** 内容 */
    @Excel(name = "内容")
    private String content;

    /** 图片文件名 */
    private String fileName;

    /** 页码 */
    private Integer pageNumber;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /**
     * Deletion marker kept as a string with no default, so it stays null until a caller sets it.
     */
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

    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    public String getVolume()
    {
        return volume;
    }

    public void setPartRid(String partRid)
    {
        this.partRid = partRid;
    }

    public String getPartRid()
    {
        return partRid;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }

    public void setFileName(String fileName)
    {
        this.fileName = fileName;
    }

    public String getFileName()
    {
        return fileName;
    }

    /**
     * Boxed Integer, so null means no page was given; unboxing a null from getPageNumber throws
     * NullPointerException.
     */
    public void setPageNumber(Integer pageNumber)
    {
        this.pageNumber = pageNumber;
    }

    public Integer getPageNumber()
    {
        return pageNumber;
    }

    /**
     * Long rather than long, so an unset display order stays null instead of 0.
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
        // Builds multi-line output with one field per line. fileName and pageNumber are not
        // appended, so they never appear in this text, while the audit fields inherited from
        // BaseEntity do.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("content", getContent())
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
