/*
 * Declares lookup by rid, example-based listing, insert, update and delete by a rids string for
 * LiteratureGeographicalRef; LiteratureGeographicalRefServiceImpl forwards each call to its
 * mapper.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureGeographicalRef;

import java.util.List;

/**
 * LiteratureGeographicalRef Service
 */
public interface ILiteratureGeographicalRefService
{
    public LiteratureGeographicalRef selectLiteratureGeographicalRefByRid(String rid);

    public List<LiteratureGeographicalRef> selectLiteratureGeographicalRefList(LiteratureGeographicalRef literatureGeographicalRef);

    public int insertLiteratureGeographicalRef(LiteratureGeographicalRef literatureGeographicalRef);

    public int updateLiteratureGeographicalRef(LiteratureGeographicalRef literatureGeographicalRef);

    /**
     * Takes all rids as one string and returns an int.
     */
    public int deleteLiteratureGeographicalRefByRids(String rids);
}
