package com.gardanex.newspaper.service;

import com.gardanex.newspaper.domain.NewspaperEvent;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 报纸事件库Service接口
 * 
 */
public interface INewspaperEventService
{
    /**
     * 查询报纸事件库
     * 
     * @param id 报纸事件库主键
     * @return 报纸事件库
     */
    public NewspaperEvent selectNewspaperEventById(String id);

    /**
     * 查询报纸事件库列表
     * 
     * @param newspaperEvent 报纸事件库
     * @return 报纸事件库集合
     */
    public List<NewspaperEvent> selectNewspaperEventList(NewspaperEvent newspaperEvent);

    /**
     * 新增报纸事件库
     *
     * @param newspaperEvent 报纸事件库
     * @return 结果
     */
    public int insertNewspaperEvent(NewspaperEvent newspaperEvent);

    /**
     * 修改报纸事件库
     * 
     * @param newspaperEvent 报纸事件库
     * @return 结果
     */
    public int updateNewspaperEvent(NewspaperEvent newspaperEvent);

    /**
     * 批量删除报纸事件库
     * 
     * @param ids 需要删除的报纸事件库主键集合
     * @return 结果
     */
    public int deleteNewspaperEventByIds(String ids);

    /**
     * 删除报纸事件库信息
     * 
     * @param id 报纸事件库主键
     * @return 结果
     */
    public int deleteNewspaperEventById(String id);

    /**
     * 查询事件信息
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperEventKnowledgeList(Map<String, Object> params);

    /**
     * 查询报纸事件
     * @param params
     * @return
     */
    List<Map<String, Object>> selectNewspaperPropertiesEventKnowledgeList(Map<String, Object> params);

    /**
     * 查询当前页面事件关联的报纸识别码
     * @param sourceId
     * @param identifier
     * @return
     */
    List<String> selectNewspaperEventByIdentifier(String sourceId, String identifier);
    /**
     * 根据报纸来源id删除报纸事件
     * @param sourceId
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperEventDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据来源id和识别码更新报纸事件
     * @param sourceId
     * @param identifier
     * @param delFlag
     * @param oldDelFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public int updateBatchNewspaperEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy, Date updateTime);

    /**
     * 根据报纸来源id物理删除
     * @param sourceId
     * @return
     */
    public int deleteBatchNewspaperEventBySourceId(String sourceId);

    /**
     * 根据报纸来源id和识别码物理删除
     * @param sourceId
     * @param identifier
     * @return
     */
    public int deleteBatchNewspaperEventBySourceIdAndIdentifier(String sourceId, String identifier);
}
