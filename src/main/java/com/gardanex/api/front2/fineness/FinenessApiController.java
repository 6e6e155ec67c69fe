/*
 * REST endpoints that search Lucene indexes through one shared SearcherManager, plus one chart
 * listing served from chartTempService. selectFinenessCount probes the book, newspaper, literature
 * and chart indexes in turn, using handleFinenessParam to build the conditions and
 * handleFinenessCount to count hits. It names the first library that has a hit. The list endpoints
 * merge table-name conditions with the request's advanced conditions, build a query, refresh and
 * acquire a searcher, publish a search-history event, and page highlighted results.
 * filterTitleIndex instead groups hits by titleIndex. Each method that acquires a searcher hands
 * it back through releaseSearcher in a finally block.
 */
package com.gardanex.api.front2.fineness;

import com.github.houbb.opencc4j.util.ZhConverterUtil;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front2.common.dto.GroupFilterEntityDTO;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 细粒度Controller
 */
@Api(value = "细粒度接口管理", tags = {"细粒度接口管理"})
@RestController
@RequestMapping("/api2/finenessApi")
public class FinenessApiController extends BaseController
{
    private static final Logger log = LoggerFactory.getLogger(FinenessApiController.class);

    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private ApplicationContext applicationContext;

    @Autowired
    private IChartTempService chartTempService;

    /**
     * 处理细粒度首页搜索内容跳转列表页面选择tab项（图书库、报纸库、古籍库、图表库）
     * @param searchValue
     * @return
     */
    @PassToken
    @PostMapping("/selectFinenessCount")
    public AjaxResult selectFinenessCount(@RequestParam(value = "searchValue",required = false) String searchValue){
        // The map is returned in every case, so a blank searchValue, zero hits everywhere or a
        // caught exception all answer with the default book library.
        Map map = new HashMap();
        // 默认图书库
        map.put("data","图书库");
        try {
            if(StringUtils.isNotBlank(searchValue)){
                String[] bookParams = new String[]{"title","sourceName","keyword","bookAbstract"};
                List<AdvancedRetrievalParams> list = handleFinenessParam(LuceneTableNameEnum.book.getNewTableName(), bookParams, searchValue);
                int count = handleFinenessCount(list);
                // Libraries are tried in a fixed order (book, newspaper, literature, chart),
                // stopping at the first with at least one hit. For example, 0 book hits and 3
                // newspaper hits gives "报纸库". If the chart probe also finds nothing, the default
                // label stays.
                if(count<1){
                    String[] newspaperParams = new String[]{"title","newspaperTitle","issuedDate","keyword","newspaperAbstract"};
                    List<AdvancedRetrievalParams> newspaperList = handleFinenessParam(LuceneTableNameEnum.newspaper.getNewTableName(), newspaperParams, searchValue);
                    count = handleFinenessCount(newspaperList);
                    if(count<1){
                        String[] literatureParams = new String[]{"title","sourceName","keyword","literatureAbstract"};
                        List<AdvancedRetrievalParams> literatureList = handleFinenessParam(LuceneTableNameEnum.literature.getNewTableName(), literatureParams, searchValue);
                        count = handleFinenessCount(literatureList);
                        if(count<1){
                            String[] chartParams = new String[]{"title","sourceName","keyword"};
                            List<AdvancedRetrievalParams> chartList = handleFinenessParam(LuceneTableNameEnum.chart.getNewTableName(), chartParams, searchValue);
                            count = handleFinenessCount(chartList);
                            if(count>0){
                                // 图表库
                                map.put("data","图表库");
                            }
                        }else{
                            // 古籍库
                            map.put("data","古籍库");
                        }
                    }else{
                        // 报纸库
                        map.put("data","报纸库");
                    }
                }
            }
        }catch (Exception e){
            log.error("处理细粒度首页搜索内容跳转列表页面选择tab项失败!",e);
            e.printStackTrace();
        }
        return AjaxResult.success(map);
    }

