/*
 * Service layer for newspaper note records that forwards each call to the injected
 * NewspaperNotesMapper. Single-record insert and update add a timestamp first, and the
 * multi-delete turns the ids string into an array. The batch methods act on notes matching a
 * sourceId, optionally narrowed by an identifier. They either switch a delete flag from one value
 * to another or delete the rows.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperNotes;
import com.gardanex.newspaper.mapper.NewspaperNotesMapper;
import com.gardanex.newspaper.service.INewspaperNotesService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 报纸附注Service业务层处理
 */
@Service
public class NewspaperNotesServiceImpl implements INewspaperNotesService {
    /**
     * Sole state of the bean; Spring injects it and every method here goes through it, so the
     * class keeps no data of its own between calls.
     */
    @Autowired
    private NewspaperNotesMapper newspaperNotesMapper;

    @Override
    public NewspaperNotes selectNewspaperNotesById(String id) {
        return newspaperNotesMapper.selectNewspaperNotesById(id);
    }

    @Override
    public List<NewspaperNotes> selectNewspaperNotesList(NewspaperNotes newspaperNotes) {
        return newspaperNotesMapper.selectNewspaperNotesList(newspaperNotes);
    }

    /**
     * createTime is overwritten with DateUtils.getNowDate() before the insert, so any value the
     * caller set is lost; updateTime is left as given.
     */
    @Override
    public int insertNewspaperNotes(NewspaperNotes newspaperNotes) {
        newspaperNotes.setCreateTime(DateUtils.getNowDate());
        return newspaperNotesMapper.insertNewspaperNotes(newspaperNotes);
    }

    @Override
    public int updateNewspaperNotes(NewspaperNotes newspaperNotes) {
        newspaperNotes.setUpdateTime(DateUtils.getNowDate());
        return newspaperNotesMapper.updateNewspaperNotes(newspaperNotes);
    }

    @Override
    public int deleteNewspaperNotesByIds(String ids) {
        return newspaperNotesMapper.deleteNewspaperNotesByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deleteNewspaperNotesById(String id) {
        return newspaperNotesMapper.deleteNewspaperNotesById(id);
    }

    /**
     * Takes delFlag before oldDelFlag and passes them to the mapper in that same order. Unlike
     * updateNewspaperNotes, no time is stamped here, so updateBy and updateTime come only from the
     * caller.
     */
    @Override
    public int updateBatchNewspaperNotesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return newspaperNotesMapper.updateBatchNewspaperNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchNewspaperNotesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) {
        return newspaperNotesMapper.updateBatchNewspaperNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchNewspaperNotesBySourceId(String sourceId) {
        return newspaperNotesMapper.deleteBatchNewspaperNotesBySourceId(sourceId);
    }

    @Override
    public int deleteBatchNewspaperNotesBySourceIdAndIdentifier(String sourceId, String identifier) {
        return newspaperNotesMapper.deleteBatchNewspaperNotesBySourceIdAndIdentifier(sourceId, identifier);
    }
}
