/*
 * Declares the operations on literature basic-information records: single lookups by id or source
 * id, list queries for the admin, recycle bin, suggestion and recommendation views, insert and
 * update, and batch changes driven by delete-flag values. Several batch methods take the old and
 * the new flag value together, so a change applies only to records whose flag currently matches
 * the old value. Methods that report a user-facing outcome return AjaxResult; the others return an
 * int, a boolean or a list. Several write methods declare a checked Exception that callers must
 * handle.
 */
package com.gardanex.literature.service;

import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.literature.domain.LiteratureProperties;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 文献基本信息Service接口
 */
public interface ILiteraturePropertiesService 
{
    /**
     * 查询文献基本信息
     * 
     * @param id 文献基本信息主键
     * @return 文献基本信息
     */
    public LiteratureProperties selectLiteraturePropertiesById(String id);

    /**
     * Looks up by source id rather than by the primary key id, and returns one record, not a list,
     * with no delete-flag filter in the signature; compare
     * selectLiteraturePropertiesBySourceIdAndDelFlag below.
     */
    public LiteratureProperties selectLiteraturePropertiesBySourceId(String sourceId);

    /**
     * 查询文献基本信息列表
     * 
     * @param literatureProperties 文献基本信息
     * @return 文献基本信息集合
     */
    public List<LiteratureProperties> selectLiteraturePropertiesList(LiteratureProperties literatureProperties);

    /**
     * @Description 查询TO后台文献管理列表
     * @Param
     * @return
     **/
    public List<LiteratureProperties> selectAdminLiteraturePropertiesList(LiteratureProperties literatureProperties);

    /**
     * Filters on the delete-flag string alone, with no query object, so every other criteria field
     * that selectAdminLiteraturePropertiesList accepts goes unused here.
     */
    public List<LiteratureProperties> selectAdminLiteraturePropertiesListByDelFlag(String delFlag);

    /**
     * 新增文献基本信息
     * 
     * @param literatureProperties 文献基本信息
     * @return 结果
     */
    public int insertLiteratureProperties(LiteratureProperties literatureProperties);

    /**
     * 修改文献基本信息
     * 
     * @param literatureProperties 文献基本信息
     * @return 结果
     */
    public int updateLiteratureProperties(LiteratureProperties literatureProperties);

    /**
     * 批量修改文献基本信息
     */
    public int updateLiteraturePropertiesContentDataList(List<Map<String, Object>> list) throws Exception;

    /**
     *删除或还原文献基本信息
     */
    public AjaxResult deleteOrRevertLiteraturePropertiesByIds(LiteratureProperties literatureProperties);

    /**
     * 删除文献基本信息信息
     * 
     * @param id 文献基本信息主键
     * @return 结果
     */
    public int deleteLiteraturePropertiesById(String id);

    /**
     * 查询不同属性的文献数量
     */
    public int selectLiteraturePropertiesNum();

    /**
     * 上线 or 下线 文献
     */
    public boolean groundingOrUnderLiteratureProperties(LiteratureProperties literatureProperties) throws Exception;

    /**
     * 回收站列表
     */
    public List<LiteratureProperties> selectLiteraturePropertiesRecoveryList(LiteratureProperties literatureProperties);

    /**
     * 彻底删除 文献基本信息信息
     */
    public int realDeleteLiteraturePropertiesByIds(String ids);

    /**
     * 清理回收站
     */
    public int cleanTrash();

    /**
     * 保存文献权重信息
     */
    public int saveOrderNum(Map<String, Object> orderNumMap) throws Exception;

    /**
     * 设置智能推荐
     */
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy, Date updateTime) throws Exception;

    /**
     * 查询智能推荐列表
     */
    public List<LiteratureProperties> selectLiteraturePropertiesSuggestList(LiteratureProperties queryLiteratureProperties);

    /**
     * 保存热点顺序
     */
    public int saveHotOrderNum(String ids);

    /**
     * 批量从 文献基本信息表、关系表、附件表 删除数据
     */
    public AjaxResult updateBatchLiteraturePropertiesDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String rids, String updateBy, Date updateTime) throws Exception;

    /**
     * 批量从 文献基本信息表、关系表、附件表 删除数据
     */
    public int updateLiteraturePropertiesDelFlagBySourceIdAndDelFlag(String sourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * @description 推荐文件
     * @param [sourceId, identifier, pageNumber]
     * @return java.util.List<java.util.Map>
     */
    List<Map> selectReaderKnowledge(String sourceId, String identifier, Integer pageNumber);

    /**
     * Same arguments as selectReaderKnowledge.
     */
    List<Map> selectReaderKnowledgeCount(String sourceId, String identifier, Integer pageNumber);

    /**
     * 文献全量导入
     */
    public AjaxResult importLiteratureProperties(List<LiteratureProperties> literaturePropertiesList,
                                                        Boolean updateSupport, String operName) throws Exception;

    /**
     * Same source-id lookup as selectLiteraturePropertiesBySourceId, narrowed to records whose
     * delete flag equals delFlag; it also returns a single record.
     */
    public LiteratureProperties selectLiteraturePropertiesBySourceIdAndDelFlag(String sourceId, String delFlag);

    /**
     * 文献精准推荐列表
     */
    List<LiteratureProperties> selectLiteraturePropertiesRecommendList(LiteratureProperties queryLiteratureProperties) ;

    /**
     * Takes the same query type as the recommendation list but returns raw maps instead of
     * LiteratureProperties objects, so their keys and value types depend on the implementation
     * behind this interface.
     */
    List<Map> selectLiteraturePropertiesTypeNum(LiteratureProperties queryLiteratureProperties);
}
