/*
 * MyBatis mapper for ChartParallelTitle records. It covers id lookup, example-based lists, single
 * and batch inserts, updates, deletes by id or ids, and per-source flag updates and deletes that
 * can be narrowed to one identifier.
 */
package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartParallelTitle;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 志书并行题目（并列题名信息）Mapper接口
 */
public interface ChartParallelTitleMapper {

    ChartParallelTitle selectChartParallelTitleById(String id);

    List<ChartParallelTitle> selectChartParallelTitleList(ChartParallelTitle chartParallelTitle);

    int insertChartParallelTitle(ChartParallelTitle chartParallelTitle);

    int batchInsert(List<ChartParallelTitle> chartParallelTitleList);

    int updateChartParallelTitle(ChartParallelTitle chartParallelTitle);

    int deleteChartParallelTitleById(String id);

    int deleteChartParallelTitleByIds(String[] ids);

    int updateBatchChartParallelTitleDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchChartParallelTitleBySourceId(String sourceId);

    int deleteBatchChartParallelTitleBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
