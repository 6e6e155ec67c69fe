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
     * @param begTime
     * @return
     * @throws Exception
     */
    public boolean updateBatchProductDelFlagBySourceIdsAndDelFlag(String sourceIds, String delFlag, String updateBy, String sourceType, Date begTime) throws Exception;

    /**
     * 根据ids修改产品来源信息名称
     *
     * @param sourceIds
     * @param sourceType
     * @param sourceName
     * @return
     * @throws Exception
     */
    public boolean updateProductSourceNameBySourceIdAndSourceType(String sourceIds, String sourceType, String sourceName) throws Exception;

    /**
     * 根据原文ID，产品类型和授权批次修改产品的删除标识
     *
     * @param sourceIds  原文ID
     * @param identifier 授权批次
     * @param sourceType 产品类型
     * @param updateBy   修改者
     * @param begTime    开始时间
     * @return
     * @throws Exception
     */
    public boolean updateBatchProductDelFlag(String sourceIds, String sourceType, String identifier, String delFlag, String updateBy, Date begTime) throws Exception;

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
