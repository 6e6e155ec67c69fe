/*
 * MyBatis mapper for ChartTemp records that goes beyond CRUD. It sets isRelease and view data,
 * counts by language and chart type, and lists by book, newspaper and literature kinds. It also
 * returns page-number and volume data for a sourceId and identifier. Methods that return a single
 * value or row let MyBatis yield null when nothing matches and fail when several rows do.
 */
package com.gardanex.chart.mapper;

import com.gardanex.chart.domain.ChartTemp;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 志书信息Mapper接口
 */
public interface ChartTempMapper {

    ChartTemp selectChartTempById(String id);

    List<ChartTemp> selectChartTempList(ChartTemp chartTemp);

    int insertChartTemp(ChartTemp chartTemp);

    int batchInsert(List<ChartTemp> chartTempList);

    int updateChartTemp(ChartTemp chartTemp);
    
    /**
     * Passes only sourceId and the new isRelease value. No updateBy or updateTime is supplied,
     * unlike the delFlag updates below.
     */
    int updateBatchChartTempIsReleaseBySourceId(@Param("sourceId") String sourceId, @Param("isRelease") String isRelease);

    int updateChartTempSourceNameBySourceIdAndSourceType(@Param("sourceName") String sourceName, @Param("sourceId") String sourceId, @Param("sourceType") String sourceType);

    int deleteChartTempById(String id);

    int deleteChartTempByIds(String[] ids);

    /**
     * Takes no arguments and returns each row as a column-to-value map, so callers read results by
     * column key rather than by typed fields.
     */
    List<Map<String, Object>> selectChartTempLanguageCount();

    List<Map<String, Object>> selectChartTempChartTypeCount();

    List<ChartTemp> selectBookChartTempList(ChartTemp chartTemp);

    List<ChartTemp> selectNewspaperChartTempList(ChartTemp chartTemp);

    List<ChartTemp> selectLiteratureChartTempList(ChartTemp chartTemp);

    int updateOrderNum(ChartTemp chartTemp);

    List<ChartTemp> selectChartTempListByIds(String[] ids);

    int updateBatchChartTempDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int updateBatchChartTempDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag, @Param("oldDelFlag") String oldDelFlag, @Param("updateBy") String updateBy, @Param("updateTime") Date updateTime);

    int deleteBatchChartTempBySourceId(String sourceId);

    int deleteBatchChartTempBySourceIdAndIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    // 一种图表类型(chartType)被至少一条发布的新闻(news)或图书(book)引用
    List<String> selectChartTypeByIdentifiers(ChartTemp chartTemp);

    // 发布的新闻(news)或图书(book)引用的图表
    List<ChartTemp> selectChartTempListByIdentifiers(Map<String, Object> map);

    // 一种语言类型（language）下有至少一条发布的新闻(news)或图书(book)
    List<String> selectChartLanguageTypeByIdentifiers(ChartTemp chartTemp);

    List<ChartTemp> selectChartTempOrderByViews();

    /**
     * Returns the row count MyBatis reports, so zero means the statement changed nothing for this
     * sourceId and identifier.
     */
    int updateChartViews(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 获取书的页码
     */
    Map getPageNumByChart(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /**
     * 根据identifier 获取volume
     */
    String getVolumeByIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier);

    /** 更新报纸对应文章的发布状态 */
    int updateChartTempIsReleaseBySourceIdAndNewspaperIdentifier(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("isRelease") String isRelease);

    List<ChartTemp> selectChartTempListBySourceId(@Param("sourceId") String sourceId);

    /**
     * A primitive int result: a null from the statement becomes a MyBatis error rather than zero.
     */
    int selectChartTempCountBySourceIdAndDelFlag(@Param("sourceId") String sourceId, @Param("delFlag") String delFlag);

    /**
     * Although its name says List, this returns a single ChartTemp. It yields null when no row
     * matches and throws when several do.
     */
    ChartTemp selectChartTempListBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId, @Param("identifier") String identifier, @Param("delFlag") String delFlag);

    List<ChartTemp> selectChartTempSuggestList(ChartTemp chartTemp);
}
