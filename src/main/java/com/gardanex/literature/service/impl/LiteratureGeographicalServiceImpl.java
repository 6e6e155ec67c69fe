/*
 * Implements ILiteratureGeographicalService as a Spring service that forwards every call to
 * LiteratureGeographicalMapper. Insert and update are the only methods that change their input:
 * each sets createTime or updateTime from DateUtils.getNowDate() on the passed object before the
 * mapper call. Delete converts its ids string with Convert.toStrArray. The identifier query, the
 * knowledge listing over a map and the count by example pass their arguments straight through and
 * return the mapper's result unchanged.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureGeographical;
import com.gardanex.literature.mapper.LiteratureGeographicalMapper;
import com.gardanex.literature.service.ILiteratureGeographicalService;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureGeographical Service
 */
@Service
public class LiteratureGeographicalServiceImpl implements ILiteratureGeographicalService
{
    /**
     * Injected by Spring; this mapper is the class's only state.
     */
    @Autowired
    private LiteratureGeographicalMapper literatureGeographicalMapper;

    @Override
    public LiteratureGeographical selectLiteratureGeographicalById(String id)
    {
        // No null or existence check here, so the mapper's result for the id is returned as is.
        return literatureGeographicalMapper.selectLiteratureGeographicalById(id);
    }

    @Override
    public List<LiteratureGeographical> selectLiteratureGeographicalList(LiteratureGeographical literatureGeographical)
    {
        // The example object is passed unchanged, so its set fields decide what the mapper filters
        // on.
        return literatureGeographicalMapper.selectLiteratureGeographicalList(literatureGeographical);
    }

    @Override
    public int insertLiteratureGeographical(LiteratureGeographical literatureGeographical)
    {
        // Stamped before the insert; a createTime the caller set is overwritten.
        literatureGeographical.setCreateTime(DateUtils.getNowDate());
        return literatureGeographicalMapper.insertLiteratureGeographical(literatureGeographical);
    }

    @Override
    public int updateLiteratureGeographical(LiteratureGeographical literatureGeographical)
    {
        // Stamped before the update; a caller-supplied updateTime is overwritten.
        literatureGeographical.setUpdateTime(DateUtils.getNowDate());
        return literatureGeographicalMapper.updateLiteratureGeographical(literatureGeographical);
    }

    @Override
    public int deleteLiteratureGeographicalByIds(String ids)
    {
        // The mapper receives an array, so splitting the ids string is left to Convert.toStrArray.
        return literatureGeographicalMapper.deleteLiteratureGeographicalByIds(Convert.toStrArray(ids));
    }

    @Override
    public List<String> selectLiteratureGeographicalByIdentifier(String sourceId, String identifier)
    {
        // sourceId and identifier go to the mapper as given; blank or null values are not filtered
        // here.
        return literatureGeographicalMapper.selectLiteratureGeographicalByIdentifier(sourceId, identifier);
    }

    @Override
    public List<Map<String, Object>> selectLiteratureGeographicalKnowledgeList(Map<String, Object> args)
    {
        // The args map passes straight through, so its keys must match what the mapper's query
        // reads.
        return literatureGeographicalMapper.selectLiteratureGeographicalKnowledgeList(args);
    }

    @Override
    public int selectCountByLiteratureGeographical(LiteratureGeographical condition)
    {
        // Returns the mapper's count for the example object without adjustment.
        return literatureGeographicalMapper.selectCountByLiteratureGeographical(condition);
    }
}
