/*
 * Declares lookup by rid, example-based listing, insert, update and delete by a rids string for
 * LiteratureNotes records.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureNotes;

import java.util.List;

/**
 * LiteratureNotes Service
 */
public interface ILiteratureNotesService
{
    public LiteratureNotes selectLiteratureNotesById(String rid);

    public List<LiteratureNotes> selectLiteratureNotesList(LiteratureNotes literatureNotes);

    public int insertLiteratureNotes(LiteratureNotes literatureNotes);

    public int updateLiteratureNotes(LiteratureNotes literatureNotes);

    public int deleteLiteratureNotesByIds(String rids);
}
