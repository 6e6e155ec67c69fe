/*
 * Serves two POST endpoints under /api3/knowledgeApi/relationApi that read knowledge-graph data
 * through the injected relation-type and relation services and reshape it into fastjson structures
 * wrapped in AjaxResult. knowledgeRelationType turns the relation types into a flat array of
 * id/sourceType/targetType/name objects. knowledgeRelation fetches the relations leaving one
 * identifier and returns them in two ways: every relation in one flat list, and the same targets
 * sorted into eight arrays by targetType. Both handlers catch any exception, log it and fall back
 * to AjaxResult.error(). They share no state beyond the two services.
 */
package com.gardanex.api.front3.knowledge.relation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.knowledge.relation.RelationApiController;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.domain.RelationType;
import com.gardanex.knowledge.relation.service.IRelationService;
import com.gardanex.knowledge.relation.service.IRelationTypeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 知识图谱接口
 *
 */
@Api(value = "知识资源库-知识图谱接口管理", tags = "知识资源库-知识图谱接口管理")
@RestController
@RequestMapping("/api3/knowledgeApi/relationApi")
public class RelationApiController3 extends BaseApiController3 {
    /**
     * Logger used only by the two catch blocks; it is created with RelationApiController.class, so
     * its entries appear under that class's name rather than this one's.
     */
    private static final Logger log = LoggerFactory.getLogger(RelationApiController.class);

    /**
     * Both services are field-injected by Spring and set before any request reaches the handlers;
     * the controller keeps no per-request state of its own.
     */
    @Autowired
    private IRelationTypeService relationTypeService;
    @Autowired
    private IRelationService relationService;

