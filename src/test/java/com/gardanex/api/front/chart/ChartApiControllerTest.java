package com.gardanex.api.front.chart;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The chart library of the front-end API (/api, /api2, /api3 chartApi) over charts added through the admin pages.
 */
class ChartApiControllerTest extends WebTestSupport
{
    @Autowired
    private DataSource dataSource;

    @Test
    void releasedChartInfoAndLanguageFacetInEveryVersion() throws Exception
    {
        MockHttpSession session = login();
        String s = "ca" + System.nanoTime();
        new JdbcTemplate(dataSource).update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (1, ?, ?, 'language_type', '0')", "语" + s, s);
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1").param("title", "图" + s).param("languageType", s)
                .param("filePath", "/c").param("startFileName", "001.jpg").param("fileNumber", "3").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-2").param("title", "未发布").param("languageType", s)
                .param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        mockMvc.perform(post("/api/chartApi/selectChartInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("图" + s)).andExpect(jsonPath("$.data.filePath").value("/c/001.jpg"));
        mockMvc.perform(post("/api3/chartApi/selectChartInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("图" + s)).andExpect(jsonPath("$.data.filePathList[2]").value("/c/003.jpg"));
        // an unreleased chart answers as an empty record
        mockMvc.perform(post("/api2/chartApi/selectChartInfo").param("sourceId", s).param("identifier", s + "-2"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.title").doesNotExist());
        // the language facet counts the released chart only
        mockMvc.perform(post("/api/chartApi/selectChartTempLanguageList")).andExpect(jsonPath("$.data[?(@.dictValue == '" + s + "')].contentNum", contains(1)));
    }
}
