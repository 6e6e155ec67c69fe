/*
 * Service layer for LiteraturePersonal records, delegating every call to LiteraturePersonalMapper.
 * It offers single-record CRUD, where insert and update stamp createTime or updateTime first. It
 * also offers knowledge listings that pass a free-form parameter map through and return rows as
 * maps, identifier lookups returning plain strings, a count query, and batch delFlag updates and
 * deletes keyed by source id. The class keeps no state beyond the mapper.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePersonal;
import com.gardanex.literature.mapper.LiteraturePersonalMapper;
import com.gardanex.literature.service.ILiteraturePersonalService;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePersonal Service
 */
@Service
public class LiteraturePersonalServiceImpl implements ILiteraturePersonalService
{
    @Autowired
    private LiteraturePersonalMapper literaturePersonalMapper;

    @Override
    public LiteraturePersonal selectLiteraturePersonalById(String id)
    {
        return literaturePersonalMapper.selectLiteraturePersonalById(id);
    }

    @Override
    public List<LiteraturePersonal> selectLiteraturePersonalList(LiteraturePersonal literaturePersonal)
    {
        return literaturePersonalMapper.selectLiteraturePersonalList(literaturePersonal);
    }

    @Override
    public int insertLiteraturePersonal(LiteraturePersonal literaturePersonal)
    {
        literaturePersonal.setCreateTime(DateUtils.getNowDate());
        // The entity's createTime is set just before the mapper call, replacing any value from the
        // caller.
        return literaturePersonalMapper.insertLiteraturePersonal(literaturePersonal);
    }

    @Override
    public int updateLiteraturePersonal(LiteraturePersonal literaturePersonal)
    {
        literaturePersonal.setUpdateTime(DateUtils.getNowDate());
        return literaturePersonalMapper.updateLiteraturePersonal(literaturePersonal);
    }

    @Override
    public int deleteLiteraturePersonalByIds(String ids)
    {
        return literaturePersonalMapper.deleteLiteraturePersonalByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteLiteraturePersonalById(String id)
    {
        return literaturePersonalMapper.deleteLiteraturePersonalById(id);
    }

    @Override
    public List<Map<String,Object>> selectLiteraturePersonalKnowledgeList(Map<String,Object> map)
    {
        // The parameter map is handed over unchanged and no keys are checked here; each result row
        // is a map rather than a LiteraturePersonal.
        return literaturePersonalMapper.selectLiteraturePersonalKnowledgeList(map);
    }

    @Override
    public List<Map<String,Object>> selectLiteraturePropertiesPersonalKnowledgeList(Map<String,Object> map)
    {
        return literaturePersonalMapper.selectLiteraturePropertiesPersonalKnowledgeList(map);
    }

    @Override
    public List<String> selectLiteraturePersonalByIdentifier(String type, String identifier)
    {
        // type and identifier are forwarded in that order; the result is a list of strings, not
        // entities.
        return literaturePersonalMapper.selectLiteraturePersonalByIdentifier(type, identifier);
    }

    @Override
    public int updateBatchLiteraturePersonalDelFlagBySourceIdAndDelFlag(String refSourceId, String newDelFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The caller provides updateBy and updateTime; no timestamp is taken here.
        return literaturePersonalMapper.updateBatchLiteraturePersonalDelFlagBySourceIdAndDelFlag(refSourceId, newDelFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateLiteraturePersonalRefSourceNameByLiteratureSourceId(String literatureSourceId, String literatureSourceName)
    {
        // Arguments reach the mapper as name then id, reversed from this method's parameters.
        return literaturePersonalMapper.updateLiteraturePersonalRefSourceNameByLiteratureSourceId(literatureSourceName, literatureSourceId);
    }

    @Override
    public int updateBatchLiteraturePersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String refSourceId, String identifiers, String newDelFlag, String oldDelFlag, String state, Date updateTime)
    {
        // Passed on in the order received, so state follows newDelFlag and oldDelFlag, matching
        // the service signature.
        return literaturePersonalMapper.updateBatchLiteraturePersonalDelFlagBySourceIdAndIdentifierAndDelFlag(refSourceId, identifiers, newDelFlag, oldDelFlag, state, updateTime);
    }

    @Override
    public int deleteBatchLiteraturePersonalBySourceId(String refSourceId)
    {
        return literaturePersonalMapper.deleteBatchLiteraturePersonalBySourceId(refSourceId);
    }

    @Override
    public int deleteBatchLiteraturePersonalBySourceIdAndIdentifier(String refSourceId, String identifiers)
    {
        // identifiers is passed as one string here, not converted to an array as in
        // deleteLiteraturePersonalByIds.
        return literaturePersonalMapper.deleteBatchLiteraturePersonalBySourceIdAndIdentifier(refSourceId, identifiers);
    }

    @Override
    public int selectCountByLiteraturePersonal(LiteraturePersonal literaturePersonal)
    {
        // Returns the mapper's count of rows matching the example entity.
        return literaturePersonalMapper.selectCountByLiteraturePersonal(literaturePersonal);
    }
}
