/*
 * Holds one product (物产) entity record on top of BaseEntity, as String and Integer fields with
 * plain getters and setters. Most fields carry @Excel, whose name is the sheet column header and
 * whose readConverterExp lists code=label pairs for the stored codes, for example 130=古籍 for
 * sourceType. rid, delFlag and hotOrderNum have no @Excel and so stay out of those sheets. The
 * flag fields are stored as code strings, not booleans or numbers, so they must be compared as
 * strings.
 */
package com.gardanex.knowledge.product.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * product对象 product
 * 
 */
public class Product extends BaseEntity
{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after recompiling, as long as
	 * the field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String rid;

	/** 基础文献记录标识号 */
	@Excel(name = "基础文献记录标识号")
	private String sourceId;

	/** 参照指南 */
	@Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
	private String sourceType;

	/** 来源名称 */
	@Excel(name = "来源名称")
	private String sourceName;

	/** 记录标识号 */
	@Excel(name = "记录标识号")
	private String identifier;

	/** 物产名称 */
	@Excel(name = "物产名称")
	private String productName;

	/** 物产名称拼音首字母 */
	@Excel(name = "物产名称拼音首字母")
	private String productNameIndex;

	/** 产地 */
	@Excel(name = "产地")
	private String originPlace;

	/** 产地拼音首字母 */
	@Excel(name = "产地拼音首字母")
	private String originPlaceIndex;

	/** 产地来源记录标识号 */
	@Excel(name = "产地来源记录标识号")
	private String originPlaceIdentifier;

	/** 产地来源参照指南 */
	@Excel(name = "参照指南", readConverterExp = "100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
	private String originPlaceSourceType;

	/** 行政层级 */
	@Excel(name = "行政层级")
	private String administrativeLevel;

	/** 物产类型 */
	@Excel(name = "物产类型")
	private String type;

	/** 删除标志 */
	private String delFlag;

	/** 是否上架 */
	@Excel(name = "是否上架", readConverterExp = "0=上架,1=下架")
	private String isRelease;

	/** 点击量 */
	@Excel(name = "点击量")
	private Integer clickNum;

	/** 知识关联量*/
	@Excel(name = "知识关联量")
	private Integer knowledgeTotal;

	/** 合并类型 */
	@Excel(name = "合并类型", readConverterExp = "0=单实体,1=合并实体,2=被合并实体")
	private String mergeType;

	/** 合并次数 */
	@Excel(name = "合并次数")
	private Integer mergeNum;

	/** 合并知识数量 */
	@Excel(name = "合并知识实体数量")
	private Integer mergeKnowledgeTotal;

	/** 是否热门 */
	@Excel(name = "是否热门", readConverterExp = "0=非热门,1=热门")
	private String isHot;

	/** 热门排序 */
	private Integer hotOrderNum;

	/** 显示顺序 */
	@Excel(name = "显示顺序")
	private Integer orderNum;

	/** 解析顺序 */
	@Excel(name = "解析顺序")
	private Integer defaultOrderNum;

	/** 是否置顶 */
	@Excel(name = "是否置顶", readConverterExp = "0=不置顶,1=置顶")
	private String isTop;

	/** 建设单位 */
	@Excel(name = "建设单位")
	private String constructionUnits;

	/** 收藏量 */
	@Excel(name = "收藏量")
	private Integer collectNum;

	/**
	 * mergeType uses "0" for a single entity, "1" for a merging entity and "2" for an entity that
	 * has been merged into another. Compare it against the string "1", not the integer 1.
	 */
	public String getMergeType() {
		return mergeType;
	}

	public void setMergeType(String mergeType) {
		this.mergeType = mergeType;
	}

	/**
	 * The accessors store and return values with no checks. null is accepted everywhere, and the
	 * Integer counters stay null rather than 0 until they are set.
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
	 * sourceType holds a code string such as "330", which readConverterExp labels 地理名称 in sheets.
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

	public void setIdentifier(String identifier)
	{
		this.identifier = identifier;
	}

	public String getIdentifier()
	{
		return identifier;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public String getProductName()
	{
		return productName;
	}

	public void setProductNameIndex(String productNameIndex)
	{
		this.productNameIndex = productNameIndex;
	}

	public String getProductNameIndex()
	{
		return productNameIndex;
	}

	public void setOriginPlace(String originPlace)
	{
		this.originPlace = originPlace;
	}

	public String getOriginPlace()
	{
		return originPlace;
	}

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

	public void setOriginPlaceSourceType(String originPlaceSourceType) {
		this.originPlaceSourceType = originPlaceSourceType;
	}

	/**
	 * This field uses the same code list and the same column header, 参照指南, as sourceType. An
	 * exported sheet therefore has two columns with that header, which can be told apart only by
	 * their position.
	 */
	public String getOriginPlaceSourceType() {
		return originPlaceSourceType;
	}

	public void setAdministrativeLevel(String administrativeLevel) {
		this.administrativeLevel = administrativeLevel;
	}

	public String getAdministrativeLevel() {
		return administrativeLevel;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}

	/**
	 * isRelease reads "0" as 上架 (on shelf) and "1" as 下架. This is the reverse of isHot and isTop,
	 * where "1" means yes.
	 */
	public void setIsRelease(String isRelease) {
		this.isRelease = isRelease;
	}

	public String getIsRelease() {
		return isRelease;
	}

 	/**
 	 * clickNum is a boxed Integer that may be null. Unboxing it for arithmetic, as in
 	 * getClickNum() + 1, throws NullPointerException when the field has never been set.
 	 */
 	public Integer getClickNum() {
		return clickNum;
	}

	public void setClickNum(Integer clickNum) {
		this.clickNum = clickNum;
	}

	/**
	 * isHot uses "1" for hot and "0" for not hot.
	 */
	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	public Integer getHotOrderNum() {
		return hotOrderNum;
	}

	public void setHotOrderNum(Integer hotOrderNum) {
		this.hotOrderNum = hotOrderNum;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getDefaultOrderNum() {
		return defaultOrderNum;
	}

	public void setDefaultOrderNum(Integer defaultOrderNum) {
		this.defaultOrderNum = defaultOrderNum;
	}

	/**
	 * isTop uses "1" for pinned and "0" for not pinned.
	 */
	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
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

	public Integer getKnowledgeTotal() {
		return knowledgeTotal;
	}

	public Integer getMergeNum() {
		return mergeNum;
	}

	/**
	 * In sheets this count appears under the header 合并知识实体数量, which differs from the field's
	 * Javadoc label.
	 */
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
	 * Only fields declared in this class are joined, so BaseEntity data is absent. A null value
	 * prints as the word null, and String fields keep their quotes, so an unset rid shows as
	 * rid='null'.
	 */
	@Override
	public String toString() {
		return "Product{" +
				"rid='" + rid + '\'' +
				", sourceId='" + sourceId + '\'' +
				", sourceType='" + sourceType + '\'' +
				", sourceName='" + sourceName + '\'' +
				", identifier='" + identifier + '\'' +
				", productName='" + productName + '\'' +
				", productNameIndex='" + productNameIndex + '\'' +
				", originPlace='" + originPlace + '\'' +
				", originPlaceIndex='" + originPlaceIndex + '\'' +
				", originPlaceIdentifier='" + originPlaceIdentifier + '\'' +
				", originPlaceSourceType='" + originPlaceSourceType + '\'' +
				", administrativeLevel='" + administrativeLevel + '\'' +
				", type='" + type + '\'' +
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
