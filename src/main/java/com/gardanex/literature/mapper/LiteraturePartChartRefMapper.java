/*
 * Declares the MyBatis statements for the reference records behind literature charts. It covers
 * lookup by rid, listing by example, and single and batch inserts and updates, plus a source name
 * update by source id. Deletes are by rid, rids or source id, and flag updates are scoped by
 * source id, by part rid, or by ref source identifier.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartChartRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献图核心信息参照Mapper接口
 */
public interface LiteraturePartChartRefMapper {
    public LiteraturePartChartRef selectLiteraturePartChartRefByRid(String rid);

    public List<LiteraturePartChartRef> selectLiteraturePartChartRefList(LiteraturePartChartRef literaturePartChartRef);

    public int insertLiteraturePartChartRef(LiteraturePartChartRef literaturePartChartRef);

    int batchInsert(List<LiteraturePartChartRef> literaturePartChartRefList);

    public int updateLiteraturePartChartRef(LiteraturePartChartRef literaturePartChartRef);

    /**
     * Bound as sourceName here, not refSourceName as on the chart mapper.
     */
    public int updateLiteraturePartChartRefSourceNameBySourceId(@Param("sourceName") String sourceName,@Param("sourceId") String sourceId);

    public int deleteLiteraturePartChartRefByRid(String rid);

    /**
     * The rids arrive as the default-named array.
     */
    public int deleteLiteraturePartChartRefByRids(String[] rids);

    public int deleteBatchLiteraturePartChartRefBySourceId(String sourceId);

    public int updateBatchLiteraturePartChartRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Uses partRid, not identifier, to narrow the rows, and also passes the old and new flag with
     * updateBy and updateTime.
     */
    public int updateBatchLiteraturePartChartRefDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId,@Param("partRid") String partRid,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Takes only three named values; no oldDelFlag or updater fields reach this statement.
     */
    public int updateBatchLiteraturePartChartRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("refSourceIdentifier") String refSourceIdentifier,@Param("delFlag") String delFlag);
}
