/*
 * Builds a Lucene index of periodical temp records by running periodicalLuceneTask.reCreate()
 * through the task-run endpoint, then searches that index directly. A temp record is inserted
 * through the service, the task is run twice, and the index must then hold exactly one document
 * for its identifier, carrying the temp table's name and the record's title. After the record is
 * deleted and the task is run again, no document for it may remain. findOne refreshes the shared
 * SearcherManager before each search so the task's writes are visible, and hands the searcher back
 * in a finally block.
 */
package com.gardanex.periodical.task;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.periodical.domain.PeriodicalTemp;
import com.gardanex.periodical.service.IPeriodicalTempService;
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
 * periodicalLuceneTask run through the admin task endpoint; the index then finds the periodical temp records.
 */
class PeriodicalLuceneTaskTest extends WebTestSupport
{
    @Autowired
    private IPeriodicalTempService periodicalTempService;

    @Autowired
    private SearcherManager searcherManager;

    @Test
    void reCreateIndexesEachTempRecordOnceAndDropsRemovedOnes() throws Exception
    {
        // The task endpoint needs a signed-in session; the same one serves all three runs.
        MockHttpSession session = login();
        String tag = "lt" + System.nanoTime();
        PeriodicalTemp temp = new PeriodicalTemp();
        temp.setIdentifier(tag);
        temp.setTitle("期刊索引标题");
        temp.setSourceName("期刊名称");
        periodicalTempService.insertPeriodicalTemp(temp);
        // The rid is read back by listing with the record itself as filter and taking the first
        // match; it is needed later for the delete.
        String rid = periodicalTempService.selectPeriodicalTempList(temp).get(0).getRid();

        // Two runs: if a rebuild added to the index instead of replacing it, the second run would
        // leave two documents and findOne would fail.
        for (int i = 0; i < 2; i++)
        {
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "periodicalLuceneTask.reCreate()"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        Document doc = findOne(tag);
        Assertions.assertEquals("qkk_periodical_temp", doc.get("tableName"));
        Assertions.assertEquals("期刊索引标题", doc.get("title"));

        periodicalTempService.deletePeriodicalTempByIds(rid);
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "periodicalLuceneTask.reCreate()"))
                .andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(findOne(tag));
    }

    /** The one document whose exact identifier is the tag, or null; fails on duplicates. */
    private Document findOne(String identifier) throws Exception
    {
        // Blocks until the manager has reopened on the latest commit, so documents written by the
        // task are seen.
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            TopDocs docs = searcher.search(new TermQuery(new Term("identifier_keyword", identifier)), 10);
            // At most ten hits are fetched, which is enough: anything above one already fails
            // here.
            Assertions.assertTrue(docs.totalHits.value <= 1, "indexed more than once");
            return docs.totalHits.value == 0 ? null : searcher.doc(docs.scoreDocs[0].doc);
        }
        finally
        {
            // In finally so the searcher's reference is returned even when the assertion above
            // throws.
            searcherManager.release(searcher);
        }
    }
}
