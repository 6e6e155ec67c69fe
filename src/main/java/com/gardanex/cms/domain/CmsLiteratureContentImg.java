/*
 * Maps a row of cms_literature_content_img, linking one image to three levels of its source: the
 * archive or ancient-book kind, the volume and the content item, through literatureId, volumeId
 * and contentId. It also keeps the original file name, image and PDF paths, a page number, a
 * priority and a delete flag. Only realName, imgPath, pdfPath, pageNum and priority carry @Excel.
 * The ids and the delete flag are plain fields, so none of the links or values are checked here.
 */
package com.gardanex.cms.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 档案/古籍篇章的图片对象 cms_literature_content_img
 */
public class CmsLiteratureContentImg extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** ID编号 */
    private String id;

    /** 档案/古籍种类ID */
    private String literatureId;

    /** 案卷/卷册ID */
    private String volumeId;

    /** 档案件/篇章ID */
    private String contentId;

    /** 文件名 */
    @Excel(name = "文件名")
    private String realName;

    /** 图片路径 */
    @Excel(name = "图片路径")
    private String imgPath;

    /** PDF路径 */
    @Excel(name = "PDF路径")
    private String pdfPath;

    /** 页码 */
    @Excel(name = "页码")
    private Integer pageNum;

    /** 排序 */
    @Excel(name = "排序")
    private Integer priority;

    /** 删除标志(0存在 2回收站) */
    private String delFlag;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    /**
     * literatureId, volumeId and contentId are independent strings, and nothing here checks that
     * they belong to the same hierarchy.
     */
    public void setLiteratureId(String literatureId)
    {
        this.literatureId = literatureId;
    }

    public String getLiteratureId()
    {
        return literatureId;
    }

    public void setVolumeId(String volumeId)
    {
        this.volumeId = volumeId;
    }

    public String getVolumeId()
    {
        return volumeId;
    }

    public void setContentId(String contentId)
    {
        this.contentId = contentId;
    }

    public String getContentId()
    {
        return contentId;
    }

    public void setRealName(String realName)
    {
        this.realName = realName;
    }

    public String getRealName()
    {
        return realName;
    }

    public void setImgPath(String imgPath)
    {
        // imgPath and pdfPath are separate fields, so a record can hold either one or both;
        // nothing here requires them to agree.
        this.imgPath = imgPath;
    }

    public String getImgPath()
    {
        return imgPath;
    }

    public void setPdfPath(String pdfPath)
    {
        this.pdfPath = pdfPath;
    }

    public String getPdfPath()
    {
        return pdfPath;
    }

    public void setPageNum(Integer pageNum)
    {
        // pageNum is an Integer, so an image with no page set reads back as null, not 0.
        this.pageNum = pageNum;
    }

    public Integer getPageNum()
    {
        return pageNum;
    }

    public void setPriority(Integer priority)
    {
        // priority is also a nullable Integer, so any code that sorts by it must decide where null
        // values go.
        this.priority = priority;
    }

    public Integer getPriority()
    {
        return priority;
    }

    public void setDelFlag(String delFlag)
    {
        // The flag is a String, so by its field comment "0" means present and "2" means in the
        // recycle bin; no other values are rejected here.
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Prints every field of this class plus createTime and updateTime from BaseEntity in
     * multi-line style; a field added to the class appears here only if it is also appended to the
     * builder.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("literatureId", getLiteratureId())
            .append("volumeId", getVolumeId())
            .append("contentId", getContentId())
            .append("realName", getRealName())
            .append("imgPath", getImgPath())
            .append("pdfPath", getPdfPath())
            .append("pageNum", getPageNum())
            .append("priority", getPriority())
            .append("delFlag", getDelFlag())
            .append("createTime", getCreateTime())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
