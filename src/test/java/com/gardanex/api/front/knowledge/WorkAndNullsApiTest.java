/*
 * Seeds two works that share the source id kw-src and the initial Q straight into zsk_work_temp,
 * rebuilds the work index through the task runner, and then walks the v2 work endpoints. It checks
 * the fuzzy list with highlighting, the per-initial counts, detail lookups for a present and an
 * absent identifier, and the click counter read back from the table. Last, the nullsApi list under
 * both /api and /api3 must answer an empty body.
 */
package com.gardanex.api.front.knowledge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The search and knowledge API: the works of v2 (indexed list, initials, detail, views) and the empty answer
 * of nullsApi for the other knowledge types.
 */
class WorkAndNullsApiTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void worksListedCountedByInitialShownAndViewedAndTheEmptyAnswer() throws Exception
    {
        // The source id is fixed, so rows left by an earlier run are removed first. Otherwise the
        // Q count would read 4 instead of 2.
        jdbc.update("delete from zsk_work_temp where source_id = 'kw-src'");
        jdbc.update("insert into zsk_work_temp (source_id, identifier, work_title, work_title_index, click_num) values "
                + "('kw-src', 'kw-1', '离骚', 'Q', 3), ('kw-src', 'kw-2', '九歌', 'Q', 7)");
        MockHttpSession s = login();
        // The rebuild runs after the insert and before any search call, so the list and initials
        // endpoints below see both seeded works.
        mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", "workLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));

        String base = "/api2/knowledgeApi/workApi/";
        mockMvc.perform(post(base + "list").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"rows\":10,\"advancedRetrievalParams\":[{\"relation\":\"must\",\"field\":\"workTitle\",\"keyword\":\"离骚\",\"match\":\"fuzzy\"}]}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].workTitle_highlight").value(Matchers.containsString("<font color='red'>")));
        mockMvc.perform(post(base + "getInitialsInfo")).andExpect(jsonPath("$.data[?(@.keyword == 'Q')].count").value(2));
        mockMvc.perform(post(base + "detail").param("sourceId", "kw-src").param("identifier", "kw-2")).andExpect(jsonPath("$.data.workTitle").value("九歌"));
        // The identifier kw-9 was never seeded, and the endpoint is expected to answer code 500
        // rather than an empty record.
        mockMvc.perform(post(base + "detail").param("sourceId", "kw-src").param("identifier", "kw-9")).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post(base + "viewsPlusOne").param("sourceId", "kw-src").param("identifier", "kw-2")).andExpect(jsonPath("$.code").value(0));
        // kw-2 was seeded with click_num 7, so a single viewsPlusOne call must leave 8.
        assertEquals(8, jdbc.queryForObject("select click_num from zsk_work_temp where identifier = 'kw-2'", Integer.class));

        for (String v : new String[] { "api", "api3" })
        {
            mockMvc.perform(post("/" + v + "/knowledgeApi/nullsApi/list")).andExpect(jsonPath("$.body.totalCount").value(0))
                    .andExpect(jsonPath("$.body.list.length()").value(0));
        }
    }
}
