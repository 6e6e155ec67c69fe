/*
 * Spring service bean, named bookLanguageServiceImpl, that passes BookLanguage calls through to
 * BookLanguageMapper and returns the mapper's int or entity unchanged. Before insert it sets
 * createTime, and before update it sets updateTime. Bulk delete converts its id string to an array
 * first, and every other method forwards its arguments in the order received.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookLanguage;
import com.gardanex.book.mapper.BookLanguageMapper;
import com.gardanex.book.service.IBookLanguageService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookLanguage Service业务层处理
 */
@Service("bookLanguageServiceImpl")
public class BookLanguageServiceImpl implements IBookLanguageService
{
    /**
     * Injected by Spring. Every method calls it, so the class only works when the container has
     * filled this field.
     */
    @Autowired
    private BookLanguageMapper bookLanguageMapper;

    @Override
    public BookLanguage selectBookLanguageById(String id)
    {
        return bookLanguageMapper.selectBookLanguageById(id);
    }

    @Override
    public List<BookLanguage> selectBookLanguageList(BookLanguage bookLanguage)
    {
        return bookLanguageMapper.selectBookLanguageList(bookLanguage);
    }

    @Override
    public int insertBookLanguage(BookLanguage bookLanguage)
    {
        // Any createTime supplied by the caller is replaced before the row is passed to the
        // mapper.
        bookLanguage.setCreateTime(DateUtils.getNowDate());
        return bookLanguageMapper.insertBookLanguage(bookLanguage);
    }

    @Override
    public int updateBookLanguage(BookLanguage bookLanguage)
    {
        // Sets updateTime on the caller's object itself, so the caller sees the new value after
        // the call returns.
        bookLanguage.setUpdateTime(DateUtils.getNowDate());
        return bookLanguageMapper.updateBookLanguage(bookLanguage);
    }

    @Override
    public int deleteBookLanguageByIds(String languageIds)
    {
        // Convert.toStrArray turns the one id string into the String array that the mapper method
        // takes.
        return bookLanguageMapper.deleteBookLanguageByIds(Convert.toStrArray(languageIds));
    }

    @Override
    public int deleteBookLanguageById(String id)
    {
        return bookLanguageMapper.deleteBookLanguageById(id);
    }

    @Override
    public int updateBatchBookLanguageDelFlagBySourceIdAndDelFlag(String bookSourceId, String delFlag, String oldDelFlag, String updateBy, Date now)
    {
        // Forwards bookSourceId, delFlag, oldDelFlag, updateBy and now in that exact order. The
        // three leading Strings are not checked by the compiler for transposition.
        return bookLanguageMapper.updateBatchBookLanguageDelFlagBySourceIdAndDelFlag(bookSourceId, delFlag, oldDelFlag, updateBy, now);
    }

    @Override
    public int updateBatchBookLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(String bookSourceId, String bookIdentifier, String delFlag, String oldDelFlag, String updateBy, Date now)
    {
        return bookLanguageMapper.updateBatchBookLanguageDelFlagBySourceIdAndIdentifierAndDelFlag(bookSourceId, bookIdentifier, delFlag, oldDelFlag, updateBy, now);
    }

    @Override
    public int deleteBatchBookLanguageBySourceId(String bookSourceId)
    {
        // Only the source id is forwarded, and no updater or time is recorded by this path.
        return bookLanguageMapper.deleteBatchBookLanguageBySourceId(bookSourceId);
    }

    @Override
    public int deleteBatchBookLanguageBySourceIdAndIdentifier(String bookSourceId, String bookIdentifier)
    {
        return bookLanguageMapper.deleteBatchBookLanguageBySourceIdAndIdentifier(bookSourceId, bookIdentifier);
    }
}
