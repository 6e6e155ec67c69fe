/*
 * Maps a row of cms_literature_classification and can nest to any depth: parentId and parentName
 * point upward, while children holds the subclasses loaded beneath it. Only classificationName and
 * orderNum carry @Excel, so only those two have export column names. toString prints the fields,
 * the nested children and the create and update times inherited from BaseEntity.
 */
package com.gardanex.cms.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 古籍分类对象 cms_literature_classification
 */
public class CmsLiteratureClassification extends BaseEntity
{
    private static final long serialVersionUID = 1L;

    /** ID编号 */
    private String id;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String classificationName;

    /** 父分类ID */
    private String parentId;

    /** 父分类名称 */
    private String parentName;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 子分类 */
    private List<CmsLiteratureClassification> children;

    public void setId(String id)
    {
        this.id = id;
    }

    public String getId()
    {
        return id;
    }

    public void setClassificationName(String classificationName)
    {
        this.classificationName = classificationName;
    }

    public String getClassificationName()
    {
        return classificationName;
    }

    public void setParentId(String parentId)
    {
        this.parentId = parentId;
    }

    public String getParentId()
    {
        return parentId;
    }

    public void setParentName(String parentName)
    {
        this.parentName = parentName;
    }

    public String getParentName()
    {
        return parentName;
    }

    /**
     * orderNum is an Integer, so it is null until set; any sorting that uses it must handle null.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    public void setChildren(List<CmsLiteratureClassification> children)
    {
        // The list is stored by reference, so a caller that later changes the list also changes
        // this node's children.
        this.children = children;
    }

    public List<CmsLiteratureClassification> getChildren()
    {
        return children;
    }

    /**
     * Appending children calls each child's toString in turn, so the output includes the whole
     * subtree; children must form a tree rather than a cycle, or the recursion never ends.
     * createTime and updateTime come from BaseEntity, and a new field appears here only if it is
     * added to this builder by hand.
     */
    @Override
    public String toString()
    {
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
            .append("id", getId())
            .append("classificationName", getClassificationName())
            .append("parentId", getParentId())
            .append("parentName", getParentName())
            .append("orderNum", getOrderNum())
            .append("children", getChildren())
            .append("createTime", getCreateTime())
            .append("updateTime", getUpdateTime())
            .toString();
    }
}
