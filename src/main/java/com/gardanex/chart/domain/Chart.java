/*
 * Holds one chart record as a plain bean extending BaseEntity. It keeps identifiers tying the
 * chart to a source document, the chart's page and file locations, counts of linked people,
 * organisations, events, place names and products, and display state such as top, release, hot,
 * ordering, clicks and collections. Fields tagged with @Excel carry a column name in that
 * annotation; rid, sourceName, delFlag, the three is-flags, orderNum, hotOrderNum and clickNum
 * have none. Accessors only copy values in and out, and toString prints every field declared here.
 */
package com.gardanex.chart.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
 * 图信息
 */
public class Chart extends BaseEntity
{
	private static final long serialVersionUID = 1L;
 	
	/** 主键Id */
	private String rid;
	
	/** 基础文献记录标识号 */
	@Excel(name = "基础文献记录标识号")
	private String sourceId;
	
	/** 来源类型 */
	@Excel(name = "来源类型", readConverterExp ="100=图书,110=期刊,120=报纸,130=古籍,150=音频,160=视频,200=析出资源,210=图表,220=音视频责任者,300=人物,310=机构,320=事件,330=地理名称,340=专题,350=作品,360=实物,370=知识内容片段")
	private String sourceType;
	private String sourceName;
	
	/** 图表标识号 */
	@Excel(name = "记录标识号")
	private String identifier;
	
	/** 图表标题 */
	@Excel(name = "标题")
	private String title;
	
	/** 图表中文拼音首字母 */
	@Excel(name = "图表中文拼音首字母")
	private String titleIndex;
	
	/** 图表所在起始页文件名 */
	@Excel(name = "起始页文件名")
	private String startFileName;
	
	/** 图表在文件中的起始页码 */
	@Excel(name = "文件起始页数")
	private Integer startPageNum;
	
	/** 图表所在结束页文件名 */
	@Excel(name = "结束页文件名")
	private String endFileName;
	
	/** 图表在文件中的结束页码 */
	@Excel(name = "文件结束页数")
	private Integer endPageNum;
	
	/** 图表对象的文件路径 */
	@Excel(name = "对象文件路径")
	private String filePath;
	
	/** 图表类型 */
	@Excel(name = "图表类型")
	private String type;
	
	/** 图表页数 */
	@Excel(name = "图表页数")
	private String fileNumber;

	/** 知识点人物总数量 */
	@Excel(name = "知识点人物总数量")
	private Integer personalNumber;

	/** 知识点机构总数量 */
	@Excel(name = "知识点机构总数量")
	private Integer orgNumber;

	/** 知识点事件总数量 */
	@Excel(name = "知识点事件总数量")
	private Integer eventNumber;

	/** 知识点地理名称总数量 */
	@Excel(name = "知识点地理名称总数量")
	private Integer geographicalNumber;

	/** 知识点物产总数量 */
	@Excel(name = "知识点物产总数量")
	private Integer productNumber;
	
	/** 删除标志 */
	private String delFlag;
	
	/** 是否置顶 */
	private String isTop;
	
	/** 是否发布 */
	private String isRelease;
	
	/** 是否热点 */
	private String isHot;
	
	/** 总排序 */
	private Integer orderNum;
	
	/** 热点排序 */
	private Integer hotOrderNum;
	
	/** 点击量 */
	private Integer clickNum;
	
	/**建设单位**/
	@Excel(name = "建设单位")
	private String constructionUnits;
	
	/**默认排序编号**/
	@Excel(name = "解析顺序")
	private Integer defaultOrderNum;
	
	/**收藏量**/
	@Excel(name = "收藏量")
	private Integer collectNum;

	
	/**
	 * Each accessor is a bare field read or write: null is accepted everywhere, and no value is
	 * trimmed, range-checked or defaulted.
	 */
	public void setRid(String rid)
	{
		this.rid = rid;
	}

	public String getRid() 
	{
		return rid;
	}
	
	public void setIdentifier(String identifier) 
	{
		this.identifier = identifier;
	}

	public String getIdentifier() 
	{
		return identifier;
	}
	
	public void setTitle(String title) 
	{
		this.title = title;
	}

	public String getTitle() 
	{
		return title;
	}
	
	public String getTitleIndex() {
		return titleIndex;
	}

	public void setTitleIndex(String titleIndex) {
		this.titleIndex = titleIndex;
	}

	public void setSourceId(String sourceId) 
	{
		this.sourceId = sourceId;
	}

	public String getSourceId() 
	{
		return sourceId;
	}
	
	public void setStartFileName(String startFileName) 
	{
		this.startFileName = startFileName;
	}

	public String getStartFileName() 
	{
		return startFileName;
	}
	
	public void setEndFileName(String endFileName) 
	{
		this.endFileName = endFileName;
	}

	public String getEndFileName() 
	{
		return endFileName;
	}
	
	public void setFilePath(String filePath) 
	{
		this.filePath = filePath;
	}

	public String getFilePath() 
	{
		return filePath;
	}
	
	public void setType(String type) 
	{
		this.type = type;
	}

	public String getType() 
	{
		return type;
	}
	
