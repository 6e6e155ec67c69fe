/*
 * Holds one organization record and the source it was taken from, as a mutable bean whose getters
 * and setters store and return fields with no checks or conversion. It extends BaseEntity, and
 * toString reuses BaseEntity's creator, updater, time and remark getters. Fields with the Excel
 * annotation carry a column name, and sourceType's readConverterExp lists code=label pairs for its
 * stored code. Fields without the annotation, such as rid, delFlag, the related-organization names
 * and the source list, have no column name. Each accessor pair works alone, so callers must set
 * related fields, like a time and its era type, together.
 */
package com.gardanex.knowledge.organization.dto;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;
import com.gardanex.knowledge.organization.domain.OrgSource;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class OrgDto extends BaseEntity {
    /**
     * Java serialization compares this value when reading an instance, so changing it makes
     * previously serialized forms of this class unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 知识关联标识号
     */
    private String rid;

    /**
     * 基础文献标识号
     */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /**
     * 来源类型
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /**
     * 来源名称
     */
    @Excel(name = "来源名称")
    private String sourceName;

    /**
     * 记录标识号
     */
    @Excel(name = "记录标识号")
    private String identifier;

    /**
     * 中文名称
     */
    @Excel(name = "机构中文名称")
    private String chiOrganizationName;

    /**
     * 中文名称拼音首字母
     */
    @Excel(name = "机构中文名称拼音首字母")
    private String chiOrganizationNameIndex;

    /**
     * 英文全称
     */
    @Excel(name = "机构英文全程")
    private String engOrganizationName;

    /**
     * 存续开始时间
     */
    @Excel(name = "存续开始时间")
    private String startTime;

    /**
     * 存续开始时间纪年类型
     */
    @Excel(name = "存续开始时间纪年类型")
    private String startTimeRole;

    /**
     * 存续开始时间公元纪年
     */
    @Excel(name = "存续开始时间公元纪年")
    private String fmtStartTime;

    /**
     * 存续结束时间
     */
    @Excel(name = "存续结束时间")
    private String endTime;

    /**
     * 存续结束时间纪年类型
     */
    @Excel(name = "存续结束时间纪年")
    private String endTimeRole;

    /**
     * 存续结束时间公元纪年
     */
    @Excel(name = "存续结束时间公元纪年")
    private String fmtEndTime;

    /**
     * 行业类型
     */
    @Excel(name = "行业类型")
    private String type;

    /**
     * 删除状态标志
     */
    private String delFlag;

    /**
     * 更新批次号
     */
    private Integer updateNum;


    /**
     * These seven fields have no Excel annotation, so unlike the annotated fields above they carry
     * no column name; each holds whatever its setter was given.
     */
    private String previousOrganization;
    private String nextOrganization;
    private String description;
    private String abbreviatedOrganizationName;
    /**
     * Holds the list reference itself: setOrgSourceList stores it and getOrgSourceList returns
     * that same object, so changes made through either side show in this DTO; null stays null.
     */
    private List<OrgSource> orgSourceList;

    /**
     * Kept as a String rather than a boolean, so callers compare its text; no allowed values are
     * enforced here.
     */
    private String isRelease;
    private String address;


    /**
     * Boxed Long, so it is null until set; unboxing a null sortNumber throws NullPointerException.
     */
    @Excel(name = "排序")
    private Long sortNumber;

    /**
     * Also a nullable Long; unlike sortNumber, it is included in the toString output.
     */
    @Excel(name = "点击量")
    private Long clickNum;

    // 事件名称
    private String eventName;

    // 参考来源标识号
    private String refSourceIdentifier;

    /**
     * Returns the boxed value, so arithmetic on an unset count fails, e.g. getClickNum() + 1 on a
     * freshly built OrgDto throws NullPointerException.
     */
    public Long getClickNum() {
        return clickNum;
    }

    public void setClickNum(Long clickNum) {
        this.clickNum = clickNum;
    }

    public Long getSortNumber() {
        return sortNumber;
    }

    public void setSortNumber(Long sortNumber) {
        this.sortNumber = sortNumber;
    }

    public String getIsRelease() {
        return isRelease;
    }

    public void setIsRelease(String isRelease) {
        this.isRelease = isRelease;
    }

    public List<OrgSource> getOrgSourceList() {
        return orgSourceList;
    }

    public void setOrgSourceList(List<OrgSource> orgSourceList) {
        this.orgSourceList = orgSourceList;
    }

    public String getAbbreviatedOrganizationName() {
        return abbreviatedOrganizationName;
    }

    public void setAbbreviatedOrganizationName(String abbreviatedOrganizationName) {
        this.abbreviatedOrganizationName = abbreviatedOrganizationName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPreviousOrganization() {
        return previousOrganization;
    }

    public void setPreviousOrganization(String previousOrganization) {
        this.previousOrganization = previousOrganization;
    }

    public String getNextOrganization() {
        return nextOrganization;
    }

    public void setNextOrganization(String nextOrganization) {
        this.nextOrganization = nextOrganization;
    }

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

    /**
     * Stores the raw code, e.g. "110"; turning it into its label happens only through the
     * annotation's readConverterExp, never in this setter.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setChiOrganizationName(String chiOrganizationName) {
        this.chiOrganizationName = chiOrganizationName;
    }

    public String getChiOrganizationName() {
        return chiOrganizationName;
    }

    public String getChiOrganizationNameIndex() {
        return chiOrganizationNameIndex;
    }

    public void setChiOrganizationNameIndex(String chiOrganizationNameIndex) {
        this.chiOrganizationNameIndex = chiOrganizationNameIndex;
    }

    public void setEngOrganizationName(String engOrganizationName) {
        this.engOrganizationName = engOrganizationName;
    }

    public String getEngOrganizationName() {
        return engOrganizationName;
    }

    /**
     * Setting startTime leaves startTimeRole and fmtStartTime untouched; the three are independent
     * strings that the caller must keep consistent, and endTime works the same way with its two
     * partners.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTimeRole(String startTimeRole) {
        this.startTimeRole = startTimeRole;
    }

    public String getStartTimeRole() {
        return startTimeRole;
    }

    public void setFmtStartTime(String fmtStartTime) {
        this.fmtStartTime = fmtStartTime;
    }

    public String getFmtStartTime() {
        return fmtStartTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTimeRole(String endTimeRole) {
        this.endTimeRole = endTimeRole;
    }

    public String getEndTimeRole() {
        return endTimeRole;
    }

    public void setFmtEndTime(String fmtEndTime) {
        this.fmtEndTime = fmtEndTime;
    }

    public String getFmtEndTime() {
        return fmtEndTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Any string is accepted; this class gives no meaning to particular delFlag values.
     */
    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    /**
     * Integer, so an unset batch number is null rather than 0.
     */
    public void setUpdateNum(Integer updateNum) {
        this.updateNum = updateNum;
    }

    public Integer getUpdateNum() {
        return updateNum;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getRefSourceIdentifier() {
        return refSourceIdentifier;
    }

    public void setRefSourceIdentifier(String refSourceIdentifier) {
        this.refSourceIdentifier = refSourceIdentifier;
    }

    /**
     * MULTI_LINE_STYLE puts each appended name=value pair on its own line after the class name.
     */
    @Override
    public String toString() {
        // Only appended fields are printed: the audit fields come from BaseEntity getters, while
        // sortNumber, isRelease, address, orgSourceList, the previous and next organization names,
        // description, abbreviatedOrganizationName, eventName and refSourceIdentifier are left
        // out. A new field appears in this output only once an append call is added for it here.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("chiOrganizationName", getChiOrganizationName())
                .append("chiOrganizationNameIndex", getChiOrganizationNameIndex())
                .append("engOrganizationName", getEngOrganizationName())
                .append("startTime", getStartTime())
                .append("startTimeRole", getStartTimeRole())
                .append("fmtStartTime", getFmtStartTime())
                .append("endTime", getEndTime())
                .append("endTimeRole", getEndTimeRole())
                .append("fmtEndTime", getFmtEndTime())
                .append("type", getType())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .append("updateNum", getUpdateNum())
                .append("clickNum", getClickNum())
                .toString();
    }
}
