/*
 * MyBatis mapper for ChartOrgRef records keyed by rid rather than id. It offers lookup by rid or
 * by an example object, list queries, single insert and update, and bulk flag updates or deletes
 * scoped by sourceId, identifier or refSourceIdentifier. Unlike ChartOrgMapper, it declares no
 * batchInsert.
 */
package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartOrgRef;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 机构信息Mapper接口
 */
public interface ChartOrgRefMapper {

    /**
     * Single-row select by rid: it returns null when the rid is absent, and MyBatis throws if the
     * statement returns several rows.
     */
    ChartOrgRef selectChartOrgRefByRid(String rid);

    List<ChartOrgRef> selectChartOrgRefByParams(ChartOrgRef chartOrgRef);

    List<ChartOrgRef> selectChartOrgRefList(ChartOrgRef chartOrgRef);

    int insertChartOrgRef(ChartOrgRef chartOrgRef);

    int updateChartOrgRef(ChartOrgRef chartOrgRef);

    int updateChartOrgRefRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    int deleteChartOrgRefByRid(String rid);

    int deleteChartOrgRefByRids(String[] rids);

    int updateBatchChartOrgRefDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag")String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);


    int updateBatchChartOrgRefDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchChartOrgRefBySourceId(String sourceId);

    int deleteBatchChartOrgRefBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
