/*
 * Holds a single worksheet row for an object, combining every field of ObjectInfo with the
 * classification, keyword, subject, abstract and other-title fields that the per-item classes in
 * this package keep as separate rows. Each of those values is a single String here, so a record
 * with several keywords or subjects has to have them packed into one value or spread over several
 * rows by whoever fills it. It also carries the classification hierarchy: primary and secondary
 * codes, the parent code, the level and the ancestor code and name lists. The accessors pass
 * values through unchanged, every @Excel field is a spreadsheet column, and toString prints all
 * fields with the BaseEntity audit fields.
 */
package com.gardanex.knowledge.object.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * 实物信息（工作表） 数据映射
 */
public class ObjectTemp extends BaseEntity
{
    /**
     * Pinned to 1, so the serialization version id stays fixed even though this class has many
     * more fields than the others.
     */
    private static final long serialVersionUID = 1L;

    /** 主键 */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "来源类型", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 记录标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 实物名称 */
    @Excel(name = "实物名称")
    private String objectName;

    /** 实物名称拼音首字母 */
    @Excel(name = "实物名称拼音首字母")
    private String objectNameIndex;

    /** 实物创建日期 */
    @Excel(name = "实物创建日期")
    private String created;

    /** 分类号 */
    @Excel(name = "分类号")
    private String classification;

    /** 分类号名称 */
    @Excel(name = "分类号名称")
    private String classificationName;

    /** 一级分类号 */
    @Excel(name = "一级分类号")
    private String primaryClassification;

    /** 二级分类号 */
    @Excel(name = "二级分类号")
    private String secondaryClassification;

    /** 祖级分类号代码列表 */
    @Excel(name = "祖级分类号代码列表")
    private String ancestorsClassificationCode;

    /** 祖级分类号名称列表 */
    @Excel(name = "祖级分类号名称列表")
    private String ancestorsClassificationName;

    /** 父级分类号代码 */
    @Excel(name = "父级分类号代码")
    private String parentClassificationCode;

    /** 分类号层级 */
    @Excel(name = "分类号层级")
    private String classificationLevel;

    /** 关键词 */
    @Excel(name = "关键词")
    private String keyword;

    /** 主题 */
    @Excel(name = "主题")
    private String subject;

    /** 简介 */
    @Excel(name = "简介")
    private String abstracts;

    /** 别题 */
    @Excel(name = "别题")
    private String otherVariantTitle;

    /** 是否发布 */
    @Excel(name = "是否发布")
    private String isRelease;

    /** 访问量 */
    @Excel(name = "访问量")
    private Integer clickNum;

    /** 建设单位 */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /** 是否热门 */
    @Excel(name = "是否热门")
    private String isHot;

    /** 热门排序 */
    @Excel(name = "热门排序")
    private Integer hotOrderNum;

    /** 显示顺序 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 解析顺序 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 是否置顶 */
    @Excel(name = "是否置顶")
    private String isTop;

