/*
 * Checks the home-page counters by reading each count, inserting rows straight into the tables
 * with JdbcTemplate, and reading again. Only the differences are asserted, so rows already in the
 * database do not matter. A private helper posts to a counter endpoint, sends an optional source
 * type and reads one integer out of the JSON data.
 */
package com.gardanex.api.front2.home;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

class HomeApiController2Test extends WebTestSupport
{
    /**
     * Used only to build a JdbcTemplate, so the test rows bypass the admin endpoints.
     */
    @Autowired
    private DataSource dataSource;

    /**
     * The first vararg, if present, is sent as sourceType and any further ones are ignored. The
     * value at $.data.<key> is read back as an int.
     */
    private int count(String url, String key, String... sourceType) throws Exception
    {
        var request = post(url);
        if (sourceType.length > 0)
        {
            request.param("sourceType", sourceType[0]);
        }
        return JsonPath.read(mockMvc.perform(request).andReturn().getResponse().getContentAsString(), "$.data." + key);
    }

    @Test
    void countsTakeReleasedKnowledgeAndTheChartsOfTheSource() throws Exception
    {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        int knowledge = count("/api2/homeApi/getPropertiesNum", "knowledgeCount");
        int library = count("/api2/homeApi/getPropertiesNum", "libraryCount");
        int bookKnowledge = count("/api2/homeApi/getPropertiesNumBySourceType", "knowledgeCount", "100");
        int bookLibrary = count("/api2/homeApi/getPropertiesNumBySourceType", "libraryCount", "100");
        String name = "h" + System.nanoTime();
        // Two persons of source type 100 with the same name: one has is_release '0' and the other
        // '1'.
        jdbc.update("insert into zsk_personal_temp (personal_name, source_type, is_release, del_flag) values (?, '100', '0', '0'), (?, '100', '1', '0')", name, name);
        jdbc.update("insert into zsk_event_temp (chi_event_name, source_type, is_release, del_flag) values (?, '120', '0', '0')", name);
        jdbc.update("insert into tbk_chart (title, source_type, del_flag) values (?, '120', '0')", name);
        // Three knowledge rows were inserted but only two are counted, consistent with only the
        // is_release '0' person and the event being taken.
        assertEquals(knowledge + 2, count("/api2/homeApi/getPropertiesNum", "knowledgeCount"));
        assertEquals(library + 1, count("/api2/homeApi/getPropertiesNum", "libraryCount"));
        // Only the is_release '0' person is of type 100, since the event is 120, so the count
        // grows by 1.
        assertEquals(bookKnowledge + 1, count("/api2/homeApi/getPropertiesNumBySourceType", "knowledgeCount", "100"));
        // The new chart is of type 120, so the type-100 library count stays put.
        assertEquals(bookLibrary, count("/api2/homeApi/getPropertiesNumBySourceType", "libraryCount", "100"));
        assertEquals(0, count("/api2/homeApi/getPropertiesNumBySourceType", "libraryCount", "999"));
    }
}
