/*
 * Parallel-title service forwarding selects, inserts, updates and deletes to
 * LiteratureParallelTitleMapper. Before insert or update it writes a timestamp onto the given
 * object, and before bulk delete it converts the rids string to an array. It keeps no state beyond
 * the injected mapper.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureParallelTitle;
import com.gardanex.literature.mapper.LiteratureParallelTitleMapper;
import com.gardanex.literature.service.ILiteratureParallelTitleService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureParallelTitle Service
 */
@Service
public class LiteratureParallelTitleServiceImpl implements ILiteratureParallelTitleService
{
    @Autowired
    private LiteratureParallelTitleMapper literatureParallelTitleMapper;

    @Override
    public LiteratureParallelTitle selectLiteratureParallelTitleById(String rid)
    {
        // There is no null or blank check on rid; the mapper's result is returned unchanged.
        return literatureParallelTitleMapper.selectLiteratureParallelTitleById(rid);
    }

    @Override
    public List<LiteratureParallelTitle> selectLiteratureParallelTitleList(LiteratureParallelTitle literatureParallelTitle)
    {
        return literatureParallelTitleMapper.selectLiteratureParallelTitleList(literatureParallelTitle);
    }

    @Override
    public int insertLiteratureParallelTitle(LiteratureParallelTitle literatureParallelTitle)
    {
        // The stamp is set on the caller's instance, so the caller can see it afterwards; null
        // input fails here.
        literatureParallelTitle.setCreateTime(DateUtils.getNowDate());
        return literatureParallelTitleMapper.insertLiteratureParallelTitle(literatureParallelTitle);
    }

    @Override
    public int updateLiteratureParallelTitle(LiteratureParallelTitle literatureParallelTitle)
    {
        literatureParallelTitle.setUpdateTime(DateUtils.getNowDate());
        return literatureParallelTitleMapper.updateLiteratureParallelTitle(literatureParallelTitle);
    }

    @Override
    public int deleteLiteratureParallelTitleByIds(String rids)
    {
        // Convert.toStrArray produces the array the mapper deletes by.
        return literatureParallelTitleMapper.deleteLiteratureParallelTitleByIds(Convert.toStrArray(rids));
    }
}
