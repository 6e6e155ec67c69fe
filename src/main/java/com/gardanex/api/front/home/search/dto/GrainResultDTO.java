/*
 * Carries one search response as a Serializable bean: a page of results plus many independent
 * lists of SysDictData, each list holding the entries for one grouping of the results. It has no
 * logic beyond plain getters and setters. Each list is null until its setter is called, and
 * callers fill only the groupings they need.
 */
package com.gardanex.api.front.home.search.dto;

import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;

import java.io.Serializable;
import java.util.List;

public class GrainResultDTO implements Serializable {

	/**
	 * The page of matching records itself; every other field is a grouping list shown beside it.
	 */
	private EasyUITableDataInfo pagination;

	//分类编码集合
	private List<SysDictData> category2GroupList;

	//学科分类集合
	private List<SysDictData> classificationGroupList;

	//语种集合
	private List<SysDictData> languageGroupList;

	//文种集合
	private List<SysDictData> typeIdGroupList;

	//来源集合
	private List<SysDictData> sourceIdGroupList;

	// 成文日期集合
	private List<SysDictData> issuedDateGroupList;

	// 资源集合
	private List<SysDictData> tableTypeGroupList;

	// 出生日期集合
	private List<SysDictData> birthDateGroupList;

	// 籍贯集合
	private List<SysDictData> nativePlaceGroupList;

	// 出版社集合
	private List<SysDictData> publisherGroupList;

	//出版日期集合
	private List<SysDictData> pubdateGroupList;

	// 作者集合
	private List<SysDictData> authorGroupList;

	// 编者集合
	private List<SysDictData> editor2GroupList;

	// 版本集合
	private List<SysDictData> editionGroupList;

	// 出版规模集合
	private List<SysDictData> cbgyshjGroupList;

	//发文字号 (发文单位)集合
	private List<SysDictData> periodGroupList;

	// 机构类型集合
	private List<SysDictData> organizationTypeGroupList;

	// 行政级别集合
	private List<SysDictData> administrativeLevelGroupList;

	// 事件类型集合
	private List<SysDictData> eventTypeGroupList;

	// 地域集合
	private List<SysDictData> placeGroupList;

	// 产品类型集合
	private List<SysDictData> productTypeGroupList;

	// 图书类型集合
	private List<SysDictData> bookTypeGroupList;

	// 图书结构类型集合
	private List<SysDictData> bookStructureTypeGroupList;

	// 文献资料类型集合
	private List<SysDictData> literatureTypeGroupList;

	// 文献资料结构类型集合
	private List<SysDictData> literatureStructureTypeGroupList;

	// 报纸结构类型集合
	private List<SysDictData> newspaperStructureTypeGroupList;

	// 期刊结构类型集合
	private List<SysDictData> periodicalStructureTypeGroupList;

	//发文年
	private List<SysDictData> issuedYearGroupList;

	/**
	 * Returns the stored reference unchanged, so it is null if setPagination was never called.
	 */
	public EasyUITableDataInfo getPagination() {
		return pagination;
	}

	public void setPagination(EasyUITableDataInfo pagination) {
		this.pagination = pagination;
	}

	/**
	 * Like all the list getters here, returns the same list instance that was set, not a copy, so
	 * changes the caller makes to it are visible through this object.
	 */
	public List<SysDictData> getCategory2GroupList() {
		return category2GroupList;
	}

	/**
	 * Like all the setters here, stores the reference as given; null is accepted and nothing is
	 * defaulted or validated.
	 */
	public void setCategory2GroupList(List<SysDictData> category2GroupList) {
		this.category2GroupList = category2GroupList;
	}

	public List<SysDictData> getClassificationGroupList() {
		return classificationGroupList;
	}

	public void setClassificationGroupList(List<SysDictData> classificationGroupList) {
		this.classificationGroupList = classificationGroupList;
	}

	public List<SysDictData> getLanguageGroupList() {
		return languageGroupList;
	}

	public void setLanguageGroupList(List<SysDictData> languageGroupList) {
		this.languageGroupList = languageGroupList;
	}

	public List<SysDictData> getTypeIdGroupList() {
		return typeIdGroupList;
	}

	public void setTypeIdGroupList(List<SysDictData> typeIdGroupList) {
		this.typeIdGroupList = typeIdGroupList;
	}

	public List<SysDictData> getSourceIdGroupList() {
		return sourceIdGroupList;
	}

	public void setSourceIdGroupList(List<SysDictData> sourceIdGroupList) {
		this.sourceIdGroupList = sourceIdGroupList;
	}

	public List<SysDictData> getIssuedDateGroupList() {
		return issuedDateGroupList;
	}

	public void setIssuedDateGroupList(List<SysDictData> issuedDateGroupList) {
		this.issuedDateGroupList = issuedDateGroupList;
	}

	public List<SysDictData> getTableTypeGroupList() {
		return tableTypeGroupList;
	}

	public void setTableTypeGroupList(List<SysDictData> tableTypeGroupList) {
		this.tableTypeGroupList = tableTypeGroupList;
	}

	public List<SysDictData> getBirthDateGroupList() {
		return birthDateGroupList;
	}

	public void setBirthDateGroupList(List<SysDictData> birthDateGroupList) {
		this.birthDateGroupList = birthDateGroupList;
	}

	public List<SysDictData> getNativePlaceGroupList() {
		return nativePlaceGroupList;
	}

