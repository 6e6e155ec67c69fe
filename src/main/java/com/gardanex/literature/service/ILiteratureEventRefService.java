/*
 * Declares lookup by rid, example-based listing, insert, update and delete by a rids string for
 * LiteratureEventRef; LiteratureEventRefServiceImpl implements it by forwarding to its mapper.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureEventRef;

import java.util.List;

/**
 * LiteratureEventRef Service
 */
public interface ILiteratureEventRefService
{
    public LiteratureEventRef selectLiteratureEventRefByRid(String rid);

    public List<LiteratureEventRef> selectLiteratureEventRefList(LiteratureEventRef literatureEventRef);

    public int insertLiteratureEventRef(LiteratureEventRef literatureEventRef);

    public int updateLiteratureEventRef(LiteratureEventRef literatureEventRef);

    /**
     * The rids travel as one string; the implementation turns them into an array.
     */
    public int deleteLiteratureEventRefByRids(String rids);
}
