/*
 * Spring service for personal responsibility reference records of a chart. It mirrors the
 * organisation reference service: each method calls ChartPersonalRefMapper once and returns its
 * result. Insert and update set the create or update time on the entity first. The batch
 * delete-flag updates take the user and time as arguments. One extra method sets refSourceName on
 * rows matched by sourceId and sourceType. Keys are named rid, and the multi-key delete takes a
 * rids string.
 */
package com.gardanex.chart.service.impl;

import com.gardanex.chart.domain.ChartPersonalRef;
import com.gardanex.chart.mapper.ChartPersonalRefMapper;
import com.gardanex.chart.service.IChartPersonalRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 图谱编著单值字段-個人责任引用 Service业务层处理
 */
@Service
public class ChartPersonalRefServiceImpl implements IChartPersonalRefService {
    /**
     * The only field, injected by Spring; the service is otherwise stateless and leaves every
     * query and rule to the mapper.
     */
    @Autowired
    private ChartPersonalRefMapper chartPersonalRefMapper;

    /**
     * 查询图谱编著单值字段-個人责任引用
     * 
     * @param rid 图谱编著单值字段-個人责任引用主键
     * @return 图谱编著单值字段-個人责任引用
     */
    @Override
    public ChartPersonalRef selectChartPersonalRefByRid(String rid)
    {
        // rid is forwarded unchecked and the mapper's result returned without a null check.
        return chartPersonalRefMapper.selectChartPersonalRefByRid(rid);
    }

    /**
     * 查询图谱编著单值字段-個人责任引用列表
     * 
     * @param chartPersonalRef 图谱编著单值字段-個人责任引用
     * @return 图谱编著单值字段-個人责任引用
     */
    @Override
    public List<ChartPersonalRef> selectChartPersonalRefList(ChartPersonalRef chartPersonalRef)
    {
        // The argument acts as the only query input and is not modified.
        return chartPersonalRefMapper.selectChartPersonalRefList(chartPersonalRef);
    }

    /**
     * 新增图谱编著单值字段-個人责任引用
     * 
     * @param chartPersonalRef 图谱编著单值字段-個人责任引用
     * @return 结果
     */
    @Override
    public int insertChartPersonalRef(ChartPersonalRef chartPersonalRef)
    {
        // Sets createTime on the caller's object, overwriting any value already there, so the
        // inserted record and the caller's copy agree.
        chartPersonalRef.setCreateTime(DateUtils.getNowDate());
        return chartPersonalRefMapper.insertChartPersonalRef(chartPersonalRef);
    }

    /**
     * 修改图谱编著单值字段-個人责任引用
     * 
     * @param chartPersonalRef 图谱编著单值字段-個人责任引用
     * @return 结果
     */
    @Override
    public int updateChartPersonalRef(ChartPersonalRef chartPersonalRef)
    {
        // updateTime is refreshed on each call before the mapper is reached.
        chartPersonalRef.setUpdateTime(DateUtils.getNowDate());
        return chartPersonalRefMapper.updateChartPersonalRef(chartPersonalRef);
    }

    /**
     * 删除图谱编著单值字段-個人责任引用对象
     * 
     * @param rids 需要删除的数据主键
     * @return 结果
     */
    @Override
    public int deleteChartPersonalRefByRids(String rids)
    {
        // The rids string becomes a String array through Convert.toStrArray, the array type the
        // mapper expects.
        return chartPersonalRefMapper.deleteChartPersonalRefByRids(Convert.toStrArray(rids));
    }

    /**
     * 删除图谱编著单值字段-個人责任引用信息
     * 
     * @param rid 图谱编著单值字段-個人责任引用主键
     * @return 结果
     */
    @Override
    public int deleteChartPersonalRefByRid(String rid)
    {
        // One rid, passed without conversion.
        return chartPersonalRefMapper.deleteChartPersonalRefByRid(rid);
    }

    /**
     * 批量修改图谱编著单值字段-個人责任引用结果数据
     *
     * @param sourceId 图谱ID
     * @param delFlag 修改后删除标志
     * @param oldDelFlag 旧删除标志
     * @param updateBy 更新人id
     * @param updateTime 更新时间
     * @return 结果
     */
    @Override
    public int updateBatchChartPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag,String updateBy, Date updateTime) {
        // Here the timestamp comes from the caller rather than DateUtils, so two batch calls made
        // with the same updateTime write the same value.
        return chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndDelFlag(sourceId,delFlag,oldDelFlag,updateBy,updateTime);
    }

    @Override
    public int updateBatchChartPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        // Identifier is inserted after sourceId. The order matches the mapper's, and swapping
        // String arguments would not be caught by the compiler.
        return chartPersonalRefMapper.updateBatchChartPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId,identifier,delFlag,oldDelFlag,updateBy,updateTime);
    }

    /**
     * 批量物理删除图谱编著单值字段-個人责任引用结果数据
     *
     * @param sourceId 图谱ID
     * @return 结果
     */
    @Override
    public int deleteBatchChartPersonalRefBySourceId(String sourceId) {
        // sourceId is the sole argument; no delete flag is involved.
        return chartPersonalRefMapper.deleteBatchChartPersonalRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchChartPersonalRefBySourceIdAndIdentifier(String sourceId, String identifier) {
        // Both filters are passed in the received order, sourceId then identifier.
        return chartPersonalRefMapper.deleteBatchChartPersonalRefBySourceIdAndIdentifier(sourceId,identifier);
    }

    @Override
    public int updateChartPersonalRefRefSourceNameBySourceIdAndSourceType(String refSourceName,String sourceId, String sourceType) {
        // The new refSourceName comes first, then the two filters. All are Strings, so the order
        // must stay aligned with the mapper or the wrong column value is sent.
        return chartPersonalRefMapper.updateChartPersonalRefRefSourceNameBySourceIdAndSourceType(refSourceName,sourceId,sourceType);
    }
}
