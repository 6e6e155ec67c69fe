/*
 * Holds one work record as plain fields with getters and setters, and is used for binding and
 * export. @Excel marks the fields that go into spreadsheets, and readConverterExp gives
 * code-to-label pairs for coded fields. rid, delFlag and hotOrderNum have no @Excel and so stay
 * out of the sheet. Flags are kept as strings, while counters and orders are boxed Integers that
 * can be null. toString lists only this class's own fields, not those inherited from BaseEntity.
 */
package com.gardanex.knowledge.work.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 作品信息对象 work
 */
public class Work extends BaseEntity
{
    /**
     * Fixed version id for Java serialization of this entity.
     */
    private static final long serialVersionUID = 1L;

    /** 作品标识号 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 参照指南 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称（即出处） */
    @Excel(name = "来源名称即出处")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 作品名称 */
    @Excel(name = "作品名称")
    private String workTitle;

    /** 作品名称拼音首字母 */
    @Excel(name = "作品名称拼音首字母")
    private String workTitleIndex;

    /** 作品创建日期 */
    @Excel(name = "作品创建日期")
    private String created;

    /** 删除标识 */
    private String delFlag;

    /** 是否上架 */
    @Excel(name = "是否上架",readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 是否热门 */
    @Excel(name = "是否热门",readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /** 热门排序号 */
    private Integer hotOrderNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 解析顺序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 是否置顶 */
    @Excel(name = "是否置顶",readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

    /**
     * rid is the record key used by edit lookups and removals; it is not exported.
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
     * sourceType holds a code such as "100", which the converter shows as 图书 on export; codes not
     * in the list have no label.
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
    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }
    public void setWorkTitle(String workTitle)
    {
        this.workTitle = workTitle;
    }

    public String getWorkTitle()
    {
        return workTitle;
    }
    public void setWorkTitleIndex(String workTitleIndex)
    {
        this.workTitleIndex = workTitleIndex;
    }

    public String getWorkTitleIndex()
    {
        return workTitleIndex;
    }
    /**
     * created is a plain string, so no date parsing or formatting is applied to it.
     */
    public void setCreated(String created)
    {
        this.created = created;
    }

    public String getCreated()
    {
        return created;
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
     * "0" is shown as 上架 (on shelf) and "1" as 下架 (off shelf); any other value has no label.
     */
    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    /**
     * clickNum is a boxed Integer, so unboxing it when null would throw.
     */
    public Integer getClickNum() {
        return clickNum;
    }

    public void setClickNum(Integer clickNum) {
        this.clickNum = clickNum;
    }

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    /**
     * "0" is shown as 非热门 (not hot) and "1" as 热门 (hot).
     */
    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public Integer getHotOrderNum() {
        return hotOrderNum;
    }

    public void setHotOrderNum(Integer hotOrderNum) {
        this.hotOrderNum = hotOrderNum;
    }

    public Integer getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(Integer orderNum) {
        this.orderNum = orderNum;
    }

    /**
     * This value is exported under the heading 解析顺序 (parse order), separate from the display
     * order.
     */
    public Integer getDefaultOrderNum() {
        return defaultOrderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum) {
        this.defaultOrderNum = defaultOrderNum;
    }

    /**
     * "0" means not pinned and "1" means pinned, according to the converter pairs.
     */
    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    /**
     * collectNum may be null, just like clickNum.
     */
    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    @Override
    public String toString() {
        // Hand-built string: strings are quoted and numbers are not, so a null Integer prints as
        // null and a null String as 'null'.
        return "Work{" +
                "rid='" + rid + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", workTitle='" + workTitle + '\'' +
                ", workTitleIndex='" + workTitleIndex + '\'' +
                ", created='" + created + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", isRelease='" + isRelease + '\'' +
                ", clickNum=" + clickNum +
                ", constructionUnits='" + constructionUnits + '\'' +
                ", isHot='" + isHot + '\'' +
                ", hotOrderNum=" + hotOrderNum +
                ", orderNum=" + orderNum +
                ", defaultOrderNum=" + defaultOrderNum +
                ", isTop='" + isTop + '\'' +
                ", collectNum=" + collectNum +
                '}';
    }
}
