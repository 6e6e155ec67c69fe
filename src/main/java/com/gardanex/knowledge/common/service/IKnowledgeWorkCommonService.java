package com.gardanex.knowledge.common.service;

/**
 * 作品类信息
 * 
 */
public interface IKnowledgeWorkCommonService{
	
	/**
     * 根据sourceId修改作品来源信息名称
     * 
     * @param sourceName
     * @param sourceId
     * @param sourceType
     * @return
     * @throws Exception
     */
    public boolean updateWorkSourceNameBySourceIdAndSourceType(String sourceName, String sourceId, String sourceType) throws Exception;
}
