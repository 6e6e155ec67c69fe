package com.gardanex.knowledge.common.service;

import java.util.Date;

/**
 * 机构信息
 *
 */
public interface IKnowledgeOrgCommonService {

    /**
     * 根据原文ID集合字符串和删除标志修改机构的删除标志
     *
     * @param sourceIds ID集合
     * @param updateBy  修改者
     * @param updateTime 修改时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchOrgDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据sourceId修改机构来源信息名称
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    public boolean updateOrgSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception;

    /**
     * 根据原文ID和授权批次修改机构的删除标识
     *
     * @param sourceId   原文ID
     * @param identifier 授权批次
     * @param delFlag    删除标识
     * @param updateBy   修改者
     * @param updateTime 修改时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchOrgDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据原文ID集合，物理删除机构
     *
     * @param sourceIds 原文ID集合
     * @return
     * @throws Exception
     */
    public boolean deleteBatchOrgBySourceIds(String sourceIds) throws Exception;

    /**
     * 根据原文ID和授权批次，物理删除机构
     *
     * @param sourceId    原文ID
     * @param identifiers 授权标识
     * @return
     * @throws Exception
     */
    public boolean deleteBatchOrgBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception;
}
