/*
 * Holds one navigation entry of a resource pool: its name, the field it takes values from, where
 * it appears, how codes and text are shown, whether it is visible and its sort position. The class
 * is a plain bean whose only behaviour is toString. Its codes are Integers, unlike the String
 * flags in TptField.
 */
package com.gardanex.template.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 资源库导航对象 tpt_resource_navigation
 * 
 */
public class TptResourceNavigation extends BaseEntity
{
    /**
     * Fixed serialization version id, as in TptField.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private Long navigationId;

    /** 资源类型id */
    @Excel(name = "资源类型id")
    private Long resourceTypeId;

    /** 资源库id */
    @Excel(name = "资源库id")
    private Long resourcePoolId;

    /** 导航名称 */
    @Excel(name = "导航名称")
    private String navigationName;

    /** 字段表id */
    private Long fieldId;

    /** 取值字段 */
    @Excel(name = "取值字段")
    private String fieldName;

    /** 导航类型 0.侧边导航 1.顶部导航 */
    @Excel(name = "导航类型0.侧边导航1.顶部导航")
    private Integer navigationType;

    /** 显示类型 0. 仅显示代码 1. 仅显示文字 2.代码和文字*/
    @Excel(name = "显示类型0.仅显示代码1.仅显示文字2.代码和文字")
    private Integer showType;

    /** 状态 0.显示 1.隐藏 */
    @Excel(name = "状态0.显示1.隐藏")
    private Integer status;

    /** 排序 */
    @Excel(name = "排序")
    private Integer sortNum;

    public void setNavigationId(Long navigationId) 
    {
        this.navigationId = navigationId;
    }

    /**
     * resourceTypeId is not included in toString, so logged instances do not show it.
     */
    public Long getResourceTypeId()
	{
		return resourceTypeId;
	}

    public void setResourceTypeId(Long resourceTypeId)
	{
		this.resourceTypeId = resourceTypeId;
	}

    public Long getNavigationId() 
    {
        return navigationId;
    }
    public void setResourcePoolId(Long resourcePoolId) 
    {
        this.resourcePoolId = resourcePoolId;
    }

    public Long getResourcePoolId() 
    {
        return resourcePoolId;
    }
    public void setNavigationName(String navigationName) 
    {
        this.navigationName = navigationName;
    }

    public String getNavigationName() 
    {
        return navigationName;
    }
    /**
     * The source field is referenced both by fieldId, which is not exported, and by fieldName,
     * which is; nothing here keeps the two in step.
     */
    public void setFieldId(Long fieldId) 
    {
        this.fieldId = fieldId;
    }

    public Long getFieldId() 
    {
        return fieldId;
    }
    public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	public void setNavigationType(Integer navigationType) 
    {
        this.navigationType = navigationType;
    }

    public Integer getNavigationType() 
    {
        return navigationType;
    }
    public void setShowType(Integer showType) 
    {
        this.showType = showType;
    }

    public Integer getShowType() 
    {
        return showType;
    }
    /**
     * This is an Integer, unlike TptField's String status, so compare it as a number, not against
     * "0".
     */
    public void setStatus(Integer status) 
    {
        this.status = status;
    }

    public Integer getStatus() 
    {
        return status;
    }
    /**
     * Integer order, while TptField uses a Long orderSeq.
     */
    public void setSortNum(Integer sortNum) 
    {
        this.sortNum = sortNum;
    }

    public Integer getSortNum() 
    {
        return sortNum;
    }

    /**
     * Omits resourceTypeId, fieldName and the inherited remark, though it appends the other audit
     * fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("navigationId", getNavigationId())
            .append("resourcePoolId", getResourcePoolId())
            .append("navigationName", getNavigationName())
            .append("fieldId", getFieldId())
            .append("navigationType", getNavigationType())
            .append("showType", getShowType())
            .append("status", getStatus())
            .append("sortNum", getSortNum())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
