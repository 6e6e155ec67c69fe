/*
 * Implements ILiteratureEventRefService as a Spring service whose every method forwards to
 * LiteratureEventRefMapper. Insert and update first stamp createTime or updateTime on the passed
 * object from DateUtils.getNowDate(), so the caller's instance changes as a side effect. Delete
 * turns its rids string into an array through Convert.toStrArray. Return values are the mapper's
 * ints, unchanged.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureEventRef;
import com.gardanex.literature.mapper.LiteratureEventRefMapper;
import com.gardanex.literature.service.ILiteratureEventRefService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureEventRef Service
 */
@Service
public class LiteratureEventRefServiceImpl implements ILiteratureEventRefService
{
    /**
     * Injected by Spring; this mapper is the class's only state.
     */
    @Autowired
    private LiteratureEventRefMapper literatureEventRefMapper;

    @Override
    public LiteratureEventRef selectLiteratureEventRefByRid(String rid)
    {
        return literatureEventRefMapper.selectLiteratureEventRefByRid(rid);
    }

    @Override
    public List<LiteratureEventRef> selectLiteratureEventRefList(LiteratureEventRef literatureEventRef)
    {
        return literatureEventRefMapper.selectLiteratureEventRefList(literatureEventRef);
    }

    @Override
    public int insertLiteratureEventRef(LiteratureEventRef literatureEventRef)
    {
        // Set before the insert so the stored row carries a create time; updateTime is left as the
        // caller gave it.
        literatureEventRef.setCreateTime(DateUtils.getNowDate());
        return literatureEventRefMapper.insertLiteratureEventRef(literatureEventRef);
    }

    @Override
    public int updateLiteratureEventRef(LiteratureEventRef literatureEventRef)
    {
        // Set before the update so the row records when it changed; createTime is not touched.
        literatureEventRef.setUpdateTime(DateUtils.getNowDate());
        return literatureEventRefMapper.updateLiteratureEventRef(literatureEventRef);
    }

    @Override
    public int deleteLiteratureEventRefByRids(String rids)
    {
        // The mapper takes an array, so how the string is split is decided by Convert.toStrArray.
        return literatureEventRefMapper.deleteLiteratureEventRefByRids(Convert.toStrArray(rids));
    }
}
