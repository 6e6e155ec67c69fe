/*
 * Declares the MyBatis operations on BookParallelTitle rows: lookup by rid or by example, single
 * and batch insert, update, delete by one rid or an array of rids, and bulk operations keyed by
 * sourceId or by sourceId plus identifier. Each int returned by a write is the affected-row count.
 */
package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookParallelTitle;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息-并列题名Mapper接口
 * 
 */
public interface BookParallelTitleMapper {

    /**
     * 查询书目信息-并列题名
     * 
     * @param rid 书目信息-并列题名主键
     * @return 书目信息-并列题名
     */
    BookParallelTitle selectBookParallelTitleById(String rid);

    /**
     * 查询书目信息-并列题名列表
     * 
     * @param bookParallelTitle 书目信息-并列题名
     * @return 书目信息-并列题名集合
     */
    List<BookParallelTitle> selectBookParallelTitleList(BookParallelTitle bookParallelTitle);

    /**
     * 新增书目信息-并列题名
     * 
     * @param bookParallelTitle 书目信息-并列题名
     * @return 结果
     */
    int insertBookParallelTitle(BookParallelTitle bookParallelTitle);

    /**
     * Writes the whole list through one statement and returns the total count of rows written, not
     * a result for each item.
     */
    int batchInsert(List<BookParallelTitle> bookParallelTitleList);

    /**
     * 修改书目信息-并列题名
     * 
     * @param bookParallelTitle 书目信息-并列题名
     * @return 结果
     */
    int updateBookParallelTitle(BookParallelTitle bookParallelTitle);

    /**
     * 删除书目信息-并列题名
     * 
     * @param rid 书目信息-并列题名主键
     * @return 结果
     */
    int deleteBookParallelTitleById(String rid);

    /**
     * 批量删除书目信息-并列题名
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookParallelTitleByIds(String[] rids);

    int updateBatchBookParallelTitleDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    int updateBatchBookParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
        @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
        @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Takes the sourceId alone as its parameter object and returns how many rows were deleted.
     */
    int deleteBatchBookParallelTitleBySourceId(String sourceId);

    int deleteBatchBookParallelTitleBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier);

}
