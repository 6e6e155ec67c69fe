package com.gardanex.book.service;

import com.gardanex.book.domain.BookPersonalRef;

import java.util.Date;
import java.util.List;

/**
 * 书籍推荐人物Service接口
 * 
 */

public interface IBookPersonalRefService 
{
    /**
     * 根据rid查询书籍推荐人物
     * @param rid
     * @return
     */
    public BookPersonalRef selectBookPersonalRefByRid(String rid);

    /**
     * 根据条件查询书籍推荐人物列表
     * @param bookPersonalRef
     * @return
     */
    public List<BookPersonalRef> selectBookPersonalRefList(BookPersonalRef bookPersonalRef);

    /**
     * 根据条件新增书籍推荐人物
     * @param bookPersonalRef
     * @return
     */
    public int insertBookPersonalRef(BookPersonalRef bookPersonalRef);

    /***
     * 修改书籍推荐人物
     * @param bookPersonalRef
     * @return
     */
    public int updateBookPersonalRef(BookPersonalRef bookPersonalRef);

    /***
     * 根据书籍SourceId修改人物别名
     * @param bookSourceId
     * @param sourceName
     * @return
     */
    public int updateBookPersonalRefSourceNameByBookSourceId(String sourceName, String bookSourceId);

    /***
     * 根据主键集合删除书籍推荐人物
     * @param rids
     * @return
     */
    public int deleteBookPersonalRefByRids(String rids);

    /**
     * 根据rid删除书籍推荐人物
     * 
     * @param rid
     * @return
     */
    public int deleteBookPersonalRefByRid(String rid);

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
    public int updateBatchBookPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId,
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
    int updateBatchBookPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
        String personalIdentifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据SourceId批量删除人物
     * 
     * @param sourceId
     * @return
     */
    public int deleteBatchBookPersonalRefBySourceId(String sourceId);

    /**
     * 根据SourceId和Identifier标识批量删除
     * 
     * @param sourceId
     * @param Identifier
     * @return
     */
    public int deleteBatchBookPersonalRefBySourceIdAndIdentifier(String sourceId, String Identifier);
}
