/*
 * Inserts two chart temp records, runs the index rebuild twice through the admin task endpoint,
 * and then looks each up in the Lucene index by exact identifier. Running the rebuild twice checks
 * that it replaces documents rather than adding to them, because findOne fails when an identifier
 * matches more than once. After one record is deleted and the index is rebuilt again, that
 * identifier must no longer be found. Lookups go through the application's SearcherManager, so
 * they see what the task committed.
 */
package com.gardanex.chart.task;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartTempService;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.TopDocs;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * Job 4: chartLuceneTask run through the admin task endpoint; the index then finds the chart temp records, once
 * each, and no longer finds a removed one.
 */
class ChartLuceneTaskTest extends WebTestSupport
{
    @Autowired
    private IChartTempService chartTempService;

    @Autowired
    private SearcherManager searcherManager;

    @Test
    void reCreateIndexesEachChartOnceAndDropsRemovedOnes() throws Exception
    {
        MockHttpSession session = login();
        String tag = "cl" + System.nanoTime();
        // Each identifier is the tag plus the title's first character, giving tag+运 and tag+山.
        for (String title : new String[] { "运河图", "山水图" })
        {
            ChartTemp temp = new ChartTemp();
            temp.setIdentifier(tag + title.charAt(0));
            temp.setTitle(title);
            temp.setIsRelease("0");
            chartTempService.insertChartTemp(temp);
        }
        // A second rebuild over the same records would show up as totalHits 2 in findOne if
        // documents were appended.
        for (int i = 0; i < 2; i++)
        {
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "chartLuceneTask.reCreate()"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        Document doc = findOne(tag + "运");
        // The tableName field tells which table a document came from.
        Assertions.assertEquals("tbk_chart_temp", doc.get("tableName"));
        Assertions.assertEquals("运河图", doc.get("title"));
        Assertions.assertEquals("山水图", findOne(tag + "山").get("title"));

        ChartTemp query = new ChartTemp();
        query.setIdentifier(tag + "运");
        // The delete needs the rid, so the record is first looked up by identifier; get(0) throws
        // if it is missing.
        chartTempService.deleteChartTempByIds(chartTempService.selectChartTempList(query).get(0).getRid());
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "chartLuceneTask.reCreate()"))
                .andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(findOne(tag + "运"));
    }

    /** The one document whose exact identifier is given, or null; fails on duplicates. */
    private Document findOne(String identifier) throws Exception
    {
        // Refreshing blocks until the searcher reflects the rebuild's latest commit; without it,
        // acquire could return a view from before the task ran.
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            // The keyword field is matched as a single exact term. totalHits counts every match,
            // not only the ten returned, so a duplicate is still seen.
            TopDocs docs = searcher.search(new TermQuery(new Term("identifier_keyword", identifier)), 10);
            Assertions.assertTrue(docs.totalHits.value <= 1, "indexed more than once");
            return docs.totalHits.value == 0 ? null : searcher.doc(docs.scoreDocs[0].doc);
        }
        finally
        {
            // Releasing in finally returns the searcher even when the assertion throws, keeping
            // the manager's reference count balanced.
            searcherManager.release(searcher);
        }
    }
}
