package com.gardanex.lucene.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.WebTestSupport;
import com.gardanex.common.constant.LuceneGroupCountDTO;
import com.gardanex.common.core.domain.AdvancedRetrievalParams;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Job 2: the queries the search APIs build, run over a small index written by the program's helpers.
 */
class LuceneUtilTest extends WebTestSupport
{
    private static final String PERSONAL = "zsk_personal_temp";
    private static final String NEWSPAPER = "bzk_newspaper_temp";
    /** every document of this test carries it, so other documents of the same tables don't count */
    private static final String MARK = "lucenequerytest";

    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private SearcherManager searcherManager;

    @BeforeEach
    void smallIndex() throws Exception
    {
        LuceneIndexUtil.deleteIndexByMoreCondition(new TermQuery(new Term("sourceName", MARK)), indexWriter);
        LuceneIndexUtil.updateIndex(PERSONAL, person("lt-q-1", "李白", "李太白", "唐", "0701"), indexWriter);
        LuceneIndexUtil.updateIndex(PERSONAL, person("lt-q-2", "蘇軾", "蘇東坡", "宋", "1037"), indexWriter);
        LuceneIndexUtil.updateIndex(PERSONAL, person("lt-q-3", "古籍整理人", "", "宋", "1200"), indexWriter);
        LuceneIndexUtil.updateIndex(NEWSPAPER, newspaper("lt-n-1", "报社整理古籍图书"), indexWriter);
        LuceneIndexUtil.updateIndex(NEWSPAPER, newspaper("lt-n-2", "古籍由报社整理"), indexWriter);
    }

    @Test
    void advancedSearchWithRelationsFuzzyTermAndVariants() throws Exception
    {
        // fuzzy on one field
        assertEquals("[lt-q-1]", hits(LuceneUtil.createHigherQuery(params(p("must", "personalName", "李", "fuzzy")))));
        // simplified keyword finds the traditional record
        assertEquals("[lt-q-2]", hits(LuceneUtil.createHigherQuery(params(p("must", "personalName", "苏轼", "fuzzy")))));
        // must + not: the second condition's "not" makes the first one required
        assertEquals("[lt-q-3]", hits(LuceneUtil.createHigherQuery(params(p("should", "period", "宋", "fuzzy"),
                p("not", "personalName", "蘇軾", "term")))));
        // should + should: either one
        assertEquals("[lt-q-1, lt-q-2]", hits(LuceneUtil.createHigherQuery(params(p("must", "personalName", "李白", "term"),
                p("should", "variantPersonalName", "东坡", "fuzzy")))));
    }

    @Test
    void groupedSearchKeepsToTheTableAndLeavesOutEachNotCondition() throws Exception
    {
        // a should condition within the table, not every record of the table
        assertEquals("[lt-q-1]", hits(LuceneUtil.createHigherQuery2(params(p("should", "personalName", "李白", "term")))));
        // each not condition leaves out its own records
        assertEquals("[lt-q-3]", hits(LuceneUtil.createHigherQuery2(params(p("not", "period", "唐", "fuzzy"), p("not", "personalName", "蘇軾", "term")))));
    }

    @Test
    void simpleSearchOverTheTableFieldsWithSynonyms() throws Exception
    {
        // field "-": every search field of the table, wildcard on the keyword copies
        assertEquals("[lt-q-1]", hits(LuceneUtil.createHigherQuery(params(p("must", "-", "太白", "fuzzy")))));
        // 古书 is not in any record; the index analyzer wrote it beside 古籍 (HIT IR Lab synonym file)
        assertEquals("[lt-q-3]", hits(LuceneUtil.createHigherQuery(params(p("must", "-", "古书", "fuzzy")))));
        assertEquals(Arrays.asList("黑"), LuceneUtil.getSynonymList("黒"));
        // 衣 is only part of 上衣, not an entry of its line
        assertEquals(Arrays.asList(), LuceneUtil.getSynonymList("衣"));
    }

    @Test
    void multiFieldSearchTakesTheTableFieldsForFieldDashBesideOtherConditions() throws Exception
    {
        // field "-" beside a field condition: the table's search fields, not the other condition's field
        assertEquals("[lt-q-3]", hits(LuceneUtil.createHigherQuery4(params(p("must", "-", "整理", "fuzzy"), p("must", "period", "宋", "term")), PERSONAL, List.of())));
    }

    @Test
    void phraseTimeRangeAndGrouping() throws Exception
    {
        assertEquals("[lt-n-1]", hits(LuceneUtil.phrashQuery(NEWSPAPER, "整理,古籍", 0)));
        assertEquals("[lt-n-1, lt-n-2]", hits(LuceneUtil.phrashQuery(NEWSPAPER, "古籍,整理", 5)));

        assertEquals("[lt-q-1, lt-q-2]", hits(LuceneUtil.createHigherTimeRangeQuery(params(p("must", "fmtBirthDate", "1100", "range")))));
        // without a table condition, and a range with only its lower bound
        assertEquals("[lt-q-1, lt-q-2]", hits(LuceneUtil.createHigherTimeRangeQuery(Arrays.asList(p("must", "fmtBirthDate", "1100", "range")))));
        assertEquals("[lt-q-3]", hits(LuceneUtil.createHigherQueryByZr(params(p("must", "fmtBirthDate", "1100,", "range")))));

        searcherManager.maybeRefresh();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            Map<String, Long> counts = new TreeMap<>();
            for (LuceneGroupCountDTO group : LuceneUtil.getQueryGroupResult(searcher, mine(LuceneUtil.createHigherQuery(
                    LuceneUtil.geneTableNameParams(PERSONAL))), "period"))
            {
                counts.put(group.getKeyword(), group.getCount());
            }
            assertEquals("{唐=1, 宋=2}", counts.toString());
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }

    private static AdvancedRetrievalParams p(String relation, String field, String keyword, String match)
    {
        return new AdvancedRetrievalParams(relation, field, keyword, match);
    }

    /** the table condition the APIs put first (geneTableNameParams), then the given ones */
    private static List<AdvancedRetrievalParams> params(AdvancedRetrievalParams... conditions)
    {
        List<AdvancedRetrievalParams> list = LuceneUtil.geneTableNameParams(PERSONAL);
        list.addAll(Arrays.asList(conditions));
        return list;
    }

    private static Query mine(Query query)
    {
        return new BooleanQuery.Builder().add(query, BooleanClause.Occur.MUST)
                .add(new TermQuery(new Term("sourceName", MARK)), BooleanClause.Occur.FILTER).build();
    }

    private String hits(Query query) throws Exception
    {
        searcherManager.maybeRefresh();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            TreeSet<String> rids = new TreeSet<>();
            for (ScoreDoc hit : searcher.search(mine(query), 100).scoreDocs)
            {
                rids.add(searcher.doc(hit.doc).get("rid"));
            }
            return rids.toString();
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }

    private static Map<String, Object> person(String rid, String name, String variant, String period, String birth)
    {
        Map<String, Object> row = new HashMap<>();
        row.put("rid", rid);
        row.put("personalName", name);
        row.put("variantPersonalName", variant);
        row.put("period", period);
        row.put("fmtBirthDate", birth);
        row.put("sourceName", MARK);
        return row;
    }

    private static Map<String, Object> newspaper(String rid, String newspaperAbstract)
    {
        Map<String, Object> row = new HashMap<>();
        row.put("rid", rid);
        row.put("newspaperAbstract", newspaperAbstract);
        row.put("sourceName", MARK);
        return row;
    }
}
