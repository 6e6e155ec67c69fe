/*
 * Holds one content entry of a source record as a mutable bean: the row keys (rid, bookSourceId,
 * volume, identifier), the stored file's path and name, a page number, a content type code, the
 * content in two text fields and a display order. A second group of descriptive fields, such as
 * title, author, publisher, classification, language and carrier, has no @Excel annotation. Each
 * property is read and written only through its own getter and setter, with no validation,
 * defaulting or cross-field logic, so any value, including null, is kept as given.
 */
package com.gardanex.book.domain;

import com.gardanex.common.annotation.Excel;
import com.gardanex.common.core.domain.BaseEntity;

/**
*
* 基础文献记录详情表
*/
public class BookContent extends BaseEntity {
	/**
	 * Java serialization compares this fixed value when reading a stored object back, so it stays
	 * unchanged as long as the field layout remains compatible.
	 */
	private static final long serialVersionUID=1L;



	/**
	* 主键ID
	*/
	private String rid;

	@Excel(name = "基础文献记录标识号")
	private String bookSourceId;
	/**
	 * 卷册
	 */
	@Excel(name = "卷册")
	private String volume;
	/**
	* 记录标识号
	*/
	@Excel(name = "记录标识号")
	private String  identifier;
	
	/**
	 * 对象文件路径
	 */
	@Excel(name = "对象文件路径")
	private String filePath;

	/**
	 * 文件名称
	 */
	@Excel(name = "文件名称")
	private String fileName;

	/**
	 *当前页码
	 */
	@Excel(name = "当前页码")
	private  Integer pageNumber;

	/**
	 *内容类型
	 */
	@Excel(name = "内容类型" ,readConverterExp = "0=文本,1=图表")
	private  String type;

	/**
	* 目录
	*/
	@Excel(name = "内容")
	private String content;
	/**
	 * 正文
	 */
	@Excel(name = "内容纯文本")
	private String contentTxt;
	
	/**
	 * 显示顺序
	 */
	@Excel(name = "显示顺序")
	private  Integer orderNum;
	
	
	/**
	* 删除标记字段
	*/
	private String delFlag;
	
	/**
	 * 题名
	 */
	private String title;

	/**
	 * 责任者
	 */
	private String author;

	/**
	 * 出版单位
	 */
	private String publisher;

	/**
	 * 出版地
	 */
	private String publishPlace;


	/**
	 * 出版年
	 */
	private String publishYear;
	
	/**
	 * 一级分类编码
	 */
	private String classificationCode;
	
	/**
	 * 一级分类名称
	 */
	private String classificationName;
	
	/**
	 * 二级分类编码
	 */
	private String secondaryClassificationCode;
	
	/**
	 * 语种
	 */
	private String languageType;
	
	/**
	 * 文献类型
	 */
	private String bookType;
	
	/**
	 * 建设单位领域
	 */
	private String constructionUnits;
	
	/**
	 * 载体
	 */
	private String publish;
	
	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String publisher) {
		this.publisher = publisher;
	}

	public void setRid(String rid) {
		this.rid = rid;
	}

	public String getRid() {
		return rid;
	}

	public void setBookSourceId(String bookSourceId) {
		this.bookSourceId = bookSourceId;
	}

	public String getBookSourceId() {
		return bookSourceId;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getIdentifier() {
		return identifier;
	}

	/**
	 * content and contentTxt are independent fields, and setting one never updates the other, so a
	 * caller that changes the text must set both itself if they are to agree.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}

	public String getDelFlag() {
		return delFlag;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * pageNumber and orderNum are boxed Integers that stay null until set, so unboxing an unset
	 * value into an int, for example when sorting entries, throws NullPointerException.
	 */
	public Integer getPageNumber() {
		return pageNumber;
	}

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setPageNumber(Integer pageNumber) {
		this.pageNumber = pageNumber;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	/**
	 * type is kept as a String code; the readConverterExp on the field pairs "0" with 文本 and "1"
	 * with 图表 and lists no other code, yet the setter accepts any String.
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContentTxt() {
		return contentTxt;
	}

	public void setContentTxt(String contentTxt) {
		this.contentTxt = contentTxt;
	}

	
	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}
	
	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	

	public String getClassificationCode() {
		return classificationCode;
	}

	public void setClassificationCode(String classificationCode) {
		this.classificationCode = classificationCode;
	}

	public String getClassificationName() {
		return classificationName;
	}

	public void setClassificationName(String classificationName) {
		this.classificationName = classificationName;
	}

	public String getSecondaryClassificationCode() {
		return secondaryClassificationCode;
	}

	public void setSecondaryClassificationCode(String secondaryClassificationCode) {
		this.secondaryClassificationCode = secondaryClassificationCode;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	

	public String getLanguageType() {
		return languageType;
	}

	public void setLanguageType(String languageType) {
		this.languageType = languageType;
	}

	public String getBookType() {
		return bookType;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public String getPublishPlace() {
		return publishPlace;
	}

	public void setPublishPlace(String publishPlace) {
		this.publishPlace = publishPlace;
	}

	public String getPublishYear() {
		return publishYear;
	}

	public void setPublishYear(String publishYear) {
		this.publishYear = publishYear;
	}

	public String getConstructionUnits() {
		return constructionUnits;
	}

	public void setConstructionUnits(String constructionUnits) {
		this.constructionUnits = constructionUnits;
	}
	
	

	public String getPublish() {
		return publish;
	}

	public void setPublish(String publish) {
		this.publish = publish;
	}

	/**
	 * Builds the text by string concatenation in a fixed order: String fields are wrapped in
	 * single quotes and the two Integer fields are not, and a null prints as null, so rid "a1"
	 * with no page gives BookContent{rid='a1', ..., pageNumber=null, .... Three labels differ from
	 * their fields: classificationCode prints as classification, secondaryClassificationCode as
	 * secondaryClassification and languageType as language. Unlike the other beans here, it calls
	 * none of the inherited audit getters.
	 */
	@Override
	public String toString() {
		return "BookContent{" +
				"rid='" + rid + '\'' +
				", bookSourceId='" + bookSourceId + '\'' +
				", volume='" + volume + '\'' +
				", identifier='" + identifier + '\'' +
				", filePath='" + filePath + '\'' +
				", fileName='" + fileName + '\'' +
				", pageNumber=" + pageNumber +
				", type='" + type + '\'' +
				", content='" + content + '\'' +
				", contentTxt='" + contentTxt + '\'' +
				", orderNum=" + orderNum +
				", delFlag='" + delFlag + '\'' +
				", title='" + title + '\'' +
				", classification='" + classificationCode + '\'' +
				", classificationName='" + classificationName + '\'' +
				", secondaryClassification='" + secondaryClassificationCode + '\'' +
				", author='" + author + '\'' +
				", language='" + languageType + '\'' +
				", bookType='" + bookType + '\'' +
				", publish='" + publish + '\'' + 
				", publishPlace='" + publishPlace + '\'' +
				", publishYear='" + publishYear + '\'' +
				", constructionUnits='" + constructionUnits + '\'' +
				'}';
	}


}
