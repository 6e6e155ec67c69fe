/*
 * Integration tests of the public knowledge search API. seed() writes two records of each of five
 * knowledge types straight into their working tables, rebuilds each type's index through the task
 * endpoint and adds kinship rows. The tests then call the per-type list, detail and related-record
 * endpoints and the cross-type count, mixed-list and view-order endpoints of the three versions.
 * Records are written through JdbcTemplate after first deleting earlier rows of the same source,
 * so reruns start from the same data.
 */
package com.gardanex.api.front.knowledge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.api.utils.JWTUtil;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The search and knowledge API over the index fed by the knowledge index tasks: the person, event, place,
 * organisation and product lists of the three versions with the details and related records of a person; the counts per
 * type, mixed lists and lists by views across the types.
 */
class KnowledgeApiTest extends WebTestSupport
{
    /**
     * Writes and reads the working tables directly, both for seeding and for counting search
     * history.
     */
    @Autowired
    protected JdbcTemplate jdbc;

    /** Knowledge type of the API, its working table, name column, indexed name field, the two names, the index task. */
    protected static final String[][] TYPES = { { "personal", "zsk_personal_temp", "personal_name", "personalName", "甲乙人", "丙丁人", "personalLuceneTask" },
        { "event", "zsk_event_temp", "chi_event_name", "chiEventName", "甲乙之役", "丙丁之役", "eventLuceneTask" },
        { "geographical", "zsk_geographical_temp", "geographical_name", "geographicalName", "甲乙县", "丙丁县", "geographicalLuceneTask" },
        { "organization", "zsk_org_temp", "chi_organization_name", "chiOrganizationName", "甲乙书院", "丙丁书院", "orgLuceneTask" },
        { "product", "zsk_product_temp", "product_name", "productName", "甲乙瓷", "丙丁瓷", "productLuceneTask" } };

    /** Puts two records of each type (source ka-src) in the working tables and the index, with two kinships of the first person. */
    protected void seed() throws Exception
    {
        // The session is needed only to run the index tasks.
        MockHttpSession s = login();
        for (String[] t : TYPES)
        {
            // Deleting rows of the source first keeps the fixed identifiers from piling up across
            // runs.
            jdbc.update("delete from " + t[1] + " where source_id = 'ka-src'");
            // Two rows per type, for example personal-1 named 甲乙人 and personal-2 named 丙丁人, all
            // under source ka-src and source type 300.
            jdbc.update("insert into " + t[1] + " (source_id, source_type, identifier, " + t[2] + ") values ('ka-src', '300', ?, ?), ('ka-src', '300', ?, ?)",
                    t[0] + "-1", t[4], t[0] + "-2", t[5]);
            // Each type is reindexed right after its insert, so the list endpoints see both
            // records.
            mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", t[6] + ".reCreate()")).andExpect(jsonPath("$.code").value(0));
        }
        jdbc.update("delete from zsk_personal_kinship where source_id = 'ka-src'");
        // The 父子 kinship appears twice on purpose: the detail endpoint merges the two, while the
        // kinship list returns all three rows.
        jdbc.update("insert into zsk_personal_kinship (source_id, identifier, kinship, del_flag) values ('ka-src', 'personal-1', '父子', '0'), "
                + "('ka-src', 'personal-1', '父子', '0'), ('ka-src', 'personal-1', '兄弟', '0')");
    }

    /**
     * Builds a one-condition JSON array with a must relation and fuzzy match; for example,
     * params("productName", "(早)") gives the array used by the highlight test.
     */
    protected static String params(String field, String keyword)
    {
        return "[{\"relation\":\"must\",\"field\":\"" + field + "\",\"keyword\":\"" + keyword + "\",\"match\":\"fuzzy\"}]";
    }

