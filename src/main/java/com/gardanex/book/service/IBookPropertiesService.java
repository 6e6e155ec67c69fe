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
     * @param contentDataList
     * @return 结果
     */
    public int updateBookPropertiesContentDataList(List<Map<String, Object>> contentDataList)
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
     * @param id 书籍属性Id
     * @param operation 上下架状态
     * @param step 修改步长
     * @return 结果
     */
    public AjaxResult upperAndLowerBookProperties(String id, String operation, Integer step, String updateBy)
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
     * @param id
     * @param bookSourceId
     * @param suggestFlag
     * @return
     */
    public AjaxResult updateBatchSuggestOrCancelSuggest(String id, String bookSourceId, String suggestFlag,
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
     * @param id
     * @return
     */
    public int saveHotOrderNum(String id);

    /**
     * 读者社区-通过知识推荐书籍
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public List<Map> selectReaderKnowledge(String sourceId, String identifier, Integer num);

    /***
     * 读者社区-关联的书有多少人收藏
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public List<Map> selectReaderKnowledgeCount(String sourceId, String identifier, Integer num);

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
     * @param identifiers 书籍identifiers
     * @param oldDelFlag 修改前逻辑删除的值
     * @param newDelFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    public AjaxResult updateBatchBookPropertiesDelFlagBySourceIdsAndDelFlag(String sourceIds,
        String identifiers, String oldDelFlag, String newDelFlag, String updateBy, Date updateTime)
        throws Exception;

    /**
     * 单本逻辑删除
     *
     * @param sourceId
     * @param oldDelFlag 修改前逻辑删除的值
     * @param newDelFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    public int updateBookPropertiesDelFlagBySourceIdAndDelFlag(String sourceId, String oldDelFlag,
        String newDelFlag, String updateBy, Date updateTime);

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
     * @param updateSupport
     * @param username
     * @return
     */
    public AjaxResult importBookProperties(List<BookProperties> bookPropertiesList, Boolean updateSupport,
        String username) throws Exception;

    /**
     * 知识编辑关联读者社区-通过s知识找到书籍吗，分页查询
     * 
     * @param sourceId 书籍sourceId
     * @param identifier 书籍标识
     * @param type 类型
     * @param num 排除书籍
     * @return
     */
    List<Map> selectGTReaderKnowledge(String sourceId, String identifier, String type, Integer num,
        String orderBy);

    /**
     * Takes the same arguments as selectGTReaderKnowledge above: num is the book to leave out and
     * orderBy sets the sort. The ByPart name suggests sourceId and identifier match at part level
     * here. Check which variant the caller needs before swapping one for the other.
     */
    List<Map> selectGTReaderKnowledgeByPart(String sourceId, String identifier, String type, Integer num,
        String orderBy);

    /**
     * 知识编辑关联读者社区-通过知识找到书籍数和被收藏次数
     * 
     * @param sourceId
     * @param identifier
     * @param num
     * @return
     */
    public List<Map> selectGTPartReaderKnowledgeCount(String sourceId, String identifier, Integer num,
        String orderBy);

    /**
     * Counting counterpart of selectGTReaderKnowledge, with the same arguments. Unlike
     * selectGTPartReaderKnowledgeCount, it also takes type, so both counts must be given matching
     * type and num values to agree with their lists.
     */
    public List<Map> selectGTReaderKnowledgeCount(String sourceId, String identifier, String type,
        Integer num, String orderBy);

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
    void updateBookRelationNum(String sourceId) throws Exception;
}
