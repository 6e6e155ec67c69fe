/*
 * Declares the MyBatis statements for parallel-title records of literature. It covers lookup by
 * rid, listing by example object, and single and batch inserts and updates. Deletes work by rid or
 * rids, and bulk flag updates and deletes are scoped by source id with an optional identifier.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteratureParallelTitle;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献并列题名信息Mapper接口
 */
public interface LiteratureParallelTitleMapper {
    /**
     * A miss returns null, and MyBatis throws if the statement matches several rows.
     */
    public LiteratureParallelTitle selectLiteratureParallelTitleById(String rid);

    public List<LiteratureParallelTitle> selectLiteratureParallelTitleList(LiteratureParallelTitle literatureParallelTitle);

    public int insertLiteratureParallelTitle(LiteratureParallelTitle literatureParallelTitle);

    int batchInsert(List<LiteratureParallelTitle> literatureParallelTitleList);

    public int updateLiteratureParallelTitle(LiteratureParallelTitle literatureParallelTitle);

    public int deleteLiteratureParallelTitleById(String rid);

    /**
     * Unannotated, so the statement addresses the rid array as array.
     */
    public int deleteLiteratureParallelTitleByIds(String[] rids);

    public int updateBatchLiteratureParallelTitleDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Passes sourceId, identifier, delFlag, oldDelFlag, updateBy and updateTime by name and
     * returns the affected row count.
     */
    public int updateBatchLiteratureParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("identifier") String identifier,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    public int deleteBatchLiteratureParallelTitleBySourceId(String sourceId);

    public int deleteBatchLiteratureParallelTitleBySourceIdAndIdentifier(@Param("sourceId") String sourceId,@Param("identifier") String identifier);
}
