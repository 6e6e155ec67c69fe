/*
 * Service layer for temporary chart records that delegates nearly every call to ChartTempMapper
 * and returns its result untouched. insertChartTemp and updateChartTemp stamp the current time on
 * the passed entity first, and deleteChartTempByIds converts its ids string to an array.
 * selectChartTypeByIdentifiers is the one method with real logic: it builds a single query probe,
 * runs two mapper lookups against it, drops null entries and packs both lists into one map. No
 * state is held apart from the injected mapper.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.mapper.ChartTempMapper;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图表临时数据Service业务层处理
 */
@Service
public class ChartTempServiceImpl implements IChartTempService {
    @Autowired
    private ChartTempMapper chartTempMapper;


    @Override
    public ChartTemp selectChartTempById(String rid) {
        return chartTempMapper.selectChartTempById(rid);
    }

    @Override
    public List<ChartTemp> selectChartTempList(ChartTemp chartTemp) {
        return chartTempMapper.selectChartTempList(chartTemp);
    }

    @Override
    public int insertChartTemp(ChartTemp chartTemp) {
        // Replaces any caller-supplied createTime with the current time on the caller's own object
        // before the insert.
        chartTemp.setCreateTime(DateUtils.getNowDate());
        return chartTempMapper.insertChartTemp(chartTemp);
    }

    @Override
    public int updateChartTemp(ChartTemp chartTemp) {
        // Same as the insert but for updateTime; createTime is not touched.
        chartTemp.setUpdateTime(DateUtils.getNowDate());
        return chartTempMapper.updateChartTemp(chartTemp);
    }

    @Override
    public int deleteChartTempByIds(String ids) {
        // Convert.toStrArray yields the String array the mapper's batch delete takes.
        return chartTempMapper.deleteChartTempByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteChartTempById(String rid) {
        return chartTempMapper.deleteChartTempById(rid);
    }

    @Override
    public List<Map<String, Object>> selectChartTempLanguageCount() {
        return chartTempMapper.selectChartTempLanguageCount();
    }

    @Override
    public List<Map<String, Object>> selectChartTempChartTypeCount() {
        return chartTempMapper.selectChartTempChartTypeCount();
    }

    /**
     * 根据sourceId和删除标识修改删除状态
     * @param sourceId 来源ID
     * @param delFlag 新删除标识
     * @param oldDelFlag 原删除标识
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    @Override
    public int updateBatchChartTempDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag,String oldDelFlag, String updateBy, Date updateTime) {
        // The update time is the caller's value, not DateUtils.getNowDate() as in updateChartTemp.
        return chartTempMapper.updateBatchChartTempDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据sourceId、identifier和删除标识修改删除状态
     * @param sourceId 来源ID
     * @param identifier 图表标识
     * @param delFlag 新删除标识
     * @param oldDelFlag 原删除标识
     * @param updateBy 修改人
     * @param updateTime 修改时间
     * @return 结果
     */
    @Override
    public int updateBatchChartTempDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return chartTempMapper.updateBatchChartTempDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据sourceId批量物理删除
     * @param sourceId 来源ID
     * @return 结果
     */
    @Override
    public int deleteBatchChartTempBySourceId(String sourceId) {
        return chartTempMapper.deleteBatchChartTempBySourceId(sourceId);
    }

    /**
     * 根据sourceId,identifier批量物理删除
     * @param sourceId 来源ID
     * @param identifier 图表标识
     * @return 结果
     */
    @Override
    public int deleteBatchChartTempBySourceIdAndIdentifier(String sourceId, String identifier) {
        return chartTempMapper.deleteBatchChartTempBySourceIdAndIdentifier(sourceId,identifier);
    }

    @Override
    public Map<String, Object> selectChartTypeByIdentifiers(String sourceId, List<String> identifierList) {
        // Result holder; it always receives both keys, typeList and languageTypeList, even when
        // the lookups return empty lists.
        Map<String, Object> map = new HashMap<>();
        ChartTemp chartTemp = new ChartTemp();
        chartTemp.setSourceId(sourceId);
        // The sourceId is set as a field while the identifier list travels in params under the key
        // identifierList, so the mapper's query must read it from there; renaming the key here
        // needs the same change in that query.
        Map<String, Object> params = new HashMap<>();
        params.put("identifierList",identifierList);
        chartTemp.setParams(params);
        // One probe object serves both lookups, so both are filtered by the same sourceId and
        // identifiers.
        List<String> typeList = chartTempMapper.selectChartTypeByIdentifiers(chartTemp);
        // Null entries are removed into a new list; for example a mapper result of [a, null, b]
        // becomes [a, b].
        map.put("typeList",typeList.stream().filter(Objects::nonNull).collect(Collectors.toList()));

        List<String> languageTypeList = chartTempMapper.selectChartLanguageTypeByIdentifiers(chartTemp);
        // Same null filtering as typeList, applied to the second lookup.
        map.put("languageTypeList",languageTypeList.stream().filter(Objects::nonNull).collect(Collectors.toList()));

        return map;
    }

    @Override
    public List<ChartTemp> selectChartTempListByIdentifiers(Map<String, Object> param) {
        // Unlike selectChartTypeByIdentifiers, the caller builds the parameter map here, so its
        // keys must already match what the mapper reads.
        return chartTempMapper.selectChartTempListByIdentifiers(param);
    }

    @Override
    public List<ChartTemp> selectChartTempOrderByViews() {
        return chartTempMapper.selectChartTempOrderByViews();
    }

    @Override
    public int updateChartViews(String sourceId, String identifier) {
        // Works on the temporary records only; ChartServiceImpl.updateChartViews is a separate
        // call and neither calls the other.
        return chartTempMapper.updateChartViews(sourceId,identifier);
    }

    @Override
    public Map getPageNumByChart(String sourceId, String identifier) {
        // The raw Map from the mapper is returned untyped; its keys are whatever the mapper query
        // produces.
        return chartTempMapper.getPageNumByChart(sourceId, identifier);
    }

    @Override
    public String getVolumeByIdentifier(String sourceId, String identifier) {
        return chartTempMapper.getVolumeByIdentifier(sourceId,identifier);
    }

    @Override
    public List<ChartTemp> selectChartTempSuggestList(ChartTemp chartTemp) {
        return chartTempMapper.selectChartTempSuggestList(chartTemp);
    }

    @Override
    public int updateChartTempSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) {
        return chartTempMapper.updateChartTempSourceNameBySourceIdAndSourceType(sourceName,sourceId,sourceType);
    }

    @Override
    public ChartTemp selectChartTempListBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag) {
        // Returns one ChartTemp rather than a list, despite the name.
        return chartTempMapper.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag);
    }
}
