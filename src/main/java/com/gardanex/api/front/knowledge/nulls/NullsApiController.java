/*
 * Answers a parameterless POST with one fixed Lucene search and returns the hits in a JSON
 * envelope. It builds a single tableName condition, takes page 1 of 10 rows sorted by identifier,
 * and passes the geographical table name to the paging helper. The result comes back as {"body":
 * {"list": rows, "totalCount": total}}, and any exception produces an empty JSONObject instead.
 */
package com.gardanex.api.front.knowledge.nulls;

import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.front.common.BaseApiController;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.core.page.EasyUITableDataInfo;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.json.JSONObject;
import com.gardanex.lucene.util.LuceneUtil;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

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
@RequestMapping("/api/knowledgeApi/nullsApi")
public class NullsApiController  extends BaseApiController {
    private static final Logger log = LoggerFactory.getLogger(NullsApiController.class);

    // Shared Lucene searcher source. Each acquire in this class is paired with a release in a
    // finally block so the reference is always handed back.
    @Autowired
    private SearcherManager searcherManager;

    /**
     * 空返回
     */
    @PassToken
    @ApiOperation(value = "空返回")
    @ApiImplicitParams({
    })

    @PostMapping("/list")
    public JSONObject getList() {
        try{
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = new ArrayList<>();
            // The only condition is that field tableName must match the term "-" exactly, so no
            // request input reaches the query.
            AdvancedRetrievalParams tableNameParams = new AdvancedRetrievalParams("must","tableName","-","term");
            advancedRetrievalParamsList.add(tableNameParams);
            Query higherQuery = LuceneUtil.createHigherQuery(advancedRetrievalParamsList);
            // Refresh first so the searcher acquired next sees the latest committed index changes.
            // maybeRefresh does not block when another thread is already refreshing.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try{
            // Sorts on identifier with the order flag "true"; geneSort decides which direction
            // that flag means.
            Sort luceneSort = com.gardanex.api.utils.LuceneUtil.geneSort("identifier", "true");
            // Page and size are fixed at 1 and 10, and null is passed for both the highlight
            // fields and the highlighter.
            EasyUITableDataInfo easyUITableDataInfo = com.gardanex.api.utils.LuceneUtil.geneTableDataWithHighlight(higherQuery, indexSearcher, 1, 10, luceneSort, LuceneTableNameEnum.geographical.getNewTableName(), null, null);
            List<?> rows = easyUITableDataInfo.getRows();
            long total = easyUITableDataInfo.getTotal();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("list",rows);
            jsonObject.put("totalCount",total);
            // Wraps the result one level deeper so the caller reads body.list and body.totalCount.
            JSONObject body = new JSONObject();
            body.put("body",jsonObject);
            return body;
            } finally {
                // Without this release the searcher reference would never be handed back to the
                // manager.
                searcherManager.release(indexSearcher);
            }
        } catch (Exception e){
            log.error("");
        }
        // Reached only after an exception, so the caller gets an object with no body key.
        return new JSONObject();
    }
}
