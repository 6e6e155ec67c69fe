/*
 * Organization-reference service that delegates every operation to LiteratureOrgRefMapper by rid.
 * It stamps the create time on insert and the update time on update, and converts the rid string
 * into an array for deletion.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureOrgRef;
import com.gardanex.literature.mapper.LiteratureOrgRefMapper;
import com.gardanex.literature.service.ILiteratureOrgRefService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureOrgRef Service
 */
@Service
public class LiteratureOrgRefServiceImpl implements ILiteratureOrgRefService
{
    /**
     * Spring-injected mapper shared by all methods; the class holds no other state.
     */
    @Autowired
    private LiteratureOrgRefMapper literatureOrgRefMapper;

    @Override
    public LiteratureOrgRef selectLiteratureOrgRefByRid(String rid)
    {
        return literatureOrgRefMapper.selectLiteratureOrgRefByRid(rid);
    }

    @Override
    public List<LiteratureOrgRef> selectLiteratureOrgRefList(LiteratureOrgRef literatureOrgRef)
    {
        return literatureOrgRefMapper.selectLiteratureOrgRefList(literatureOrgRef);
    }

    @Override
    public int insertLiteratureOrgRef(LiteratureOrgRef literatureOrgRef)
    {
        // The time is written onto the argument before the mapper call, so the mapper sees it; a
        // null argument throws NullPointerException.
        literatureOrgRef.setCreateTime(DateUtils.getNowDate());
        return literatureOrgRefMapper.insertLiteratureOrgRef(literatureOrgRef);
    }

    @Override
    public int updateLiteratureOrgRef(LiteratureOrgRef literatureOrgRef)
    {
        literatureOrgRef.setUpdateTime(DateUtils.getNowDate());
        return literatureOrgRefMapper.updateLiteratureOrgRef(literatureOrgRef);
    }

    @Override
    public int deleteLiteratureOrgRefByRids(String rids)
    {
        // Bulk delete passes a String array from Convert.toStrArray, not the original string.
        return literatureOrgRefMapper.deleteLiteratureOrgRefByRids(Convert.toStrArray(rids));
    }
}
