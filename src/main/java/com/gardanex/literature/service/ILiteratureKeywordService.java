/*
 * Declares lookup, example-based listing, insert, update and delete by an ids string for
 * LiteratureKeyword, plus a string list query keyed by a number.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureKeyword;

import java.util.List;

/**
 * LiteratureKeyword Service
 */
public interface ILiteratureKeywordService
{
    public LiteratureKeyword selectLiteratureKeywordById(String id);

    public List<LiteratureKeyword> selectLiteratureKeywordList(LiteratureKeyword literatureKeyword);

    public int insertLiteratureKeyword(LiteratureKeyword literatureKeyword);

    public int updateLiteratureKeyword(LiteratureKeyword literatureKeyword);

    public int deleteLiteratureKeywordByIds(String ids);

    /**
     * Takes a boxed Integer, so null can be passed through.
     */
    public List<String> selectLiteratureKeywordListByNumber(Integer number);
}
