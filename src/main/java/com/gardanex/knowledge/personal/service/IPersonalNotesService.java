package com.gardanex.knowledge.personal.service;

import com.gardanex.knowledge.personal.domain.PersonalNotes;

import java.util.Date;
import java.util.List;

/**
 * 人物附注-【表】 服务层
 *
 */


public interface IPersonalNotesService
{
    /**
     * 查询【人物附注】
     *
     * @param id 【人物附注】ID
     * @return【人物附注】
     */
    public PersonalNotes selectPersonalNotesById(String id);

    /**
     * 查询【人物附注】列表
     *
     * @param personalNotes 【人物附注】
     * @return【人物附注】集合
     */
    public List<PersonalNotes> selectPersonalNotesList(PersonalNotes personalNotes);

    /**
     * 新增【人物附注】
     *
     * @param personalNotes 【人物附注】
     * @return 结果
     */
    public int insertPersonalNotes(PersonalNotes personalNotes);

    /**
     * 修改【人物附注】
     *
     * @param personalNotes 【人物附注】
     * @return 结果
     */
    public int updatePersonalNotes(PersonalNotes personalNotes);

    /**
     * 删除【人物附注】信息
     *
     * @param ids 需要删除的【人物附注】ID
     * @return 结果
     */
    public int deletePersonalNotesByIds(String ids);

    /**
     * 删除【人物附注】信息
     *
     * @param id
     * @return 结果
     */
    public int deletePersonalNotesById(String id);

    /**
     * 根据人物表标识查询人物附注列表
     *
     * @param identifier
     * @return List<人物附注>
     */
    public List<PersonalNotes> selectPersonalNotesByIdentifier(String identifier);

    /**
     * Takes a new delFlag and an oldDelFlag for a sourceId, plus updateBy and updateTime.
     */
    int updateBatchPersonalNotesDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Same as the sourceId form, narrowed to one identifier.
     */
    int updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * Removes all rows of the sourceId.
     */
    int deleteBatchPersonalNotesBySourceId(String sourceId);

    /**
     * identifiers is passed as one String.
     */
    int deleteBatchPersonalNotesBySourceIdAndIdentifiers(String sourceId, String identifiers);
}
