/*
 * Exposes a POST endpoint, marked @PassToken, that runs one fixed Lucene query and returns the
 * first page of matches. A single must/term condition on the tableName field becomes a Query. The
 * shared SearcherManager is refreshed and a searcher is acquired, and a helper pages and sorts the
 * hits by identifier against the geographical table name. Any exception produces an empty JSON
 * object instead of a result, and the finally block releases the searcher whenever one was
 * acquired.
 */
package com.gardanex.api.front3.knowledge.nulls;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.knowledge.nulls.NullsApiController;
import com.gardanex.api.front3.common.BaseApiController3;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.json.JSONObject;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.Sort;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "知识资源库-null", tags = {"知识资源库-null"})
@RestController
@RequestMapping("/api3/knowledgeApi/nullsApi")

public class NullsApiController3 extends BaseApiController3 {

    private static final Logger log = LoggerFactory.getLogger(NullsApiController.class);

    // Shared Lucene searcher pool; every acquire must be paired with a release, which the finally
    // block below provides.
    @Autowired
    private SearcherManager searcherManager;

    /**
     * 返回列表
     */
    @PassToken
    @ApiOperation("空返回")
    @ApiImplicitParams({

    })
    @PostMapping("/list")
    public JSONObject getList() {
        IndexSearcher indexSearcher = null;
        try {
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            // One required ("must") term condition on the tableName field; as the only entry in
            // the list, it is the whole filter.
            AdvancedRetrievalParams advancedRetrievalParamsSourceId = new AdvancedRetrievalParams("must", "tableName", "-", "term");
            advancedRetrievalParamsList.add(advancedRetrievalParamsSourceId);
            Query queryWrapper = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);

            // Refreshing before acquiring lets this request see index changes made since the last
            // refresh; maybeRefresh returns without waiting if another thread is already
            // refreshing.
            searcherManager.maybeRefresh();
            // Assigned inside the try, so if acquire throws, indexSearcher stays null and the
            // finally block does not release anything.
            indexSearcher = searcherManager.acquire();
            Sort sort = com.gardanex.api.utils.LuceneUtil.geneSortGt("identifier", "true");
            // Paging is fixed at page 1 with 10 rows and the table name comes from the
            // geographical enum constant, so no request input changes the result; the last two
            // arguments are passed as null.
            EasyUITableDataInfo tableData = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlight(queryWrapper, indexSearcher, 1, 10, sort, LuceneTableNameEnum.geographical.getNewTableName(), null, null);
            List<?> list = tableData.getRows();
            long totalCount = tableData.getTotal();

            // The response nests the rows and count as {"body": {"list": rows, "totalCount":
            // total}}.
            JSONObject body = new JSONObject();
            body.put("list", list);
            body.put("totalCount", totalCount);
            JSONObject data = new JSONObject();
            data.put("body", body);
            return data;
        } catch (Exception e) {
            log.error("");
        } finally {
            // give the acquired searcher back so old index readers can be closed
            if (indexSearcher != null) {
                try {
                    searcherManager.release(indexSearcher);
                } catch (IOException e) {
                    log.error("", e);
                }
            }
        }
        // Reached only when the try block threw, so a failed search answers with {} rather than an
        // error status.
        return new JSONObject();
    }
}
