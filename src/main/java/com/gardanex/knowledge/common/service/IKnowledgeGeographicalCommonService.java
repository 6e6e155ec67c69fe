package com.gardanex.knowledge.common.service;

import java.util.Date;

/**
 * 地理志信息
 *
 */
public interface IKnowledgeGeographicalCommonService {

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
    public boolean updateBatchGeographicalDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据sourceId修改地理志来源名称
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    public boolean updateGeographicalSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception;

    /**
     * 根据原文ID和授权批次修改地理志的删除标识
     *
     * @param sourceId   原文ID
     * @param identifier 授权批次
     * @param delFlag    删除标识
     * @param updateBy   修改者
     * @param updateTime 修改时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchGeographicalDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据原文ID集合，物理删除地理志
     *
     * @param sourceIds 原文ID集合
     * @return
     * @throws Exception
     */
    public boolean deleteBatchGeographicalBySourceIds(String sourceIds) throws Exception;

    /**
     * 根据原文ID和授权批次，物理删除地理志
     *
     * @param sourceId    原文ID
     * @param identifiers 授权标识
     * @return
     * @throws Exception
     */
    public boolean deleteBatchGeographicalBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception;
}
