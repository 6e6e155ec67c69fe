/*
 * Declares the MyBatis operations on content records: lookup and list by example, single and batch
 * insert, update, and deletes by one id or an id array. It also has bulk delFlag updates and
 * deletes keyed by sourceId or by sourceId with identifier. Method names map to statement ids and
 * @Param names map to placeholders, so both must stay aligned with the mapped SQL.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperContent;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 图表内容Mapper接口
 */
public interface NewspaperContentMapper {
    /**
     * 查询图表内容
     *
     * @param id 图表内容ID
     * @return 图表内容
     */
    public NewspaperContent selectNewspaperContentById(String id);

    /**
     * 查询图表内容列表
     *
     * @param newspaperContent 图表内容
     * @return 图表内容集合
     */
    public List<NewspaperContent> selectNewspaperContentList(NewspaperContent newspaperContent);

    /**
     * 新增图表内容
     *
     * @param newspaperContent 图表内容
     * @return 结果
     */
    public int insertNewspaperContent(NewspaperContent newspaperContent);

    /**
     * As the only argument, the list is visible to the statement as list or collection. The int is
     * the reported row count.
     */
    public int batchInsert(List<NewspaperContent> newspaperContentList);

    /**
     * 修改图表内容
     *
     * @param newspaperContent 图表内容
     * @return 结果
     */
    public int updateNewspaperContent(NewspaperContent newspaperContent);

    /**
     * 删除图表内容
     *
     * @param id 图表内容ID
     * @return 结果
     */
    public int deleteNewspaperContentById(String id);

    /**
     * 批量删除图表内容
     *
     * @param identityIds 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperContentByIds(String[] identityIds);

    /**
     * Sends sourceId, the new delFlag, the oldDelFlag, updateBy and updateTime to the statement by
     * name. A result of zero means no row under that source matched.
     */
    int updateBatchNewspaperContentDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Same as the method above, with identifier inserted after sourceId as an additional key.
     */
    int updateBatchNewspaperContentDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * The one unannotated String is bound no matter what placeholder name the statement uses. The
     * int is the deleted row count.
     */
    int deleteBatchNewspaperContentBySourceId(String sourceId);

    /**
     * The two-key delete. Both sourceId and identifier must be passed in that order, since they
     * share a type.
     */
    int deleteBatchNewspaperContentBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
