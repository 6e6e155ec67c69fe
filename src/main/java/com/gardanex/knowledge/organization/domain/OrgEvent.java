/*
 * Holds one link between an organization and an event: this record's own source reference and
 * identifier, the event name, a second source reference (refSourceIdentifier, refSourceType,
 * refSourceName), a deletion flag and the organization name. Each field other than
 * serialVersionUID has a plain getter and setter storing the value unchanged. toString uses
 * ToStringBuilder's multi-line style and includes createBy, createTime, updateBy and updateTime
 * from BaseEntity, but not remark, which OrgAddr's output includes.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 机构关联事件对象
 */
public class OrgEvent extends BaseEntity
{
    /**
     * Explicit serialization ID, so adding fields does not change it.
     */
    private static final long serialVersionUID = 1L;

    /** rid */
    private String rid;

    /** 来源ID */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型（参照指南） */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    @Excel(name = "事件名称")
    private String eventName;

    /** 来源记录标识号 */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /** 来源类型（参照指南） */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String refSourceName;

    /** 删除标志 */
    private String delFlag;

    /** 机构名称 */
    private String orgName;


    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    public String getRefSourceIdentifier()
    {
        return refSourceIdentifier;
    }

    public String getRefSourceType()
    {
        return refSourceType;
    }

    public String getRefSourceName()
    {
        return refSourceName;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier)
    {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public void setRefSourceType(String refSourceType)
    {
        this.refSourceType = refSourceType;
    }

    public void setRefSourceName(String refSourceName)
    {
        this.refSourceName = refSourceName;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public void setEventName(String eventName)
    {
        this.eventName = eventName;
    }

    public String getEventName()
    {
        return eventName;
    }
    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public String getOrgName()
    {
        return orgName;
    }

    public void setOrgName(String orgName)
    {
        this.orgName = orgName;
    }

    @Override
    public String toString() {
        // Each value goes on its own line, and nulls appear as <null> under ToStringBuilder's
        // default styles. orgName comes after the inherited audit fields, and remark is not
        // included.
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("identifier", getIdentifier())
                .append("eventName", getEventName())
                .append("refSourceIdentifier", getRefSourceIdentifier())
                .append("refSourceType", getRefSourceType())
                .append("refSourceName", getRefSourceName())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
                .append("orgName", getOrgName())
            .toString();
    }
}
