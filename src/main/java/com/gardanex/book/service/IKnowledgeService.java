package com.gardanex.book.service;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.knowledge.common.domain.Knowledge;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.ui.ModelMap;

/**
 * 知识编辑Service接口
 * 
 */
public interface IKnowledgeService {
    /**
     * selectKnowledgeList2 is documented as not loading details. Callers that only need list
     * fields can use it instead of this method.
     */
    public List<Knowledge> selectKnowledgeList(Knowledge knowledge);

    /**
     * 查询知识列表2（不查详情）
     * 
     * @param knowledge 知识
     * @return 知识集合
     */
    public List<Knowledge> selectKnowledgeList2(Knowledge knowledge);

    /**
     * 查询知识列表
     * 
     * @param knowledge
     * @return
     */
    public List<Knowledge> selectKnowledgeListbyIdentifier(Knowledge knowledge);

    /**
     * 上下架、删除
     * 
     * @param knowledges
     * @param updateBy
     * @return
     */
    public AjaxResult onlineOroffline(List<Knowledge> knowledges, String updateBy) throws Exception;

    /**
     * 上下架、删除2
     * 
     * @param knowledges
     * @param updateBy
     * @return
     */
    public AjaxResult onlineOroffline2(List<Knowledge> knowledges, String updateBy) throws Exception;

    /**
     * 逻辑删除
     * 
     * @return
     */
    public int logicDelete(Knowledge knowledge, String deleteFlag);

    /**
     * 保存知识编辑排序
     * 
     * @param knowledge
     * @param updateBy
     * @return
     */
    public AjaxResult saveKnowledgeEditNumber(Knowledge knowledge, String updateBy) throws Exception;

    /**
     * 知识删除
     * 
     * @param knowledge
     */
    public void delete(Knowledge knowledge);

    /**
     * 知识保存
     * 
     * @param json
     */
    public void addOrUpdatePersonal(JSONObject json);

    /**
     * 知识打开时查询“知识主题”中未删除和上架的关系主题
     * 
     * @param rid
     * @param type
     * @param modelMap
     */
    public void editKnowledge(String rid, String type, ModelMap modelMap);

    /**
     * 事件知识保存
     * 
     * @param json
     */
    public void addOrUpdateEvent(JSONObject json);

    /**
     * 知识保存
     * 
     * @param json
     */
    public void addOrUpdateGeographical(JSONObject json);

    /**
     * 知识保存
     * 
     * @param json
     */
    public void addOrUpdateOrg(JSONObject json);

    /**
     * 知识保存
     *
     * @param json
     */
    public void addOrUpdateProduct(JSONObject json);

    /**
     * 按照条件批量上下架删除修改
     * 
     * @param sourceIds
     * @param identifiers
     * @param knowledgeTypes
     * @param rids
     * @param oldDelFlag
     * @param delFlag
     * @param updateBy
     * @param updateTime
     * @return
     */
    public AjaxResult updateBatchKnowledgeDelFlag(String sourceIds, String identifiers, String knowledgeTypes,
        String rids, String delFlag, String oldDelFlag, String updateBy, Date updateTime)
        throws Exception;

    /**
     * 批量修改章节目录为推荐和取消推荐
     * 
     * @param knowledgeTypes
     * @param rids
     * @param type
     * @param updateBy
     * @param updateTime
     * @return
     */
    public AjaxResult updateBatchSuggestOrCancelSuggest(String knowledgeTypes, String rids, String type,
        String updateBy, Date updateTime) throws Exception;

    /**
     * 发现-知识主题卡片点击图表跳到图表知识编辑展示页面
     * 
     * @param tableName
     * @param sourceId
     * @param identifier
     * @param knowledgeType
     * @return
     */
    public List<Map<String, Object>> selectBookKnowledgeRelationKnowledgeList(String tableName, String sourceId,
        String identifier, String knowledgeType);
}
