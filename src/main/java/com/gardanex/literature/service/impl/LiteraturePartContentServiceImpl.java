/*
 * Part-content service that forwards to LiteraturePartContentMapper for lookup and list. Insert
 * and update first set a create or update time on the object, and there are two deletes, one
 * taking a rids string and one a single rid. Results come back from the mapper unchanged.
 */
package com.gardanex.literature.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.literature.domain.LiteraturePartContent;
import com.gardanex.literature.mapper.LiteraturePartContentMapper;
import com.gardanex.literature.service.ILiteraturePartContentService;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * LiteraturePartContent Service
 */
@Service
public class LiteraturePartContentServiceImpl implements ILiteraturePartContentService
{
    /**
     * Field injection by Spring; the mapper is the only state the methods share.
     */
    @Autowired
    private LiteraturePartContentMapper literaturePartContentMapper;

    @Override
    public LiteraturePartContent selectLiteraturePartContentByRid(String rid)
    {
        return literaturePartContentMapper.selectLiteraturePartContentByRid(rid);
    }

    @Override
    public List<LiteraturePartContent> selectLiteraturePartContentList(LiteraturePartContent literaturePartContent)
    {
        return literaturePartContentMapper.selectLiteraturePartContentList(literaturePartContent);
    }

    @Override
    public int insertLiteraturePartContent(LiteraturePartContent literaturePartContent)
    {
        // The argument is changed in place, and a null one throws before the mapper is called.
        literaturePartContent.setCreateTime(DateUtils.getNowDate());
        return literaturePartContentMapper.insertLiteraturePartContent(literaturePartContent);
    }

    @Override
    public int updateLiteraturePartContent(LiteraturePartContent literaturePartContent)
    {
        literaturePartContent.setUpdateTime(DateUtils.getNowDate());
        return literaturePartContentMapper.updateLiteraturePartContent(literaturePartContent);
    }

    @Override
    public int deleteLiteraturePartContentByRids(String rids)
    {
        // Convert.toStrArray converts the rids string to an array before deletion.
        return literaturePartContentMapper.deleteLiteraturePartContentByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteLiteraturePartContentByRid(String rid)
    {
        // Here the single rid is passed straight through with no array step.
        return literaturePartContentMapper.deleteLiteraturePartContentByRid(rid);
    }
}
