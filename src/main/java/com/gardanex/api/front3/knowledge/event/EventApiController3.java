/*
 * Serves the event section of the knowledge base over HTTP under /api3/knowledgeApi/eventApi, with
 * every endpoint marked @PassToken. The list and initials endpoints build a Lucene query from
 * table-name parameters plus optional URL-encoded advanced-search input. They run that query on a
 * searcher borrowed from the shared SearcherManager and hand it back in a finally block. Most
 * other endpoints look up records tied to one event, keyed by sourceId and identifier, through the
 * injected services. viewsPlusOne is the only endpoint that writes: it raises the click count in
 * the database and then rewrites the event's Lucene document through the shared IndexWriter, whose
 * changes later maybeRefresh calls can pick up.
 */
package com.gardanex.api.front3.knowledge.event;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.knowledge.event.EventApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.event.domain.EventAchievement;
import com.gardanex.knowledge.event.domain.EventPersonal;
import com.gardanex.knowledge.event.domain.EventPlace;
import com.gardanex.knowledge.event.domain.EventSource;
import com.gardanex.knowledge.event.domain.EventTemp;
import com.gardanex.knowledge.event.service.IEventAchievementService;
import com.gardanex.knowledge.event.service.IEventPersonalService;
import com.gardanex.knowledge.event.service.IEventPlaceService;
import com.gardanex.knowledge.event.service.IEventSourceService;
import com.gardanex.knowledge.event.service.IEventTempService;
import com.gardanex.knowledge.organization.domain.Org;
import com.gardanex.knowledge.organization.domain.OrgEvent;
import com.gardanex.knowledge.organization.service.IOrgEventService;
import com.gardanex.knowledge.organization.service.IOrgService;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 知识资源库-事件前台管理Controller
 *
 */
@Api(value = "知识资源库-事件接口管理", tags = {"知识资源库-事件接口管理"})
@RestController
@RequestMapping("/api3/knowledgeApi/eventApi")
public class EventApiController3 extends BaseApiController3 {
	// The logger is keyed to EventApiController's class, so entries from this controller appear
	// under that class's logger name.
	private static final Logger log = LoggerFactory.getLogger(EventApiController.class);
	@Autowired
	private IEventTempService eventTempService;
	@Autowired
	private IEventPersonalService eventPersonalService;
	@Autowired
	private IEventAchievementService eventAchievementService;
	@Autowired
	private IEventSourceService eventSourceService;
	// Shared by getList and getInitialsInfo; each acquire is paired with a release in a finally
	// block so the reader's reference count returns to where it was.
	@Autowired
	private SearcherManager searcherManager;
	@Autowired
	private IChartService chartService;
	@Autowired
	private IOrgEventService orgEventService;

	@Autowired
	private IOrgService orgService;

	@Autowired
	private IEventPlaceService eventPlaceService;
	// Used only by viewsPlusOne, to rewrite one event's index document after its click count
	// changes.
	@Autowired
	private IndexWriter indexWriter;


