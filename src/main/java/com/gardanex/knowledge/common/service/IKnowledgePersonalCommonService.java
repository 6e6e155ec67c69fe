package com.gardanex.knowledge.common.service;

import java.util.Date;

/**
 * 人物信息
 *
 */
public interface IKnowledgePersonalCommonService {

    /**
     * 根据原文id集合和删除标志修改人物的删除标志
     *
     * @param sourceIds  原文id集合
     * @param delFlag    删除标志
     * @return
     * @throws Exception
     */
    public boolean updateBatchPersonalDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String updateBy, String sourceType, Date begTime) throws Exception;

    /**
     * 根据ids修改人物来源信息名称
     *
     * @param sourceIds
     * @param sourceType
     * @param sourceName
     * @return
     * @throws Exception
     */
    public boolean updatePersonalSourceNameBySourceIdAndSourceType(String sourceIds, String sourceType, String sourceName) throws Exception;

    /**
     * 根据原文ID，人物类型和授权批次修改人物的删除标识
     *
     * @param sourceIds  原文ID
     * @param identifier 授权批次
     * @param sourceType 人物类型
     * @param updateBy   修改者
     * @param begTime    开始时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchPersonalDelFlag(String sourceIds, String sourceType, String identifier, String delFlag, String updateBy, Date begTime) throws Exception;

    /**
     * 根据人物原文ID集合，物理删除人物
     *
     * @param sourceIds 原文ID集合
     * @return
     * @throws Exception
     */
    public boolean deleteBatchPersonalBySourceIds(String sourceIds) throws Exception;

    /**
     * 根据原文ID和授权批次，物理删除人物
     *
     * @param sourceId    原文ID
     * @param identifiers 授权批次
     * @return
     * @throws Exception
     */
    public boolean deleteBatchPersonalBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception;
}
