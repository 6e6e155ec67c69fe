/*
 * Links an organization record to one following organization, held by name in nextOrganization,
 * along with the identifier, type and name of the source the link came from. Besides those, it
 * carries identifierList, which holds several record identifiers at once, and orgName; neither has
 * an @Excel annotation. Accessors store and return values as given, with no checks. Unlike the
 * reference classes, it keeps no volume, title, page number or display order for its source.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 机构知识元数据后置机构对象
 */
public class OrgNext extends BaseEntity {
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
	/* 后置机构名称 */
	@Excel(name = "后置机构名称")
	private String nextOrganization;
	/* 来源标识号 */
	@Excel(name = "来源记录标识号")
	private String refSourceIdentifier;
	/* 来源类型 */
	@Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
	private String refSourceType;
	/* 来源名称 */
	@Excel(name = "来源名称")
	private String refSourceName;
	/* 删除标志 */
	private String delFlag;
	/* 记录标识号列表 */
	private List<String> identifierList;
	/* 机构名称 */
	private String orgName;

	/**
	 * Returns the list object itself, so changes made through the returned list show up in this
	 * instance.
	 */
	public List<String> getIdentifierList() {
		return identifierList;
	}

	/**
	 * Stores the caller's list reference without copying it; null and empty lists are accepted as
	 * they are.
	 */
	public void setIdentifierList(List<String> identifierList) {
		this.identifierList = identifierList;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getRid() {
		return rid;
	}

	/**
	 * The three source getters sit apart from their setters, but each pair reads and writes the
	 * same single field.
	 */
	public String getRefSourceType() {
		return refSourceType;
	}

	public String getRefSourceName() {
		return refSourceName;
	}

	public String getRefSourceIdentifier() {
		return refSourceIdentifier;
	}

	public void setRefSourceIdentifier(String refSourceIdentifier) {
		this.refSourceIdentifier = refSourceIdentifier;
	}

	public void setRefSourceType(String refSourceType) {
		this.refSourceType = refSourceType;
	}

	public void setRefSourceName(String refSourceName) {
		this.refSourceName = refSourceName;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * The following organization is kept as a display name, not as a record identifier, so two
	 * spellings of one name count as different values.
	 */
	public void setNextOrganization(String nextOrganization) {
		this.nextOrganization = nextOrganization;
	}

	public String getNextOrganization() {
		return nextOrganization;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceId() {
		return sourceId;
	}

	/**
	 * Expects one of the seventeen codes in the field's readConverterExp, such as 310 for an
	 * organization; any other string is stored unchanged.
	 */
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	@Override
	public String toString() {
		// Prints orgName last, after the BaseEntity fields, and leaves out identifierList
		// entirely, so the list's contents never appear in this output.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("rid", getRid())
				.append("sourceId", getSourceId()).append("sourceType", getSourceType())
				.append("identifier", getIdentifier()).append("nextOrganization", getNextOrganization())
				.append("refSourceIdentifier", getRefSourceIdentifier()).append("refSourceType", getRefSourceType())
				.append("refSourceName", getRefSourceName()).append("delFlag", getDelFlag())
				.append("createBy", getCreateBy()).append("createTime", getCreateTime())
				.append("updateBy", getUpdateBy()).append("updateTime", getUpdateTime())
				.append("remark", getRemark()).append("orgName", getOrgName()).toString();
	}
}
