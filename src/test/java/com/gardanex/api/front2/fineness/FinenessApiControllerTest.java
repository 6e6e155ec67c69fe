/*
 * Drives the fine-grained search endpoints end to end through MockMvc. Each test logs in, creates
 * chart records through the admin add endpoint under a source id made unique with System.nanoTime,
 * then posts to /api2/finenessApi and checks the JSON. Tests that read the search index first run
 * chartLuceneTask.reCreate() through /system/task/run, so the add calls must come before that run.
 * The chart-list test queries without a rebuild.
 */
package com.gardanex.api.front2.fineness;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * Fine-grained search (/api2/finenessApi): the chart list of a source filtered by keyword and type, with the keyword highlighted;
 * the tab a search opens on; the indexed lists and title initials of a table.
 */
class FinenessApiControllerTest extends WebTestSupport
{
    @Test
    void chartListOfASourceByKeywordAndType() throws Exception
    {
        MockHttpSession session = login();
        // The nanoTime suffix keeps the source id and identifiers apart from rows left by earlier
        // runs, so totals can be asserted as exact counts.
        String s = "fa" + System.nanoTime();
        // Each row is identifier suffix, title and type: two maps and one table, all with titles
        // containing the keyword.
        for (String[] chart : new String[][] { { "1", "江山图", "地图" }, { "2", "江山表", "表格" }, { "3", "江山图二", "地图" } })
        {
            mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-" + chart[0])
                    .param("title", chart[1]).param("type", chart[2]).param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        // Trace: the identifier filter keeps -1 and -2, and the type filter "地图,其他" drops -2
        // because its type is 表格. Chart -3 matches the type but is outside the identifier list, so
        // total is 1 with title 江山图, and the highlight wraps the keyword in a span.
        mockMvc.perform(post("/api2/finenessApi/selectFinenessChartList").param("sourceId", s).param("keyword", "江山").param("identifier", s + "-1," + s + "-2").param("type", "地图,其他")
                .param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].title").value("江山图"))
                .andExpect(jsonPath("$.data.rows[0].titleHighlight", containsString("江山</span>")));
    }

    @Test
    void searchOpensOnTheChartTabWhenOnlyAChartMatches() throws Exception
    {
        MockHttpSession session = login();
        String word = "tab" + System.nanoTime();
        // No record contains the fresh word yet, so the answer falls to the book-library tab 图书库.
        mockMvc.perform(post("/api2/finenessApi/selectFinenessCount").param("searchValue", word)).andExpect(jsonPath("$.data.data").value("图书库"));
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", word).param("identifier", word).param("title", word + "图")
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Rebuilds the chart index so the new chart can be found; without it the next call would
        // still answer 图书库.
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "chartLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
        // After the rebuild only a chart title holds the word, so the tab switches to 图表库.
        mockMvc.perform(post("/api2/finenessApi/selectFinenessCount").param("searchValue", word)).andExpect(jsonPath("$.data.data").value("图表库"));
    }

    @Test
    void indexedListsAreSortedByInitialAndMarkTitleHits() throws Exception
    {
        MockHttpSession session = login();
        String s = "fl" + System.nanoTime();
        // Chart 1 starts with s and has initial B, chart 2 ends with s and has initial A, so a
        // correct sort must reverse the insert order.
        for (String[] chart : new String[][] { { "1", s + "甲", "B" }, { "2", "乙" + s, "A" } })
        {
            mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-" + chart[0])
                    .param("title", chart[1]).param("titleIndex", chart[2]).param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "chartLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
        // a field written "title-" keeps the order by initial; the keyword at either end of a title counts as a title hit
        String body = "{\"tableName\":\"tbk_chart_temp\",\"page\":1,\"rows\":10,\"advancedRetrievalParams\":[{\"relation\":\"must\",\"field\":\"title-\",\"keyword\":\"" + s + "\",\"match\":\"fuzzy\"}]}";
        // Both list endpoints must give the same answer for the same body.
        for (String list : new String[] { "selectFinenessList", "selectFinenessKnowledgeList" })
        {
            // Rows come back A then B, and both count as title hits since s sits at one end of
            // each title. Here the highlight uses a red font tag under the snake-case key
            // title_highlight, unlike the span of the chart list.
            mockMvc.perform(post("/api2/finenessApi/" + list).contentType(MediaType.APPLICATION_JSON).content(body))
                    .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.rows[*].titleIndex", contains("A", "B")))
                    .andExpect(jsonPath("$.data.rows[*].titleHas", contains(1, 1)))
                    .andExpect(jsonPath("$.data.rows[0].title_highlight").value("乙<font color='red'>" + s + "</font>"));
        }
        // With the same body, the initials are counted over the two hits: one for A and one for B.
        mockMvc.perform(post("/api2/finenessApi/filterTitleIndex").contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.data[?(@.keyword == 'A')].count", contains(1))).andExpect(jsonPath("$.data[?(@.keyword == 'B')].count", contains(1)));
    }

    @Test
    void titleInitialsOfATableWithoutConditions() throws Exception
    {
        MockHttpSession session = login();
        String s = "fi" + System.nanoTime();
        // A single chart with initial Q gives the unconditioned call a letter it must list.
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s).param("title", "丙" + s)
                .param("titleIndex", "Q").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "chartLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
        // The body holds only tableName, so no search conditions apply. hasItem is used because
        // older rows in the table add further initials.
        mockMvc.perform(post("/api2/finenessApi/filterTitleIndex").contentType(MediaType.APPLICATION_JSON).content("{\"tableName\":\"tbk_chart_temp\"}"))
                .andExpect(jsonPath("$.data[*].keyword", hasItem("Q")));
    }
}
