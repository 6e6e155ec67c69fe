/*
 * Holds one node of a literature category tree. Each node carries a classification code and name,
 * the codes and names of its ancestors, its level, its display order, a content count and a
 * status. It links upward to its parent through parentRid and downward to its subnodes through the
 * children list. The class only stores values: nothing in it derives the ancestor lists or the
 * level from the parent, so whatever builds the tree must fill them in consistently. Audit fields
 * such as createBy and remark come from BaseEntity and are printed by toString.
 */
package com.gardanex.literature.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 公用数据类别对象
 */
public class LiteratureCategory extends BaseEntity
{
    /**
     * Fixed version id for Java serialization, so the serialized form does not depend on a
     * computed id that would change whenever fields are added.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 分类类型 */
    @Excel(name = "分类类型")
    private String categoryType;

    /**
     * Display name for categoryType; it is stored separately and nothing here keeps the two in
     * step.
     */
    @Excel(name = "分类类型名称")
    private String categoryName;

    /**
     * Source type is a numeric code held as text, and readConverterExp lists the code=label pairs,
     * for example 210 maps to 图表 and 300 to 人物. A code outside that list is still stored as given.
     */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 父对象ID */
    private String parentRid;

    /** 分类号代码 */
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


    /**
     * Ancestor names are kept as one string alongside ancestorsClassificationCode; their separator
     * and order are set by whoever fills them, not by this class.
     */
    @Excel(name = "祖级分类号名称列表")
    private String ancestorsClassificationName;

    /** 分类号层级 */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    /** 状态（0正常 1停用） */
    @Excel(name = "状态", readConverterExp = "0=正常,1=停用")
    private String status;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 分类号内容数量 */
    @Excel(name = "分类号内容数量")
    private Integer contentNum;

    /** 删除标志 */
    private String delFlag;

    /** 父分类名称 **/
    private String parentName;

    /** 分类描述 */
    private String description;

    /** 链接目标 */
    private String linkTarget;

    /** 图片地址 */
    private String imgUrl;

    /** 栏目名称 */
    private String columnName;

    /** 子分类 */
    private List<LiteratureCategory> children;

    /**
     * Returns the list held by the node itself, not a copy, so adding to it changes the tree; it
     * is null until setChildren is called.
     */
    public List<LiteratureCategory> getChildren() {
        return children;
    }

    public String getParentName() {
        return parentName;
    }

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

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    /**
     * Stores the given list by reference, so later changes the caller makes to that list show up
     * in this node.
     */
    public void setChildren(List<LiteratureCategory> children) {
        this.children = children;
    }


    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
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
     * Links this node to the rid of its parent and stores the value as given. The children list is
     * filled separately, so whatever builds the tree sets both links.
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
     * Level is held as a string, so "10" sorts before "9" when compared as text; parse it before
     * ordering numerically.
     */
    public void setClassificationLevel(String classificationLevel)
    {
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationLevel()
    {
        return classificationLevel;
    }
    /**
     * Status is text, "0" for normal and "1" for disabled, per the readConverterExp on the field.
     */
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
    /**
     * Count of content under this classification code; as an Integer it stays null until set, so
     * unboxing it without a check can throw.
     */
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

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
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
     * Prints the record in Apache Commons Lang multi-line style, with the BaseEntity audit fields
     * at the end. parentName, description, linkTarget, imgUrl and children are not appended, so
     * printing a node never walks its subtree.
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
