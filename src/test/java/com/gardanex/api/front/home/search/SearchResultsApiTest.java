/*
 * Seeds person, event and product rows under source id hs-src, rebuilds each person and event
 * index by running its Lucene task through /system/task/run, and then queries the search list
 * through the search helper. Each table's rows must be in place before its rebuild, and the
 * rebuilds must finish before the searches, because the searches read only the index. A fresh user
 * token lets the test count the search history rows written for that user alone. The last part
 * posts JSON condition strings to selectCount and checks the knowledge and book totals.
 */
package com.gardanex.api.front.home.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.api.utils.JWTUtil;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The search and knowledge API: the home and advanced search over indexed persons and events, with the event
 * place facet and its filter (v1, v3), the per-module counts of v3, an empty keyword and a mismatched condition list.
 */
class SearchResultsApiTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The field names grain and property as kg_personal-personalName, and dictType carries an
     * optional facet filter such as place-壬城-壬城. Paging is fixed at page 1 with 10 rows and no
     * sort.
     */
    private static MockHttpServletRequestBuilder search(String version, String field, String keyword, String grainType, String dictType)
    {
        return post("/" + version + "/homeApi/searchResultsApi/list").param("relation", "must").param("field", field).param("keyword", keyword)
                .param("match", "fuzzy").param("grainType", grainType).param("dictType", dictType).param("page", "1").param("rows", "10")
                .param("sort", "").param("order", "");
    }

    @Test
    void searchOverPersonsAndEventsWithPlaceFacetAndModuleCounts() throws Exception
    {
        MockHttpSession s = login();
        // Each entry gives a table, its name column, the index task bean and a suffix, which
        // yields the names 庚辛人/壬癸人 and 庚辛之役/壬癸之役.
        for (String[] t : new String[][] { { "zsk_personal_temp", "personal_name", "personalLuceneTask", "人" }, { "zsk_event_temp", "chi_event_name", "eventLuceneTask", "之役" } })
        {
            jdbc.update("delete from " + t[0] + " where source_id = 'hs-src'");
            jdbc.update("insert into " + t[0] + " (source_id, source_type, identifier, " + t[1] + ") values ('hs-src', '300', 'hs-1', ?), ('hs-src', '300', 'hs-2', ?)",
                    "庚辛" + t[3], "壬癸" + t[3]);
            if (t[0].equals("zsk_event_temp"))
            {
                // Only events get a place, a different one for each identifier, so the place facet
                // has two labels to list.
                jdbc.update("update zsk_event_temp set place = if(identifier = 'hs-1', '庚城', '壬城') where source_id = 'hs-src'");
            }
            mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", t[2] + ".reCreate()")).andExpect(jsonPath("$.code").value(0));
        }
        // A token for a user with a unique name, so that user's search history begins empty.
        String token = userToken("hs" + System.nanoTime());
        // Only this request carries the token. Its one hit is 庚辛人, and the highlight wraps the
        // keyword in a red font tag.
        mockMvc.perform(search("api", "kg_personal-personalName", "庚辛", "kg_personal", "").header("token", token).header("Referer", "http://127.0.0.1/s"))
                .andExpect(jsonPath("$.data.pagination.total").value(1)).andExpect(jsonPath("$.data.pagination.rows[0].personalName_highlight")
                        .value(Matchers.startsWith("<font color='red'>庚辛")));
        for (String v : new String[] { "api", "api3" })
        {
            mockMvc.perform(search(v, "kg_event-chiEventName", "之役", "kg_event", "")).andExpect(jsonPath("$.data.placeGroupList[*].dictLabel")
                    .value(Matchers.hasItems("庚城", "壬城")));
            // The dictType filter place-壬城-壬城 narrows the two events to the one whose place is 壬城.
            mockMvc.perform(search(v, "kg_event-chiEventName", "之役", "kg_event", "place-壬城-壬城")).andExpect(jsonPath("$.data.pagination.total").value(1))
                    .andExpect(jsonPath("$.data.pagination.rows[0].chiEventName").value("壬癸之役"));
        }
        // An empty keyword must return every released, undeleted person, so the total is compared
        // with this count.
        int persons = jdbc.queryForObject("select count(*) from zsk_personal_temp where is_release = '0' and del_flag = '0'", Integer.class);
        mockMvc.perform(search("api", "kg_personal-personalName", "", "kg_personal", "")).andExpect(jsonPath("$.data.pagination.total").value(persons));
        // Two fields joined by ~~~ with only one keyword is refused with a message about the
        // parameter count.
        mockMvc.perform(search("api", "kg_personal-personalName~~~kg_personal-period", "庚辛", "kg_personal", ""))
                .andExpect(jsonPath("$.msg").value("参数数量不匹配缺失"));
        // The test waits half a second before counting history; one row is expected because only
        // the request above sent this user's token.
        Thread.sleep(500);
        assertEquals(1, jdbc.queryForObject("select count(*) from userc_search_history where userc_id = ?", Integer.class, JWTUtil.getUsercId(token)));

        // The quotes are escaped because this condition list is put as a string value inside the
        // JSON body below.
        String title = "[{\\\"relation\\\":\\\"must\\\",\\\"field\\\":\\\"title\\\",\\\"keyword\\\":\\\"庚辛\\\",\\\"match\\\":\\\"fuzzy\\\"}]";
        // The full-text entry reuses the list with term matching on content. Knowledge finds the
        // two 庚辛 names, and no book matches.
        mockMvc.perform(post("/api3/homeApi/searchResultsApi/selectCount").contentType(MediaType.APPLICATION_JSON)
                .content("{\"bookProperties\":\"" + title + "\",\"book\":\"" + title + "\",\"chart\":\"" + title + "\",\"selectFullText\":\""
                        + title.replace("fuzzy", "term").replace("title", "content") + "\",\"knowledge\":\"庚辛\"}"))
                .andExpect(jsonPath("$.data.knowledgeCount").value(2)).andExpect(jsonPath("$.data.bookCount").value(0));
        // With only the knowledge key present, the knowledge count is still 2, so the other module
        // entries can be left out.
        mockMvc.perform(post("/api3/homeApi/searchResultsApi/selectCount").contentType(MediaType.APPLICATION_JSON).content("{\"knowledge\":\"庚辛\"}"))
                .andExpect(jsonPath("$.data.knowledgeCount").value(2));
    }

    /**
     * One product has no origin place; the search must still answer code 0 and list 庚城 in the
     * facet.
     */
    @Test
    void productSearchHasTheOriginPlaceFacet() throws Exception
    {
        jdbc.update("delete from zsk_product_temp where source_id = 'hs-src'");
        jdbc.update("insert into zsk_product_temp (source_id, source_type, identifier, product_name, origin_place) values ('hs-src', '300', 'hs-1', '白瓷', '庚城'), "
                + "('hs-src', '300', 'hs-2', '青瓷', null)");
        for (String v : new String[] { "api", "api3" })
        {
            mockMvc.perform(search(v, "kg_product-productName", "瓷", "kg_product", "")).andExpect(jsonPath("$.code").value(0))
                    .andExpect(jsonPath("$.data.placeGroupList[*].dictLabel").value(Matchers.hasItem("庚城")));
        }
    }
}
