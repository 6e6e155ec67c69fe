/*
 * Declares the MyBatis operations on event records: CRUD, batch insert, map-based knowledge
 * queries, and typed knowledge lists filtered by identifier or refSourceIdentifier with a delFlag.
 * It also has a method that clears refSourceIdentifier for a source, and a numeric count. The
 * delFlag updates come in three scopes: sourceId; sourceId with identifier; and sourceId with
 * identifier and refSourceIdentifier. Each multi-argument method relies on @Param names matching
 * the mapped statement.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 事件Mapper接口
 */
public interface NewspaperEventMapper {
    /**
     * 查询事件
     *
     * @param id 事件ID
     * @return 事件
     */
    public NewspaperEvent selectNewspaperEventById(String id);

    /**
     * 查询事件列表
     *
     * @param newspaperEvent 事件
     * @return 事件集合
     */
    public List<NewspaperEvent> selectNewspaperEventList(NewspaperEvent newspaperEvent);

    /**
     * 新增事件
     *
     * @param newspaperEvent 事件
     * @return 结果
     */
    public int insertNewspaperEvent(NewspaperEvent newspaperEvent);

    /**
     * MyBatis makes the single list argument available as list or collection. The int is the row
     * count it returns.
     */
    public int batchInsert(List<NewspaperEvent> newspaperEventList);

    /**
     * 修改事件
     *
     * @param newspaperEvent 事件
     * @return 结果
     */
    public int updateNewspaperEvent(NewspaperEvent newspaperEvent);

    /**
     * 删除事件
     *
     * @param id 事件ID
     * @return 结果
     */
    public int deleteNewspaperEventById(String id);

    /**
     * 批量删除事件
     *
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperEventByIds(String[] identityIds);

    /**
     * 知识搜索列表
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperEventKnowledgeList(Map<String, Object> params);

    /**
     * 属性相关知识列表
     *
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperPropertiesEventKnowledgeList(Map<String, Object> params);

    /**
     * Returns one string per row of a single-column select for a sourceId and identifier pair.
     * When nothing matches, the list is empty.
     */
    List<String> selectNewspaperEventByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Five named arguments reach the statement: sourceId, the new delFlag, the oldDelFlag,
     * updateBy and updateTime. The int counts the updated event rows.
     */
    int updateBatchNewspaperEventDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Extends the previous argument list with identifier, which sits right after sourceId.
     */
    int updateBatchNewspaperEventDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Takes seven named values: sourceId, identifier, refSourceIdentifier, delFlag, oldDelFlag,
     * updateBy and updateTime. Because most are Strings, a call that swaps two of them still
     * compiles.
     */
    int updateBatchNewspaperEventDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchNewspaperEventBySourceId(String sourceId);


    int deleteBatchNewspaperEventBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);


    /**
     * 查询事件知识列表
     *
     * @param newspaperEvent 事件
     * @return 事件集合
     */
    public List<NewspaperEvent> selectNewspaperKnowledgeEventList(NewspaperEvent newspaperEvent);

    /**
     * Returns typed NewspaperEvent rows filtered by sourceId, identifier and delFlag, all three
     * bound by name.
     */
    public List<NewspaperEvent> selectNewspaperKnowledgeEventList2(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    /**
     * Mirrors the method above, but takes refSourceIdentifier where that one takes identifier.
     */
    public List<NewspaperEvent> selectNewspaperKnowledgeEventList3(@Param("sourceId") String sourceId, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);

    /**
     * The single sourceId is the only input. The returned int is how many rows the statement
     * changed, and it may be zero.
     */
    int updateNewspaperEventRefSourceIdentifierNull(String sourceId);

    /**
     * Declared as a primitive int, so the statement must produce exactly one value. If it yields
     * no row or a null value, MyBatis throws instead of returning zero, and more than one row also
     * raises an error.
     */
    int selectNewspaperEventNum(@Param("sourceId") String sourceId,
            @Param("identifier") String identifier, @Param("delFlag") String delFlag);
}
