/*
 * Serves newspaper event records as a Spring service bean, with each method making one call on the
 * injected NewspaperEventMapper and returning its result. Insert stamps createTime and update
 * stamps updateTime on the given object, and the multi-delete converts its ids string through
 * Convert.toStrArray; all other methods forward their arguments as received. Two knowledge queries
 * take and return loosely typed maps, and a lookup by source and identifier returns plain strings
 * instead of NewspaperEvent objects.
 */
package com.gardanex.newspaper.service.impl;

import com.gardanex.common.core.text.Convert;
import com.gardanex.common.utils.DateUtils;
import com.gardanex.newspaper.domain.NewspaperEvent;
import com.gardanex.newspaper.mapper.NewspaperEventMapper;
import com.gardanex.newspaper.service.INewspaperEventService;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("newspaperEventServiceImpl")
public class NewspaperEventServiceImpl implements INewspaperEventService {
    /**
     * Supplied by Spring field injection; every method uses it, so instances must come from the
     * container.
     */
    @Autowired
    private NewspaperEventMapper newspaperEventMapper;

    /**
     * 查询报纸事件
     *
     * @param rid 报纸事件ID
     * @return 报纸事件
     */
    @Override
    public NewspaperEvent selectNewspaperEventById(String rid) {
        return newspaperEventMapper.selectNewspaperEventById(rid);
    }

    /**
     * 查询报纸事件列表
     *
     * @param newspaperEvent 报纸事件
     * @return 报纸事件
     */
    @Override
    public List<NewspaperEvent> selectNewspaperEventList(NewspaperEvent newspaperEvent) {
        return newspaperEventMapper.selectNewspaperEventList(newspaperEvent);
    }

    /**
     * 新增报纸事件
     *
     * @param newspaperEvent 报纸事件
     * @return 结果
     */
    @Override
    public int insertNewspaperEvent(NewspaperEvent newspaperEvent) {
        // Stamped on the caller's object, which is then passed to the mapper; a null event throws
        // here before the mapper is reached.
        newspaperEvent.setCreateTime(DateUtils.getNowDate());
        return newspaperEventMapper.insertNewspaperEvent(newspaperEvent);
    }

    /**
     * 修改报纸事件
     *
     * @param newspaperEvent 报纸事件
     * @return 结果
     */
    @Override
    public int updateNewspaperEvent(NewspaperEvent newspaperEvent) {
        // Only updateTime changes here; createTime is forwarded as the caller set it.
        newspaperEvent.setUpdateTime(DateUtils.getNowDate());
        return newspaperEventMapper.updateNewspaperEvent(newspaperEvent);
    }

    /**
     * 批量删除报纸事件
     *
     * @param ids 需要删除的报纸事件ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperEventByIds(String ids) {
        // The mapper receives the result of Convert.toStrArray, not the raw ids string.
        return newspaperEventMapper.deleteNewspaperEventByIds(Convert.toStrArray(ids));
    }

    /**
     * 删除报纸事件信息
     *
     * @param rid 报纸事件ID
     * @return 结果
     */
    @Override
    public int deleteNewspaperEventById(String rid) {
        return newspaperEventMapper.deleteNewspaperEventById(rid);
    }

    /**
     * 查询报纸事件知识
     * @param event_knowledge
     * @return
     */
    @Override
    public List<Map<String,Object>> selectNewspaperEventKnowledgeList(Map<String,Object> event_knowledge){
        // The map is passed through as the mapper's parameter with no keys added or checked, and
        // results come back as String-keyed maps with no conversion to a domain type.
        return newspaperEventMapper.selectNewspaperEventKnowledgeList(event_knowledge);
    };

    /**
     * 查询报纸属性事件知识
     * @param event_knowledge
     * @return
     */
    @Override
    public List<Map<String,Object>> selectNewspaperPropertiesEventKnowledgeList(Map<String,Object> event_knowledge){
        // Same pass-through shape as the event knowledge query, but aimed at a separate mapper
        // query.
        return newspaperEventMapper.selectNewspaperPropertiesEventKnowledgeList(event_knowledge);
    };

    /**
     * 根据源id 和发布主体id 查询报纸事件
     * @param newspaperSourceId
     * @param identifier
     * @return
     */
    @Override
    public List<String> selectNewspaperEventByIdentifier(String newspaperSourceId,
                                                         String identifier){
        // Returns a list of String values rather than events; newspaperSourceId and identifier are
        // forwarded in that order.
        return newspaperEventMapper.selectNewspaperEventByIdentifier(newspaperSourceId, identifier);
    }

    /**
     * 根据源id批量修改所有数据状态
     *
     * @param sourceId 源id
     * @param delFlag 标识状态
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    @Override
    public int updateBatchNewspaperEventDelFlagBySourceIdAndDelFlag(String sourceId,
                                                                    String delFlag,
                                                                    String oldDelFlag,
                                                                    String updateBy,
                                                                    Date updateTime) {
        // The updateBy and updateTime values are caller-supplied, not generated, so several batch
        // updates can share one time; oldDelFlag is forwarded next to the new delFlag.
        return newspaperEventMapper.updateBatchNewspaperEventDelFlagBySourceIdAndDelFlag(sourceId, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据源id 和发布主体id 批量修改所有数据状态
     *
     * @param sourceId 源id
     * @param identifier 发布主体id
     * @param delFlag 标识状态
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return
     */
    @Override
    public int updateBatchNewspaperEventDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,
                                                                                 String identifier,
                                                                                 String delFlag,
                                                                                 String oldDelFlag,
                                                                                 String updateBy,
                                                                                 Date updateTime) {
        // Adds identifier as the second argument; the six values keep their order into the mapper.
        return newspaperEventMapper.updateBatchNewspaperEventDelFlagBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, delFlag, oldDelFlag, updateBy, updateTime);
    }

    /**
     * 根据发布id批量删除
     * @param sourceId
     * @return
     */
    @Override
    public int deleteBatchNewspaperEventBySourceId(String sourceId){
        // Only sourceId reaches the mapper; no flag or timestamp is sent.
        return newspaperEventMapper.deleteBatchNewspaperEventBySourceId(sourceId);
    }

    /**
     * 根据发布id 和主体id 批量删除
     * @param sourceId
     * @param identifier
     * @return
     */
    @Override
    public int deleteBatchNewspaperEventBySourceIdAndIdentifier(String sourceId, String identifier){
        // Source-scoped delete with identifier added; both are forwarded unchanged.
        return newspaperEventMapper.deleteBatchNewspaperEventBySourceIdAndIdentifier(sourceId, identifier);
    }
}
