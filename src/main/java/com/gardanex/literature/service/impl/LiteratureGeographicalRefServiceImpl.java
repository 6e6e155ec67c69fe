/*
 * Implements ILiteratureGeographicalRefService as a Spring service whose every method forwards to
 * LiteratureGeographicalRefMapper. Insert and update set createTime or updateTime on the passed
 * object from DateUtils.getNowDate() before the mapper call, so the caller's object is modified.
 * Delete converts its rids string into an array with Convert.toStrArray. Lookups and listings add
 * nothing of their own, and every int result is the mapper's value unchanged.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureGeographicalRef;
import com.gardanex.literature.mapper.LiteratureGeographicalRefMapper;
import com.gardanex.literature.service.ILiteratureGeographicalRefService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureGeographicalRef Service
 */
@Service
public class LiteratureGeographicalRefServiceImpl implements ILiteratureGeographicalRefService
{
    /**
     * Injected by Spring; this mapper is the class's only state.
     */
    @Autowired
    private LiteratureGeographicalRefMapper literatureGeographicalRefMapper;

    @Override
    public LiteratureGeographicalRef selectLiteratureGeographicalRefByRid(String rid)
    {
        // Returns whatever the mapper yields for this rid, with no null check here.
        return literatureGeographicalRefMapper.selectLiteratureGeographicalRefByRid(rid);
    }

    @Override
    public List<LiteratureGeographicalRef> selectLiteratureGeographicalRefList(LiteratureGeographicalRef literatureGeographicalRef)
    {
        return literatureGeographicalRefMapper.selectLiteratureGeographicalRefList(literatureGeographicalRef);
    }

    @Override
    public int insertLiteratureGeographicalRef(LiteratureGeographicalRef literatureGeographicalRef)
    {
        literatureGeographicalRef.setCreateTime(DateUtils.getNowDate());
        // createTime is set first so the inserted row carries it; any earlier value on the object
        // is replaced.
        return literatureGeographicalRefMapper.insertLiteratureGeographicalRef(literatureGeographicalRef);
    }

    @Override
    public int updateLiteratureGeographicalRef(LiteratureGeographicalRef literatureGeographicalRef)
    {
        literatureGeographicalRef.setUpdateTime(DateUtils.getNowDate());
        // updateTime is set first so the updated row records it; createTime is left as it is.
        return literatureGeographicalRefMapper.updateLiteratureGeographicalRef(literatureGeographicalRef);
    }

    @Override
    public int deleteLiteratureGeographicalRefByRids(String rids)
    {
        // The mapper takes an array, so splitting and trimming of rids depend on
        // Convert.toStrArray.
        return literatureGeographicalRefMapper.deleteLiteratureGeographicalRefByRids(Convert.toStrArray(rids));
    }
}
