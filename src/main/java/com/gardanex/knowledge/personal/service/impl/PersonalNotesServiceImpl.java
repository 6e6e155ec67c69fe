/*
 * Spring service for notes attached to persons that forwards every call to PersonalNotesMapper.
 * Before insert and update it stamps createTime or updateTime, and for bulk deletes it turns a
 * single string into an array with Convert.toStrArray. The lookup by identifier reuses the list
 * query with a probe object. Results and counts come back from the mapper unchanged.
 */
package com.gardanex.knowledge.personal.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.knowledge.personal.domain.PersonalNotes;
import com.gardanex.knowledge.personal.mapper.PersonalNotesMapper;
import com.gardanex.knowledge.personal.service.IPersonalNotesService;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 人物附注Service业务层处理
 */
@Service
public class PersonalNotesServiceImpl implements IPersonalNotesService
{
    /**
     * The only state the service keeps; Spring injects it, and all methods use it.
     */
    @Autowired
    private PersonalNotesMapper personalNotesMapper;

    @Override
    public PersonalNotes selectPersonalNotesById(String id)
    {
        return personalNotesMapper.selectPersonalNotesById(id);
    }

    @Override
    public List<PersonalNotes> selectPersonalNotesList(PersonalNotes personalNotes)
    {
        return personalNotesMapper.selectPersonalNotesList(personalNotes);
    }

    @Override
    public int insertPersonalNotes(PersonalNotes personalNotes)
    {
        // Overwrites createTime on the caller's object, so a value set by the caller never reaches
        // the insert.
        personalNotes.setCreateTime(DateUtils.getNowDate());
        return personalNotesMapper.insertPersonalNotes(personalNotes);
    }

    @Override
    public int updatePersonalNotes(PersonalNotes personalNotes)
    {
        personalNotes.setUpdateTime(DateUtils.getNowDate());
        // Only updateTime changes here; the rest of the object goes to the mapper as the caller
        // built it.
        return personalNotesMapper.updatePersonalNotes(personalNotes);
    }

    @Override
    public int deletePersonalNotesByIds(String ids)
    {
        // The mapper method takes an array, so the ids string is converted before the call.
        return personalNotesMapper.deletePersonalNotesByIds(Convert.toStrArray(ids));
    }

    @Override
    public int deletePersonalNotesById(String id)
    {
        return personalNotesMapper.deletePersonalNotesById(id);
    }

    @Override
    public List<PersonalNotes> selectPersonalNotesByIdentifier(String identifier)
    {
        PersonalNotes personalNotes = new PersonalNotes();
        personalNotes.setIdentifier(identifier);
        // The probe has only identifier set, and selectPersonalNotesList does the actual
        // filtering.
        return personalNotesMapper.selectPersonalNotesList(personalNotes);
    }

    @Override
    public int updateBatchPersonalNotesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        // Changes the delete flag for rows of one source in bulk. The updater and update time come
        // from the caller, not from DateUtils.
        return personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
    {
        return personalNotesMapper.updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    @Override
    public int deleteBatchPersonalNotesBySourceId(String sourceId)
    {
        // Deletes by sourceId alone; no flag or identifier narrows which rows are removed.
        return personalNotesMapper.deleteBatchPersonalNotesBySourceId(sourceId);
    }

    @Override
    public int deleteBatchPersonalNotesBySourceIdAndIdentifiers(String sourceId, String identifiers)
    {
        return personalNotesMapper.deleteBatchPersonalNotesBySourceIdAndIdentifiers(sourceId, Convert.toStrArray(identifiers));
    }
}
