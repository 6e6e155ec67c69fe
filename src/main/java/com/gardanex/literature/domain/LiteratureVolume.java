/*
 * Holds one literature volume record (文献卷册) as a mutable bean on top of BaseEntity, with a plain
 * getter and setter for each field and no checks or derived values. Most fields carry @Excel
 * column names, and isRelease and status pair the codes 0 and 1 with labels. Its volume,
 * isRelease, ids and groundingType fields mirror those in LiteratureTemp, but its counters are
 * Long rather than Integer. toString reads values back through the getters, together with
 * BaseEntity's audit fields.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 文献卷册对象
 */
public class LiteratureVolume extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String literatureSourceId;

    /**
     * Column 古籍名称, the same column name LiteratureTemp gives sourceName; literatureSourceId sits
     * under 基础文献记录标识号, like LiteratureTemp's sourceId.
     */
    @Excel(name = "古籍名称")
    private String literatureSourceName;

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

    /** 封面 */
    @Excel(name = "封面")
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

    /** 点击量 */
    @Excel(name = "点击量")
    private Long clickNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Long collectNum;

    /** 是否删除 */
    private String delFlag;

    /** 上架数据ids */
    private List<String> ids = new ArrayList<>();

    /** 上架类型 */
    private Integer groundingType;

    public String getLiteratureSourceName() {
        return literatureSourceName;
    }

    public void setLiteratureSourceName(String literatureSourceName) {
        this.literatureSourceName = literatureSourceName;
    }

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setLiteratureSourceId(String literatureSourceId) 
    {
        this.literatureSourceId = literatureSourceId;
    }

    public String getLiteratureSourceId() 
    {
        return literatureSourceId;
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
     * 0 is labelled 上架 (on shelf) and 1 下架 (off shelf), matching LiteratureTemp.isRelease. status,
     * set next, uses 0 for 正常 (normal) and 1 for 停用 (disabled).
     */
    public void setIsRelease(String isRelease) 
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease() 
    {
        return isRelease;
    }
    public void setStatus(String status) 
    {
        this.status = status;
    }

    public String getStatus() 
    {
        return status;
    }
    /**
     * releaseDate is a String, so no date parsing or format check happens here.
     */
    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    /**
     * The counters here are Long, not Integer as in LiteratureTemp, so an unset count reads back
     * as null and unboxing it throws NullPointerException.
     */
    public void setClickNum(Long clickNum)
    {
        this.clickNum = clickNum;
    }

    public Long getClickNum() 
    {
        return clickNum;
    }
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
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

    /**
     * Returns the live list, which starts empty rather than null. setIds replaces it with the
     * caller's reference, not a copy.
     */
    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public Integer getGroundingType() {
        return groundingType;
    }

    public void setGroundingType(Integer groundingType) {
        this.groundingType = groundingType;
    }

    /**
     * Prints the values through their getters in multi-line style, with BaseEntity's audit fields
     * after delFlag, followed by ids and then groundingType.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("literatureSourceId", getLiteratureSourceId())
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
            .append("ids", getIds())
            .append("groundingType", getGroundingType())
            .toString();
    }
}