    /** 收藏量 */
    @Excel(name = "收藏量")
    private Integer collectNum;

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

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
    }

    public String getSourceId()
    {
        return sourceId;
    }

    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    public String getSourceType()
    {
        return sourceType;
    }

    public void setSourceName(String sourceName)
    {
        this.sourceName = sourceName;
    }

    public String getSourceName()
    {
        return sourceName;
    }

    public void setIdentifier(String identifier)
    {
        this.identifier = identifier;
    }

    public String getIdentifier()
    {
        return identifier;
    }

    /**
     * objectName and objectNameIndex are set separately, so the pinyin index is not derived from
     * the name here.
     */
    public void setObjectName(String objectName)
    {
        this.objectName = objectName;
    }

    public String getObjectName()
    {
        return objectName;
    }

    public void setObjectNameIndex(String objectNameIndex)
    {
        this.objectNameIndex = objectNameIndex;
    }

    public String getObjectNameIndex()
    {
        return objectNameIndex;
    }

    public void setCreated(String created)
    {
        this.created = created;
    }

    public String getCreated()
    {
        return created;
    }

    /**
     * Only one classification code and label fit in a row, while ObjectClassification can hold
     * several per record with their own orderNum.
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

    /**
     * The first-level and second-level codes are stored beside classification and are not derived
     * from it; nothing checks that they form its path.
     */
    public void setPrimaryClassification(String primaryClassification)
    {
        this.primaryClassification = primaryClassification;
    }

    public String getPrimaryClassification()
    {
        return primaryClassification;
    }

    public void setSecondaryClassification(String secondaryClassification)
    {
        this.secondaryClassification = secondaryClassification;
    }

    public String getSecondaryClassification()
    {
        return secondaryClassification;
    }

    /**
     * The ancestor codes are packed into one String; the separator and order come from whoever
     * fills it, and nothing here checks them.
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
     * The ancestor names run beside the ancestor codes, but the two are set separately, so their
     * counts and order can drift apart unless both are written together.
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
     * The parent code is stored apart from the ancestor list, and nothing checks that it matches
     * the last ancestor.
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
     * The level is a String, not a number, so comparing levels as text puts "10" before "2".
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
     * One keyword String per row, while ObjectKeyword holds one keyword per row with its own
     * orderNum; how several keywords share this field is left to the caller.
     */
    public void setKeyword(String keyword)
    {
        this.keyword = keyword;
    }

    public String getKeyword()
    {
        return keyword;
    }

    /**
     * A single subject String, in the same way as keyword, with no splitting or check done here.
     */
    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getSubject()
    {
        return subject;
    }

    /**
     * abstract is a reserved Java word, so the field is named abstracts; the text is stored whole.
     */
    public void setAbstracts(String abstracts)
    {
        this.abstracts = abstracts;
    }

    public String getAbstracts()
    {
        return abstracts;
    }

    /**
     * One alternative title per row, while ObjectOtherTitle can hold several per record.
     */
    public void setOtherVariantTitle(String otherVariantTitle)
    {
        this.otherVariantTitle = otherVariantTitle;
    }

    public String getOtherVariantTitle()
    {
        return otherVariantTitle;
    }

    public void setIsRelease(String isRelease)
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease()
    {
        return isRelease;
    }

    /**
     * Boxed and nullable, and nothing here increments it; unboxing a null count throws
     * NullPointerException.
     */
    public void setClickNum(Integer clickNum)
    {
        this.clickNum = clickNum;
    }

    public Integer getClickNum()
    {
        return clickNum;
    }

    public void setConstructionUnits(String constructionUnits)
    {
        this.constructionUnits = constructionUnits;
    }

    public String getConstructionUnits()
    {
        return constructionUnits;
    }

    public void setIsHot(String isHot)
    {
        this.isHot = isHot;
    }

    public String getIsHot()
    {
        return isHot;
    }

    public void setHotOrderNum(Integer hotOrderNum)
    {
        this.hotOrderNum = hotOrderNum;
    }

    public Integer getHotOrderNum()
    {
        return hotOrderNum;
    }

    /**
     * The three order fields (hotOrderNum, orderNum, defaultOrderNum) are independent nullable
     * Integers with no range check.
     */
    public void setOrderNum(Integer orderNum)
    {
        this.orderNum = orderNum;
    }

    public Integer getOrderNum()
    {
        return orderNum;
    }

    public void setDefaultOrderNum(Integer defaultOrderNum)
    {
        this.defaultOrderNum = defaultOrderNum;
    }

    public Integer getDefaultOrderNum()
    {
        return defaultOrderNum;
    }

    public void setIsTop(String isTop)
    {
        this.isTop = isTop;
    }

    public String getIsTop()
    {
        return isTop;
    }

    public void setCollectNum(Integer collectNum)
    {
        this.collectNum = collectNum;
    }

    public Integer getCollectNum()
    {
        return collectNum;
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
    public String toString()
    {
        // Fields print in declaration order, one per line, with nulls shown as <null>, so a large
        // abstracts value makes this output long; the last four are the BaseEntity audit values.
        return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
                .append("rid", getRid())
                .append("sourceId", getSourceId())
                .append("sourceType", getSourceType())
                .append("sourceName", getSourceName())
                .append("identifier", getIdentifier())
                .append("objectName", getObjectName())
                .append("objectNameIndex", getObjectNameIndex())
                .append("created", getCreated())
                .append("classification", getClassification())
                .append("classificationName", getClassificationName())
                .append("primaryClassification", getPrimaryClassification())
                .append("secondaryClassification", getSecondaryClassification())
                .append("ancestorsClassificationCode", getAncestorsClassificationCode())
                .append("ancestorsClassificationName", getAncestorsClassificationName())
                .append("parentClassificationCode", getParentClassificationCode())
                .append("classificationLevel", getClassificationLevel())
                .append("keyword", getKeyword())
                .append("subject", getSubject())
                .append("abstracts", getAbstracts())
                .append("otherVariantTitle", getOtherVariantTitle())
                .append("isRelease", getIsRelease())
                .append("clickNum", getClickNum())
                .append("constructionUnits", getConstructionUnits())
                .append("isHot", getIsHot())
                .append("hotOrderNum", getHotOrderNum())
                .append("orderNum", getOrderNum())
                .append("defaultOrderNum", getDefaultOrderNum())
                .append("isTop", getIsTop())
                .append("collectNum", getCollectNum())
                .append("delFlag", getDelFlag())
                .append("createBy", getCreateBy())
                .append("createTime", getCreateTime())
                .append("updateBy", getUpdateBy())
                .append("updateTime", getUpdateTime())
                .toString();
    }
}
