package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.EventPersonal;

import java.util.Date;
import java.util.List;

/**
 * Service layer for related persons. It adds a lookup by sourceId plus identifier on top of the
 * shared pattern.
 */
public interface IEventPersonalService {
    /**
     * 查询相关人物
     *
     * @param id 相关人物主键
     * @return 相关人物
     */
    EventPersonal selectEventPersonalById(String id);

    /**
     * 查询相关人物列表
     *
     * @param eventPersonal 相关人物
     * @return 相关人物集合
     */
    List<EventPersonal> selectEventPersonalList(EventPersonal eventPersonal);

    /**
     * 新增相关人物
     *
     * @param eventPersonal 相关人物
     * @return 结果
     */
    int insertEventPersonal(EventPersonal eventPersonal);

    /**
     * 修改相关人物
     *
     * @param eventPersonal 相关人物
     * @return 结果
     */
    int updateEventPersonal(EventPersonal eventPersonal);

    /**
     * 根据业务标识、业务标识类型，更新相关人物业务名称字段
     *
     * @param sourceName 业务名称
     * @param sourceId 业务标识
     * @param sourceType 业务类型
     * @return 结果
     */
    int updateEventPersonalRefSourceNameBySourceIdAndSourceType(String sourceName,String sourceId,String sourceType);

    /**
     * 批量删除相关人物
     *
     * @param ids 需要删除的相关人物主键集合
     * @return 结果
     */
    int deleteEventPersonalByIds(String ids);

    /**
     * 删除相关人物信息
     *
     * @param id 相关人物主键
     * @return 结果
     */
    int deleteEventPersonalById(String id);

    /**
     * 批量作废相关人物信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventPersonalDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废相关人物信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventPersonalDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除相关人物信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventPersonalBySourceId(String sourceId);

    /**
     * 批量硬删除相关人物信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventPersonalBySourceIdAndIdentifiers(String sourceId,String identifiers);

    /**
     * 查询相关人物列表
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @return 相关人物集合
     */
    List<EventPersonal> selectEventPersonalListBySourceIdAndIdentifier(String sourceId,String identifier);
}
