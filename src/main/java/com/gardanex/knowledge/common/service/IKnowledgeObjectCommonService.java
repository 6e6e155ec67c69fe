package com.gardanex.knowledge.common.service;

/**
 * 对象类信息
 */
public interface IKnowledgeObjectCommonService {

    /**
     * 根据sourceId修改对象来源信息名称
     *
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    public boolean updateObjectSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception;

}
