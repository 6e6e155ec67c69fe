package com.gardanex.api.front3.knowledge.common.service;

/**
 * Counts knowledge entries across the five entity tables for one keyword.
 */
public interface KnowledgeCommonApiService {

    /***
     * 检索人物、事件、机构、地理、物产
     * @param keyword
     * @return
     */
    int totalCount(String keyword);
}
