package com.gardanex.api.front.knowledge.relation;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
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
 * 知识图谱 得到知识图谱关系类型和知识图谱单个知识信息的查询
 */
@Api(value = "知识资源库-知识图谱接口管理", tags = "知识资源库-知识图谱接口管理")
@RestController
@RequestMapping("/api/knowledgeApi/relationApi")
public class RelationApiController extends BaseApiController {

    private static final Logger log = LoggerFactory.getLogger(RelationApiController.class);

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


    @PassToken
    @ApiOperation("查询知识图谱关系类型")
    @PostMapping("/knowledgeRelationType")
    public AjaxResult knowledgeRelationType() {
        try {
            JSONArray jsonArray = new JSONArray ();

            RelationType relationType = new RelationType ();
            relationType.setDelFlag ("0");

            List<RelationType> relationTypeList = relationTypeService.selectRelationTypeList (relationType);

            String dictType = "knowledge_relation_type";
            // The dictionary is read from the cache first. On a miss, only active entries (status
            // "0") are loaded in ascending order and cached, so later calls skip the database.
            List<SysDictData> list = DictUtils.getDictCache (dictType);
            if (list == null) {
                SysDictData sysDictData = new SysDictData ();
                sysDictData.setDictType (dictType);
                sysDictData.setStatus ("0");
                list = dictDataService.selectDictDataListSortAsc (sysDictData);
                DictUtils.setDictCache (dictType, list);
            }
            // Relation types are grouped by relationCode. Each group is attached to the dictionary
            // entry whose dictValue equals that code.
            Map<String, List<RelationType>> groupMap = relationTypeList.stream ().collect (Collectors.groupingBy (RelationType::getRelationCode));
            // Output order follows the dictionary order. Entries that have no relation types are
            // left out, and types whose code matches no entry are dropped.
            list.forEach (obj -> {
                if (StringUtils.isNotNull (obj)) {
                    List<RelationType> childrenList = groupMap.get (obj.getDictValue ());
                    JSONArray childrenResList = new JSONArray ();
                    if (childrenList != null) {
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("dictCode", obj.getDictCode ());
                        jsonObj.put ("name", obj.getDictLabel ());
                        childrenList.forEach (child -> {
                            JSONObject jsonObjChild = new JSONObject ();
                            jsonObjChild.put ("id", child.getRid ());
                            jsonObjChild.put ("sourceType", child.getSourceType ());
                            jsonObjChild.put ("targetType", child.getTargetType ());
                            jsonObjChild.put ("name", child.getRelationName ());
                            jsonObjChild.put ("relationCode", child.getRelationCode ());
                            // Leaf entries get an empty childrenList, so every node has the same
                            // shape.
                            jsonObjChild.put ("childrenList", new ArrayList<> ());
                            childrenResList.add (jsonObjChild);
                        });
                        jsonObj.put ("childrenList", childrenResList);
                        jsonArray.add (jsonObj);
                    }
                }
            });
            return AjaxResult.success (jsonArray);
        } catch (Exception e) {
            log.error ("查询知识图谱关系类型信息失败！", e);
            // A failure returns success with an empty array, so callers cannot tell it apart from
            // having no types.
            return AjaxResult.success (new JSONArray ());
        }
    }


