/*
 * Exposes POST endpoints for geographical-name records in the knowledge base, each wrapping its
 * data in an AjaxResult. The list endpoint combines fixed table-name criteria with optional
 * URL-encoded advanced criteria into a Lucene query, runs it against an index searcher borrowed
 * from the shared SearcherManager, highlights the matches and returns one page. The other
 * endpoints take a sourceId and identifier pair and look up evolution, source, detail or chart
 * rows through the injected services, or return an empty list without any lookup. Every endpoint
 * catches any Exception, logs it with its inputs, and answers with an error result instead of
 * throwing.
 */
package com.gardanex.api.front.knowledge.geographical;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.service.IChartService;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.geographical.domain.GeographicalEvolution;
import com.gardanex.knowledge.geographical.domain.GeographicalSource;
import com.gardanex.knowledge.geographical.domain.GeographicalTemp;
import com.gardanex.knowledge.geographical.service.IGeographicalEvolutionService;
import com.gardanex.knowledge.geographical.service.IGeographicalSourceService;
import com.gardanex.knowledge.geographical.service.IGeographicalTempService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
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
 * @Description: 知识资源库-地名接口
 */
@Api(value="知识资源库-地名接口管理",tags="知识资源库-地名接口管理")
@RestController
@RequestMapping("/api/knowledgeApi/geographicalApi")
public class GeographicalApiController extends BaseApiController
{
    private static final Logger log = LoggerFactory.getLogger(GeographicalApiController.class);

    @Autowired
    private IGeographicalTempService geographicalTempService;

    @Autowired
    private IGeographicalEvolutionService geographicalEvolutionService;

    @Autowired
    private IGeographicalSourceService geographicalSourceService;

    /**
     * Shared across all requests; getList refreshes it and borrows a searcher, which it must hand
     * back with release.
     */
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private IChartService chartService;

    /**
     * Used only to publish a SearchHistoryEvent for each list search; the listeners of that event
     * are not in this class.
     */
    @Autowired
    private ApplicationContext applicationContext;

