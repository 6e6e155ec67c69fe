/*
 * Tests the article and layout endpoints of one freshly inserted title, and the rebuild of three
 * search indexes through the task endpoint. Before each test, publishedTitle logs in and inserts a
 * title whose source id is made unique by nanoTime, so the tests never see each other's rows.
 * Requests go through call, which posts name/value pairs and requires HTTP 200. read pulls one
 * JSON path value out of a response as text. indexed refreshes the injected SearcherManager and
 * counts exact term hits, so an assertion sees what the endpoint called just before it wrote.
 */
package com.gardanex.newspaper.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.newspaper.domain.NewspaperContent;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperContentService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.jayway.jsonpath.JsonPath;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Articles (/newspaper/newspaperTemp) and page layouts (/newspaper/newspaperLayout) of one published title, and
 * the three newspaper index tasks run through the admin task endpoint.
 */
class NewspaperArticlesAndLayoutsTest extends WebTestSupport
{
    @Autowired
    private INewspaperPropertiesService propertiesService;

    @Autowired
    private INewspaperContentService contentService;

    /**
     * The searcher bean from the application context, so counts read the same index the endpoints
     * write to.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * A new login for each test; every request in the class carries it.
     */
    private MockHttpSession session;

    /**
     * For example "nt123456789". Articles reuse it with the suffixes -1, -2, -9 and -c as their
     * identifiers.
     */
    private String sourceId;

    @BeforeEach
    void publishedTitle() throws Exception
    {
        session = login();
        sourceId = "nt" + System.nanoTime();
        NewspaperProperties properties = new NewspaperProperties();
        properties.setSourceId(sourceId);
        properties.setTitle("Evening Post");
        properties.setIsRelease("0");
        properties.setDelFlag("0");
        propertiesService.insertNewspaperProperties(properties);
    }

    /**
     * Params are read as alternating names and values, so ("sourceId", "x", "title", "T") sets two
     * parameters. An odd count makes params[i + 1] throw.
     */
    private ResultActions call(String url, String... params) throws Exception
    {
        var request = post(url).session(session);
        for (int i = 0; i < params.length; i += 2)
        {
            request.param(params[i], params[i + 1]);
        }
        // Only the HTTP status is checked here; the application result code in $.code is asserted
        // by each caller.
        return mockMvc.perform(request).andExpect(status().isOk());
    }

    private String read(ResultActions result, String path) throws Exception
    {
        // The cast selects String.valueOf(Object) over the char[] overload for the generic result,
        // so a number such as 3 comes back as "3".
        return String.valueOf((Object) JsonPath.read(result.andReturn().getResponse().getContentAsString(), path));
    }

