/*
 * Declares the MyBatis operations on chapter records: lookup and listing by example, single and
 * batch insert, update, and deletes by one id or an array of ids. It also has bulk delFlag updates
 * and bulk deletes keyed by sourceId alone or by sourceId plus identifier. MyBatis binds each
 * method name to a mapped statement and each @Param name to a placeholder in it. Renaming either
 * on one side only breaks that link at runtime, not at compile time.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperChapter;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图表章节Mapper接口
 */
public interface NewspaperChapterMapper {
    /**
     * 查询图表章节
     *
     * @param id 图表章节ID
     * @return 图表章节
     */
    public NewspaperChapter selectNewspaperChapterById(String id);

    /**
     * 查询图表章节列表
     *
     * @param newspaperChapter 图表章节
     * @return 图表章节集合
     */
    public List<NewspaperChapter> selectNewspaperChapterList(NewspaperChapter newspaperChapter);

    /**
     * 新增图表章节
     *
     * @param newspaperChapter 图表章节
     * @return 结果
     */
    public int insertNewspaperChapter(NewspaperChapter newspaperChapter);

    /**
     * The list is the only argument, so MyBatis exposes it to the statement under the names list
     * and collection. The int that comes back is the row count MyBatis reports for the statement.
     */
    public int batchInsert(List<NewspaperChapter> newspaperChapterList);

    /**
     * 修改图表章节
     *
     * @param newspaperChapter 图表章节
     * @return 结果
     */
    public int updateNewspaperChapter(NewspaperChapter newspaperChapter);

    /**
     * 删除图表章节
     *
     * @param id 图表章节ID
     * @return 结果
     */
    public int deleteNewspaperChapterById(String id);

    /**
     * 批量删除图表章节
     *
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperChapterByIds(String[] identityIds);

    int updateBatchNewspaperChapterDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Takes the same arguments as the sourceId-only variant above, with identifier added as a
     * second key after sourceId.
     */
    int updateBatchNewspaperChapterDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchNewspaperChapterBySourceId(String sourceId);

    /**
     * The two-key form of the delete above. Both keys are bound by name, and the int is the number
     * of rows removed.
     */
    int deleteBatchNewspaperChapterBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
