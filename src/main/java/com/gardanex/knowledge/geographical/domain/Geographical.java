/*
 * Holds one geographical-name row as a mutable bean: an identifier set, name and administrative
 * level, start and end times each kept in several text forms, flags, and counters. Only the eight
 * fields marked with @Excel carry a column name and, for sourceType, a code-to-label list. The
 * other fields, such as geographicalNameIndex, the time rules, and every counter, carry none. The
 * class has no logic beyond getters, setters, and toString, so nothing keeps the related fields
 * consistent.
 */
package com.gardanex.knowledge.geographical.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 地理名称信息 数据映射
 */
public class Geographical extends BaseEntity
{
    /**
     * Kept fixed at 1L. This matters only when instances go through Java serialization; changing
     * it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 地理名称 */
    @Excel(name = "地理名称")
    private String geographicalName;

    /** 地理名称（检索） */
    private String geographicalNameIndex;

    /** 行政级别 */
    @Excel(name = "行政级别")
    private String administrativeLevel;

    /** 起始时间 */
    @Excel(name = "起始时间")
    private String startTime;

    /** 起始时间规则 */
    private String startTimeRole;

    /** 起始时间（格式化） */
    private String fmtStartTime;

    /** 终止时间 */
    @Excel(name = "终止时间")
    private String endTime;

    /** 终止时间规则 */
    private String endTimeRole;

    /** 终止时间（格式化） */
    private String fmtEndTime;

    /** 管辖 */
    private String jurisdiction;

    /** 隶属 */
    private String underJurisdiction;

    /** 删除标志 */
    private String delFlag;

    /** 是否发布 */
    private String isRelease;

    /** 点击量 */
    private Integer clickNum;

    /** 知识总量 */
    private Integer knowledgeTotal;

    /** 合并类型 */
    private String mergeType;

    /** 合并数量 */
    private Integer mergeNum;

    /** 合并知识总量 */
    private Integer mergeKnowledgeTotal;

    /** 起始时间（标准化） */
    private String startTime2;

    /** 终止时间（标准化） */
    private String endTime2;

    /** 是否热门 */
    private String isHot;

    /** 热门排序 */
    private Integer hotOrderNum;

    /** 显示顺序 */
    private Integer orderNum;

    /** 默认排序 */
    private Integer defaultOrderNum;

    /** 是否置顶 */
    private String isTop;

    /** 建设单位 */
    private String constructionUnits;

    /** 收藏量 */
    private Integer collectNum;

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

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    /**
     * Setting the name does not touch geographicalNameIndex. Any code that relies on the index
     * form must set it separately.
     */
    public void setGeographicalName(String geographicalName)
    {
        this.geographicalName = geographicalName;
    }

    public String getGeographicalName()
    {
        return geographicalName;
    }

    public void setGeographicalNameIndex(String geographicalNameIndex)
    {
        this.geographicalNameIndex = geographicalNameIndex;
    }

    public String getGeographicalNameIndex()
    {
        return geographicalNameIndex;
    }

    public void setAdministrativeLevel(String administrativeLevel)
    {
        this.administrativeLevel = administrativeLevel;
    }

    public String getAdministrativeLevel()
    {
        return administrativeLevel;
    }

    /**
     * Only the raw start time is stored. fmtStartTime, startTime2 and startTimeRole are separate
     * fields, so all of them must be written whenever the start time changes.
     */
    public void setStartTime(String startTime)
    {
        this.startTime = startTime;
    }

    /**
     * Returned as free text; no date parsing or format check happens anywhere in this class.
     */
    public String getStartTime()
    {
        return startTime;
    }

    public void setStartTimeRole(String startTimeRole)
    {
        this.startTimeRole = startTimeRole;
    }

    public String getStartTimeRole()
    {
        return startTimeRole;
    }

    public void setFmtStartTime(String fmtStartTime)
    {
        this.fmtStartTime = fmtStartTime;
    }

    public String getFmtStartTime()
    {
        return fmtStartTime;
    }

    /**
     * Like startTime, this does not update fmtEndTime, endTime2 or endTimeRole. Each is set on its
     * own.
     */
    public void setEndTime(String endTime)
    {
        this.endTime = endTime;
    }

    public String getEndTime()
    {
        return endTime;
    }

    public void setEndTimeRole(String endTimeRole)
    {
        this.endTimeRole = endTimeRole;
    }

    public String getEndTimeRole()
    {
        return endTimeRole;
    }

    public void setFmtEndTime(String fmtEndTime)
    {
        this.fmtEndTime = fmtEndTime;
    }

    public String getFmtEndTime()
    {
        return fmtEndTime;
    }

    /**
     * jurisdiction and underJurisdiction are independent strings, and neither setter checks or
     * fills the other.
     */
    public void setJurisdiction(String jurisdiction)
    {
        this.jurisdiction = jurisdiction;
    }

    public String getJurisdiction()
    {
        return jurisdiction;
    }

    public void setUnderJurisdiction(String underJurisdiction)
    {
        this.underJurisdiction = underJurisdiction;
    }

