/*
 * Carries one page of search results together with many lists of SysDictData, each list one
 * grouping shown alongside the results. Every field is reached only through its plain
 * getter/setter pair; no method computes, validates or copies anything. A grouping that the
 * producing code never sets stays null, so readers must be prepared for null as well as for an
 * empty list. Since the setters store references, the DTO and whoever filled it share the same
 * list objects.
 */
package com.gardanex.api.front3.search.dto;

import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, but whether an instance actually serializes depends on
 * EasyUITableDataInfo and SysDictData, which this class does not control.
 */
public class GrainResultDTO3 implements Serializable {

    /** 搜索结果列表（分页） */
    private EasyUITableDataInfo pagination;
    /** 知识图表-核心领域-子类别分组 */
    private List<SysDictData> category2GroupList;
    /** 知识图表-部决定大类名称分组 */
    private List<SysDictData> classificationGroupList;
    /** 知识图表-语种分组 */
    private List<SysDictData> languageGroupList;
    /** 知识图表-格式类型分组 */
    private List<SysDictData> typeIdGroupList;
    /** 知识图表-来源分组 */
    private List<SysDictData> sourceIdGroupList;
    /** 知识图表-发证时间（历史纪年）分组 */
    private List<SysDictData> issuedDateGroupList;
    /** 高级检索-表名 */
    private List<SysDictData> tableTypeGroupList;
    /** 高级检索-出生（卒）历史纪年 */
    private List<SysDictData> birthDateGroupList;
    /** 高级检索-籍贯 */
    private List<SysDictData> nativePlaceGroupList;
    /** 高级检索-出版（印、发）者 */
    private List<SysDictData> publisherGroupList;
    /** 高级检索-出版（印、发）历史纪年 */
    private List<SysDictData> pubdateGroupList;
    /** 高级检索-作者（立传）时代分组 */
    private List<SysDictData> authorGroupList;
    /** 高级检索-编者（刻、撰）分组 */
    private List<SysDictData> editor2GroupList;
    /** 高级检索-版本分组 */
    private List<SysDictData> editionGroupList;
    /** 高级检索-出版（印、发）年号 */
    private List<SysDictData> cbgyshjGroupList;
    /** 高级检索-所属时代分组 */
    private List<SysDictData> periodGroupList;
    /** 高级检索-机构类型分组 */
    private List<SysDictData> organizationTypeGroupList;
    /** 高级检索-行政级别分组 */
    private List<SysDictData> administrativeLevelGroupList;
    /** 高级检索-事件类型分组 */
    private List<SysDictData> eventTypeGroupList;
    /** 高级检索-地点分组*/
    private List<SysDictData> placeGroupList;
    /** 产品类型分组*/
    private List<SysDictData> productTypeGroupList;
    /** 文献类型*/
    private List<SysDictData> bookTypeGroupList;
    /** 知识单元结构类型*/
    private List<SysDictData> bookStructureTypeGroupList;
    /**
     * These four lists have no comment of their own; like the rest they are only read and written
     * through their accessor pairs below.
     */
    private List<SysDictData> literatureTypeGroupList;
    private List<SysDictData> literatureStructureTypeGroupList;
    private List<SysDictData> newspaperStructureTypeGroupList;
    private List<SysDictData> periodicalStructureTypeGroupList;
    /** 历史纪年*/
    private List<SysDictData> issuedYearGroupList;

    /**
     * Returns the page object as stored: the same reference that was passed to the setter, or null
     * if none was.
     */
    public EasyUITableDataInfo getPagination() {
        return pagination;
    }

    /**
     * Stores the reference without copying, so later changes to that object are visible through
     * this DTO.
     */
    public void setPagination(EasyUITableDataInfo pagination) {
        this.pagination = pagination;
    }

    /**
     * Accessor names follow the JavaBean pattern, so bean-based tools map each pair to a property
     * named after the field, e.g. getCategory2GroupList to category2GroupList; renaming a method
     * renames that property.
     */
    public List<SysDictData> getCategory2GroupList() {
        return category2GroupList;
    }

    /**
     * Null is accepted and clears the grouping; nothing checks the list's contents.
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

    /**
     * The list is handed out as is, so a caller that adds or removes entries changes what this DTO
     * holds.
     */
    public List<SysDictData> getLanguageGroupList() {
        return languageGroupList;
    }

    public void setLanguageGroupList(List<SysDictData> languageGroupList) {
        this.languageGroupList = languageGroupList;
    }

    public List<SysDictData> getTypeIdGroupList() {
        return typeIdGroupList;
    }

    /**
     * Setting a list replaces the previous one entirely; old and new entries are never merged.
     */
    public void setTypeIdGroupList(List<SysDictData> typeIdGroupList) {
        this.typeIdGroupList = typeIdGroupList;
    }

    public List<SysDictData> getSourceIdGroupList() {
        return sourceIdGroupList;
    }

    public void setSourceIdGroupList(List<SysDictData> sourceIdGroupList) {
        this.sourceIdGroupList = sourceIdGroupList;
    }

    /**
     * issuedDateGroupList and issuedYearGroupList are separate fields with separate accessors;
     * setting one leaves the other untouched.
     */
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

    /**
     * pubdateGroupList and cbgyshjGroupList are independent; code that fills one must set the
     * other itself if both are wanted.
     */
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
     * The name stays cbgyshj in both accessors, so the bean property is cbgyshjGroupList.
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
     * From here on the accessors no longer follow field order; that has no effect, since each pair
     * touches only its own field.
     */
    public List<SysDictData> getIssuedYearGroupList() {
        return issuedYearGroupList;
    }

    public void setIssuedYearGroupList(List<SysDictData> issuedYearGroupList) {
        this.issuedYearGroupList = issuedYearGroupList;
    }

    /**
     * The four structure-type lists for book, literature, newspaper and periodical are distinct
     * fields that the DTO never combines.
     */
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

    /**
     * Like every other pair, this one neither copies nor validates, so the DTO is only as complete
     * as the code that fills it.
     */
    public List<SysDictData> getLiteratureTypeGroupList() {
        return literatureTypeGroupList;
    }

    public void setLiteratureTypeGroupList(List<SysDictData> literatureTypeGroupList) {
        this.literatureTypeGroupList = literatureTypeGroupList;
    }
}
