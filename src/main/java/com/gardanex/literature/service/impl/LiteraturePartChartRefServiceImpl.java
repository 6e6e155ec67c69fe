/*
 * Part-chart-reference service delegating each operation to LiteraturePartChartRefMapper by rid.
 * Insert and update stamp the create or update time on the passed object before the mapper call,
 * and bulk delete converts the rids string to a String array. Nothing else is checked or changed.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartChartRef;
import com.gardanex.literature.mapper.LiteraturePartChartRefMapper;
import com.gardanex.literature.service.ILiteraturePartChartRefService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartChartRef Service
 */
@Service
public class LiteraturePartChartRefServiceImpl implements ILiteraturePartChartRefService
{
    /**
     * Spring-injected; all methods share this one mapper.
     */
    @Autowired
    private LiteraturePartChartRefMapper literaturePartChartRefMapper;

    @Override
    public LiteraturePartChartRef selectLiteraturePartChartRefByRid(String rid)
    {
        return literaturePartChartRefMapper.selectLiteraturePartChartRefByRid(rid);
    }

    @Override
    public List<LiteraturePartChartRef> selectLiteraturePartChartRefList(LiteraturePartChartRef literaturePartChartRef)
    {
        return literaturePartChartRefMapper.selectLiteraturePartChartRefList(literaturePartChartRef);
    }

    @Override
    public int insertLiteraturePartChartRef(LiteraturePartChartRef literaturePartChartRef)
    {
        // A null argument throws NullPointerException here, so the mapper is never reached.
        literaturePartChartRef.setCreateTime(DateUtils.getNowDate());
        return literaturePartChartRefMapper.insertLiteraturePartChartRef(literaturePartChartRef);
    }

    @Override
    public int updateLiteraturePartChartRef(LiteraturePartChartRef literaturePartChartRef)
    {
        // Only the update time is set; the create time goes through as the caller left it.
        literaturePartChartRef.setUpdateTime(DateUtils.getNowDate());
        return literaturePartChartRefMapper.updateLiteraturePartChartRef(literaturePartChartRef);
    }

    @Override
    public int deleteLiteraturePartChartRefByRids(String rids)
    {
        // The mapper receives the array from Convert.toStrArray.
        return literaturePartChartRefMapper.deleteLiteraturePartChartRefByRids(Convert.toStrArray(rids));
    }
}
