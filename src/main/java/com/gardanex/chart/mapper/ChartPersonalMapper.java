/*
 * MyBatis mapper for ChartPersonal records that mirrors the organisation mapper method for method.
 * It covers CRUD by id, refSourceName renaming by sourceId and sourceType, map-based knowledge
 * queries, identifier lookups, flag updates that pass updateBy and updateTime, hard deletes and
 * count queries. Every method with more than one argument names them with @Param so the mapped SQL
 * can refer to each by name.
 */
package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartPersonal;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 人物信息Mapper接口
 */
public interface ChartPersonalMapper {

    ChartPersonal selectChartPersonalById(String id);

    List<ChartPersonal> selectChartPersonalList(ChartPersonal chartPersonal);

    int insertChartPersonal(ChartPersonal chartPersonal);

    int batchInsert(List<ChartPersonal> chartPersonalList);

    int updateChartPersonal(ChartPersonal chartPersonal);

    int updateChartPersonalRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    int deleteChartPersonalById(String id);

    int deleteChartPersonalByIds(String[] ids);

    /*** 知识服务-人物 ***/
    List<Map<String, Object>> selectChartPersonalKnowledgeList(Map<String, Object> personalMap);

    /**
     * Yields one String per row instead of ChartPersonal objects. With no match, MyBatis returns
     * an empty list.
     */
    List<String> selectChartPersonalByIdentifier(@Param("sourceId") String sourceId,
                                                   @Param("identifier") String identifier);

    int updateBatchChartPersonalDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag,@Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartPersonalDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchChartPersonalBySourceId(String sourceId);

    int deleteBatchChartPersonalBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    // 获取知识图谱人物列表
    List<ChartPersonal> selectChartKnowledgePersonalList(ChartPersonal chartPersonal);

    /**
     * The List2 and List3 variants share the same signature shape. The only difference is that the
     * second argument binds identifier here and refSourceIdentifier in List3.
     */
    List<ChartPersonal> selectChartKnowledgePersonalList2(@Param("sourceId") String sourceId,
                                                          @Param("identifier") String identifier,
                                                          @Param("delFlag") String delFlag);

    List<ChartPersonal> selectChartKnowledgePersonalList3(@Param("sourceId") String sourceId,
                                                          @Param("refSourceIdentifier") String refSourceIdentifier,
                                                          @Param("delFlag") String delFlag);

    // 同名人物个数
    int selectChartPersonalNum(@Param("sourceId") String sourceId,
                               @Param("identifier") String identifier,
                               @Param("delFlag") String delFlag);

    int updateChartPersonalRefSourceIdentifierNull(String sourceId);

    /**
     * Because the return is a primitive int, a null result from the statement triggers a MyBatis
     * error instead of zero.
     */
    int selectChartPersonalCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                  @Param("identifier") String identifier,
                                                                  @Param("delFlag") String delFlag);

    /**
     * Returns every matching row as a list, so several records sharing the same sourceId and
     * identifier are all kept. The single-row by-id lookup, by contrast, fails when several rows
     * come back.
     */
    List<ChartPersonal> selectChartPersonalListBySourceIdAndIdentifier(@Param("sourceId") String sourceId,
                                                     @Param("identifier") String identifier);
}
