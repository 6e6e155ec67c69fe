/*
 * Spring service bean, named bookOtherTitleServiceImpl, that delegates BookOtherTitle operations
 * to BookOtherTitleMapper and returns the mapper's results unchanged. The service sets createTime
 * before insert and updateTime before update, and converts the id string into an array for bulk
 * delete. The remaining delFlag batch updates and batch deletes by source id forward their
 * arguments in signature order.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookOtherTitle;
import com.gardanex.book.mapper.BookOtherTitleMapper;
import com.gardanex.book.service.IBookOtherTitleService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookOtherTitle Service业务层处理
 */
@Service("bookOtherTitleServiceImpl")
public class BookOtherTitleServiceImpl implements IBookOtherTitleService
{
    /**
     * Spring injects this mapper, and each method depends on it.
     */
    @Autowired
    private BookOtherTitleMapper bookOtherTitleMapper;

    @Override
    public BookOtherTitle selectBookOtherTitleById(String rid)
    {
        return bookOtherTitleMapper.selectBookOtherTitleById(rid);
    }

    @Override
    public List<BookOtherTitle> selectBookOtherTitleList(BookOtherTitle bookOtherTitle)
    {
        return bookOtherTitleMapper.selectBookOtherTitleList(bookOtherTitle);
    }

    @Override
    public int insertBookOtherTitle(BookOtherTitle bookOtherTitle)
    {
        // Any createTime on the incoming object is overwritten before the insert.
        bookOtherTitle.setCreateTime(DateUtils.getNowDate());
        return bookOtherTitleMapper.insertBookOtherTitle(bookOtherTitle);
    }

    @Override
    public int updateBookOtherTitle(BookOtherTitle bookOtherTitle)
    {
        // updateTime is always replaced here, so callers cannot set it through this path.
        bookOtherTitle.setUpdateTime(DateUtils.getNowDate());
        return bookOtherTitleMapper.updateBookOtherTitle(bookOtherTitle);
    }

    @Override
    public int deleteBookOtherTitleByIds(String otherTitleIds)
    {
        // The id string is converted with Convert.toStrArray because the mapper method takes an
        // array.
        return bookOtherTitleMapper.deleteBookOtherTitleByIds(Convert.toStrArray(otherTitleIds));
    }

    @Override
    public int deleteBookOtherTitleById(String rid)
    {
        return bookOtherTitleMapper.deleteBookOtherTitleById(rid);
    }

    @Override
    public int updateBatchBookOtherTitleDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Forwards sourceId, delFlag, oldDelFlag, updateBy and updateTime in order. The timestamp
        // is the caller's, not one set here.
        return bookOtherTitleMapper.updateBatchBookOtherTitleDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return bookOtherTitleMapper.updateBatchBookOtherTitleDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookOtherTitleBySourceId(String sourceId)
    {
        // Only sourceId is sent to the mapper, with no flag, updater or time.
        return bookOtherTitleMapper.deleteBatchBookOtherTitleBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookOtherTitleBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return bookOtherTitleMapper.deleteBatchBookOtherTitleBySourceIdAndIdentifier(sourceId, identifier);
    }
}
