package com.gardanex.book.mapper;

import com.gardanex.book.domain.BookPart;
import com.gardanex.book.domain.BookPartContent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface BookPartMapper {
    /**
     * 查询章节
     *
     * @param rid 章节主键
     * @return 章节
     */
    public BookPart selectBookPartById(String rid);

    /**
     * 查询章节列表
     *
     * @param bookPart 章节
     * @return 章节集合
     */
    public List<BookPart> selectBookPartList(BookPart bookPart);

    /**
     * 查询章节树列表
     *
     * @param bookPart 章节
     * @return 所有章节信息
     */
    List<BookPart> selectBookPartTreeDataList(BookPart bookPart);

    /**
     * 新增章节
     *
     * @param bookPart 章节
     * @return 结果
     */
    public int insertBookPart(BookPart bookPart);

    /**
     * Inserts every chapter in the list in one call and returns the affected row count. An empty
     * list has no rows to insert.
     */
    int batchInsert(List<BookPart> bookParts);

    /**
     * 修改章节
     *
     * @param bookPart 章节
     * @return 结果
     */
    public int updateBookPart(BookPart bookPart);

    /**
     * 修改缩略图
     *
     * @param key      缩略图key
     * @param sourceId 书源id
     * @return 结果
     */
    int updateBookPartSourceNameBySourceId(@Param("sourceName") String key, @Param("sourceId") String sourceId);

    /**
     * 删除章节
     *
     * @param rid 章节主键
     * @return 结果
     */
    public int deleteBookPartById(String rid);

    /**
     * 批量删除章节
     *
     * @param rids 需要删除的数据主键集合
     * @return 结果
     */
    public int deleteBookPartByIds(String[] rids);

    /**
     * Soft-deletes or restores the chapters of one book source. Only rows whose current flag
     * equals oldDelFlag change, so a repeated call with the same pair changes nothing the second
     * time.
     */
    int updateBatchBookPartDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchBookPartDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Physically removes every chapter of the source, whatever its delete flag. This cannot be
     * undone by flipping the flag.
     */
    int deleteBatchBookPartBySourceId(String sourceId);

    /**
     * Physically removes the chapters of one identifier under the source.
     */
    int deleteBatchBookPartBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Takes a single unannotated String, so MyBatis passes it as the sole parameter.
     */
    List<String> selectBookVolume(String sourceId);

    /**
     * The argument object carries the query conditions and more than one content row may match.
     */
    List<BookPartContent> selectPartContentByRid(BookPartContent partContent);

    /**
     * 根据书源id，分卷批量获取章节
     * @param sourceId 书源id
     * @param volume 分卷名
     * @return 章节列表
     */
    List<BookPart> selectBookPartListBySourceIdAndVolume(@Param("sourceId") String sourceId, @Param("volume") String volume);
}
