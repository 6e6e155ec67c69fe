/*
 * MyBatis mapper for ChartPersonalRef records keyed by rid. It offers lookups by rid or example
 * object, list queries, single and batch inserts, updates, refSourceName renaming, and
 * sourceId-scoped flag updates or deletes that can be narrowed by identifier or
 * refSourceIdentifier.
 */
package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartPersonalRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 人物信息Mapper接口
 */
public interface ChartPersonalRefMapper {

    ChartPersonalRef selectChartPersonalRefByRid(String rid);

    /**
     * Takes the same example type as selectChartPersonalRefList and also returns a list. Which
     * fields do the filtering is decided by each method's own mapped statement.
     */
    List<ChartPersonalRef> selectChartPersonalRefByParams(ChartPersonalRef chartPersonalRef);

    List<ChartPersonalRef> selectChartPersonalRefList(ChartPersonalRef chartPersonalRef);

    int insertChartPersonalRef(ChartPersonalRef chartPersonalRef);

    /**
     * Unlike ChartOrgRefMapper, this mapper declares batchInsert. The lone list argument reaches
     * the statement under MyBatis's default list name.
     */
    int batchInsert(List<ChartPersonalRef> chartPersonalRefList);

    int updateChartPersonalRef(ChartPersonalRef chartPersonalRef);

    int updateChartPersonalRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    int deleteChartPersonalRefByRid(String rid);

    int deleteChartPersonalRefByRids(String[] rids);

    int updateBatchChartPersonalRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag")String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);


    int updateBatchChartPersonalRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchChartPersonalRefBySourceId(String sourceId);

    int deleteBatchChartPersonalRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
