package com.gardanex.book.service;

import com.gardanex.book.domain.BookProperties;
import com.gardanex.common.core.domain.AjaxResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 书籍属性Service接口
 * 
 */

public interface IBookPropertiesService
{
    /**
     * 查询书籍属性
     * 
     * @param id 书籍属性主键
     * @return 书籍属性
     */
    public BookProperties selectBookPropertiesById(String id);

    /**
     * 查询书籍属性列表
     * 
     * @param bookProperties 书籍属性
     * @return 书籍属性集合
     */
    public List<BookProperties> selectBookPropertiesList(BookProperties bookProperties);

    /**
     * 根据条件查询知识编辑列表
     * 
     * @param bookProperties
     * @return
     */
    public List<BookProperties> selectAdminBookPropertiesList(BookProperties bookProperties);

    /**
     * 根据状态查询知识编辑列表
     * 
     * @param delFlag
     * @return
     */
    public List<BookProperties> selectAdminBookPropertiesListByDelFlag(String delFlag);

    /**
     * 新增书籍属性
     * 
     * @param bookProperties 书籍属性
     * @return 结果
     */
    public int insertBookProperties(BookProperties bookProperties);

    /**
     * 修改书籍属性
     * 
     * @param bookProperties 书籍属性
     * @return 结果
     */
    public int updateBookProperties(BookProperties bookProperties);

    /**
     * 修改书籍属性，上架修改浏览次数
     * 
     * @param updateParamMapList
     * @return 结果
     */
    public int updateBookPropertiesContentDataList(List<Map<String, Object>> updateParamMapList)
        throws Exception;

    /**
     * 删除书籍属性和恢复删除
     * 
     * @param bookProperties
     * @return 结果
     */
    public AjaxResult deleteOrRevertBookPropertiesByIds(BookProperties bookProperties);

    /**
     * 上架书籍
     * 
     * @return 结果
     */
    public int selectBookPropertiesNum();

    /**
     * 查询书籍属性主键集合
     * 
     * @return 书籍属性集合
     */
    public List<String> selectIdList();

    /**
     * 根据状态修改上下架
     * 
     * @param rids 书籍属性Id
     * @param isRelease
     * @param type
     * @return 结果
     */
    public AjaxResult upperAndLowerBookProperties(String rids, String isRelease, Integer type, String updateBy)
        throws Exception;

    /**
     * 查询书籍属性回收列表
     * 
     * @param bookProperties
     * @return
     */
    public List<BookProperties> selectBookPropertiesRecoveryList(BookProperties bookProperties);

    /**
     * 彻底删除书籍
     * 
     * @param ids
     * @return
     */
    public int realDeleteBookPropertiesByIds(String ids);

    /**
     * 清空回收站
     * 
     * @return
     */
    public int cleanTrash();

    /**
     * 保存到先锋书屋orderNum
     * 
     * @param params
     * @return
     */
    public int saveOrderNum(Map<String, Object> params) throws Exception;

