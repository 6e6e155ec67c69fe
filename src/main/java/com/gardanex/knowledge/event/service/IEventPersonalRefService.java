package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.EventPersonalRef;

import java.util.Date;
import java.util.List;

/**
 * Service layer for event–person links, keyed by rid. The sourceName update lets the link rows
 * follow renames of their source.
 */
public interface IEventPersonalRefService {
    /**
     * 查询事件人物关联
     *
     * @param rid 事件人物关联主键
     * @return 事件人物关联
     */
    EventPersonalRef selectEventPersonalRefByRid(String rid);

    /**
     * 查询事件人物关联列表
     *
     * @param eventPersonalRef 事件人物关联
     * @return 事件人物关联集合
     */
    List<EventPersonalRef> selectEventPersonalRefList(EventPersonalRef eventPersonalRef);

    /**
     * 新增事件人物关联
     *
     * @param eventPersonalRef 事件人物关联
     * @return 结果
     */
    int insertEventPersonalRef(EventPersonalRef eventPersonalRef);

    /**
     * 修改事件人物关联
     *
     * @param eventPersonalRef 事件人物关联
     * @return 结果
     */
    int updateEventPersonalRef(EventPersonalRef eventPersonalRef);

    /**
     * 根据业务标识、业务标识类型，更新事件人物关联业务名称字段
     *
     * @param sourceName 业务名称
     * @param sourceId 业务标识
     * @param sourceType 业务类型
     * @return 结果
     */
    int updateEventPersonalRefRefSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);

    /**
     * 批量删除事件人物关联
     *
     * @param rids 需要删除的事件人物关联主键集合
     * @return 结果
     */
    int deleteEventPersonalRefByRids(String rids);

    /**
     * 删除事件人物关联信息
     *
     * @param rid 事件人物关联主键
     * @return 结果
     */
    int deleteEventPersonalRefByRid(String rid);

    /**
     * 批量作废事件人物关联信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventPersonalRefDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废事件人物关联信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventPersonalRefDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除事件人物关联信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventPersonalRefBySourceId(String sourceId);

    /**
     * 批量硬删除事件人物关联信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventPersonalRefBySourceIdAndIdentifiers(String sourceId,String identifiers);
}
