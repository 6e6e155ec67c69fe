/*
 * Represents one node of a classification tree. The node holds its own code, name and pinyin
 * initials, the category type and source type it belongs to, a parentRid naming its parent, its
 * ancestors' codes and names held as single strings, a level, a status, a display order and a
 * content count, plus display extras such as a description, link target and icon path. Children
 * sit in a list that callers fill. Nothing here links parentRid to that list or derives ancestors
 * or level, so whoever builds the tree must set them consistently.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * Audit fields come from BaseEntity. children is the only instance field given a starting value,
 * an empty ArrayList, so a new node reports no children rather than null.
 */
public class NewspaperCategory extends BaseEntity
{
    /**
     * A fixed serial version keeps the stream identifier the same when fields change, so older
     * serialized nodes can still be read back.
     */
    private static final long serialVersionUID = 1L;

    /** 分类号id */
    private String rid;

    /** 分类类型 */
    @Excel(name = "分类类型")
    private String categoryType;

    /** 分类类型名称 */
    @Excel(name = "分类类型名称")
    private String categoryName;

    /** 来源类型 */
    @Excel(name = "来源类型" ,readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    //分类号所属栏目
    private String columnName;

    /** 父分类号id */
    private String parentRid;

    /** 分类号 */
    @Excel(name = "分类号")
    private String classificationCode;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String classificationName;

    /** 分类名称首字母 */
    @Excel(name = "分类名称拼音首字母")
    private String classificationNameIndex;

    /** 祖级分类号代码列表 */
    @Excel(name = "祖级分类号代码列表")
    private String ancestorsClassificationCode;

    /** 祖级分类号名称列表 */
    @Excel(name = "祖级分类号名称列表")
    private String ancestorsClassificationName;

    /** 分类号层级 */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    /** 状态（0为正常，1为停用） */
    @Excel(name = "状态" ,readConverterExp = "0=正常,1=停用")
    private String status;
    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 分类号内容数量 */
    @Excel(name = "分类号内容数量")
    private Integer contentNum;

    /** 删除标识 */
    private String delFlag;
    
    /** 分类介绍 */
    private String description;
    
   /** 链接打开位置 */
    private String linkTarget;
    
    /** 分类图标路径 */
    private String imgUrl;
    
    /** 父分类号名称 */
    private String parentName;
    /** 子分类号 */
    private List<NewspaperCategory> children = new ArrayList<NewspaperCategory>();
    
    /**
     * The description, like linkTarget, imgUrl and parentName, has no Excel label and is left out
     * of toString.
     */
    public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLinkTarget() {
		return linkTarget;
	}

	public void setLinkTarget(String linkTarget) {
		this.linkTarget = linkTarget;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * The parent name is stored apart from parentRid and is not looked up from it, so the two can
	 * disagree if only one is updated.
	 */
	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	/**
	 * Returns the live list, not a copy, so adding to or clearing it changes this node directly.
	 */
	public List<NewspaperCategory> getChildren() {
		return children;
	}

	/**
	 * Replaces the list reference outright. Passing null makes getChildren return null, and a loop
	 * over the children would then throw NullPointerException.
	 */
	public void setChildren(List<NewspaperCategory> children) {
		this.children = children;
	}

	public void setRid(String rid) 
    {
        this.rid = rid;
    }

    public String getRid() 
    {
        return rid;
    }
    public void setCategoryType(String categoryType) 
    {
        this.categoryType = categoryType;
    }

    public String getCategoryType() 
    {
        return categoryType;
    }

    /**
     * Changing the parent id does not move this node into the parent's children list or change
     * ancestors, level or parentName.
     */
    public void setParentRid(String parentRid) 
    {
        this.parentRid = parentRid;
    }

    public String getParentRid() 
    {
        return parentRid;
    }
    public void setClassificationCode(String classificationCode) 
    {
        this.classificationCode = classificationCode;
    }

    public String getClassificationCode() 
    {
        return classificationCode;
    }
    public void setClassificationName(String classificationName) 
    {
        this.classificationName = classificationName;
    }

    public String getClassificationName() 
    {
        return classificationName;
    }

    /**
     * The ancestor codes are one String, not a list, and are not rebuilt when parentRid changes.
     * Moving a node means updating both ancestor strings and classificationLevel as well.
     */
    public void setAncestorsClassificationCode(String ancestorsClassificationCode)
    {
        this.ancestorsClassificationCode = ancestorsClassificationCode;
    }

    public String getAncestorsClassificationCode()
    {
        return ancestorsClassificationCode;
    }

    public void setAncestorsClassificationName(String ancestorsClassificationName)
    {
        this.ancestorsClassificationName = ancestorsClassificationName;
    }

    public String getAncestorsClassificationName()
    {
        return ancestorsClassificationName;
    }

    /**
     * The level is a String, so a text comparison puts "10" before "2".
     */
    public void setClassificationLevel(String classificationLevel) 
    {
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationLevel() 
    {
        return classificationLevel;
    }
    public void setStatus(String status) 
    {
        this.status = status;
    }

    public String getStatus() 
    {
        return status;
    }
    public void setOrderNum(Integer orderNum) 
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum() 
    {
        return orderNum;
    }
    public void setContentNum(Integer contentNum) 
    {
        this.contentNum = contentNum;
    }

    public Integer getContentNum() 
    {
        return contentNum;
    }
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getClassificationNameIndex() {
        return classificationNameIndex;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The converter text on this field maps codes to labels: for example "120" maps to newspaper
     * and "100" maps to book. The field itself is free text, so a code outside that list has no
     * label.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setClassificationNameIndex(String classificationNameIndex) {
        this.classificationNameIndex = classificationNameIndex;
    }

    /**
     * Prints the stored columns and audit fields with MULTI_LINE_STYLE, null as <null>. It leaves
     * out description, linkTarget, imgUrl, parentName and children, so printing a node never walks
     * its subtree.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("categoryType", getCategoryType())
            .append("categoryName", getCategoryName())
            .append("sourceType", getSourceType())
            .append("parentRid", getParentRid())
            .append("columnName", getColumnName())
            .append("classificationCode", getClassificationCode())
            .append("classificationName", getClassificationName())
            .append("classificationNameIndex", getClassificationNameIndex())
            .append("ancestorsClassificationCode", getAncestorsClassificationCode())
            .append("ancestorsClassificationName", getAncestorsClassificationName())
            .append("classificationLevel", getClassificationLevel())
            .append("status", getStatus())
            .append("orderNum", getOrderNum())
            .append("contentNum", getContentNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
