/*
 * Keyword service that forwards each call to the injected LiteratureKeywordMapper. It changes the
 * input only to stamp a create or update time and to turn the delete id string into an array, and
 * returns mapper results unchanged.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureKeyword;
import com.gardanex.literature.mapper.LiteratureKeywordMapper;
import com.gardanex.literature.service.ILiteratureKeywordService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureKeyword Service
 */
@Service
public class LiteratureKeywordServiceImpl implements ILiteratureKeywordService
{
    /**
     * Set by Spring field injection; if the class is built with new, this stays null and every
     * method throws NullPointerException.
     */
    @Autowired
    private LiteratureKeywordMapper literatureKeywordMapper;

    @Override
    public LiteratureKeyword selectLiteratureKeywordById(String id)
    {
        return literatureKeywordMapper.selectLiteratureKeywordById(id);
    }

    @Override
    public List<LiteratureKeyword> selectLiteratureKeywordList(LiteratureKeyword literatureKeyword)
    {
        return literatureKeywordMapper.selectLiteratureKeywordList(literatureKeyword);
    }

    @Override
    public int insertLiteratureKeyword(LiteratureKeyword literatureKeyword)
    {
        // Sets the time on the caller's own object, so it stays there after the call; a null
        // argument fails here before any mapper call.
        literatureKeyword.setCreateTime(DateUtils.getNowDate());
        return literatureKeywordMapper.insertLiteratureKeyword(literatureKeyword);
    }

    @Override
    public int updateLiteratureKeyword(LiteratureKeyword literatureKeyword)
    {
        literatureKeyword.setUpdateTime(DateUtils.getNowDate());
        return literatureKeywordMapper.updateLiteratureKeyword(literatureKeyword);
    }

    @Override
    public int deleteLiteratureKeywordByIds(String ids)
    {
        // Convert.toStrArray turns the id string into the String array the mapper takes.
        return literatureKeywordMapper.deleteLiteratureKeywordByIds(Convert.toStrArray(ids));
    }

    @Override
    public List<String> selectLiteratureKeywordListByNumber(Integer number)
    {
        return literatureKeywordMapper.selectLiteratureKeywordListByNumber(number);
    }
}
