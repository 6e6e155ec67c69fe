/*
 * Holds one classification entry for a book record, located by bookSourceId, volume and
 * identifier. The scheme sits in categoryType, classification and classificationName. The entry's
 * place in a hierarchy is spread over primary and secondary names, a secondary code, a level, a
 * parent code, and ancestor codes and names. All values are set and read back unchanged. Nothing
 * here derives ancestors from the parent code or checks that level, parent and secondary fields
 * agree, so keeping them consistent is up to whoever fills the object. BaseEntity's audit fields
 * appear only in toString.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 图书分类法对象 tsk_book_classification
 */
public class BookClassification extends BaseEntity
{
    /**
     * Fixed serialization version id; keeping it at 1L means field changes alone do not alter the
     * id that Java serialization checks.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 图书记录标识号 */
    @Excel(name = "图书记录标识号")
    private String bookSourceId;

    /** 卷册 */
    @Excel(name = "卷册")
    private String volume;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 分类法类型 */
    @Excel(name = "分类法类型")
    private String categoryType;

    /** 分类法 */
    @Excel(name = "分类法")
    private String classification;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String classificationName;

    /** 一级分类 */
    @Excel(name = "一级分类")
    private String primaryClassification;

    /** 二级分类 */
    @Excel(name = "二级分类")
    private String secondaryClassification;

    /** 二级分类编码 */
    @Excel(name = "二级分类编码")
    private String secondaryClassificationCode;

    /** 祖级分类编码 */
    @Excel(name = "祖级分类编码")
    private String ancestorsClassificationCode;

    /** 祖级分类名称 */
    @Excel(name = "祖级分类名称")
    private String ancestorsClassificationName;

    /** 分类级别 */
    @Excel(name = "分类级别")
    private String classificationLevel;

    /** 父级分类编码 */
    @Excel(name = "父级分类编码")
    private String parentClassificationCode;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 删除标记 */
    private String delFlag;

    /**
     * Primary key; any string, including empty or null, is accepted without checks.
     */
    public void setRid(String rid)
    {
        this.rid = rid;
    }

    public String getRid()
    {
        return rid;
    }

    public void setBookSourceId(String bookSourceId)
    {
        this.bookSourceId = bookSourceId;
    }

    public String getBookSourceId()
    {
        return bookSourceId;
    }

    public void setVolume(String volume)
    {
        this.volume = volume;
    }

    public String getVolume()
    {
        return volume;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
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
     * The classification code and its display name are independent fields; setting one never
     * updates the other.
     */
    public void setClassification(String classification)
    {
        this.classification = classification;
    }

    public String getClassification()
    {
        return classification;
    }

    public void setClassificationName(String classificationName)
    {
        this.classificationName = classificationName;
    }

    public String getClassificationName()
    {
        return classificationName;
    }

    public void setPrimaryClassification(String primaryClassification)
    {
        this.primaryClassification = primaryClassification;
    }

    public String getPrimaryClassification()
    {
        return primaryClassification;
    }

    /**
     * The secondary name and secondary code are separate fields, so changing the code needs a
     * matching change to the name or the two drift apart.
     */
    public void setSecondaryClassification(String secondaryClassification)
    {
        this.secondaryClassification = secondaryClassification;
    }

    public String getSecondaryClassification()
    {
        return secondaryClassification;
    }

    public void setSecondaryClassificationCode(String secondaryClassificationCode)
    {
        this.secondaryClassificationCode = secondaryClassificationCode;
    }

    public String getSecondaryClassificationCode()
    {
        return secondaryClassificationCode;
    }

    /**
     * Ancestor codes are held in one plain string; any separator or ordering inside it comes from
     * the caller and is never parsed or checked here.
     */
    public void setAncestorsClassificationCode(String ancestorsClassificationCode)
    {
        this.ancestorsClassificationCode = ancestorsClassificationCode;
    }

    public String getAncestorsClassificationCode()
    {
        return ancestorsClassificationCode;
    }

    /**
     * The ancestor names string is not kept in step with the ancestor codes; each list must be
     * updated by hand.
     */
    public void setAncestorsClassificationName(String ancestorsClassificationName)
    {
        this.ancestorsClassificationName = ancestorsClassificationName;
    }

    public String getAncestorsClassificationName()
    {
        return ancestorsClassificationName;
    }

    /**
     * The level is a String, not a number, so comparing levels by string order is not numeric:
     * "10" sorts before "2".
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
     * The parent code is not checked against the last entry of ancestorsClassificationCode or
     * against the level; nothing here ties them together.
     */
    public void setParentClassificationCode(String parentClassificationCode)
    {
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getParentClassificationCode()
    {
        return parentClassificationCode;
    }

    /**
     * Boxed Integer, so null means no position was set; unboxing a null result into int throws
     * NullPointerException.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    public void setDelFlag(String delFlag)
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag()
    {
        return delFlag;
    }

    /**
     * Multi-line commons-lang3 dump, one field per line, with null printed as <null>. Values go
     * through the getters, so subclass overrides show up here. All the classification fields come
     * first, followed by the five inherited audit fields.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this,ToStringStyle.MULTI_LINE_STYLE)
            .append("rid", getRid())
            .append("bookSourceId", getBookSourceId())
            .append("volume", getVolume())
            .append("identifier", getIdentifier())
            .append("categoryType", getCategoryType())
            .append("classification", getClassification())
            .append("classificationName", getClassificationName())
            .append("primaryClassification", getPrimaryClassification())
            .append("secondaryClassification", getSecondaryClassification())
            .append("secondaryClassificationCode", getSecondaryClassificationCode())
            .append("ancestorsClassificationCode", getAncestorsClassificationCode())
            .append("ancestorsClassificationName", getAncestorsClassificationName())
            .append("classificationLevel", getClassificationLevel())
            .append("parentClassificationCode", getParentClassificationCode())
            .append("orderNum", getOrderNum())
            .append("delFlag", getDelFlag())
            .append("createBy", getCreateBy())
            .append("createTime", getCreateTime())
            .append("updateBy", getUpdateBy())
            .append("updateTime", getUpdateTime())
            .append("remark", getRemark())
            .toString();
    }
}
