/*
 * Serves the public chart-library endpoints under /api/chartApi, each marked PassToken. Requests
 * go to injected services, a shared Lucene SearcherManager and a Redis helper, and the results
 * come back wrapped in AjaxResult. The search endpoint turns URL-encoded JSON filter clauses into
 * a Lucene query, always limited to chart records. It publishes a search-history event, then
 * returns a highlighted page of hits. The type and language endpoints read dictionary lists from
 * Redis or the database and join them with per-value counts. The relation endpoints gather person,
 * event, organization and geographical links into one JSON object. Every endpoint catches any
 * exception, logs it and returns an error result.
 */
package com.gardanex.api.front.chart;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.ChartCategory;
import com.gardanex.chart.domain.ChartEvent;
import com.gardanex.chart.domain.ChartGeographical;
import com.gardanex.chart.domain.ChartOrg;
import com.gardanex.chart.domain.ChartPersonal;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartCategoryService;
import com.gardanex.chart.service.IChartEventService;
import com.gardanex.chart.service.IChartGeographicalService;
import com.gardanex.chart.service.IChartOrgService;
import com.gardanex.chart.service.IChartPersonalService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.knowledge.geographical.domain.Geographical;
import com.gardanex.knowledge.geographical.service.IGeographicalService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.lucene.util.LuceneUtil;
import com.gardanex.system.service.ISysDictDataService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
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
 * 图表库-图表接口管理
 */
@Api(value = "图表库-图表接口管理", tags = "图表库-图表接口管理")
@RestController
@RequestMapping("/api/chartApi")
public class ChartApiController extends BaseApiController {

	private static final Logger log = LoggerFactory.getLogger(ChartApiController.class);
	
	@Autowired
	private IChartCategoryService chartCategoryService;
	
	@Autowired
	private IChartTempService chartTempService;
	
	/**
	 * Redis helper used as a read-through cache for dictionary lists, keyed by strings such as
	 * "dictData_generic_chart_type".
	 */
	@Autowired
	private LettuceUtil redisUtil;

	@Autowired
	private ISysDictDataService dictDataService;

	/**
	 * Knowledge-base services queried with an identifier list and a chart relation table name;
	 * used only by the identifier-array endpoint.
	 */
	@Autowired
	private IPersonalService personalService;

	@Autowired
	private IEventService eventService;
	
	@Autowired
	private IOrgService orgService;
	
	@Autowired
	private IGeographicalService geographicalService;

	/**
	 * Chart relation services queried by sourceId and identifier; used only by
	 * selectChartKnowledgeListByIdentifier.
	 */
	@Autowired
	private IChartPersonalService chartPersonalService;

	@Autowired
	private IChartGeographicalService chartGeographicalService;

	@Autowired
	private IChartOrgService chartOrgService;

	@Autowired
	private IChartEventService chartEventService;
	
	/**
	 * Shared Lucene searcher pool; every searcher taken with acquire must be handed back with
	 * release, or the index reader it holds stays referenced.
	 */
	@Autowired
    private SearcherManager searcherManager;
	
	/**
	 * Used only to publish SearchHistoryEvent after a search query has been built.
	 */
	@Autowired
	private ApplicationContext applicationContext;
	