    private long indexed(String field, String value) throws Exception
    {
        // Refreshing before acquire makes documents committed by the preceding request visible to
        // the searcher.
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            // TermQuery matches the value as one exact term, so "nt1-1" does not match "nt1-10".
            return searcher.search(new TermQuery(new Term(field, value)), 10).totalHits.value;
        }
        finally
        {
            // Releasing in finally returns the searcher reference even when the search throws, so
            // old readers are not held open.
            searcherManager.release(searcher);
        }
    }

    @Test
    void articlesOnlineOfflineRecommendOrderAndRecycleBin() throws Exception
    {
        String t = "/newspaper/newspaperTemp";
        // The article page of the title must render before any data calls.
        mockMvc.perform(get(t + "/" + sourceId).session(session)).andExpect(status().isOk());
        // Two published articles, both flagged hot, so the later suggest2 call has a flag to
        // clear.
        call(t + "/add", "sourceId", sourceId, "identifier", sourceId + "-1", "title", "First", "isRelease", "1", "delFlag", "0", "isHot", "1")
                .andExpect(jsonPath("$.code").value(0));
        call(t + "/add", "sourceId", sourceId, "identifier", sourceId + "-2", "title", "Second", "isRelease", "1", "delFlag", "0", "isHot", "1")
                .andExpect(jsonPath("$.code").value(0));
        for (String n : new String[] { "-1", "-2" })
        {
            // the formal article record, which the XML import writes beside each temp record
            call("/newspaper/newspaper/add", "newspaperSourceId", sourceId, "identifier", sourceId + n, "delFlag", "0");
        }
        // checkUnique reports an identifier that already exists with code 301.
        call(t + "/checkUnique", "sourceId", sourceId, "identifier", sourceId + "-1").andExpect(jsonPath("$.code").value(301));
        call(t + "/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(2));
        // Each rid is read from the first row of a list filtered by identifier, because add does
        // not return it.
        String rid = read(call(t + "/list", "identifier", sourceId + "-1"), "$.rows[0].rid");
        String rid2 = read(call(t + "/list", "identifier", sourceId + "-2"), "$.rows[0].rid");

        // With type 1, online is expected to set isRelease to "0" and to add one document whose
        // identifier_keyword is the article identifier.
        call(t + "/online", "rids", rid, "type", "1").andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("0", read(call(t + "/list", "identifier", sourceId + "-1"), "$.rows[0].isRelease"));
        Assertions.assertEquals(1, indexed("identifier_keyword", sourceId + "-1"));
        // offline is expected to set isRelease back to "1".
        call(t + "/offline", "rids", rid).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", read(call(t + "/list", "identifier", sourceId + "-1"), "$.rows[0].isRelease"));

        // suggest2 with type 0 is expected to clear isHot on the second article. saveOrderNum
        // takes a JSON array of rid/orderNum pairs, and the value comes back as the text "3".
        call(t + "/suggest2", "rid", rid2, "type", "0").andExpect(jsonPath("$.code").value(0));
        call(t + "/saveOrderNum", "ids", "[{\"rid\":\"" + rid2 + "\",\"orderNum\":3}]").andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("0", read(call(t + "/list", "identifier", sourceId + "-2"), "$.rows[0].isHot"));
        Assertions.assertEquals("3", read(call(t + "/list", "identifier", sourceId + "-2"), "$.rows[0].orderNum"));

        // remove takes three parallel comma lists with one entry per article, so the same source
        // id appears twice in both.
        String ids = "sourceIds", both = sourceId + "," + sourceId, idents = sourceId + "-1," + sourceId + "-2";
        call(t + "/remove", ids, both, "identifiers", idents, "rids", rid + "," + rid2).andExpect(jsonPath("$.code").value(0));
        // Removed articles leave the list and show up in recoveryList, two in all.
        call(t + "/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(0));
        call(t + "/recoveryList", "sourceId", sourceId).andExpect(jsonPath("$.total").value(2));
        // revert2 restores only article -1, so the list count becomes 1.
        call(t + "/revert2", ids, sourceId, "identifiers", sourceId + "-1", "rids", rid).andExpect(jsonPath("$.code").value(0));
        call(t + "/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(1));
        // remove2 on article -2 takes it out of the recycle bin too, leaving recoveryList at 0.
        call(t + "/remove2", ids, sourceId, "identifiers", sourceId + "-2", "rids", rid2).andExpect(jsonPath("$.code").value(0));
        call(t + "/recoveryList", "sourceId", sourceId).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void layoutsPerTitleOrderRecycleBinAndExport() throws Exception
    {
        String l = "/newspaper/newspaperLayout";
        // Both the layout page and the recovery page of the title must render.
        mockMvc.perform(get(l + "/" + sourceId).session(session)).andExpect(status().isOk());
        mockMvc.perform(get(l + "/recovery/" + sourceId).session(session)).andExpect(status().isOk());
        // Two layouts of the same issue date, pages A1 and A2, so the list holds two rows to
        // order.
        for (String page : new String[] { "A1", "A2" })
        {
            call(l + "/add", "newspaperSourceId", sourceId, "issuedDate", "2020-05-04", "issuedYear", "2020", "issuedMonth", "05",
                    "issuedDay", "04", "newspaperSpacenum", page, "delFlag", "0", "isRelease", "0").andExpect(jsonPath("$.code").value(0));
        }
        String first = read(call(l + "/list", "newspaperSourceId", sourceId), "$.rows[0].rid");
        // Unlike the article endpoint, this saveOrderNum takes a plain rid and an order_num
        // parameter rather than JSON.
        call(l + "/saveOrderNum", "rid", first, "order_num", "9").andExpect(jsonPath("$.code").value(0));
        // The test expects two rows, with the value 9 in the second one.
        call(l + "/list", "newspaperSourceId", sourceId).andExpect(jsonPath("$.total").value(2))
                .andExpect(jsonPath("$.rows[1].orderNum").value(9));
        // Editing delFlag to "1" moves the layout into the recycle bin, where recoveryList counts
        // 1.
        call(l + "/edit", "rid", first, "delFlag", "1").andExpect(jsonPath("$.code").value(0));
        call(l + "/recoveryList", "newspaperSourceId", sourceId).andExpect(jsonPath("$.total").value(1));
        call(l + "/export", "newspaperSourceId", sourceId).andExpect(jsonPath("$.code").value(0));
        // remove by ids deletes it from the recycle bin as well, leaving the count at 0.
        call(l + "/remove", "ids", first).andExpect(jsonPath("$.code").value(0));
        call(l + "/recoveryList", "newspaperSourceId", sourceId).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void indexTasksRunThroughTheTaskEndpoint() throws Exception
    {
        // An unpublished article, so that it reaches the index only through the rebuild below.
        call("/newspaper/newspaperTemp/add", "sourceId", sourceId, "identifier", sourceId + "-9", "title", "Task", "isRelease", "0", "delFlag", "0");
        NewspaperContent content = new NewspaperContent();
        content.setNewspaperSourceId(sourceId);
        content.setIdentifier(sourceId + "-c");
        content.setContent("full text");
        content.setDelFlag("0");
        // A content record, inserted through the service, for the content index task.
        contentService.insertNewspaperContent(content);
        for (String task : new String[] { "newspaperPropertiesLuceneTask", "newspaperLuceneTask", "newspaperContentLuceneTask" })
        {
            // invokeTarget names a task bean and its method, for example
            // "newspaperLuceneTask.reCreate()". Each run must answer with code 0.
            call("/system/task/run", "invokeTarget", task + ".reCreate()").andExpect(jsonPath("$.code").value(0));
        }
        // The count for sourceId_keyword also takes in the article's own document. Subtracting the
        // article's hit leaves exactly one further document with this source id, for example 2 − 1
        // = 1.
        Assertions.assertEquals(1, indexed("sourceId_keyword", sourceId) - indexed("identifier_keyword", sourceId + "-9"));
        Assertions.assertEquals(1, indexed("identifier_keyword", sourceId + "-9"));
        Assertions.assertEquals(1, indexed("identifier_keyword", sourceId + "-c"));
    }
}
