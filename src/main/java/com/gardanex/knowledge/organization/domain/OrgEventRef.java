/*
 * Holds one reference from an organization's knowledge record to an event, together with where
 * that reference was found: the source record's identifier, type, name, volume or newspaper date,
 * title and page or edition number. Each instance field is private and reached only through its
 * own getter and setter, which do no checking, so any value, null included, is stored as given.
 * Fields tagged @Excel carry a column header, and the two type codes also carry a readConverterExp
 * list that pairs numeric codes with labels such as 320=事件. toString prints the own fields first,
 * then the audit fields inherited from BaseEntity.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 机构知识元数据事件引用对象
 */
public class OrgEventRef extends BaseEntity {
	/**
	 * Java serialization compares this value when reading an object back, so changing it makes
	 * previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/* 主键id */
	private String rid;
	/* 基础文献记录标识号 */
	@Excel(name = "基础文献记录标识号")
	private String sourceId;
	/* 来源类型 */
	@Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
	private String sourceType;
	/* 记录标识号 */
	@Excel(name = "记录标识号")
	private String identifier;
	/* 事件名称 */
	@Excel(name = "事件名称")
	private String eventName;
	/* 引用事件记录标识号 */
	private String refEventIdentifier;
	/* 引用事件来源类型 */
	private String refEventSourceType;
	/* 来源标识号 */
	@Excel(name = "来源记录标识号")
	private String refSourceIdentifier;
	/* 来源类型 */
	@Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
	private String refSourceType;
	/* 来源名称 */
	@Excel(name = "来源名称")
	private String refSourceName;
	/* 来源古籍卷册或报纸出版日期 */
	@Excel(name = "来源古籍卷册或报纸出版日期")
	private String refSourceVolume;
	/* 来源名称标题 */
	@Excel(name = "来源名称标题")
	private String refSourceNameTitle;
	/* 来源图书、古籍页码或报纸版次 */
	@Excel(name = "来源图书、古籍页码或报纸版次")
	private Integer refSourcePageNumber;
	/* 显示顺序 */
	@Excel(name = "显示顺序")
	private Integer orderNum;
	/* 删除标志 */
	private String delFlag;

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
	 * Expects one of the seventeen codes in the field's readConverterExp, such as 310; the setter
	 * does not check it, so an unlisted code is stored unchanged.
	 */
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

	public void setRefSourceIdentifier(String refSourceIdentifier) {
		this.refSourceIdentifier = refSourceIdentifier;
	}

	public String getRefSourceIdentifier() {
		return refSourceIdentifier;
	}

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
	 * One text field serves two kinds of source: the volume of an ancient book, or the publication
	 * date of a newspaper, kept as free text rather than a date type.
	 */
	public void setRefSourceVolume(String refSourceVolume) {
		this.refSourceVolume = refSourceVolume;
	}

	public String getRefSourceVolume() {
		return refSourceVolume;
	}

	public void setRefSourceNameTitle(String refSourceNameTitle) {
		this.refSourceNameTitle = refSourceNameTitle;
	}

	public String getRefSourceNameTitle() {
		return refSourceNameTitle;
	}

	/**
	 * Integer rather than int, so null means no page or edition was given; callers that unbox it
	 * must check for null first.
	 */
	public void setRefSourcePageNumber(Integer refSourcePageNumber) {
		this.refSourcePageNumber = refSourcePageNumber;
	}

	public Integer getRefSourcePageNumber() {
		return refSourcePageNumber;
	}

	/**
	 * Stores the display position of this reference among others; nothing in this class sorts or
	 * checks by it.
	 */
	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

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

	public String getRefEventIdentifier() {
		return refEventIdentifier;
	}

	public String getRefEventSourceType() {
		return refEventSourceType;
	}

	public void setRefEventIdentifier(String refEventIdentifier) {
		this.refEventIdentifier = refEventIdentifier;
	}

	public void setRefEventSourceType(String refEventSourceType) {
		this.refEventSourceType = refEventSourceType;
	}

	@Override
	public String toString() {
		// MULTI_LINE_STYLE writes the class name and identity hash, then each name and value on
		// its own line, showing null fields as <null>; createBy through remark come from
		// BaseEntity getters.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("rid", getRid())
				.append("sourceId", getSourceId()).append("sourceType", getSourceType())
				.append("identifier", getIdentifier()).append("eventName", getEventName())
				.append("refEventIdentifier", getRefEventIdentifier())
				.append("refEventSourceType", getRefEventSourceType())
				.append("refSourceIdentifier", getRefSourceIdentifier()).append("refSourceType", getRefSourceType())
				.append("refSourceName", getRefSourceName()).append("refSourceVolume", getRefSourceVolume())
				.append("refSourceNameTitle", getRefSourceNameTitle())
				.append("refSourcePageNumber", getRefSourcePageNumber()).append("orderNum", getOrderNum())
				.append("delFlag", getDelFlag()).append("createBy", getCreateBy())
				.append("createTime", getCreateTime()).append("updateBy", getUpdateBy())
				.append("updateTime", getUpdateTime()).append("remark", getRemark()).toString();
	}
}
