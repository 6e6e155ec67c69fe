/*
 * Declares the knowledge service used by the literature module. It offers queries over Knowledge
 * objects, status and delete-flag changes, and an edit view filled through a Spring ModelMap. It
 * also has five add-or-update methods that take raw fastjson JSONObject payloads.
 */
package com.gardanex.literature.service;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.knowledge.common.domain.Knowledge;
import java.util.Date;
import java.util.List;
import org.springframework.ui.ModelMap;

public interface IKnowledgeService
{
    public List<Knowledge> selectKnowledgeList(Knowledge knowledge);

    public List<Knowledge> selectKnowledgeListbyIdentifier(Knowledge knowledge);

    /**
     * Declared to throw Exception, so callers must handle or rethrow it; success comes back as an
     * AjaxResult.
     */
    public AjaxResult onlineOroffline(List<Knowledge> knowledgeList, String updateBy) throws Exception;

    public int logicDelete(Knowledge knowledge, String delFlag);

    public void delete(Knowledge knowledge);

    /**
     * Returns nothing; results reach the caller only through the ModelMap passed in.
     */
    public void editKnowledge(String rid, String type, ModelMap mmap);

    public void addOrUpdatePersonal(JSONObject personalKnoledge);

    public void addOrUpdateEvent(JSONObject jsonObject);

    public void addOrUpdateGeographical(JSONObject jsonObject);

    public void addOrUpdateOrg(JSONObject jsonObject);

    public void addOrUpdateProduct(JSONObject jsonObject);

    /**
     * Takes each id list as a single string, plus the new and previous flag values, the updater
     * and the time.
     */
    public AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;

    public AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String username) throws Exception;
}