    @PassToken
    @ApiOperation("查询知识图谱详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceType", value = "关系类型", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "relationTypeName", value = "关联关系名称", dataType = "string", paramType = "query"),
    })
    @PostMapping("/knowledgeRelationInfo")
    public AjaxResult knowledgeRelation(@RequestParam(value = "identifier") String identifier,
                                        @RequestParam(value = "sourceType", required = false) String sourceType,
                                        @RequestParam(value = "relationTypeName", required = false) String relationTypeName) {
        try {
            JSONObject jsonObject = new JSONObject ();
            Relation relation = new Relation ();
            relation.setSourceId (identifier);
            relation.setSourceType (sourceType);
            relation.setRelationTypeName (relationTypeName);
            relation.setDelFlag ("0");
            // Only relations whose sourceId equals identifier and that are not deleted are
            // returned, narrowed by sourceType and relationTypeName when given.
            List<Relation> list = relationService.selectRelationList (relation);
            JSONArray relationJsonArray = new JSONArray ();
            JSONArray eventJsonArray = new JSONArray ();
            JSONArray personalJsonArray = new JSONArray ();
            JSONArray organizationJsonArray = new JSONArray ();
            JSONArray workJsonArray = new JSONArray ();
            JSONArray fragmentJsonArray = new JSONArray ();
            JSONArray productJsonArray = new JSONArray ();
            JSONArray geographicalJsonArray = new JSONArray ();
            JSONArray mediaObjectJsonArray = new JSONArray ();
            // Every relation appears under "relations". Its target also appears in the category
            // array that matches targetType, and unknown target types appear only in "relations".
            list.forEach (obj -> {
                if (StringUtils.isNotNull (obj)) {
                    StringUtils.noNullStringAttr (obj);
                    JSONObject relationJsonObj = new JSONObject ();
                    relationJsonObj.put ("id", obj.getRid ());
                    relationJsonObj.put ("relationTypeId", obj.getRelationTypeId ());
                    relationJsonObj.put ("sourceId", obj.getSourceId ());
                    relationJsonObj.put ("sourceType", obj.getSourceType ());
                    relationJsonObj.put ("sourceName", obj.getSourceName ());
                    relationJsonObj.put ("targetId", obj.getTargetSourceId ());
                    relationJsonObj.put ("targerType", obj.getTargetType ());
                    relationJsonObj.put ("targerSourceName", obj.getTargetSourceName ());
                    relationJsonArray.add (relationJsonObj);//关系数据

                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "organization".equals (obj.getTargetType ())) {//组织机构
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("chiOrganizationName", obj.getTargetSourceName ());
                        organizationJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "personal".equals (obj.getTargetType ())) {//人物
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("personalName", obj.getTargetSourceName ());
                        personalJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "work".equals (obj.getTargetType ())) {//作品
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("workId", obj.getTargetSourceId ());
                        jsonObj.put ("workTitle", obj.getTargetSourceName ());
                        workJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "fragment".equals (obj.getTargetType ())) {//知识点
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("fragmentId", obj.getTargetSourceId ());
                        jsonObj.put ("title", obj.getTargetSourceName ());
                        fragmentJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "product".equals (obj.getTargetType ())) {//产品
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("productName", obj.getTargetSourceName ());
                        productJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "geographical".equals (obj.getTargetType ())) {//地点
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("geographicalName", obj.getTargetSourceName ());
                        geographicalJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "event".equals (obj.getTargetType ())) {//事件
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("chiEventName", obj.getTargetSourceName ());
                        eventJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "mediaObject".equals (obj.getTargetType ())) {//媒体对象
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("workId", obj.getTargetSourceId ());
                        jsonObj.put ("objectName", obj.getTargetSourceName ());
                        mediaObjectJsonArray.add (jsonObj);
                    }
                }
            });

            jsonObject.put ("relations", relationJsonArray);
            jsonObject.put ("event", eventJsonArray);
            jsonObject.put ("personal", personalJsonArray);
            jsonObject.put ("organization", organizationJsonArray);
            jsonObject.put ("work", workJsonArray);
            jsonObject.put ("fragment", fragmentJsonArray);
            jsonObject.put ("product", productJsonArray);
            jsonObject.put ("geographical", geographicalJsonArray);
            jsonObject.put ("mediaObject", mediaObjectJsonArray);
            return AjaxResult.success (jsonObject);
        } catch (Exception e) {
            log.error ("根据参数【identifier：{}、sourceType：{}、relationTypeName：{}】，查询知识图谱详情信息失败！", identifier, sourceType, relationTypeName, e);
            return AjaxResult.error ();
        }
    }


    @PassToken
    @ApiOperation("知识图谱首页各类型及数量")
    @PostMapping("/knowledgeRelationCount")
    public AjaxResult knowledgeRelationCount() {
        try {
            // Counts are taken only for these five types. workCount, objectCount and fragmentCount
            // therefore always stay 0.
            List<String> sourceTypeList = new ArrayList<> ();
            sourceTypeList.add ("personal");
            sourceTypeList.add ("event");
            sourceTypeList.add ("geographical");
            sourceTypeList.add ("organization");
            sourceTypeList.add ("product");

            int personCount = 0;
            int eventCount = 0;
            int geographicalCount = 0;
            int organizationCount = 0;
            int productCount = 0;
            int workCount = 0;
            int objectCount = 0;
            int fragmentCount = 0;

            if (sourceTypeList.size () > 0) {
                for (int i = 0; i < sourceTypeList.size (); i++) {
                    String sourceType = sourceTypeList.get (i);
                    List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams ("zsk_relation");
                    AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams ("must", "sourceType", sourceType, "term");
                    advancedRetrievalParamsList.add (columnNameParams);
                    Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery (advancedRetrievalParamsList);
                    searcherManager.maybeRefresh ();
                    IndexSearcher indexSearcher = searcherManager.acquire ();
                    // Only the total hit count is used from this search.
                    TopDocs topDocs;
                    try {
                        topDocs = indexSearcher.search (higherQuery, Integer.MAX_VALUE);
                    } finally {
                        searcherManager.release (indexSearcher);
                    }
                    // totalHits is a long and is narrowed to int here.
                    int contentNum = new Long (topDocs.totalHits.value).intValue ();
                    if (sourceType.equals ("personal")) {
                        personCount = contentNum;
                    }
                    if (sourceType.equals ("event")) {
                        eventCount = contentNum;
                    }
                    if (sourceType.equals ("geographical")) {
                        geographicalCount = contentNum;
                    }
                    if (sourceType.equals ("organization")) {
                        organizationCount = contentNum;
                    }
                    if (sourceType.equals ("product")) {
                        productCount = contentNum;
                    }
                    if (sourceType.equals ("work")) {
                        workCount = contentNum;
                    }
                    if (sourceType.equals ("object")) {
                        objectCount = contentNum;
                    }
                    if (sourceType.equals ("fragment")) {
                        fragmentCount = contentNum;
                    }
                }
            }
            JSONObject jsonObj = new JSONObject ();
            jsonObj.put ("personalCount", personCount);
            jsonObj.put ("eventCount", eventCount);
            jsonObj.put ("geographicalCount", geographicalCount);
            jsonObj.put ("organizationCount", organizationCount);
            jsonObj.put ("productCount", productCount);
            jsonObj.put ("workCount", workCount);//作品
            jsonObj.put ("objectCount", objectCount);//媒体对象
            jsonObj.put ("fragmentCount", fragmentCount);//知识点
            return AjaxResult.success (jsonObj);
        } catch (Exception e) {
            log.error ("查询知识图谱关系类型信息失败！", e);
            return AjaxResult.error ();
        }
    }

    @PassToken
    @ApiOperation("查询知识图谱列表")
    @ApiImplicitParams({
            @ApiImplicitParam (name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam (name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam (name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam (name = "order", value = "升序倒序", dataType = "String") ,
            @ApiImplicitParam (name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
    })
    @PostMapping("/knowledgeRelationList")
    public AjaxResult knowledgeRelationList(
            @RequestParam(value = "page") String page,
            @RequestParam(value = "rows") String rows,
            @RequestParam(value = "sort") String sort,
            @RequestParam(value = "order") String order,
            @RequestParam(value = "advancedRetrievalParams",required = false) String advancedRetrievalParams
    ) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsFrom = new ArrayList<> ();
            List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsTable = new ArrayList<> ();
            // Without advancedRetrievalParams, the query is built from an empty condition list.
            if(StringUtils.isNotBlank (advancedRetrievalParams)){
                // The parameter arrives URL-encoded and is decoded as UTF-8 before parsing.
                String advancedRetrievalParamsStr = URLDecoder.decode (advancedRetrievalParams,"utf-8");
                Map<String, List<AdvancedRetrievalWithTableParams>> advancedRetrievalParamsTableMaps = LuceneUtil.geneAdvancedWithTableParamsZskRelation (advancedRetrievalParamsStr, "zsk_relation");
                advancedRetrievalParamsTable = advancedRetrievalParamsTableMaps.get ("zsk_relation");
            }
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.kgSearchSpecialTest ("zsk_relation", advancedRetrievalParamsTable);
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistoryKgGraph (getRequest (), NavigationEnum.kggraph, LuceneTableNameEnum.kg_relation.getNewTableName (), advancedRetrievalParamsTable);
            // The search history event is published before the search runs, so the history is
            // recorded even when the search later fails.
            applicationContext.publishEvent (new SearchHistoryEvent (this, searchHistoryDTO));
            searcherManager.maybeRefresh ();

            IndexSearcher indexSearcher = searcherManager.acquire ();
            QueryScorer scorer = new QueryScorer (higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter ("<font color='red'>", "</font>");

            Highlighter highlighter = new Highlighter (simpleHtmlFormatter, scorer);

            highlighter.setTextFragmenter (new SimpleFragmenter (30));
            // An order of "true" reverses the sort, giving descending order. Any other value sorts
            // ascending. The field named by sort is compared as a string.
            Sort luceneSort = new Sort (new SortField (sort, SortField.Type.STRING, order.equals ("true")));

            // page and rows must be integers. A value that does not parse ends in the catch block
            // and returns an error.
            EasyUITableDataInfo easyUITableDataInfo;
            try {
                easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight (higherQuery, indexSearcher, Integer.parseInt (page), Integer.parseInt (rows), luceneSort, "zsk_relation", "sourceName", highlighter);
            } finally {
                searcherManager.release (indexSearcher);
            }
            List<HashMap<String, String>> relationList = (List<HashMap<String, String>>) easyUITableDataInfo.getRows ();
            JSONArray jsonArray = new JSONArray ();
            if (relationList.size () > 0) {
                relationList.forEach (obj -> {
                    String sourceId = obj.get ("refSourceId");
                    String identifier = obj.get ("sourceId");
                    String sourceType = obj.get ("sourceType");
                    String sourceName = obj.get ("sourceName");
                    String sourceName_highlight = obj.get ("sourceName_highlight");
                    JSONObject jsonObj = new JSONObject ();
                    jsonObj.put ("sourceType", sourceType);
                    jsonObj.put ("sourceName", sourceName);
                    jsonObj.put ("sourceName_highlight", sourceName_highlight);
                    jsonObj.put ("sourceId", sourceId);
                    jsonObj.put ("identifier", identifier);
                    // Each row gets an "object" for these five types, an empty instance when no
                    // record exists. Other types get no "object" key.
                    if (sourceType.equals ("personal")) {//人物
                        PersonalTemp temp = personalTempService.selectPersonalTempBySourceIdAndIdentifier (sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put ("object", temp);
                        } else {
                            jsonObj.put ("object", new PersonalTemp ());
                        }
                    }
                    if (sourceType.equals ("product")) {//产品
                        ProductTemp temp = productTempService.selectProductTempBySourceIdAndIdentifier (sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put ("object", temp);
                        } else {
                            jsonObj.put ("object", new ProductTemp ());
                        }
                    }
                    if (sourceType.equals ("event")) {//事件
                        EventTemp temp = eventTempService.selectEventTempBySourceIdAndIdentifier (sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put ("object", temp);
                        } else {
                            jsonObj.put ("object", new EventTemp ());
                        }
                    }
                    if (sourceType.equals ("organization")) {//组织
                        OrgTemp temp = orgTempService.selectOrgTempBySourceIdAndIdentifier (sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put ("object", temp);
                        } else {
                            jsonObj.put ("object", new OrgTemp ());
                        }
                    }
                    if (sourceType.equals ("geographical")) {//地点
                        GeographicalTemp temp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier (sourceId, identifier);
                        if (temp != null) {
                            jsonObj.put ("object", temp);
                        } else {
                            jsonObj.put ("object", new GeographicalTemp ());
                        }
                    }
                    jsonArray.add (jsonObj);
                });
            }
            // The Lucene rows are replaced with the enriched JSON rows, and the paging data is
            // kept.
            easyUITableDataInfo.setRows (jsonArray);

            return AjaxResult.success (easyUITableDataInfo);
        } catch (Exception e) {
            log.error ("根据参数【page:{}、rows:{}、sort:{}、order:{}、advancedRetrievalParams:{}】，查询知识图谱数据列表失败！", page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error ();
        }
    }

    @PassToken
    @ApiOperation("知识图谱详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceType", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/knowledgeRelationDetail")
    public AjaxResult knowledgeRelationDetail(@RequestParam("sourceId") String sourceId,
                                              @RequestParam("identifier") String identifier,
                                              @RequestParam("sourceType") String sourceType) {
        try {

            // The first type that matches with an existing record is returned, with a "type" tag
            // added.
            if (sourceType.equals ("personal")) {//人物
                PersonalTemp temp = personalTempService.selectPersonalTempBySourceIdAndIdentifier (sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject = (JSONObject) JSONObject.toJSON (temp);
                    jsonObject.put ("type", "personal");
                    return AjaxResult.success (jsonObject);
                }
            }

            if (sourceType.equals ("product")) {//产品
                ProductTemp temp = productTempService.selectProductTempBySourceIdAndIdentifier (sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject = (JSONObject) JSONObject.toJSON (temp);
                    jsonObject.put ("type", "product");
                    return AjaxResult.success (jsonObject);
                }
            }
            if (sourceType.equals ("event")) {//事件
                EventTemp temp = eventTempService.selectEventTempBySourceIdAndIdentifier (sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject = (JSONObject) JSONObject.toJSON (temp);
                    jsonObject.put ("type", "event");
                    return AjaxResult.success (jsonObject);
                }
            }
            if (sourceType.equals ("organization")) {//组织
                OrgTemp temp = orgTempService.selectOrgTempBySourceIdAndIdentifier (sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject = (JSONObject) JSONObject.toJSON (temp);
                    // Organizations are tagged "org" and not with their sourceType.
                    jsonObject.put ("type", "org");
                    return AjaxResult.success (jsonObject);
                }
            }
            if (sourceType.equals ("geographical")) {//地点
                GeographicalTemp temp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier (sourceId, identifier);
                if (temp != null) {
                    JSONObject jsonObject = (JSONObject) JSONObject.toJSON (temp);
                    jsonObject.put ("type", "geographical");
                    return AjaxResult.success (jsonObject);
                }
            }


            // An unknown type or a record that cannot be found gives an empty object, not an
            // error.
            return AjaxResult.success (new JSONObject ());
        } catch (Exception e) {
            log.error ("查询知识图谱知识详情！", e);
            return AjaxResult.error ();
        }
    }

    @PassToken
    @ApiOperation("查询知识图谱详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "本体来源基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceType", value = "关系类型", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "relationTypeName", value = "关联关系名称", dataType = "string", paramType = "query"),
    })
    @PostMapping("/knowledgeRelationDetailList")
    public AjaxResult knowledgeRelationDetailList(@RequestParam(value = "identifier") String identifier,
                                                  @RequestParam(value = "sourceId") String sourceId,
                                                  @RequestParam(value = "sourceType", required = false) String sourceType,
                                                  @RequestParam(value = "relationTypeName", required = false) String relationTypeName) {
        try {
            JSONObject jsonObject = new JSONObject ();
            Relation relation = new Relation ();
            // Both parts of the composite key filter the relations: sourceId scopes the request to
            // one source record and identifier selects the node within it.
            relation.setRefSourceId (sourceId);
            relation.setSourceId (identifier);
            relation.setSourceType (sourceType);
            relation.setRelationTypeName (relationTypeName);
            relation.setDelFlag ("0");
            List<Relation> list = relationService.selectRelationList (relation);
            JSONArray relationJsonArray = new JSONArray ();
            JSONArray eventJsonArray = new JSONArray ();
            JSONArray personalJsonArray = new JSONArray ();
            JSONArray organizationJsonArray = new JSONArray ();
            JSONArray workJsonArray = new JSONArray ();
            JSONArray fragmentJsonArray = new JSONArray ();
            JSONArray productJsonArray = new JSONArray ();
            JSONArray geographicalJsonArray = new JSONArray ();
            JSONArray mediaObjectJsonArray = new JSONArray ();
            list.forEach (obj -> {
                if (StringUtils.isNotNull (obj)) {
                    StringUtils.noNullStringAttr (obj);

                    JSONObject relationJsonObj = new JSONObject ();
                    relationJsonObj.put ("id", obj.getRid ());
                    relationJsonObj.put ("relationTypeId", obj.getRelationTypeId ());
                    // Node ids are composite, "refSourceId-sourceId". A sourceId alone is not
                    // assumed to be unique across source records.
                    relationJsonObj.put ("sourceId", obj.getRefSourceId () + "-" + obj.getSourceId ());
                    relationJsonObj.put ("sourceType", obj.getSourceType ());
                    relationJsonObj.put ("sourceName", obj.getSourceName ());
                    if (StringUtils.isNotBlank (obj.getTargetSourceId ())) {
                        // This uses the same composite form, so edge ends line up with the node
                        // ids built for the source side.
                        relationJsonObj.put ("targetId", obj.getRefTargetSourceId () + "-" + obj.getTargetSourceId ());
                    } else {
                        // A blank target id falls back to the rid. Each dangling edge then points
                        // at its own id and not at a shared "ref-" id.
                        relationJsonObj.put ("targetId", obj.getRefTargetSourceId () + "-" + obj.getRid ());
                    }
                    relationJsonObj.put ("targerType", obj.getTargetType ());
                    relationJsonObj.put ("targerSourceName", obj.getTargetSourceName ());
                    relationJsonObj.put ("relationTypeName", obj.getRelationTypeName ());
                    relationJsonArray.add (relationJsonObj);//关系数据

                    // Duplicates are removed by JSONObject equality, meaning identical keys and
                    // values. The same source appears once however many relations start from it.
                    JSONObject jsonObjSource = new JSONObject ();
                    jsonObjSource.put ("sourceId", obj.getRefSourceId ());
                    jsonObjSource.put ("identifier", obj.getSourceId ());
                    jsonObjSource.put ("sourceName", obj.getSourceName ());
                    if ("organization".equals (obj.getSourceType ())) {//组织机构
                        if (!organizationJsonArray.contains (jsonObjSource)) {
                            organizationJsonArray.add (jsonObjSource);
                        }
                    }
                    if ("personal".equals (obj.getSourceType ())) {//人物
                        if (!personalJsonArray.contains (jsonObjSource)) {
                            personalJsonArray.add (jsonObjSource);
                        }
                    }
                    if ("work".equals (obj.getSourceType ())) {//作品
                        if (!workJsonArray.contains (jsonObjSource)) {
                            workJsonArray.add (jsonObjSource);
                        }
                    }
                    if ("fragment".equals (obj.getSourceType ())) {//知识点
                        if (!fragmentJsonArray.contains (jsonObjSource)) {
                            fragmentJsonArray.add (jsonObjSource);
                        }
                    }
                    if ("product".equals (obj.getSourceType ())) {//产品
                        if (!productJsonArray.contains (jsonObjSource)) {
                            productJsonArray.add (jsonObjSource);
                        }
                    }
                    if ("geographical".equals (obj.getSourceType ())) {//地点
                        if (!geographicalJsonArray.contains (jsonObjSource)) {
                            geographicalJsonArray.add (jsonObjSource);
                        }
                    }
                    if ("event".equals (obj.getSourceType ())) {//事件
                        if (!eventJsonArray.contains (jsonObjSource)) {
                            eventJsonArray.add (jsonObjSource);
                        }
                    }
                    if ("mediaObject".equals (obj.getSourceType ())) {//媒体对象
                        if (!mediaObjectJsonArray.contains (jsonObjSource)) {
                            mediaObjectJsonArray.add (jsonObjSource);
                        }
                    }

                    // Targets are added only when they have an id and, unlike sources, are not
                    // checked for duplicates. The same target reached by two relations appears
                    // twice.
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "organization".equals (obj.getTargetType ()) && StringUtils.isNotBlank (obj.getTargetSourceId ())) {//组织机构
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("chiOrganizationName", obj.getTargetSourceName ());
                        organizationJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "personal".equals (obj.getTargetType ()) && StringUtils.isNotBlank (obj.getTargetSourceId ())) {//人物
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("personalName", obj.getTargetSourceName ());
                        personalJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "work".equals (obj.getTargetType ()) && StringUtils.isNotBlank (obj.getTargetSourceId ())) {//作品
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("workTitle", obj.getTargetSourceName ());
                        workJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "fragment".equals (obj.getTargetType ()) && StringUtils.isNotBlank (obj.getTargetSourceId ())) {//知识点
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("title", obj.getTargetSourceName ());
                        fragmentJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "product".equals (obj.getTargetType ()) && StringUtils.isNotBlank (obj.getTargetSourceId ())) {//产品
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("productName", obj.getTargetSourceName ());
                        productJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "geographical".equals (obj.getTargetType ()) && StringUtils.isNotBlank (obj.getTargetSourceId ())) {//地点
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("geographicalName", obj.getTargetSourceName ());
                        geographicalJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "event".equals (obj.getTargetType ()) && StringUtils.isNotBlank (obj.getTargetSourceId ())) {//事件
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("chiEventName", obj.getTargetSourceName ());
                        eventJsonArray.add (jsonObj);
                    }
                    if (StringUtils.isNotEmpty (obj.getTargetType ()) && "mediaObject".equals (obj.getTargetType ()) && StringUtils.isNotBlank (obj.getTargetSourceId ())) {//媒体对象
                        JSONObject jsonObj = new JSONObject ();
                        jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                        jsonObj.put ("identifier", obj.getTargetSourceId ());
                        jsonObj.put ("objectName", obj.getTargetSourceName ());
                        mediaObjectJsonArray.add (jsonObj);
                    }
                }
            });

            jsonObject.put ("relations", relationJsonArray);
            jsonObject.put ("event", eventJsonArray);
            jsonObject.put ("personal", personalJsonArray);
            jsonObject.put ("organization", organizationJsonArray);
            jsonObject.put ("work", workJsonArray);
            jsonObject.put ("fragment", fragmentJsonArray);
            jsonObject.put ("product", productJsonArray);
            jsonObject.put ("geographical", geographicalJsonArray);
            jsonObject.put ("mediaObject", mediaObjectJsonArray);
            return AjaxResult.success (jsonObject);
        } catch (Exception e) {
            log.error ("根据参数【identifier：{}、sourceType：{}、relationTypeName：{}】，查询知识图谱详情信息失败！", identifier, sourceType, relationTypeName, e);
            return AjaxResult.error ();
        }
    }

    @PassToken
    @ApiOperation("查询知识图谱详情路径集合")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "本体来源基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "本地名称", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "targetSourceName", value = "客体名称", dataType = "string", paramType = "query"),
    })
    @PostMapping("/knowledgeRelationRoutes")
    public AjaxResult knowledgeRelationRoutes(@RequestParam(value = "identifier") String identifier,
                                              @RequestParam(value = "sourceId") String sourceId,
                                              @RequestParam(value = "sourceName",required = false) String sourceName,
                                              @RequestParam(value = "targetSourceName",required = false) String targetSourceName) {
        try {
            Relation relation = new Relation ();
            relation.setRefSourceId (sourceId);
            relation.setSourceId (identifier);
            relation.setSourceName (sourceName);
            relation.setTargetSourceName (targetSourceName);
            // The Relation built above is not passed on. The filters go straight to getFirstNode.
            List<Relation> list = getFirstNode (sourceId,identifier,sourceName,targetSourceName);
            JSONArray jsonArray = getTreeRelations (list);
            JSONArray jsonArrayRef = new JSONArray ();
            jsonArray.forEach(obj -> {
                // Path entries that are equal in content are emitted only once, and the first
                // occurrence keeps its place.
                if (!jsonArrayRef.contains (obj)){
                    jsonArrayRef.add (obj);
                }
            });
            return AjaxResult.success (jsonArrayRef);
        } catch (Exception e) {
            log.error ("根据参数【identifier：{}、sourceId：{}、sourceName：{}、targetSourceName：{}】，查询知识图谱详情信息失败！", identifier,sourceId,sourceName,targetSourceName, e);
            return AjaxResult.error ();
        }
    }

    @PassToken
    @ApiOperation("查询知识图谱详情路径信息tree格式")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "本体来源基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "本地名称", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "targetSourceName", value = "客体名称", dataType = "string", paramType = "query"),
    })
    @PostMapping("/knowledgeRelationRoutesTree")
    public AjaxResult knowledgeRelationRoutesTree(@RequestParam(value = "identifier") String identifier,
                                              @RequestParam(value = "sourceId") String sourceId,
                                              @RequestParam(value = "sourceName",required = false) String sourceName,
                                              @RequestParam(value = "targetSourceName",required = false) String targetSourceName) {
        try {
            Relation relation = new Relation ();
            relation.setRefSourceId (sourceId);
            relation.setSourceId (identifier);
            relation.setSourceName (sourceName);
            relation.setTargetSourceName (targetSourceName);
            List<Relation> list = getFirstNode (sourceId,identifier,sourceName,targetSourceName);
            return AjaxResult.success (list);
        } catch (Exception e) {
            log.error ("根据参数【identifier：{}、sourceName：{}、targetSourceName：{}】，查询知识图谱详情信息失败！", identifier,sourceName,targetSourceName, e);
            return AjaxResult.error ();
        }
    }
    @PassToken
    @ApiOperation("查询知识图谱详情路径信息tree格式")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceId", value = "本体来源基础文献记录标识号", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "sourceName", value = "本地名称", dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "targetSourceName", value = "客体名称", dataType = "string", paramType = "query"),
    })
    @PostMapping("/knowledgeRelationNodes")
    public AjaxResult knowledgeRelationNodes(@RequestParam(value = "identifier") String identifier,
                                              @RequestParam(value = "sourceId") String sourceId,
                                              @RequestParam(value = "sourceName",required = false) String sourceName,
                                              @RequestParam(value = "targetSourceName",required = false) String targetSourceName) {
        try {
            List<Relation> list = new ArrayList<> ();
            Relation relation = new Relation ();
            relation.setRefSourceId (sourceId);
            relation.setSourceId (identifier);
            relation.setSourceName (sourceName);
            relation.setTargetSourceName (targetSourceName);
            List<Relation> listBef = getFirstNode (sourceId,identifier,sourceName,targetSourceName);

            JSONObject jsonObject = new JSONObject ();
            JSONArray relationJsonArray = new JSONArray ();
            JSONArray eventJsonArray = new JSONArray ();
            JSONArray personalJsonArray = new JSONArray ();
            JSONArray organizationJsonArray = new JSONArray ();
            JSONArray workJsonArray = new JSONArray ();
            JSONArray fragmentJsonArray = new JSONArray ();
            JSONArray productJsonArray = new JSONArray ();
            JSONArray geographicalJsonArray = new JSONArray ();
            JSONArray mediaObjectJsonArray = new JSONArray ();

            // With no starting relations, every category is still returned, as an empty array.
            if(listBef!=null && listBef.size ()>0){
                List<Relation> listRef = getTree(listBef);

                listRef.forEach(obj->{
                    if(!list.contains(obj)){
                        // Children are cleared after the contains check, so each node is emitted
                        // flat and not with its subtree. This also changes the Relation objects
                        // returned by getTree.
                        obj.setRelations (null);
                        list.add (obj);
                    }
                });

                list.forEach(obj->{
                    if (StringUtils.isNotNull (obj)) {
                        StringUtils.noNullStringAttr (obj);

                        JSONObject relationJsonObj = new JSONObject ();
                        relationJsonObj.put ("id", obj.getRid ());
                        relationJsonObj.put ("relationTypeId", obj.getRelationTypeId ());
                        relationJsonObj.put ("sourceId", obj.getRefSourceId () + "-" + obj.getSourceId ());
                        relationJsonObj.put ("sourceType", obj.getSourceType ());
                        relationJsonObj.put ("sourceName", obj.getSourceName ());
                        if (StringUtils.isNotBlank (obj.getTargetSourceId ())) {
                            relationJsonObj.put ("targetId", obj.getRefTargetSourceId () + "-" + obj.getTargetSourceId ());
                        } else {
                            relationJsonObj.put ("targetId", obj.getRefTargetSourceId () + "-" + obj.getRid ());
                        }
                        relationJsonObj.put ("targerType", obj.getTargetType ());
                        relationJsonObj.put ("targerSourceName", obj.getTargetSourceName ());
                        relationJsonObj.put ("relationTypeName", obj.getRelationTypeName ());
                        relationJsonArray.add (relationJsonObj);//关系数据

                        // 来源节点
                        JSONObject jsonObjSource = new JSONObject ();
                        jsonObjSource.put ("sourceId", obj.getRefSourceId ());
                        jsonObjSource.put ("identifier", obj.getSourceId ());
                        if ("organization".equals (obj.getSourceType ())) {//组织机构
                            jsonObjSource.put ("chiOrganizationName",obj.getSourceName ());
                            organizationJsonArray.add (jsonObjSource);
                        }
                        if ("personal".equals (obj.getSourceType ())) {//人物
                            jsonObjSource.put ("personalName",obj.getSourceName ());
                            personalJsonArray.add (jsonObjSource);
                        }
                        if ("work".equals (obj.getSourceType ())) {//作品
                            jsonObjSource.put ("workTitle",obj.getSourceName ());
                            workJsonArray.add (jsonObjSource);
                        }
                        if ("fragment".equals (obj.getSourceType ())) {//知识点
                            jsonObjSource.put ("title", obj.getSourceName ());
                            fragmentJsonArray.add (jsonObjSource);
                        }
                        if ("product".equals (obj.getSourceType ())) {//产品
                            jsonObjSource.put ("productName", obj.getSourceName ());
                            productJsonArray.add (jsonObjSource);
                        }
                        if ("geographical".equals (obj.getSourceType ())) {//地点
                            jsonObjSource.put ("geographicalName", obj.getSourceName ());
                            geographicalJsonArray.add (jsonObjSource);
                        }
                        if ("event".equals (obj.getSourceType ())) {//事件
                            jsonObjSource.put ("chiEventName", obj.getSourceName ());
                            eventJsonArray.add (jsonObjSource);
                        }
                        if ("mediaObject".equals (obj.getSourceType ())) {//媒体对象
                            jsonObjSource.put ("objectName", obj.getSourceName ());
                            mediaObjectJsonArray.add (jsonObjSource);
                        }

                        // A target node is emitted only when it has a refTargetSourceId. If
                        // targetSourceId is blank, the rid stands in as its identifier, which
                        // matches the "-rid" fallback used for targetId above.
                        if (StringUtils.isNotBlank (obj.getRefTargetSourceId ())) {
                            JSONObject jsonObj = new JSONObject ();
                            jsonObj.put ("sourceId", obj.getRefTargetSourceId ());
                            if (StringUtils.isNotBlank (obj.getTargetSourceId ())) {
                                jsonObj.put ("identifier", obj.getTargetSourceId ());
                            } else {
                                jsonObj.put ("identifier", obj.getRid ());
                            }
                            if (StringUtils.isNotEmpty (obj.getTargetType ()) && "organization".equals (obj.getTargetType ())) {//组织机构
                                jsonObj.put ("chiOrganizationName", obj.getTargetSourceName ());
                                organizationJsonArray.add (jsonObj);
                            }
                            if (StringUtils.isNotEmpty (obj.getTargetType ()) && "personal".equals (obj.getTargetType ())) {//人物
                                jsonObj.put ("personalName", obj.getTargetSourceName ());
                                personalJsonArray.add (jsonObj);
                            }
                            if (StringUtils.isNotEmpty (obj.getTargetType ()) && "work".equals (obj.getTargetType ())) {//作品
                                jsonObj.put ("workTitle", obj.getTargetSourceName ());
                                workJsonArray.add (jsonObj);
                            }
                            if (StringUtils.isNotEmpty (obj.getTargetType ()) && "fragment".equals (obj.getTargetType ())) {//知识点
                                jsonObj.put ("title", obj.getTargetSourceName ());
                                fragmentJsonArray.add (jsonObj);
                            }
                            if (StringUtils.isNotEmpty (obj.getTargetType ()) && "product".equals (obj.getTargetType ())) {//产品
                                jsonObj.put ("productName", obj.getTargetSourceName ());
                                productJsonArray.add (jsonObj);
                            }
                            if (StringUtils.isNotEmpty (obj.getTargetType ()) && "geographical".equals (obj.getTargetType ())) {//地点
                                jsonObj.put ("geographicalName", obj.getTargetSourceName ());
                                geographicalJsonArray.add (jsonObj);
                            }
                            if (StringUtils.isNotEmpty (obj.getTargetType ()) && "event".equals (obj.getTargetType ())) {//事件
                                jsonObj.put ("chiEventName", obj.getTargetSourceName ());
                                eventJsonArray.add (jsonObj);
                            }
                            if (StringUtils.isNotEmpty (obj.getTargetType ()) && "mediaObject".equals (obj.getTargetType ())) {//媒体对象
                                jsonObj.put ("objectName", obj.getTargetSourceName ());
                                mediaObjectJsonArray.add (jsonObj);
                            }
                        }
                    }
                });
            }

            jsonObject.put ("relations", getDistinctJSONArray(relationJsonArray));
            jsonObject.put ("event", getDistinctJSONArray(eventJsonArray));
            jsonObject.put ("personal", getDistinctJSONArray(personalJsonArray));
            jsonObject.put ("organization", getDistinctJSONArray(organizationJsonArray));
            jsonObject.put ("work", getDistinctJSONArray(workJsonArray));
            jsonObject.put ("fragment", getDistinctJSONArray(fragmentJsonArray));
            jsonObject.put ("product", getDistinctJSONArray(productJsonArray));
            jsonObject.put ("geographical", getDistinctJSONArray(geographicalJsonArray));
            jsonObject.put ("mediaObject", getDistinctJSONArray(mediaObjectJsonArray));
            return AjaxResult.success (jsonObject);
        } catch (Exception e) {
            log.error ("根据参数【identifier：{}、sourceName：{}、targetSourceName：{}】，查询知识图谱详情信息失败！", identifier,sourceName,targetSourceName, e);
            return AjaxResult.error ();
        }
    }

    /**
     * 将树形关系结构展开为节点集合
     */
    private  List<Relation> getTree(List<Relation> list){
        List<Relation> allNodes = new ArrayList<> ();
        for(int i = 0;i<list.size ();i++){
            Relation parentOne = list.get (i);
            allNodes.add (parentOne);
            if(StringUtils.isNotEmpty (parentOne.getRelations ())){
                List<Relation> childs = getChild(new ArrayList<>(),parentOne.getRelations ());
                if(childs!=null){
                    childs.forEach(obj->allNodes.add (obj));
                }
            }
        }
        return allNodes;
    }

    /**
     * Depth-first pre-order flattening. Each node comes before its descendants. For example, A
     * with children B(C) and D gives A, B, C, D. A fresh list is built for each level and copied
     * into the caller's list.
     */
    private List<Relation> getChild(List<Relation> relationList,List<Relation> list){
        for(int i = 0;i<list.size ();i++){
            Relation one = list.get (i);
            relationList.add (one);
            if(StringUtils.isNotEmpty (one.getRelations ())){
                List<Relation> objects = getChild (new ArrayList<>(),one.getRelations ());
                if(objects != null && StringUtils.isNotEmpty (objects)){
                    for(int m = 0;m<objects.size ();m++){
                        relationList.add (objects.get (m));
                    }
                }
            }
        }
        return relationList;
    }



    /**
     * 根据获得的关系树整理出各条路径数据
     */
    private JSONArray getTreeRelations(List<Relation> list){
        JSONArray jsonArrayRelations = new JSONArray();
        for(int i = 0;i<list.size ();i++){
            Relation parentOne = list.get (i);
            if(StringUtils.isNotEmpty (parentOne.getRelations ())){
                String passName = parentOne.getSourceName();
                JSONArray jsonArrayRelations1 = getChildRelations(new JSONArray(),passName,parentOne.getSourceName(),1,parentOne.getRelations (),parentOne.getRefSourceId(),parentOne.getSourceId());
                for(int m = 0;m<jsonArrayRelations1.size ();m++){
                    jsonArrayRelations.add(jsonArrayRelations1.get(m));
                }
            }else{
                jsonArrayRelations.add(parentOne);
            }

        }
        return jsonArrayRelations;
    }
    /**
     * passNameOne is the name of the immediate parent and passNameAll is the full path so far. For
     * a tree A→B→C the entries are: pathNum 1 with passName "A-B" and passNamePath "A-B", then
     * pathNum 2 with passName "B-C" and passNamePath "A-B-C". num is the depth of the edge,
     * starting at 1.
     */
    private JSONArray getChildRelations(JSONArray childArrayRelations,String passNameAll,String passNameOne,int num,List<Relation> list,String refSourceId,String sourceId){
        for(int i = 0;i<list.size ();i++){
            Relation one = list.get (i);
            JSONObject jsonObj = new JSONObject ();
            jsonObj.put ("pathNum",num);
            String passNameChild = passNameOne+"-"+one.getSourceName ();
            String passNamePath = passNameAll+"-"+one.getSourceName ();
            jsonObj.put ("passNamePath",passNamePath);
            jsonObj.put ("passName",passNameChild);
            // Both ends of an edge are written as "refSourceId-sourceId", the same composite form
            // used for the node ids in the detail endpoints.
            jsonObj.put ("sourceId",refSourceId+"-"+sourceId);
            jsonObj.put ("targetSourceId",one.getRefSourceId ()+"-"+one.getSourceId ());
            childArrayRelations.add (jsonObj);
            if(StringUtils.isNotEmpty (one.getRelations ())){
                JSONArray objects = getChildRelations (new JSONArray(),passNamePath,one.getSourceName (),num+1,one.getRelations (),one.getRefSourceId(),one.getSourceId());
                if(objects != null && StringUtils.isNotEmpty (objects)){
                    for(int m = 0;m<objects.size ();m++){
                        childArrayRelations.add (objects.get (m));
                    }
                }
            }
        }
        return childArrayRelations;
    }


    @PassToken
    @ApiOperation("")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "检索参数", required = true, dataType = "string", paramType = "query"),
    })
    @PostMapping("/knowledgeRelationListByName")
    public AjaxResult knowledgeRelationListByName(@RequestParam(value = "advancedRetrievalParams",required = false) String advancedRetrievalParams) {
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsFrom = new ArrayList<> ();
            List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsTable = new ArrayList<> ();
            if(StringUtils.isNotBlank (advancedRetrievalParams)){
                String advancedRetrievalParamsStr = URLDecoder.decode (advancedRetrievalParams,"utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr,"zsk_relation");
                advancedRetrievalParamsFrom.addAll(tmp);
                Map<String, List<AdvancedRetrievalWithTableParams>> advancedRetrievalParamsTableMaps = LuceneUtil.geneAdvancedWithTableParams(advancedRetrievalParamsStr,"zsk_relation");
                advancedRetrievalParamsTable = advancedRetrievalParamsTableMaps.get("zsk_relation");
            }
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherTwoTableQuery ("zsk_relation", advancedRetrievalParamsTable);
            searcherManager.maybeRefresh ();
            IndexSearcher indexSearcher = searcherManager.acquire ();
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");

            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);

            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            // Results are grouped on sourceName, so each match yields node-level data and not one
            // row per relation.
            List<Map<String, Object>> luceneGroupCountWithinInfoDTOList;
            try {
                luceneGroupCountWithinInfoDTOList = LuceneUtil.getQueryGroupResultWithInInfoForKgSelect(indexSearcher,higherQuery, "sourceName", "zsk_relation");
            } finally {
                searcherManager.release (indexSearcher);
            }

            JSONArray jsonArray = new JSONArray ();
            if(luceneGroupCountWithinInfoDTOList!=null && luceneGroupCountWithinInfoDTOList.size ()>0){
                luceneGroupCountWithinInfoDTOList.forEach (obj->{
                    JSONObject jsonObject = new JSONObject ();
                    jsonObject.put ("refSourceId",obj.get ("refSourceId"));
                    jsonObject.put ("sourceId",obj.get ("sourceId"));
                    jsonObject.put ("sourceName",obj.get ("sourceName"));
                    jsonObject.put ("sourceType",obj.get ("sourceType"));
                    // Grouped hits can repeat the same node, and each node is kept only once.
                    // Equality covers all four fields.
                    if(!jsonArray.contains (jsonObject)){
                        jsonArray.add (jsonObject);
                    }
                });
            }

            return AjaxResult.success (jsonArray);
        } catch (Exception e) {
            // Failures here are returned as an error without being logged.
            return AjaxResult.error ();
        }
    }
    /**
     * Removes duplicates by comparing the JSON text of each element, keeping the order of first
     * occurrence. Two objects with equal content but a different key order count as distinct.
     * Elements come back as freshly parsed JSONObjects, so each element must serialize as a JSON
     * object.
     */
    private JSONArray getDistinctJSONArray(JSONArray jsonArray){
        List<String> list = new ArrayList<>();
        for(int m = 0;m<jsonArray.size ();m++){
            if(!list.contains (jsonArray.get (m).toString ())){
                list.add (jsonArray.get (m).toString ());
            }
        }
        JSONArray jsonArray1 = new JSONArray ();
        list.forEach (obj->{
            JSONObject jsonObject = JSONObject.parseObject(obj);
            jsonArray1.add (jsonObject);
        });
        return jsonArray1;
    }

    /**
     * Finds the starting relations that match the given filters, then expands every relation
     * reachable through its target. Returns a flat list in which each Relation also carries its
     * children.
     */
    private List<Relation> getFirstNode(String sourceId,String identifier,String sourceName,String targetSourceName) throws Exception {
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams ("zsk_relation");
        // Each filter is optional. Blank values add no clause, so with every argument blank the
        // query is limited only by the table-name clause.
        if(StringUtils.isNotBlank (sourceId)){
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams ("must", "refSourceId", sourceId, "term");
            advancedRetrievalParamsList.add (columnNameParams);
        }
        if(StringUtils.isNotBlank (identifier)){
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams ("must", "sourceId", identifier, "term");
            advancedRetrievalParamsList.add (columnNameParams);
        }
        if(StringUtils.isNotBlank (sourceName)){
            // Names are matched fuzzily, while the ids above must match exactly.
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams ("must", "sourceName", sourceName, "fuzzy");
            advancedRetrievalParamsList.add (columnNameParams);
        }
        if(StringUtils.isNotBlank (targetSourceName)){
            AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams ("must", "targetSourceName", targetSourceName, "fuzzy");
            advancedRetrievalParamsList.add (columnNameParams);
        }

        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery (advancedRetrievalParamsList);
        searcherManager.maybeRefresh ();
        IndexSearcher indexSearcher = searcherManager.acquire ();
        QueryScorer scorer = new QueryScorer(higherQuery);
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");

        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);

        highlighter.setTextFragmenter(new SimpleFragmenter(30));

        // Both sourceName and targetSourceName are requested for highlighting, passed together in
        // one string.
        List<Map<String, Object>> relationList;
        try {
            relationList = LuceneUtil.getQueryDataWithHighlight(higherQuery, indexSearcher,"zsk_relation","sourceName~~~targetSourceName",highlighter);
        } finally {
            searcherManager.release (indexSearcher);
        }
        List<Map<String, Object>> relations = new ArrayList<>();
        if(relationList!=null && relationList.size ()>0){
            relations = getChildNode(relations,relationList);
        }
        JSONArray jsonArray = new JSONArray ();
        jsonArray.addAll (relations);
        // The maps are converted to Relation objects. The nested "relations" lists set in
        // getChildNode become each Relation's child relations.
        return jsonArray.toJavaList (Relation.class);
    }

    /**
     * Walks the relation graph depth first, starting from relationChilds. Every relation reached
     * is appended to the shared list `relations`. Children found for a relation are attached to it
     * under "relations", so the caller can turn the result into a tree.
     */
    private List<Map<String, Object>> getChildNode(List<Map<String, Object>> relations,List<Map<String, Object>> relationChilds) throws Exception {
        if(relationChilds!=null && relationChilds.size ()>0){
            for(int i = 0;i<relationChilds.size ();i++){
                Map<String, Object> obj = relationChilds.get (i);
                // Each relation is added to the shared flat list at most once, keyed by its rid.
                // This check is what ends the recursion when relations form a cycle. A rid that
                // was already visited is neither added again nor expanded again. Every map already
                // in the list must carry a non-null "rid", because equals is called on it.
                boolean contain = relations.stream ().anyMatch(m ->m.get ("rid").equals (obj.get ("rid")));
                if(!contain){
                    relations.add (obj);
                    // A relation is followed further only when it names both halves of its target
                    // key. Without targetSourceId and refTargetSourceId there is no node to look
                    // up, so the relation stays a leaf.
                    if(obj.get ("targetSourceId")!=null && obj.get ("refTargetSourceId")!=null){
                        String targetSourceId = obj.get ("targetSourceId").toString ();
                        String refTargetSourceId = obj.get ("refTargetSourceId").toString ();
                        Relation relation = new Relation();
                        relation.setRefSourceId (refTargetSourceId);
                        relation.setSourceId (targetSourceId);
                        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams ("zsk_relation");
                        // The target node is found by matching the same pair of fields that
                        // identify a source: refSourceId plus sourceId, both as exact terms.
                        AdvancedRetrievalParams columnNameParams1 = new AdvancedRetrievalParams ("must", "refSourceId", refTargetSourceId, "term");
                        advancedRetrievalParamsList.add (columnNameParams1);
                        AdvancedRetrievalParams columnNameParams2 = new AdvancedRetrievalParams ("must", "sourceId", targetSourceId, "term");
                        advancedRetrievalParamsList.add (columnNameParams2);

                        Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery (advancedRetrievalParamsList);
                        searcherManager.maybeRefresh ();
                        IndexSearcher indexSearcher = searcherManager.acquire ();
                        QueryScorer scorer = new QueryScorer(higherQuery);
                        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");

                        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);

                        highlighter.setTextFragmenter(new SimpleFragmenter(30));
                        List<Map<String, Object>> relationNext;
                        try {
                            relationNext = LuceneUtil.getQueryDataWithHighlight(higherQuery, indexSearcher,"zsk_relation","sourceName~~~targetSourceName",highlighter);
                        } finally {
                            searcherManager.release (indexSearcher);
                        }
                        // The child maps are stored on the parent before recursing. This means the
                        // parent keeps its subtree even when a child's rid was already visited
                        // through another branch.
                        obj.put ("relations",relationNext);
                        // The return value is not needed here, because the recursive call appends
                        // to the same `relations` list.
                        getChildNode(relations,relationNext);
                    }
                }
            }
        }
        return relations;
    }

}
