/*
 * Part-organization-reference service delegating to LiteraturePartOrgRefMapper. It offers rid
 * lookup, list, and insert and update after setting a create or update time on the object. It also
 * renames the reference source name by source id and deletes by rids string or one rid. Mapper
 * results pass back unchanged.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartOrgRef;
import com.gardanex.literature.mapper.LiteraturePartOrgRefMapper;
import com.gardanex.literature.service.ILiteraturePartOrgRefService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartOrgRef Service
 */
@Service
public class LiteraturePartOrgRefServiceImpl implements ILiteraturePartOrgRefService
{
    @Autowired
    private LiteraturePartOrgRefMapper literaturePartOrgRefMapper;

    @Override
    public LiteraturePartOrgRef selectLiteraturePartOrgRefByRid(String rid)
    {
        return literaturePartOrgRefMapper.selectLiteraturePartOrgRefByRid(rid);
    }

    @Override
    public List<LiteraturePartOrgRef> selectLiteraturePartOrgRefList(LiteraturePartOrgRef literaturePartOrgRef)
    {
        return literaturePartOrgRefMapper.selectLiteraturePartOrgRefList(literaturePartOrgRef);
    }

    @Override
    public int insertLiteraturePartOrgRef(LiteraturePartOrgRef literaturePartOrgRef)
    {
        // The create time is written into the caller's object, so it stays set after the call;
        // null input throws here.
        literaturePartOrgRef.setCreateTime(DateUtils.getNowDate());
        return literaturePartOrgRefMapper.insertLiteraturePartOrgRef(literaturePartOrgRef);
    }

    @Override
    public int updateLiteraturePartOrgRef(LiteraturePartOrgRef literaturePartOrgRef)
    {
        literaturePartOrgRef.setUpdateTime(DateUtils.getNowDate());
        return literaturePartOrgRefMapper.updateLiteraturePartOrgRef(literaturePartOrgRef);
    }

    /**
     * This rename sets no update time.
     */
    @Override
    public int updateLiteraturePartOrgRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // refSourceName is passed first and refSourceId second, the reverse of this method's
        // parameter order.
        return literaturePartOrgRefMapper.updateLiteraturePartOrgRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartOrgRefByRids(String rids)
    {
        // The rids string is converted to an array by Convert.toStrArray first.
        return literaturePartOrgRefMapper.deleteLiteraturePartOrgRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartOrgRefByRid(String rid)
    {
        return literaturePartOrgRefMapper.deleteLiteraturePartOrgRefByRid(rid);
    }
}
