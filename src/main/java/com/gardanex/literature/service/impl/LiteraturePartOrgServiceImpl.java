/*
 * Part-organization service over LiteraturePartOrgMapper, where each method is one mapper call. It
 * covers lookup by rid, list, insert and update after a timestamp is set on the object, a
 * source-name rename keyed by source id, and deletes by rids string or single rid.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartOrg;
import com.gardanex.literature.mapper.LiteraturePartOrgMapper;
import com.gardanex.literature.service.ILiteraturePartOrgService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartOrg Service
 */
@Service
public class LiteraturePartOrgServiceImpl implements ILiteraturePartOrgService
{
    /**
     * Spring field injection; null if the class is created outside Spring.
     */
    @Autowired
    private LiteraturePartOrgMapper literaturePartOrgMapper;

    @Override
    public LiteraturePartOrg selectLiteraturePartOrgByRid(String rid)
    {
        return literaturePartOrgMapper.selectLiteraturePartOrgByRid(rid);
    }

    @Override
    public List<LiteraturePartOrg> selectLiteraturePartOrgList(LiteraturePartOrg literaturePartOrg)
    {
        return literaturePartOrgMapper.selectLiteraturePartOrgList(literaturePartOrg);
    }

    @Override
    public int insertLiteraturePartOrg(LiteraturePartOrg literaturePartOrg)
    {
        literaturePartOrg.setCreateTime(DateUtils.getNowDate());
        return literaturePartOrgMapper.insertLiteraturePartOrg(literaturePartOrg);
    }

    @Override
    public int updateLiteraturePartOrg(LiteraturePartOrg literaturePartOrg)
    {
        // Sets only the update time, and any create time on the object passes through.
        literaturePartOrg.setUpdateTime(DateUtils.getNowDate());
        return literaturePartOrgMapper.updateLiteraturePartOrg(literaturePartOrg);
    }

    @Override
    public int updateLiteraturePartOrgRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // The name is passed first and the id second, reversed from this method's parameters; both
        // are Strings, so swapping them would still compile.
        return literaturePartOrgMapper.updateLiteraturePartOrgRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartOrgByRids(String rids)
    {
        // Convert.toStrArray turns the rids string into the array the mapper deletes by.
        return literaturePartOrgMapper.deleteLiteraturePartOrgByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartOrgByRid(String rid)
    {
        return literaturePartOrgMapper.deleteLiteraturePartOrgByRid(rid);
    }
}