    // Starts from the table-name conditions and appends one "should" fuzzy condition per field,
    // all with the same keyword. The four book fields therefore add four conditions after the
    // table-name ones. The list returned by geneTableNameParams is appended to in place and
    // returned.
    public List<AdvancedRetrievalParams> handleFinenessParam(String tableName,String[] params,String keyword){
        List<AdvancedRetrievalParams> list = LuceneUtil2.geneTableNameParams(tableName);
        //拼接条件
        for (int i = 0; i < params.length; i++) {
            list.add(new AdvancedRetrievalParams("should",params[i], keyword, "fuzzy"));
        }
        return list;
    }

    public int handleFinenessCount(List<AdvancedRetrievalParams> list){
        IndexSearcher indexSearcher = null;
        try {
            // The query is built before acquire, so a failure here leaves indexSearcher null and
            // releaseSearcher does nothing.
            Query higherQuery = LuceneUtil.createHigherQuery(list);
            // maybeRefresh runs before acquire so the searcher reflects the latest index changes.
            searcherManager.maybeRefresh();
            // The searcher taken from the manager here is handed back with release.
            indexSearcher = searcherManager.acquire();
            // The hit count is taken as the length of a top-docs array collected with no practical
            // limit, not from the total-hits figure.
            TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
            ScoreDoc[] scores = topDocs.scoreDocs;
            return scores.length;
        }catch (Exception e){
            log.error("处理细粒度首页搜索内容跳转列表页面选择tab项失败!",e);
            e.printStackTrace();
        }finally {
            releaseSearcher(indexSearcher);
        }
        // Reached only after a caught exception, so a failing probe counts as zero hits and
        // selectFinenessCount moves on to the next library.
        return 0;
    }

