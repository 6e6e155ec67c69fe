/*
 * Serves the public endpoints for works. Searching runs against a Lucene index, while the home
 * list, the detail lookup and the click counter go to the database through IWorkTempService. The
 * two search endpoints start from a condition that limits hits to the work table and add the
 * caller's advanced conditions to it. They refresh the shared SearcherManager, acquire a searcher,
 * and release it in a finally block. The database endpoints look records up by the pair sourceId
 * and identifier. Each endpoint except homeList and detail catches exceptions, logs them and
 * returns an error AjaxResult.
 */
package com.gardanex.api.front2.knowledge.work;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.constant.ApiConstants;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.common.dto.SearceListRequestDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.knowledge.product.ProductApiController2;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.work.domain.WorkTemp;
import com.gardanex.knowledge.work.service.IWorkTempService;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.lucene.index.IndexWriter;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api2/knowledgeApi/workApi")
public class WorkApiController extends BaseApiController {
    private static final Logger log = LoggerFactory.getLogger(ProductApiController2.class);

    @Autowired
    private IWorkTempService workTempService;

    /**
     * Shared by all requests, so each acquire below must be matched by exactly one release, or the
     * readers it holds can never be closed.
     */
    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private ApplicationContext applicationContext;
    
    @Autowired
	private IndexWriter indexWriter;