	/**
	 * @Description 查询图表细颗粒度导航信息
	 * 
	 * @param categoryType 分类类型
	 * @param sourceType 分类是属于那种资源的
	 * @param advancedRetrievalParams 高级检索条件
	 * @throws UnsupportedEncodingException 
	 */
	@PassToken
	@ApiOperation("查询图表细颗粒度导航信息")
	@ApiImplicitParams({ 
		@ApiImplicitParam(name = "sourceType", value = "分类是属于那种资源的", required = true, dataType = "string", paramType = "query"), 
		@ApiImplicitParam(name = "categoryType", value = "分类类型", required = true, dataType = "string", paramType = "query"), 
		@ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType = "string", paramType = "query") 
	})
	@PostMapping("/selectChartCategoryList")
	public AjaxResult selectChartCategoryList(@RequestParam(value = "sourceType", required = false, defaultValue = "200") String sourceType,
			@RequestParam(value = "categoryType", required = false) String categoryType,
			@RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) throws UnsupportedEncodingException {
		
		try {
			
			ChartCategory chartCategory = new ChartCategory();
			
			// Only categories with status "0" are requested; sourceType is "200" when the client
			// omits it, and categoryType may be null.
			chartCategory.setStatus("0");
			chartCategory.setCategoryType(categoryType);
			chartCategory.setSourceType(sourceType);
			
			// The filter string is passed on as received, still URL-encoded and possibly null; the
			// service builds the category tree from it.
			List<ChartCategory> categoryList = chartCategoryService.getChartCategoryTreeList(chartCategory, advancedRetrievalParams);
			
			return AjaxResult.success(categoryList);
			
		} catch (Exception e) {
			log.error("根据参数【categoryType:{}sourceType:{}advancedRetrievalParams:{}】，查询图表细颗粒度导航信息", categoryType,sourceType,URLDecoder.decode(advancedRetrievalParams,"utf-8"), e);
			return AjaxResult.error("查询图表细颗粒度导航信息失败");
		}
	}

	/**
	 * @Description 查询图表细颗粒度数据列表
	 * 
	 * @param page 页码
	 * @param rows 每页数量
	 * @param sort 排序条件
	 * @param order 升序倒序
	 * @param advancedRetrievalParams 高级检索条件
	 */
	@PassToken
	@ApiOperation("查询图表细颗粒度数据列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索条件", required = true, dataType="string", paramType = "query"),
			@ApiImplicitParam(name = "page", value = "页码", required = true, dataType="Integer", paramType = "query"),
			@ApiImplicitParam(name = "rows", value = "每页数量", required = true, dataType="Integer", paramType = "query"),
			@ApiImplicitParam(name = "sort", value = "排序条件", required = true, dataType="String", paramType = "query"),
			@ApiImplicitParam(name = "order", value = "升序倒序", required = true, dataType="String", paramType = "query") })
	@PostMapping("/selectChartSourceList")
	public AjaxResult selectChartSourceList(@RequestParam("page") String page,
			@RequestParam("rows") String rows,
			@RequestParam("sort") String sort,
			@RequestParam("order") String order, 
			@RequestParam(value = "advancedRetrievalParams", required = false) String advancedRetrievalParams) {

		try {
			
			// A non-numeric page or rows throws NumberFormatException here; the outer catch turns
			// it into a generic error result.
			Integer pageInt = Integer.valueOf(page);
			Integer rowsInt = Integer.valueOf(rows);
			
			// 将高级查询条件传入的advancedRetrievalParams JSONString转换成List
			List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
			// A missing or blank filter leaves the list empty, so the query below holds only the
			// tableName clause and matches every indexed chart record.
			if(StringUtils.isNotBlank(advancedRetrievalParams)) {
				/**
				 * 进行URLDecoder解码
				 * 前端传值进行URLEncoder编码
				 */
				String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
				// The decoded text must be a JSON array of clause objects, e.g.
				// [{"field":"title",...}], each mapped onto AdvancedRetrievalParams.
				advancedRetrievalParamsList = JSONObject.parseArray(advancedRetrievalParamsStr, AdvancedRetrievalParams.class);
			}
			
			// 构造tableName检索条件
			AdvancedRetrievalParams columnNameParams = new AdvancedRetrievalParams("must","tableName","tbk_chart_temp","term");
			// This clause is appended after the user clauses and before history and highlighting
			// use the list. It limits hits to tbk_chart_temp documents, and it is also saved in
			// the history record and included in the highlight field list.
			advancedRetrievalParamsList.add(columnNameParams);
			
			// 根据高级检索条件构造HigherQuery
			Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
			
			// 获取IndexSearcher
			searcherManager.maybeRefresh();
			// The searcher acquired here is passed to searcherManager.release in the finally block
			// below, so each call gives back its index reader reference.
			IndexSearcher indexSearcher = searcherManager.acquire();
			// The acquire call sits outside this try, so release runs only for a searcher that was
			// actually obtained.
			try {
			
			// 保存查询历史记录
			SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.resource, LuceneTableNameEnum.chart.getNewTableName(), advancedRetrievalParamsList);
			// The history event is published before the search runs, so a search that fails later
			// is still recorded.
			applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));
			
			// 根据Query进行进行高亮显示
			QueryScorer scorer = new QueryScorer(higherQuery);
			// Matched terms in returned text are wrapped in red font tags, which the client
			// renders as HTML.
			SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
			Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
			// Highlighted text is cut into fragments of about 60 characters each.
			highlighter.setTextFragmenter(new SimpleFragmenter(60));
			
			// 构造高亮参数：各检索字段名以~~~分隔
			StringBuilder sb = new StringBuilder("");
			// Field names are joined with "~~~" and keep a trailing separator. Fields title then
			// tableName give "title~~~tableName~~~". A field that appears in two clauses is listed
			// twice.
			for (AdvancedRetrievalParams tj: advancedRetrievalParamsList) {
				sb.append(tj.getField()).append("~~~");
			}
			
			// 通过文本检索获取tableDataInfo
			EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, pageInt, rowsInt, null, "tbk_chart_temp", sb.toString(), highlighter);
			return AjaxResult.success(easyUITableDataInfo);
			} finally {
				searcherManager.release(indexSearcher);
			}
			
		} catch (Exception e) {
			// The filter string is not logged here; only the paging and sort values identify the
			// failed request.
			log.error("根据参数【page:{}、rows:{}、sort:{}、order:{}】，查询图表细颗粒度数据列表！", page, rows,sort,order, e);
			return AjaxResult.error();
		}
	}
	
	/**
	 * @Description 获取细颗粒度图表类型列表
	 */
	@PassToken
	@ApiOperation("获取细颗粒度图表类型列表")
	@PostMapping("/selectChartTypeList")
	public AjaxResult selectChartTypeList() {

		try {
			
			JSONArray jsonArray = new JSONArray();
			
			List<SysDictData> listDict = new ArrayList<SysDictData>();
			List<SysDictData> listDict2 = new ArrayList<SysDictData>();
			
			// Cache-aside read: the generic chart-type list comes from Redis when the key exists.
			// Otherwise it is loaded from the dictionary table and written back under the same
			// key.
			String key = "dictData_generic_chart_type";
			if (redisUtil.hasKey(key)) {
				listDict = redisUtil.getBeanList(key, SysDictData.class);
			} else {
				SysDictData sysDictData = new SysDictData();
				sysDictData.setDictType("generic_chart_type");
				listDict = dictDataService.selectDictDataList(sysDictData);
				redisUtil.setBeanList(key, listDict);
			}
			
			
			// Same cache-aside step for the ancient-book chart types, under their own key.
			String key2 = "dictData_ancient_book_chart_type";
			if (redisUtil.hasKey(key2)) {
				listDict2 = redisUtil.getBeanList(key2, SysDictData.class);
			} else {
				SysDictData sysDictData = new SysDictData();
				sysDictData.setDictType("ancient_book_chart_type");
				listDict2 = dictDataService.selectDictDataList(sysDictData);
				redisUtil.setBeanList(key2, listDict2);
			}
			
			// Generic entries are added first and ancient-book entries after, which decides which
			// entry survives a duplicate label below.
			List<SysDictData> listRes = new ArrayList<SysDictData>();
			listDict.forEach(obj -> {
				listRes.add(obj);
			});
			listDict2.forEach(obj -> {
				listRes.add(obj);
			});
			
			// The TreeSet compares only dictLabel, so entries with equal labels collapse to the
			// first one added, and the result is sorted by label. Generic [A, C] plus ancient [B,
			// A] gives [A (generic), B, C].
			List<SysDictData> sysDictDataList = listRes.stream().    
	            collect(Collectors.collectingAndThen(    
	                Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(SysDictData::getDictLabel))),    
	                ArrayList::new));
			
			// 按类型统计图表数量
			List<Map<String, Object>> listMap = chartTempService.selectChartTempChartTypeCount();
			
			sysDictDataList.forEach(obj -> {
				if (StringUtils.isNotNull(obj)) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("dictCode", obj.getDictCode());
					jsonObject.put("dictLabel", obj.getDictLabel());
					jsonObject.put("dictValue", obj.getDictValue());
					jsonObject.put("dictType", obj.getDictType());
					// Each dictionary entry scans every count row. If several rows match its
					// dictValue, the last match's count is the one kept.
					if (listMap.size() > 0) {
						listMap.forEach(objMap -> {
							if (obj.getDictValue().equals(objMap.get("type"))) {
								jsonObject.put("contentNum", objMap.get("count"));
							}
						});
					}
					
					// A type with no matching count row is reported with contentNum 0, so every
					// element carries the key.
					if (!jsonObject.containsKey("contentNum")) {
						jsonObject.put("contentNum", 0);
					}
					jsonArray.add(jsonObject);
				}
			});
			return AjaxResult.success(jsonArray);
		} catch (Exception e) {
			log.error("获取细颗粒度图表类型列表失败！", e);
			return AjaxResult.error();
		}
	}
	
	/**
	 * @Description 查询图表版面内关联知识资源列表
	 * 
	 * @param identifierArrayJson 记录标识号数组
	 */
	@PassToken
	@ApiOperation("查询图表版面内关联知识资源列表")
	@ApiImplicitParam(name = "identifierArray", value = "记录标识号数组", allowMultiple = true, required = true, dataType="string", paramType = "query")
	@PostMapping("/selectChartGranularityKnowledgeListByIdentifierArray")
	public AjaxResult selectChartGranularityKnowledgeListByIdentifierArray(
			@RequestParam("identifierArray") String identifierArrayJson
			) {

		try {
			// The parameter is a URL-encoded JSON array of identifier strings, e.g. %5B%22a%22%5D
			// decodes to ["a"]. Reassigning it means a later log shows the decoded form.
			identifierArrayJson = URLDecoder.decode(identifierArrayJson, "utf-8");
			JSONArray jsonArray = JSONArray.parseArray(identifierArrayJson);
			List<String> identifierArray = jsonArray.toJavaList(String.class);

			JSONObject jsonObject = new JSONObject();

			// 人物 关联
			Personal personal = new Personal();
			// All four lookups share this identifier list. Each adds a tableName naming its chart
			// relation table, passed through the entity's params map.
			Map<String, Object> personalMapParams = new HashMap<>();
			personalMapParams.put("identifierArray", identifierArray);
			// 指定是chart模块
			personalMapParams.put("tableName", "tbk_chart_personal");
			personal.setParams(personalMapParams);
			List<Personal> personalList = personalService.selectPersonalListForGranularityDetail(personal);
			JSONArray personalJsonArray = new JSONArray();
			// A null or empty result still yields an empty array, so the response always has all
			// four keys.
			if (StringUtils.isNotEmpty(personalList)) {
				personalList.forEach(obj -> {
					JSONObject jsonObj = new JSONObject();
					jsonObj.put("identifier", obj.getIdentifier());
					jsonObj.put("personalName", obj.getPersonalName());
					jsonObj.put("gender", obj.getGender());
					jsonObj.put("period", obj.getPeriod());
					personalJsonArray.add(jsonObj);
				});
			}
			jsonObject.put("personalList", personalJsonArray);

			// 事件 关联
			Event event = new Event();
			Map<String, Object> eventMapParams = new HashMap<>();
			eventMapParams.put("identifierArray", identifierArray);
			// 指定是chart模块
			eventMapParams.put("tableName", "tbk_chart_event");
			event.setParams(eventMapParams);
			List<Event> eventList = eventService.selectEventListForGranularityDetail(event);
			JSONArray eventJsonArray = new JSONArray();
			if (StringUtils.isNotEmpty(eventList)) {
				eventList.forEach(obj -> {
					JSONObject jsonObj = new JSONObject();
					jsonObj.put("identifier", obj.getIdentifier());
					jsonObj.put("chiEventName", obj.getChiEventName());
					jsonObj.put("type", obj.getType());
					eventJsonArray.add(jsonObj);
				});
			}
			jsonObject.put("eventList", eventJsonArray);

			// 机构 关联
			Org org = new Org();
			Map<String, Object> orgMapParams = new HashMap<>();
			orgMapParams.put("identifierArray", identifierArray);
			// 指定是chart模块
			orgMapParams.put("tableName", "tbk_chart_org");
			org.setParams(orgMapParams);
			List<Org> orgList = orgService.selectOrgListForGranularityDetail(org);
			JSONArray orgJsonArray = new JSONArray();
			if (StringUtils.isNotEmpty(orgList)) {
				orgList.forEach(obj -> {
					JSONObject jsonObj = new JSONObject();
					jsonObj.put("identifier", obj.getIdentifier());
					jsonObj.put("chiOrganizationName", obj.getChiOrganizationName());
					jsonObj.put("type", obj.getType());
					orgJsonArray.add(jsonObj);
				});
			}
			jsonObject.put("orgList", orgJsonArray);

			// 地理 关联
			Geographical geographical = new Geographical();
			Map<String, Object> geographicalMapParams = new HashMap<>();
			geographicalMapParams.put("identifierArray", identifierArray);
			// 指定是chart模块
			geographicalMapParams.put("tableName", "tbk_chart_geographical");
			geographical.setParams(geographicalMapParams);
			List<Geographical> geographicaList = geographicalService.selectGeographicalListForGranularityDetail(geographical);
			JSONArray geographicaJsonArray = new JSONArray();
			if (StringUtils.isNotEmpty(geographicaList)) {
				geographicaList.forEach(obj -> {
					JSONObject jsonObj = new JSONObject();
					jsonObj.put("identifier", obj.getIdentifier());
					jsonObj.put("geographicalName", obj.getGeographicalName());
					jsonObj.put("administrativeLevel", obj.getAdministrativeLevel());
					geographicaJsonArray.add(jsonObj);
				});
			}
			// The key is spelled "geographicaList" here, while
			// selectChartKnowledgeListByIdentifier uses "geographicalList"; clients read the two
			// responses with different keys.
			jsonObject.put("geographicaList", geographicaJsonArray);
			return AjaxResult.success(jsonObject);
		} catch (Exception e) {
			// If decoding or parsing failed, the logged value is the raw parameter; otherwise it
			// is the decoded JSON text.
			log.error("根据参数【identifierArrayJson：{}】，查询古籍版面内关联知识资源列表！", identifierArrayJson, e);
			return AjaxResult.error();
		}
	}

	/**
	 * @Description 获取图表细颗粒度篇章详情信息
	 * 
	 * @param identifier 记录标识号
	 * @param sourceId   基础文献记录标识号
	 */
	@PassToken
	@ApiOperation("获取图表细颗粒度篇章详情信息")
	@ApiImplicitParams({ 
			@ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType="string", paramType = "query"),
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType="string", paramType = "query") })
	@PostMapping("/selectChartInfo")
	public AjaxResult selectChartInfo(@RequestParam("sourceId") String sourceId,
			@RequestParam("identifier") String identifier) {

		try {

			ChartTemp chartTemp = new ChartTemp();
			chartTemp.setIdentifier(identifier);
			chartTemp.setSourceId(sourceId);
			// Only records marked released (ApiConstants.ISRELEASE_YES) with delFlag "0" are
			// matched, filtered on both identifier and sourceId.
			chartTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
			chartTemp.setDelFlag("0");
			List<ChartTemp> objList = chartTempService.selectChartTempList(chartTemp);

			ChartTemp obj = new ChartTemp();
			if (StringUtils.isNotEmpty(objList)) {
				// When several records match, only the first one returned by the service is used.
				obj = objList.get(0);
				StringUtils.noNullStringAttr(obj);
				// The returned filePath is the directory joined to the start file with "/".
				// filePath "charts/a" and startFileName "p1.png" give "charts/a/p1.png".
				obj.setFilePath(obj.getFilePath()+"/"+obj.getStartFileName());
			}
			// No match is not an error: a success result carrying an empty ChartTemp is returned.
			return AjaxResult.success(obj);
		} catch (Exception e) {
			log.error("根据参数【identifier：{}】，获取图表细颗粒度篇章详情信息失败！", identifier, e);
			return AjaxResult.error();
		}
	}

	/**
	 * @Description 获取细颗粒度语种列表及语种下内容数量
	 *
	 */
	@PassToken
	@ApiOperation("获取细颗粒度语种列表及语种下内容数量")
	@PostMapping("/selectChartTempLanguageList")
	public AjaxResult selectChartTempLanguageList() {
		try {
			String dictType = "language_type";
			// The key is the prefix plus the dictionary type, giving
			// "dictData_languagelanguage_type".
			String key = "dictData_language" + dictType;
			JSONArray jsonArray = new JSONArray();
			List<SysDictData> list = new ArrayList<SysDictData>();
			if (redisUtil.hasKey(key)) {
				list = redisUtil.getBeanList(key, SysDictData.class);
			} else {
				SysDictData sysDictData = new SysDictData();
				sysDictData.setDictType(dictType);
				// On a cache miss the language list is queried directly and is not written to
				// Redis here, unlike the chart-type endpoint.
				list = dictDataService.selectDictDataList(sysDictData);
			}

			// 按语种统计图表数量
			List<Map<String, Object>> listMap = chartTempService.selectChartTempLanguageCount();
			// Unlike the chart-type list, entries are neither deduplicated nor sorted; they keep
			// the order the cache or service returned.
			list.forEach(obj -> {
				if (StringUtils.isNotNull(obj)) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("dictCode", obj.getDictCode());
					jsonObject.put("dictLabel", obj.getDictLabel());
					jsonObject.put("dictValue", obj.getDictValue());
					jsonObject.put("dictType", obj.getDictType());

					if (listMap.size() > 0) {
						listMap.forEach(objMap -> {
							// If several count rows match a language value, the last match's count
							// is kept.
							if (obj.getDictValue().equals(objMap.get("language"))) {
								jsonObject.put("contentNum", objMap.get("count"));
							}
						});
					}

					// A language with no matching count row is reported with contentNum 0.
					if (!jsonObject.containsKey("contentNum")) {
						jsonObject.put("contentNum", 0);
					}
					jsonArray.add(jsonObject);
				}
			});
			return AjaxResult.success(jsonArray);
		} catch (Exception e) {
			log.error("获取细颗粒度语种列表及语种下内容数量信息失败！", e);
			return AjaxResult.error();
		}
	}

	/**
	 * @Description 查询古籍内关联知识资源列表
	 * 
	 * @param sourceId   基础文献记录标识号
	 * @param identifier 记录标识号
	 */
	@PassToken
	@ApiOperation("查询古籍内关联知识资源列表")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType="string", paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType="string", paramType = "query") })
	@PostMapping("/selectChartKnowledgeListByIdentifier")
	public AjaxResult selectChartKnowledgeListByIdentifier(
			@RequestParam("sourceId") String sourceId,
			@RequestParam("identifier") String identifier
			) {

		try {
			JSONObject jsonObject = new JSONObject();

			// 人物 关联
			ChartPersonal chartPersonal = new ChartPersonal();
			chartPersonal.setSourceId(sourceId);
			chartPersonal.setIdentifier(identifier);
			chartPersonal.setDelFlag("0");
			List<ChartPersonal> personalList = chartPersonalService.selectChartPersonalList(chartPersonal);

			JSONArray personalJsonArray = new JSONArray();
			if (StringUtils.isNotEmpty(personalList)) {
				personalList.forEach(obj -> {

					StringUtils.noNullStringAttr(obj);
					JSONObject jsonObj = new JSONObject();
					// The "identifier" output is filled from getSourceId, so "identifier" and
					// "sourceId" carry the same value; the record's own link target is in
					// refSourceIdentifier and refSourceType.
					jsonObj.put("identifier", obj.getSourceId());
					jsonObj.put("personalName", obj.getPersonalName());
					jsonObj.put("sourceId", obj.getSourceId());
					jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
					jsonObj.put("refSourceType", obj.getRefSourceType());
					personalJsonArray.add(jsonObj);
				});
			}
			jsonObject.put("personalList", personalJsonArray);

			// 事件 关联
			ChartEvent chartEvent = new ChartEvent();
			chartEvent.setSourceId(sourceId);
			chartEvent.setIdentifier(identifier);
			chartEvent.setDelFlag("0");
			JSONArray eventJsonArray = new JSONArray();
			List<ChartEvent> eventList = chartEventService.selectChartEventList(chartEvent);
			if (StringUtils.isNotEmpty(eventList)) {
				eventList.forEach(obj -> {

					StringUtils.noNullStringAttr(obj);
					JSONObject jsonObj = new JSONObject();
					// As for persons, "identifier" here is taken from the record's sourceId.
					jsonObj.put("identifier", obj.getSourceId());
					jsonObj.put("eventName", obj.getEventName());
					jsonObj.put("sourceId", obj.getSourceId());
					jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
					jsonObj.put("refSourceType", obj.getRefSourceType());
					eventJsonArray.add(jsonObj);
				});
			}
			jsonObject.put("eventList", eventJsonArray);

			// 机构 关联
			ChartOrg chartOrg = new ChartOrg();
			chartOrg.setSourceId(sourceId);
			chartOrg.setIdentifier(identifier);
			chartOrg.setDelFlag("0");
			List<ChartOrg> orgList = chartOrgService.selectChartOrgList(chartOrg);

			JSONArray orgJsonArray = new JSONArray();
			if (StringUtils.isNotEmpty(orgList)) {
				orgList.forEach(obj -> {

					StringUtils.noNullStringAttr(obj);
					JSONObject jsonObj = new JSONObject();
					// As for persons, "identifier" here is taken from the record's sourceId.
					jsonObj.put("identifier", obj.getSourceId());
					jsonObj.put("organizationName", obj.getOrganizationName());
					jsonObj.put("sourceId", obj.getSourceId());
					jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
					jsonObj.put("refSourceType", obj.getRefSourceType());
					orgJsonArray.add(jsonObj);
				});
			}
			jsonObject.put("orgList", orgJsonArray);

			// 地理 关联
			ChartGeographical chartGeographical = new ChartGeographical();
			chartGeographical.setSourceId(sourceId);
			chartGeographical.setIdentifier(identifier);
			chartGeographical.setDelFlag("0");
			List<ChartGeographical> geographicalList = chartGeographicalService.selectChartGeographicalList(chartGeographical);

			JSONArray geographicalJsonArray = new JSONArray();
			if (StringUtils.isNotEmpty(geographicalList)) {
				geographicalList.forEach(obj -> {

					StringUtils.noNullStringAttr(obj);
					JSONObject jsonObj = new JSONObject();
					// As for persons, "identifier" here is taken from the record's sourceId.
					jsonObj.put("identifier", obj.getSourceId());
					jsonObj.put("geographicalName", obj.getGeographicalName());
					jsonObj.put("sourceId", obj.getSourceId());
					jsonObj.put("refSourceIdentifier", obj.getRefSourceIdentifier());
					jsonObj.put("refSourceType", obj.getRefSourceType());
					geographicalJsonArray.add(jsonObj);
				});
			}
			// A null or empty result for any of the four lookups still leaves its key in place
			// with an empty array.
			jsonObject.put("geographicalList", geographicalJsonArray);
			return AjaxResult.success(jsonObject);
		} catch (Exception e) {
			// The log message names ancient books although the lookups read chart relation tables;
			// only sourceId and identifier identify the failed request.
			log.error("根据参数【sourceId：{}、identifier：{}】，查询古籍内关联知识资源列表！", sourceId, identifier, e);
			return AjaxResult.error();
		}
	}
}
