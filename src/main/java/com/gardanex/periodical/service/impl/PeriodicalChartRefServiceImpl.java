/*
 * Wraps the chart-source mapper so callers work through the service interface. Lookups by rid and
 * list queries go straight through, while insert and update first write the current date into the
 * create or update time of the passed object. Delete converts the key string to an array with
 * Convert.toStrArray. The int each write returns comes unchanged from the mapper.
 */
package com.gardanex.periodical.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.periodical.domain.PeriodicalChartRef;
import com.gardanex.periodical.mapper.PeriodicalChartRefMapper;
import com.gardanex.periodical.service.IPeriodicalChartRefService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 期刊图信息来源Service业务层处理
 */
@Service
public class PeriodicalChartRefServiceImpl implements IPeriodicalChartRefService
{
    @Autowired
    private PeriodicalChartRefMapper periodicalChartRefMapper;

    /**
     * 查询期刊图信息来源
     *
     * @param rid 期刊图信息来源主键
     * @return 期刊图信息来源
     */
    @Override
    public PeriodicalChartRef selectPeriodicalChartRefByRid(String rid)
    {
        return periodicalChartRefMapper.selectPeriodicalChartRefByRid(rid);
    }

    /**
     * 查询期刊图信息来源列表
     *
     * @param periodicalChartRef 期刊图信息来源
     * @return 期刊图信息来源集合
     */
    @Override
    public List<PeriodicalChartRef> selectPeriodicalChartRefList(PeriodicalChartRef periodicalChartRef)
    {
        return periodicalChartRefMapper.selectPeriodicalChartRefList(periodicalChartRef);
    }

    /**
     * 新增期刊图信息来源
     *
     * @param periodicalChartRef 期刊图信息来源
     * @return 结果
     */
    @Override
    public int insertPeriodicalChartRef(PeriodicalChartRef periodicalChartRef)
    {
        periodicalChartRef.setCreateTime(DateUtils.getNowDate());
        return periodicalChartRefMapper.insertPeriodicalChartRef(periodicalChartRef);
    }

    /**
     * 修改期刊图信息来源
     *
     * @param periodicalChartRef 期刊图信息来源
     * @return 结果
     */
    @Override
    public int updatePeriodicalChartRef(PeriodicalChartRef periodicalChartRef)
    {
        // The stamp is set before the mapper call so the written record includes it; a null
        // argument fails here with NullPointerException before any mapper work.
        periodicalChartRef.setUpdateTime(DateUtils.getNowDate());
        return periodicalChartRefMapper.updatePeriodicalChartRef(periodicalChartRef);
    }

    /**
     * 批量删除期刊图信息来源
     *
     * @param rids 需要删除的期刊图信息来源主键串，以逗号分隔
     * @return 结果
     */
    @Override
    public int deletePeriodicalChartRefByRids(String rids)
    {
        // The interface documents rids as comma-separated, such as "a,b"; only the String array
        // made from it reaches the mapper, and its int result is returned as is.
        return periodicalChartRefMapper.deletePeriodicalChartRefByRids(Convert.toStrArray(rids));
    }
}