    @PassToken
    @PostMapping("/list")
    public AjaxResult list(@RequestBody SearceListRequestDTO2 searceListRequestDTO2) {
        try {
            Integer page = searceListRequestDTO2.getPage();
            Integer rows = searceListRequestDTO2.getRows();
            String sort = searceListRequestDTO2.getSort();
            String order = searceListRequestDTO2.getOrder();
            List<AdvancedRetrievalParams> advancedRetrievalParams = searceListRequestDTO2.getAdvancedRetrievalParams();

            // The table-restriction list comes first and the caller's conditions are appended
            // after it, so every query built from the list stays limited to the work table.
            String tableName = LuceneTableNameEnum.work.getNewTableName();
            // 生成指定表名的检索条件
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2s = new ArrayList<>();
            // With no advanced conditions, fieldKeywordDTO2s stays an empty list, and both the
            // sort builder and the highlighting step receive that empty list rather than null.
            if (advancedRetrievalParams != null && advancedRetrievalParams.size() > 0) {
                fieldKeywordDTO2s = LuceneUtil2.getHigherFieldStrByListReturnList(advancedRetrievalParams, tableName);
                advancedRetrievalParamsList.addAll(advancedRetrievalParams);
            }
            /**
             * 拼接排序字段
             */
            Sort luceneSort = LuceneUtil2.geneSortForTitleIndex(sort, order, fieldKeywordDTO2s, tableName);

            // Built from the combined list, so the table restriction and the caller's conditions
            // form one query that is used both to find hits and to score highlights.
            Query higherQuery = LuceneUtil2.createHigherQuery(advancedRetrievalParamsList, tableName);
            // Refreshing before acquiring lets the searcher see index changes committed since the
            // last refresh.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            //使用自己的IDF值
            IdfSimilarity idfSimilarity = new IdfSimilarity();
            // Applied to the acquired searcher before the search runs, so hit scores come from
            // IdfSimilarity rather than the default similarity.
            indexSearcher.setSimilarity(idfSimilarity);
            /**
             * 记录查询历史
             */
            SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(super.getRequest(), NavigationEnum.knowledge, LuceneTableNameEnum.work.getNewTableName(), advancedRetrievalParamsList);
            // Published before the search executes, so an exception thrown later in the search
            // does not undo a history event that has already been published.
            applicationContext.publishEvent(new SearchHistoryEvent(this, searchHistoryDTO));

            QueryScorer scorer = new QueryScorer(higherQuery);
            // Matched terms come back wrapped in a red font tag, ready to be inserted as HTML.
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // A fragment size of 8000 characters keeps most field values whole instead of
            // splitting them into short snippets.
            highlighter.setTextFragmenter(new SimpleFragmenter(8000));
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher,
                    page, rows, luceneSort, LuceneTableNameEnum.work.getNewTableName(), fieldKeywordDTO2s, highlighter);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                // Runs on both success and failure, so the reference taken by acquire is always
                // given back.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            // Any failure, from building the query to the search itself, is logged with the whole
            // request DTO, and the client gets only a generic message.
            log.error("根据参数【searceListRequestDTO2：{}】查询作品分页列表数据失败!", searceListRequestDTO2, e);
            return AjaxResult.error("获取作品列表数据失败");
        }
    }

    @PassToken
    @PostMapping("/homeList")
    public AjaxResult homeList(Integer page, Integer rows) {
        // Called immediately before the service query, so the paging it sets up applies to that
        // query, and the list is then wrapped by getEasyUIDataTable.
        easyUIStartPage();

        WorkTemp workTemp = new WorkTemp();
        workTemp.setIsRelease(ApiConstants.ISRELEASE_YES);
        workTemp.setIsHot("1");
        List<WorkTemp> list = workTempService.selectWorkTempListByClickNum(workTemp);

        return AjaxResult.success(getEasyUIDataTable(list));
    }

    /**
     * 根据sourceId、identifier获取作品详情
     */
    @PassToken
    @PostMapping("/detail")
    public AjaxResult detail(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        // When no record matches the pair, the error message echoes both sourceId and identifier
        // back to the caller.
        WorkTemp workTemp = workTempService.selectWorkTempBySourceIdAndIdentifier(sourceId, identifier);
        if (Objects.nonNull(workTemp)) {
            StringUtils.noNullStringAttr(workTemp);
            return AjaxResult.success(workTemp);
        } else {
            return error("基础文献记录标识号: " + sourceId + ", 记录标识号: " + identifier + "不存在数据!");
        }
    }

    /**
     * 根据高级检索条件获取作品首字母筛选信息
     */
    @PassToken
    @PostMapping("/getInitialsInfo")
    public AjaxResult getInitialsInfo(String advancedRetrievalParams) {
        try {
            // The first conditions limit hits to the work table, using the new table name.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(LuceneTableNameEnum.work.getNewTableName());
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The parameter arrives URL-encoded and is decoded as UTF-8 before parsing; a
                // malformed percent escape throws, and the catch block below handles it.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                List<AdvancedRetrievalParams> tmp = LuceneUtil.geneAdvancedParams(advancedRetrievalParamsStr, LuceneTableNameEnum.work.getOldTableName());
                advancedRetrievalParamsList.addAll(tmp);
            }

            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.createHigherQuery2(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {

            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            highlighter.setTextFragmenter(new SimpleFragmenter(30));

            // Groups the query's hits on the workTitleIndex field and returns the grouping result
            // unchanged as the response data.
            List<LuceneGroupCountDTO> nameIndex = LuceneUtil.getQueryGroupResult(indexSearcher, higherQuery, "workTitleIndex");
            return AjaxResult.success(nameIndex);
            } finally {
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e) {
            log.error("根据参数【advancedRetrievalParams：{}】获取作品分类首字母筛选信息失败", advancedRetrievalParams, e);
            return AjaxResult.error("获取作品分类首字母筛选信息失败");
        }
    }

    /**
     * 作品浏览量加一
     **/
    @PassToken
    @PostMapping("/viewsPlusOne")
    public AjaxResult viewsPlusOne(@RequestParam("sourceId") String sourceId, @RequestParam("identifier") String identifier) {
        try {
            // Reads the current record first, because the new count is computed from the stored
            // clickNum.
            WorkTemp temp = workTempService.selectWorkTempBySourceIdAndIdentifier(sourceId, identifier);
            if (Objects.nonNull(temp)) {
                // A fresh WorkTemp carries only rid and the new count to the update, instead of
                // sending the whole loaded record back.
                WorkTemp update = new WorkTemp();
                update.setRid(temp.getRid());
                // For example, a stored clickNum of 5 is written back as 6.
                update.setClickNum(temp.getClickNum() + 1);
                workTempService.updateWorkTemp(update);
                return AjaxResult.success("更新成功!");
            } else {
                return error("基础文献记录标识号: " + sourceId + ", 记录标识号: " + identifier + "不存在数据!");
            }
        } catch (Exception e) {
            log.error("根据参数【sourceId:{}、identifier：{}】作品浏览量更新失败", sourceId, identifier, e);
            return AjaxResult.error("作品浏览量更新失败");
        }
    }
}
