/*
 * Holds one place directly tied to an event, with a pinyin-initial index for that place, a display
 * order and the source record naming it, as a mutable bean. Accessors store and return values as
 * given, with no checks. eventName has no @Excel annotation and no field comment, and toString
 * appends it after the BaseEntity audit fields. Here orderNum is a Long, while the person-link and
 * source beans use Integer.
 */
package com.gardanex.knowledge.event.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 事件直接涉及地点对象
 */
public class EventPlace extends BaseEntity {
    /**
     * Fixed serialization version id for this class, used by Java serialization to match stored
     * forms to the class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 主键id
     */
    private String rid;

    /**
     * 事件识别号
     */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /**
     * 来源类型,100图书,110期刊,120报纸,130古籍,150音频,160视频,200析出资源
     */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /**
     * 记录标识号
     */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * 地点
     */
    @Excel(name = "地点")
    private String place;

    /**
     * 地点拼音首字母
     */
    @Excel(name = "地点拼音首字母")
    private String placeIndex;

    /**
     * 显示顺序
     */
    @Excel(name = "显示顺序")
    private Long orderNum;

    /**
     * 来源记录标识号
     */
    @Excel(name = "来源记录标识号")
    private String refSourceIdentifier;

    /**
     * 来源类型,100图书,110期刊,120报纸,130古籍,150音频,160视频,200析出资源
     */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String refSourceType;

    /**
     * 来源名称
     */
    @Excel(name = "来源名称")
    private String refSourceName;

    /**
     * 删除标识
     */
    private String delFlag;

    private String eventName;


    /**
     * rid is the primary key; it is neither generated nor checked here, so null or repeated values
     * are accepted.
     */
    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getPlace() {
        return place;
    }

    /**
     * placeIndex is stored apart from place and is never derived from it here, so a caller
     * changing place must set the matching index too, or the two drift apart.
     */
    public void setPlaceIndex(String placeIndex) {
        this.placeIndex = placeIndex;
    }

    public String getPlaceIndex() {
        return placeIndex;
    }

    /**
     * Long here, unlike the Integer order fields of the other event beans, so values are not
     * interchangeable without conversion; null means unset.
     */
    public void setOrderNum(Long orderNum) {
        this.orderNum = orderNum;
    }

    public Long getOrderNum() {
        return orderNum;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    /**
     * refSourceType shares the same code list and column label as sourceType, and is not checked
     * against it.
     */
    public void setRefSourceType(String refSourceType) {
        this.refSourceType = refSourceType;
    }

    public String getRefSourceType() {
        return refSourceType;
    }

    public void setRefSourceName(String refSourceName) {
        this.refSourceName = refSourceName;
    }

    public String getRefSourceName() {
        return refSourceName;
    }

    /**
     * Setting delFlag only changes the field; nothing is removed and no value set is enforced
     * here.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Dumps every field in MULTI_LINE_STYLE through the getters, audit fields from BaseEntity
     * before eventName, which comes last; null values print as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("rid", getRid())
                .append("sourceId", getSourceId()).append("sourceType", getSourceType())
                .append("identifier", getIdentifier()).append("place", getPlace())
                .append("placeIndex", getPlaceIndex()).append("orderNum", getOrderNum())
                .append("refSourceIdentifier", getRefSourceIdentifier()).append("refSourceType", getRefSourceType())
                .append("refSourceName", getRefSourceName()).append("delFlag", getDelFlag())
                .append("createBy", getCreateBy()).append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy()).append("updateTime", getUpdateTime())
                .append("remark", getRemark()).append("eventName", getEventName()).toString();
    }
}
