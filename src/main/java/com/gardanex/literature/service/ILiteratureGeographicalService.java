/*
 * Declares the LiteratureGeographical service: lookup, list, insert, update and delete by an ids
 * string. It adds an identifier query within one source, a knowledge listing over a parameter map
 * and a count by example. LiteratureGeographicalServiceImpl forwards each call to
 * LiteratureGeographicalMapper.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureGeographical;

import java.util.List;
import java.util.Map;

/**
 * LiteratureGeographical Service
 */
public interface ILiteratureGeographicalService
{
    public LiteratureGeographical selectLiteratureGeographicalById(String id);

    public List<LiteratureGeographical> selectLiteratureGeographicalList(LiteratureGeographical literatureGeographical);

    public int insertLiteratureGeographical(LiteratureGeographical literatureGeographical);

    public int updateLiteratureGeographical(LiteratureGeographical literatureGeographical);

    public int deleteLiteratureGeographicalByIds(String ids);

    public List<String> selectLiteratureGeographicalByIdentifier(String sourceId, String identifier);

    /**
     * Takes and returns untyped maps, so the caller must supply whatever keys the query reads.
     */
    public List<Map<String, Object>> selectLiteratureGeographicalKnowledgeList(Map<String, Object> args);

    public int selectCountByLiteratureGeographical(LiteratureGeographical condition);
}
