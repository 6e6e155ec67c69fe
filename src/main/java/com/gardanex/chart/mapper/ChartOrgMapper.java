/*
 * MyBatis mapper for ChartOrg records. Besides by-id and list CRUD, it offers operations scoped by
 * sourceId with identifier or refSourceIdentifier: flag updates that also pass updateBy and
 * updateTime, hard deletes, counts and knowledge-list lookups. Methods with more than one argument
 * name each one with @Param so the mapped SQL can refer to it by that name. Single-argument
 * methods let MyBatis bind the lone value directly.
 */
package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartOrg;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 机构信息Mapper接口
 */
public interface ChartOrgMapper {

    ChartOrg selectChartOrgById(String id);

    List<ChartOrg> selectChartOrgList(ChartOrg chartOrg);

    int insertChartOrg(ChartOrg chartOrg);

    int batchInsert(List<ChartOrg> chartOrgList);

    int updateChartOrg(ChartOrg chartOrg);

    /**
     * refSourceName comes first and the two match keys follow. All three are plain Strings, so
     * swapped arguments still compile but bind the wrong values.
     */
    int updateChartOrgRefSourceNameBySourceIdAndSourceType(@Param("refSourceName") String refSourceName, @Param("sourceId") String sourceId, @Param("sourceType")String sourceType);

    int deleteChartOrgById(String id);

    int deleteChartOrgByIds(String[] ids);

    /*** 知识服务-机构 ***/
    List<Map<String, Object>> selectChartOrgKnowledgeList(Map<String, Object> orgMap);

    /**
     * Returns one String per result row rather than whole entities. When nothing matches, MyBatis
     * returns an empty list, not null.
     */
    List<String> selectChartOrgByIdentifier(@Param("sourceId") String sourceId,
                                                   @Param("identifier") String identifier);

    int updateBatchChartOrgDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag")String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartOrgDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartOrgDelFlagBySourceIdAndRefSourceIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("refSourceIdentifier") String refSourceIdentifier, @Param("delFlag") String delFlag, @Param("oldDelFlag")String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchChartOrgBySourceId(String sourceId);

    int deleteBatchChartOrgBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    // 获取知识图谱机构列表
    List<ChartOrg> selectChartKnowledgeOrgList(ChartOrg chartOrg);

    List<ChartOrg> selectChartKnowledgeOrgList2(@Param("sourceId") String sourceId,
                                                @Param("identifier") String identifier,
                                                @Param("delFlag") String delFlag);

    List<ChartOrg> selectChartKnowledgeOrgList3(@Param("sourceId") String sourceId,
                                                @Param("refSourceIdentifier") String refSourceIdentifier,
                                                @Param("delFlag") String delFlag);

    // 同名机构个数
    int selectChartOrgNum(@Param("sourceId") String sourceId,
                          @Param("identifier") String identifier,
                          @Param("delFlag") String delFlag);

    int updateChartOrgRefSourceIdentifierNull(String sourceId);

    /**
     * The return type is a primitive int, so if the statement yields null instead of a number,
     * MyBatis raises an error rather than returning zero.
     */
    int selectChartOrgCountBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                             @Param("identifier") String identifier,
                                                             @Param("delFlag") String delFlag);

    List<ChartOrg> selectChartOrgListBySourceIdAndIdentifier(@Param("sourceId") String sourceId,
                                                     @Param("identifier") String identifier);
}
