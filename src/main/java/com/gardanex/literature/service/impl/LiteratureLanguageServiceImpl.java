/*
 * Language service that passes lookups, inserts, updates and deletes straight to
 * LiteratureLanguageMapper, adding only a timestamp before writes and an array conversion before
 * delete.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureLanguage;
import com.gardanex.literature.mapper.LiteratureLanguageMapper;
import com.gardanex.literature.service.ILiteratureLanguageService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureLanguage Service
 */
@Service
public class LiteratureLanguageServiceImpl implements ILiteratureLanguageService
{
    /**
     * Injected by Spring after construction; every method depends on it.
     */
    @Autowired
    private LiteratureLanguageMapper literatureLanguageMapper;

    @Override
    public LiteratureLanguage selectLiteratureLanguageById(String id)
    {
        return literatureLanguageMapper.selectLiteratureLanguageById(id);
    }

    @Override
    public List<LiteratureLanguage> selectLiteratureLanguageList(LiteratureLanguage literatureLanguage)
    {
        return literatureLanguageMapper.selectLiteratureLanguageList(literatureLanguage);
    }

    @Override
    public int insertLiteratureLanguage(LiteratureLanguage literatureLanguage)
    {
        // Only the create time is set; any update time the caller filled in goes to the mapper as
        // given.
        literatureLanguage.setCreateTime(DateUtils.getNowDate());
        return literatureLanguageMapper.insertLiteratureLanguage(literatureLanguage);
    }

    @Override
    public int updateLiteratureLanguage(LiteratureLanguage literatureLanguage)
    {
        // Only the update time is touched here, so the create time in the object reaches the
        // mapper unchanged.
        literatureLanguage.setUpdateTime(DateUtils.getNowDate());
        return literatureLanguageMapper.updateLiteratureLanguage(literatureLanguage);
    }

    @Override
    public int deleteLiteratureLanguageByIds(String ids)
    {
        // The raw id string is not sent; the mapper receives the array from Convert.toStrArray.
        return literatureLanguageMapper.deleteLiteratureLanguageByIds(Convert.toStrArray(ids));
    }
}
