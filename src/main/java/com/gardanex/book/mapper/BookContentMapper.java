package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookContent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for book content pages. Lookups by page number or context take a BookContent as a
 * probe, so only the fields the SQL reads from that object matter.
 */
public interface BookContentMapper
{
    /**
     * 查询电子正文
     * 
     * @param id 电子正文主键
     * @return 电子正文
     */
    public BookContent selectBookContentById(String id);

    /**
     * 查询电子正文列表
     * 
     * @param bookContent 电子正文
     * @return 电子正文集合
     */
    public List<BookContent> selectBookContentList(BookContent bookContent);

    /**
     * 新增电子正文
     * 
     * @param bookContent 电子正文
     * @return 结果
     */
    public int insertBookContent(BookContent bookContent);
    /**
     * 批量新增电子正文
     *
     * @param bookContents 电子正文
     * @return 结果
     */
    int batchInsert(List<BookContent> bookContents);

    /**
     * 修改电子正文
     * 
     * @param bookContent 电子正文
     * @return 结果
     */
    public int updateBookContent(BookContent bookContent);

    /**
     * 删除电子正文
     * 
     * @param id 电子正文主键
     * @return 结果
     */
    public int deleteBookContentById(String id);

    /**
     * 批量删除电子正文
     * 
     * @param ids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookContentByIds(String[] ids);
    /**
     *  通过identifier查询contentPagenumber list
     * @param bookSourceId 书籍标识ID，唯一号
     * @param identifier 页码
     * @return contentPagenumber
     */
    public List<String> selectBookContentPageNumberListByBookSourceIdAndIdentifier(@Param("bookSourceId") String bookSourceId, @Param("identifier") String identifier);
    /**
     *  通过identifier查询content
     * @param bookContent 书籍电子页
     * @return BookContent
     */
    public List<BookContent> selectContentOneAllByPageNumper(BookContent bookContent);
    /**
     * 批量逻辑删除或恢复电子书内容信息by sourceId
     * @param bookSourceId 电子书对应书籍sourceId
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    public int updateBatchBookContentDelFlagBySourceIdAndDelFlag(@Param("sourceId") String bookSourceId,
                                                                 @Param("delFlag") String delFlag,
                                                                 @Param("oldDelFlag") String oldDelFlag,
                                                                 @Param("updateBy") String updateBy,
                                                                 @Param("updateTime") Date now);

    /**
     * 批量逻辑删除或恢复电子书内容信息by sourceId and identifier
     * @param bookSourceId 电子书对应书籍sourceId
     * @param bookIdentifier 电子书对应书籍identifier
     * @param delFlag 删除标识
     * @param oldDelFlag 更改前删除标识
     * @param updateBy 删除操作用户
     * @param now 当前时间
     * @return 处理condition数量
     */
    public int updateBatchBookContentDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier,
                                                                              @Param("delFlag") String delFlag,
                                                                              @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy,
                                                                              @Param("updateTime") Date now);

    /**
     * 删除电子书内容信息by bookSourceId
     * @param bookSourceId 电子书对应书籍sourceId
     * @return 处理条数
     */
    int deleteBatchBookContentBySourceId(String bookSourceId);

    /**
     * 删除电子书内容信息by bookSourceId and bookIdentifier
     * @param bookSourceId 电子书对应书籍sourceId
     * @param bookIdentifier 电子书对应书籍identifier
     * @return 处理条数
     */
    int deleteBatchBookContentBySourceIdAndIdentifier(@Param("sourceId") String bookSourceId, @Param("identifier") String bookIdentifier);
    /**
     * Takes a single unannotated BookContent, so the SQL reads its properties directly by field
     * name.
     */
    List<BookContent> selectContentByPageNumber(BookContent content);
    /**
     *  通过内容标识ID查询上下文内容
     * @param bookContent 书籍电子页
     * @return BookContent
     */
    List<BookContent> selectBookContentAround(BookContent bookContent);

    /**
     * Has no filter argument, so every row the statement matches is loaded into memory at once.
     */
    List<BookContent> selectBookContentListAll();

}