    public String getUnderJurisdiction()
    {
        return underJurisdiction;
    }

    /**
     * A plain string with no allowed values enforced here, as with isRelease, isHot and isTop.
     */
    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    public void setIsRelease(String isRelease)
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease()
    {
        return isRelease;
    }

    /**
     * The counters are Integer, not int, so they can be null. Unboxing a null getter result into
     * an int throws NullPointerException.
     */
    public void setClickNum(Integer clickNum)
    {
        this.clickNum = clickNum;
    }

    public Integer getClickNum()
    {
        return clickNum;
    }

    public void setKnowledgeTotal(Integer knowledgeTotal)
    {
        this.knowledgeTotal = knowledgeTotal;
    }

    /**
     * May return null when never set; a caller that adds to it should treat null as a separate
     * case.
     */
    public Integer getKnowledgeTotal()
    {
        return knowledgeTotal;
    }

    public void setMergeType(String mergeType)
    {
        this.mergeType = mergeType;
    }

    public String getMergeType()
    {
        return mergeType;
    }

    /**
     * mergeNum, mergeType and mergeKnowledgeTotal are set independently; the class does not tie
     * one to the others.
     */
    public void setMergeNum(Integer mergeNum)
    {
        this.mergeNum = mergeNum;
    }

    public Integer getMergeNum()
    {
        return mergeNum;
    }

    public void setMergeKnowledgeTotal(Integer mergeKnowledgeTotal)
    {
        this.mergeKnowledgeTotal = mergeKnowledgeTotal;
    }

    public Integer getMergeKnowledgeTotal()
    {
        return mergeKnowledgeTotal;
    }

    /**
     * Kept as a separate string from startTime and fmtStartTime; setting it leaves both unchanged.
     */
    public void setStartTime2(String startTime2)
    {
        this.startTime2 = startTime2;
    }

    public String getStartTime2()
    {
        return startTime2;
    }

    public void setEndTime2(String endTime2)
    {
        this.endTime2 = endTime2;
    }

    public String getEndTime2()
    {
        return endTime2;
    }

    public void setIsHot(String isHot)
    {
        this.isHot = isHot;
    }

    public String getIsHot()
    {
        return isHot;
    }

    public void setHotOrderNum(Integer hotOrderNum)
    {
        this.hotOrderNum = hotOrderNum;
    }

    public Integer getHotOrderNum()
    {
        return hotOrderNum;
    }

    /**
     * Declared as Integer here, while GeographicalAbbreviate and GeographicalAzimuth declare
     * orderNum as Long.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    /**
     * defaultOrderNum and hotOrderNum are separate orderings from orderNum; this setter changes
     * only its own value.
     */
    public void setDefaultOrderNum(Integer defaultOrderNum)
    {
        this.defaultOrderNum = defaultOrderNum;
    }

    public Integer getDefaultOrderNum()
    {
        return defaultOrderNum;
    }

    public void setIsTop(String isTop)
    {
        this.isTop = isTop;
    }

    public String getIsTop()
    {
        return isTop;
    }

    public void setConstructionUnits(String constructionUnits)
    {
        this.constructionUnits = constructionUnits;
    }

    public String getConstructionUnits()
    {
        return constructionUnits;
    }

    public void setCollectNum(Integer collectNum)
    {
        this.collectNum = collectNum;
    }

    /**
     * As with the other counters, this may be null until set.
     */
    public Integer getCollectNum()
    {
        return collectNum;
    }

    @Override
    public String toString()
    {
        // Lists all 32 fields declared in this class, one per line in multi-line style, followed
        // by four audit fields from BaseEntity. Any other BaseEntity field is left out. A new
        // field must be appended here by hand to appear in the output.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("geographicalName", getGeographicalName())
                .append("geographicalNameIndex", getGeographicalNameIndex())
                .append("administrativeLevel", getAdministrativeLevel())
                .append("startTime", getStartTime())
                .append("startTimeRole", getStartTimeRole())
                .append("fmtStartTime", getFmtStartTime())
                .append("endTime", getEndTime())
                .append("endTimeRole", getEndTimeRole())
                .append("fmtEndTime", getFmtEndTime())
                .append("jurisdiction", getJurisdiction())
                .append("underJurisdiction", getUnderJurisdiction())
                .append("delFlag", getDelFlag())
                .append("isRelease", getIsRelease())
                .append("clickNum", getClickNum())
                .append("knowledgeTotal", getKnowledgeTotal())
                .append("mergeType", getMergeType())
                .append("mergeNum", getMergeNum())
                .append("mergeKnowledgeTotal", getMergeKnowledgeTotal())
                .append("startTime2", getStartTime2())
                .append("endTime2", getEndTime2())
                .append("isHot", getIsHot())
                .append("hotOrderNum", getHotOrderNum())
                .append("orderNum", getOrderNum())
                .append("defaultOrderNum", getDefaultOrderNum())
                .append("isTop", getIsTop())
                .append("constructionUnits", getConstructionUnits())
                .append("collectNum", getCollectNum())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
