/*
 * Part-event-reference service delegating to LiteraturePartEventRefMapper. Besides rid lookup,
 * list, and timestamped insert and update, it renames the reference source name for a source id
 * and deletes either by a rids string or by one rid. The service adds only timestamps, the id
 * array conversion and an argument reorder for the rename.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartEventRef;
import com.gardanex.literature.mapper.LiteraturePartEventRefMapper;
import com.gardanex.literature.service.ILiteraturePartEventRefService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartEventRef Service
 */
@Service
public class LiteraturePartEventRefServiceImpl implements ILiteraturePartEventRefService
{
    @Autowired
    private LiteraturePartEventRefMapper literaturePartEventRefMapper;

    @Override
    public LiteraturePartEventRef selectLiteraturePartEventRefByRid(String rid)
    {
        return literaturePartEventRefMapper.selectLiteraturePartEventRefByRid(rid);
    }

    @Override
    public List<LiteraturePartEventRef> selectLiteraturePartEventRefList(LiteraturePartEventRef literaturePartEventRef)
    {
        return literaturePartEventRefMapper.selectLiteraturePartEventRefList(literaturePartEventRef);
    }

    @Override
    public int insertLiteraturePartEventRef(LiteraturePartEventRef literaturePartEventRef)
    {
        // Sets the create time on the caller's object, and it remains set after return.
        literaturePartEventRef.setCreateTime(DateUtils.getNowDate());
        return literaturePartEventRefMapper.insertLiteraturePartEventRef(literaturePartEventRef);
    }

    @Override
    public int updateLiteraturePartEventRef(LiteraturePartEventRef literaturePartEventRef)
    {
        literaturePartEventRef.setUpdateTime(DateUtils.getNowDate());
        return literaturePartEventRefMapper.updateLiteraturePartEventRef(literaturePartEventRef);
    }

    /**
     * Unlike update, no timestamp is set on this path.
     */
    @Override
    public int updateLiteraturePartEventRefSourceNameBySourceId(String refSourceId, String refSourceName)
    {
        // The arguments are reordered on the way down, name first and source id second, the
        // reverse of this method's parameters; since both are Strings, a mismatch would still
        // compile.
        return literaturePartEventRefMapper.updateLiteraturePartEventRefSourceNameBySourceId(refSourceName, refSourceId);
    }

    @Override
    public int deleteLiteraturePartEventRefByRids(String rids)
    {
        // Convert.toStrArray supplies the String array the bulk delete needs.
        return literaturePartEventRefMapper.deleteLiteraturePartEventRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartEventRefByRid(String rid)
    {
        return literaturePartEventRefMapper.deleteLiteraturePartEventRefByRid(rid);
    }
}
