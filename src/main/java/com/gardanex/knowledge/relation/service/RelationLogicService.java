package com.gardanex.knowledge.relation.service;

import com.gardanex.common.core.domain.AjaxResult;

/**
 * Entry point for relation handling that returns an AjaxResult for direct use as a web response.
 */
public interface RelationLogicService {
    /**
     * Acts on one relation id and identifier; the meaning of type is decided by the
     * implementation.
     */
    public AjaxResult RelationLogic(String relationId,String identifier,Integer type);
}
