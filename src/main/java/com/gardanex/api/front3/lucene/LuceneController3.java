/*
 * Serves HTTP endpoints under /api3/luceneApi that query one shared Lucene index: paged keyword
 * search, per-table knowledge search, list search with group counts and a category tree, grouped
 * summaries, random samples and select-box suggestions. Each handler turns its request parameters
 * into AdvancedRetrievalParams or AdvancedRetrievalWithTableParams and has LuceneUtil build a
 * Query. It then calls maybeRefresh and acquire on the injected SearcherManager, searches, and
 * hands the searcher back through release; every handler except count does this in a finally block
 * via releaseSearcher. Paging happens in memory: the handler asks for the top hits up to the end
 * of the page and slices the page out of the returned ScoreDoc array. Every handler except count
 * catches failures, logs them and returns an error AjaxResult.
 */
package com.gardanex.api.front3.lucene;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.lucene.LuceneController;
import com.gardanex.common.constant.CagetoryTreeDTO;
import com.gardanex.common.constant.LuceneDocumentConstants;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.constant.LuceneGroupCountWithinInfoDTO;
import com.gardanex.common.constant.LuceneWithGroupDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.domain.AdvancedRetrievalWithTableParams;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysDictData;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.RandomListUtil;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.bean.BeanCopyUtil;
import com.gardanex.common.utils.tree.CagetoryTreeUtil;
import com.gardanex.literature.domain.LiteratureCategory;
import com.gardanex.literature.service.ILiteratureCategoryService;
import com.gardanex.lucene.util.LuceneUtil;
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

import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.SortField;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.apache.lucene.search.TopFieldDocs;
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

@Api(value = "Lucene", tags = "索引")
@RestController
@RequestMapping("/api3/luceneApi")
public class LuceneController3 {

    private static final Logger log = LoggerFactory.getLogger(LuceneController.class);

    /**
     * Shared by all requests; each handler must pair every acquire with exactly one release, and
     * calls maybeRefresh first so its search sees index changes committed since the last refresh.
     */
    @Autowired
    private SearcherManager searcherManager;
    /**
     * Used only by geneTreeDTO, to load literature categories for the category tree.
     */
    @Autowired
    private ILiteratureCategoryService literatureCategoryService;
    /**
     * Used only by geneGroupInfo, to read the dictionary entries that reorder and pad its group
     * results.
     */
    @Autowired
    private ISysDictDataService dictDataService;

