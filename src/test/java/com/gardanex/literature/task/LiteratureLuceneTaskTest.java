/*
 * Runs the Lucene rebuild task through the admin task-run endpoint and checks the index through
 * the SearcherManager. Two chapters are inserted through the service under sourceId "ltt", one
 * with isRelease "0" and one with "1". The task runs twice so findOne can show that the "0"
 * chapter is indexed once, not once per run, and the "1" chapter not at all. After the "0" chapter
 * is deleted, a third run must drop it.
 */
package com.gardanex.literature.task;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.literature.domain.LiteratureTemp;
import com.gardanex.literature.service.ILiteratureTempService;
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
 * literatureLuceneTask run through the admin task endpoint: the published chapters are found in the
 * index once each, an unpublished one is not, a removed one is gone after the next run.
 */
class LiteratureLuceneTaskTest extends WebTestSupport
{
    @Autowired
    private ILiteratureTempService literatureTempService;

    @Autowired
    private SearcherManager searcherManager;

    /**
     * Inserts a chapter under sourceId "ltt" and returns the rid found by sourceId, identifier and
     * delFlag "0".
     */
    private String chapter(String identifier, String isRelease)
    {
        LiteratureTemp temp = new LiteratureTemp();
        temp.setSourceId("ltt");
        temp.setIdentifier(identifier);
        temp.setTitle("僖公二十八年");
        temp.setIsRelease(isRelease);
        temp.setDelFlag("0");
        literatureTempService.insertLiteratureTemp(temp);
        return literatureTempService.selectLiteratureTempListBySourceIdAndIdentifierAndDelFlag("ltt", identifier, "0").getRid();
    }

    @Test
    void reCreateIndexesThePublishedChaptersOnce() throws Exception
    {
        MockHttpSession session = login();
        // The tag makes identifiers unique per run, so findOne's at-most-one check counts only
        // this run's chapters.
        String tag = "ltt" + System.nanoTime();
        String rid = chapter(tag + "a", "0");
        chapter(tag + "b", "1");
        for (int i = 0; i < 2; i++)
        {
            // invokeTarget names the bean and method the endpoint runs; the second run checks that
            // a rebuild doesn't add a duplicate.
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "literatureLuceneTask.reCreate()"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        Document doc = findOne(tag + "a");
        // The document must carry tableName gjk_literature_temp and the chapter's title.
        Assertions.assertEquals("gjk_literature_temp", doc.get("tableName"));
        Assertions.assertEquals("僖公二十八年", doc.get("title"));
        Assertions.assertNull(findOne(tag + "b"));

        literatureTempService.deleteLiteratureTempByIds(rid);
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "literatureLuceneTask.reCreate()"))
                .andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(findOne(tag + "a"));
    }

    /**
     * Searches identifier_keyword for an exact match and returns null when nothing is found.
     * totalHits counts every match, not just the 10 fetched, so the at-most-one assertion catches
     * any duplicate.
     */
    private Document findOne(String identifier) throws Exception
    {
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            TopDocs docs = searcher.search(new TermQuery(new Term("identifier_keyword", identifier)), 10);
            Assertions.assertTrue(docs.totalHits.value <= 1, "indexed more than once");
            return docs.totalHits.value == 0 ? null : searcher.doc(docs.scoreDocs[0].doc);
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }
}
