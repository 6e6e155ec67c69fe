/*
 * Describes one physical object record: its key fields (sourceId, sourceType, identifier), name
 * and pinyin index, creation text, building unit, the release, hot and top flags, the click and
 * collect counters and three ordering values. It has the same sourceId, sourceType and identifier
 * fields as the per-item classes in this package (abstract, classification, keyword, other title,
 * subject), and ObjectTemp repeats all of its fields. Every accessor passes the value straight
 * through, the @Excel fields are spreadsheet columns, and toString prints them all with the
 * BaseEntity audit fields.
 */
package com.gardanex.knowledge.object.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 实物信息 数据映射
 */
public class ObjectInfo extends BaseEntity
{
    /**
     * Pinned to 1, so the serialization version id stays fixed as fields are added.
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

    /** 实物名称 */
    @Excel(name = "实物名称")
    private String objectName;

    /** 实物名称拼音首字母 */
    @Excel(name = "实物名称拼音首字母")
    private String objectNameIndex;

    /** 实物创建日期 */
    @Excel(name = "实物创建日期")
    private String created;

    /** 是否发布 */
    @Excel(name = "是否发布")
    private String isRelease;

    /** 访问量 */
    @Excel(name = "访问量")
    private Integer clickNum;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 是否热门 */
    @Excel(name = "是否热门")
    private String isHot;

    /** 热门排序 */
    @Excel(name = "热门排序")
    private Integer hotOrderNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 解析顺序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 是否置顶 */
    @Excel(name = "是否置顶")
    private String isTop;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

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

    public void setObjectName(String objectName)
    {
        this.objectName = objectName;
    }

    public String getObjectName()
    {
        return objectName;
    }

    /**
     * The index is stored apart from objectName, and this setter does not derive the initials, so
     * renaming an object leaves the old index until this is called again.
     */
    public void setObjectNameIndex(String objectNameIndex)
    {
        this.objectNameIndex = objectNameIndex;
    }

    public String getObjectNameIndex()
    {
        return objectNameIndex;
    }

    /**
     * created is a plain String with no parsing or format check, so any sort on it compares text,
     * and values written in mixed formats will not sort by time.
     */
    public void setCreated(String created)
    {
        this.created = created;
    }

    public String getCreated()
    {
        return created;
    }

    /**
     * The release flag is a String, not a boolean, and this class sets no meaning for its values;
     * isHot and isTop below work the same way.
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
     * Boxed and nullable; nothing here increments it, so a caller must read it, add to it and
     * write it back, and unboxing a null count throws NullPointerException.
     */
    public void setClickNum(Integer clickNum)
    {
        this.clickNum = clickNum;
    }

    public Integer getClickNum()
    {
        return clickNum;
    }

    public void setConstructionUnits(String constructionUnits)
    {
        this.constructionUnits = constructionUnits;
    }

    public String getConstructionUnits()
    {
        return constructionUnits;
    }

    public void setIsHot(String isHot)
    {
        this.isHot = isHot;
    }

    public String getIsHot()
    {
        return isHot;
    }

    /**
     * The hot ranking is stored apart from orderNum and defaultOrderNum; the three are set
     * independently, and none of them is updated when another changes.
     */
    public void setHotOrderNum(Integer hotOrderNum)
    {
        this.hotOrderNum = hotOrderNum;
    }

    public Integer getHotOrderNum()
    {
        return hotOrderNum;
    }

    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    /**
     * Called the parse order in its column label; like the other order fields it is a nullable
     * Integer with no range check.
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

    /**
     * The collect counter behaves like clickNum: it is nullable, and nothing here adjusts it.
     */
    public void setCollectNum(Integer collectNum)
    {
        this.collectNum = collectNum;
    }

    public Integer getCollectNum()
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
        // Each field goes on its own line, with nulls shown as <null>; createBy through updateTime
        // come from the BaseEntity getters.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("objectName", getObjectName())
                .append("objectNameIndex", getObjectNameIndex())
                .append("created", getCreated())
                .append("isRelease", getIsRelease())
                .append("clickNum", getClickNum())
                .append("constructionUnits", getConstructionUnits())
                .append("isHot", getIsHot())
                .append("hotOrderNum", getHotOrderNum())
                .append("orderNum", getOrderNum())
                .append("defaultOrderNum", getDefaultOrderNum())
                .append("isTop", getIsTop())
                .append("collectNum", getCollectNum())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
