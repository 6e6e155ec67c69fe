package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperChapter;

import java.util.Date;
import java.util.List;

/**
 * 报纸章节Service接口
 */
public interface INewspaperChapterService
{
    /**
     * 查询报纸章节
     * 
     * @param id 报纸章节主键
     * @return 报纸章节
     */
    public NewspaperChapter selectNewspaperChapterById(String id);

    /**
     * 查询报纸章节列表
     * 
     * @param newspaperChapter 报纸章节
     * @return 报纸章节集合
     */
    public List<NewspaperChapter> selectNewspaperChapterList(NewspaperChapter newspaperChapter);

    /**
     * 新增报纸章节
     *
     * @param newspaperChapter 报纸章节
     * @return 结果
     */
    public int insertNewspaperChapter(NewspaperChapter newspaperChapter);

    /**
     * 修改报纸章节
     * 
     * @param newspaperChapter 报纸章节
     * @return 结果
     */
    public int updateNewspaperChapter(NewspaperChapter newspaperChapter);

    /**
     * 批量删除报纸章节
     * 
     * @param ids 需要删除的报纸章节主键集合
     * @return 结果
     */
    public int deleteNewspaperChapterByIds(String ids);

    /**
     * 删除报纸章节信息
     * 
     * @param id 报纸章节主键
     * @return 结果
     */
    public int deleteNewspaperChapterById(String id);

    /**
     * 根据报纸来源id删除报纸章节
     * @param sourceId
     * @return
     */

    public int updateBatchNewspaperChapterDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy, Date updateTime);

    /**
     * 根据报纸来源id和识别码更新
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperChapterDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);


    /**
     * 通过来源id物理删除报纸
     * @param sourceId
     * @return
     */

    public int deleteBatchNewspaperChapterBySourceId(String sourceId);

    /**
     * 通过来源id和报纸识别码物理删除章节
     * @param sourceId
     * @param identifier
     * @return
     */

    public int deleteBatchNewspaperChapterBySourceIdAndIdentifier(String sourceId, String identifier);
}
