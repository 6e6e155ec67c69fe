/*
 * Service layer for LiteraturePartPersonalRef records that forwards each call to
 * LiteraturePartPersonalRefMapper and adds little of its own. Inserts and updates stamp createTime
 * or updateTime on the passed entity before the mapper writes it. The multi-id delete turns one id
 * string into an array. The source-name update swaps its two arguments into the mapper's order. No
 * state is kept between calls beyond the injected mapper.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartPersonalRef;
import com.gardanex.literature.mapper.LiteraturePartPersonalRefMapper;
import com.gardanex.literature.service.ILiteraturePartPersonalRefService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartPersonalRef Service
 */
@Service
public class LiteraturePartPersonalRefServiceImpl implements ILiteraturePartPersonalRefService
{
    /**
     * Set by Spring field injection; it is the only collaborator, and every method goes through
     * it.
     */
    @Autowired
    private LiteraturePartPersonalRefMapper literaturePartPersonalRefMapper;

    @Override
    public LiteraturePartPersonalRef selectLiteraturePartPersonalRefByRid(String rid)
    {
        return literaturePartPersonalRefMapper.selectLiteraturePartPersonalRefByRid(rid);
    }

    @Override
    public List<LiteraturePartPersonalRef> selectLiteraturePartPersonalRefList(LiteraturePartPersonalRef literaturePartPersonalRef)
    {
        return literaturePartPersonalRefMapper.selectLiteraturePartPersonalRefList(literaturePartPersonalRef);
    }

    @Override
    public int insertLiteraturePartPersonalRef(LiteraturePartPersonalRef literaturePartPersonalRef)
    {
        // Overwrites any createTime the caller set. The caller's object is changed in place, so it
        // carries the timestamp after the call.
        literaturePartPersonalRef.setCreateTime(DateUtils.getNowDate());
        return literaturePartPersonalRefMapper.insertLiteraturePartPersonalRef(literaturePartPersonalRef);
    }

    @Override
    public int updateLiteraturePartPersonalRef(LiteraturePartPersonalRef literaturePartPersonalRef)
    {
        literaturePartPersonalRef.setUpdateTime(DateUtils.getNowDate());
        return literaturePartPersonalRefMapper.updateLiteraturePartPersonalRef(literaturePartPersonalRef);
    }

    @Override
    public int updateLiteraturePartPersonalRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // The mapper receives refSourceName first and refSourceId second, the reverse of this
        // method's parameters; a change to either signature must keep that pairing.
        return literaturePartPersonalRefMapper.updateLiteraturePartPersonalRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartPersonalRefByRids(String rids)
    {
        return literaturePartPersonalRefMapper.deleteLiteraturePartPersonalRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartPersonalRefByRid(String rid)
    {
        return literaturePartPersonalRefMapper.deleteLiteraturePartPersonalRefByRid(rid);
    }
}
