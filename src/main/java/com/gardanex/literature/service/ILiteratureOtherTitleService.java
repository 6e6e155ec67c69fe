/*
 * Declares lookup by rid, example-based listing, insert, update and delete by a rids string for
 * LiteratureOtherTitle records.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureOtherTitle;

import java.util.List;

/**
 * LiteratureOtherTitle Service
 */
public interface ILiteratureOtherTitleService
{
    public LiteratureOtherTitle selectLiteratureOtherTitleById(String rid);

    public List<LiteratureOtherTitle> selectLiteratureOtherTitleList(LiteratureOtherTitle literatureOtherTitle);

    public int insertLiteratureOtherTitle(LiteratureOtherTitle literatureOtherTitle);

    public int updateLiteratureOtherTitle(LiteratureOtherTitle literatureOtherTitle);

    /**
     * Takes all rids as one string and returns an int.
     */
    public int deleteLiteratureOtherTitleByIds(String rids);
}