    /**
     * 查询地名分页列表数据
     * */
    @PassToken
    @ApiOperation("查询地名分页列表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name="page",value="页码", dataType="Integer", paramType = "query"),
            @ApiImplicitParam(name="rows",value="每页数量", dataType="Integer", paramType = "query"),
            @ApiImplicitParam(name="sort",value="排序条件", dataType="String", paramType = "query"),
            @ApiImplicitParam(name="order",value="升序倒序", dataType="String", paramType = "query"),
            @ApiImplicitParam(name="advancedRetrievalParams",value="高级检索条件组合", dataType="String", paramType = "query")
    })
    @PostMapping("/list")
    public AjaxResult getList(Integer page,Integer rows,String sort,String order,String advancedRetrievalParams)
    {
        // Any exception in this block, including decode, query-building, search or highlight
        // failures, ends in the catch below and becomes an error result.
        try
        {
            // Starts from the criteria for the new table name, so even an empty advanced query
            // stays limited to geographical records.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.geographical.getNewTableName());
            // Stays empty unless advanced criteria are given; it is passed to the highlighting
            // step as the fields to mark.
            String higherFieldStr = "";
            if (StringUtils.isNotBlank(advancedRetrievalParams))
            {
                // A malformed percent escape makes decode throw IllegalArgumentException, which
                // the outer catch turns into an error result; "+" decodes to a space and "%2C" to
                // ",".
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                // Advanced criteria are parsed against the old table name, while the base criteria
                // and the search itself use the new one.
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.geographical.getOldTableName());
                // Adding tmp before the loop below is fine, since the loop edits the same objects,
                // and those edits still reach the query built afterwards.
                advancedRetrievalParamsList.addAll(tmp);
                if (tmp.size()>0)
                {
                    List<String> higherField = tmp.stream().map(AdvancedRetrievalParams::getField).collect(Collectors.toList());
                    // Joins the field names of every advanced criterion, e.g. fields ["name",
                    // "alias"] give "name~~~alias"; with no criteria the string stays "".
                    higherFieldStr = String.join("~~~",higherField);
                }
                for (AdvancedRetrievalParams advancedRetrievalParamsTmp : tmp)
                {
                    // A keyword such as "not,abc" becomes "abc" with match "multin"; replaceAll
                    // removes every "not," in the keyword, not only the leading one.
                    if (advancedRetrievalParamsTmp.getKeyword().startsWith("not,"))
                    {
                        advancedRetrievalParamsTmp.setKeyword(advancedRetrievalParamsTmp.getKeyword().replaceAll("not,",""));
                        advancedRetrievalParamsTmp.setMatch("multin");
                    }
                }
            }
            // Built from the raw sort and order parameters; how null or unknown values are treated
            // is left to LuceneUtil.geneSort.
            Sort luceneSort = LuceneUtil.geneSort(sort,order);
            // The same query object drives both the search and the QueryScorer, so the highlighted
            // terms match what was searched.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            //SearchManager 刷新
            searcherManager.maybeRefresh();
            //SearchManager 获取
            IndexSearcher indexSearcher = searcherManager.acquire();
            // acquire is called before this try, so release in the finally runs only for a
            // searcher that was actually obtained.
            try
            {
            // The history record is built and published before the search runs, so a later search
            // failure still leaves a published event.
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(super.getRequest(), NavigationEnum
                    .knowledge, LuceneTableNameEnum.geographical.getNewTableName(), advancedRetrievalParamsList);
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            // 高亮显示
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Each matched term in a returned fragment is wrapped in a red font tag; the client is
            // expected to render this text as HTML.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>","</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Splits highlighted text into fragments of about 30 characters each.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            // page and rows go straight through; null or out-of-range values are handled, or
            // rejected, inside geneTableDataWithHighlight.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, LuceneTableNameEnum.geographical.getNewTableName(),higherFieldStr,highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            }
            finally
            {
                // Without this release the searcher's reference count would never drop, and the
                // SearcherManager could not close the readers it replaces.
                searcherManager.release(indexSearcher);
            }
        }
        catch (Exception e)
        {
            // Logs every request parameter plus the stack trace, so a failed search can be
            // replayed from the log.
            log.error("根据参数【page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询地名分页列表数据失败",page,rows,sort,order,advancedRetrievalParams,e);
            return AjaxResult.error("查询地名分页列表数据失败");
        }
    }

    /**
     * 根据条件检索出相关编号-查询地名历史沿革
     * */
    @PassToken
    @ApiOperation("地名历史沿革")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId",value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier",value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/getGeographicalEvolutionList")
    public AjaxResult getGeographicalEvolutionList(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier)
    {
        // Both parameters are required by @RequestParam, so a request missing either one is
        // rejected by Spring before this body runs.
        try
        {
            GeographicalEvolution geographicalEvolution = new GeographicalEvolution();
            geographicalEvolution.setSourceId(sourceId);
            geographicalEvolution.setIdentifier(identifier);
            // Restricts the lookup to rows whose delete flag is "0".
            geographicalEvolution.setDelFlag("0");
            List<GeographicalEvolution> geographicalEvolutionList = geographicalEvolutionService.selectGeographicalEvolutionList(geographicalEvolution);
            // Holds what noNullStringAttr returns for each row, and that list, not the raw service
            // result, is what gets sorted and returned.
            List<GeographicalEvolution> geographicalEvolutionList2 = new ArrayList<>();
            // A null or empty result skips the loop, so the response is an empty list rather than
            // null.
            if(StringUtils.isNotEmpty(geographicalEvolutionList)){
                for (int i=0;i< geographicalEvolutionList.size();i++){
                    GeographicalEvolution obj = StringUtils.noNullStringAttr(geographicalEvolutionList.get(i));
                    geographicalEvolutionList2.add(obj);
                }
            }
            // Rows are ordered by orderNum with null values last, e.g. orderNum values 3, null, 1
            // come out as 1, 3, null; the sort is stable, so equal values keep service order.
            geographicalEvolutionList2.sort(Comparator.comparing(GeographicalEvolution::getOrderNum, Comparator.nullsLast(Comparator.naturalOrder())));
            return AjaxResult.success(geographicalEvolutionList2);
        }
        catch (Exception e)
        {
            // Logs both identifiers and the stack trace before answering with a fixed error
            // message.
            log.error("根据参数【sourceId:{}、identifier：{}】，查询地名历史沿革数据失败",sourceId,identifier,e);
            return AjaxResult.error("查询地名历史沿革数据失败");
        }
    }

    /**
     * 根据条件检索出 主键-查询地名出处信息
     * */
    @PassToken
    @ApiOperation("查询地名出处信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId",value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier",value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalSourceList")
    public AjaxResult selectGeographicalSourceList(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier)
    {
        try
        {
            GeographicalSource geographicalSource = new GeographicalSource();
            geographicalSource.setSourceId(sourceId);
            geographicalSource.setIdentifier(identifier);
            // Like the evolution lookup, only rows whose delete flag is "0" are read.
            geographicalSource.setDelFlag("0");
            List<GeographicalSource> geographicalSourceList = geographicalSourceService.selectGeographicalSourceList(geographicalSource);
            // A null or empty list skips the per-row call, and that same list object is still
            // returned as the data.
            if (StringUtils.isNotEmpty(geographicalSourceList)){
                // Each row goes through noNullStringAttr; the local result is dropped, and the
                // response is the list the service returned.
                geographicalSourceList.forEach(obj->{
                    GeographicalSource source = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(geographicalSourceList);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、identifier：{}】，查询地名出处信息失败",sourceId,identifier,e);
            return AjaxResult.error("查询地名出处信息失败");
        }
    }

    /**
     * 根据条记录标识号和来源编号-查询该地名详情
     * */
    @PassToken
    @ApiOperation("查询该地名详情")
    @ApiImplicitParams({
            @ApiImplicitParam(name="sourceId",value="来源记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name="identifier",value="记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/detail")
    public AjaxResult getGeographicalTempDeail(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier)
    {
        try
        {
            // A lookup that finds nothing yields null here, which is still sent back as a success
            // with null data.
            GeographicalTemp geographicalTemp = geographicalTempService.selectGeographicalTempBySourceIdAndIdentifier(sourceId, identifier);
            if (StringUtils.isNotNull(geographicalTemp)){
                // Called only on a found record; its return value is dropped, and the reference
                // from the service is the one returned.
                StringUtils.noNullStringAttr(geographicalTemp);
            }
            return AjaxResult.success(geographicalTemp);
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、identifier：{}】获取地名详情据失败",sourceId,identifier,e);
            return AjaxResult.error("获取地名详情数据失败");
        }
    }

    /**
     * 根据条件检索出相关编号-查询地理名称图表信息
     * */
    @PassToken
    @ApiOperation("查询地理名称图表信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId",value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier",value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalChartList")
    public AjaxResult selectGeographicalChartList(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier)
    {
        try
        {
            // Unlike the evolution and source lookups, no delete flag is set on this filter
            // object, so only sourceId and identifier narrow the chart query.
            Chart chart = new Chart();
            chart.setSourceId(sourceId);
            chart.setIdentifier(identifier);
            List<Chart> chartList = chartService.selectChartGeographicalList(chart);
            // Follows the same pattern as the source list: noNullStringAttr runs on each element,
            // and the service's list is returned unchanged as the response.
            if (StringUtils.isNotEmpty(chartList)){
                chartList.forEach(obj->{
                    Chart chart1 = StringUtils.noNullStringAttr(obj);
                });
            }
            return AjaxResult.success(chartList);
        }
        catch (Exception e)
        {
            // The log and error text name the chart lookup, so a failure here can be told apart
            // from the detail endpoint.
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称图表信息据失败",sourceId,identifier,e);
            return AjaxResult.error("查询地理名称图表信息数据失败");
        }
    }

    /**
     * 根据条件检索出相关编号-查询地理名称人物信息
     * */
    @PassToken
    @ApiOperation("查询地理名称人物信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId",value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier",value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalPersonalList")
    public AjaxResult selectGeographicalPersonalList(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier)
    {
        try
        {
            // Always answers with an empty list; the two parameters are accepted and required but
            // never read.
            return AjaxResult.success(new ArrayList<>());
        }
        catch (Exception e)
        {
            // Unreachable in practice, since building an empty list and a success result is all
            // the try does.
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败",sourceId,identifier,e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }

    /**
     * 根据条件检索出相关编号-查询地理名称机构信息
     * */
    @PassToken
    @ApiOperation("查询地理名称机构信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId",value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier",value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalOrganizationList")
    public AjaxResult selectGeographicalOrganizationList(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier)
    {
        try
        {
            // Like the personal lookup, this returns an empty list without reading sourceId or
            // identifier.
            return AjaxResult.success(new ArrayList<>());
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败",sourceId,identifier,e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }

    /**
     * 根据条件检索出相关编号-查询地理名称地名信息
     * */
    @PassToken
    @ApiOperation("查询地理名称地名信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId",value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier",value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalGeographicalList")
    public AjaxResult selectGeographicalGeographicalList(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier)
    {
        try
        {
            // Returns an empty list without any service call, whatever identifiers are passed.
            return AjaxResult.success(new ArrayList<>());
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败",sourceId,identifier,e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }

    /**
     * 根据条件检索出相关编号-查询地理名称事件信息
     * */
    @PassToken
    @ApiOperation("查询地理名称事件信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "sourceId",value = "基础文献记录标识号", required = true, dataType = "string", paramType = "query"),
            @ApiImplicitParam(name = "identifier",value = "记录标识号", required = true, dataType = "string", paramType = "query")
    })
    @PostMapping("/selectGeographicalEventList")
    public AjaxResult selectGeographicalEventList(@RequestParam("sourceId") String sourceId,@RequestParam("identifier") String identifier)
    {
        try
        {
            // Returns an empty list without any service call; the log message in the catch names
            // the detail lookup, not events.
            return AjaxResult.success(new ArrayList<>());
        }
        catch (Exception e)
        {
            log.error("根据参数【sourceId:{}、identifier：{}】查询地理名称详情据失败",sourceId,identifier,e);
            return AjaxResult.error("查询地理名称详情数据失败");
        }
    }

}