	// Returns one page of events matching the optional advanced search, sorted and highlighted.
	// page defaults to 1 and rows to 10. Any failure, from URL decoding to searching, is logged
	// and turned into an error result instead of propagating.
	@PassToken
	@ApiOperation("查询事件分页列表信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
			@ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
			@ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
			@ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
			@ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
	})
	@PostMapping(value = "/list")
	public AjaxResult getList(@RequestParam(value = "page", required = false, defaultValue = "1") Integer page,
							   @RequestParam(value = "rows", required = false, defaultValue = "10") Integer rows,
							   String sort,
							   String order,
							   String advancedRetrievalParams){
		try{
			// Stays empty when no advanced search is given, so only user-supplied conditions feed
			// the highlight keyword DTOs, never the table-name parameters.
			List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
			String tableName = LuceneTableNameEnum.event.getNewTableName();
			// The table-name parameters form the base list; user conditions are appended after
			// them, and the combined list drives both the query and the later highlight handling.
			List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
			if(StringUtils.isNotBlank(advancedRetrievalParams)) {
				// The parameter arrives URL-encoded; decode turns '+' into a space and throws on a
				// malformed percent sequence, which lands in the catch below.
				String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams,"utf-8");
				// User conditions are parsed against the old table name, while the keyword DTOs on
				// the next line and the search itself use the new one.
				List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.event.getOldTableName());
				fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(tmp, tableName);
				advancedRetrievalParamsList.addAll(tmp);
			}
			Sort luceneSort ;
			// A comma switches to multi-field sorting, where every field sorts descending and the
			// order parameter is ignored. Example: sort "orderNum,chiEventName" gives orderNum as
			// a reversed LONG sort and chiEventName as a reversed STRING sort. Because split drops
			// trailing empty strings, "orderNum," yields just one field.
			if(StringUtils.isNotEmpty(sort) && sort.indexOf(",") >-1) {
				SortField[] sortFields = new SortField[sort.split(",").length];
				for (int i = 0; i < sort.split(",").length; i++) {
					// Only orderNum is compared numerically; every other field name is compared as
					// a string.
					if("orderNum".equals(sort.split(",")[i])){
						sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.LONG, true);
					}else{
						sortFields[i] = new SortField(sort.split(",")[i], SortField.Type.STRING, true);
					}
				}
				luceneSort = new Sort(sortFields);
			} else {
				// Without a comma, the single field and the order direction go to the shared sort
				// helper in com.gardanex.api.utils.
				luceneSort = com.gardanex.api.utils.LuceneUtil.geneSortGt(sort,order);
			}
			// The same query object is later scored by the highlighter and executed by the table
			// helper, so both see identical conditions.
			Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{"chiEventName"});
			// Refreshing before acquire lets this search see changes the shared IndexWriter has
			// made visible since the last refresh, such as documents rewritten by viewsPlusOne.
			searcherManager.maybeRefresh();
			IndexSearcher indexSearcher = searcherManager.acquire();
			try{
			// Scoring for this search uses IdfSimilarity instead of the searcher's default.
			IdfSimilarity idfSimilarity = new IdfSimilarity();
			indexSearcher.setSimilarity(idfSimilarity);
			QueryScorer scorer=new QueryScorer(higherQuery);
			// Matched terms are wrapped in an orange font tag, and SimpleFragmenter(30) cuts
			// highlighted text into fragments of about 30 characters.
			SimpleHTMLFormatter simpleHtmlFormatter=new SimpleHTMLFormatter("<font color='#E36A39'>","</font>");
			Highlighter highlighter=new Highlighter(simpleHtmlFormatter,scorer);
			highlighter.setTextFragmenter(new SimpleFragmenter(30));

			// The helper runs the query with the page, rows and sort, and uses the keyword DTOs
			// and highlighter to mark matches in the returned rows.
			EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight_gt(higherQuery, indexSearcher, page, rows, luceneSort,tableName,fieldKeywordDTO2s,highlighter);
			// Post-processes the page with the full condition list over the five fields joined by
			// "~~~", reusing the same searcher, which is why this call must come before the
			// release.
			com.gardanex.api.utils.LuceneUtil.handleHighlighterAndIsMapVisual(easyUITableDataInfo, advancedRetrievalParamsList, "chiEventName~~~abbreviatedEventName~~~type~~~sourceName~~~description", indexSearcher);

			return AjaxResult.success(easyUITableDataInfo);
			}finally {
				searcherManager.release(indexSearcher);
			}
		}catch(Exception e) {
			log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询事件分页列表数据失败",
					page,rows,sort,order,advancedRetrievalParams,e);
			return AjaxResult.error("查询事件分页列表数据失败");
		}
	}

	// Returns group counts over the chiEventNameIndex field for events matching the optional
	// advanced search, as the data for the initial-letter filter. Failures are logged and returned
	// as an error result.
	@PassToken
	@ApiOperation("获取事件分类首字母筛选信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String"),
	})
	@PostMapping(value = "/getInitialsInfo")
	public AjaxResult getInitialsInfo(String advancedRetrievalParams){
		try{
			// This uses the com.gardanex.api.utils helpers, unlike getList, which builds its table
			// parameters with LuceneUtil2.
			List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(LuceneTableNameEnum.event.getNewTableName());
			// With no advanced search, grouping covers every document matched by the table-name
			// conditions alone.
			if(StringUtils.isNotBlank(advancedRetrievalParams)) {
				String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams,"utf-8");
				List<AdvancedRetrievalParams> tmp = com.gardanex.api.utils.LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.event.getOldTableName());
				advancedRetrievalParamsList.addAll(tmp);
			}
			Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList,new String[]{});
			searcherManager.maybeRefresh();
			IndexSearcher indexSearcher = searcherManager.acquire();
			try{
			QueryScorer scorer=new QueryScorer(higherQuery);
			SimpleHTMLFormatter simpleHtmlFormatter=new SimpleHTMLFormatter("<font color='#E36A39'>","</font>");
			Highlighter highlighter=new Highlighter(simpleHtmlFormatter,scorer);
			highlighter.setTextFragmenter(new SimpleFragmenter(30));

			// Groups the matching documents by their chiEventNameIndex value while the searcher is
			// still held, before the finally block releases it.
			List<LuceneGroupCountDTO> groupResult = com.gardanex.api.utils.LuceneUtil.getQueryGroupResult(indexSearcher,higherQuery, "chiEventNameIndex");
			return AjaxResult.success(groupResult);
			}finally {
				searcherManager.release(indexSearcher);
			}
		}catch(Exception e) {
			log.error("根据参数【advancedRetrievalParams：{}】获取事件分类首字母筛选信息失败",advancedRetrievalParams,e);
			return AjaxResult.error("获取事件分类首字母筛选信息失败");
		}
	}


	// Lists the event's personal records matching sourceId, identifier and delFlag "0". It builds
	// the same filter as selectEventPersonalList, so both endpoints return the same rows.
	@PassToken
	@ApiOperation("查询该事件重要人物及重要人物事迹")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
	})
	@PostMapping(value = "/eventPersonal")
	public AjaxResult getEventPersonal(@RequestParam("sourceId") String sourceId,
									   @RequestParam("identifier") String identifier){
		try{
			EventPersonal eventPersonal = new EventPersonal();
			eventPersonal.setIdentifier(identifier);
			eventPersonal.setSourceId(sourceId);
			eventPersonal.setDelFlag("0");
			List<EventPersonal> eventPersonalList = eventPersonalService.selectEventPersonalList(eventPersonal);
			return AjaxResult.success(eventPersonalList);
		}catch(Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】查询该事件重要人物及重要人物事迹数据失败",sourceId,identifier,e);
			return AjaxResult.error("查询该事件重要人物及重要人物事迹数据失败");
		}
	}

	// Same lookup pattern for achievements: the example entity carries sourceId, identifier and
	// delFlag "0" as the filter, and the service list is returned unchanged.
	@PassToken
	@ApiOperation("查询该事件重要成果")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true,	dataType = "string",paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号",required = true,	dataType = "string",paramType = "query")
	})
	@PostMapping(value = "/eventAchievement")
	public AjaxResult getEventAchievement(@RequestParam("sourceId") String sourceId,
										  @RequestParam("identifier") String identifier){
		try{
			EventAchievement eventAchievement = new EventAchievement();
			eventAchievement.setSourceId(sourceId);
			eventAchievement.setIdentifier(identifier);
			eventAchievement.setDelFlag("0");
			List<EventAchievement> eventAchievementList = eventAchievementService.selectEventAchievementList(eventAchievement);
			return AjaxResult.success(eventAchievementList);
		}catch(Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】查询该事件重要成果失败",sourceId,identifier,e);
			return AjaxResult.error("查询该事件重要成果数据失败");
		}
	}

	@PassToken
	@ApiOperation("查询事件出处信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true,	dataType = "string",paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号",required = true,	dataType = "string",paramType = "query")
	})
	@PostMapping(value = "/selectEventSourceList")
	public AjaxResult selectEventSourceList(@RequestParam("sourceId") String sourceId,
											@RequestParam("identifier") String identifier){
		try{
			EventSource eventSource = new EventSource();
			eventSource.setSourceId(sourceId);
			eventSource.setIdentifier(identifier);
			eventSource.setDelFlag("0");
			List<EventSource> eventSourceList = eventSourceService.selectEventSourceList(eventSource);
			// Each returned source record goes through StringUtils.noNullStringAttr before it is
			// returned; an empty list skips the loop and is returned as is.
			if(StringUtils.isNotEmpty(eventSourceList)){
				eventSourceList.forEach(obj->{
					StringUtils.noNullStringAttr(obj);
				});
			}
			return AjaxResult.success(eventSourceList);
		}catch(Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】，查询事件出处信息失败",sourceId,identifier,e);
			return AjaxResult.error("查询事件出处信息失败");
		}
	}





	// Looks up one event by sourceId and identifier. When nothing is found, the success result
	// carries null rather than an error.
	@PassToken
	@ApiOperation("查询该事件详情")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true,	dataType = "string",paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号",required = true,	dataType = "string",paramType = "query")
	})
	@PostMapping(value = "/detail")
	public AjaxResult getEventTempDeail(@RequestParam("sourceId") String sourceId,
										@RequestParam("identifier") String identifier){
		try{
			EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId,identifier);
			if(StringUtils.isNotNull(eventTemp)){
				StringUtils.noNullStringAttr(eventTemp);
			}
			return AjaxResult.success(eventTemp);
		}catch(Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败",sourceId,identifier,e);
			return AjaxResult.error("查询事件详情数据失败");
		}
	}

	/**
	 * 事件浏览量加1
	 */
	@PassToken
	@ApiOperation("事件浏览量加1")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "来源记录标识号", required = true,	dataType = "string",paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号",required = true,	dataType = "string",paramType = "query")
	})
	@PostMapping(value = "/viewsPlusOne")
	public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId,
								   @RequestParam("identifier") String identifier){
		// Raises the event's click count in the database and then in the search index. An unknown
		// sourceId and identifier pair returns success without writing anything.
		try{
			EventTemp eventTemp = eventTempService.selectEventTempBySourceIdAndIdentifier(sourceId,identifier);
			if(eventTemp!=null){
				// A fresh EventTemp carrying only rid and the new count is passed to the update,
				// rather than the loaded record. Example: a stored clickNum of 7 is written as 8.
				EventTemp update = new EventTemp();
				update.setRid(eventTemp.getRid());
				// A null clickNum throws here before any write, which ends in the error result.
				update.setClickNum(eventTemp.getClickNum().intValue()+1);
				eventTempService.updateEventTemp(update);
				// The loaded record is raised to the same value so the rewritten index document
				// matches the database; without this line the index would keep the old count.
				eventTemp.setClickNum(eventTemp.getClickNum().intValue()+1);
				// Runs after the database update, so if indexing fails the database already holds
				// the new count while the caller gets the error result.
				com.gardanex.api.utils.LuceneUtil.updateIndex(LuceneTableNameEnum.event.getNewTableName(),eventTemp,indexWriter);
			}
			return AjaxResult.success();
		}catch(Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】事件浏览量加1失败",sourceId,identifier,e);
			return AjaxResult.error("事件浏览量加1失败");
		}
	}

	/**
	 * 查询事件图表信息
	 */
	@PassToken
	@ApiOperation("查询事件图表信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true,	dataType = "string",paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号",required = true,	dataType = "string",paramType = "query")
	})
	@PostMapping(value = "/selectEventChartList")
	public AjaxResult selectEventChartList(@RequestParam("sourceId") String sourceId,
										   @RequestParam("identifier") String identifier){
		// Charts are filtered only by sourceId and identifier, with no delFlag set, unlike the
		// other related-record lookups. Each returned chart goes through noNullStringAttr.
		try{
			Chart chart = new Chart();
			chart.setSourceId(sourceId);
			chart.setIdentifier(identifier);
			List<Chart> chartPersonList = chartService.selectChartEventList(chart);
			if(StringUtils.isNotEmpty(chartPersonList)){
				chartPersonList.forEach(obj->{
					StringUtils.noNullStringAttr(obj);
				});
			}
			return AjaxResult.success(chartPersonList);
		}catch(Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败",sourceId,identifier,e);
			return AjaxResult.error("查询事件详情数据失败");
		}
	}

	/**
	 * 查询事件相关机构信息
	 */
	@PassToken
	@ApiOperation("查询事件相关机构信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
	})
	@PostMapping(value = "/selectEventOrganizationList")
	public AjaxResult selectEventOrganizationList(@RequestParam("sourceId") String sourceId,
												  @RequestParam("identifier") String identifier) {
		// Two-step lookup: org-event links whose refSourceIdentifier equals this event's
		// identifier supply org identifiers, and those identifiers then select the org records.
		try {
			OrgEvent orgEvent = new OrgEvent();
			orgEvent.setSourceId(sourceId);
			orgEvent.setRefSourceIdentifier(identifier);
			orgEvent.setDelFlag("0");
			List<OrgEvent> orgEventList = orgEventService.selectOrgEventList(orgEvent);
			List<String> identifiers = new ArrayList<>();
			List<Org> orgList = new ArrayList<>();
			// With no links, the empty list is returned without querying orgs, so identifierArray
			// is never sent empty.
			if (StringUtils.isNotEmpty(orgEventList)) {
				orgEventList.forEach(obj -> {
					// Identifiers are collected in link order without removing duplicates, so an
					// org linked twice appears twice in the array.
					identifiers.add(obj.getIdentifier());
				});
				Org org = new Org();
				Map<String, Object> mapParams = new HashMap<>();
				mapParams.put("identifierArray", identifiers);
				org.setParams(mapParams);
				org.setSourceId(sourceId);
				org.setDelFlag("0");
				// Besides the identifier array, orgs must share the sourceId, have delFlag "0" and
				// be flagged ApiConstants.ISRELEASE_YES.
				org.setIsRelease(ApiConstants.ISRELEASE_YES);
				orgList = orgService.selectOrgList(org);
			}
			return AjaxResult.success(orgList);
		} catch (Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
			return AjaxResult.error("查询事件详情数据失败");
		}
	}

	/**
	 * 查询事件地名信息
	 */
	@PassToken
	@ApiOperation("查询事件地名信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
	})
	@PostMapping(value = "/selectEventGeographicalList")
	public AjaxResult selectEventGeographicalList(@RequestParam("sourceId") String sourceId,
												  @RequestParam("identifier") String identifier) {
		// There is no try/catch here, so a service exception propagates to the framework instead
		// of becoming the error result the other endpoints return. The inherited success wraps the
		// list.
		List<EventPlace> eventPlaces = eventPlaceService.selectEventPlaceListBySourceIdAndIdentifier(sourceId,identifier);
		return success(eventPlaces);
	}
	/**
	 * 查询事件相关人物信息
	 */
	@PassToken
	@ApiOperation("查询事件相关人物信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
	})
	@PostMapping(value = "/selectEventPersonalList")
	public AjaxResult selectEventPersonalList(@RequestParam("sourceId") String sourceId,
											  @RequestParam("identifier") String identifier) {
		try {
			EventPersonal eventPersonal = new EventPersonal();
			eventPersonal.setSourceId(sourceId);
			eventPersonal.setIdentifier(identifier);
			eventPersonal.setDelFlag("0");
			// Same filter as getEventPersonal; its failure message uses the wording of the detail
			// endpoint.
			List<EventPersonal> eventPersonals = eventPersonalService.selectEventPersonalList(eventPersonal);
			return AjaxResult.success(eventPersonals);
		} catch (Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】查询事件详情据失败", sourceId, identifier, e);
			return AjaxResult.error("查询事件详情数据失败");
		}
	}


	@PassToken
	@ApiOperation("查重要人物接口")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true,	dataType = "string",paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号",required = true,	dataType = "string",paramType = "query")
	})
	@GetMapping("/selectImportantPersonals")
	public AjaxResult selectImportantPersonals(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier){
		// Served over GET rather than POST, and without a try/catch. For each personal with a
		// non-blank identifier it runs one event query, so n personals cost up to n+1 queries.
		List<EventPersonal> eventPersonals = eventPersonalService.selectEventPersonalListBySourceIdAndIdentifier(sourceId, identifier);
		for (EventPersonal eventPersonal : eventPersonals) {
			if (StringUtils.isNotBlank(eventPersonal.getIdentifier())) {
				List<EventTemp> eventTemps = eventTempService.selectEventTempListBySourceIdAndPersonalIdentifier(sourceId, eventPersonal.getIdentifier());
				// eventNum is set only when at least one event matches; with zero matches it keeps
				// the value loaded from the service. Example: three events under the same sourceId
				// set eventNum to 3.
				if (eventTemps.size()>0) {
					eventPersonal.setEventNum(eventTemps.size());
				}
			}
		}
		return success(eventPersonals);
	}
	/**
	 * 查询事件相关事件信息
	 */
	@PassToken
	@ApiOperation("查询事件相关事件信息")
	@ApiImplicitParams({
			@ApiImplicitParam(name = "sourceId", value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
			@ApiImplicitParam(name = "identifier", value = "记录标识号", required = true, dataType = "string", paramType = "query")
	})
	@PostMapping(value = "/selectEventEventsList")
	public AjaxResult selectEventEventsList(@RequestParam("sourceId") String sourceId,
											  @RequestParam("identifier") String identifier) {
		try {
			// Always returns an empty success list, whatever the sourceId and identifier.
			return AjaxResult.success(new ArrayList<>());
		} catch (Exception e) {
			log.error("根据参数【sourceId:{}、identifier：{}】，查询事件相关事件据失败", sourceId, identifier, e);
			return AjaxResult.error("查询事件相关事件数据失败");
		}
	}



}
