package com.gardanex.knowledge.common.service;

import java.util.Date;

/**
 * 产品类信息
 */
public interface IKnowledgeProductCommonService {

    /**
     * 根据ID集合修改删除标识
     *
     * @param sourceIds
     * @param delFlag
     * @param updateBy
     * @param updateTime
     * @return
     * @throws Exception
     */
    public boolean updateBatchProductDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据sourceId修改产品来源信息名称
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    public boolean updateProductSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception;

    /**
     * 根据原文ID和授权批次修改产品的删除标识
     *
     * @param sourceId   原文ID
     * @param identifier 授权批次
     * @param delFlag    删除标识
     * @param updateBy   修改者
     * @param updateTime 修改时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchProductDelFlag(String sourceId, String identifier, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    /**
     * 根据原文ID集合，物理删除产品
     *
     * @param sourceIds 原文ID集合
     * @return
     * @throws Exception
     */
    public boolean deleteBatchProductBySourceIds(String sourceIds) throws Exception;

    /**
     * 根据原文ID和授权批次，物理删除产品
     *
     * @param sourceId    原文ID
     * @param identifiers 授权批次
     * @return
     * @throws Exception
     */
    public boolean deleteBatchProductBySourceIdAndIdentifiers(String sourceId, String[] identifiers) throws Exception;
}
