/*
 * Spring service bean, named bookParallelTitleServiceImpl, that hands BookParallelTitle operations
 * to BookParallelTitleMapper and returns each result unchanged. Insert stamps createTime and
 * update stamps updateTime before the mapper call, and bulk delete turns its id string into an
 * array. The delFlag batch updates take the new and old flags plus updater and time from the
 * caller, while the batch deletes take only the source id and, optionally, an identifier.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookParallelTitle;
import com.gardanex.book.mapper.BookParallelTitleMapper;
import com.gardanex.book.service.IBookParallelTitleService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookParallelTitle Service业务层处理
 */
@Service("bookParallelTitleServiceImpl")
public class BookParallelTitleServiceImpl implements IBookParallelTitleService
{
    /**
     * Injected by Spring, and required by every method here.
     */
    @Autowired
    private BookParallelTitleMapper bookParallelTitleMapper;

    @Override
    public BookParallelTitle selectBookParallelTitleById(String rid)
    {
        return bookParallelTitleMapper.selectBookParallelTitleById(rid);
    }

    @Override
    public List<BookParallelTitle> selectBookParallelTitleList(BookParallelTitle bookParallelTitle)
    {
        return bookParallelTitleMapper.selectBookParallelTitleList(bookParallelTitle);
    }

    @Override
    public int insertBookParallelTitle(BookParallelTitle bookParallelTitle)
    {
        // The caller's createTime, if any, is overwritten so the stored value comes from this
        // line.
        bookParallelTitle.setCreateTime(DateUtils.getNowDate());
        return bookParallelTitleMapper.insertBookParallelTitle(bookParallelTitle);
    }

    @Override
    public int updateBookParallelTitle(BookParallelTitle bookParallelTitle)
    {
        // Sets updateTime on the passed object, which the caller can read back after the call.
        bookParallelTitle.setUpdateTime(DateUtils.getNowDate());
        return bookParallelTitleMapper.updateBookParallelTitle(bookParallelTitle);
    }

    @Override
    public int deleteBookParallelTitleByIds(String parallelTitleIds)
    {
        // Builds the mapper's String array from the id string with Convert.toStrArray.
        return bookParallelTitleMapper.deleteBookParallelTitleByIds(Convert.toStrArray(parallelTitleIds));
    }

    @Override
    public int deleteBookParallelTitleById(String rid)
    {
        return bookParallelTitleMapper.deleteBookParallelTitleById(rid);
    }

    @Override
    public int updateBatchBookParallelTitleDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The new delFlag is passed ahead of oldDelFlag. As both are Strings, a swapped call would
        // compile.
        return bookParallelTitleMapper.updateBatchBookParallelTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Same as the method above, with identifier added after sourceId to narrow the rows.
        return bookParallelTitleMapper.updateBatchBookParallelTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookParallelTitleBySourceId(String sourceId)
    {
        // Forwards only sourceId, with no updater or timestamp.
        return bookParallelTitleMapper.deleteBatchBookParallelTitleBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookParallelTitleBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return bookParallelTitleMapper.deleteBatchBookParallelTitleBySourceIdAndIdentifier(sourceId, identifier);
    }
}
