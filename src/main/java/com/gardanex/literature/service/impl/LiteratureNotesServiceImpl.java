/*
 * Notes service keyed by rid that hands each request to LiteratureNotesMapper. It sets a create or
 * update time on objects before writing and converts the rid string for bulk delete, with no
 * checks of its own.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureNotes;
import com.gardanex.literature.mapper.LiteratureNotesMapper;
import com.gardanex.literature.service.ILiteratureNotesService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureNotes Service
 */
@Service
public class LiteratureNotesServiceImpl implements ILiteratureNotesService
{
    @Autowired
    private LiteratureNotesMapper literatureNotesMapper;

    @Override
    public LiteratureNotes selectLiteratureNotesById(String rid)
    {
        // A missing rid gets no special handling here; whatever the mapper returns goes back to
        // the caller as is.
        return literatureNotesMapper.selectLiteratureNotesById(rid);
    }

    @Override
    public List<LiteratureNotes> selectLiteratureNotesList(LiteratureNotes literatureNotes)
    {
        return literatureNotesMapper.selectLiteratureNotesList(literatureNotes);
    }

    @Override
    public int insertLiteratureNotes(LiteratureNotes literatureNotes)
    {
        // The passed object is changed in place, so the caller sees the new create time after the
        // call.
        literatureNotes.setCreateTime(DateUtils.getNowDate());
        return literatureNotesMapper.insertLiteratureNotes(literatureNotes);
    }

    @Override
    public int updateLiteratureNotes(LiteratureNotes literatureNotes)
    {
        literatureNotes.setUpdateTime(DateUtils.getNowDate());
        return literatureNotesMapper.updateLiteratureNotes(literatureNotes);
    }

    @Override
    public int deleteLiteratureNotesByIds(String rids)
    {
        // The rid string becomes a String array via Convert.toStrArray, and the mapper's int is
        // returned unchanged.
        return literatureNotesMapper.deleteLiteratureNotesByIds(Convert.toStrArray(rids));
    }
}
