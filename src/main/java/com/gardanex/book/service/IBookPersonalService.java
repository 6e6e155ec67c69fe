package com.gardanex.book.service;

import com.gardanex.book.domain.BookPersonal;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 书籍人物绑定Service接口
 * 
 */

public interface IBookPersonalService 
{
    /**
     * 查询书籍人物绑定
     * 
     * @param id 书籍人物绑定主键
     * @return 书籍人物绑定
     */
    public BookPersonal selectBookPersonalById(String id);

    /**
     * 根据条件查询书籍人物绑定列表
     * 
     * @param bookPersonal 书籍人物绑定
     * @return 书籍人物绑定集合
     */
    public List<BookPersonal> selectBookPersonalList(BookPersonal bookPersonal);

    /**
     * 新增书籍人物绑定
     * 
     * @param bookPersonal 书籍人物绑定
     * @return 结果
     */
    public int insertBookPersonal(BookPersonal bookPersonal);

    /**
     * 修改书籍人物绑定
     * 
     * @param bookPersonal 书籍人物绑定
     * @return 结果
     */
    public int updateBookPersonal(BookPersonal bookPersonal);

    /***
     * 编辑别名
     * @param bookSourceId
     * @param refSourceName
     * @return
     */
    public int updateBookPersonalRefSourceNameByBookSourceId(String refSourceName, String bookSourceId);

    /***
     * 根据主键集合删除书籍人物绑定
     * @param ids
     * @return
     */
    public int deleteBookPersonalByIds(String ids);

    /**
     * 删除BookPersonal一条信息
     * @param id
     * @return
     */
    public int deleteBookPersonalById(String id);

    /**
     * 根据BookPersonal查询知识列表
     * 
     * @param bookPersonal 书籍人物绑定
     * @return 人物数量
     */
    public int selectCountByBookPersonal(BookPersonal bookPersonal);

    /**
     * 查询知识列表分页
     * 
     * @param params
     * @return
     */
    public List<Map<String, Object>> selectBookPersonalKnowledgeList(Map<String, Object> params);

    /**
     * 查询知识编辑列表
     * 
     * @param params
     * @return
     */
    public List<Map<String, Object>> selectBookPropertiesPersonalKnowledgeList(Map<String, Object> params);

    /**
     * 根据人物SourceId查询人物标识
     */
    public List<String> selectBookPersonalByIdentifier(String sourceId, String Identifier);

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
    public int updateBatchBookPersonalDelFlagBySourceIdAndDelFlag(String sourceId,
        String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量修改逻辑删除
     * 
     * @param sourceId 义源SourceID
     * @param personalIdentifier
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    int updateBatchBookPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
        String personalIdentifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * sourceId批量删除人物
     * 
     * @param sourceId
     * @return
     */
    public int deleteBatchBookPersonalBySourceId(String sourceId);

    /**
     * 根据sourceId和identifier标识批量删除
     * 
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchBookPersonalBySourceIdAndIdentifier(String sourceId, String identifier);
}
