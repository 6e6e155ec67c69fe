/*
 * Part-event service forwarding to LiteraturePartEventMapper. It offers select by rid and list,
 * insert and update after setting a create or update time, a rename of the reference source name
 * by source id, and deletes by rids string or single rid.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartEvent;
import com.gardanex.literature.mapper.LiteraturePartEventMapper;
import com.gardanex.literature.service.ILiteraturePartEventService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartEvent Service
 */
@Service
public class LiteraturePartEventServiceImpl implements ILiteraturePartEventService
{
    /**
     * Spring injects this after construction; with new and no injection it is null and every
     * method throws.
     */
    @Autowired
    private LiteraturePartEventMapper literaturePartEventMapper;

    @Override
    public LiteraturePartEvent selectLiteraturePartEventByRid(String rid)
    {
        return literaturePartEventMapper.selectLiteraturePartEventByRid(rid);
    }

    @Override
    public List<LiteraturePartEvent> selectLiteraturePartEventList(LiteraturePartEvent literaturePartEvent)
    {
        return literaturePartEventMapper.selectLiteraturePartEventList(literaturePartEvent);
    }

    @Override
    public int insertLiteraturePartEvent(LiteraturePartEvent literaturePartEvent)
    {
        literaturePartEvent.setCreateTime(DateUtils.getNowDate());
        return literaturePartEventMapper.insertLiteraturePartEvent(literaturePartEvent);
    }

    @Override
    public int updateLiteraturePartEvent(LiteraturePartEvent literaturePartEvent)
    {
        // Overwrites any update time on the object and leaves the create time as is.
        literaturePartEvent.setUpdateTime(DateUtils.getNowDate());
        return literaturePartEventMapper.updateLiteraturePartEvent(literaturePartEvent);
    }

    @Override
    public int updateLiteraturePartEventRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // The parameter order flips here: refSourceName goes first and refSourceId second. Both
        // are Strings, so calls with the values swapped would compile without any error.
        return literaturePartEventMapper.updateLiteraturePartEventRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartEventByRids(String rids)
    {
        // The rids string becomes an array via Convert.toStrArray.
        return literaturePartEventMapper.deleteLiteraturePartEventByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartEventByRid(String rid)
    {
        return literaturePartEventMapper.deleteLiteraturePartEventByRid(rid);
    }
}
