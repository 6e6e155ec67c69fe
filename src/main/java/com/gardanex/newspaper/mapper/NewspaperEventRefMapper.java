/*
 * Declares the MyBatis operations on event reference records, keyed by rid. Besides lookups by
 * rid, by a filled-in example object, or as a list, it has insert, update and delete by rid or rid
 * array, plus an update of sourceName by newspaperSourceId. The bulk delFlag updates and deletes
 * are scoped by sourceId, optionally narrowed by identifier and refSourceIdentifier, with
 * arguments bound by @Param name.
 */
package com.gardanex.newspaper.mapper;

import com.gardanex.newspaper.domain.NewspaperEventRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 目标事件引用Mapper接口
 */
public interface NewspaperEventRefMapper {
    /**
     * 查询目标事件引用
     *
     * @param rid 目标事件引用ID
     * @return 目标事件引用
     */
    public NewspaperEventRef selectNewspaperEventRefByRid(String rid);

    /**
     * 查询目标事件引用
     *
     * @param newspaperEventRef 目标事件引用实体
     * @return 目标事件引用
     */
    public NewspaperEventRef selectNewspaperEventRefByParams(NewspaperEventRef newspaperEventRef);

    /**
     * 查询目标事件引用列表
     *
     * @param newspaperEventRef 目标事件引用
     * @return 目标事件引用集合
     */
    public List<NewspaperEventRef> selectNewspaperEventRefList(NewspaperEventRef newspaperEventRef);

    /**
     * 新增目标事件引用
     *
     * @param newspaperEventRef 目标事件引用
     * @return 结果
     */
    public int insertNewspaperEventRef(NewspaperEventRef newspaperEventRef);

    /**
     * 修改目标事件引用
     *
     * @param newspaperEventRef 目标事件引用
     * @return 结果
     */
    public int updateNewspaperEventRef(NewspaperEventRef newspaperEventRef);


    /**
     * Both arguments are Strings bound by name, sourceName first and newspaperSourceId second.
     * Swapping them at a call site compiles but updates the wrong rows. The int is the changed row
     * count.
     */
    int updateNewspaperEventRefSourceNameByNewspaperSourceId(@Param("sourceName") String sourceName, @Param("newspaperSourceId") String newspaperSourceId);

    /**
     * 删除目标事件引用
     *
     * @param rid 目标事件引用ID
     * @return 结果
     */
    public int deleteNewspaperEventRefByRid(String rid);

    /**
     * 批量删除目标事件引用
     *
     * @param rids 需要删除的数据ID
     * @return 结果
     */
    public int deleteNewspaperEventRefByRids(String[] rids);

    /**
     * Passes sourceId, the new delFlag, the oldDelFlag, updateBy and updateTime to the statement.
     * The int reports how many reference rows were updated.
     */
    int updateBatchNewspaperEventRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * The same call with identifier added immediately after sourceId.
     */
    int updateBatchNewspaperEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * Carries seven named values in this order: sourceId, identifier, refSourceIdentifier,
     * delFlag, oldDelFlag, updateBy and updateTime.
     */
    int updateBatchNewspaperEventRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier
            , @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag
            , @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    /**
     * One unannotated sourceId, bound whatever its placeholder is called. The result is the number
     * of rows deleted.
     */
    int deleteBatchNewspaperEventRefBySourceId(String sourceId);

    int deleteBatchNewspaperEventRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
