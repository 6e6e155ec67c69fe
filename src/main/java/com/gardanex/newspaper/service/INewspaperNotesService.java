package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperNotes;

import java.util.Date;
import java.util.List;

/**
 * 报纸识别码Service接口
 */
public interface INewspaperNotesService
{
    /**
     * 查询报纸识别码
     * 
     * @param id 报纸识别码主键
     * @return 报纸识别码
     */
    public NewspaperNotes selectNewspaperNotesById(String id);

    /**
     * 查询报纸识别码列表
     * 
     * @param newspaperNotes 报纸识别码
     * @return 报纸识别码集合
     */
    public List<NewspaperNotes> selectNewspaperNotesList(NewspaperNotes newspaperNotes);

    /**
     * 新增报纸识别码
     *
     * @param newspaperNotes 报纸识别码
     * @return 结果
     */
    public int insertNewspaperNotes(NewspaperNotes newspaperNotes);

    /**
     * 修改报纸识别码
     * 
     * @param newspaperNotes 报纸识别码
     * @return 结果
     */
    public int updateNewspaperNotes(NewspaperNotes newspaperNotes);

    /**
     * 批量删除报纸识别码
     * 
     * @param ids 需要删除的报纸识别码主键集合
     * @return 结果
     */
    public int deleteNewspaperNotesByIds(String ids);

    /**
     * 删除报纸识别码信息
     * 
     * @param id 报纸识别码主键
     * @return 结果
     */
    public int deleteNewspaperNotesById(String id);

    /**
     * 根据来源id更新报纸识别码
     * @param sourceId
     * @return
     */
    public int updateBatchNewspaperNotesDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 根据来源id和识别码更新报纸识别码
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperNotesDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 根据报纸来源id物理删除
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperNotesBySourceId(String sourceId);

    /**
     * 根据报纸来源id和识别码物理删除
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperNotesBySourceIdAndIdentifier(String sourceId, String identifier);

}
