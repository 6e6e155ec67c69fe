/*
 * Records a merge entry that ties a merged entity record, given by sourceId and identifier, to one
 * base source record, given by refSourceId, refSourceIdentifier, refSourceType and refSourceName.
 * The identifier formats appear only in the @Excel header text; nothing here builds or validates
 * them. Fields are set and read through plain accessors with no checks, and toString appends the
 * BaseEntity audit fields after its own.
 */
package com.gardanex.knowledge.organization.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 机构知识元数据合并对象
 */
public class OrgMerge extends BaseEntity {
	private static final long serialVersionUID = 1L;
	/* 主键id */
	private String rid;
	/* 合并实体文献记录标识号 */
	@Excel(name = "合并实体文献记录标识号，生成规则：9000+合并的资源类型900+年+0000000，例如：900090020230000000")
	private String sourceId;
	/* 合并记录标识号 */
	@Excel(name = "合并记录标识号，生成规则:9000+合并的资源类型+年+7位流水号")
	private String identifier;
	/* 基础文献记录标识号 */
	@Excel(name = "基础文献记录标识号")
	private String refSourceId;
	/* 来源标识号 */
	@Excel(name = "来源记录标识号")
	private String refSourceIdentifier;
	/* 来源类型 */
	@Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频")
	private String refSourceType;
	/* 基础文献名称 */
	@Excel(name = "基础文献名称")
	private String refSourceName;
	/* 删除标志 */
	private String delFlag;

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getRid() {
		return rid;
	}

	/**
	 * The header text describes sourceId as a fixed prefix, the merged resource type, a year and
	 * zero padding; the setter stores any string unchanged, whatever its length.
	 */
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getSourceId() {
		return sourceId;
	}

	/**
	 * Per its header, a prefix, the resource type, a year and a seven-digit serial number; no
	 * length or format check happens here.
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * refSourceId and refSourceIdentifier are kept separately, so a caller can set one without the
	 * other and the class does not keep them consistent.
	 */
	public void setRefSourceId(String refSourceId) {
		this.refSourceId = refSourceId;
	}

	public String getRefSourceId() {
		return refSourceId;
	}

	public void setRefSourceIdentifier(String refSourceIdentifier) {
		this.refSourceIdentifier = refSourceIdentifier;
	}

	public String getRefSourceIdentifier() {
		return refSourceIdentifier;
	}

	/**
	 * The readConverterExp here pairs strings in the same form as the other classes' 100=图书
	 * lists, so values convert on export and import as sourceType does elsewhere.
	 */
	public void setRefSourceType(String refSourceType) {
		this.refSourceType = refSourceType;
	}

	/**
	 * The converter list on this field holds six codes, 100 through 160, against seventeen in the
	 * sibling reference classes, and its header reads 参照指南 rather than 来源类型.
	 */
	public String getRefSourceType() {
		return refSourceType;
	}

	public void setRefSourceName(String refSourceName) {
		this.refSourceName = refSourceName;
	}

	public String getRefSourceName() {
		return refSourceName;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}

	@Override
	public String toString() {
		// Prints the own fields in declaration order, then createBy, createTime, updateBy,
		// updateTime and remark from BaseEntity.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE).append("rid", getRid())
				.append("sourceId", getSourceId()).append("identifier", getIdentifier())
				.append("refSourceId", getRefSourceId()).append("refSourceIdentifier", getRefSourceIdentifier())
				.append("refSourceType", getRefSourceType()).append("refSourceName", getRefSourceName())
				.append("delFlag", getDelFlag()).append("createBy", getCreateBy())
				.append("createTime", getCreateTime()).append("updateBy", getUpdateBy())
				.append("updateTime", getUpdateTime()).append("remark", getRemark()).toString();
	}
}
