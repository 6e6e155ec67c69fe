package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookOtherTitle;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 书目信息-其他题名Mapper接口
 * 
 */
public interface BookOtherTitleMapper {

    /**
     * 查询书目信息-其他题名
     * 
     * @param rid 书目信息-其他题名主键
     * @return 书目信息-其他题名
     */
    BookOtherTitle selectBookOtherTitleById(String rid);

    /**
     * 查询书目信息-其他题名列表
     * 
     * @param bookOtherTitle 书目信息-其他题名
     * @return 书目信息-其他题名集合
     */
    List<BookOtherTitle> selectBookOtherTitleList(BookOtherTitle bookOtherTitle);

    /**
     * 新增书目信息-其他题名
     * 
     * @param bookOtherTitle 书目信息-其他题名
     * @return 结果
     */
    int insertBookOtherTitle(BookOtherTitle bookOtherTitle);

    /**
     * Batch insert of alternate titles. The count returned covers the whole list.
     */
    int batchInsert(List<BookOtherTitle> bookOtherTitleList);

    /**
     * 修改书目信息-其他题名
     * 
     * @param bookOtherTitle 书目信息-其他题名
     * @return 结果
     */
    int updateBookOtherTitle(BookOtherTitle bookOtherTitle);

    /**
     * 删除书目信息-其他题名
     * 
     * @param rid 书目信息-其他题名主键
     * @return 结果
     */
    int deleteBookOtherTitleById(String rid);

    /**
     * 批量删除书目信息-其他题名
     * 
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    int deleteBookOtherTitleByIds(String[] rids);

    /**
     * The caller supplies the old and the new flag, plus audit data for the change.
     */
    int updateBatchBookOtherTitleDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag")
    String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime")
    Date updateTime);

    /**
     * Limits the flag change to one identifier under the source. The bound names must match the
     * SQL.
     */
    int updateBatchBookOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
        @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag,
        @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchBookOtherTitleBySourceId(String sourceId);

    /**
     * Both values are bound by name as "sourceId" and "identifier".
     */
    int deleteBatchBookOtherTitleBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier")
    String identifier);

}
