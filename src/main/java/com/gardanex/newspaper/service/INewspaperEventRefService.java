package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperEventRef;

import java.util.Date;
import java.util.List;

/**
 * 报纸事件添加引用Service接口
 */
public interface INewspaperEventRefService
{
    /**
     * 查询报纸事件添加引用
     * 
     * @param rid 报纸事件添加引用主键
     * @return 报纸事件添加引用
     */
    public NewspaperEventRef selectNewspaperEventRefByRid(String rid);

    /**
     * 查询报纸事件添加引用列表
     * 
     * @param newspaperEventRef 报纸事件添加引用
     * @return 报纸事件添加引用集合
     */
    public List<NewspaperEventRef> selectNewspaperEventRefList(NewspaperEventRef newspaperEventRef);

    /**
     * 新增报纸事件添加引用
     * 
     * @param newspaperEventRef 报纸事件添加引用
     * @return 结果
     */
    public int insertNewspaperEventRef(NewspaperEventRef newspaperEventRef);

    /**
     * 修改报纸事件添加引用
     * 
     * @param newspaperEventRef 报纸事件添加引用
     * @return 结果
     */
    public int updateNewspaperEventRef(NewspaperEventRef newspaperEventRef);

    /**
     * 修改报纸事件添加引用 报纸来源名称字段
     * @param sourceName
     * @param newspaperSourceId
     * @return
     */
    int updateNewspaperEventRefSourceNameByNewspaperSourceId(String sourceName, String newspaperSourceId);

    /**
     * 批量删除报纸事件添加引用
     * 
     * @param rids 需要删除的报纸事件添加引用主键集合
     * @return 结果
     */
    public int deleteNewspaperEventRefByRids(String rids);

    /**
     * 删除报纸事件添加引用信息
     * 
     * @param rid 报纸事件添加引用主键
     * @return 结果
     */
    public int deleteNewspaperEventRefByRid(String rid);

    /**
     * 根据报纸来源id更新
     * @param sourceId
     * @return
     */
    public int updateBatchNewspaperEventRefDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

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
    public int updateBatchNewspaperEventRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 通过报纸来源id物理删除
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperEventRefBySourceId(String sourceId);

    /**
     * 通过报纸来源id和识别码物理删除
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperEventRefBySourceIdAndIdentifier(String sourceId, String identifier);
}