	/**
	 * fileNumber is typed String while startPageNum and endPageNum are Integer, so it must be
	 * parsed before any numeric comparison with them.
	 */
	public void setFileNumber(String fileNumber) 
	{
		this.fileNumber = fileNumber;
	}

	public String getFileNumber() 
	{
		return fileNumber;
	}
	
	public void setDelFlag(String delFlag) 
	{
		this.delFlag = delFlag;
	}

	public String getDelFlag() 
	{
		return delFlag;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getSourceName() {
		return sourceName;
	}

	/**
	 * The five knowledge-point counts are Integer, not int, so an unset count reads back as null
	 * rather than 0.
	 */
	public Integer getPersonalNumber() {
		return personalNumber;
	}

	public Integer getOrgNumber() {
		return orgNumber;
	}

	public Integer getEventNumber() {
		return eventNumber;
	}

	public Integer getGeographicalNumber() {
		return geographicalNumber;
	}

	public Integer getProductNumber() {
		return productNumber;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	public void setPersonalNumber(Integer personalNumber) {
		this.personalNumber = personalNumber;
	}

	public void setOrgNumber(Integer orgNumber) {
		this.orgNumber = orgNumber;
	}

	public void setEventNumber(Integer eventNumber) {
		this.eventNumber = eventNumber;
	}

	public void setGeographicalNumber(Integer geographicalNumber) {
		this.geographicalNumber = geographicalNumber;
	}

	public void setProductNumber(Integer productNumber) {
		this.productNumber = productNumber;
	}

	/**
	 * startPageNum and endPageNum are stored independently of each other and of the start and end
	 * file names, and nothing here enforces an order between them.
	 */
	public Integer getStartPageNum() {
		return startPageNum;
	}

	public Integer getEndPageNum() {
		return endPageNum;
	}

	public void setStartPageNum(Integer startPageNum) {
		this.startPageNum = startPageNum;
	}

	public void setEndPageNum(Integer endPageNum) {
		this.endPageNum = endPageNum;
	}

	/**
	 * isTop, isRelease and isHot are Strings; this class defines no allowed values for them and
	 * passes any string through.
	 */
	public String getIsTop() {
		return isTop;
	}

	public void setIsTop(String isTop) {
		this.isTop = isTop;
	}

	public String getIsRelease() {
		return isRelease;
	}

	public void setIsRelease(String isRelease) {
		this.isRelease = isRelease;
	}

	public String getIsHot() {
		return isHot;
	}

	public void setIsHot(String isHot) {
		this.isHot = isHot;
	}

	/**
	 * orderNum and hotOrderNum are separate sort keys, so setting one leaves the other unchanged.
	 */
	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	public Integer getHotOrderNum() {
		return hotOrderNum;
	}

	public void setHotOrderNum(Integer hotOrderNum) {
		this.hotOrderNum = hotOrderNum;
	}
	

	public Integer getClickNum() {
		return clickNum;
	}

	public void setClickNum(Integer clickNum) {
		this.clickNum = clickNum;
	}
	

	public String getConstructionUnits() {
		return constructionUnits;
	}

	public void setConstructionUnits(String constructionUnits) {
		this.constructionUnits = constructionUnits;
	}

	public Integer getDefaultOrderNum() {
		return defaultOrderNum;
	}

	public void setDefaultOrderNum(Integer defaultOrderNum) {
		this.defaultOrderNum = defaultOrderNum;
	}
	

	public Integer getCollectNum() {
		return collectNum;
	}

	public void setCollectNum(Integer collectNum) {
		this.collectNum = collectNum;
	}

	/**
	 * Lists every field declared in this class, in declaration order, but none inherited from
	 * BaseEntity.
	 */
	@Override
	public String toString() {
		// String fields are wrapped in single quotes and numbers are not, so a null title prints
		// as title='null' while a null orderNum prints as orderNum=null.
		return "Chart{" +
				"rid='" + rid + '\'' +
				", sourceId='" + sourceId + '\'' +
				", sourceType='" + sourceType + '\'' +
				", sourceName='" + sourceName + '\'' +
				", identifier='" + identifier + '\'' +
				", title='" + title + '\'' +
				", titleIndex='" + titleIndex + '\'' +
				", startFileName='" + startFileName + '\'' +
				", startPageNum=" + startPageNum +
				", endFileName='" + endFileName + '\'' +
				", endPageNum=" + endPageNum +
				", filePath='" + filePath + '\'' +
				", type='" + type + '\'' +
				", fileNumber='" + fileNumber + '\'' +
				", personalNumber=" + personalNumber +
				", orgNumber=" + orgNumber +
				", eventNumber=" + eventNumber +
				", geographicalNumber=" + geographicalNumber +
				", productNumber=" + productNumber +
				", delFlag='" + delFlag + '\'' +
				", isTop='" + isTop + '\'' +
				", isRelease='" + isRelease + '\'' +
				", isHot='" + isHot + '\'' +
				", orderNum=" + orderNum +
				", hotOrderNum=" + hotOrderNum +
				", clickNum=" + clickNum +
				", constructionUnits='" + constructionUnits + '\'' +
				", defaultOrderNum=" + defaultOrderNum +
				", collectNum=" + collectNum +
				'}';
	}
}
