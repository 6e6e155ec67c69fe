package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookKeyword;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for book keyword rows, with the same per-sourceId and per-identifier soft-delete
 * and hard-delete set as the other book mappers.
 */
public interface BookKeywordMapper 
{
    /**
     * 查询电子书关键词
     * 
     * @param id 电子书关键词主键
     * @return 电子书关键词
     */
    public BookKeyword selectBookKeywordById(String id);

    /**
     * 查询电子书关键词列表
     * 
     * @param bookKeyword 电子书关键词
     * @return 电子书关键词集合
     */
    public List<BookKeyword> selectBookKeywordList(BookKeyword bookKeyword);

    /**
     * 新增电子书关键词
     * 
     * @param bookKeyword 电子书关键词
     * @return 结果
     */
    public int insertBookKeyword(BookKeyword bookKeyword);
    /**
     * 批量新增电子书关键词
     *
     * @param bookKeywords 电子书关键词
     * @return 结果
     */
    int batchInsert(List<BookKeyword> bookKeywords);
    /**
     * 修改电子书关键词
     * 
     * @param bookKeyword 电子书关键词
     * @return 结果
     */
    public int updateBookKeyword(BookKeyword bookKeyword);

    /**
     * 删除电子书关键词
     * 
     * @param id 电子书关键词主键
     * @return 结果
     */
    public int deleteBookKeywordById(String id);

    /**
     * 批量删除电子书关键词
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookKeywordByIds(String[] ids);

    /**
     * The Integer argument is unannotated and may be null. What num limits, and how a null is
     * handled, is decided by the SQL.
     */
    List<String> selectBookKeywordListByNumber(Integer num);

    /**
     * 批量逻辑删除或恢复电子书关键词信息by sourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookKeywordDelFlagBySourceIdAndDelFlag(@Param("sourceId") String bookSourceId, @Param("delFlag") String delFlag,
                                                          @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                          @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书关键词信息by sourceId and identifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    int updateBatchBookKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                       @Param("delFlag") String delFlag,
                                                                       @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                       @Param("updateTime") Date now);

    /**
     * 删除电子书关键词信息by bookSourceId
     * @param bookSourceId 关系对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookKeywordBySourceId(String bookSourceId);

    /**
     * 删除电子书关键词信息by bookSourceId and bookIdentifier
     * @param bookSourceId 关系对应书籍sourceId
     * @param bookIdentifier 关系对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookKeywordBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);
}
