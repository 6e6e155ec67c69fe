package com.gardanex.knowledge.personal.mapper;

import com.gardanex.knowledge.personal.domain.PersonalNotes;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface PersonalNotesMapper 
{
    /**
     * 查询人物档案附注
     * 
     * @param id 人物档案附注ID
     * @return 人物档案附注
     */
    public PersonalNotes selectPersonalNotesById(String id);

    /**
     * 查询人物档案附注列表
     * 
     * @param personalNotes 人物档案附注
     * @return 人物档案附注集合
     */
    public List<PersonalNotes> selectPersonalNotesList(PersonalNotes personalNotes);

    /**
     * 新增人物档案附注
     *
     * @param personalNotes 人物档案附注
     * @return 结果
     */
    public int insertPersonalNotes(PersonalNotes personalNotes);

    /**
     * 修改人物档案附注
     *
     * @param personalNotes 人物档案附注
     * @return 结果
     */
    public int updatePersonalNotes(PersonalNotes personalNotes);

    /**
     * 删除人物档案附注
     * 
     * @param id 人物档案附注ID
     * @return 结果
     */
    public int deletePersonalNotesById(String id);

    /**
     * 批量删除人物档案附注
     * 
     * @param ids 需要删除的数据ID
     * @return 结果
     */
    public int deletePersonalNotesByIds(String[] ids);

    /**
     * 批量更新指定来源数据包下的指定删除状态数据
     * @param sourceId 来源ID
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalNotesDelFlagBySourceIdAndDelFlag(@Param("sourceId") String sourceId,
                                                                   @Param("delFlag") String delFlag,
                                                                   @Param("oldDelFlag") String oldDelFlag,
                                                                   @Param("updateBy") String updateBy,
                                                                   @Param("updateTime") Date updateTime);

    /**
     * 开启比对规则时可使用，批量更新指定来源数据包下的指定身份标识和指定删除状态数据
     * @param sourceId 来源ID
     * @param identifier 身份标识
     * @param delFlag 删除标识（用于更新的值）
     * @param oldDelFlag 旧删除标识（用于更新的条件）
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    public int updateBatchPersonalNotesDelFlagBySourceIdAndIdentifierAndDelFlag(@Param("sourceId") String sourceId,
                                                                                @Param("identifier") String identifier,
                                                                                @Param("delFlag") String delFlag,
                                                                                @Param("oldDelFlag") String oldDelFlag,
                                                                                @Param("updateBy") String updateBy,
                                                                                @Param("updateTime") Date updateTime);

    /**
     * 批量删除指定来源数据包下的人员附注信息(列表删除档案)
     * @param sourceId
     * @return
     */
    public int deleteBatchPersonalNotesBySourceId(String sourceId);

    /**
     * 根据来源ID和身份标识批量删除对应的人物附注
     * @param sourceId 来源ID
     * @param identifiers 身份标识
     * @return
     */
    public int deleteBatchPersonalNotesBySourceIdAndIdentifiers(@Param("sourceId") String sourceId,
                                                                @Param("identifiers") String[] identifiers);
}
