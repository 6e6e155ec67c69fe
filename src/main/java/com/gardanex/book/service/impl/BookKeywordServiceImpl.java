/*
 * Spring service bean, named bookKeywordServiceImpl, that forwards BookKeyword operations to
 * BookKeywordMapper and returns whatever the mapper returns. Its own logic is limited to stamping
 * createTime on insert and updateTime on update, and converting the id string into an array for
 * bulk delete. Every other method, including the delFlag batch updates and the batch deletes by
 * source id, is a one-line pass-through.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookKeyword;
import com.gardanex.book.mapper.BookKeywordMapper;
import com.gardanex.book.service.IBookKeywordService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookKeyword Service业务层处理
 */
@Service("bookKeywordServiceImpl")
public class BookKeywordServiceImpl implements IBookKeywordService
{
    /**
     * Field-injected by Spring, and used by every method, so a hand-built instance would fail with
     * NullPointerException on its first call.
     */
    @Autowired
    private BookKeywordMapper bookKeywordMapper;

    @Override
    public BookKeyword selectBookKeywordById(String id)
    {
        return bookKeywordMapper.selectBookKeywordById(id);
    }

    @Override
    public List<BookKeyword> selectBookKeywordList(BookKeyword bookKeyword)
    {
        return bookKeywordMapper.selectBookKeywordList(bookKeyword);
    }

    @Override
    public int insertBookKeyword(BookKeyword bookKeyword)
    {
        // Overwrites any createTime the caller put on the object before it is handed to the
        // mapper.
        bookKeyword.setCreateTime(DateUtils.getNowDate());
        return bookKeywordMapper.insertBookKeyword(bookKeyword);
    }

    @Override
    public int updateBookKeyword(BookKeyword bookKeyword)
    {
        // The update time is always reset here, so a caller cannot keep an older updateTime
        // through this method.
        bookKeyword.setUpdateTime(DateUtils.getNowDate());
        return bookKeywordMapper.updateBookKeyword(bookKeyword);
    }

    @Override
    public int deleteBookKeywordByIds(String keywordIds)
    {
        // The mapper expects a String array, so the id string goes through Convert.toStrArray
        // first.
        return bookKeywordMapper.deleteBookKeywordByIds(Convert.toStrArray(keywordIds));
    }

    @Override
    public int deleteBookKeywordById(String id)
    {
        return bookKeywordMapper.deleteBookKeywordById(id);
    }

    @Override
    public List<String> selectBookKeywordListByNumber(Integer num)
    {
        // num is passed on unchecked, so what it limits and how a null is treated rest with the
        // mapper.
        return bookKeywordMapper.selectBookKeywordListByNumber(num);
    }

    @Override
    public int updateBatchBookKeywordDelFlagBySourceIdAndDelFlag(String bookSourceId, String delFlag, String oldDelFlag, String updateBy, Date now)
    {
        // The arguments keep signature order, with the new delFlag ahead of oldDelFlag. Two String
        // flags side by side compile even if swapped.
        return bookKeywordMapper.updateBatchBookKeywordDelFlagBySourceIdAndDelFlag(bookSourceId, delFlag, oldDelFlag, updateBy, now);
    }

    @Override
    public int updateBatchBookKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(String bookSourceId, String bookIdentifier, String delFlag, String oldDelFlag, String updateBy, Date now)
    {
        return bookKeywordMapper.updateBatchBookKeywordDelFlagBySourceIdAndIdentifierAndDelFlag(bookSourceId, bookIdentifier, delFlag, oldDelFlag, updateBy, now);
    }

    @Override
    public int deleteBatchBookKeywordBySourceId(String bookSourceId)
    {
        // Takes only the source id, with no flag or updater, unlike the two delFlag methods above.
        return bookKeywordMapper.deleteBatchBookKeywordBySourceId(bookSourceId);
    }

    @Override
    public int deleteBatchBookKeywordBySourceIdAndIdentifier(String bookSourceId, String bookIdentifier)
    {
        return bookKeywordMapper.deleteBatchBookKeywordBySourceIdAndIdentifier(bookSourceId, bookIdentifier);
    }
}