    @Test
    void listsOfTheFiveTypesInEachVersionAndThePersonDetails() throws Exception
    {
        seed();
        // A user token with a unique name, so that the history count below covers only this test's
        // searches.
        String token = userToken("ka" + System.nanoTime());
        for (String[] t : TYPES)
        {
            // The /api and /api3 lists receive the JSON URL-encoded twice; the keyword is the full
            // first name, so only record -1 matches.
            String encoded = URLEncoder.encode(URLEncoder.encode(params(t[3], t[4]), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            // Only these /api calls carry the token, and the Referer header is sent with them.
            mockMvc.perform(post("/api/knowledgeApi/" + t[0] + "Api/list").header("token", token).header("Referer", "http://127.0.0.1/k")
                    .param("page", "1").param("rows", "10").param("advancedRetrievalParams", encoded))
                    .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].identifier").value(t[0] + "-1"));
            // /api2 takes a JSON body holding the array as is; the partial name 丙丁 matches record
            // -2 only.
            mockMvc.perform(post("/api2/knowledgeApi/" + t[0] + "Api/list").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"page\":1,\"rows\":10,\"advancedRetrievalParams\":" + params(t[3], "丙丁") + "}"))
                    .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].identifier").value(t[0] + "-2"));
            // /api3 gets no page or rows parameters and must still return the match.
            mockMvc.perform(post("/api3/knowledgeApi/" + t[0] + "Api/list").param("advancedRetrievalParams", encoded))
                    .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].identifier").value(t[0] + "-1"));
        }
        // Pauses before counting, so that history rows written after a response has returned are
        // present.
        Thread.sleep(500);
        // Five rows: one per type, from the five tokened /api searches only.
        assertEquals(5, jdbc.queryForObject("select count(*) from userc_search_history where userc_id = ?", Integer.class, JWTUtil.getUsercId(token)));
        for (String v : new String[] { "api", "api2", "api3" })
        {
            // The kinship names come back once each, 兄弟 before 父子, even though 父子 is stored twice.
            mockMvc.perform(post("/" + v + "/knowledgeApi/personalApi/detail").param("sourceId", "ka-src").param("identifier", "personal-1"))
                    .andExpect(jsonPath("$.data[*].name").value(Matchers.contains("兄弟", "父子")));
            mockMvc.perform(post("/" + v + "/knowledgeApi/personalApi/personalDetail").param("sourceId", "ka-src").param("identifier", "personal-2"))
                    .andExpect(jsonPath("$.data.personalName").value("丙丁人"));
            // All three kinship rows, the duplicate included.
            mockMvc.perform(post("/" + v + "/knowledgeApi/personalApi/personalKinship").param("sourceId", "ka-src").param("identifier", "personal-1"))
                    .andExpect(jsonPath("$.data.length()").value(3));
        }
    }

    @Test
    void aNotConditionBesideAMustOneLeavesOutItsRecords() throws Exception
    {
        seed();
        // The must term keeps both seeded persons; the not condition on 甲乙 removes personal-1 and
        // leaves personal-2.
        mockMvc.perform(post("/api2/knowledgeApi/personalApi/list").contentType(MediaType.APPLICATION_JSON).content("{\"page\":1,\"rows\":10,\"advancedRetrievalParams\":["
                + "{\"relation\":\"must\",\"field\":\"sourceId\",\"keyword\":\"ka-src\",\"match\":\"term\"},"
                + "{\"relation\":\"not\",\"field\":\"personalName\",\"keyword\":\"甲乙\",\"match\":\"fuzzy\"}]}"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].identifier").value("personal-2"));
    }

    @Test
    void countsPerTypeMixedListsAndListsByViews() throws Exception
    {
        seed();
        // MySQL turns the comparison into 1 or 0, so personal-1 gets 900001 clicks and personal-2
        // gets 900002; both persons are also marked released.
        jdbc.update("update zsk_personal_temp set is_release = '0', click_num = 900001 + (identifier = 'personal-2') where source_id = 'ka-src'");
        // Seven counts: one match for each of the five seeded types, then two zeros.
        mockMvc.perform(post("/api2/knowledge/commonApi/getAllCountByKeyword").param("keyword", "甲乙"))
                .andExpect(jsonPath("$.data[*].count").value(Matchers.contains(1, 1, 1, 1, 1, 0, 0)));
        // The keyword 丙丁 within source type 300 hits the second record of all five types.
        mockMvc.perform(post("/api2/knowledge/commonApi/searchPageForReader").param("keyword", "丙丁").param("sourceType", "300"))
                .andExpect(jsonPath("$.data.total").value(5));
        mockMvc.perform(get("/api3/knowledge/commonApi/getHomepageCount").param("keyword", "丙丁"))
                .andExpect(jsonPath("$.data[*].count").value(Matchers.contains(1, 1, 1, 1, 1)));
        // rows caps the page at 3, while the total still counts all five matches.
        mockMvc.perform(get("/api3/knowledge/commonApi/searchPage").param("keyword", "甲乙").param("rows", "3"))
                .andExpect(jsonPath("$.data.total").value(5)).andExpect(jsonPath("$.data.rows.length()").value(3));
        // Each entry names a working table and its own conditions; a count comes back per entry,
        // in the same order.
        String body = "{\"firstTypeList\":[{\"tablaName\":\"zsk_personal_temp\",\"advancedRetrievalParamsList\":" + params("personalName", "丙丁")
                + "},{\"tablaName\":\"zsk_event_temp\",\"advancedRetrievalParamsList\":" + params("chiEventName", "甲乙") + "}]}";
        for (String v : new String[] { "api2", "api3" })
        {
            String url = "/" + v + "/knowledge/commonApi/getFirstTypeCountForHighSearch";
            mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content(body))
                    .andExpect(jsonPath("$.data[0].count").value(1)).andExpect(jsonPath("$.data[1].count").value(1));
            // A body with no firstTypeList gives code 500.
            mockMvc.perform(post(url).contentType(MediaType.APPLICATION_JSON).content("{}")).andExpect(jsonPath("$.code").value(500));
        }
        // Persons ordered by views: 丙丁人 (900002) before 甲乙人 (900001); the high counts put both
        // ahead of other persons.
        mockMvc.perform(get("/api3/knowledge/commonApi/listByViewsOrder").param("type", "1").param("index", "50").param("page", "1").param("rows", "2"))
                .andExpect(jsonPath("$.data.rows[*].personalName").value(Matchers.contains("丙丁人", "甲乙人")));
        // the suggestion list holds the recommended persons only, paged by the caller
        jdbc.update("update zsk_personal_temp set is_hot = if(identifier = 'personal-1', '1', '0') where source_id = 'ka-src'");
        // Fifty rows is enough to show that personal-1 (hot) is in the list and personal-2 is not.
        mockMvc.perform(get("/api3/knowledge/commonApi/suggestList").param("type", "1").param("page", "1").param("rows", "50"))
                .andExpect(jsonPath("$.data.rows[*].personalName").value(Matchers.hasItem("甲乙人")))
                .andExpect(jsonPath("$.data.rows[*].personalName").value(Matchers.not(Matchers.hasItem("丙丁人"))));
    }

    @Test
    void relatedRecordsOfAPersonAndAnEventKeepToTheirLinks() throws Exception
    {
        // Both related sources are cleared, because the place row of the second event is kept
        // under ka-rel2.
        for (String t : new String[] { "zsk_org", "zsk_org_personal", "zsk_event", "zsk_event_personal", "zsk_org_event", "zsk_event_place" })
        {
            jdbc.update("delete from " + t + " where source_id in ('ka-rel', 'ka-rel2')");
        }
        jdbc.update("insert into zsk_org (source_id, identifier, chi_organization_name) values ('ka-rel', 'ka-o1', '甲书院'), ('ka-rel', 'ka-o2', '乙书院')");
        jdbc.update("insert into zsk_event (source_id, identifier, chi_event_name) values ('ka-rel', 'ka-e1', '甲之役'), ('ka-rel', 'ka-e2', '乙之役')");
        // Person ka-p1 is linked to organisation ka-o1 only; ka-o2 exists but is not linked to the
        // person.
        jdbc.update("insert into zsk_org_personal (source_id, identifier, ref_source_identifier) values ('ka-rel', 'ka-o1', 'ka-p1')");
        jdbc.update("insert into zsk_event_personal (source_id, identifier, ref_source_identifier) values ('ka-rel', 'ka-e1', 'ka-p1')");
        // ka-o2 reaches the person only through event ka-e1, and it must appear only in the
        // event's organisation list.
        jdbc.update("insert into zsk_org_event (source_id, identifier, ref_source_identifier) values ('ka-rel', 'ka-o2', 'ka-e1')");
        // 甲城 belongs to ka-e1, which is linked to ka-p1; 乙城 belongs to an event under another
        // source and is not linked.
        jdbc.update("insert into zsk_event_place (source_id, identifier, place) values ('ka-rel', 'ka-e1', '甲城'), ('ka-rel2', 'ka-e2', '乙城')");
        String base = "/api/knowledgeApi/";
        mockMvc.perform(post(base + "personalApi/selectPersonalOrganizationList").param("sourceId", "ka-rel").param("identifier", "ka-p1"))
                .andExpect(jsonPath("$.data[*].chiOrganizationName").value(Matchers.contains("甲书院")));
        mockMvc.perform(post(base + "personalApi/selectPersonalEventList").param("sourceId", "ka-rel").param("identifier", "ka-p1"))
                .andExpect(jsonPath("$.data[*].chiEventName").value(Matchers.contains("甲之役")));
        mockMvc.perform(post(base + "eventApi/selectEventOrganizationList").param("sourceId", "ka-rel").param("identifier", "ka-e1"))
                .andExpect(jsonPath("$.data[*].chiOrganizationName").value(Matchers.contains("乙书院")));
        // A person's places are those of the events linked to the person, returned as bare names.
        mockMvc.perform(post("/api3/knowledgeApi/personalApi/selectPersonalGeographicalList").param("sourceId", "ka-rel").param("identifier", "ka-p1"))
                .andExpect(jsonPath("$.data").value(Matchers.contains("甲城")));
    }

    @Test
    void aKeywordWithBracketsIsMarkedAsItIsWritten() throws Exception
    {
        jdbc.update("delete from zsk_product_temp where source_id = 'ka-hl'");
        // The product name holds brackets, which the keyword below must match as written.
        jdbc.update("insert into zsk_product_temp (source_id, source_type, identifier, product_name) values ('ka-hl', '300', 'product-hl', '稻(早)米')");
        mockMvc.perform(post("/system/task/run").session(login()).param("invokeTarget", "productLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
        // Built the same way as the double-encoded list condition of the first test, with brackets
        // in the keyword.
        String encoded = URLEncoder.encode(URLEncoder.encode(params("productName", "(早)"), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        // The highlight field wraps "(早)" with its brackets included in a single font tag.
        mockMvc.perform(post("/api3/knowledgeApi/productApi/list").param("advancedRetrievalParams", encoded))
                .andExpect(jsonPath("$.data.rows[?(@.identifier=='product-hl')].productName_highlight")
                        .value(Matchers.contains("稻<font style='color:#E36A39;'>(早)</font>米")));
    }
}