    /**
     * 批量编辑推荐
     * 
     * @param rids
     * @param updateBy
     * @param type
     * @return
     */
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy,
        Date updateTime) throws Exception;

    /**
     * 查询首页主题列表
     * 
     * @param bookProperties
     * @return
     */
    public List<BookProperties> selectBookPropertiesSuggestList(BookProperties bookProperties);

    /**
     * 保存编辑到首页排序
     * 
     * @param ids
     * @return
     */
    public int saveHotOrderNum(String ids);

    /**
     * 读者社区-通过知识推荐书籍
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public List<Map> selectReaderKnowledge(String sourceId, String identifier, Integer pageNumber);

    /***
     * 读者社区-关联的书有多少人收藏
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public List<Map> selectReaderKnowledgeCount(String sourceId, String identifier, Integer pageNumber);

    /***
     * 根据书籍SourceId查询书籍属性
     * 
     * @param sourceId
     * @return
     */
    public BookProperties selectBookPropertiesBySourceId(String sourceId);

    /**
     * 批量修改逻辑删除
     * 
     * @param sourceIds 书籍sourceIds
     * @param rids
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    public AjaxResult updateBatchBookPropertiesDelFlagBySourceIdsAndDelFlag(String sourceIds,
        String delFlag, String oldDelFlag, String rids, String updateBy, Date updateTime)
        throws Exception;

    /**
     * 单本逻辑删除
     *
     * @param sourceId
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    public int updateBookPropertiesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
        String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据SourceId删除书籍属性
     * 
     * @param sourceId
     * @return
     */
    public int deleteBookPropertiesBySourceId(String sourceId);

    /**
     * 批量导入
     * 
     * @param bookPropertiesList
     * @param isUpdateSupport
     * @param operName
     * @return
     */
    public AjaxResult importBookProperties(List<BookProperties> bookPropertiesList, Boolean isUpdateSupport,
        String operName) throws Exception;

    /**
     * 知识编辑关联读者社区-通过s知识找到书籍吗，分页查询
     * 
     * @param sourceId 书籍sourceId
     * @param identifier 书籍标识
     * @param partRid
     * @param pageNumber
     * @return
     */
    List<Map> selectGTReaderKnowledge(String sourceId, String partRid, String identifier, Integer pageNumber,
        String volume);

    /**
     * Takes the same arguments as selectGTReaderKnowledge above. The ByPart name suggests sourceId and identifier match at part level
     * here. Check which variant the caller needs before swapping one for the other.
     */
    List<Map> selectGTReaderKnowledgeByPart(String sourceId, String partRid, String identifier, Integer pageNumber,
        String volume);

    /**
     * 知识编辑关联读者社区-通过知识找到书籍数和被收藏次数
     * 
     * @param sourceId
     * @param partRid
     * @param pageNumber
     * @return
     */
    public List<Map> selectGTPartReaderKnowledgeCount(String sourceId, String partRid, Integer pageNumber,
        String volume);

    /**
     * Counting counterpart of selectGTReaderKnowledge, with the same arguments. Unlike
     * selectGTPartReaderKnowledgeCount, it also takes identifier, so both counts must be given matching
     * identifier and pageNumber values to agree with their lists.
     */
    public List<Map> selectGTReaderKnowledgeCount(String sourceId, String partRid, String identifier,
        Integer pageNumber, String volume);

    /**
     * 按浏览数排序
     * 
     * @return
     */
    List<BookProperties> selectBookPropertiesOrderByViews();

    /**
     * 首页浏览数加1
     * 
     * @param sourceId
     * @return
     */
    int updateBookPropertiesViews(String sourceId);

    /**
     * Has the same signature as IBookPersonalService.selectBookPersonalByIdentifier and returns
     * identifier strings. Together with the org, event, geographical and chart methods below, it
     * forms one lookup per entity kind.
     */
    public List<String> selectBookPersonalByIdentifier(String sourceId, String Identifier);

    /**
     * 组织机构
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public List<String> selectBookOrgByIdentifier(String sourceId, String identifier);

    /**
     * 历史事件
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public List<String> selectBookEventByIdentifier(String sourceId, String identifier);

    /**
     * 地理实体
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public List<String> selectBookGeographicalByIdentifier(String sourceId, String identifier);

    /**
     * Chart counterpart of the person, org, event and geographical identifier lookups. It takes
     * the same sourceId and identifier pair.
     */
    List<String> selectBookChartByIdentifier(String sourceId, String identifier);

    /**
     * Returns a single record. Unlike selectBookPropertiesBySourceId, it also filters on delFlag,
     * so a record in a different delete state is not returned.
     */
    public BookProperties selectBookPropertiesBySourceIdAndDelFlag(String sourceId, String delFlag);

    /**
     * Returns nothing and declares Exception, so a failure reaches the caller as an exception
     * rather than as a row count.
     */
    void updateBookRelationNum(String sourceIds) throws Exception;
}
