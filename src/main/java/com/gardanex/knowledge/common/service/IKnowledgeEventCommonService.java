package com.gardanex.knowledge.common.service;

import java.util.Date;

/**
 * 事件类信息
 */
public interface IKnowledgeEventCommonService {

    /**
     * 根据ID集合修改删除标识
     *
     * @param sourceIds ID集合
     * @param delFlag   删除标识
     * @param updateBy  修改者
     * @param updateTime 修改时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchEventDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据ID字符串修改事件来源名称
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    public boolean updateEventSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception;

    /**
     * 根据原文ID和授权批次修改事件的删除标识
     *
     * @param sourceId   原文ID
     * @param identifier 授权批次
     * @param delFlag    删除标识
     * @param updateBy   修改者
     * @param updateTime 修改时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchEventDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据原文ID集合，物理删除事件
     *
     * @param sourceIds 原文ID集合
     * @return
     * @throws Exception
     */
    public boolean deleteBatchEventBySourceIds(String sourceIds) throws Exception;

    /**
     * 根据原文ID和授权批次，物理删除事件
     *
     * @param sourceId    原文ID
     * @param identifiers 授权批次
     * @return
     * @throws Exception
     */
    public boolean deleteBatchEventBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception;
}
