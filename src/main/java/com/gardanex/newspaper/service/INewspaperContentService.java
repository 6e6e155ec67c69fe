package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperContent;

import java.util.Date;
import java.util.List;

/**
 * 报纸内容Service接口
 */
public interface INewspaperContentService
{
    /**
     * 查询报纸内容
     * 
     * @param id 报纸内容主键
     * @return 报纸内容
     */
    public NewspaperContent selectNewspaperContentById(String id);

    /**
     * 查询报纸内容列表
     * 
     * @param newspaperContent 报纸内容
     * @return 报纸内容集合
     */
    public List<NewspaperContent> selectNewspaperContentList(NewspaperContent newspaperContent);

    /**
     * 新增报纸内容
     *
     * @param newspaperContent 报纸内容
     * @return 结果
     */
    public int insertNewspaperContent(NewspaperContent newspaperContent);

    /**
     * 修改报纸内容
     * 
     * @param newspaperContent 报纸内容
     * @return 结果
     */
    public int updateNewspaperContent(NewspaperContent newspaperContent);

    /**
     * 批量删除报纸内容
     * 
     * @param ids 需要删除的报纸内容主键集合
     * @return 结果
     */
    public int deleteNewspaperContentByIds(String ids);

    /**
     * 删除报纸内容信息
     * 
     * @param id 报纸内容主键
     * @return 结果
     */
    public int deleteNewspaperContentById(String id);

    /**
     * 通过报纸来源id更新
     * @param sourceId
     * @return
     */
    public int updateBatchNewspaperContentDelFlagBySourceIdAndDelFlag(String sourceId, String delFlag, String oldDelFlag, String updateBy,Date updateTime);


    /**
     * 通过报纸来源id和识别码更新
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperContentDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime);


    /**
     * 通过报纸来源id物理删除报纸内容
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperContentBySourceId(String sourceId);

    /**
     * 通过报纸来源id和识别码物理删除报纸内容
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperContentBySourceIdAndIdentifier(String sourceId, String identifier);
}
