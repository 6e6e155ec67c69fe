/*
 * Declares the service contract for newspaper base records (NewspaperProperties), found by id or
 * by sourceId. It covers lookups, list queries for public, admin, recycle-bin, suggested and
 * recommended views, soft delete and revert by delFlag, permanent removal, ordering and bulk
 * import. Simple writes return an int, batch calls return an AjaxResult, and the listing toggle
 * returns a boolean. Several methods declare throws Exception, so callers must handle it.
 */
package com.gardanex.newspaper.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.newspaper.domain.NewspaperProperties;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 报纸基本数据Service接口
 *
 */
public interface INewspaperPropertiesService {
    /**
     * 查询报纸基本数据
     * @param id
     */
    NewspaperProperties selectNewspaperPropertiesById(String id);

    /**
     *根据sourceId查询报纸基本信息
     * @param sourceId
     * @return
     */
    NewspaperProperties selectNewspaperPropertiesBySourceId(String sourceId);

    /**
     * 查询报纸基本数据列表
     * @param newspaperProperties
     */
    List<NewspaperProperties> selectNewspaperPropertiesList(NewspaperProperties newspaperProperties);

    /**
     * 管理后台报纸基本数据
     * @param newspaperProperties
     */
    List<NewspaperProperties> selectAdminNewspaperPropertiesList(NewspaperProperties newspaperProperties);

    /**
     * 根据删除标记查所有报纸数据
     *  @return
     */
    List<NewspaperProperties> selectAdminNewspaperPropertiesListByDelFlag(String delFlag);


    /**
     * 新增报纸基本数据
     * @param newspaperProperties
     */
    int insertNewspaperProperties(NewspaperProperties newspaperProperties);

    /**
     * 修改报纸基本数据
     * @param newspaperProperties
     */
    int updateNewspaperProperties(NewspaperProperties newspaperProperties);

    /**
     * Takes a list of untyped maps rather than NewspaperProperties objects, so the keys an
     * implementation reads are not checked at compile time.
     */
    int updateNewspaperPropertiesContentDataList(List<Map<String,Object>> ContentDataList) throws Exception;

    /**
     * 批量删除报纸基本数据
     */
    AjaxResult deleteOrRevertNewspaperPropertiesByIds(NewspaperProperties newspaperProperties);

    /**
     * 报纸名字归类索引
     */
    List<String> selectNewspaperNameIndexList();

    /**
     * 根据条件查询报纸数量
     * @param newspaperProperties
     * @return
     */
    int selectCountByNewspaperProperties(NewspaperProperties newspaperProperties);

    /**
     * 报纸上下架
     * @param newspaperProperties
     */
    boolean upperAndLowerNewspaperProperties(NewspaperProperties newspaperProperties) throws Exception;

    /**
     * 回收站分页
     * @param newspaperProperties
     * @return
     */
    List<NewspaperProperties> selectNewspaperPropertiesRecoveryList(NewspaperProperties newspaperProperties);

    /**
     * Takes the ids as one String, while deleteOrRevertNewspaperPropertiesByIds takes a whole
     * entity and returns an AjaxResult.
     */
    int realDeleteNewspaperPropertiesByIds(String ids);

    int cleanTrash();

    /**
     * 保存排序表
     * @param params
     */
    int saveOrderNum(Map<String,Object> params) throws Exception;

    /**
     * 批量推荐
     * @param ids 多个ID
     * @param suggestFlag 1为推荐，0为取消推荐
     * @return
     */
    AjaxResult updateBatchSuggestOrCancelSuggest(String ids, String suggestFlag, String updateBy, Date updateTime) throws Exception;

    List<NewspaperProperties> selectNewspaperPropertiesSuggestList(NewspaperProperties newspaperProperties);

    List<NewspaperProperties> selectNewspaperPropertiesRecommendList(NewspaperProperties newspaperProperties);

    int saveHotOrderNum(String ids);

    /**
     * Returns raw Map rows for a sourceId, identifier and newspaperSpacenum triple, which
     * selectReaderKnowledge takes in the same order.
     */
    List<Map> selectReaderKnowledgeCount(String sourceId, String identifier, String newspaperSpacenum);

    List<Map> selectReaderKnowledge(String sourceId, String identifier, String newspaperSpacenum);

    /**
     * Takes delFlag before oldDelFlag, the reverse of child services such as
     * INewspaperOrgRefService, which take oldDelFlag first. All of these are String, so a swapped
     * pair still compiles.
     */
    AjaxResult updateBatchNewspaperPropertiesDelFlagBySourceIdsAndDelFlag(String sourceIds,String delFlag,String oldDelFlag,String rids,String updateBy,Date updateTime) throws Exception;

    /**
     * Single-sourceId form of the batch method above, with the same delFlag-then-oldDelFlag order.
     */
    int updateNewspaperPropertiesDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * updateSupport is a boxed Boolean, so it can be passed as null.
     */
    AjaxResult importNewspaperProperties(List<NewspaperProperties> newspaperPropertiesList, Boolean updateSupport, String operName) throws Exception;

    NewspaperProperties selectNewspaperPropertiesBySourceIdAndDelFlag(String sourceId,String delFlag);
}
