package com.gardanex.book.service;

import com.gardanex.book.domain.Book;

import java.util.Date;
import java.util.List;

/**
 * 书籍元数据Service接口
 * 
 */

public interface IBookService
{
    /**
     * 查询书籍元数据
     * @param id 书籍元数据主键
     */
    public Book selectBookById(String id);

    /**
     * 查询书籍元数据
     * @param sourceId
     * @param sourceIdentifier
     */
    public Book selectBookBySourceIdAndIdentifier(String sourceId, String sourceIdentifier);

    /**
     * 查询书籍元数据列表
     * @param book 书籍元数据
     */
    public List<Book> selectBookList(Book book);

    /**
     * 新增书籍元数据
     * @param book 书籍元数据
     */
    public int insertBook(Book book);

    /**
     * 修改书籍元数据
     * @param book 书籍元数据
     */
    public int updateBook(Book book);

    /**
     * 批量删除书籍元数据
     * @param ids 需要删除的书籍元数据主键集合
     */
    public int deleteBookByIds(String ids);

    /**
     * 删除书籍元数据信息
     * @param id 书籍元数据主键
     */
    public int deleteBookById(String id);

    /**
     * 查询书籍数量
     */
    public int selectBookNum();

    /**
     * 查询所有的Identifier
     * @return
     */
    public List<String> selectBookIdentifier();

    /**
     * 获取某本书的最大页码，控制段落指南的总页码
     * @param book
     * @return
     */
    public Integer selectMaxPageNumper(Book book);

    /**
     * 通过sourceId查询文章数量
     * @param sourceId
     * @return
     */
    int selectCountBySourceId(String sourceId);

    /**
     * Counts by whatever criteria are set on the Book. selectCountBySourceId filters on sourceId
     * alone, so the two can return different numbers for the same source.
     */
    int selectCountByBook(Book book);

    /**
     * 循环查询identifier
     * @param book
     * @return
     */
    public List<String> selectBookIdentifiersByBook(Book book);

    /**
     * 批量修改逻辑删除
     * @param sourceId 义源SourceID
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    public int updateBatchBookDelFlagBySourceIdAndDelFlag(String sourceId,
                                                          String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 批量修改逻辑删除
     * @param sourceId 义源SourceID
     * @param identifier
     * @param oldDelFlag 修改前逻辑删除的值
     * @param delFlag 修改后逻辑删除的值
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    public int updateBatchBookDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier,
                                                                       String delFlag, String oldDelFlag, String updateBy, Date updateTime);
    /**
     * 根据sourceId批量删除
     *
     * @param sourceId
     * @return
     */
    public int deleteBatchBookBySourceId(String sourceId);

    /**
     * 根据sourceId类型批量删除
     *
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchBookBySourceIdAndIdentifier(String sourceId, String identifier);



    /**
     * 段落指南，根据书籍周源标识查找最大页码
     * @param bookSourceId
     * @param bookIdentifier
     * @return
     */
    Integer selectBookPageNumberByBookSourceIdAndIdentifier(String bookSourceId,String bookIdentifier);
}
