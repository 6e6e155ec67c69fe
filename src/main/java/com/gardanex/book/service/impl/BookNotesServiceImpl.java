/*
 * Spring service bean, named bookNotesServiceImpl, that delegates every BookNotes operation to
 * BookNotesMapper and returns its result unchanged. The service itself only stamps createTime on
 * insert and updateTime on update, and splits the id string into an array for bulk delete. The
 * single-record lookup and delete take an id named rid, which goes straight through.
 */
package com.gardanex.book.service.impl;

import com.gardanex.book.domain.BookNotes;
import com.gardanex.book.mapper.BookNotesMapper;
import com.gardanex.book.service.IBookNotesService;
import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * BookNotes Service业务层处理
 */
@Service("bookNotesServiceImpl")
public class BookNotesServiceImpl implements IBookNotesService
{
    /**
     * Spring fills this by field injection, and every method uses it.
     */
    @Autowired
    private BookNotesMapper bookNotesMapper;

    @Override
    public BookNotes selectBookNotesById(String rid)
    {
        return bookNotesMapper.selectBookNotesById(rid);
    }

    @Override
    public List<BookNotes> selectBookNotesList(BookNotes bookNotes)
    {
        return bookNotesMapper.selectBookNotesList(bookNotes);
    }

    @Override
    public int insertBookNotes(BookNotes bookNotes)
    {
        // Overwrites the caller's createTime so the stored value is always the one set here.
        bookNotes.setCreateTime(DateUtils.getNowDate());
        return bookNotesMapper.insertBookNotes(bookNotes);
    }

    @Override
    public int updateBookNotes(BookNotes bookNotes)
    {
        // Replaces any updateTime on the incoming object before the update is forwarded.
        bookNotes.setUpdateTime(DateUtils.getNowDate());
        return bookNotesMapper.updateBookNotes(bookNotes);
    }

    @Override
    public int deleteBookNotesByIds(String notesIds)
    {
        // The mapper's bulk delete takes an array, which Convert.toStrArray builds from the id
        // string.
        return bookNotesMapper.deleteBookNotesByIds(Convert.toStrArray(notesIds));
    }

    @Override
    public int deleteBookNotesById(String rid)
    {
        return bookNotesMapper.deleteBookNotesById(rid);
    }

    @Override
    public int updateBatchBookNotesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Unlike the single-record update, the caller supplies updateTime here, and it is
        // forwarded as given without being reset.
        return bookNotesMapper.updateBatchBookNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchBookNotesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return bookNotesMapper.updateBatchBookNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchBookNotesBySourceId(String sourceId)
    {
        // Only sourceId is forwarded, and no updater or time reaches the mapper on this path.
        return bookNotesMapper.deleteBatchBookNotesBySourceId(sourceId);
    }

    @Override
    public int deleteBatchBookNotesBySourceIdAndIdentifier(String sourceId, String identifier)
    {
        return bookNotesMapper.deleteBatchBookNotesBySourceIdAndIdentifier(sourceId, identifier);
    }
}
