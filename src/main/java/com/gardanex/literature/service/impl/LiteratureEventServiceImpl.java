/*
 * Implements ILiteratureEventService as a Spring service that forwards every call to
 * LiteratureEventMapper. Only insert and update add work: they stamp createTime or updateTime from
 * DateUtils.getNowDate() on the passed object before the mapper call, changing the caller's
 * instance. Delete converts its ids string with Convert.toStrArray. The query, knowledge-list and
 * count methods pass their arguments through untouched and return the mapper's result as is.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureEvent;
import com.gardanex.literature.mapper.LiteratureEventMapper;
import com.gardanex.literature.service.ILiteratureEventService;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureEvent Service
 */
@Service
public class LiteratureEventServiceImpl implements ILiteratureEventService
{
    /**
     * Injected by Spring; this mapper is the class's only state.
     */
    @Autowired
    private LiteratureEventMapper literatureEventMapper;

    @Override
    public LiteratureEvent selectLiteratureEventById(String id)
    {
        return literatureEventMapper.selectLiteratureEventById(id);
    }

    @Override
    public List<LiteratureEvent> selectLiteratureEventList(LiteratureEvent literatureEvent)
    {
        return literatureEventMapper.selectLiteratureEventList(literatureEvent);
    }

    @Override
    public int insertLiteratureEvent(LiteratureEvent literatureEvent)
    {
        // Stamped before the insert; a createTime the caller already set is overwritten.
        literatureEvent.setCreateTime(DateUtils.getNowDate());
        return literatureEventMapper.insertLiteratureEvent(literatureEvent);
    }

    @Override
    public int updateLiteratureEvent(LiteratureEvent literatureEvent)
    {
        // Stamped before the update; a caller-supplied updateTime is overwritten.
        literatureEvent.setUpdateTime(DateUtils.getNowDate());
        return literatureEventMapper.updateLiteratureEvent(literatureEvent);
    }

    @Override
    public int deleteLiteratureEventByIds(String ids)
    {
        // The mapper receives an array, so splitting of the ids string happens in
        // Convert.toStrArray.
        return literatureEventMapper.deleteLiteratureEventByIds(Convert.toStrArray(ids));
    }

    @Override
    public List<String> selectLiteratureEventByIdentifier(String sourceId, String identifier)
    {
        // Both arguments go to the mapper as given, with no null or blank check here.
        return literatureEventMapper.selectLiteratureEventByIdentifier(sourceId, identifier);
    }

    @Override
    public List<Map<String, Object>> selectLiteratureEventKnowledgeList(Map<String, Object> args)
    {
        // The args map passes straight through; its keys are not checked here.
        return literatureEventMapper.selectLiteratureEventKnowledgeList(args);
    }

    @Override
    public int selectCountByLiteratureEvent(LiteratureEvent condition)
    {
        // The example object is passed unchanged, so its non-null fields decide what the mapper
        // counts.
        return literatureEventMapper.selectCountByLiteratureEvent(condition);
    }
}
