/*
 * Spring service bean, named bookOrgRefServiceImpl, that passes BookOrgRef requests to
 * BookOrgRefMapper and returns its results as they come back. It sets createTime before insert and
 * updateTime before update, and converts the rid string to an array for bulk delete. The
 * source-name update, the delFlag batch updates and the batch deletes by source id are plain
 * pass-throughs with arguments in signature order.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookOrgRef;
import com.gardanex.book.mapper.BookOrgRefMapper;
import com.gardanex.book.service.IBookOrgRefService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookOrgRef Service业务层处理
 */
@Service("bookOrgRefServiceImpl")
public class BookOrgRefServiceImpl implements IBookOrgRefService
{
    /**
     * Injected by Spring, and every method depends on it being non-null.
     */
    @Autowired
    private BookOrgRefMapper bookOrgRefMapper;

    @Override
    public BookOrgRef selectBookOrgRefByRid(String rid)
    {
        return bookOrgRefMapper.selectBookOrgRefByRid(rid);
    }

    @Override
    public List<BookOrgRef> selectBookOrgRefList(BookOrgRef bookOrgRef)
    {
        return bookOrgRefMapper.selectBookOrgRefList(bookOrgRef);
    }

    @Override
    public int insertBookOrgRef(BookOrgRef bookOrgRef)
    {
        // Sets createTime on the caller's object, replacing whatever it held, before the insert.
        bookOrgRef.setCreateTime(DateUtils.getNowDate());
        return bookOrgRefMapper.insertBookOrgRef(bookOrgRef);
    }

    @Override
    public int updateBookOrgRef(BookOrgRef bookOrgRef)
    {
        // The update time comes from here, never from the caller.
        bookOrgRef.setUpdateTime(DateUtils.getNowDate());
        return bookOrgRefMapper.updateBookOrgRef(bookOrgRef);
    }

    @Override
    public int updateBookOrgRefSourceNameByBookSourceId(String sourceName, String bookSourceId)
    {
        // sourceName goes first and bookSourceId second, matching the mapper. Both are Strings, so
        // the compiler will not catch a swap.
        return bookOrgRefMapper.updateBookOrgRefSourceNameByBookSourceId(sourceName, bookSourceId);
    }

    @Override
    public int deleteBookOrgRefByRids(String rids)
    {
        // The rids string is turned into a String array with Convert.toStrArray because that is
        // what the mapper takes.
        return bookOrgRefMapper.deleteBookOrgRefByRids(Convert.toStrArray(rids));
    }

    @Override
    public int deleteBookOrgRefByRid(String rid)
    {
        return bookOrgRefMapper.deleteBookOrgRefByRid(rid);
    }

    @Override
    public int updateBatchBookOrgRefDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // The caller's updateTime is forwarded as is, unlike updateBookOrgRef, which sets its own.
        return bookOrgRefMapper.updateBatchBookOrgRefDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return bookOrgRefMapper.updateBatchBookOrgRefDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookOrgRefBySourceId(String sourceId)
    {
        // Forwards only sourceId. Nothing about flags or the updater is passed.
        return bookOrgRefMapper.deleteBatchBookOrgRefBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookOrgRefBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return bookOrgRefMapper.deleteBatchBookOrgRefBySourceIdAndIdentifier(sourceId, identifier);
    }
}
