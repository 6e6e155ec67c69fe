/*
 * Other-title service that sends each request to LiteratureOtherTitleMapper keyed by rid. It
 * changes inputs only to set a create or update time and to turn the delete rid string into an
 * array, and mapper results pass through unchanged.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteratureOtherTitle;
import com.gardanex.literature.mapper.LiteratureOtherTitleMapper;
import com.gardanex.literature.service.ILiteratureOtherTitleService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteratureOtherTitle Service
 */
@Service
public class LiteratureOtherTitleServiceImpl implements ILiteratureOtherTitleService
{
    /**
     * Field injection by Spring; null outside a Spring context, which makes every method throw.
     */
    @Autowired
    private LiteratureOtherTitleMapper literatureOtherTitleMapper;

    @Override
    public LiteratureOtherTitle selectLiteratureOtherTitleById(String rid)
    {
        return literatureOtherTitleMapper.selectLiteratureOtherTitleById(rid);
    }

    @Override
    public List<LiteratureOtherTitle> selectLiteratureOtherTitleList(LiteratureOtherTitle literatureOtherTitle)
    {
        return literatureOtherTitleMapper.selectLiteratureOtherTitleList(literatureOtherTitle);
    }

    @Override
    public int insertLiteratureOtherTitle(LiteratureOtherTitle literatureOtherTitle)
    {
        // Changes the argument in place, and any create time set by the caller is overwritten.
        literatureOtherTitle.setCreateTime(DateUtils.getNowDate());
        return literatureOtherTitleMapper.insertLiteratureOtherTitle(literatureOtherTitle);
    }

    @Override
    public int updateLiteratureOtherTitle(LiteratureOtherTitle literatureOtherTitle)
    {
        // Update leaves the create time alone and overwrites any update time already on the
        // object.
        literatureOtherTitle.setUpdateTime(DateUtils.getNowDate());
        return literatureOtherTitleMapper.updateLiteratureOtherTitle(literatureOtherTitle);
    }

    @Override
    public int deleteLiteratureOtherTitleByIds(String rids)
    {
        // The mapper gets the String array from Convert.toStrArray, not the raw rids string.
        return literatureOtherTitleMapper.deleteLiteratureOtherTitleByIds(Convert.toStrArray(rids));
    }
}