	public void setNativePlaceGroupList(List<SysDictData> nativePlaceGroupList) {
		this.nativePlaceGroupList = nativePlaceGroupList;
	}

	public List<SysDictData> getPublisherGroupList() {
		return publisherGroupList;
	}

	public void setPublisherGroupList(List<SysDictData> publisherGroupList) {
		this.publisherGroupList = publisherGroupList;
	}

	public List<SysDictData> getPubdateGroupList() {
		return pubdateGroupList;
	}

	public void setPubdateGroupList(List<SysDictData> pubdateGroupList) {
		this.pubdateGroupList = pubdateGroupList;
	}

	public List<SysDictData> getAuthorGroupList() {
		return authorGroupList;
	}

	public void setAuthorGroupList(List<SysDictData> authorGroupList) {
		this.authorGroupList = authorGroupList;
	}

	public List<SysDictData> getEditor2GroupList() {
		return editor2GroupList;
	}

	public void setEditor2GroupList(List<SysDictData> editor2GroupList) {
		this.editor2GroupList = editor2GroupList;
	}

	public List<SysDictData> getEditionGroupList() {
		return editionGroupList;
	}

	public void setEditionGroupList(List<SysDictData> editionGroupList) {
		this.editionGroupList = editionGroupList;
	}

	/**
	 * Accessor pair for cbgyshjGroupList, which follows the same get/set pattern as the other
	 * lists.
	 */
	public List<SysDictData> getCbgyshjGroupList() {
		return cbgyshjGroupList;
	}

	public void setCbgyshjGroupList(List<SysDictData> cbgyshjGroupList) {
		this.cbgyshjGroupList = cbgyshjGroupList;
	}

	public List<SysDictData> getPeriodGroupList() {
		return periodGroupList;
	}

	public void setPeriodGroupList(List<SysDictData> periodGroupList) {
		this.periodGroupList = periodGroupList;
	}

	public List<SysDictData> getOrganizationTypeGroupList() {
		return organizationTypeGroupList;
	}

	public void setOrganizationTypeGroupList(List<SysDictData> organizationTypeGroupList) {
		this.organizationTypeGroupList = organizationTypeGroupList;
	}

	public List<SysDictData> getAdministrativeLevelGroupList() {
		return administrativeLevelGroupList;
	}

	public void setAdministrativeLevelGroupList(List<SysDictData> administrativeLevelGroupList) {
		this.administrativeLevelGroupList = administrativeLevelGroupList;
	}

	public List<SysDictData> getEventTypeGroupList() {
		return eventTypeGroupList;
	}

	public void setEventTypeGroupList(List<SysDictData> eventTypeGroupList) {
		this.eventTypeGroupList = eventTypeGroupList;
	}

	public List<SysDictData> getPlaceGroupList() {
		return placeGroupList;
	}

	public void setPlaceGroupList(List<SysDictData> placeGroupList) {
		this.placeGroupList = placeGroupList;
	}

	public List<SysDictData> getProductTypeGroupList() {
		return productTypeGroupList;
	}

	public void setProductTypeGroupList(List<SysDictData> productTypeGroupList) {
		this.productTypeGroupList = productTypeGroupList;
	}

	/**
	 * Accessors for the lists from issuedYearGroupList on appear in a different order from the
	 * field declarations, but each getter and setter still targets its own field.
	 */
	public List<SysDictData> getIssuedYearGroupList() {
		return issuedYearGroupList;
	}

	public void setIssuedYearGroupList(List<SysDictData> issuedYearGroupList) {
		this.issuedYearGroupList = issuedYearGroupList;
	}

	public List<SysDictData> getBookStructureTypeGroupList() {
		return bookStructureTypeGroupList;
	}

	public void setBookStructureTypeGroupList(List<SysDictData> bookStructureTypeGroupList) {
		this.bookStructureTypeGroupList = bookStructureTypeGroupList;
	}

	public List<SysDictData> getLiteratureStructureTypeGroupList() {
		return literatureStructureTypeGroupList;
	}

	public void setLiteratureStructureTypeGroupList(List<SysDictData> literatureStructureTypeGroupList) {
		this.literatureStructureTypeGroupList = literatureStructureTypeGroupList;
	}

	public List<SysDictData> getNewspaperStructureTypeGroupList() {
		return newspaperStructureTypeGroupList;
	}

	public void setNewspaperStructureTypeGroupList(List<SysDictData> newspaperStructureTypeGroupList) {
		this.newspaperStructureTypeGroupList = newspaperStructureTypeGroupList;
	}

	public List<SysDictData> getPeriodicalStructureTypeGroupList() {
		return periodicalStructureTypeGroupList;
	}

	public void setPeriodicalStructureTypeGroupList(List<SysDictData> periodicalStructureTypeGroupList) {
		this.periodicalStructureTypeGroupList = periodicalStructureTypeGroupList;
	}

	public List<SysDictData> getBookTypeGroupList() {
		return bookTypeGroupList;
	}

	public void setBookTypeGroupList(List<SysDictData> bookTypeGroupList) {
		this.bookTypeGroupList = bookTypeGroupList;
	}

	public List<SysDictData> getLiteratureTypeGroupList() {
		return literatureTypeGroupList;
	}

	public void setLiteratureTypeGroupList(List<SysDictData> literatureTypeGroupList) {
		this.literatureTypeGroupList = literatureTypeGroupList;
	}
}
