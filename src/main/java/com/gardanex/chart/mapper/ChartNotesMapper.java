/*
 * MyBatis mapper for ChartNotes rows. Each method binds to the mapped statement with the same id,
 * giving callers single-record lookup by id, filtered lists, single and list inserts, updates, and
 * removal by id, by id array, by sourceId or by sourceId plus identifier.
 */
package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartNotes;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 志书附注信息Mapper接口
 */
public interface ChartNotesMapper {

    /**
     * This is a single-row select: it yields null when nothing matches, and MyBatis throws rather
     * than picking one when several rows come back.
     */
    ChartNotes selectChartNotesById(String id);

    List<ChartNotes> selectChartNotesList(ChartNotes chartNotes);

    int insertChartNotes(ChartNotes chartNotes);

    int batchInsert(List<ChartNotes> chartNotesList);

    int updateChartNotes(ChartNotes chartNotes);

    int deleteChartNotesById(String id);

    int deleteChartNotesByIds(String[] ids);

    int updateBatchChartNotesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartNotesDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchChartNotesBySourceId(String sourceId);

    int deleteBatchChartNotesBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);
}
