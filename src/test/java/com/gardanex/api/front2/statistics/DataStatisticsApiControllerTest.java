/*
 * Checks the /api2/dataStatistics endpoints against rows written directly with JdbcTemplate. It
 * reads the person count before and after an insert, so the assertions hold even when the table
 * already has data.
 */
package com.gardanex.api.front2.statistics;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The dashboard counts, word cloud and timeline of /api2/dataStatistics.
 */
class DataStatisticsApiControllerTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void countsWordCloudAndTimeline() throws Exception
    {
        String base = "/api2/dataStatistics";
        // The source id is fixed here, so rows from an earlier run are deleted first to keep the
        // before and after counts comparable.
        jdbc.update("delete from zsk_personal_temp where source_id = 'dssrc'");
        int persons = JsonPath.read(mockMvc.perform(post(base + "/selectDataResources")).andReturn().getResponse().getContentAsString(), "$.data.personalNum");
        // Two people with is_release "0" and "1", yet the count is expected to rise by only 1,
        // matching the first row alone.
        jdbc.update("insert into zsk_personal_temp (source_id, identifier, personal_name, birth_date2, death_date2, is_release) values"
                + " ('dssrc', 'd1', '王士禛', '1634', '1711', '0'), ('dssrc', 'd2', '赵执信', '1662', '1744', '1')");
        mockMvc.perform(post(base + "/selectDataResources")).andExpect(jsonPath("$.data.personalNum").value(persons + 1));

        String word = "词" + System.nanoTime();
        // The same word is stored twice; hasItem only needs it to appear, and number 100000 is
        // large enough to take every keyword in.
        jdbc.update("insert into tbk_chart_keyword (keyword, del_flag) values (?, '0'), (?, '0')", word, word);
        mockMvc.perform(post(base + "/selectKeywords").param("number", "100000")).andExpect(jsonPath("$.data").value(hasItem(word)));

        // Both people's date spans cover 1700, and the expected count for that year is 1, as with
        // the resource count above.
        mockMvc.perform(post(base + "/selectTimeAxis")).andExpect(jsonPath("$.data[?(@.year == 1700)].personalCount").value(hasItem(1)));
        mockMvc.perform(post(base + "/selectKnowledgeByYear").param("year", "1700").param("type", "1").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.rows[*].identifier").value(hasItem("d1")));
    }
}
