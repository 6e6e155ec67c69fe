/*
 * Organization service that delegates to LiteratureOrgMapper for lookup, list, insert, update and
 * delete. It also offers an identifier lookup that returns strings, a map-based knowledge list and
 * a count. Writes get a timestamp first and deletes get an id array; every other argument reaches
 * the mapper untouched.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureOrg;
import com.gardanex.literature.mapper.LiteratureOrgMapper;
import com.gardanex.literature.service.ILiteratureOrgService;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureOrg Service
 */
@Service
public class LiteratureOrgServiceImpl implements ILiteratureOrgService
{
    @Autowired
    private LiteratureOrgMapper literatureOrgMapper;

    @Override
    public LiteratureOrg selectLiteratureOrgById(String rid)
    {
        return literatureOrgMapper.selectLiteratureOrgById(rid);
    }

    @Override
    public List<LiteratureOrg> selectLiteratureOrgList(LiteratureOrg literatureOrg)
    {
        return literatureOrgMapper.selectLiteratureOrgList(literatureOrg);
    }

    @Override
    public int insertLiteratureOrg(LiteratureOrg literatureOrg)
    {
        // Sets only the create time, and the caller's object keeps it after the call.
        literatureOrg.setCreateTime(DateUtils.getNowDate());
        return literatureOrgMapper.insertLiteratureOrg(literatureOrg);
    }

    @Override
    public int updateLiteratureOrg(LiteratureOrg literatureOrg)
    {
        literatureOrg.setUpdateTime(DateUtils.getNowDate());
        return literatureOrgMapper.updateLiteratureOrg(literatureOrg);
    }

    @Override
    public int deleteLiteratureOrgByIds(String rids)
    {
        // The rid string is turned into an array with Convert.toStrArray before the mapper call.
        return literatureOrgMapper.deleteLiteratureOrgByIds(Convert.toStrArray(rids));
    }

    @Override
    public List<String> selectLiteratureOrgByIdentifier(String sourceId, String identifier)
    {
        // sourceId and identifier are passed in the same order they arrive.
        return literatureOrgMapper.selectLiteratureOrgByIdentifier(sourceId, identifier);
    }

    @Override
    public List<Map<String, Object>> selectLiteratureOrgKnowledgeList(Map<String, Object> map)
    {
        // The map goes to the mapper as is; this method adds or checks no keys.
        return literatureOrgMapper.selectLiteratureOrgKnowledgeList(map);
    }

    @Override
    public int selectCountByLiteratureOrg(LiteratureOrg literatureOrg)
    {
        return literatureOrgMapper.selectCountByLiteratureOrg(literatureOrg);
    }
}
