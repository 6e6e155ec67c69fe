package com.gardanex.newspaper.service;

import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.newspaper.domain.NewspaperChart;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 统计图Service接口
 */
public interface INewspaperChartService
{
    /**
     * 查询统计图
     * 
     * @param id 统计图主键
     * @return 统计图
     */
    public NewspaperChart selectNewspaperChartById(String id);

    /**
     * 查询统计图列表
     * 
     * @param newspaperChart 统计图
     * @return 统计图集合
     */
    public List<NewspaperChart> selectNewspaperChartList(NewspaperChart newspaperChart);

    /**
     * 新增统计图
     *
     * @param newspaperChart 统计图
     * @return 结果
     */
    public int insertNewspaperChart(NewspaperChart newspaperChart);

    /**
     * 修改统计图
     * 
     * @param newspaperChart 统计图
     * @return 结果
     */
    public int updateNewspaperChart(NewspaperChart newspaperChart);

    /**
     * 批量删除或恢复统计图
     * 
     * @param ids 需要删除的统计图主键集合
     * @return 结果
     */
    public AjaxResult deleteOrRevertNewspaperChartByIds(String ids,String delFlag);

    /**
     * 批量删除统计图
     * @param ids
     * @return
     */
    public int deleteNewspaperChartByIds(String ids);

    /**
     * 删除统计图信息
     * 
     * @param id 统计图主键
     * @return 结果
     */
    public int deleteNewspaperChartById(String id);

    /**
     * 一键清除统计图回收站
     * @return
     */
    public int cleanRecycleBin(ChartTemp chartTemp);

    /**
     * 通过报纸识别码查询
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperChartListByIdentifier(Map<String, Object> params);

    /**
     * 根据报纸来源查询统计图
     * @param params
     * @return
     */
    List<Map<String, Object>> selectChartListBySourceId(Map<String, Object> params);

    /**
     * 根据当前页识别码查询未被引用的统计图
     * @param identifier
     * @return
     */
    List<String> selectNewspaperChartByIdentifier(String sourceId,String identifier);

    /**
     * 报纸统计图神通筛选
     * @param chartTemp
     * @return
     */
    List<ChartTemp> selectNewspaperChartTempList(ChartTemp chartTemp);

    /**
     * 报纸统计图批量上下线
     * @return
     */
    AjaxResult onlineOroffline(String rids, String isRelease,String updateBy) throws Exception;

    /**
     * 报纸统计图批量排序
     * @return
     */
    int saveOrderNum(String ids);

    /**
     * 根据报纸来源id修改报纸统计图是否删除
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    int updateBatchNewspaperChartDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据来源id和识别码修改
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    int updateBatchNewspaperChartDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据报纸来源id物理删除
     * @param sourceId
     * @return
     */
    int deleteBatchNewspaperChartBySourceId(String sourceId);

    /**
     * 根据报纸来源id和识别码物理删除
     * @param sourceId
     * @param identifier
     * @return
     */
    int deleteBatchNewspaperChartBySourceIdAndIdentifier(String sourceId, String identifier);

    /**
     * 批量修改统计图
     * @param paramMap
     */
    AjaxResult saveEditNumber(Map<String, Object> paramMap,String updateBy) throws Exception;

    /**
     * 打标签
     * @param sourceIds
     * @param identifiers
     * @param rids
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    AjaxResult updateBatchNewspaperChartDelFlagBySourceIdsAndIdentifiersAndDelFlag(String sourceIds, String identifiers, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 推荐或取消推荐
     * @param rids
     * @param type
     * @param updateBy
     * @param updateTime
     * @return
     */
    AjaxResult updateBatchSuggestOrCancelSuggest(String rids, String type, String updateBy, Date updateTime) throws Exception;
}
