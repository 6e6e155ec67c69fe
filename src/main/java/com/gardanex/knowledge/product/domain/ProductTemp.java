/*
 * Holds one product-introduction record as a mutable bean on top of BaseEntity, with a getter and
 * setter per field and no logic beyond toString. Fields with the Excel annotation carry a column
 * title, and the coded ones also list code=label pairs, so the stored value is a short code such
 * as "0" or "110" while the label is the readable text. Source, origin-place, merge, ranking and
 * counter fields all sit on the same object, so a caller fills whichever subset it needs and the
 * rest stay null.
 */
package com.gardanex.knowledge.product.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 物产简介管理对象
 */
public class ProductTemp extends BaseEntity
{
    /**
     * Kept at 1L; Java serialization compares this value when reading instances back, so changing
     * it makes earlier serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Record key; unlike the descriptive fields below it carries no Excel annotation, and it is
     * printed first by toString.
     */
    private String rid;

    /** 基础文献记录标识号 */
    @Excel(name = "基础文献记录标识号")
    private String sourceId;

    /** 来源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String sourceType;

    /** 来源名称 */
    @Excel(name = "来源名称")
    private String sourceName;

    /** 物产标识号 */
    @Excel(name = "记录标识号")
    private String identifier;

    /** 物产类型 */
    @Excel(name = "物产类型")
    private String type;

    /** 物产名称 */
    @Excel(name = "物产名称")
    private String productName;

    /** 物产名称首字母 */
    @Excel(name = "物产名称拼音首字母")
    private String productNameIndex;

    /** 物产产量 */
    @Excel(name = "物产产量")
    private String yield;

    /** 物产描述 */
    @Excel(name = "物产描述")
    private String description;

    /** 产地 */
    @Excel(name = "产地")
    private String originPlace;

    /** 产地汉字拼音的首字母 */
    @Excel(name = "产地拼音首字母")
    private String originPlaceIndex;

    /** 产地来源记录标识号 */
    @Excel(name = "产地来源记录标识号")
    private String originPlaceIdentifier;

    /** 产地来源资源类型 */
    @Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
    private String originPlaceSourceType;

    /** 行政层级 */
    @Excel(name = "行政层级")
    private String administrativeLevel;

    /** 删除标志 */
    private String delFlag;

    /** 上架标识 */
    @Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
    private String isRelease;

    /** 点击量 */
    @Excel(name = "点击量")
    private Integer clickNum;

    /** 知识关联量 */
    @Excel(name = "知识关联量")
    private Integer knowledgeTotal;

