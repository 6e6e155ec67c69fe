/*
 * Declares the service contract for temporary newspaper records (NewspaperTemp), found by a
 * sourceId and identifier pair. It covers lookups, admin and keyword lists, counts, title updates,
 * soft delete and revert by delFlag, permanent deletion, publishing, ordering, edit numbers and
 * suggest flags. Methods that take several ids packed into one String return an AjaxResult, while
 * single-record writes return an int.
 */
package com.gardanex.newspaper.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.newspaper.domain.NewspaperTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 报纸基本数据临时Service接口
 * 
 * 
 */
public interface INewspaperTempService 
{
    /**
     * 查询报纸基本数据
     * 
     * @param id 报纸基本数据主键
     * @return 报纸基本数据
     */
    public NewspaperTemp selectNewspaperTempById(String id);


    /**
     * Despite "List" in its name, this returns a single NewspaperTemp matched on sourceId,
     * identifier and delFlag.
     */
    NewspaperTemp selectNewspaperTempListBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag);


    /**
     * 查询报纸基本数据列表
     * 
     * @param newspaperTemp 报纸基本数据
     * @return 报纸基本数据集合
     */
    public List<NewspaperTemp> selectNewspaperTempList(NewspaperTemp newspaperTemp);

    /**
     * 后台查询报纸基本数据列表
     * 
     * @param newspaperTemp 报纸基本数据
     * @return 报纸基本数据集合
     */
    public List<NewspaperTemp> selectAdminNewspaperTempList(NewspaperTemp newspaperTemp);

    /**
     * 新增报纸基本数据
     * 
     * @param newspaperTemp 报纸基本数据
     * @return 结果
     */
    public int insertNewspaperTemp(NewspaperTemp newspaperTemp);

    /**
     * 修改报纸基本数据
     * 
     * @param newspaperTemp 报纸基本数据
     * @return 结果
     */
    public int updateNewspaperTemp(NewspaperTemp newspaperTemp);

    /**
     * 根据sourceId更新报纸题名
     *
     * @return
     */
    public int updateNewspaperTempNewspaperTitleBySourceId(String newspaperTitle,String sourceId);

    /**
     * 批量删除报纸基本数据
     * 
     * @param ids 需要删除的报纸基本数据主键集合
     * @return 结果
     */
    public int deleteNewspaperTempByIds(String ids);

    /**
     * 删除报纸基本数据信息
     * 
     * @param id 报纸基本数据主键
     * @return 结果
     */
    public int deleteNewspaperTempById(String id);

    /**
     * Takes the same pair as the method above but has no delFlag argument.
     */
    NewspaperTemp selectNewspaperTempBySourceIdAndIdentifier(String sourceId,String identifier);

    /**
     * 查询报纸基本信息数量
     * @param newspaperTemp
     * @return
     */
    int selectCountByNewspaperTemp(NewspaperTemp newspaperTemp);

    List<Map<String,Object>> selectNewspaperTempLanguageCount();

    /**
     * 查询所有报纸的sourceId
     * @return
     */
    List<String> selectIdList();

    /**
     * 一级期刊搜索分页查询
     * @param newspaperTemp
     * @return
     */
    List<NewspaperTemp> selectNewspaperSourceListBySourceIdKeyWord(NewspaperTemp newspaperTemp);

    /**
     * Takes delFlag before oldDelFlag, the reverse of child services such as
     * INewspaperOrgRefService, which take oldDelFlag first. All of these are String, so a swap
     * still compiles.
     */
    int updateBatchNewspaperTempDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * Keeps the same delFlag-then-oldDelFlag order, with identifier narrowing the match.
     */
    int updateBatchNewspaperTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * sourceIds, identifiers and rids are three separate Strings, each carrying several values,
     * and delFlag still comes ahead of oldDelFlag.
     */
    AjaxResult updateBatchNewspaperTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds,String identifiers,String rids,String delFlag,String oldDelFlag,String updateBy,Date updateTime) throws Exception;

    int deleteBatchNewspaperTempBySourceId(String sourceId);

    int deleteBatchNewspaperTempBySourceIdAndIdentifier(String sourceId,String identifier);

    /**
     * Takes a whole NewspaperTemp rather than an id string.
     */
    AjaxResult deleteOrRevertNewspaperTempByIds(NewspaperTemp newspaperTemp);

    /**
     * Mixes a String isRelease with a boxed Integer type, which may be null.
     */
    AjaxResult onlineOrOffline(String rids, String isRelease, Integer type, String updateBy) throws Exception;

    /**
     * Returns void, so a caller gets no count back, unlike saveOrderNum on
     * INewspaperPropertiesService, which takes a Map and returns an int.
     */
    void saveOrderNum(String ids);

    /**
     * Takes an untyped Map, so its expected keys are not checked at compile time.
     */
    AjaxResult saveEditNumber(Map<String, Object> params, String updateBy) throws Exception;

    /**
     * Returns a boxed Integer, unlike the int of selectCountByNewspaperTemp, so a caller that
     * unboxes it must allow for null.
     */
    Integer selectNewspaperTempCountBySourceIdAndDelFlag(String sourceId,String delFlag);

    /**
     * 批量推荐
     * @param ids IDS
     * @param suggestFlag 1为推荐，0为取消推荐
     * @return
     */
    AjaxResult updateBatchSuggestOrCancelSuggest(String ids, String suggestFlag, String updateBy, Date updateTime) throws Exception;

    List<NewspaperTemp> selectNewspaperTempSuggestList(NewspaperTemp newspaperTemp);

    List<NewspaperTemp> selectNewspaperTempRecommendList(NewspaperTemp newspaperTemp);

}
