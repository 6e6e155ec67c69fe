package com.gardanex.api.front2.fineness;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Fine-grained search (/api2/finenessApi): the chart list of a source filtered by keyword and type, with the keyword highlighted.
 */
class FinenessApiControllerTest extends WebTestSupport
{
    @Test
    void chartListOfASourceByKeywordAndType() throws Exception
    {
        MockHttpSession session = login();
        String s = "fa" + System.nanoTime();
        for (String[] chart : new String[][] { { "1", "江山图", "地图" }, { "2", "江山表", "表格" }, { "3", "江山图二", "地图" } })
        {
            mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-" + chart[0])
                    .param("title", chart[1]).param("type", chart[2]).param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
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
        mockMvc.perform(post("/api2/finenessApi/selectFinenessCount").param("searchValue", word)).andExpect(jsonPath("$.data.data").value("图书库"));
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", word).param("identifier", word).param("title", word + "图")
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "chartLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api2/finenessApi/selectFinenessCount").param("searchValue", word)).andExpect(jsonPath("$.data.data").value("图表库"));
    }
}