    /** 合并类型(0=单实体，1=合并实体，2=被合并实体) */
    @Excel(name = "合并类型", readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
    private String mergeType;

    /** 合并次数 */
    @Excel(name = "合并次数")
    private Integer mergeNum;

    /** 合并知识实体数量 */
    @Excel(name = "合并知识实体数量")
    private Integer mergeKnowledgeTotal;

    /** 是否热门 */
    @Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
    private String isHot;

    /** 热门排序号 */
    private Integer hotOrderNum;

    /** 显示排序号 */
    @Excel(name = "显示顺序")
    private Integer orderNum;

    /** 默认排序号 */
    @Excel(name = "解析顺序")
    private Integer defaultOrderNum;

    /** 置顶(0=不置顶，1=置顶) */
    @Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
    private String isTop;

    /**
     * 建设单位
     */
    @Excel(name = "建设单位")
    private String constructionUnits;

    /**
     * 收藏量
     */
    @Excel(name = "收藏量")
    private Integer collectNum;

    /**
     * These accessors come before their field; the field has no Excel annotation and is not part
     * of toString output, so its value is only visible through these two methods.
     */
    public Integer getRelationKnowledgeNumber() {
        return relationKnowledgeNumber;
    }

    public void setRelationKnowledgeNumber(Integer relationKnowledgeNumber) {
        this.relationKnowledgeNumber = relationKnowledgeNumber;
    }

    /**
     * Integer rather than int, so it stays null until set instead of defaulting to 0; the same
     * holds for every count and order field in this class, such as clickNum, mergeNum and
     * collectNum.
     */
    private Integer relationKnowledgeNumber;

    /**
     * mergeType is a text code: "0" single entity, "1" merged entity, "2" entity merged into
     * another; it is a String, so callers must pass "0", not the number 0.
     */
    public String getMergeType() {
        return mergeType;
    }

    public void setMergeType(String mergeType) {
        this.mergeType = mergeType;
    }

    /**
     * The three merge-related counters are read and written independently with no cross-check, so
     * mergeNum can be set to 3 while mergeKnowledgeTotal stays null.
     */
    public Integer getKnowledgeTotal() {
        return knowledgeTotal;
    }

    public Integer getMergeNum() {
        return mergeNum;
    }

    public Integer getMergeKnowledgeTotal() {
        return mergeKnowledgeTotal;
    }

    public void setKnowledgeTotal(Integer knowledgeTotal) {
        this.knowledgeTotal = knowledgeTotal;
    }

    public void setMergeNum(Integer mergeNum) {
        this.mergeNum = mergeNum;
    }

    public void setMergeKnowledgeTotal(Integer mergeKnowledgeTotal) {
        this.mergeKnowledgeTotal = mergeKnowledgeTotal;
    }

    /**
     * Stores the value as given with no trimming or null check, so an empty string and null remain
     * distinct.
     */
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
    /**
     * Holds a numeric code as text, e.g. "110", whose label in the annotation list is 期刊; nothing
     * here checks it against that list, so an unlisted code is stored unchanged.
     */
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
    /**
     * The export title for this field is the generic 记录标识号, not the wording of the field's own
     * comment.
     */
    public void setIdentifier(String identifier) 
    {
        this.identifier = identifier;
    }

    public String getIdentifier() 
    {
        return identifier;
    }
    public void setType(String type) 
    {
        this.type = type;
    }

    public String getType() 
    {
        return type;
    }
    public void setProductName(String productName) 
    {
        this.productName = productName;
    }

    public String getProductName() 
    {
        return productName;
    }
    /**
     * The initials index is its own field and is not derived from productName, so changing the
     * name leaves the index as it was until this setter is called too.
     */
    public void setProductNameIndex(String productNameIndex) 
    {
        this.productNameIndex = productNameIndex;
    }

    public String getProductNameIndex() 
    {
        return productNameIndex;
    }
    /**
     * Yield is plain text, so no numeric parsing or range check happens here, and ordering by it
     * is textual: "10" sorts before "9".
     */
    public void setYield(String yield) 
    {
        this.yield = yield;
    }

    public String getYield() 
    {
        return yield;
    }
    public void setDescription(String description) 
    {
        this.description = description;
    }

    public String getDescription() 
    {
        return description;
    }
    public void setOriginPlace(String originPlace) 
    {
        this.originPlace = originPlace;
    }

    public String getOriginPlace() 
    {
        return originPlace;
    }
    /**
     * Like productNameIndex, this initials field is not derived from originPlace and must be set
     * separately.
     */
    public void setOriginPlaceIndex(String originPlaceIndex) 
    {
        this.originPlaceIndex = originPlaceIndex;
    }

    public String getOriginPlaceIndex() 
    {
        return originPlaceIndex;
    }
    public void setOriginPlaceIdentifier(String originPlaceIdentifier) 
    {
        this.originPlaceIdentifier = originPlaceIdentifier;
    }

    public String getOriginPlaceIdentifier() 
    {
        return originPlaceIdentifier;
    }
    /**
     * Uses the same code list and the same column title 参照指南 as sourceType, so both fields export
     * under one heading text.
     */
    public void setOriginPlaceSourceType(String originPlaceSourceType) 
    {
        this.originPlaceSourceType = originPlaceSourceType;
    }

    public String getOriginPlaceSourceType() 
    {
        return originPlaceSourceType;
    }
    public void setAdministrativeLevel(String administrativeLevel) 
    {
        this.administrativeLevel = administrativeLevel;
    }

    public String getAdministrativeLevel() 
    {
        return administrativeLevel;
    }
    /**
     * delFlag has no Excel annotation and its values are not constrained by this class.
     */
    public void setDelFlag(String delFlag) 
    {
        this.delFlag = delFlag;
    }

    public String getDelFlag() 
    {
        return delFlag;
    }
    /**
     * "0" means listed (上架) and "1" unlisted (下架), the reverse sense of isHot and isTop, where "1"
     * means yes.
     */
    public void setIsRelease(String isRelease) 
    {
        this.isRelease = isRelease;
    }

    public String getIsRelease() 
    {
        return isRelease;
    }
    public Integer getClickNum() 
    {
        return clickNum;
    }
    public void setClickNum(Integer clickNum) 
    {
        this.clickNum = clickNum;
    }
    public String getIsHot() 
    {
        return isHot;
    }
    public void setIsHot(String isHot) 
    {
        this.isHot = isHot;
    }
    /**
     * hotOrderNum is the only ordering field without an Excel annotation; orderNum and
     * defaultOrderNum both have export titles.
     */
    public Integer getHotOrderNum() 
    {
        return hotOrderNum;
    }
    public void setHotOrderNum(Integer hotOrderNum) 
    {
        this.hotOrderNum = hotOrderNum;
    }
    /**
     * orderNum (显示顺序) and defaultOrderNum (解析顺序) are independent values; no setter copies one into
     * the other.
     */
    public Integer getOrderNum() 
    {
        return orderNum;
    }
    public void setOrderNum(Integer orderNum) 
    {
        this.orderNum = orderNum;
    }
    public Integer getDefaultOrderNum() 
    {
        return defaultOrderNum;
    }
    public void setDefaultOrderNum(Integer defaultOrderNum) 
    {
        this.defaultOrderNum = defaultOrderNum;
    }
    public String getIsTop() 
    {
        return isTop;
    }
    /**
     * "0" means not pinned and "1" pinned, per the annotation's converter list.
     */
    public void setIsTop(String isTop) 
    {
        this.isTop = isTop;
    }

    public String getConstructionUnits() {
        return constructionUnits;
    }

    public void setConstructionUnits(String constructionUnits) {
        this.constructionUnits = constructionUnits;
    }

    public Integer getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(Integer collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Built by hand: String fields are wrapped in single quotes while numbers and the isHot and
     * isTop codes print bare, so a null name prints as productName='null'; the inherited
     * BaseEntity fields and relationKnowledgeNumber are left out.
     */
    @Override
    public String toString() {
        return "ProductTemp{" +
                "rid='" + rid + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", sourceType='" + sourceType + '\'' +
                ", sourceName='" + sourceName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", type='" + type + '\'' +
                ", productName='" + productName + '\'' +
                ", productNameIndex='" + productNameIndex + '\'' +
                ", yield='" + yield + '\'' +
                ", description='" + description + '\'' +
                ", originPlace='" + originPlace + '\'' +
                ", originPlaceIndex='" + originPlaceIndex + '\'' +
                ", originPlaceIdentifier='" + originPlaceIdentifier + '\'' +
                ", originPlaceSourceType='" + originPlaceSourceType + '\'' +
                ", administrativeLevel='" + administrativeLevel + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", isRelease='" + isRelease + '\'' +
                ", clickNum=" + clickNum +
                ", knowledgeTotal=" + knowledgeTotal +
                ", mergeType='" + mergeType + '\'' +
                ", mergeNum=" + mergeNum +
                ", mergeKnowledgeTotal=" + mergeKnowledgeTotal +
                ", isHot=" + isHot +
                ", hotOrderNum=" + hotOrderNum +
                ", orderNum=" + orderNum +
                ", defaultOrderNum=" + defaultOrderNum +
                ", isTop=" + isTop +
                ", constructionUnits='" + constructionUnits + '\'' +
                ", collectNum=" + collectNum +
                '}';
    }
}
