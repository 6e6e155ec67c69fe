/*
 * Declares the LiteratureEvent service: lookup, list, insert, update and delete by an ids string.
 * It adds a per-source identifier query, a knowledge listing over a parameter map and a count by
 * example. LiteratureEventServiceImpl forwards each of these to LiteratureEventMapper.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureEvent;

import java.util.List;
import java.util.Map;

/**
 * LiteratureEvent Service
 */
public interface ILiteratureEventService
{
    public LiteratureEvent selectLiteratureEventById(String id);

    public List<LiteratureEvent> selectLiteratureEventList(LiteratureEvent literatureEvent);

    public int insertLiteratureEvent(LiteratureEvent literatureEvent);

    public int updateLiteratureEvent(LiteratureEvent literatureEvent);

    public int deleteLiteratureEventByIds(String ids);

    public List<String> selectLiteratureEventByIdentifier(String sourceId, String identifier);

    /**
     * Takes and returns untyped maps, so key names are an agreement between caller and query.
     */
    public List<Map<String, Object>> selectLiteratureEventKnowledgeList(Map<String, Object> args);

    public int selectCountByLiteratureEvent(LiteratureEvent condition);
}
