/*
 * Declares the MyBatis statements for literature chart records. It covers lookup by rid,
 * example-object listing, and single and batch inserts and updates, plus a ref source name update
 * by source id. Removal is by rid, rids or source id, and flag updates are keyed by source id
 * alone, by part rid, or by ref source identifier.
 */
package com.gardanex.literature.mapper;

import com.gardanex.literature.domain.LiteraturePartChart;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 文献图核心信息Mapper接口
 */
public interface LiteraturePartChartMapper {
    /**
     * Null on no match; several matches make MyBatis throw.
     */
    public LiteraturePartChart selectLiteraturePartChartByRid(String rid);

    public List<LiteraturePartChart> selectLiteraturePartChartList(LiteraturePartChart literaturePartChart);

    public int insertLiteraturePartChart(LiteraturePartChart literaturePartChart);

    /**
     * The list reaches the statement under MyBatis's default name list.
     */
    int batchInsert(List<LiteraturePartChart> literaturePartChartList);

    public int updateLiteraturePartChart(LiteraturePartChart literaturePartChart);

    /**
     * The name is bound as refSourceName, while the chart ref mapper's counterpart uses
     * sourceName.
     */
    public int updateLiteraturePartChartRefSourceNameBySourceId(@Param("refSourceName") String refSourceName,@Param("sourceId") String sourceId);

    public int deleteLiteraturePartChartByRid(String rid);

    public int deleteLiteraturePartChartByRids(String[] rids);

    public int deleteBatchLiteraturePartChartBySourceId(String sourceId);

    public int updateBatchLiteraturePartChartDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Narrows by partRid instead of identifier, alongside old and new flag and the updater fields.
     */
    public int updateBatchLiteraturePartChartDelFlagBySourceIdAndPartRidAndDelFlag(@Param("sourceId") String sourceId,@Param("partRid") String partRid,@Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag,@Param("updateBy") String updateBy,@Param("updateTime") Date updateTime);

    /**
     * Unlike the other flag updates, this one supplies no oldDelFlag, updateBy or updateTime, so
     * the statement gets only these three values.
     */
    public int updateBatchLiteraturePartChartDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId,@Param("refSourceIdentifier") String refSourceIdentifier,@Param("delFlag") String delFlag);
}
