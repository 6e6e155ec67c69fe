package com.gardanex.book.service;

import com.gardanex.book.domain.BookEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Service contract for book events. Besides CRUD, it offers knowledge-list queries driven by loose
 * parameter maps, and lifecycle operations keyed by the book's sourceId and section identifier.
 */
public interface IBookEventService {
    /**
     * 查询图书事件
     * 
     * @param eventId 图书事件ID
     * @return 图书事件
     */
    public BookEvent selectBookEventById(String eventId);

    /**
     * 查询图书事件列表
     * 
     * @param bookEvent 图书事件
     * @return 图书事件集合
     */
    public List<BookEvent> selectBookEventList(BookEvent bookEvent);

    /**
     * 新增图书事件
     * 
     * @param bookEvent 图书事件
     * @return 结果
     */
    public int insertBookEvent(BookEvent bookEvent);

    /**
     * 修改图书事件
     * 
     * @param bookEvent 图书事件
     * @return 结果
     */
    public int updateBookEvent(BookEvent bookEvent);

    /**
     * 根据sourceId去批量更新相应的sourceName
     * 
     * @param bookSourceId
     * @param refSourceName
     * @return 结果
     */
    public int updateBookEventRefSourceNameByBookSourceId(String refSourceName, String bookSourceId);

    /**
     * 批量删除图书事件
     * 
     * @param eventIds 需要删除的图书事件ID
     * @return 结果
     */
    public int deleteBookEventByIds(String eventIds);

    /**
     * 删除图书事件信息
     * 
     * @param eventId 图书事件ID
     * @return 结果
     */
    public int deleteBookEventById(String eventId);

    /**
     * Count of events matching the example object. An empty match yields 0.
     */
    int selectCountByBookEvent(BookEvent bookEvent);

    /**
     * Parameter keys in the map must match what the implementation expects, because they are not
     * type-checked.
     */
    List<Map<String, Object>> selectBookEventKnowledgeList(Map<String, Object> params);

    /**
     * Same map contract as above, used for the properties view of event knowledge.
     */
    List<Map<String, Object>> selectBookPropertiesEventKnowledgeList(Map<String, Object> params);

    /**
     * Returns only string values for events in one section of one book.
     */
    List<String> selectBookEventByIdentifier(String bookSourceId, String identifier);

    /**
     * 批量逻辑删除图书事件(根据sourceId、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookEventDelFlagBySourceIdAndDelFlag(String bookSourceId,
            String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量逻辑删除图书事件(根据bookSourceId、identifier、oldDelFlag)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @param oldDelFlag 旧删除标志
     * @param delFlag 新删除标志
     * @param updateBy 更新者
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchBookEventDelFlagBySourceIdAndIdentifierAndDelFlag(
            String bookSourceId, String identifier, String delFlag, String oldDelFlag,
            String updateBy, Date updateTime);

    /**
     * 物理删除图书事件(根据sourceId)
     * 
     * @param bookSourceId 图书sourceId
     * @return 结果
     */
    public int deleteBatchBookEventBySourceId(String bookSourceId);

    /**
     * 物理删除图书事件(根据sourceId、identifier)
     * 
     * @param bookSourceId 图书sourceId
     * @param identifier 图书identifier
     * @return 结果
     */
    public int deleteBatchBookEventBySourceIdAndIdentifier(String bookSourceId,
            String identifier);

}
