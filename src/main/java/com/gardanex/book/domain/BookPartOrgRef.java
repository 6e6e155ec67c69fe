/*
 * Holds one reference row that links an organization name to a part of a source record. The row
 * carries the source's identifier, type code and name, and the referenced source's identifier and
 * type code. It also carries the title and page where the reference sits, a show count, a display
 * order, a status and a delete flag. Every setter stores its argument unchanged and every getter
 * returns it, with no validation, defaults or cross-field rules.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 机构引用对象
 * 
 */
public class BookPartOrgRef extends BaseEntity
{
    /**
     * Pins the serialization version to 1 rather than letting Java compute one from the class
     * shape, so adding or removing fields does not by itself change it.
     */
    private static final long serialVersionUID = 1L;

    /** 记录ID */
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

    /** 机构名称 */
    @Excel(name = "机构名称")
    private String organizationName;

    /** 正题名 */
    @Excel(name = "正题名")
    private String title;

    /** 当前页码 */
    @Excel(name = "当前页码")
    private Long pageNumber;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String refSourceIdentifier;

    /** 参照指南 */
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

    public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    /**
     * sourceId and refSourceIdentifier share the Excel header 基础文献记录标识号, so the header text alone
     * does not tell the two columns apart; sourceType and refSourceType likewise share 参照指南.
     */
    public void setSourceId(String sourceId) 
    {
        this.sourceId = sourceId;
    }

    public String getSourceId() 
    {
        return sourceId;
    }
    /**
     * sourceType holds a code string whose readConverterExp pairs codes with labels, e.g. 310 with
     * 机构, and refSourceType uses the same list. A code absent from that list is still stored as
     * given, because the setter does not check it.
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
    public void setOrganizationName(String organizationName) 
    {
        this.organizationName = organizationName;
    }

    public String getOrganizationName() 
    {
        return organizationName;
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
     * pageNumber, showNum and orderNum are Long wrappers, so a value never set stays null instead
     * of defaulting to 0.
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
    public void setRefSourceType(String refSourceType) 
    {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() 
    {
        return refSourceType;
    }
    public void setShowNum(Long showNum) 
    {
        this.showNum = showNum;
    }

    public Long getShowNum() 
    {
        return showNum;
    }
    public void setOrderNum(Long orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() 
    {
        return orderNum;
    }
    /**
     * status is a string code whose converter lists only 0 (正常) and 1 (停用); any other string is
     * stored unchanged.
     */
    public void setStatus(String status) 
    {
        this.status = status;
    }

    public String getStatus() 
    {
        return status;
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
     * Reads every value through its getter, so a subclass that overrides a getter changes what is
     * printed. MULTI_LINE_STYLE puts each name=value pair on its own line and shows unset fields
     * as <null>.
     */
    @Override
    public String toString() {
        // The last five entries come from getters inherited from BaseEntity, so the dump also
        // covers the creator, update and remark data.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("sourceId", getSourceId())
            .append("sourceType", getSourceType())
            .append("sourceName", getSourceName())
            .append("volume", getVolume())
            .append("partRid", getPartRid())
            .append("organizationName", getOrganizationName())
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
