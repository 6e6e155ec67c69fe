/*
 * Holds one product merge record, tying the merged entity's own sourceId and identifier to the
 * referenced source record in the refSource fields. Fields with @Excel are exported under their
 * headers, while rid and delFlag are not. toString builds a multi-line dump through the getters
 * and adds the BaseEntity audit fields.
 */
package com.gardanex.knowledge.product.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * product_merge对象 product_merge
 * 
 */
public class ProductMerge extends BaseEntity
{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/** 物产合并记录ID */
	private String rid;

	/** 合并实体文献记录标识号，生成规则：9000+合并的资源类型900+年+0000000，例如：900090020230000000 */
	@Excel(name = "合并实体文献记录标识号，生成规则：9000+合并的资源类型900+年+0000000，例如：900090020230000000")
	private String sourceId;

	/** 合并记录标识号，生成规则:9000+合并的资源类型+年+7位流水号 */
	@Excel(name = "合并记录标识号，生成规则:9000+合并的资源类型+年+7位流水号")
	private String identifier;

	/** 基础文献记录标识号 */
	@Excel(name = "基础文献记录标识号")
	private String refSourceId;

	/** 来源记录标识号 */
	@Excel(name = "来源记录标识号")
	private String refSourceIdentifier;

	/** 参照指南 */
	@Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频")
	private String refSourceType;

	/** 基础文献名称 */
	@Excel(name = "基础文献名称")
	private String refSourceName;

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

	/**
	 * Under the stated rule the value has 4+3+4+7 = 18 digits: 9000, then 900, then the year, then
	 * seven zeros. The setter does not check the length or the format.
	 */
	public void setSourceId(String sourceId) 
	{
		this.sourceId = sourceId;
	}

	public String getSourceId() 
	{
		return sourceId;
	}

	/**
	 * The layout matches sourceId except that the last seven digits are a running number rather
	 * than zeros. Nothing here generates or validates it.
	 */
	public void setIdentifier(String identifier) 
	{
		this.identifier = identifier;
	}

	public String getIdentifier() 
	{
		return identifier;
	}

	public void setRefSourceId(String refSourceId) 
	{
		this.refSourceId = refSourceId;
	}

	public String getRefSourceId() 
	{
		return refSourceId;
	}

	public void setRefSourceIdentifier(String refSourceIdentifier) 
	{
		this.refSourceIdentifier = refSourceIdentifier;
	}

	public String getRefSourceIdentifier() 
	{
		return refSourceIdentifier;
	}

	/**
	 * This converter lists only codes 100 to 160, fewer than Product's list, so codes such as 330
	 * have no label in this class's sheets.
	 */
	public void setRefSourceType(String refSourceType) 
	{
		this.refSourceType = refSourceType;
	}

	public String getRefSourceType() 
	{
		return refSourceType;
	}

	public void setRefSourceName(String refSourceName) 
	{
		this.refSourceName = refSourceName;
	}

	public String getRefSourceName() 
	{
		return refSourceName;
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
	public String toString() {
		// Values are read through the getters, and the list goes on to createBy, createTime,
		// updateBy, updateTime and remark from BaseEntity, unlike Product.toString.
		return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
				.append("rid", getRid())
				.append("sourceId", getSourceId())
				.append("identifier", getIdentifier())
				.append("refSourceId", getRefSourceId())
				.append("refSourceIdentifier", getRefSourceIdentifier())
				.append("refSourceType", getRefSourceType())
				.append("refSourceName", getRefSourceName())
				.append("delFlag", getDelFlag())
				.append("createBy", getCreateBy())
				.append("createTime", getCreateTime())
				.append("updateBy", getUpdateBy())
				.append("updateTime", getUpdateTime())
				.append("remark", getRemark())
				.toString();
	}
}
