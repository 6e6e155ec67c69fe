package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartPersonalRef;

import java.util.List;

/**
 * 义源与人物关联Service接口
 * 
 */

public interface IBookPartPersonalRefService 
{
    /**
     * 根据rid查询义源与人物关联
     * @param rid
     * @return
     */
    public BookPartPersonalRef selectBookPartPersonalRefByRid(String rid);

    /**
     * 根据条件查询义源与人物关联列表
     * @param bookPartPersonalRef
     * @return
     */
    public List<BookPartPersonalRef> selectBookPartPersonalRefList(BookPartPersonalRef bookPartPersonalRef);

    /**
     * 新增义源与人物关联
     * @param bookPartPersonalRef
     * @return
     */
    public int insertBookPartPersonalRef(BookPartPersonalRef bookPartPersonalRef);

    /***
     * 修改义源与人物关联
     * @param bookPartPersonalRef
     * @return
     */
    public int updateBookPartPersonalRef(BookPartPersonalRef bookPartPersonalRef);

    /**
     * 根据义源SourceId修改人物别名
     * @param sourceId
     * @param sourceName
     * @return
     */
    public int updateBookPartPersonalRefSourceNameBySourceId(String sourceName, String sourceId);

    /***
     * 根据主键集合删除义源与人物关联
     * @param rids
     * @return
     */
    public int deleteBookPartPersonalRefByRids(String rids);

    /**
     * 根据rid删除义源与人物关联
     * @param rid
     * @return
     */
    public int deleteBookPartPersonalRefByRid(String rid);
}
