/*
 * Declares the MyBatis operations on Book rows: lookups by rid, by sourceId plus identifier, or by
 * a Book whose fields act as the filter, along with counts, inserts, updates and deletes. A method
 * with one argument passes it straight to its mapped statement. A method with several arguments
 * names each one with @Param, and the statement must use those names. Each int returned by an
 * insert, update or delete is the affected-row count that MyBatis reports.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.Book;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BookMapper {

    /**
     * 查询书目信息
     * 
     * @param rid 书目信息主键
     * @return 书目信息
     */
    Book selectBookById(String rid);

    /**
     * 查询书目信息列表
     * 
     * @param book 书目信息
     * @return 书目信息集合
     */
    List<Book> selectBookList(Book book);

    /**
     * 新增书目信息
     * 
     * @param book 书目信息
     * @return 结果
     */
    int insertBook(Book book);

    int batchInsert(List<Book> bookList);

    /**
     * 修改书目信息
     * 
     * @param book 书目信息
     * @return 结果
     */
    int updateBook(Book book);

    /**
     * 删除书目信息
     * 
     * @param rid 书目信息主键
     * @return 结果
     */
    int deleteBookById(String rid);

    /**
     * 批量删除书目信息
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookByIds(String[] rids);

    /**
     * The primitive int return means the statement must yield a value, because MyBatis throws
     * rather than return zero when the result is null.
     */
    int selectBookNum();

    List<String> selectBookIdentifier();

    /**
     * Returns null when no row matches, and MyBatis throws if more than one row matches. The
     * method below has the same parameters and names, so the two differ only in the statements
     * they are bound to.
     */
    Book selectBookBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier);

    Book selectBookBySourceIdAndIdentifier2(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier);

    /**
     * The boxed Integer can be null, for example when no rows match, so callers must check it
     * before unboxing.
     */
    Integer selectMaxPageNumper(Book book);

    int selectCountBySourceId(String sourceId);

    int selectCountByBook(Book book);

    List<String> selectBookIdentifiersByBook(Book book);

    int updateBatchBookDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    int updateBatchBookIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    int updateBatchBookDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param(
        "identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
        @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchBookBySourceId(String sourceId);

    int deleteBatchBookBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier);

    /**
     * The first value is bound as "bookSourceId", not "sourceId" as elsewhere in this mapper, and
     * the Integer result may be null.
     */
    Integer selectBookPageNumberByBookSourceIdAndIdentifier(@Param("bookSourceId") String bookSourceId, @Param(
        "identifier") String identifier);

    int updateBookIsRelease(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param(
        "isRelease") String isRelease, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

}
