/*
 * Runs the record rebuild task through the admin task-run endpoint and checks the index through
 * the SearcherManager. Two records are inserted through the service, one with isRelease "0" and
 * one with "1". The task runs twice so findOne can show that the "0" record is indexed once, not
 * once per run, and the "1" record not at all. After the "0" record is deleted through the
 * service, a third run must drop it.
 */
package com.gardanex.literature.task;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteraturePropertiesService;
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
 * literaturePropertiesLuceneTask run through the admin task endpoint: the published records are found in the
 * index once each, an an unpublished one is not, a removed one is gone after the next run.
 */
class LiteraturePropertiesLuceneTaskTest extends WebTestSupport
{
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Autowired
    private SearcherManager searcherManager;

    /**
     * Inserts a record with the given sourceId and returns getRid() read from the inserted object
     * itself.
     */
    private String record(String sourceId, String isRelease)
    {
        LiteratureProperties record = new LiteratureProperties();
        record.setSourceId(sourceId);
        record.setTitle("国语");
        record.setIsRelease(isRelease);
        record.setDelFlag("0");
        literaturePropertiesService.insertLiteratureProperties(record);
        return record.getRid();
    }

    @Test
    void reCreateIndexesThePublishedChaptersOnce() throws Exception
    {
        MockHttpSession session = login();
        // The tag gives each run its own sourceIds, so the at-most-one check counts only this
        // run's records.
        String tag = "ltt" + System.nanoTime();
        String rid = record(tag + "a", "0");
        record(tag + "b", "1");
        for (int i = 0; i < 2; i++)
        {
            // invokeTarget names the bean and method to run; the second run checks that a rebuild
            // doesn't add a duplicate.
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "literaturePropertiesLuceneTask.reCreate()"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        Document doc = findOne(tag + "a");
        // The document must carry tableName gjk_literature_properties and the record's title.
        Assertions.assertEquals("gjk_literature_properties", doc.get("tableName"));
        Assertions.assertEquals("国语", doc.get("title"));
        Assertions.assertNull(findOne(tag + "b"));

        literaturePropertiesService.deleteLiteraturePropertiesById(rid);
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "literaturePropertiesLuceneTask.reCreate()"))
                .andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(findOne(tag + "a"));
    }

    /**
     * Searches sourceId_keyword for an exact match and returns null when nothing is found.
     * totalHits counts every match, not only the 10 fetched, so the at-most-one assertion catches
     * any duplicate.
     */
    private Document findOne(String sourceId) throws Exception
    {
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            TopDocs docs = searcher.search(new TermQuery(new Term("sourceId_keyword", sourceId)), 10);
            Assertions.assertTrue(docs.totalHits.value <= 1, "indexed more than once");
            return docs.totalHits.value == 0 ? null : searcher.doc(docs.scoreDocs[0].doc);
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }
}
