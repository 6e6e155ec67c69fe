/*
 * Holds one volume of a source book: its link to the source record, volume label and name, title,
 * author, cover path, release and status codes, release date, counters and display order. Each
 * instance field has a plain getter and setter, and toString lists most of them together with the
 * creation, update and remark values inherited from BaseEntity.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 文献卷册对象
 */
public class BookVolume extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String bookSourceId;

    private String bookSourceName;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 卷册名称 */
    @Excel(name = "卷册名称")
    private String volumeName;

    /** 标题 */
    @Excel(name = "标题")
    private String title;

    /** 作者 */
    @Excel(name = "作者")
    private String author;

    /** 图书封面 */
    @Excel(name = "图书封面")
    private String filePath;

    /** 是否上架 */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 状态 */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 发布时间 */
    @Excel(name = "发布时间")
    private String releaseDate;

    /** 点击量*/
    @Excel(name = "点击量")
    private Long clickNum;

    /** 显示顺序*/
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 收藏量*/
    @Excel(name = "收藏量")
    private Long collectNum;

    /** 删除标志 */
    private String delFlag;

    public String getBookSourceName() {
        return bookSourceName;
    }

    public void setBookSourceName(String bookSourceName) {
        this.bookSourceName = bookSourceName;
    }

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
    public void setVolumeName(String volumeName)
    {
        this.volumeName = volumeName;
    }

    public String getVolumeName() 
    {
        return volumeName;
    }
    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getTitle() 
    {
        return title;
    }
    public void setAuthor(String author) 
    {
        this.author = author;
    }

    public String getAuthor() 
    {
        return author;
    }
    public void setFilePath(String filePath) 
    {
        this.filePath = filePath;
    }

    public String getFilePath() 
    {
        return filePath;
    }
    /**
     * "0" means on shelf and "1" off shelf per the readConverterExp mapping, the same coding as
     * BookTemp's isRelease header.
     */
    public void setIsRelease(String isRelease) 
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease() 
    {
        return isRelease;
    }
    /**
     * "0" is normal and "1" disabled per its mapping; it is stored apart from isRelease, and
     * nothing here ties the two together.
     */
    public void setStatus(String status) 
    {
        this.status = status;
    }

    public String getStatus() 
    {
        return status;
    }

    /**
     * Release date kept as text; no format is parsed or checked here.
     */
    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    /**
     * Long here, whereas BookTemp.clickNum is Integer; copying between them needs intValue() or
     * Long.valueOf() and a null check.
     */
    public void setClickNum(Long clickNum)
    {
        this.clickNum = clickNum;
    }

    public Long getClickNum()
    {
        return clickNum;
    }
    public void setOrderNum(Integer orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() 
    {
        return orderNum;
    }
    public void setCollectNum(Long collectNum) 
    {
        this.collectNum = collectNum;
    }

    public Long getCollectNum() 
    {
        return collectNum;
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
    public String toString()
    {
        // MULTI_LINE_STYLE puts each appended field on its own line; values come through the
        // getters, so a subclass overriding a getter changes this output too.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("volume", getVolume())
            .append("volumeName", getVolumeName())
            .append("title", getTitle())
            .append("author", getAuthor())
            .append("filePath", getFilePath())
            .append("isRelease", getIsRelease())
            .append("status", getStatus())
            .append("releaseDate", getReleaseDate())
            .append("clickNum", getClickNum())
            .append("orderNum", getOrderNum())
            .append("collectNum", getCollectNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
