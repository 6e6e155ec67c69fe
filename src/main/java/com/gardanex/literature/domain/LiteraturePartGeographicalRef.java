/*
 * Holds one record that links a geographical name to a base literature record and to a referenced
 * record. Alongside the link it keeps the source's type, name, volume, part, title and page, plus
 * a display count, a display order, a status and a deletion flag. Each property is a private field
 * with a plain setter and getter, which store and return the value unchanged: there is no
 * validation, defaulting or copying. Most fields carry the project's Excel annotation with a
 * column name, but rid and delFlag do not. toString collects the fields, together with the audit
 * fields inherited from BaseEntity, into a multi-line text.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 【地理名称作为参照对象】对象
 */
public class LiteraturePartGeographicalRef  extends BaseEntity
{
    /**
     * Fixed serialization version number: changing it means instances written under the old value
     * can no longer be read back.
     */
    private static final long serialVersionUID = 1L;

    /** 记录表标识 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** part的ID */
    @Excel(name = "part的ID")
    private String partRid;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Long pageNumber;

    /** 被参照文献记录标识号 */
    @Excel(name = "参照记录标识号")
    private String refSourceIdentifier;

    /** 被参照记录类型(参见参照指南) */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 显示次数 */
    @Excel(name = "显示次数")
    private Long showNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 删除标志 */
    private String delFlag;

    /**
     * rid has no Excel annotation, so it has no column name among the annotated fields. The setter
     * stores any string, including null.
     */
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
    /**
     * Takes the type as a String code. The field's annotation pairs codes with labels, for example
     * 330 with 地理名称 and 100 with 图书, but this setter checks nothing, so an unlisted code or null
     * is stored as is.
     */
    public void setSourceType(String sourceType) 
    {
        this.sourceType = sourceType;
    }

    public String getSourceType() 
    {
        return sourceType;
    }
    public void setSourceName(String sourceName) 
    {
        this.sourceName = sourceName;
    }

    public String getSourceName() 
    {
        return sourceName;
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
    public void setGeographicalName(String geographicalName) 
    {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName() 
    {
        return geographicalName;
    }
    public void setTitle(String title) 
    {
        this.title = title;
    }

    public String getTitle() 
    {
        return title;
    }
    /**
     * Boxed Long, so null stands for no page. No range check is made, which means 0 or negative
     * numbers are kept as given.
     */
    public void setPageNumber(Long pageNumber) 
    {
        this.pageNumber = pageNumber;
    }

    public Long getPageNumber() 
    {
        return pageNumber;
    }
    public void setRefSourceIdentifier(String refSourceIdentifier) 
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() 
    {
        return refSourceIdentifier;
    }
    /**
     * Uses the same code list as sourceType, with the same column label, and likewise accepts any
     * string unchecked.
     */
    public void setRefSourceType(String refSourceType) 
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() 
    {
        return refSourceType;
    }
    /**
     * Nullable Long with no lower or upper bound. This class only stores it and never increments
     * or compares it.
     */
    public void setShowNum(Long showNum) 
    {
        this.showNum = showNum;
    }

    public Long getShowNum() 
    {
        return showNum;
    }
    /**
     * Order value stored as given. Ties, gaps and null are all possible, because nothing here
     * enforces uniqueness or sequence.
     */
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
    {
        return orderNum;
    }
    /**
     * The annotation pairs "0" with 正常 and "1" with 停用. Any other string, including null, is still
     * stored, since the setter does no checking.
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
     * Stored without checks. Like rid, this field has no Excel annotation.
     */
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }

    /**
     * Prints one name=value per line in declaration order, then createBy, createTime, updateBy,
     * updateTime and remark through BaseEntity's getters. A null field appears as <null>, the
     * default null text of commons-lang3 ToStringStyle.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("geographicalName", getGeographicalName())
            .append("title", getTitle())
            .append("pageNumber", getPageNumber())
            .append("refSourceIdentifier", getRefSourceIdentifier())
            .append("refSourceType", getRefSourceType())
            .append("showNum", getShowNum())
            .append("orderNum", getOrderNum())
            .append("status", getStatus())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