    /**
     * 查询细粒度数据列表
     * @param searceListRequestDTO2
     * @return
     */
    @PassToken
    @PostMapping("/selectFinenessList")
    public AjaxResult selectBookSourceList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2)
    {
        // Declared outside the try so the finally block can release whatever was acquired.
        IndexSearcher indexSearcher = null;
        try {
            // 分页参数
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            // 表名称
            String tableName = searceListRequestDTO2.getTableName();
            // 高级搜索实体参数列表
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // 简单搜索条件(表名称)
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            // 高级搜索字段关键字列表
            List<SearceHigherFieldKeywordDTO2> fieldKeywordList = new ArrayList<>();
            // 排序字段（书目名称）
            Sort luceneSort = new Sort(new SortField("titleIndex", SortField.Type.STRING, false));
            // With no advanced conditions, the query holds only the table-name conditions and
            // results stay sorted by titleIndex ascending.
            if(advancedRetrievalParams!=null && advancedRetrievalParams.size()>0){
                // 简单搜索条件+高级搜索组合条件
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
                // 获取高级搜索字段关键字列表
                fieldKeywordList = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                //判断是不是按字段排序的
                long count = advancedRetrievalParams.stream().filter(obj -> !obj.getField().contains("-")).count();
                //设置为null，按相关度排序
                if (count>0) {
                    luceneSort = null;
                }
            }
            // 根据简单搜索条件+高级搜索组合条件创建组合查询条件
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList,tableName);
            //刷新indexSearcher，保持lucene索引数据是最新的
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            //自定义相似度计算，让查询时得分值越高的文档排在前面
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // The similarity is set before the search runs, so the scores behind relevance order
            // (used when luceneSort is null) come from IdfSimilarity.
            indexSearcher.setSimilarity(idfSimilarity);

            //通过事件发送搜索记录数据
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(),
                    NavigationEnum.resource, tableName, advancedRetrievalParamsList);
            // The event is published before the search, so a history record is sent even when the
            // search afterwards throws. It carries the merged list, including the table-name
            // conditions.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            //自定义高亮
            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms are wrapped in red font tags, and the fragmenter cuts text into
            // fragments of about 30 characters for highlighting.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>","</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            //开始搜索
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows,luceneSort, tableName, fieldKeywordList, highlighter);
            // Returning inside the try still runs the finally block, so the searcher is released
            // after the result is built.
            return AjaxResult.success(easyUITableDataInfo);
        }catch (Exception e){
            log.error("根据参数【searceListRequestDTO2：{}】查询细粒度数据列表失败", searceListRequestDTO2, e);
            // Failures answer with a bare error result, while the whole request DTO goes to the
            // log.
            return AjaxResult.error();
        }finally {
            releaseSearcher(indexSearcher);
        }
    }

    /**
     * 分组统计首字母
     * @param groupFilterEntityDTO
     * @return
     */
    @PassToken
    @PostMapping("/filterTitleIndex")
    public AjaxResult filterTitleIndex(@RequestBody GroupFilterEntityDTO groupFilterEntityDTO){
        IndexSearcher indexSearcher = null;
        try {
            // 表名称
            String tableName = groupFilterEntityDTO.getTableName();
            //简单搜索条件
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            // 高级搜索条件
            List<AdvancedRetrievalParams> advancedRetrievalParams = groupFilterEntityDTO.getAdvancedRetrievalParams();
            // Without advanced conditions only the table-name conditions are used.
            if(advancedRetrievalParams!=null){
                // An empty non-null list adds nothing, which behaves the same as null.
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            //创建高级搜索查询条件
            Query higherQuery = LuceneUtil.createHigherQuery3(advancedRetrievalParamsList,tableName);
            //刷新indexSearcher，保持lucene索引数据是最新的
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            //根据条件，分组统计字段值
            List<LuceneGroupCountDTO> list = LuceneUtil.getQueryGroupResult(indexSearcher, higherQuery, "titleIndex");
            return AjaxResult.success(list);
        }catch (Exception e){
            log.error("根据参数【advancedRetrievalParams：{}】分组查询细粒度首字母失败",
                    groupFilterEntityDTO.getAdvancedRetrievalParams(), e);
            e.printStackTrace();
            return AjaxResult.error("根据参数【advancedRetrievalParams：{}】分组查询细粒度首字母失败!");
        }finally {
            releaseSearcher(indexSearcher);
        }
    }

    /**
     * 分页查询图表数据列表(知识介绍)
     * @param knowledgeParamDTO
     * @return
     */
    @PassToken
    @PostMapping(value = "/selectFinenessChartList")
    public AjaxResult selectFinenessChartList(KnowledgeParamDTO knowledgeParamDTO)
    {
        // sourceId is always put into the map. The keyword, identifier, type and language entries
        // are added only when their input is not blank, so absent filters leave their keys out
        // entirely.
        Map<String, Object> param = new HashMap<>();
        param.put("sourceId", knowledgeParamDTO.getSourceId());
        // 关键词
        String keyword = knowledgeParamDTO.getKeyword();
        if(StringUtils.isNotBlank(keyword)){
            // The raw keyword plus its simplified and traditional Chinese forms are all passed,
            // giving the query three spellings of the same text.
            param.put("searchText", keyword);
            //繁简混搜（用于查询或高亮）
            param.put("simpleSearchText",ZhConverterUtil.toSimple(keyword));
            param.put("traditionalSearchText",ZhConverterUtil.toTraditional(keyword));

        }
        // 分类专属代码
        String identifier = knowledgeParamDTO.getIdentifier();
        if(StringUtils.isNotBlank(identifier)){
            // Comma-separated input becomes an array, e.g. "A1,B2" gives {"A1","B2"}. String.split
            // drops trailing empty segments, so "A1," gives {"A1"}.
            String[] identifiers = identifier.split(",");
            param.put("identifiers", identifiers);
        }
        // 出版类型
        String type = knowledgeParamDTO.getType();
        if(StringUtils.isNotBlank(type)){
            String[] types = type.split(",");
            param.put("types", types);
        }
        // 语种
        String languageType = knowledgeParamDTO.getLanguageType();
        if(StringUtils.isNotBlank(languageType)){
            String[] languageTypes = languageType.split(",");
            param.put("languageTypes", languageTypes);
        }

        // Pagination is set up immediately before the select, and getEasyUIDataTable later wraps
        // that same list, so no other query should be inserted between them.
        easyUIStartPage();
        List<ChartTemp> chartTempList = chartTempService.selectChartTempListByIdentifiers(param);
        // Highlighting runs only when a keyword was given, and it uses the raw keyword rather than
        // its converted forms.
        if(StringUtils.isNotBlank(keyword)){
            for (ChartTemp chartTemp : chartTempList) {
                // 获取所有的红色内容
                String content = LuceneUtil2.getRedContentByKeyWord(chartTemp.getTitle(), keyword);
                chartTemp.setTitleHighlight(content);
            }
        }
        return AjaxResult.success(getEasyUIDataTable(chartTempList));
    }

    /**
     * 查询细粒度知识介绍数据列表
     * @param searceListRequestDTO2
     * @return
     */
    @PassToken
    @PostMapping("/selectFinenessKnowledgeList")
    public AjaxResult selectFinenessKnowledgeList(@RequestBody SearceListRequestDTO2 searceListRequestDTO2)
    {
        // Declared outside the try so the finally block can release whatever was acquired.
        IndexSearcher indexSearcher = null;
        try {
            // 分页参数
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            // 表名称
            String tableName = searceListRequestDTO2.getTableName();
            // 高级搜索实体参数列表
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();
            // 简单搜索条件(表名称)
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            // 高级搜索字段关键字列表
            List<SearceHigherFieldKeywordDTO2> fieldKeywordList = new ArrayList<>();
            // 排序字段
            String sort = handleSortFieldByTableName(tableName);
            Sort luceneSort = new Sort(new SortField(sort, SortField.Type.STRING, false));
            if(advancedRetrievalParams!=null && advancedRetrievalParams.size()>0){
                // 简单搜索条件+高级搜索组合条件
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
                // 获取高级搜索字段关键字列表
                fieldKeywordList = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                //判断是不是按字段排序的
                long count = advancedRetrievalParams.stream().filter(obj -> !obj.getField().contains("-")).count();
                //设置为null，按相关度排序
                if (count>3) {
                    luceneSort = null;
                }
            }
            // 根据简单搜索条件+高级搜索组合条件创建组合查询条件
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList,tableName);
            //刷新indexSearcher，保持lucene索引数据是最新的
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            //自定义相似度计算，让查询时得分值越高的文档排在前面
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            indexSearcher.setSimilarity(idfSimilarity);

            //通过事件发送搜索记录数据
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(),
                    NavigationEnum.resource, tableName, advancedRetrievalParamsList);
            // As in the list endpoint, history is published before searching, so it is recorded
            // even if the search then fails.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            //自定义高亮
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>","</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            //开始搜索
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows,luceneSort, tableName, fieldKeywordList, highlighter);
            // Returning inside the try still runs the finally block, so the searcher is released
            // after the result is built.
            return AjaxResult.success(easyUITableDataInfo);
        }catch (Exception e){
            log.error("根据参数【searceListRequestDTO2：{}】查询细粒度数据列表失败", searceListRequestDTO2, e);
            return AjaxResult.error();
        }finally {
            releaseSearcher(indexSearcher);
        }
    }

    // The null check covers requests that threw before acquire ran. A release failure is only
    // logged, so it never replaces the endpoint's return value or its caught exception.
    private void releaseSearcher(IndexSearcher indexSearcher) {
        if (indexSearcher == null) {
            return;
        }
        try {
            searcherManager.release(indexSearcher);
        } catch (IOException e) {
            log.error("释放IndexSearcher失败", e);
        }
    }

    /**
     * 根据表名获取排序字段
     * @param tableName 表名
     * @return
     */
    private String handleSortFieldByTableName(String tableName) {
        // Maps five known table names to their name-index sort field. A blank or any other table
        // name returns null.
        String sortField = null;
        if(StringUtils.isNotBlank(tableName)){
            if("zsk_event_temp".equals(tableName)){
                // 事件库名称
                sortField = "chiEventNameIndex";
            }else if("zsk_geographical_temp".equals(tableName)){
                // 地理库名称
                sortField = "geographicalNameIndex";
            }else if("zsk_org_temp".equals(tableName)){
                // 机构库名称
                sortField = "chiOrganizationNameIndex";
            }else if("zsk_personal_temp".equals(tableName)){
                // 人物库名称
                sortField = "personalNameIndex";
            }else if("tbk_chart_temp".equals(tableName)){
                // 图表库名称
                sortField = "titleIndex";
            }
        }
        return sortField;
    }
}
