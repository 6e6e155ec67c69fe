package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for book event rows. Events link to a book through sourceId and identifier, and
 * to related knowledge through refSourceIdentifier.
 */
public interface BookEventMapper
{
    /**
     * 查询电子书事件 - idendifier直接关系
     * 
     * @param id 电子书事件主键
     * @return 电子书事件
     */
    public BookEvent selectBookEventById(String id);

    /**
     * 查询电子书事件列表
     * 
     * @param bookEvent 电子书事件
     * @return 电子书事件集合
     */
    public List<BookEvent> selectBookEventList(BookEvent bookEvent);

    /**
     * 新增电子书事件
     * 
     * @param bookEvent 电子书事件
     * @return 结果
     */
    public int insertBookEvent(BookEvent bookEvent);
    /**
     * 批量新增电子书事件
     *
     * @param bookEvents 电子书事件
     * @return 结果
     */
    int batchInsert(List<BookEvent> bookEvents);

    /**
     * 修改电子书事件
     * 
     * @param bookEvent 电子书事件
     * @return 结果
     */
    public int updateBookEvent(BookEvent bookEvent);
    /**
     * 修改电子书事件
     *
     * @param refSourceName
     * @param bookSourceId
     */
    int updateBookEventRefSourceNameByBookSourceId(@Param("refSourceName") String refSourceName, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除电子书事件
     * 
     * @param id 电子书事件主键
     * @return 结果
     */
    public int deleteBookEventById(String id);

    /**
     * 批量删除电子书事件
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookEventByIds(String[] ids);
    /**
     * 根据bookEvent属性获取电子书事件数量
     * @param bookEvent 电子书事件
     * @return 电子书事件数量
     */
    public int selectCountByBookEvent(BookEvent bookEvent);

    /**
     * 查询电子书事件的关联知识
     * @param params
     * @return
     */
    List<Map<String, Object>> selectBookEventKnowledgeList(Map<String, Object> params);
    /**
     * 查询电子书事件的关联知识
     * @param params
     * @return
     */
    List<Map<String, Object>> selectBookPropertiesEventKnowledgeList(Map<String, Object> params);
    /**
     * 根据sourceId和identifier查询电子书事件
     * @param sourceId
     * @param identifier
     * @return
     */
    List<String> selectBookEventByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 批量逻辑删除或恢复电子书事件信息by sourceId
     * @param sourceId 事件对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookEventDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,
                                                        @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                        @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书事件信息by sourceId and identifier
     * @param sourceId 事件对应书籍sourceId
     * @param identifier 事件对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookEventDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                                                     @Param("delFlag") String delFlag,
                                                                     @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                     @Param("updateTime") Date now);


    /**
     * 批量逻辑删除或恢复电子书事件信息by sourceId,identifier and refSourceIdentifier
     * @param sourceId 事件对应书籍sourceId
     * @param identifier 事件对应书籍identifier
     * @param refSourceIdentifier 关联标识
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag,
                                                     @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                     @Param("updateTime") Date now);
    /**
     * 删除电子书事件信息by bookSourceId
     * @param bookSourceId 事件对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookEventBySourceId(String bookSourceId);

    /**
     * 删除电子书事件信息by bookSourceId and bookIdentifier
     * @param bookSourceId 事件对应书籍sourceId
     * @param bookIdentifier 事件对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookEventBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);
    /**
     * Filters by the fields set on the given BookEvent probe.
     */
    List<BookEvent> selectBookKnowledgeEventList(BookEvent bookEvent);
    /**
     * Same lookup keyed by sourceId and identifier at a given delFlag, bound by name rather than
     * through a probe object.
     */
    List<BookEvent> selectBookKnowledgeEventList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier,@Param("delFlag") String delFlag);
    /**
     * Keyed by refSourceIdentifier instead of identifier, so it finds the events that point at a
     * source instead of those placed on a page.
     */
    List<BookEvent> selectBookKnowledgeEventList3(@Param("sourceId") String sourceId,@Param("refSourceIdentifier") String refSourceIdentifier,@Param("delFlag") String delFlag);
    /**
     * Clears refSourceIdentifier for every event under this sourceId. The single argument is
     * unannotated, so the SQL may refer to it by any name.
     */
    int updateBookEventRefSourceIdentifierNull(String sourceId);
    /**
     * The Java parameter refSourceIdentify is bound as "identifier" and flag as "delFlag". The SQL
     * sees only those bound names.
     */
    int selectBookEventNum(@Param("sourceId") String sourceId,@Param("identifier") String refSourceIdentify,@Param("delFlag") String flag);

    /**
     * 查询电子书事件数量 - idendifier直接关系
     *
     * @param sourceId 电子书事件对应电子书ID
     * @param identifier 电子书事件对应电子页唯一标识
     * @return 电子书事件
     */
    int selectBookEventCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String flag);
}
