package com.gardanex.knowledge.relation.service;

import com.gardanex.common.core.domain.AjaxResult;

/**
 * Entry point for relation handling that returns an AjaxResult for direct use as a web response.
 */
public interface RelationLogicService {
    /**
     * Rebuilds the relations of the given sources: sourceIds is comma-separated, or blank to take
     * every source of sourceType; truncateFlag 1 also empties the relation table.
     */
    public AjaxResult RelationLogic(String sourceIds,String sourceType,Integer truncateFlag);
}
