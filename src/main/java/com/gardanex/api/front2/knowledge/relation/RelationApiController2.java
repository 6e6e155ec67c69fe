package com.gardanex.api.front2.knowledge.relation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AdvancedRetrievalWithTableParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.DictUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.gardanex.knowledge.product.domain.ProductTemp;
import com.gardanex.knowledge.product.service.IProductTempService;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.domain.RelationType;
import com.gardanex.knowledge.relation.service.IRelationService;
import com.gardanex.knowledge.relation.service.IRelationTypeService;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 知识图谱接口
 */
@Api(value = "知识资源库-知识图谱接口管理", tags = { "知识资源库-知识图谱接口管理" })
@RestController
@RequestMapping("/api2/knowledgeApi/relationApi")
public class
RelationApiController2 extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(RelationApiController2.class);

    @Autowired
    private IRelationTypeService relationTypeService;


    @Autowired
    private IRelationService relationService;

    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IPersonalTempService personalTempService;
    @Autowired
    private IEventTempService eventTempService;
    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IGeographicalTempService geographicalTempService;
    @Autowired
    private IProductTempService productTempService;
    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private ISysDictDataService dictDataService;

    /**
     * 知识图谱关系类型
     *
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱关系类型")
    @PostMapping("/knowledgeRelationType")
    public AjaxResult knowledgeRelationType() {
        try{
            JSONArray jsonArray = new JSONArray();
            RelationType relationType = new RelationType();
            relationType.setDelFlag("0");
            List<RelationType> relationTypeList = relationTypeService.selectRelationTypeList(relationType);
            // 查询数据字典
            String dictType = "knowledge_relation_type";
            // The dictionary is read from cache first. On a cache miss it is loaded with status
            // "0", sorted ascending, and cached for later requests.
            List<SysDictData> list = DictUtils.getDictCache(dictType);

            if (list == null) {
                SysDictData sysDictData = new SysDictData();
                sysDictData.setDictType(dictType);
                sysDictData.setStatus(ApiConstants.SYS_DICT_STATUS_NORMAL);
                list = dictDataService.selectDictDataListSortAsc(sysDictData);
                DictUtils.setDictCache(dictType, list);
            }
            // Relation types are grouped by relationCode and hung under the dictionary entry whose
            // dictValue equals that code. Dictionary entries that have no matching types are left
            // out. Output order follows the order of the dictionary list.
            Map<String, List<RelationType>> groupMap = relationTypeList.stream().collect(Collectors.groupingBy(RelationType::getRelationCode));
            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    List<RelationType> childrenList = groupMap.get(obj.getDictValue());
                    JSONArray childrenResList = new JSONArray();
                    if (childrenList != null) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("dictCode", obj.getDictCode());
                        jsonObj.put("name", obj.getDictLabel());
                        childrenList.forEach(child -> {
                            JSONObject jsonObjChild = new JSONObject();
                            jsonObjChild.put("id", child.getRid());
                            jsonObjChild.put("sourceType", child.getSourceType());
                            jsonObjChild.put("targetType", child.getTargetType());
                            jsonObjChild.put("name", child.getRelationName());
                            jsonObjChild.put("relationCode", child.getRelationCode());
                            jsonObjChild.put("childrenList", new ArrayList<>());
                            childrenResList.add(jsonObjChild);
                        });
                        jsonObj.put("childrenList", childrenResList);
                        jsonArray.add(jsonObj);
                    }
                }
            });
            return AjaxResult.success(jsonArray);
        }catch (Exception e) {
            log.error("查询知识图谱关系类型信息失败！", e);
            // On failure this endpoint still reports success, with an empty array, unlike the
            // other endpoints, which return error.
            return AjaxResult.success(new JSONArray());
        }
    }

    /**
     * 知识图谱关系详情
     *
     * @param identifier 记录标识号
     * @param sourceType 关系类型
     * @param relationTypeName 关联关系名称
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceType", value = "关系类型", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "relationTypeName", value = "关联关系名称", dataType = "string", paramType = "query")
    })
    @PostMapping("/knowledgeRelationInfo")
    public AjaxResult knowledgeRelation(@RequestParam("identifier") String identifier,
                                        @RequestParam(value = "sourceType", required = false) String sourceType,
                                        @RequestParam(value = "relationTypeName", required = false) String relationTypeName) {
        try{
            JSONObject jsonObject = new JSONObject();
            Relation relation = new Relation();
            relation.setSourceId(identifier);
            relation.setSourceType(sourceType);
            relation.setRelationTypeName(relationTypeName);
            relation.setDelFlag("0");
            // 获取关系列表信息
            List<Relation> list = relationService.selectRelationList(relation);
            JSONArray relationJsonArray = new JSONArray();
            JSONArray eventJsonArray = new JSONArray();
            JSONArray personalJsonArray = new JSONArray();
            JSONArray organizationJsonArray = new JSONArray();
            JSONArray workJsonArray = new JSONArray();
            JSONArray fragmentJsonArray = new JSONArray();
            JSONArray productJsonArray = new JSONArray();
            JSONArray geographicalJsonArray = new JSONArray();
            JSONArray mediaObjectJsonArray = new JSONArray();

            // Each relation yields one edge entry. Its target is then copied into the array for
            // its targetType. A targetType that matches none of the eight names only adds the
            // edge.
            list.forEach(obj -> {
                if (StringUtils.isNotNull(obj)) {
                    // Null String fields are replaced, presumably so that the JSON output does not
                    // carry nulls. The exact replacement depends on StringUtils.
                    StringUtils.noNullStringAttr(obj);

                    JSONObject relationJsonObj = new JSONObject();
                    relationJsonObj.put("id", obj.getRid());
                    relationJsonObj.put("relationTypeId", obj.getRelationTypeId());
                    relationJsonObj.put("sourceId", obj.getSourceId());
                    relationJsonObj.put("sourceType", obj.getSourceType());
                    relationJsonObj.put("sourceName", obj.getSourceName());
                    relationJsonObj.put("targetId", obj.getTargetSourceId());
                    // The keys "targerType" and "targerSourceName" are spelled this way on
                    // purpose, because clients read these exact names.
                    relationJsonObj.put("targerType", obj.getTargetType());
                    relationJsonObj.put("targerSourceName", obj.getTargetSourceName());
                    relationJsonArray.add(relationJsonObj);

                    // 机构
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "organization".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("chiOrganizationName", obj.getTargetSourceName());
                        organizationJsonArray.add(jsonObj);
                    }

                    // 人物
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "personal".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("personalName", obj.getTargetSourceName());
                        personalJsonArray.add(jsonObj);
                    }

                    // 作品
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "work".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("workId", obj.getTargetSourceId());
                        jsonObj.put("workTitle", obj.getTargetSourceName());
                        workJsonArray.add(jsonObj);
                    }

                    // 文献片段
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "fragment".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("fragmentId", obj.getTargetSourceId());
                        jsonObj.put("title", obj.getTargetSourceName());
                        fragmentJsonArray.add(jsonObj);
                    }

                    // 遗存物
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "product".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("productName", obj.getTargetSourceName());
                        productJsonArray.add(jsonObj);
                    }

                    // 地理
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "geographical".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("geographicalName", obj.getTargetSourceName());
                        geographicalJsonArray.add(jsonObj);
                    }

                    // 事件
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "event".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("chiEventName", obj.getTargetSourceName());
                        eventJsonArray.add(jsonObj);
                    }

                    // 多媒体
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "mediaObject".equals(obj.getTargetType())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("workId", obj.getTargetSourceId());
                        jsonObj.put("objectName", obj.getTargetSourceName());
                        mediaObjectJsonArray.add(jsonObj);
                    }


                }
            });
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
            log.error("根据参数【identifier：{}、sourceType：{}、relationTypeName：{}】，查询知识图谱详情信息失败！", identifier, sourceType, relationTypeName, e);
        }
        return AjaxResult.error();
    }

    /**
     * 知识图谱首页各类型及数量
     *
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation(value = "知识图谱首页各类型及数量")
    @PostMapping("/knowledgeRelationCount")
    public AjaxResult knowledgeRelationCount() {
        try{
            List<String> sourceTypeList = new ArrayList<>();
            sourceTypeList.add("personal");
            sourceTypeList.add("event");
            sourceTypeList.add("geographical");
            sourceTypeList.add("organization");
            sourceTypeList.add("product");

            int personCount = 0;
            int eventCount = 0;
            int geographicalCount = 0;
            int organizationCount = 0;
            int productCount = 0;
            int workCount = 0;
            int objectCount = 0;
            int fragmentCount = 0;

            // Only the five types listed above are queried, so workCount, objectCount and
            // fragmentCount always stay 0.
            if (sourceTypeList.size() > 0) {
                for (int i = 0; i < sourceTypeList.size(); i++) {
                    String sourceType = sourceTypeList.get(i);
                    List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams("zsk_relation");
                    AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "sourceType", sourceType, "term");
                    advancedRetrievalParamsList.add(columnNameParams);
                    // 创建联合查询对象
                    Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);

                    // maybeRefresh makes documents indexed since the last refresh visible before
                    // counting.
                    searcherManager.maybeRefresh();
                    IndexSearcher indexSearcher = searcherManager.acquire();
                    // Only totalHits is used here. Asking for Integer.MAX_VALUE documents still
                    // makes Lucene collect all matching hits.
                    TopDocs topDocs;
                    try {
                        topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
                    } finally {
                        searcherManager.release(indexSearcher);
                    }
                    // totalHits.value is a long and is narrowed to int.
                    int contentNum = new Long(topDocs.totalHits.value).intValue();
                    if (sourceType.equals("personal")){
                        personCount = contentNum;
                    }
                    if (sourceType.equals("event")){
                        eventCount = contentNum;
                    }
                    if (sourceType.equals("geographical")){
                        geographicalCount = contentNum;
                    }
                    if (sourceType.equals("organization")){
                        organizationCount = contentNum;
                    }
                    if (sourceType.equals("product")){
                        productCount = contentNum;
                    }
                    if (sourceType.equals("work")){
                        workCount = contentNum;
                    }
                    if (sourceType.equals("object")){
                        objectCount = contentNum;
                    }
                    if (sourceType.equals("fragment")){
                        fragmentCount = contentNum;
                    }
                }
            }

            JSONObject jsonObj = new JSONObject();
            jsonObj.put("personalCount", personCount);
            jsonObj.put("eventCount", eventCount);
            jsonObj.put("geographicalCount", geographicalCount);
            jsonObj.put("organizationCount", organizationCount);
            jsonObj.put("productCount", productCount);
            jsonObj.put("workCount", workCount);
            jsonObj.put("objectCount", objectCount);
            jsonObj.put("fragmentCount", fragmentCount);

            return AjaxResult.success(jsonObj);
        }catch (Exception e) {
            log.error("查询知识图谱关系类型信息失败！", e);
        }
        return AjaxResult.error();
    }


    /**
     * 查询知识图谱列表
     *
     * @param page        页码
     * @param rows        每页数量
     * @param sort        排序条件
     * @param order       升序倒序
     * @param advancedRetrievalParams 高级检索
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱列表")
    @ApiImplicitParams(
            {
                    @ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
                    @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
                    @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
                    @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
                    @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"), // 高级检索
            })
    @PostMapping("/knowledgeRelationList")
    public AjaxResult knowledgeRelationList(@RequestParam("page") String page,
                                            @RequestParam("rows") String rows,
                                            @RequestParam("sort") String sort,
                                            @RequestParam("order") String order,
                                            @RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        try{
            List<AdvancedRetrievalParams> advancedRetrievalParamsFrom = new ArrayList<>();
            List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsTable = new ArrayList<>();
            if(StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The parameter is URL-decoded once more here, on top of the decoding the servlet
                // container already applied.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                Map<String, List<AdvancedRetrievalWithTableParams>> advancedRetrievalParamsTableMaps = LuceneUtil.geneAdvancedWithTableParamsZskRelation(advancedRetrievalParamsStr, "zsk_relation");
                advancedRetrievalParamsTable = advancedRetrievalParamsTableMaps.get("zsk_relation");
            }

            // 创建联合查询对象
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.kgSearchSpecialTest("zsk_relation", advancedRetrievalParamsTable);

            // 记录检索历史
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistoryKgGraph(getRequest(), NavigationEnum.kggraph, LuceneTableNameEnum.kg_relation.getNewTableName(), advancedRetrievalParamsTable);
            // The search history event is published before the search runs, so it is recorded even
            // if the search then fails.
            applicationContext.publishEvent(new SearchHistoryEvent(this,searchHistoryDTO));

            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched text is wrapped in a red font tag. The 30 passed to SimpleFragmenter is the
            // fragment size in characters.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // 设置排序
            Sort luceneSort = new Sort(new SortField(sort, SortField.Type.STRING, order.equals("true")));
            // 高亮显示数据
            EasyUITableDataInfo easyUITableDataInfo;
            try {
                easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, Integer.parseInt(page), Integer.parseInt(rows), luceneSort, "zsk_relation", "sourceName", highlighter);
            } finally {
                searcherManager.release(indexSearcher);
            }
            List<HashMap<String, String>> relationList = easyUITableDataInfo.getRows();
            JSONArray jsonArray = new JSONArray();
            // The rows are replaced with JSON objects that hold only the selected fields plus the
            // looked-up record.
            if (relationList.size() > 0) {
                relationList.forEach(obj -> {
                    String sourceId = obj.get("refSourceId");
                    String identifier = obj.get("sourceId");
                    String sourceType = obj.get("sourceType");
                    String sourceName = obj.get("sourceName");
                    String sourceName_highlight = obj.get("sourceName_highlight");

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("sourceType", sourceType);
                    jsonObj.put("sourceName", sourceName);
                    jsonObj.put("sourceName_highlight", sourceName_highlight);
                    jsonObj.put("sourceId", sourceId);
                    jsonObj.put("identifier", identifier);
                    // Each row is enriched with the full record for its type, looked up by the
                    // pair of refSourceId and sourceId. A missing record becomes an empty instance
                    // so "object" is never null. Types other than these five get no "object" key.
                    if (sourceType.equals("personal")){
                        PersonalTemp temp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put("object", temp);
                        } else {
                            jsonObj.put("object", new PersonalTemp());
                        }
                    }

                    if (sourceType.equals("product")){
                        ProductTemp temp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put("object", temp);
                        } else {
                            jsonObj.put("object", new ProductTemp());
                        }
                    }

                    if (sourceType.equals("event")){
                        EventTemp temp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put("object", temp);
                        } else {
                            jsonObj.put("object", new EventTemp());
                        }
                    }

                    if (sourceType.equals("organization")){
                        OrgTemp temp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put("object", temp);
                        } else {
                            jsonObj.put("object", new OrgTemp());
                        }
                    }

                    if (sourceType.equals("geographical")){
                        GeographicalTemp temp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put("object", temp);
                        } else {
                            jsonObj.put("object", new GeographicalTemp());
                        }
                    }
                    jsonArray.add(jsonObj);
                });
            }
            easyUITableDataInfo.setRows(jsonArray);
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询知识图谱数据列表失败！", page, rows, sort, order, advancedRetrievalParams, e);
        }
        return AjaxResult.error();
    }

    /**
     * 知识图谱详情
     *
     * @param identifier 记录标识号
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation(value = "知识图谱详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceType", value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/knowledgeRelationDetail")
    public AjaxResult knowledgeRelationDetail(@RequestParam("sourceId") String sourceId,
                                              @RequestParam("identifier") String identifier,
                                              @RequestParam("sourceType") String sourceType) {
        try{
            // sourceType is required, so a missing value fails at binding. The first matching type
            // whose record exists is returned, and organization is labelled "org". An unknown type
            // or a missing record gives an empty object with success.
            if (sourceType.equals("personal")) {
                PersonalTemp temp = personalTempService.selectPersonalTempBySourceIdAndIdentifier(sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject =(JSONObject) JSONObject.toJSON(temp);
                    jsonObject.put("type","personal");
                    return AjaxResult.success(jsonObject);
                }
            }
            if (sourceType.equals("product")){
                ProductTemp temp = productTempService.selectProductTempBySourceIdAndIdentifier(sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject =(JSONObject) JSONObject.toJSON(temp);
                    jsonObject.put("type","product");
                    return AjaxResult.success(jsonObject);
                }
            }
            if (sourceType.equals("event")){
                EventTemp temp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject =(JSONObject) JSONObject.toJSON(temp);
                    jsonObject.put("type","event");
                    return AjaxResult.success(jsonObject);
                }
            }
            if (sourceType.equals("organization")){
                OrgTemp temp = orgTempService.selectOrgTempBySourceIdAndIdentifier(sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject =(JSONObject) JSONObject.toJSON(temp);
                    jsonObject.put("type","org");
                    return AjaxResult.success(jsonObject);
                }
            }

            if (sourceType.equals("geographical")){
                GeographicalTemp temp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject =(JSONObject) JSONObject.toJSON(temp);
                    jsonObject.put("type","geographical");
                    return AjaxResult.success(jsonObject);
                }
            }
            return AjaxResult.success(new JSONObject());
        } catch (Exception e) {
            log.error("查询知识图谱知识详情！", e);
        }
        return AjaxResult.error();
    }

    /**
     * 知识图谱关系详情
     *
     * @param identifier 记录标识号
     * @param sourceId 本体来源基础文献记录标识号
     * @param sourceType 关系类型
     * @param relationTypeName 关联关系名称
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "本体来源基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceType", value = "关系类型", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "relationTypeName", value = "关联关系名称", dataType = "string", paramType = "query")
    })
    @PostMapping("/knowledgeRelationDetailList")
    public AjaxResult knowledgeRelationDetailList(@RequestParam("identifier") String identifier,
                                                  @RequestParam("sourceId") String sourceId,
                                                  @RequestParam(value = "sourceType", required = false) String sourceType,
                                                  @RequestParam(value = "relationTypeName", required = false) String relationTypeName) {
        try{
            JSONObject jsonObject = new JSONObject();
            Relation relation = new Relation();
            relation.setRefSourceId(sourceId);
            relation.setSourceId(identifier);
            relation.setSourceType(sourceType);
            relation.setRelationTypeName(relationTypeName);
            relation.setDelFlag("0");
            // 获取关系列表信息
            List<Relation> list = relationService.selectRelationList(relation);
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
                    StringUtils.noNullStringAttr(obj);

                    // Node ids here are the pair refSourceId-sourceId. This lets the same sourceId
                    // under different base records stay separate nodes.
                    JSONObject relationJsonObj = new JSONObject();
                    relationJsonObj.put("id", obj.getRid());
                    relationJsonObj.put("relationTypeId", obj.getRelationTypeId());
                    relationJsonObj.put("sourceId", obj.getRefSourceId() + "-" + obj.getSourceId());
                    relationJsonObj.put("sourceType", obj.getSourceType());
                    relationJsonObj.put("sourceName", obj.getSourceName());
                    // When targetSourceId is blank, the rid is used in its place so the target
                    // node still has a distinct id.
                    if (StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        relationJsonObj.put("targetId", obj.getRefTargetSourceId() + "-" + obj.getTargetSourceId());
                    } else {
                        relationJsonObj.put("targetId", obj.getRefTargetSourceId() + "-" + obj.getRid());
                    }
                    relationJsonObj.put("targerType", obj.getTargetType());
                    relationJsonObj.put("targerSourceName", obj.getTargetSourceName());
                    relationJsonObj.put("relationTypeName", obj.getRelationTypeName());
                    relationJsonArray.add(relationJsonObj);

                    JSONObject jsonObjSource = new JSONObject();
                    jsonObjSource.put("sourceId", obj.getRefSourceId());
                    jsonObjSource.put("identifier", obj.getSourceId());
                    jsonObjSource.put("sourceName", obj.getSourceName());
                    // 机构
                    if ("organization".equals(obj.getSourceType()) && !organizationJsonArray.contains(jsonObjSource)) {
                        organizationJsonArray.add(jsonObjSource);
                    }

                    // 人物
                    if ("personal".equals(obj.getSourceType()) && !personalJsonArray.contains(jsonObjSource)) {
                        personalJsonArray.add(jsonObjSource);
                    }

                    // 作品
                    if ("work".equals(obj.getSourceType()) && !workJsonArray.contains(jsonObjSource)) {
                        workJsonArray.add(jsonObjSource);
                    }

                    // 文献片段
                    if ("fragment".equals(obj.getSourceType()) && !fragmentJsonArray.contains(jsonObjSource)) {
                        fragmentJsonArray.add(jsonObjSource);
                    }

                    // 遗存物
                    if ("product".equals(obj.getSourceType()) && !productJsonArray.contains(jsonObjSource)) {
                        productJsonArray.add(jsonObjSource);
                    }

                    // 地理
                    if ("geographical".equals(obj.getSourceType()) && !geographicalJsonArray.contains(jsonObjSource)) {
                        geographicalJsonArray.add(jsonObjSource);
                    }

                    // 事件
                    if ("event".equals(obj.getSourceType()) && !eventJsonArray.contains(jsonObjSource)) {
                        eventJsonArray.add(jsonObjSource);
                    }

                    // 多媒体
                    if ("mediaObject".equals(obj.getSourceType()) && !mediaObjectJsonArray.contains(jsonObjSource)) {
                        mediaObjectJsonArray.add(jsonObjSource);
                    }

                    // 机构
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "organization".equals(obj.getTargetType()) && StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sourceId", obj.getRefTargetSourceId());
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("chiOrganizationName", obj.getTargetSourceName());
                        organizationJsonArray.add(jsonObj);
                    }

                    // 人物
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "personal".equals(obj.getTargetType()) && StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sourceId", obj.getRefTargetSourceId());
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("personalName", obj.getTargetSourceName());
                        personalJsonArray.add(jsonObj);
                    }

                    // 作品
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "work".equals(obj.getTargetType()) && StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sourceId", obj.getRefTargetSourceId());
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("workTitle", obj.getTargetSourceName());
                        workJsonArray.add(jsonObj);
                    }

                    // 文献片段
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "fragment".equals(obj.getTargetType()) && StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sourceId", obj.getRefTargetSourceId());
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("title", obj.getTargetSourceName());
                        fragmentJsonArray.add(jsonObj);
                    }

                    // 遗存物
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "product".equals(obj.getTargetType()) && StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sourceId", obj.getRefTargetSourceId());
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("productName", obj.getTargetSourceName());
                        productJsonArray.add(jsonObj);
                    }

                    // 地理
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "geographical".equals(obj.getTargetType()) && StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sourceId", obj.getRefTargetSourceId());
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("geographicalName", obj.getTargetSourceName());
                        geographicalJsonArray.add(jsonObj);
                    }

                    // 事件
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "event".equals(obj.getTargetType()) && StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sourceId", obj.getRefTargetSourceId());
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("chiEventName", obj.getTargetSourceName());
                        eventJsonArray.add(jsonObj);
                    }

                    // 多媒体
                    if (StringUtils.isNotEmpty(obj.getTargetType()) && "mediaObject".equals(obj.getTargetType()) && StringUtils.isNotBlank(obj.getTargetSourceId())) {
                        JSONObject jsonObj = new JSONObject();
                        jsonObj.put("sourceId", obj.getRefTargetSourceId());
                        jsonObj.put("identifier", obj.getTargetSourceId());
                        jsonObj.put("objectName", obj.getTargetSourceName());
                        mediaObjectJsonArray.add(jsonObj);
                    }

                }
            });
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
            log.error("根据参数【identifier：{}、sourceType：{}、relationTypeName：{}】，查询知识图谱详情信息失败！", identifier, sourceType, relationTypeName, e);
        }
        return AjaxResult.error();
    }


    /**
     * 知识图谱详情路径集合
     *
     * @param identifier 记录标识号
     * @param sourceId 本体来源基础文献记录标识号
     * @param sourceName 本地名称
     * @param targetSourceName 客体名称
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱详情路径集合")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "本体来源基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "本地名称", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "targetSourceName", value = "客体名称", dataType = "string", paramType = "query")
    })
    @PostMapping("/knowledgeRelationRoutes")
    public AjaxResult knowledgeRelationRoutes(@RequestParam("identifier") String identifier,
                                              @RequestParam("sourceId") String sourceId,
                                              @RequestParam(value = "sourceName", required = false) String sourceName,
                                              @RequestParam(value = "targetSourceName", required = false) String targetSourceName) {
        try {
            // This Relation object is filled in but never passed on; getFirstNode receives the raw
            // parameters instead.
            Relation relation = new Relation();
            relation.setRefSourceId(sourceId);
            relation.setSourceId(identifier);
            relation.setSourceName(sourceName);
            relation.setTargetSourceName(targetSourceName);
            List<Relation> list = getFirstNode(sourceId, identifier, sourceName, targetSourceName);
            JSONArray jsonArray = getTreeRelations(list);
            JSONArray jsonArrayRef = new JSONArray();
            // 去重
            jsonArray.forEach(obj -> {
                if (!jsonArrayRef.contains(obj)) {
                    jsonArrayRef.add(obj);
                }
            });
            return AjaxResult.success(jsonArrayRef);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}、sourceId：{}、sourceName：{}、targetSourceName：{}】，查询知识图谱详情信息失败！", identifier, sourceId, sourceName, targetSourceName, e);
        }
        return AjaxResult.error();
    }

    /**
     * 知识图谱详情路径信息 tree格式
     *
     * @param identifier 记录标识号
     * @param sourceId 本体来源基础文献记录标识号
     * @param sourceName 本地名称
     * @param targetSourceName 客体名称
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱详情路径信息tree格式")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "本体来源基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "本地名称", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "targetSourceName", value = "客体名称", dataType = "string", paramType = "query")
    })
    @PostMapping("/knowledgeRelationRoutesTree")
    public AjaxResult knowledgeRelationRoutesTree(@RequestParam("identifier") String identifier,
                                                  @RequestParam("sourceId") String sourceId,
                                                  @RequestParam(value = "sourceName", required = false) String sourceName,
                                                  @RequestParam(value = "targetSourceName", required = false) String targetSourceName){
        try {
            Relation relation = new Relation();
            relation.setRefSourceId(sourceId);
            relation.setSourceId(identifier);
            relation.setSourceName(sourceName);
            relation.setTargetSourceName(targetSourceName);
            List<Relation> list = getFirstNode(sourceId, identifier, sourceName, targetSourceName);
            return AjaxResult.success(list);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}、sourceName：{}、targetSourceName：{}】，查询知识图谱详情信息失败！", identifier, sourceName, targetSourceName, e);
        }
        return AjaxResult.error();
    }

    /**
     * 知识图谱详情路径节点
     *
     * @param identifier 记录标识号
     * @param sourceId 本体来源基础文献记录标识号
     * @param sourceName 本地名称
     * @param targetSourceName 客体名称
     * @return AjaxResult
     */
    @PassToken
    @ApiOperation(value = "查询知识图谱详情路径信息tree格式")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "本体来源基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "本地名称", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "targetSourceName", value = "客体名称", dataType = "string", paramType = "query")
    })
    @PostMapping("/knowledgeRelationNodes")
    public AjaxResult knowledgeRelationNodes(@RequestParam("identifier") String identifier,
                                             @RequestParam("sourceId") String sourceId,
                                             @RequestParam(value = "sourceName", required = false) String sourceName,
                                             @RequestParam(value = "targetSourceName", required = false) String targetSourceName){
        // The tree is flattened, and every node is emitted both as a source entry and, when it has
        // a refTargetSourceId, as a target entry. The per-type arrays are then deduplicated
        // through getDistinctJSONArray.
        try {
            List<Relation> list = new ArrayList<>();
            Relation relation = new Relation();
            relation.setRefSourceId(sourceId);
            relation.setSourceId(identifier);
            relation.setSourceName(sourceName);
            relation.setTargetSourceName(targetSourceName);
            List<Relation> listBef = getFirstNode(sourceId, identifier, sourceName, targetSourceName);
            JSONObject jsonObject = new JSONObject();
            JSONArray relationJsonArray = new JSONArray();
            JSONArray eventJsonArray = new JSONArray();
            JSONArray personalJsonArray = new JSONArray();
            JSONArray organizationJsonArray = new JSONArray();
            JSONArray workJsonArray = new JSONArray();
            JSONArray fragmentJsonArray = new JSONArray();
            JSONArray productJsonArray = new JSONArray();
            JSONArray geographicalJsonArray = new JSONArray();
            JSONArray mediaObjectJsonArray = new JSONArray();

            if (listBef != null && listBef.size() > 0) {
                // 展开树形结构为平铺列表
                List<Relation> listRef = getTree(listBef);
                listRef.forEach(obj -> {
                    // This check uses the Relation equality defined by that class. Clearing
                    // relations afterwards keeps the nested lists out of the flat output.
                    if (!list.contains(obj)) {
                        obj.setRelations(null);
                        list.add(obj);
                    }
                });
                list.forEach(obj -> {
                    if (StringUtils.isNotNull(obj)) {
                        StringUtils.noNullStringAttr(obj);

                        JSONObject relationJsonObj = new JSONObject();
                        relationJsonObj.put("id", obj.getRid());
                        relationJsonObj.put("relationTypeId", obj.getRelationTypeId());
                        relationJsonObj.put("sourceId", obj.getRefSourceId() + "-" + obj.getSourceId());
                        relationJsonObj.put("sourceType", obj.getSourceType());
                        relationJsonObj.put("sourceName", obj.getSourceName());
                        if (StringUtils.isNotBlank(obj.getTargetSourceId())) {
                            relationJsonObj.put("targetId", obj.getRefTargetSourceId() + "-" + obj.getTargetSourceId());
                        } else {
                            // A target without its own id falls back to the relation's rid, so the
                            // node id still pairs refTargetSourceId with something.
                            relationJsonObj.put("targetId", obj.getRefTargetSourceId() + "-" + obj.getRid());
                        }
                        relationJsonObj.put("targerType", obj.getTargetType());
                        relationJsonObj.put("targerSourceName", obj.getTargetSourceName());
                        relationJsonObj.put("relationTypeName", obj.getRelationTypeName());
                        relationJsonArray.add(relationJsonObj);

                        JSONObject jsonObjSource = new JSONObject();
                        jsonObjSource.put("sourceId", obj.getRefSourceId());
                        jsonObjSource.put("identifier", obj.getSourceId());
                        // 机构
                        if ("organization".equals(obj.getSourceType())) {
                            jsonObjSource.put("chiOrganizationName", obj.getSourceName());
                            organizationJsonArray.add(jsonObjSource);
                        }

                        // 人物
                        if ("personal".equals(obj.getSourceType())) {
                            jsonObjSource.put("personalName", obj.getSourceName());
                            personalJsonArray.add(jsonObjSource);
                        }

                        // 作品
                        if ("work".equals(obj.getSourceType())) {
                            jsonObjSource.put("workTitle", obj.getSourceName());
                            workJsonArray.add(jsonObjSource);
                        }

                        // 文献片段
                        if ("fragment".equals(obj.getSourceType())) {
                            jsonObjSource.put("title", obj.getSourceName());
                            fragmentJsonArray.add(jsonObjSource);
                        }

                        // 遗存物
                        if ("product".equals(obj.getSourceType())) {
                            jsonObjSource.put("productName", obj.getSourceName());
                            productJsonArray.add(jsonObjSource);
                        }

                        // 地理
                        if ("geographical".equals(obj.getSourceType())) {
                            jsonObjSource.put("geographicalName", obj.getSourceName());
                            geographicalJsonArray.add(jsonObjSource);
                        }

                        // 事件
                        if ("event".equals(obj.getSourceType())) {
                            jsonObjSource.put("chiEventName", obj.getSourceName());
                            eventJsonArray.add(jsonObjSource);
                        }
                        // 多媒体
                        if ("mediaObject".equals(obj.getSourceType())) {
                            jsonObjSource.put("objectName", obj.getSourceName());
                            mediaObjectJsonArray.add(jsonObjSource);
                        }

                        // Target nodes are emitted only when refTargetSourceId is present. The
                        // identifier falls back to rid in the same way as targetId above.
                        if (StringUtils.isNotBlank(obj.getRefTargetSourceId())) {
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("sourceId", obj.getRefTargetSourceId());
                            if (StringUtils.isNotBlank(obj.getTargetSourceId())) {
                                jsonObj.put("identifier", obj.getTargetSourceId());
                            } else {
                                jsonObj.put("identifier", obj.getRid());
                            }
                            // 机构
                            if (StringUtils.isNotEmpty(obj.getTargetType()) && "organization".equals(obj.getTargetType())) {
                                jsonObj.put("chiOrganizationName", obj.getTargetSourceName());
                                organizationJsonArray.add(jsonObj);
                            }

                            // 人物
                            if (StringUtils.isNotEmpty(obj.getTargetType()) && "personal".equals(obj.getTargetType())) {
                                jsonObj.put("personalName", obj.getTargetSourceName());
                                personalJsonArray.add(jsonObj);
                            }

                            // 作品
                            if (StringUtils.isNotEmpty(obj.getTargetType()) && "work".equals(obj.getTargetType())) {
                                jsonObj.put("workTitle", obj.getTargetSourceName());
                                workJsonArray.add(jsonObj);
                            }

                            // 文献片段
                            if (StringUtils.isNotEmpty(obj.getTargetType()) && "fragment".equals(obj.getTargetType())) {
                                jsonObj.put("title", obj.getTargetSourceName());
                                fragmentJsonArray.add(jsonObj);
                            }

                            // 遗存物
                            if (StringUtils.isNotEmpty(obj.getTargetType()) && "product".equals(obj.getTargetType())) {
                                jsonObj.put("productName", obj.getTargetSourceName());
                                productJsonArray.add(jsonObj);
                            }

                            // 地理
                            if (StringUtils.isNotEmpty(obj.getTargetType()) && "geographical".equals(obj.getTargetType())) {
                                jsonObj.put("geographicalName", obj.getTargetSourceName());
                                geographicalJsonArray.add(jsonObj);
                            }

                            // 事件
                            if (StringUtils.isNotEmpty(obj.getTargetType()) && "event".equals(obj.getTargetType())) {
                                jsonObj.put("chiEventName", obj.getTargetSourceName());
                                eventJsonArray.add(jsonObj);
                            }

                            // 多媒体
                            if (StringUtils.isNotEmpty(obj.getTargetType()) && "mediaObject".equals(obj.getTargetType())) {
                                jsonObj.put("objectName", obj.getTargetSourceName());
                                mediaObjectJsonArray.add(jsonObj);
                            }
                        }
                    }
                });
            }
            jsonObject.put("relations", getDistinctJSONArray(relationJsonArray));
            jsonObject.put("event", getDistinctJSONArray(eventJsonArray));
            jsonObject.put("personal", getDistinctJSONArray(personalJsonArray));
            jsonObject.put("organization", getDistinctJSONArray(organizationJsonArray));
            jsonObject.put("work", getDistinctJSONArray(workJsonArray));
            jsonObject.put("fragment", getDistinctJSONArray(fragmentJsonArray));
            jsonObject.put("product", getDistinctJSONArray(productJsonArray));
            jsonObject.put("geographical", getDistinctJSONArray(geographicalJsonArray));
            jsonObject.put("mediaObject", getDistinctJSONArray(mediaObjectJsonArray));

            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            log.error("根据参数【identifier：{}、sourceName：{}、targetSourceName：{}】，查询知识图谱详情信息失败！", identifier, sourceName, targetSourceName, e);
        }
        return AjaxResult.error();
    }

    // Flattens a relation tree into a single list in pre-order: each node, then all of its
    // descendants. Duplicates are not removed here.
    private List<Relation> getTree(List<Relation> list) {
        // 收集所有节点（含各级子节点）
        List<Relation> allNodes = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Relation parentOne = list.get(i);
            allNodes.add(parentOne);
            if (StringUtils.isNotEmpty(parentOne.getRelations())) {
                List<Relation> childs = getChild(new ArrayList<>(), parentOne.getRelations());
                if (childs != null) {
                    childs.forEach(obj -> {
                        allNodes.add(obj);
                    });
                }
            }
        }
        return allNodes;
    }

    // Appends each node and its descendants, recursively, to relationList. A new list is passed
    // for each sub-level, and its contents are copied back up.
    private List<Relation> getChild(List<Relation> relationList, List<Relation> list) {
        for (int i = 0; i < list.size(); i++) {
            Relation one = list.get(i);
            relationList.add(one);
            if (StringUtils.isNotEmpty(one.getRelations())) {
                List<Relation> objects = getChild(new ArrayList<>(), one.getRelations());
                if (objects != null && StringUtils.isNotEmpty(objects)) {
                    for (int m = 0; m < objects.size(); m++) {
                        relationList.add(objects.get(m));
                    }
                }
            }
        }
        return relationList;
    }

    // A top-level node with no children is added as the Relation object itself. A node with
    // children is replaced by the path rows built from them, so the node's own entry does not
    // appear. The caller therefore receives a mix of Relation objects and path JSONObjects.
    private JSONArray getTreeRelations(List<Relation> list){
        // 顶层节点无子节点时直接加入，否则展开为路径
        JSONArray jsonArrayRelations = new JSONArray();
        for (int i = 0; i < list.size(); i++) {
            Relation parentOne = list.get(i);
            if (StringUtils.isNotEmpty(parentOne.getRelations())) {
                String passName = parentOne.getSourceName();
                JSONArray jsonArrayRelations1 = getChildRelations(new JSONArray(), passName, parentOne.getSourceName(), 1, parentOne.getRelations(), parentOne.getRefSourceId(), parentOne.getSourceId());
                for (int m = 0; m < jsonArrayRelations1.size(); m++) {
                    jsonArrayRelations.add(jsonArrayRelations1.get(m));
                }
            } else {
                jsonArrayRelations.add(parentOne);
            }
        }
        return jsonArrayRelations;
    }

    // Turns a nested relation list into flat path rows. pathNum is the depth, starting at 1 for
    // the children of a top-level node. passName is only parent and child, for example "A-B".
    // passNamePath is the whole chain from the root, for example "A-B-C" at depth 2. sourceId and
    // targetSourceId are both written as refSourceId-sourceId pairs. Rows from deeper levels come
    // right after their parent's row.
    private JSONArray getChildRelations(JSONArray childArrayRelations, String passNameAll, String passNameOne, int num, List<Relation> list, String refSourceId, String sourceId) {
        for (int i = 0; i < list.size(); i++) {
            Relation one = list.get(i);
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("pathNum", num);
            String passNameChild = passNameOne + "-" + one.getSourceName();
            String passNamePath = passNameAll + "-" + one.getSourceName();
            jsonObj.put("passNamePath", passNamePath);
            jsonObj.put("passName", passNameChild);
            jsonObj.put("sourceId", refSourceId + "-" + sourceId);
            jsonObj.put("targetSourceId", one.getRefSourceId() + "-" + one.getSourceId());
            childArrayRelations.add(jsonObj);
            if (StringUtils.isNotEmpty(one.getRelations())) {
                // The child's own refSourceId and sourceId become the sourceId of its children's
                // rows, which links one level to the next.
                JSONArray objects = getChildRelations(new JSONArray(), passNamePath, one.getSourceName(), num + 1, one.getRelations(), one.getRefSourceId(), one.getSourceId());
                if (objects != null && StringUtils.isNotEmpty(objects)) {
                    for (int m = 0; m < objects.size(); m++) {
                        childArrayRelations.add(objects.get(m));
                    }
                }
            }
        }
        return childArrayRelations;
    }

    /**
     * 查询知识图谱高级检索名称
     * @param advancedRetrievalParams 检索参数
     * @return AjaxResult
     */
    @PassToken
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "检索参数", required = true, dataType = "string", paramType = "query")
    })
    @ApiOperation(value = "")
    @PostMapping("/knowledgeRelationListByName")
    public AjaxResult knowledgeRelationListByName(@RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {
        try{
            List<AdvancedRetrievalParams> advancedRetrievalParamsFrom = new ArrayList<>();
            List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsTable = new ArrayList<>();
            if(StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, "zsk_relation");
                advancedRetrievalParamsFrom.addAll(tmp);
                Map<String, List<AdvancedRetrievalWithTableParams>> advancedRetrievalParamsTableMaps = LuceneUtil.geneAdvancedWithTableParams(advancedRetrievalParamsStr, "zsk_relation");
                advancedRetrievalParamsTable = advancedRetrievalParamsTableMaps.get("zsk_relation");
            }

            // 创建联合查询对象
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherTwoTableQuery("zsk_relation", advancedRetrievalParamsTable);

            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            // The highlighter built here is never passed on, since the grouping call does not take
            // one.
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // Hits are grouped by sourceName. Each group is then reduced to the four keys below,
            // and identical entries are kept only once.
            List<Map<String, Object>> luceneGroupCountWithinInfoDTOList;
            try {
                luceneGroupCountWithinInfoDTOList = LuceneUtil.getQueryGroupResultWithInInfoForKgSelect(indexSearcher, higherQuery, "sourceName", "zsk_relation");
            } finally {
                searcherManager.release(indexSearcher);
            }
            JSONArray jsonArray = new JSONArray();
            if (luceneGroupCountWithinInfoDTOList != null && luceneGroupCountWithinInfoDTOList.size() > 0) {
                luceneGroupCountWithinInfoDTOList.forEach(obj -> {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("refSourceId", obj.get("refSourceId"));
                    jsonObject.put("sourceId", obj.get("sourceId"));
                    jsonObject.put("sourceName", obj.get("sourceName"));
                    jsonObject.put("sourceType", obj.get("sourceType"));
                    if (!jsonArray.contains(jsonObject)) {
                        jsonArray.add(jsonObject);
                    }
                });
            }
            return AjaxResult.success(jsonArray);
        } catch (Exception e) {
            // On failure this returns an error without logging the exception.
            return AjaxResult.error();
        }
    }


    // Removes duplicates by the JSON text of each element, keeping the order in which each text
    // first appears. Because each kept text is parsed back with parseObject, every element must be
    // a JSON object. Two objects that hold the same keys in a different insertion order may
    // serialize differently and would then both be kept.
    private JSONArray getDistinctJSONArray(JSONArray jsonArray) {
        // 去重
        List<String> list = new ArrayList<>();
        for (int m = 0; m < jsonArray.size(); m++) {
            if (!list.contains(jsonArray.get(m).toString())) {
                list.add(jsonArray.get(m).toString());
            }
        }
        JSONArray jsonArray1 = new JSONArray();
        list.forEach(obj -> {
            JSONObject jsonObject = JSONObject.parseObject(obj);
            jsonArray1.add(jsonObject);
        });
        return jsonArray1;
    }

    // Builds the first-level query from whichever of the four inputs are not blank, then expands
    // every hit recursively through getChildNode. With all four blank, only the table-name
    // condition from geneTableNameParams is left. Ids are matched as exact terms, while names are
    // matched as fuzzy.
    private List<Relation> getFirstNode(String sourceId, String identifier, String sourceName, String targetSourceName) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams("zsk_relation");
        if (StringUtils.isNotBlank(sourceId)) {
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "refSourceId", sourceId, "term");
            advancedRetrievalParamsList.add(columnNameParams);
        }
        if (StringUtils.isNotBlank(identifier)) {
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "sourceId", identifier, "term");
            advancedRetrievalParamsList.add(columnNameParams);
        }
        if (StringUtils.isNotBlank(sourceName)) {
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "sourceName", sourceName, "fuzzy");
            advancedRetrievalParamsList.add(columnNameParams);
        }
        if (StringUtils.isNotBlank(targetSourceName)) {
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must", "targetSourceName", targetSourceName, "fuzzy");
            advancedRetrievalParamsList.add(columnNameParams);
        }
        // 创建联合查询对象
        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);

        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        QueryScorer scorer = new QueryScorer(higherQuery);
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
        highlighter.setTextFragmenter(new SimpleFragmenter(30));

        // 高亮显示数据
        List<Map<String, Object>> relationList;
        try {
            relationList = LuceneUtil.getQueryDataWithHighlight(higherQuery, indexSearcher, "zsk_relation", "sourceName~~~targetSourceName", highlighter);
        } finally {
            searcherManager.release(indexSearcher);
        }
        List<Map<String, Object>> relations = new ArrayList<>();
        if (relationList != null && relationList.size() > 0) {
            relations = getChildNode(relations, relationList);
        }
        // The maps go through a JSONArray so fastjson can bind them, including the nested
        // "relations" lists, into Relation objects.
        JSONArray jsonArray = new JSONArray();
        jsonArray.addAll(relations);
        return jsonArray.toJavaList(Relation.class);
    }

    // Walks the relation graph depth-first. Each row is added to the shared relations list only if
    // no row with the same rid is already there, so a cycle in the graph ends instead of recursing
    // forever. A row whose targetSourceId and refTargetSourceId are both present gets its outgoing
    // rows from the index under the key "relations", then those rows are walked in turn. The
    // method returns the same list it was given, so every row, nested or not, also appears flat in
    // that list.
    private List<Map<String, Object>> getChildNode(List<Map<String, Object>> relations, List<Map<String, Object>> relationChilds) throws Exception{
        if (relationChilds != null && relationChilds.size() > 0) {
            for(int i = 0; i < relationChilds.size(); ++i) {
                Map<String, Object> obj = relationChilds.get(i);
                // This compares rid values with equals on the stored row, so every row already in
                // the list must have a non-null rid or this line throws.
                boolean contain = relations.stream().anyMatch(m -> m.get("rid").equals(obj.get("rid")));
                if (!contain) {
                    relations.add(obj);
                    // A row that lacks either id is a leaf: it is kept but never expanded.
                    if (obj.get("targetSourceId") != null && obj.get("refTargetSourceId") != null) {
                        String targetSourceId = obj.get("targetSourceId").toString();
                        String refTargetSourceId = obj.get("refTargetSourceId").toString();
                        Relation relation = new Relation();
                        relation.setRefSourceId(refTargetSourceId);
                        relation.setSourceId(targetSourceId);
                        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams("zsk_relation");
                        AdvancedRetrievalParams columnNameParams1 = new AdvancedRetrievalParams("must", "refSourceId", refTargetSourceId, "term");
                        advancedRetrievalParamsList.add(columnNameParams1);
                        AdvancedRetrievalParams columnNameParams2 = new AdvancedRetrievalParams("must", "sourceId", targetSourceId, "term");
                        advancedRetrievalParamsList.add(columnNameParams2);
                        // 创建联合查询对象
                        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);

                        searcherManager.maybeRefresh();
                        IndexSearcher indexSearcher = searcherManager.acquire();
                        QueryScorer scorer = new QueryScorer(higherQuery);
                        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
                        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
                        highlighter.setTextFragmenter(new SimpleFragmenter(30));

                        List<Map<String, Object>> relationNext;
                        try {
                            relationNext = LuceneUtil.getQueryDataWithHighlight(higherQuery, indexSearcher, "zsk_relation", "sourceName~~~targetSourceName", highlighter);
                        } finally {
                            searcherManager.release(indexSearcher);
                        }
                        // The nested list is attached before recursing, so the child rows appear
                        // both under their parent and, when not already seen, at the top level of
                        // relations.
                        obj.put("relations", relationNext);
                        // The return value is not needed here because the recursion appends into
                        // the same relations list.
                        getChildNode(relations, relationNext);
                    }
                }
            }
        }
        return relations;
    }

}
