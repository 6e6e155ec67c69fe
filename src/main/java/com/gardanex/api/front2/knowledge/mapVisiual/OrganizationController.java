/*
 * Serves the organization map pages over HTTP with a paged and sorted Lucene search of the
 * organization index, autocomplete suggestions with highlighted matches, and two database lookups
 * for industry types and place names. Both Lucene endpoints follow the same sequence against the
 * shared SearcherManager: build retrieval conditions from the table's base parameter list, turn
 * them into a Query, refresh, acquire a searcher, search, and release the searcher in a finally
 * block. The list endpoint also publishes a search-history event when the request carries a status
 * parameter.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front2.common.dto.SearceHigherFieldKeywordDTO2;
import com.gardanex.api.front2.home.search.IdfSimilarity;
import com.gardanex.api.front2.knowledge.mapVisiual.dto.LenovoSearchRes;
import com.gardanex.api.front2.utils.LuceneUtil2;
import com.gardanex.api.utils.SearchHistoryUtil;
import com.gardanex.common.constant.SearchHistoryDTO;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.page.EasyUIPageDomain;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.core.page.EasyUITableSupport;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.enums.NavigationEnum;
import com.gardanex.common.observer.event.SearchHistoryEvent;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.knowledge.organization.domain.OrgAddr;
import com.gardanex.knowledge.organization.domain.OrgTemp;
import com.gardanex.knowledge.organization.service.IOrgAddrService;
import com.gardanex.knowledge.organization.service.IOrgTempService;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.highlight.Fragmenter;
import org.apache.lucene.search.highlight.Highlighter;
import org.apache.lucene.search.highlight.QueryScorer;
import org.apache.lucene.search.highlight.SimpleFragmenter;
import org.apache.lucene.search.highlight.SimpleHTMLFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:机构
 */
@Api(value = "机构专题分析接口管理",tags = {"机构专题分析接口管理"})
@RestController
@RequestMapping("/api2/map/visualization/organization")
public class OrganizationController extends BaseController
{
    private static final Logger log = LoggerFactory.getLogger(OrganizationController.class);

    @Autowired
    private IOrgTempService orgTempService;
    @Autowired
    private IOrgAddrService orgAddrService;

    // Shared Lucene searcher source; every acquire in this class is paired with a release in a
    // finally block so the acquired searcher is always handed back.
    @Autowired
    private SearcherManager searcherManager;

