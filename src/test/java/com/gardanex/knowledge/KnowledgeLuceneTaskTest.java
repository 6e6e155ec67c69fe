/*
 * For each index task, inserts one row with the default flag and one with del_flag '2' into the
 * task's temp table under l-src. It runs reCreate() through the scheduled-task endpoint and counts
 * index documents whose tableName term equals the table. It then runs delete() and expects zero.
 * The expected count is read from the database, because a temp table may also hold rows of other
 * sources.
 */
package com.gardanex.knowledge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The index tasks of persons, events, places, organisations, products, objects and works put the working
 * (temp) records in the shared index and take them out again (the object and work tasks keep deleted rows).
 */
class KnowledgeLuceneTaskTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private SearcherManager searcherManager;

    private int indexed(String table) throws Exception
    {
        // Refreshes first so that documents the task just wrote are visible to the searcher.
        searcherManager.maybeRefreshBlocking();
        // Every acquire must be matched by a release, which the finally block guarantees even when
        // count throws.
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            return searcher.count(new TermQuery(new Term("tableName", table)));
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }

    private void run(MockHttpSession session, String target) throws Exception
    {
        // The target names a bean and method, such as personalLuceneTask.reCreate(), and success
        // is JSON code 0.
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", target)).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void tasksIndexAndRemoveTheWorkingRecords() throws Exception
    {
        MockHttpSession s = login();
        // Each entry gives the task bean, its temp table and its name column. An optional fourth
        // element replaces the del_flag filter of the expected count, and the object and work
        // tasks use an empty one so that deleted rows count too.
        String[][] tasks = { { "personalLuceneTask", "zsk_personal_temp", "personal_name" }, { "eventLuceneTask", "zsk_event_temp", "chi_event_name" },
            { "geographicalLuceneTask", "zsk_geographical_temp", "geographical_name" }, { "orgLuceneTask", "zsk_org_temp", "chi_organization_name" },
            { "productLuceneTask", "zsk_product_temp", "product_name" }, { "objectLuceneTask", "zsk_object_temp", "object_name", "" },
            { "workLuceneTask", "zsk_work_temp", "work_title", "" } };
        for (String[] t : tasks)
        {
            jdbc.update("insert into " + t[1] + " (source_id, source_type, identifier, " + t[2] + ") values ('l-src', '300', 'l-1', '索引甲')");
            jdbc.update("insert into " + t[1] + " (source_id, source_type, identifier, " + t[2] + ", del_flag) values ('l-src', '300', 'l-2', '索引乙', '2')");
            // For persons the expected count is rows with is_release '0' and del_flag '0', so l-2
            // is left out. For objects the filter is is_release '0' alone, so l-2 is counted as
            // well.
            int expected = jdbc.queryForObject("select count(*) from " + t[1] + " where is_release = '0'" + (t.length > 3 ? t[3] : " and del_flag = '0'"), Integer.class);
            run(s, t[0] + ".reCreate()");
            assertEquals(expected, indexed(t[1]), t[0]);
            run(s, t[0] + ".delete()");
            assertEquals(0, indexed(t[1]), t[0]);
            // Removes this source's rows so the next task's table and a later run start from the
            // same base.
            jdbc.update("delete from " + t[1] + " where source_id = 'l-src'");
        }
    }
}
