package com.gardanex.book.service;

import com.gardanex.book.domain.BookTemp;
import com.gardanex.common.core.domain.AjaxResult;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 书籍，文献，报纸，图表Service接口
 * 
 */

public interface IBookTempService
{
    /**
     * 查询书籍，文献，报纸，图表
     * 
     * @param id 书籍，文献，报纸，图表主键
     * @return 书籍，文献，报纸，图表
     */
    public BookTemp selectBookTempById(String id);

    /**
     * 根据sourceId，identifier，delFlag查询
     * 
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @return
     */
    public BookTemp selectBookTempListBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
        String delFlag);

    /**
     * 根据条件查询书籍，文献，报纸，图表集合
     * 
     * @param bookTemp 书籍，文献，报纸，图表
     * @return 书籍，文献，报纸，图表集合
     */
    public List<BookTemp> selectBookTempList(BookTemp bookTemp);

    /**
     * 管理员查询列表
     * 
     * @param bookTemp
     * @return
     */
    List<BookTemp> selectAdminBookTempList(BookTemp bookTemp);

    /**
     * 新增书籍，文献，报纸，图表
     * 
     * @param bookTemp 书籍，文献，报纸，图表
     * @return 结果
     */
    public int insertBookTemp(BookTemp bookTemp);

    /**
     * 修改书籍，文献，报纸，图表
     * 
     * @param bookTemp 书籍，文献，报纸，图表
     * @return 结果
     */
    public int updateBookTemp(BookTemp bookTemp);

    /**
     * 修改书籍，文献，报纸，图表来源别名SourceId
     * 
     * @param sourceId
     * @param sourceName
     * @return
     */
    public int updateBookTempSourceNameBySourceId(String sourceName, String sourceId);

    /**
     * 批量删除书籍，文献，报纸，图表
     * 
     * @param ids 需要删除的书籍，文献，报纸，图表主键集合
     * @return 结果
     */
    public int deleteBookTempByIds(String ids);

    /**
     * 删除书籍，文献，报纸，图表信息
     * 
     * @param id 书籍，文献，报纸，图表主键
     * @return 结果
     */
    public int deleteBookTempById(String id);

    /**
     * 查询书籍，文献，报纸，图表语言
     * 
     * @return 书籍，文献，报纸，图表
     */
    public List<Map<String, Object>> selectBookTempLanguageCount();

    /**
     * 查询书籍，文献，报纸，图表主键集合
     * 
     * @return 书籍，文献，报纸，图表集合
     */
    public List<String> selectIdList();

    /**
     * 根据主键集合批量查询
     * 
     * @param ids 要查询的主键集合
     * @return 书籍，文献，报纸，图表集合
     */
    public List<BookTemp> selectBookTempListByIds(String ids);

    /**
     * 上下架
     * 
     * @param rids 上下架资源id
     * @param isRelease
     * @param type
     * @param updateBy
     * @return
     */
    public AjaxResult onlineOrOffline(String rids, String isRelease, Integer type, String updateBy)
        throws Exception;

    /**
     * 删除和回收站恢复
     * 
     * @param ids 集合
     * @param delFlag 操作标志
     * @return
     */
    public int deleteOrRevertBookTempByIds(String ids, String delFlag);

    /**
     * 保存编辑排序
     * 
     * @param ids
     * @return
     */
    public int saveOrderNum(String ids);

    /***
     * 上架到先锋书屋
     * @param params
     * @return
     */
    public AjaxResult saveEditNumber(Map<String, Object> params, String updateBy) throws Exception;

    /**
     * 根据BookTemp查询知识列表
     * 
     * @param bookTemp
     * @return
     */
    public List<BookTemp> selectBookSourceListBySourceIdKeyWord(BookTemp bookTemp);

    /**
     * 批量修改逻辑删除
     * 
     * @param sourceId 义源SourceID
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    int updateBatchBookTempDelFlagBySourceIdAndDelFlag(String sourceId,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量修改逻辑删除
     * 
     * @param sourceId 义源SourceID
     * @param sourceIdentifier 义源Identifier
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    int updateBatchBookTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String sourceIdentifier,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 按照主题批量删除
     * 
     * @param sourceIds 主题
     * @param identifiers
     * @param ids 主题下选中的书籍
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public AjaxResult updateBatchBookTempDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds,
        String identifiers, String ids, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
        throws Exception;

    /**
     * sourceId删除书籍
     * 
     * @param sourceId
     * @return
     */
    public int deleteBatchBookTempBySourceId(String sourceId);

    /**
     * 根据SourceId和identifier删除书籍
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchBookTempBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 首页浏览数加1
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    int updateBookViews(String sourceId, String identifier);

    /**
     * 根据BookTemp查询知识列表
     * 
     * @param bookTemp
     * @return
     */
    public List<BookTemp> selectChartListBySourceIdKeyWord(BookTemp bookTemp);

    /**
     * 根据主键SourceId查询集合数量
     * 
     * @param sourceId
     * @return
     */
    public Integer selectBookTempCountBySourceId(String sourceId);

    /**
     * 批量推荐
     * 
     * @param rids
     * @param updateBy
     * @param type
     * @param updateTime
     * @return
     * @throws Exception
     */
    public AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy,
        Date updateTime) throws Exception;

    /**
     * 查询首页推荐列表
     * 
     * @param bookTemp
     * @return
     */
    public List<BookTemp> selectBookTempSuggestList(BookTemp bookTemp);

    /**
     * 一次性查询书籍，文献，报纸，图表，笔记，视频，音频数量
     * 
     * @return
     */
    Map<String, Object> selectBookAndLiteratureAndNewspaperAndChartCount();

    /**
     * 工作台封面，返回知识个数
     * 
     * @param sourceId 书籍sourceId
     * @param knowledgeType
     * @return
     */
    public List<Map<String, Object>> selectBookTempRelationKnowledgeList(String sourceId, String knowledgeType);
}
