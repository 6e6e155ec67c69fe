/*
 * Declares lookup by id, example-based listing, insert, update and delete by an ids string for
 * LiteratureLanguage records.
 */
package com.gardanex.literature.service;

import com.gardanex.literature.domain.LiteratureLanguage;

import java.util.List;

/**
 * LiteratureLanguage Service
 */
public interface ILiteratureLanguageService
{
    public LiteratureLanguage selectLiteratureLanguageById(String id);

    public List<LiteratureLanguage> selectLiteratureLanguageList(LiteratureLanguage literatureLanguage);

    public int insertLiteratureLanguage(LiteratureLanguage literatureLanguage);

    public int updateLiteratureLanguage(LiteratureLanguage literatureLanguage);

    /**
     * Takes all ids as one string and returns an int.
     */
    public int deleteLiteratureLanguageByIds(String ids);
}
