package com.gardanex.book.service;

import com.gardanex.book.domain.BookPartEvent;

import java.util.List;

/**
 * 图书章节事件Service接口
 */
public interface IBookPartEventService {
    /**
     * 查询图书章节事件
     * 
     * @param rid 图书章节事件ID
     * @return 图书章节事件
     */
    public BookPartEvent selectBookPartEventByRid(String rid);

    /**
     * 查询图书章节事件列表
     * 
     * @param bookPartEvent 图书章节事件
     * @return 图书章节事件集合
     */
    public List<BookPartEvent> selectBookPartEventList(BookPartEvent bookPartEvent);

    /**
     * 新增图书章节事件
     * 
     * @param bookPartEvent 图书章节事件
     * @return 结果
     */
    public int insertBookPartEvent(BookPartEvent bookPartEvent);

    /**
     * 修改图书章节事件
     * 
     * @param bookPartEvent 图书章节事件
     * @return 结果
     */
    public int updateBookPartEvent(BookPartEvent bookPartEvent);

    /**
     * 根据partId去批量更新相应的partName
     * 
     * @param partId 章节ID
     * @param partName 章节名称
     * @return 结果
     */
    public int updateBookPartEventRefSourceNameBySourceId(String partId, String partName);

    /**
     * 批量删除图书章节事件
     * 
     * @param rids 需要删除的图书章节事件ID
     * @return 结果
     */
    public int deleteBookPartEventByRids(String rids);

    /**
     * 删除图书章节事件信息
     * 
     * @param rid 图书章节事件ID
     * @return 结果
     */
    public int deleteBookPartEventByRid(String rid);

}
