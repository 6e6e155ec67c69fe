package com.gardanex.knowledge.common.service;

/**
 * 对象类信息
 */
public interface IKnowledgeObjectCommonService {

    /**
     * 根据ids修改对象来源信息名称
     *
     * @param sourceIds
     * @param sourceType
     * @param sourceName
     * @return
     * @throws Exception
     */
    public boolean updateObjectSourceNameBySourceIdAndSourceType(String sourceIds, String sourceType, String sourceName) throws Exception;

}
