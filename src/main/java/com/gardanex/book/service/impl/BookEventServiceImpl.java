/*
 * Service layer for event records, where each method makes a single call to BookEventMapper and
 * returns what it gives back. Insert and update stamp the current time on the passed object before
 * delegating, and delete-by-ids converts its id string to an array. Beyond plain record handling,
 * it offers a count by example, two knowledge list queries that take and return loose maps, and an
 * id lookup by source id and identifier. It also has batch flag and delete calls and a bulk change
 * of the reference source name.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookEvent;
import com.gardanex.book.mapper.BookEventMapper;
import com.gardanex.book.service.IBookEventService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 事件Service业务层处理
 * 
 *
 */
@Service("bookEventServiceImpl")
public class BookEventServiceImpl implements IBookEventService
{
    /**
     * Field-injected by Spring. All methods read it, and the class has no other state.
     */
    @Autowired
    private BookEventMapper bookEventMapper;

    /**
     * 查询事件
     * 
     * @param rid 事件ID
     * @return 事件
     */
    @Override
    public BookEvent selectBookEventById(String rid)
    {
        return bookEventMapper.selectBookEventById(rid);
    }

    /**
     * 查询事件列表
     * 
     * @param bookEvent 事件
     * @return 事件
     */
    @Override
    public List<BookEvent> selectBookEventList(BookEvent bookEvent)
    {
        return bookEventMapper.selectBookEventList(bookEvent);
    }

    /**
     * 新增事件
     * 
     * @param bookEvent 事件
     * @return 结果
     */
    @Override
    public int insertBookEvent(BookEvent bookEvent)
    {
        // Overwrites any createTime on the caller's object with the current time; the caller sees
        // the change afterwards.
        bookEvent.setCreateTime(DateUtils.getNowDate());
        return bookEventMapper.insertBookEvent(bookEvent);
    }

    /**
     * 修改事件
     * 
     * @param bookEvent 事件
     * @return 结果
     */
    @Override
    public int updateBookEvent(BookEvent bookEvent)
    {
        // The caller's event carries the new updateTime after this call, since the same instance
        // goes to the mapper.
        bookEvent.setUpdateTime(DateUtils.getNowDate());
        return bookEventMapper.updateBookEvent(bookEvent);
    }

    /**
     * 删除事件对象
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    @Override
    public int deleteBookEventByIds(String ids)
    {
        // Convert.toStrArray turns the one ids parameter into the String array the mapper takes.
        return bookEventMapper.deleteBookEventByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除事件信息
     * 
     * @param rid 事件ID
     * @return 结果
     */
    @Override
    public int deleteBookEventById(String rid)
    {
        return bookEventMapper.deleteBookEventById(rid);
    }

    @Override
    public int selectCountByBookEvent(BookEvent bookEvent) {
        // The BookEvent serves only as a set of query values and is passed on unchanged. The count
        // comes straight from the mapper.
        return bookEventMapper.selectCountByBookEvent(bookEvent);
    }

    @Override
    public List<Map<String, Object>> selectBookEventKnowledgeList(Map<String, Object> map)
    {
        // The map is passed through unchanged with no key checks. Each result row is also a map,
        // so callers read fields by key.
        return bookEventMapper.selectBookEventKnowledgeList(map);
    }

    @Override
    public List<Map<String, Object>> selectBookPropertiesEventKnowledgeList(Map<String, Object> map)
    {
        return bookEventMapper.selectBookPropertiesEventKnowledgeList(map);
    }

    /**
     * 根据identifier查找event的id
     * @param identifier
     * @return
     */
    @Override
    public List<String> selectBookEventByIdentifier(String sourceId,String identifier) {
        // Returns a list of id strings rather than BookEvent objects, with sourceId and identifier
        // passed in that order.
        return bookEventMapper.selectBookEventByIdentifier(sourceId,identifier);
    }

    /**
     * No timestamp is taken here; the caller's updateBy and updateTime are forwarded together with
     * both flag values.
     */
    @Override
    public int updateBatchBookEventDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,
                                                               String oldDelFlag, String updateBy, Date updateTime) {
        return bookEventMapper.updateBatchBookEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag,
                oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                            String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return bookEventMapper.updateBatchBookEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,
                identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookEventBySourceId(String sourceId) {
        return bookEventMapper.deleteBatchBookEventBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookEventBySourceIdAndIdentifier(String sourceId, String identifier) {
        return bookEventMapper.deleteBatchBookEventBySourceIdAndIdentifier(sourceId, identifier);
    }

    /**
     * 批量更新事件引用来源名称
     *
     * @param refSourceName
     * @param bookSourceId
     * @return
     */
    @Override
    public int updateBookEventRefSourceNameByBookSourceId(String refSourceName, String bookSourceId) {
        // New name first, then the book source id, the same order the signature uses.
        return bookEventMapper.updateBookEventRefSourceNameByBookSourceId(refSourceName, bookSourceId);
    }
}