    /**
     * 查询知识图谱关系类型
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱关系类型")
    @PostMapping("/knowledgeRelationType")
    public AjaxResult knowledgeRelationType() {
        // Any exception from the query or from the mapping lands in the catch below, so the caller
        // gets AjaxResult.error() and never a partly built array.
        try {
            // 所有关系类型
            RelationType relationType = new RelationType();
            // The probe object carries delFlag "0" as its only set field, so that value is the
            // only criterion handed to selectRelationTypeList.
            relationType.setDelFlag("0");
            // If the service returned null, forEach below would throw, and the request would end
            // in AjaxResult.error().
            List<RelationType> list = relationTypeService.selectRelationTypeList(relationType);
            JSONArray jsonArray = new JSONArray();
            // Null elements are skipped; every other type becomes one JSON object in list order,
            // e.g. a type with rid R and relationName N yields {"id":R,...,"name":"N"}.
            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("id", obj.getRid());
                    jsonObj.put("sourceType", obj.getSourceType());
                    jsonObj.put("targetType", obj.getTargetType());
                    jsonObj.put("name", obj.getRelationName());
                    jsonArray.add(jsonObj);
                }
            });
            // An empty result still succeeds and returns an empty JSON array.
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            log.error("查询知识图谱关系类型信息失败！", e);
        }
        return AjaxResult.error();
    }

    /**
     * 查询知识图谱详情
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", dataType = "string", paramType = "query", required = true),
            @ApiImplicitParam(name = "sourceType", value = "关系类型", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "relationTypeName", value = "关联关系名称", dataType = "string", paramType = "query")
    })
    @PostMapping("/knowledgeRelationInfo")
    public AjaxResult knowledgeRelation(@RequestParam("identifier") String identifier,
                                        @RequestParam(value = "sourceType", required = false) String sourceType,
                                        @RequestParam(value = "relationTypeName", required = false) String relationTypeName) {
        // Spring rejects a request without identifier before this runs; sourceType and
        // relationTypeName may be null and are put on the probe as they arrive.
        try {
            JSONObject jsonObject =new JSONObject();
            Relation relation = new Relation();
            // Only relations whose source is the given identifier are fetched, with delFlag "0" as
            // a second filter and the source type and relation name when given.
            relation.setSourceId(identifier);
            relation.setSourceType(sourceType);
            relation.setRelationTypeName(relationTypeName);
            relation.setDelFlag("0");
            // The same null-list rule as in knowledgeRelationType applies: forEach would throw and
            // the catch would return an error.
            List<Relation> list = relationService.selectRelationList(relation);
            // relationJsonArray receives every non-null row; each of the eight typed arrays
            // receives only rows whose targetType equals its literal, so they are subsets of it.
            JSONArray relationJsonArray = new JSONArray();
            JSONArray eventJsonArray = new JSONArray();
            JSONArray personalJsonArray = new JSONArray();
            JSONArray organizationJsonArray = new JSONArray();
            JSONArray workJsonArray = new JSONArray();
            JSONArray fragmentJsonArray = new JSONArray();
            JSONArray productJsonArray = new JSONArray();
            JSONArray geographicalJsonArray = new JSONArray();
            JSONArray mediaObjectJsonArray = new JSONArray();

            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    // Called on each row before any getter is read, so every value put below comes
                    // from the row as this call leaves it.
                    StringUtils.noNullStringAttr(obj);
                    //创建知识图谱
                    JSONObject relationJsonObj = new JSONObject();
                    // The key names written here, including targetId, targerType and
                    // targerSourceName, are what clients read; changing any of them changes the
                    // response format.
                    relationJsonObj.put("id", obj.getRid());
                    relationJsonObj.put("relationTypeId", obj.getRelationTypeId());
                    relationJsonObj.put("sourceId", obj.getSourceId());
                    relationJsonObj.put("sourceType", obj.getSourceType());
                    relationJsonObj.put("sourceName", obj.getSourceName());
                    relationJsonObj.put("targetId", obj.getTargetSourceId());
                    relationJsonObj.put("targerType", obj.getTargetType());
                    relationJsonObj.put("targerSourceName", obj.getTargetSourceName());
                    relationJsonArray.add(relationJsonObj);
                    /*-----------根据targetType类型划分获取关联数据------------*/
                    //targetType类型：机构（organization）
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "organization".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("chiOrganizationName", obj.getTargetSourceName());
                        organizationJsonArray.add(jsonObj);
                    }
                    //targetType类型：人物（personal）
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "personal".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("personalName", obj.getTargetSourceName());
                        personalJsonArray.add(jsonObj);
                    }
                    //targetType类型：作品（work）
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "work".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("workId", obj.getTargetSourceId());
                        jsonObj.put("workTitle", obj.getTargetSourceName());
                        workJsonArray.add(jsonObj);
                    }
                    //targetType类型：碎片（fragment）
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "fragment".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("fragmentId", obj.getTargetSourceId());
                        jsonObj.put("title", obj.getTargetSourceName());
                        fragmentJsonArray.add(jsonObj);
                    }
                    //targetType类型：产品（product）
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "product".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("productName", obj.getTargetSourceName());
                        productJsonArray.add(jsonObj);
                    }
                    //targetType类型：地理（geographical）
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "geographical".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("geographicalName", obj.getTargetSourceName());
                        geographicalJsonArray.add(jsonObj);
                    }
                    //targetType类型：事件（event）
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "event".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("chiEventName", obj.getTargetSourceName());
                        eventJsonArray.add(jsonObj);
                    }
                    //targetType类型：媒体对象（mediaObject）
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "mediaObject".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("workId", obj.getTargetSourceId());
                        jsonObj.put("objectName", obj.getTargetSourceName());
                        mediaObjectJsonArray.add(jsonObj);
                    }
                }
            });
            // All nine keys are written every time, even when their arrays are empty, so clients
            // can read each key without checking for it.
            jsonObject.put("relations", relationJsonArray);
            jsonObject.put("event", eventJsonArray);
            jsonObject.put("personal", personalJsonArray);
            jsonObject.put("organization", organizationJsonArray);
            jsonObject.put("work", workJsonArray);
            jsonObject.put("fragment", fragmentJsonArray);
            jsonObject.put("product", productJsonArray);
            jsonObject.put("geographical", geographicalJsonArray);
            jsonObject.put("mediaObject", mediaObjectJsonArray);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            // The three request values fill the placeholders and the exception is passed last, so
            // SLF4J logs the values in the message and prints the stack trace.
            log.error("根据参数【identifier：{}、sourceType：{}、relationTypeName：{}】，查询知识图谱详情信息失败！", identifier, sourceType, relationTypeName, e);
        }
        // Reached only after an exception was caught and logged.
        return AjaxResult.error();
    }

}
