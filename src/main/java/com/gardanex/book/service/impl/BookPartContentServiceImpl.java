/*
 * Spring service bean, named bookPartContentServiceImpl, that passes BookPartContent CRUD calls to
 * BookPartContentMapper and returns its results unchanged. It sets createTime before insert and
 * updateTime before update, and bulk delete converts the rid string to an array. Unlike the
 * sibling book services, it has no delFlag batch updates or deletes by source id.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookPartContent;
import com.gardanex.book.mapper.BookPartContentMapper;
import com.gardanex.book.service.IBookPartContentService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookPartContent Service业务层处理
 */
@Service("bookPartContentServiceImpl")
public class BookPartContentServiceImpl implements IBookPartContentService
{
    /**
     * Field-injected by Spring, and every method calls through it.
     */
    @Autowired
    private BookPartContentMapper bookPartContentMapper;

    @Override
    public BookPartContent selectBookPartContentByRid(String rid)
    {
        return bookPartContentMapper.selectBookPartContentByRid(rid);
    }

    @Override
    public List<BookPartContent> selectBookPartContentList(BookPartContent bookPartContent)
    {
        return bookPartContentMapper.selectBookPartContentList(bookPartContent);
    }

    @Override
    public int insertBookPartContent(BookPartContent bookPartContent)
    {
        // Overwrites any createTime the caller set before the mapper insert.
        bookPartContent.setCreateTime(DateUtils.getNowDate());
        return bookPartContentMapper.insertBookPartContent(bookPartContent);
    }

    @Override
    public int updateBookPartContent(BookPartContent bookPartContent)
    {
        // The update time always comes from here, not from the caller.
        bookPartContent.setUpdateTime(DateUtils.getNowDate());
        return bookPartContentMapper.updateBookPartContent(bookPartContent);
    }

    @Override
    public int deleteBookPartContentByRids(String rids)
    {
        // The mapper wants an array, so the rids string is converted first.
        return bookPartContentMapper.deleteBookPartContentByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteBookPartContentByRid(String rid)
    {
        return bookPartContentMapper.deleteBookPartContentByRid(rid);
    }
}