    // Used only by orgs, to publish SearchHistoryEvent.
    @Autowired
    private ApplicationContext applicationContext;
    /**
     * 机构列表数据展示
     */
    @PassToken
    @ApiOperation("机构列表")
    @GetMapping("/orgs")
    public AjaxResult orgs(OrgTemp orgTemp) {
        // Any failure, including building the query or publishing the history event, is logged and
        // returned as an error result rather than thrown.
        try {
            //分页
            EasyUIPageDomain pageDomain = EasyUITableSupport.buildEasyUIPageRequest();
            // Page number and page size come from the current request's paging parameters, not
            // from orgTemp.
            Integer page = pageDomain.getPage();
            Integer rows = pageDomain.getRows();
            Map<String, Object> params = orgTemp.getParams();
            // flag is true only when params exists and holds a non-null status entry. It switches
            // the address condition to an optional fuzzy match and turns on search-history
            // recording. For example, address X with status set adds should/address/X/fuzzy;
            // without status it adds must/address/X/term.
            boolean flag = params!=null&&params.get("status")!=null;
            //组装检索条件
            String tableName = LuceneTableNameEnum.org.getNewTableName();
            // Starts from the base condition list for the organization table; each non-blank
            // filter below appends one condition, and a blank filter adds none.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
            if(StringUtils.isNotBlank(orgTemp.getType())){
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must","type",orgTemp.getType(),"term"));
            }
            if(StringUtils.isNotBlank(orgTemp.getAddress())){
                if(flag){
                    advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should","address",orgTemp.getAddress(),"fuzzy"));
                }else {
                    advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must","address",orgTemp.getAddress(),"term"));
                }
            }
            if(StringUtils.isNotBlank(orgTemp.getChiOrganizationName())){
                // The name and source conditions are always should/fuzzy, whatever flag is.
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should","chiOrganizationName",orgTemp.getChiOrganizationName(),"fuzzy"));
            }
            if(StringUtils.isNotBlank(orgTemp.getSourceName())){
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("should","sourceName",orgTemp.getSourceName(),"fuzzy"));
            }
            // Sorts by chiOrganizationNameIndex as a string, ascending because reverse is false.
            Sort luceneSort = new Sort(new SortField("chiOrganizationNameIndex", SortField.Type.STRING, false));
            Query higherQuery = LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList);
            // Refreshing before acquire lets the searcher see index changes committed since the
            // last refresh.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
            //增加搜索热度
            if(flag){
                // The history record is built from the request and the full condition list,
                // including the table's base parameters.
                SearchHistoryDTO searchHistoryDTO = SearchHistoryUtil.ofSearchHistory(getRequest(), NavigationEnum.kggraph, tableName, advancedRetrievalParamsList);
                applicationContext.publishEvent(new SearchHistoryEvent(this,searchHistoryDTO));
            }
            // Passes null for both the field-keyword list and the highlighter, where
            // lenovoSearchMethod passes both.
            EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, tableName,null,null);
            return AjaxResult.success(easyUITableDataInfo);
            } finally {
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            log.error("机构时空纬度数据查询失败!",e);
            return AjaxResult.error("机构时空纬度数据查询失败!",e);
        }
    }

    /**
     * 机构行业类型
     */
    @PassToken
    @ApiOperation("查询机构行业类型")
    @GetMapping("/industryTypeEcho")
    public AjaxResult industryTypeEcho(OrgTemp orgTemp){
        // Thin delegation; the filtering rules for industry types live entirely in the service.
        List<String> industryTypes = orgTempService.industryTypeEcho(orgTemp);
        return AjaxResult.success(industryTypes);
    }
    /**
     * 机构所有地名
     * @return 机构所有地名
     */
    @PassToken
    @ApiOperation("机构所有地名")
    @GetMapping("/places")
    public AjaxResult places(@RequestParam(value = "addressIndex",required = false) String addressIndex) {
        // Paging is started before the service query, and the list is then wrapped by
        // getEasyUIDataTable, so the query must stay the next step after this call.
        easyUIStartPage();
        String[] addressIndexArray = null;
        // A comma-separated value such as "a,b" becomes ["a","b"]; a blank or missing value passes
        // a null array to the service.
        if(StringUtils.isNotBlank(addressIndex)) addressIndexArray = addressIndex.split(",");
        List<OrgAddr> list = orgAddrService.selectOrgAddrListByAddressIndex(addressIndexArray);
        return AjaxResult.success(getEasyUIDataTable(list));
    }

    /**
     * 查机构联想词
     */
    @PassToken
    @ApiOperation("查机构联想词")
    @GetMapping("/lenovoSearch")
    public AjaxResult lenovoSearch(OrgTemp orgTemp){
        try {
            List<LenovoSearchRes> lenovoSearchRes = new ArrayList<>();
            // Each non-blank field adds its own suggestions in the order name, source, address.
            // Duplicates are removed only within one field, so the same text can appear once per
            // field.
            if(StringUtils.isNotBlank(orgTemp.getChiOrganizationName())){
                lenovoSearchRes.addAll(lenovoSearchMethod("chiOrganizationName",orgTemp.getChiOrganizationName()));
            }
            if(StringUtils.isNotBlank(orgTemp.getSourceName())){
                lenovoSearchRes.addAll(lenovoSearchMethod("sourceName",orgTemp.getSourceName()));
            }
            if(StringUtils.isNotBlank(orgTemp.getAddress())){
                lenovoSearchRes.addAll(lenovoSearchMethod("address",orgTemp.getAddress()));
            }
            return AjaxResult.success(lenovoSearchRes);
        }catch (Exception e){
            log.error("查询机构信息失败!",e);
            return AjaxResult.error();
        }
    }
    // Finds up to 100 organizations whose given field fuzzily matches content, sorted by name
    // index. It turns each into a suggestion holding the plain value, the highlighted value and
    // the field name, then drops repeated values.
    private List<LenovoSearchRes> lenovoSearchMethod(String field,String content) throws Exception {
        List<LenovoSearchRes> lenovoSearchRes = new ArrayList<>();
        String tableName = LuceneTableNameEnum.org.getNewTableName();
        List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil2.geneTableNameParams(tableName);
        // A single must/fuzzy condition on the requested field, added after the table's base
        // parameters.
        advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must",field,content,"fuzzy"));

        // The field/keyword pair is passed to the table builder together with the highlighter.
        List<SearceHigherFieldKeywordDTO2> fieldKeywordDTO2List = new ArrayList<>();
        SearceHigherFieldKeywordDTO2 fieldKeywordDTO2 = new SearceHigherFieldKeywordDTO2();
        fieldKeywordDTO2.setField(field);
        fieldKeywordDTO2.setKeyword(content);
        fieldKeywordDTO2List.add(fieldKeywordDTO2);
        //设置排序规则，此处为按机构名称索引升序
        Sort luceneSort = new Sort(new SortField("chiOrganizationNameIndex", SortField.Type.STRING, false));
        Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
        searcherManager.maybeRefresh();
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
        // The custom similarity is set on this acquired searcher before searching.
        IdfSimilarity idfSimilarity = new IdfSimilarity();
        indexSearcher.setSimilarity(idfSimilarity);
        QueryScorer scorer = new QueryScorer(higherQuery);
        // Matched terms are wrapped in red font tags, and text is split into fragments of 30
        // characters.
        SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>", "</font>");
        Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
        Fragmenter fragmenter = new SimpleFragmenter(30);
        highlighter.setTextFragmenter(fragmenter);
        // Always page 1 with 100 rows; there is no paging for suggestions.
        EasyUITableDataInfo easyUITableDataInfo = LuceneUtil2.geneTableDataWithHighlight(higherQuery, indexSearcher, 1, 100, luceneSort, tableName,fieldKeywordDTO2List,highlighter);
        // Rows are read in name-index order. The TreeSet step after this loop keeps the first
        // entry for each getContent value and re-sorts by it, so contents B, A, B become A, B.
        easyUITableDataInfo.getRows().forEach(m->{
            Map<String, Object> map = (Map<String, Object>)m;
            // Each row map is read under the field name and under the field name plus
            // "_highlight"; for field address these are "address" and "address_highlight".
            lenovoSearchRes.add(new LenovoSearchRes(String.valueOf(map.get(field)),String.valueOf(map.get(field+"_highlight")),field));
        });
        //按内容去重
        return lenovoSearchRes.stream().collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(LenovoSearchRes::getContent)))
                , ArrayList::new));
        } finally {
            // Runs even when highlighting or row mapping throws, so the searcher is always
            // returned to the manager.
            searcherManager.release(indexSearcher);
        }
    }

}
