/*
 * Declares the MyBatis operations on chart reference records, which are keyed by rid rather than
 * id. Besides lookup, list, insert, batch insert, update and delete by rid, it renames sourceName
 * by newspaperSourceId. It also offers void remove-or-revert and delete calls, plus bulk delFlag
 * updates and deletes under a sourceId. Each multi-argument method binds its values through
 * @Param, so those names must stay in step with the mapped statements.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperChartRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 目标图表引用Mapper接口
 */
public interface NewspaperChartRefMapper {
    /**
     * 查询目标图表引用
     *
     * @param rid 目标图表引用ID
     * @return 目标图表引用
     */
    public NewspaperChartRef selectNewspaperChartRefByRid(String rid);

    /**
     * 查询目标图表引用列表
     *
     * @param newspaperChartRef 目标图表引用
     * @return 目标图表引用集合
     */
    public List<NewspaperChartRef> selectNewspaperChartRefList(NewspaperChartRef newspaperChartRef);

    /**
     * 新增目标图表引用
     *
     * @param newspaperChartRef 目标图表引用
     * @return 结果
     */
    public int insertNewspaperChartRef(NewspaperChartRef newspaperChartRef);

    /**
     * The whole list is the single argument, reachable in the statement as list or collection. The
     * int is the row count MyBatis reports.
     */
    public int batchInsert(List<NewspaperChartRef> newspaperChartRefList);

    /**
     * 修改目标图表引用
     *
     * @param newspaperChartRef 目标图表引用
     * @return 结果
     */
    public int updateNewspaperChartRef(NewspaperChartRef newspaperChartRef);


    /**
     * sourceName comes first and newspaperSourceId second. Because both are bound by name,
     * swapping two same-typed arguments at a call site compiles but writes the wrong value.
     */
    int updateNewspaperChartRefSourceNameByNewspaperSourceId(@Param("sourceName") String sourceName, @Param("newspaperSourceId") String newspaperSourceId);

    /**
     * 删除目标图表引用
     *
     * @param rid 目标图表引用ID
     * @return 结果
     */
    public int deleteNewspaperChartRefByRid(String rid);

    /**
     * 批量删除目标图表引用
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperChartRefByRids(String[] rids);

    /**
     * 删除或恢复图表引用记录
     * @param sourceId
     * @param identifier
     * @param delFlag
     */
    void removeOrRevertNewspaperChartRef(@Param("sourceId") String sourceId, @Param("identifier") String identifier,
                                      @Param("delFlag") String delFlag);

    /**
     * 删除图表引用记录
     * @param sourceId
     * @param identifier
     */
    void deleteNewspaperChartRefByRefIdentifierAndSourceId(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Receives the sourceId, the new delFlag, the oldDelFlag, updateBy and updateTime. The count
     * returned is the number of reference rows updated.
     */
    int updateBatchNewspaperChartRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Adds identifier after sourceId to the previous method's arguments. Everything else is bound
     * and returned in the same way.
     */
    int updateBatchNewspaperChartRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchNewspaperChartRefBySourceId(String sourceId);

    int deleteBatchNewspaperChartRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * Takes only three values, sourceId, refSourceIdentifier and the new delFlag, with no
     * oldDelFlag or audit fields, unlike the two delFlag updates above.
     */
    int updateBatchNewspaperChartRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,
            @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag);
}