    /**
     * Runs a multi-condition search where relation, field, keyword and match are parallel lists
     * joined by ~~~, so the i-th entry of each list forms one condition. For example, relation
     * must~~~should, field f1~~~f2, keyword a~~~b and match term~~~fuzzy give two conditions. The
     * result is one page of documents converted to maps, with highlighting, together with the
     * total hit count.
     */
    @PassToken
    @ApiOperation("查找索引")
    @ApiImplicitParams({@ApiImplicitParam(name = "tableName", value = "表名", dataType = "String"),
            @ApiImplicitParam(name = "pageNo", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "pageSize", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "orderField", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "orderType", value = "升序倒序(true false)", dataType = "String"),
            @ApiImplicitParam(name = "relation", value = "关系：与must，或：should", dataType = "String"),
            @ApiImplicitParam(name = "field", value = "查询字段", dataType = "String"),
            @ApiImplicitParam(name = "keyword", value = "关键词", dataType = "String"),
            @ApiImplicitParam(name = "match", value = "查询类型，精确；term模糊：fuzzy", dataType = "String"),
            @ApiImplicitParam(name = "highlighterField", value = "高亮字段(多个字段~~~分割)", dataType = "String"),
            @ApiImplicitParam(name = "fragmentSize", value = "高亮字段长度(默认60)", dataType = "Integer")})
    @GetMapping(value = "/search")
    public AjaxResult search(String tableName, @RequestParam(defaultValue = "1") Integer pageNo, @RequestParam(defaultValue = "10") Integer pageSize, String orderField, String orderType, String relation, String field, String keyword, String match,
                             String highlighterField, @RequestParam(defaultValue = "60") Integer fragmentSize) {
        // Declared outside the try so the finally block can release it; it stays null when
        // validation or query building fails, and releaseSearcher accepts that.
        IndexSearcher indexSearcher = null;
        try {
            // All four condition lists are required; tableName, the sort settings and the
            // highlight settings are optional.
            if (StringUtils.isEmpty(relation) || StringUtils.isEmpty(field) || StringUtils.isEmpty(keyword) || StringUtils.isEmpty(match)) {
                return AjaxResult.error("参数缺失!");
            }
            String[] relationArr = relation.split("~~~");
            String[] fieldArr = field.split("~~~");
            String[] keywordArr = keyword.split("~~~");
            String[] matchArr = match.split("~~~");
            // The lists are paired by position, so any difference in their counts is rejected
            // here; three fields with two keywords, for example, never reach the query builder.
            if (relationArr.length != fieldArr.length || fieldArr.length != keywordArr.length || keywordArr.length != matchArr.length) {
                return AjaxResult.error("参数数量不匹配!");
            }
            List<Map<String, Object>> pageList = new ArrayList<>();
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<AdvancedRetrievalParams>();
            // 构建高级搜索
            for (int idx = 0; idx < relationArr.length; idx++) {
                AdvancedRetrievalParams retrievalParams = new AdvancedRetrievalParams(relationArr[idx], fieldArr[idx], keywordArr[idx], matchArr[idx]);
                advancedRetrievalParamsList.add(retrievalParams);
            }
            // An optional table filter is appended as one more must/term condition on the
            // tableName field, after the caller's conditions.
            if (StringUtils.isNotEmpty(tableName)) {
                advancedRetrievalParamsList.add(new AdvancedRetrievalParams("must", "tableName", tableName, "term"));
            }
            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            //查询
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            // With no orderField the hits come back by relevance. Otherwise they are sorted by
            // that field as strings, reversed only when orderType is exactly "true"; any other
            // value, including null, keeps the natural ascending order.
            Sort sort = StringUtils.isEmpty(orderField) ? Sort.RELEVANCE : new Sort(
                    //注意:sortField中的那个"字段" 必须是主index中有的字段
                    new SortField(orderField, SortField.Type.STRING, "true".equals(orderType)));
            // Lucene is asked only for as many top hits as reach the end of the requested page.
            // For example, pageNo 3 and pageSize 10 fetch the top 30, and the loop below keeps
            // hits 20 to 29.
            TopFieldDocs docs = indexSearcher.search(higherQuery, pageSize * pageNo, sort);
            System.out.println("查询到的条数\t" + docs.totalHits);
            ScoreDoc[] scores = docs.scoreDocs;
            // The window end is clamped to the total hit count. With 25 hits and the window above,
            // end becomes 25 and five documents are returned. When start is at or past end, the
            // loop does not run and an empty page is returned with the real total.
            int start = (pageNo - 1) * pageSize;
            int end = pageSize * pageNo;
            if (end > new Long(docs.totalHits.value).intValue()) {
                end = new Long(docs.totalHits.value).intValue();
            }
            // 由查询器为搜索结果打分，格式化器将打过分数的片段格式化为文本
            QueryScorer scorer = new QueryScorer(higherQuery);
            // 设置高亮前后缀
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>",
                    "</font>");
            // 用格式化器和查询器初始化高亮器
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // 设置文本显示的最大长度
            highlighter.setTextFragmenter(new SimpleFragmenter(fragmentSize));
            // Each hit's stored document is loaded and converted by
            // com.gardanex.api.utils.LuceneUtil, which is a different class from the imported
            // LuceneUtil; it receives tableName, highlighterField and the highlighter.
            for (int i = start; i < end; i++) {
                Document doc = indexSearcher.doc(scores[i].doc);
                Map<String, Object> documentToMap = com.gardanex.api.utils.LuceneUtil.documentToMap(doc, tableName, highlighterField, highlighter);
                pageList.add(documentToMap);
            }
            // The wrapper carries the page rows together with the full hit count rather than the
            // page length.
            EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(pageList, new Long(docs.totalHits.value).intValue());
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            // Any exception is logged with its stack trace, and the caller gets only a generic
            // error message; the finally block still runs.
            log.error("索引查询失败", e);
            return AjaxResult.error("索引查询失败");
        } finally {
            releaseSearcher(indexSearcher);
        }
    }


    /**
     * Searches for documents whose tableName term equals zsk_personal_temp, allowing up to
     * Integer.MAX_VALUE hits, then discards the TopDocs and returns null.
     */
    @PassToken
    @RequestMapping(value = "/count")
    public AjaxResult count() throws Exception {
        BooleanQuery.Builder bq = new BooleanQuery.Builder();
        Query tableNameQuery = new TermQuery(new Term("tableName", "zsk_personal_temp"));
        bq.add(tableNameQuery, BooleanClause.Occur.MUST);
        searcherManager.maybeRefresh();
        // Acquired before the try, so no null check is needed. The finally block releases the
        // searcher directly, and an IOException from release propagates out through throws
        // Exception instead of being logged.
        IndexSearcher indexSearcher = searcherManager.acquire();
        try {
            indexSearcher.search(bq.build(), Integer.MAX_VALUE);
        } finally {
            searcherManager.release(indexSearcher);
        }
        return null;
    }


    /**
     * Searches knowledge tables chosen by grainType. When no field list is given, the fields are
     * derived from grainType and each one gets the same keyword as a must/fuzzy condition. Each
     * field is written as tableName-field, so each condition is scoped to one table.
     */
    @PassToken
    @ApiOperation("查找知识索引")
    @ApiImplicitParams({@ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", defaultValue = "1"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", defaultValue = "10"),
            @ApiImplicitParam(name = "relation", value = "关系：与must，或：should", dataType = "String"),
            @ApiImplicitParam(name = "field", value = "查询字段", dataType = "String"),
            @ApiImplicitParam(name = "keyword", value = "关键词", dataType = "String"),
            @ApiImplicitParam(name = "match", value = "查询类型，精确；term模糊：fuzzy", dataType = "String"),
            @ApiImplicitParam(name = "grainType", value = "搜索的知识范围", dataType = "String")})
    @RequestMapping(value = "/kg-search")
    public AjaxResult kgSearch(@RequestParam(defaultValue = "1") Integer page, @RequestParam(defaultValue = "10") Integer rows, String relation, String field, String keyword, String match, String grainType) {
        IndexSearcher indexSearcher = null;
        try {
            // grainType is checked before field, so a request that supplies fields but no
            // grainType is still rejected.
            if (StringUtils.isEmpty(grainType)) {
                return AjaxResult.error("搜索的知识范围为空");
            }
            if (StringUtils.isEmpty(field)) {
                // 把grainType转化为field，格式：tableName1-field1~~~tableName1-field2~~~
                field = "";
                // Every map key that occurs anywhere inside grainType adds its field list, because
                // matching is by substring; one grainType can therefore select several tables. The
                // values are concatenated as they are.
                for (Map.Entry<String, String> entry : LuceneDocumentConstants.tableNameWithSearchFieldMap.entrySet()) {
                    if (grainType.contains(entry.getKey())) {
                        field += LuceneDocumentConstants.tableNameWithSearchFieldMap.get(entry.getKey());
                    }
                }
                // This drops the last three characters, which are the trailing ~~~. If no key
                // matched, field is still empty, substring(0, -3) throws
                // StringIndexOutOfBoundsException, and the catch below returns the error result.
                field = field.substring(0, field.length() - 3);

                String geneKeywordStr = "";
                String geneRelationStr = "";
                String geneMatchStr = "";

                // One keyword, one must and one fuzzy entry are built per derived field so the
                // four lists line up. For example, fields t-a~~~t-b with keyword k give keyword
                // k~~~k, relation must~~~must and match fuzzy~~~fuzzy. A null keyword is
                // concatenated as the text null.
                for (String tmp : field.split("~~~")) {
                    geneKeywordStr = geneKeywordStr + keyword + "~~~";
                    geneRelationStr = geneRelationStr + "must" + "~~~";
                    geneMatchStr = geneMatchStr + "fuzzy" + "~~~";
                }

                keyword = geneKeywordStr.substring(0, geneKeywordStr.length() - 3);
                relation = geneRelationStr.substring(0, geneRelationStr.length() - 3);
                match = geneMatchStr.substring(0, geneMatchStr.length() - 3);
            }
            // There is no count check here. The loop runs over relationArr, so a shorter field or
            // match list makes an array lookup throw, and the catch turns that into the error
            // result.
            String[] relationArr = relation.split("~~~");
            String[] fieldArr = field.split("~~~");
            String[] keywordArr = keyword.split("~~~");
            String[] matchArr = match.split("~~~");
            List<AdvancedRetrievalWithTableParams> advancedRetrievalParamsList = new ArrayList<AdvancedRetrievalWithTableParams>();
            // 构建高级搜索
            for (int idx = 0; idx < relationArr.length; idx++) {
                // 字段格式：tableName-field
                String[] tableNameAndFieldArray = fieldArr[idx].split("-");
                // An entry whose hyphen split does not give exactly two parts is skipped without
                // an error. Both a-b-c and a- are dropped this way.
                if (tableNameAndFieldArray.length == 2) {
                    // 如果有明确的，按照要求执行
                    String fieldTmp = fieldArr[idx].split("-")[1];
                    String tableName = fieldArr[idx].split("-")[0];
                    // The table part is replaced by the enum's new name when it equals that
                    // constant's old name; a name that matches no constant is kept as given.
                    for (LuceneTableNameEnum tableNameEnum : LuceneTableNameEnum.values()) {
                        if (tableNameEnum.getOldTableName().equals(tableName)) {
                            tableName = tableNameEnum.getNewTableName();
                        }
                    }
                    // When the keyword split yields no elements, as with a keyword made only of
                    // ~~~, every condition gets an empty keyword.
                    AdvancedRetrievalWithTableParams withTableParams = new AdvancedRetrievalWithTableParams(relationArr[idx], fieldArr[idx].split("-")[1], keywordArr.length == 0 ? "" : keywordArr[idx], matchArr[idx], tableName);
                    advancedRetrievalParamsList.add(withTableParams);
                }
            }

            Query higherQuery = LuceneUtil.createHigherTableQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            // Results here come back in relevance order. The windowing works as in search: the top
            // rows times page hits are fetched and then sliced.
            TopDocs topDocs = indexSearcher.search(higherQuery, rows * page);
            System.out.println("查询到的条数\t" + topDocs.totalHits);

            ScoreDoc[] scores = topDocs.scoreDocs;
            int start = (page - 1) * rows;
            int end = rows * page;
            if (end > new Long(topDocs.totalHits.value).intValue()) {
                end = new Long(topDocs.totalHits.value).intValue();
            }

            // 由查询器为搜索结果打分，格式化器将打过分数的片段格式化为文本
            QueryScorer scorer = new QueryScorer(higherQuery);
            // 设置高亮前后缀
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>",
                    "</font>");
            // 用格式化器和查询器初始化高亮器
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // 设置文本显示的最大长度
            highlighter.setTextFragmenter(new SimpleFragmenter(60));

            List<Map<String, Object>> pageList = new ArrayList<>();
            for (int i = start; i < end; i++) {
                Document doc = indexSearcher.doc(scores[i].doc);
                // No table name or highlight field list is passed, so the conversion receives null
                // for both; only the fixed 60-character highlighter is supplied.
                Map<String, Object> documentToMap = com.gardanex.api.utils.LuceneUtil.documentToMap(doc, null, null, highlighter);
                pageList.add(documentToMap);
            }
            EasyUITableDataInfo easyUITableDataInfo = new EasyUITableDataInfo(pageList, new Long(topDocs.totalHits.value).intValue());
            return AjaxResult.success(easyUITableDataInfo);
        } catch (Exception e) {
            log.error("知识索引查询失败", e);
            return AjaxResult.error("知识索引查询失败");
        } finally {
            releaseSearcher(indexSearcher);
        }
    }


    /**
     * Lists one table's documents for a data grid. The same response also returns group counts for
     * that table's group fields and a category tree built from the classification group.
     */
    @PassToken
    @ApiOperation("查询通用列表信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "page", value = "页码", dataType = "Integer"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer"),
            @ApiImplicitParam(name = "sort", value = "排序条件", dataType = "String"),
            @ApiImplicitParam(name = "order", value = "升序倒序", dataType = "String"),
            @ApiImplicitParam(name = "tableName", value = "表名", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")})
    @PostMapping(value = "/normal-search")
    public AjaxResult getNormalList(String tableName, Integer page, Integer rows, String sort, String order
            , String advancedRetrievalParams) {
        IndexSearcher indexSearcher = null;
        try {

            Map<String, List<AdvancedRetrievalWithTableParams>> highRequestMap = new HashMap<>();
            // 高级检索参数处理
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                // The advanced parameters arrive URL-encoded; they are decoded as UTF-8 and then
                // parsed into per-table condition lists keyed by table name.
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                highRequestMap = com.gardanex.api.utils.LuceneUtil.geneAdvancedWithTableParams(advancedRetrievalParamsStr, tableName);
            } else {
                // 没有的高级检索，默认给个空的判断条件
                highRequestMap.put(tableName, new ArrayList<>());
            }

            // Both branches leave a map keyed by table name. Without advanced parameters the table
            // still has an entry holding an empty list, so the query builder still receives the
            // table name.
            Query higherQuery = LuceneUtil.createHigherTwoTableQuery(highRequestMap);
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            QueryScorer scorer = new QueryScorer(higherQuery);
            SimpleHTMLFormatter simpleHtmlFormatter = new SimpleHTMLFormatter("<font color='red'>",
                    "</font>");
            Highlighter highlighter = new Highlighter(simpleHtmlFormatter, scorer);
            // Fragments here are 30 characters, shorter than the search endpoint's default of 60.
            highlighter.setTextFragmenter(new SimpleFragmenter(30));
            Sort luceneSort = com.gardanex.api.utils.LuceneUtil.geneSortGt(sort, order);
            // Paging, sorting and highlighting are all delegated to this call; the highlighted
            // fields come from the table's configured highlight field list.
            EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, page, rows, luceneSort, null, LuceneDocumentConstants.getHighlighterFieldByTableNames(tableName), highlighter);
            // Map<String, List<LuceneGroupCountDTO>>封装信息：<groupName, 属性列表>
            Map<String, List<LuceneGroupCountDTO>> queryGroupsResult = com.gardanex.api.utils.LuceneUtil.getQueryGroupsResult(indexSearcher, higherQuery, LuceneDocumentConstants.getGroupFieldByTableNames(tableName), LuceneDocumentConstants.getGroupFieldByTableNames(tableName));
            // The table's group field list is passed as both field arguments. get returns null
            // when no classification group exists, and that null is passed on to geneTreeDTO.
            List<CagetoryTreeDTO> cagetoryTreeDTOList = new ArrayList<>();
            cagetoryTreeDTOList = geneTreeDTO(tableName, queryGroupsResult.get("classification"));

            // The grid page, every group count and the tree are returned together in one DTO.
            return AjaxResult.success(new LuceneWithGroupDTO(easyUITableDataInfo, queryGroupsResult, cagetoryTreeDTOList));
        } catch (Exception e) {
            log.error("根据参数【tableName：{}page：{}、rows：{}、sort：{}、order：{}、advancedRetrievalParams：{}】查询通用列表信息", tableName, page, rows, sort, order, advancedRetrievalParams, e);
            return AjaxResult.error("查询通用列表信息数据失败");
        } finally {
            releaseSearcher(indexSearcher);
        }
    }


    /**
     * Groups one table's documents by groupField, with optional narrowing by advanced conditions.
     * withinNumber and docField go straight to the grouping utility. A dictType, when given,
     * reorders and pads the groups from the dictionary.
     */
    @PassToken
    @ApiOperation("指定表名下，指定字段下获取分组信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "tableName", value = "表名", dataType = "String"),
            @ApiImplicitParam(name = "groupField", value = "分组字段", dataType = "String"),
            @ApiImplicitParam(name = "withinNumber", value = "组内数量", dataType = "Integer"),
            @ApiImplicitParam(name = "docField", value = "组内查询字段", dataType = "String"),
            @ApiImplicitParam(name = "dictType", value = "字典编码", dataType = "String"),
            @ApiImplicitParam(name = "advancedRetrievalParams", value = "高级检索", dataType = "String")})
    @PostMapping(value = "/gene-groupInfo")
    public AjaxResult geneGroupInfo(String tableName, String groupField, Integer withinNumber, String docField, @RequestParam(required = false) String dictType, @RequestParam(required = false) String advancedRetrievalParams) {
        IndexSearcher indexSearcher = null;
        try {
            // No entry is put for the table when advanced parameters are absent, so
            // highRequestMap.get(tableName) passes null to the single-table query overload.
            Map<String, List<AdvancedRetrievalWithTableParams>> highRequestMap = new HashMap<>();
            // 高级检索参数处理
            if (StringUtils.isNotBlank(advancedRetrievalParams)) {
                String advancedRetrievalParamsStr = URLDecoder.decode(advancedRetrievalParams, "utf-8");
                highRequestMap = com.gardanex.api.utils.LuceneUtil.geneAdvancedWithTableParams(advancedRetrievalParamsStr, tableName);
            }
            Query higherQuery = LuceneUtil.createHigherTwoTableQuery(tableName, highRequestMap.get(tableName));
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            List<LuceneGroupCountWithinInfoDTO> queryGroupsResult = com.gardanex.api.utils.LuceneUtil.getQueryGroupResultWithInInfo(indexSearcher, higherQuery, groupField, withinNumber, docField);
            // With a dictType, the result is rebuilt in the order the service returns the entries,
            // using only entries with status 0. A group whose keyword equals a label gets that
            // entry's code and sort; a label with no group gets a zero-count placeholder; groups
            // matching no label are dropped. For example, labels A, B, C and groups B:5, D:2 yield
            // A:0, B:5, C:0.
            if (StringUtils.isNotEmpty(dictType)) {
                SysDictData tmp = new SysDictData();
                tmp.setDictType(dictType);
                tmp.setStatus("0");
                List<SysDictData> sysDictDataList = dictDataService.selectDictDataListSortAsc(tmp);
                // The rebuild runs only when both lists are non-empty. Otherwise the grouping
                // result is returned unchanged, so an empty result is never padded with
                // placeholders.
                if (sysDictDataList != null && sysDictDataList.size() > 0 && queryGroupsResult != null && queryGroupsResult.size() > 0) {
                    List<LuceneGroupCountWithinInfoDTO> refreshList = new ArrayList<>();
                    for (SysDictData sysDictData : sysDictDataList) {
                        boolean flag = true;
                        for (LuceneGroupCountWithinInfoDTO luceneGroupCountWithinInfoDTO : queryGroupsResult) {
                            // The comparison is exact and case-sensitive, and a null group keyword
                            // throws here. If two dictionary entries share a label, the same group
                            // object is added twice and ends up with the later entry's code and
                            // sort.
                            if (luceneGroupCountWithinInfoDTO.getKeyword().equals(sysDictData.getDictLabel())) {
                                luceneGroupCountWithinInfoDTO.setDictCode(sysDictData.getDictCode());
                                luceneGroupCountWithinInfoDTO.setDictSort(sysDictData.getDictSort());
                                refreshList.add(luceneGroupCountWithinInfoDTO);
                                flag = false;
                            }
                        }
                        if (flag) {
                            LuceneGroupCountWithinInfoDTO dto = new LuceneGroupCountWithinInfoDTO(groupField, sysDictData.getDictLabel(), 0L, new ArrayList<>());
                            refreshList.add(dto);
                        }
                    }
                    queryGroupsResult = refreshList;
                }
            }
            return AjaxResult.success(queryGroupsResult);
        } catch (Exception e) {
            log.error("根据参数【tableName：{}groupField：{}、withinNumber：{}、docField：{}】查询通用列表信息", tableName, groupField, withinNumber, docField, e);
            return AjaxResult.error("查询通用列表信息数据失败");
        } finally {
            releaseSearcher(indexSearcher);
        }
    }


    /**
     * Returns rows records chosen at random from a table, drawing only from the first maxNumber
     * hits in relevance order. For example, 3000 hits with maxNumber 1000 are sampled from hits 0
     * to 999, while 300 hits are sampled from all 300. This overload of getNormalList is reached
     * through its own /random mapping.
     */
    @PassToken
    @ApiOperation("随机")
    @ApiImplicitParams({@ApiImplicitParam(name = "tableName", value = "表名", dataType = "String"),
            @ApiImplicitParam(name = "rows", value = "每页条数", dataType = "Integer"),
            @ApiImplicitParam(name = "maxNumber", value = "最多查询条数", dataType = "Integer")})
    @PostMapping(value = "/random")
    public AjaxResult getNormalList(String tableName, @RequestParam(required = false, defaultValue = "5") Integer rows, @RequestParam(required = false, defaultValue = "1000") Integer maxNumber) {
        IndexSearcher indexSearcher = null;
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(tableName);
            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            // All matching hits are requested, but only the first actualNumber stored documents
            // are loaded and converted.
            TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
            ScoreDoc[] scores = topDocs.scoreDocs;
            List<Map<String, Object>> pageList = new ArrayList<>();
            Integer actualNumber = new Long(topDocs.totalHits.value).intValue();
            actualNumber = actualNumber > maxNumber ? maxNumber : actualNumber;
            for (int i = 0; i < actualNumber; i++) {
                Document doc = indexSearcher.doc(scores[i].doc);
                Map<String, Object> documentToMap = com.gardanex.api.utils.LuceneUtil.documentToMap(doc, tableName, null, null);
                pageList.add(documentToMap);
            }
            // Sampling happens after the cap, so no hit beyond maxNumber can be picked.
            RandomListUtil randomListUtil = new RandomListUtil(pageList);
            return AjaxResult.success(randomListUtil.getRandomList(rows));
        } catch (Exception e) {
            log.error("根据参数【tableName：{}rows：{}】查询随机信息", tableName, rows, e);
            return AjaxResult.error("查询随机信息数据失败");
        } finally {
            releaseSearcher(indexSearcher);
        }
    }


    /**
     * Feeds a remote-search select box. One must/fuzzy condition on the keyword is built as JSON
     * over the given tables, and each hit is reduced to its identifiers plus a display label and a
     * type code chosen by its table.
     */
    @PassToken
    @ApiOperation("查找知识信息，下拉框远程搜索")
    @ApiImplicitParams({@ApiImplicitParam(name = "page", value = "页码", dataType = "Integer", defaultValue = "1"),
            @ApiImplicitParam(name = "rows", value = "每页数量", dataType = "Integer", defaultValue = "10"),
            @ApiImplicitParam(name = "keyword", value = "关键词", dataType = "String"),
            @ApiImplicitParam(name = "tableName", value = "所属表名(多个使用~~~分割)", dataType = "String")})
    @RequestMapping(value = "/kg-select")
    public AjaxResult kgSelect(
            @RequestParam(defaultValue = "1") Integer page,
            @RequestParam(defaultValue = "10") Integer rows,
            String keyword,
            @RequestParam(defaultValue = "zsk_event_temp~~~zsk_geographical_temp~~~zsk_org_temp~~~zsk_personal_temp~~~zsk_product_temp~~~") String tableName
    ) {
        IndexSearcher indexSearcher = null;
        try {
            // 转义关键词，避免破坏JSON结构
            String safeKeyword = keyword == null ? null : keyword.replace("\\", "\\\\").replace("\"", "\\\"");
            // The field is a lone hyphen, and the ~~~ separated table list is passed separately to
            // geneAdvancedWithTableParams.
            String advancedRetrievalParams = "[{\"field\":\"-\",\"keyword\":\"" + safeKeyword + "\",\"match\":\"fuzzy\",\"relation\":\"must\"}]";
            Map<String, List<AdvancedRetrievalWithTableParams>> highRequestMap = com.gardanex.api.utils.LuceneUtil.geneAdvancedWithTableParams(advancedRetrievalParams, tableName);
            Query higherQuery = LuceneUtil.createHigherTwoTableQuery(highRequestMap);
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();

            // Unlike search, all hits are requested and then sliced; the window is still clamped
            // to the total hit count.
            TopDocs topDocs = indexSearcher.search(higherQuery, Integer.MAX_VALUE);
            ScoreDoc[] scores = topDocs.scoreDocs;
            int start = (page - 1) * rows;
            int end = rows * page;
            if (end > new Long(topDocs.totalHits.value).intValue()) {
                end = new Long(topDocs.totalHits.value).intValue();
            }
            List<Map<String, String>> pageList = new ArrayList<>();
            for (int i = start; i < end; i++) {
                Document doc = indexSearcher.doc(scores[i].doc);
                Map<String, Object> documentToMap = com.gardanex.api.utils.LuceneUtil.documentToMap(doc, null, null, null);
                Map<String, String> selectMap = new HashMap<>();
                // These five keys must exist in every converted document. A missing one makes
                // toString throw, and the whole request ends in the error result.
                selectMap.put("rid", documentToMap.get("rid").toString());
                selectMap.put("identifier", documentToMap.get("identifier").toString());
                selectMap.put("tableName", documentToMap.get("tableName").toString());
                selectMap.put("sourceId", documentToMap.get("sourceId").toString());
                selectMap.put("sourceName", documentToMap.get("sourceName").toString());
                // Label and type depend on the hit's table; a hit from any other table gets
                // neither key. By this point tableName is known to be non-null, because its
                // toString above succeeded.
                if (documentToMap.get("tableName").equals("zsk_personal_temp")) {
                    selectMap.put("label", documentToMap.get("personalName").toString());
                    selectMap.put("type", "renwu");
                }
                if (documentToMap.get("tableName").equals("zsk_geographical_temp")) {
                    selectMap.put("label", documentToMap.get("geographicalName").toString());
                    selectMap.put("type", "diming");
                }
                if (documentToMap.get("tableName").equals("zsk_org_temp")) {
                    selectMap.put("label", documentToMap.get("chiOrganizationName").toString());
                    selectMap.put("type", "jigou");
                }
                if (documentToMap.get("tableName").equals("zsk_event_temp")) {
                    selectMap.put("label", documentToMap.get("chiEventName").toString());
                    selectMap.put("type", "shijian");
                }
                if (documentToMap.get("tableName").equals("zsk_product_temp")) {
                    selectMap.put("label", documentToMap.get("productName").toString());
                    selectMap.put("type", "wuchan");
                }
                pageList.add(selectMap);
            }
            return AjaxResult.success(pageList);
        } catch (Exception e) {
            log.error("知识索引查询失败", e);
            return AjaxResult.error("知识索引查询失败");
        } finally {
            releaseSearcher(indexSearcher);
        }
    }

    /**
     * Groups the documents selected by tableName by groupField, with no further conditions.
     * geneTableNameParams turns the tableName value into conditions, and withinNumber and docField
     * go straight to the grouping utility.
     */
    @PassToken
    @ApiOperation("指定表名下属性进行分组,并显示分组下的数据信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "tableName", value = "所属表名(多个使用~~~分割)", dataType = "String"),
            @ApiImplicitParam(name = "groupField", value = "分组词", dataType = "String"),
            @ApiImplicitParam(name = "withinNumber", value = "数量", defaultValue = "10", dataType = "Integer"),
            @ApiImplicitParam(name = "docField", value = "组内获取指定属性", dataType = "String")})
    @PostMapping(value = "/tableName-group-field")
    public AjaxResult getTableNameGroupField(String tableName, String groupField, Integer withinNumber, String docField) {
        IndexSearcher indexSearcher = null;
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = com.gardanex.api.utils.LuceneUtil.geneTableNameParams(tableName);
            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            searcherManager.maybeRefresh();
            indexSearcher = searcherManager.acquire();
            List<LuceneGroupCountWithinInfoDTO> queryGroupsResult = com.gardanex.api.utils.LuceneUtil.getQueryGroupResultWithInInfo(indexSearcher, higherQuery, groupField, withinNumber, docField);
            return AjaxResult.success(queryGroupsResult);
        } catch (Exception e) {
            log.error("根据参数【tableName：{}groupField：{}withinNumber：{}docField：{}】查询指定表名下属性进行分组,并显示分组下的数据信息", tableName, groupField, withinNumber, docField, e);
            return AjaxResult.error("查询指定表名下属性进行分组,并显示分组下的数据信息数据失败");
        } finally {
            releaseSearcher(indexSearcher);
        }
    }

    private void releaseSearcher(IndexSearcher indexSearcher) {
        // Handlers that failed before acquire pass null here, so there is nothing to release.
        if (indexSearcher == null) {
            return;
        }
        try {
            // An IOException from release is only logged, so an exception thrown in a finally
            // block cannot replace the result the handler is already returning.
            searcherManager.release(indexSearcher);
        } catch (java.io.IOException e) {
            log.error("释放索引搜索器失败", e);
        }
    }

    /**
     * 生成返回树结构体
     */
    private List<CagetoryTreeDTO> geneTreeDTO(String type, List<LuceneGroupCountDTO> classificationGroupCountList) {
        List<CagetoryTreeDTO> tmpList = new ArrayList<>();
        // Only gjk_literature_properties has a category source; for any other table the remaining
        // steps run on an empty list. A null type throws here.
        if (type.equals("gjk_literature_properties")) {
            List<LiteratureCategory> literatureCategories = literatureCategoryService.selectLiteratureCategoryList(new LiteratureCategory());
            tmpList = BeanCopyUtil.copyListProperties(literatureCategories, CagetoryTreeDTO::new);
        }
        // The flat list is sorted by classification code first; the group counts are then attached
        // to it in place before list2Tree nests it.
        tmpList.sort(CagetoryTreeUtil.classificationCodeComparator);
        LuceneUtil.refreshCagetoryTreeDTOAttribute(tmpList, classificationGroupCountList);
        return CagetoryTreeUtil.list2Tree(tmpList, false);
    }

}
