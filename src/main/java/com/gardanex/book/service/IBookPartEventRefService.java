package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartEventRef;

import java.util.List;

/**
 * 图书章节事件关系Service接口
 */
public interface IBookPartEventRefService {
    /**
     * 查询图书章节事件关系
     * 
     * @param rid 图书章节事件关系ID
     * @return 图书章节事件关系
     */
    public BookPartEventRef selectBookPartEventRefByRid(String rid);

    /**
     * 查询图书章节事件关系列表
     * 
     * @param bookPartEventRef 图书章节事件关系
     * @return 图书章节事件关系集合
     */
    public List<BookPartEventRef> selectBookPartEventRefList(BookPartEventRef bookPartEventRef);

    /**
     * 新增图书章节事件关系
     * 
     * @param bookPartEventRef 图书章节事件关系
     * @return 结果
     */
    public int insertBookPartEventRef(BookPartEventRef bookPartEventRef);

    /**
     * 修改图书章节事件关系
     * 
     * @param bookPartEventRef 图书章节事件关系
     * @return 结果
     */
    public int updateBookPartEventRef(BookPartEventRef bookPartEventRef);

    /**
     * 根据partId去批量更新相应的partName
     * 
     * @param partId 章节ID
     * @param partName 章节名称
     * @return 结果
     */
    public int updateBookPartEventRefSourceNameBySourceId(String partId, String partName);

    /**
     * 批量删除图书章节事件关系
     * 
     * @param rids 需要删除的图书章节事件关系ID
     * @return 结果
     */
    public int deleteBookPartEventRefByRids(String rids);

    /**
     * 删除图书章节事件关系信息
     * 
     * @param rid 图书章节事件关系ID
     * @return 结果
     */
    public int deleteBookPartEventRefByRid(String rid);

}
