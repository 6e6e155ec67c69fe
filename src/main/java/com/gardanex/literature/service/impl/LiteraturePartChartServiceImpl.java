/*
 * Part-chart service over LiteraturePartChartMapper offering selects, timestamped insert and
 * update, deletes by a rids string or by one rid, and a rename of a reference source name by
 * source id. Each method is a single mapper call, with only timestamps and the id array conversion
 * added.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartChart;
import com.gardanex.literature.mapper.LiteraturePartChartMapper;
import com.gardanex.literature.service.ILiteraturePartChartService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartChart Service
 */
@Service
public class LiteraturePartChartServiceImpl implements ILiteraturePartChartService
{
    @Autowired
    private LiteraturePartChartMapper literaturePartChartMapper;

    @Override
    public LiteraturePartChart selectLiteraturePartChartByRid(String rid)
    {
        return literaturePartChartMapper.selectLiteraturePartChartByRid(rid);
    }

    @Override
    public List<LiteraturePartChart> selectLiteraturePartChartList(LiteraturePartChart literaturePartChart)
    {
        return literaturePartChartMapper.selectLiteraturePartChartList(literaturePartChart);
    }

    @Override
    public int insertLiteraturePartChart(LiteraturePartChart literaturePartChart)
    {
        // Sets the create time on the caller's object before the mapper sees it.
        literaturePartChart.setCreateTime(DateUtils.getNowDate());
        return literaturePartChartMapper.insertLiteraturePartChart(literaturePartChart);
    }

    @Override
    public int updateLiteraturePartChart(LiteraturePartChart literaturePartChart)
    {
        literaturePartChart.setUpdateTime(DateUtils.getNowDate());
        return literaturePartChartMapper.updateLiteraturePartChart(literaturePartChart);
    }

    /**
     * Unlike insert and update, this path sets no update time.
     */
    @Override
    public int updateLiteraturePartChartRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // The name is passed first and the id second, the reverse of this method's own parameters;
        // both are Strings, so the compiler would not catch a swap.
        return literaturePartChartMapper.updateLiteraturePartChartRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartChartByRids(String rids)
    {
        // In the bulk form, the rids string becomes an array through Convert.toStrArray.
        return literaturePartChartMapper.deleteLiteraturePartChartByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartChartByRid(String rid)
    {
        // In the single form, the rid goes to the mapper as given, without conversion.
        return literaturePartChartMapper.deleteLiteraturePartChartByRid(rid);
    }
}
