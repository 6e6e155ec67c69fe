package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookEventRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for event reference rows. Its bulk soft-delete methods take the same sourceId,
 * identifier, refSourceIdentifier and flag names as BookEventMapper, so both can be changed
 * together.
 */
public interface BookEventRefMapper 
{
    /**
     * 查询电子书事件引用关系
     * 
     * @param rid 电子书事件引用关系主键
     * @return 电子书事件引用关系
     */
    public BookEventRef selectBookEventRefByRid(String rid);

    /**
     * 查询电子书事件引用关系列表
     * 
     * @param bookEventRef 电子书事件引用关系
     * @return 电子书事件引用关系集合
     */
    public List<BookEventRef> selectBookEventRefList(BookEventRef bookEventRef);
    /**
     * 查询电子书事件引用关系 params
     *
     * @param bookEventRef 电子书事件引用关系
     * @return 电子书事件引用关系集合
     */
    public BookEventRef selectBookEventRefByParams(BookEventRef bookEventRef);
    /**
     * 新增电子书事件引用关系
     * 
     * @param bookEventRef 电子书事件引用关系
     * @return 结果
     */
    public int insertBookEventRef(BookEventRef bookEventRef);

    /**
     * 修改电子书事件引用关系
     * 
     * @param bookEventRef 电子书事件引用关系
     * @return 结果
     */
    public int updateBookEventRef(BookEventRef bookEventRef);
    /**
     * 修改电子书事件
     *
     * @param sourceName
     * @param bookSourceId
     */
    int updateBookEventRefSourceNameByBookSourceId(@Param("sourceName") String sourceName, @Param("bookSourceId") String bookSourceId);

    /**
     * 删除电子书事件引用关系
     * 
     * @param rid 电子书事件引用关系主键
     * @return 结果
     */
    public int deleteBookEventRefByRid(String rid);

    /**
     * 批量删除电子书事件引用关系
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookEventRefByRids(String[] rids);

    /**
     * 批量逻辑删除或恢复电子书事件引用信息by sourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookEventRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String bookSourceId, @Param("delFlag") String delFlag,
                                                           @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                           @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书事件引用信息by sourceId and identifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                        @Param("delFlag") String delFlag,
                                                                        @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                        @Param("updateTime") Date now);
    /**
     * 批量逻辑删除或恢复电子书事件引用信息by bookSourceId,identifier and refSourceIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                                 @Param("refSourceIdentifier") String refSourceIdentifier,
                                                                                 @Param("delFlag") String delFlag,
                                                                                 @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                                 @Param("updateTime") Date now);

    /**
     * 删除电子书事件引用信息by bookSourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookEventRefBySourceId(String bookSourceId);
    /**
     * 删除电子书事件引用信息by bookSourceId and bookIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookEventRefBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);

}
