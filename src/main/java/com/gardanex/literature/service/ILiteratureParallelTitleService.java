/*
 * Declares lookup by rid, example-based listing, insert, update and delete by a rids string for
 * LiteratureParallelTitle records.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureParallelTitle;

import java.util.List;

/**
 * LiteratureParallelTitle Service
 */
public interface ILiteratureParallelTitleService
{
    public LiteratureParallelTitle selectLiteratureParallelTitleById(String rid);

    public List<LiteratureParallelTitle> selectLiteratureParallelTitleList(LiteratureParallelTitle literatureParallelTitle);

    public int insertLiteratureParallelTitle(LiteratureParallelTitle literatureParallelTitle);

    public int updateLiteratureParallelTitle(LiteratureParallelTitle literatureParallelTitle);

    /**
     * Takes all rids as one string and returns an int.
     */
    public int deleteLiteratureParallelTitleByIds(String rids);
}
