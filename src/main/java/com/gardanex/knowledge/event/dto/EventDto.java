/*
 * EventDto carries one event record as plain strings and boxed numbers, alongside the audit fields
 * inherited from BaseEntity. Fields tagged with Excel carry a column title, and some also carry a
 * code-to-label table. rid, delFlag, personalName and refSourceIdentifier have no such tag. The
 * class has no logic beyond its accessors and toString, so it never validates, parses or converts
 * values; callers must keep related fields consistent.
 */
package com.gardanex.knowledge.event.dto;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

public class EventDto extends BaseEntity {
	/**
	 * The value is fixed at 1L, so serialized instances written before a field change will still
	 * match this class's version check when the class is serialized.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The record key has no Excel tag, unlike identifier, so it has no column title of its own.
	 */
	private String rid;

	@Excel(name = "基础文献记录标识号")
	private String sourceId;

	/**
	 * The code is kept as a string and compared as text against the table in the annotation, so
	 * "320" is paired with its label while "0320" or " 320" appears in no entry.
	 */
	@Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
	private String sourceType;

	@Excel(name = "来源名称即出处")
	private String sourceName;

	@Excel(name = "记录标识号")
	private String identifier;

	@Excel(name = "事件中文全称")
	private String chiEventName;

	@Excel(name = "事件中文全称拼音首字母")
	private String chiEventNameIndex;

	@Excel(name = "事件英文全称")
	private String engEventName;

	@Excel(name = "事件类型")
	private String type;

	/**
	 * The start time has three separate string fields: the raw text, the era type in
	 * startTimeRole, and the Common Era form in fmtStartTime. Nothing here checks that they agree
	 * or that start precedes end.
	 */
	@Excel(name = "事件起始时间")
	private String startTime;

	@Excel(name = "事件起始时间纪年类型")
	private String startTimeRole;

	@Excel(name = "事件起始时间公元纪年")
	private String fmtStartTime;

	@Excel(name = "事件结束时间")
	private String endTime;

	@Excel(name = "事件结束时间纪年")
	private String endTimeRole;

	@Excel(name = "事件结束时间公元纪年")
	private String fmtEndTime;

	/**
	 * The deletion flag has no Excel tag, so it gets no column title.
	 */
	private String delFlag;

	/**
	 * updateNum, sortNumber and clickNum are boxed Long values that stay null until set, so
	 * callers that unbox them must check for null first.
	 */
	@Excel(name = "更新次数")
	private Long updateNum;
	/**
	 * The status is a string code, and only "0", "1" and "2" appear in its table.
	 */
	@Excel(name = "标引状态", readConverterExp = "0=待实体对齐,1=实体对齐中,2=实体已对齐")
	private String indexStatus;
	/**
	 * In this table "0" is paired with the on-shelf label and "1" with the off-shelf one, the
	 * reverse of a true/false reading of the field name.
	 */
	@Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
	private String isRelease;
	@Excel(name = "可编辑的排序")
	private Long sortNumber;
	@Excel(name = "点击量")
	private Long clickNum;

	/**
	 * personalName and refSourceIdentifier have no Excel tag and are left out of toString, so they
	 * never show in its output.
	 */
	private String personalName;

	private String refSourceIdentifier;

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

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setChiEventName(String chiEventName) {
		this.chiEventName = chiEventName;
	}

	public String getChiEventName() {
		return chiEventName;
	}

	public void setChiEventNameIndex(String chiEventNameIndex) {
		this.chiEventNameIndex = chiEventNameIndex;
	}

	public String getChiEventNameIndex() {
		return chiEventNameIndex;
	}

	public void setEngEventName(String engEventName) {
		this.engEventName = engEventName;
	}

	public String getEngEventName() {
		return engEventName;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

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

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public void setUpdateNum(Long updateNum) {
		this.updateNum = updateNum;
	}

	public Long getUpdateNum() {
		return updateNum;
	}

	public void setIndexStatus(String indexStatus) {
		this.indexStatus = indexStatus;
	}

	public String getIndexStatus() {
		return indexStatus;
	}

	public void setIsRelease(String isRelease) {
		this.isRelease = isRelease;
	}

	public String getIsRelease() {
		return isRelease;
	}

	public void setSortNumber(Long sortNumber) {
		this.sortNumber = sortNumber;
	}

	public Long getSortNumber() {
		return sortNumber;
	}

	public void setClickNum(Long clickNum) {
		this.clickNum = clickNum;
	}

	public Long getClickNum() {
		return clickNum;
	}

	public String getPersonalName() {
		return personalName;
	}

	public void setPersonalName(String personalName) {
		this.personalName = personalName;
	}

	public String getRefSourceIdentifier() {
		return refSourceIdentifier;
	}

	public void setRefSourceIdentifier(String refSourceIdentifier) {
		this.refSourceIdentifier = refSourceIdentifier;
	}

	@Override
	public String toString() {
		// Each field is printed on its own line in the order appended, with the inherited audit
		// fields between delFlag and updateNum. Null values print as the builder's null marker
		// rather than failing.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.append("rid", getRid())
				.append("sourceId", getSourceId())
				.append("sourceType", getSourceType())
				.append("sourceName", getSourceName())
				.append("identifier", getIdentifier())
				.append("chiEventName", getChiEventName())
				.append("chiEventNameIndex", getChiEventNameIndex())
				.append("engEventName", getEngEventName())
				.append("type", getType())
				.append("startTime", getStartTime())
				.append("startTimeRole", getStartTimeRole())
				.append("fmtStartTime", getFmtStartTime())
				.append("endTime", getEndTime())
				.append("endTimeRole", getEndTimeRole())
				.append("fmtEndTime", getFmtEndTime())
				.append("delFlag", getDelFlag())
				.append("createBy", getCreateBy())
				.append("createTime", getCreateTime())
				.append("updateBy", getUpdateBy())
				.append("updateTime", getUpdateTime())
				.append("remark", getRemark())
				.append("updateNum", getUpdateNum())
				.append("indexStatus", getIndexStatus())
				.append("isRelease", getIsRelease())
				.append("sortNumber", getSortNumber())
				.append("clickNum", getClickNum())
				.toString();
	}
}
