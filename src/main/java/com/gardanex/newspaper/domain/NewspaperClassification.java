/*
 * Carries one classification entry of a newspaper source record. It holds the entry's code and
 * name, its first- and second-level codes, ancestor code and name chains, a level, and a parent
 * code. Setters and getters only store and return values. No method derives one hierarchy field
 * from another, so a caller that sets classificationCode must fill the primary, secondary,
 * ancestor and parent fields itself to keep them consistent. toString lists these fields, then the
 * audit fields from BaseEntity.
 */
package com.gardanex.newspaper.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 报纸分类
 */
public class NewspaperClassification extends BaseEntity {
    /**
     * Fixed serialization id; if instances are serialized, changing this value breaks reading
     * forms written earlier.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String newspaperSourceId;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 分类法类型 */
    @Excel(name = "分类法类型")
    private String categoryType;

    /** 分类号 */
    @Excel(name = "分类号")
    private String classificationCode;

    /** 分类名称 */
    @Excel(name = "分类名称")
    private String classificationName;

    /** 一级分类号 */
    @Excel(name = "一级分类号")
    private String primaryClassificationCode;

    /** 二级分类号 */
    @Excel(name = "二级分类号")
    private String secondaryClassificationCode;

    /** 祖级分类号 */
    @Excel(name = "祖级分类号")
    private String ancestorsClassificationCode;

    /** 祖级分类名称 */
    @Excel(name = "祖级分类名称")
    private String ancestorsClassificationName;

    /** 分类层级 */
    @Excel(name = "分类层级")
    private String classificationLevel;

    /** 父级分类号 */
    @Excel(name = "父级分类号")
    private String parentClassificationCode;

    /** 删除标志（0代表存在 1代表删除） */
    private String delFlag;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getRid() {
        return rid;
    }

    /**
     * Identifier of the base source record this classification belongs to; no existence check is
     * made here.
     */
    public void setNewspaperSourceId(String newspaperSourceId) {
        this.newspaperSourceId = newspaperSourceId;
    }

    public String getNewspaperSourceId() {
        return newspaperSourceId;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    /**
     * Classification scheme type is free text with no readConverterExp list, so any string is
     * accepted and no label is paired with it.
     */
    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryType() {
        return categoryType;
    }

    /**
     * Code kept as text, so a value like "01" stays "01" and is never turned into the number 1.
     */
    public void setClassificationCode(String classificationCode) {
        this.classificationCode = classificationCode;
    }

    public String getClassificationCode() {
        return classificationCode;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getClassificationName() {
        return classificationName;
    }

    /**
     * Set independently of classificationCode; storing a new code here does not update the
     * secondary, ancestor or parent codes.
     */
    public void setPrimaryClassificationCode(String primaryClassificationCode) {
        this.primaryClassificationCode = primaryClassificationCode;
    }

    public String getPrimaryClassificationCode() {
        return primaryClassificationCode;
    }

    public void setSecondaryClassificationCode(String secondaryClassificationCode) {
        this.secondaryClassificationCode = secondaryClassificationCode;
    }

    public String getSecondaryClassificationCode() {
        return secondaryClassificationCode;
    }

    /**
     * The ancestor chain is one String; whatever separator or order it uses inside is neither
     * parsed nor checked here, and it is not kept in step with ancestorsClassificationName.
     */
    public void setAncestorsClassificationCode(String ancestorsClassificationCode) {
        this.ancestorsClassificationCode = ancestorsClassificationCode;
    }

    public String getAncestorsClassificationCode() {
        return ancestorsClassificationCode;
    }

    public void setAncestorsClassificationName(String ancestorsClassificationName) {
        this.ancestorsClassificationName = ancestorsClassificationName;
    }

    public String getAncestorsClassificationName() {
        return ancestorsClassificationName;
    }

    /**
     * Level is a String, not a number, so if levels are compared as text, "10" sorts before "2".
     */
    public void setClassificationLevel(String classificationLevel) {
        this.classificationLevel = classificationLevel;
    }

    public String getClassificationLevel() {
        return classificationLevel;
    }

    /**
     * Parent code is stored as given and is not checked against the ancestor chain or the level.
     */
    public void setParentClassificationCode(String parentClassificationCode) {
        this.parentClassificationCode = parentClassificationCode;
    }

    public String getParentClassificationCode() {
        return parentClassificationCode;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getDelFlag() {
        return delFlag;
    }

    @Override
    public String toString() {
        // Multi-line dump of every field above in declaration order, then the BaseEntity audit
        // fields; null values print as <null>.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("newspaperSourceId", getNewspaperSourceId())
                .append("identifier", getIdentifier())
                .append("categoryType", getCategoryType())
                .append("classificationCode", getClassificationCode())
                .append("classificationName", getClassificationName())
                .append("primaryClassificationCode", getPrimaryClassificationCode())
                .append("secondaryClassificationCode", getSecondaryClassificationCode())
                .append("ancestorsClassificationCode", getAncestorsClassificationCode())
                .append("ancestorsClassificationName", getAncestorsClassificationName())
                .append("classificationLevel", getClassificationLevel())
                .append("parentClassificationCode", getParentClassificationCode())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .append("remark", getRemark())
                .toString();
    }
}
