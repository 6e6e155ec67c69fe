/*
 * Declares lookup by rid, example-based listing, insert, update and delete by a rids string for
 * LiteratureOrgRef records.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureOrgRef;

import java.util.List;

/**
 * LiteratureOrgRef Service
 */
public interface ILiteratureOrgRefService
{
    public LiteratureOrgRef selectLiteratureOrgRefByRid(String rid);

    public List<LiteratureOrgRef> selectLiteratureOrgRefList(LiteratureOrgRef literatureOrgRef);

    public int insertLiteratureOrgRef(LiteratureOrgRef literatureOrgRef);

    public int updateLiteratureOrgRef(LiteratureOrgRef literatureOrgRef);

    public int deleteLiteratureOrgRefByRids(String rids);
}
