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
    public boolean updateBatchPersonalDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据sourceId修改人物来源信息名称
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    public boolean updatePersonalSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception;

    /**
     * 根据原文ID和授权批次修改人物的删除标识
     *
     * @param sourceId   原文ID
     * @param identifier 授权批次
     * @param delFlag    删除标识
     * @param updateBy   修改者
     * @param updateTime 修改时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchPersonalDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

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
