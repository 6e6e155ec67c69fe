/*
 * Counts how many records across the five knowledge-base entity indexes match a keyword. For each
 * entity it builds a list of retrieval parameters, turns it into one Lucene query and counts hits;
 * totalCount sums the five counts. All counts share the injected SearcherManager: each one
 * refreshes it, acquires a searcher and releases it in a finally block. A failure in one entity's
 * count makes only that entity contribute zero.
 */
package com.gardanex.api.front3.knowledge.common.service.impl;

import com.gardanex.api.front3.knowledge.common.service.KnowledgeCommonApiService;
import com.gardanex.api.utils.LuceneUtil;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;
import com.gardanex.common.enums.LuceneTableNameEnum;
import com.gardanex.common.utils.StringUtils;

import java.util.List;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class KnowledgeCommonApiServiceImpl implements KnowledgeCommonApiService {
    @Autowired
    private SearcherManager searcherManager;

    @Override
    public int totalCount(String keyword) {
        // Each entity is searched on one name field here, though searchCount also accepts a
        // comma-separated field list.
        int personals = searchCount(keyword, LuceneTableNameEnum.personal.getNewTableName(), "personalName");
        int events = searchCount(keyword, LuceneTableNameEnum.event.getNewTableName(), "chiEventName");
        int orgs = searchCount(keyword, LuceneTableNameEnum.org.getNewTableName(), "chiOrganizationName");
        int geographicals = searchCount(keyword, LuceneTableNameEnum.geographical.getNewTableName(), "geographicalName");
        int products = searchCount(keyword, LuceneTableNameEnum.product.getNewTableName(), "productName");
        return personals + events + orgs + geographicals + products;
    }

    private int searchCount(String keyword, String tableName, String field) {
        try {
            // Starts from parameters that restrict the query to the given table; keyword clauses
            // are appended to this same list, so it must accept add(), and any exception is caught
            // below and yields 0.
            List<AdvancedRetrievalParams> advancedRetrievalParamsList = LuceneUtil.geneTableNameParams(tableName);
            // With a null or empty keyword no field clauses are added, and the count covers
            // whatever the table parameters alone match.
            if (StringUtils.isNotEmpty(keyword)) {
                String[] fields = field.split(",");
                for (String f : fields){
                    AdvancedRetrievalParams advancedRetrievalParams = new AdvancedRetrievalParams();
                    advancedRetrievalParams.setKeyword(keyword);
                    advancedRetrievalParams.setField(f);
                    advancedRetrievalParams.setMatch("fuzzy");
                    // Each field gets its own clause with match "fuzzy" and relation "should"; a
                    // list like "personalName,variantPersonalName" yields two clauses for the same
                    // keyword.
                    advancedRetrievalParams.setRelation("should");
                    advancedRetrievalParamsList.add(advancedRetrievalParams);
                }
            }

            // This is the LuceneUtil in com.gardanex.lucene.util, a different class from the
            // imported one, hence the fully qualified name.
            Query higherQuery = com.gardanex.lucene.util.LuceneUtil.getMoreConditionQuery(advancedRetrievalParamsList, new String[]{});
            // Refreshing before acquire lets the count see index changes made since the last
            // refresh.
            searcherManager.maybeRefresh();
            IndexSearcher indexSearcher = searcherManager.acquire();
            try {
                return LuceneUtil.getCount(higherQuery, indexSearcher);
            } finally {
                // Each acquire must be matched by a release or the searcher's reader stays held;
                // finally ensures this even when counting throws.
                searcherManager.release(indexSearcher);
            }
        }catch (Exception e){
            // Any failure, from building parameters through counting, returns 0 for this entity
            // without logging.
            return 0;
        }
    }
}
