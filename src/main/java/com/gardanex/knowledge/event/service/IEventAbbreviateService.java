package com.gardanex.knowledge.event.service;

import com.gardanex.knowledge.event.domain.EventAbbreviate;

import java.util.Date;
import java.util.List;

/**
 * Service layer for event abbreviations. Unlike the mapper, the batch keys here are passed as a
 * single String.
 */
public interface IEventAbbreviateService {
    /**
     * 查询事件简称
     *
     * @param id 事件简称主键
     * @return 事件简称
     */
    EventAbbreviate selectEventAbbreviateById(String id);

    /**
     * 查询事件简称列表
     *
     * @param eventAbbreviate 事件简称
     * @return 事件简称集合
     */
    List<EventAbbreviate> selectEventAbbreviateList(EventAbbreviate eventAbbreviate);

    /**
     * 新增事件简称
     *
     * @param eventAbbreviate 事件简称
     * @return 结果
     */
    int insertEventAbbreviate(EventAbbreviate eventAbbreviate);

    /**
     * 修改事件简称
     *
     * @param eventAbbreviate 事件简称
     * @return 结果
     */
    int updateEventAbbreviate(EventAbbreviate eventAbbreviate);

    /**
     * 批量删除事件简称
     *
     * @param ids 需要删除的事件简称主键集合
     * @return 结果
     */
    int deleteEventAbbreviateByIds(String ids);

    /**
     * 删除事件简称信息
     *
     * @param id 事件简称主键
     * @return 结果
     */
    int deleteEventAbbreviateById(String id);

    /**
     * 批量作废事件简称信息
     *
     * @param sourceId 业务标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventAbbreviateDelFlagBySourceIdAndDelFlag(String sourceId,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量作废事件简称信息
     *
     * @param sourceId 业务标识
     * @param identifier 业务主键标识
     * @param delFlag 删除标志
     * @param updateBy 更新人
     * @param updateTime 更新时间
     * @return int
     */
    int updateBatchEventAbbreviateDelFlagBySourceIdAndIdentifierAndDelFlag(String sourceId,String identifier,String delFlag,String oldDelFlag,String updateBy,Date updateTime);

    /**
     * 批量硬删除事件简称信息
     *
     * @param sourceId 业务标识
     * @return int
     */
    int deleteBatchEventAbbreviateBySourceId(String sourceId);

    /**
     * 批量硬删除事件简称信息
     *
     * @param sourceId 业务标识
     * @param identifiers 业务主键标识
     * @return int
     */
    int deleteBatchEventAbbreviateBySourceIdAndIdentifiers(String sourceId,String identifiers);
}
