package com.gardanex.knowledge.common.service;

/**
 * 作品类信息
 * 
 */
public interface IKnowledgeWorkCommonService{
	
	/**
     * 根据ids修改作品来源信息名称
     * 
     * @param sourceIds
     * @param sourceType
     * @param sourceName
     * @return
     * @throws Exception
     */
    public boolean updateWorkSourceNameBySourceIdAndSourceType(String sourceIds, String sourceType, String sourceName) throws Exception;
}
