/*
 * MyBatis mapper for ChartOtherTitle records, shaped like the notes mapper. It provides by-id
 * lookup, example-based listing, single and list inserts, update, deletes by id or id array, and
 * sourceId-scoped flag updates and deletes that can also be narrowed by identifier.
 */
package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartOtherTitle;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 志书其他题目（其他题名信息）Mapper接口
 */
public interface ChartOtherTitleMapper {

    ChartOtherTitle selectChartOtherTitleById(String id);

    List<ChartOtherTitle> selectChartOtherTitleList(ChartOtherTitle chartOtherTitle);

    int insertChartOtherTitle(ChartOtherTitle chartOtherTitle);

    /**
     * The list is the only argument, so MyBatis exposes it to the statement under its default
     * collection name. The int is the row count MyBatis reports for the statement.
     */
    int batchInsert(List<ChartOtherTitle> chartOtherTitleList);

    int updateChartOtherTitle(ChartOtherTitle chartOtherTitle);

    int deleteChartOtherTitleById(String id);

    int deleteChartOtherTitleByIds(String[] ids);

    int updateBatchChartOtherTitleDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchChartOtherTitleBySourceId(String sourceId);

    int deleteBatchChartOtherTitleBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
