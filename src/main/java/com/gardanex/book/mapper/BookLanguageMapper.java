package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookLanguage;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for per-book language statistic rows. It has no refSourceIdentifier methods; bulk
 * changes are keyed only by sourceId and, optionally, identifier.
 */
public interface BookLanguageMapper
{
    /**
     * 查询电子书语种统计
     * 
     * @param id 电子书语种统计主键
     * @return 电子书语种统计
     */
    public BookLanguage selectBookLanguageById(String id);

    /**
     * 查询电子书语种统计列表
     * 
     * @param bookLanguage 电子书语种统计
     * @return 电子书语种统计集合
     */
    public List<BookLanguage> selectBookLanguageList(BookLanguage bookLanguage);

    /**
     * 新增电子书语种统计
     * 
     * @param bookLanguage 电子书语种统计
     * @return 结果
     */
    public int insertBookLanguage(BookLanguage bookLanguage);
    /**
     * 批量新增电子书语种统计
     *
     * @param bookLanguageList 电子书语种统计
     * @return 结果
     */
    int batchInsert(List<BookLanguage> bookLanguageList);

    /**
     * 修改电子书语种统计
     * 
     * @param bookLanguage 电子书语种统计
     * @return 结果
     */
    public int updateBookLanguage(BookLanguage bookLanguage);

    /**
     * 删除电子书语种统计
     * 
     * @param id 电子书语种统计主键
     * @return 结果
     */
    public int deleteBookLanguageById(String id);

    /**
     * 批量删除电子书语种统计
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookLanguageByIds(String[] ids);

    /**
     * 批量逻辑删除或恢复电子书语种统计信息 by sourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookLanguageDelFlagBySourceIdAndDelFlag(@Param("sourceId") String bookSourceId, @Param("delFlag") String delFlag,
                                                          @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                          @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书语种统计信息 by sourceId and identifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                       @Param("delFlag") String delFlag,
                                                                       @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                       @Param("updateTime") Date now);

    /**
     * 删除电子书语种统计信息by bookSourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookLanguageBySourceId(String bookSourceId);

    /**
     * 删除电子书语种统计信息by bookSourceId and bookIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookLanguageBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);
}
