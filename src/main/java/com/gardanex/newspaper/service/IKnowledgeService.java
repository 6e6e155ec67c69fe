package com.gardanex.newspaper.service;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.knowledge.common.domain.Knowledge;

import java.util.Date;
import java.util.List;

import org.springframework.ui.ModelMap;

/**
 * Knowledge service for the newspaper module. It lists entries by book or newspaper chapter,
 * switches them online or offline, deletes them logically and saves edits.
 */
public interface IKnowledgeService
{
    /**
     * 获取到所有的知识列表(分类型分页获取列表)
     * @param knowledge
     * @return
     */
     List<Knowledge> selectKnowledgeList(Knowledge knowledge);

    /**
     * 获取epubbook的所有章节
     * @return
     */
     List<Knowledge> selectBookKnowledgeListBysAndi(Knowledge knowledge);

    /**
     * 获取newspaper的所有章节
     * @return
     */
     List<Knowledge> selectNewsPaperKnowledgeListBysAndi(Knowledge knowledge);


    /**
     * 线上线下
     * @param knowledgeList
     * @param status
     * @return
     */
     AjaxResult onlineOroffline(List<Knowledge> knowledgeList, String status) throws Exception;

    /**
     * 逻辑删除（单个删除和批量删除共用）
     * @param knowledge
     * @param ids
     */
     int logicDelete(Knowledge knowledge,String ids);

    /**
     * 人物、机构、产品、地点、事件编辑保存
     * @param knowledge
     * @param knowledgeType
     */
     AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String knowledgeType) throws Exception;

    /**
     * 报纸删除某一条知识点
     * @param knowledge
     */
     void delete(Knowledge knowledge);


     /**
      * Adds or updates a person entry from the request JSON. The methods below do the same for
      * events, places, organizations and products.
      */
     void addOrUpdatePersonal(JSONObject requestJson);

     /**
      * Returns nothing. Results are passed back only through the given modelMap.
      */
     void editKnowledge(String rid,String type,ModelMap modelMap);

     void addOrUpdateEvent(JSONObject requestJson);

     void addOrUpdateGeographical(JSONObject requestJson);

     void addOrUpdateOrg(JSONObject requestJson);

     void addOrUpdateProduct(JSONObject requestJson);

     /**
      * Changes the delete flag for the items given by sourceIds, identifiers, knowledgeTypes and
      * rids, and records updateBy and updateTime. Failures can come back in the AjaxResult or as a
      * thrown exception.
      */
     AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes, String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime) throws Exception;
}
