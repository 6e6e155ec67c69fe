/*
 * Drives each literature sub-record controller end to end through MockMvc with a logged-in
 * session, one parameterized run per CSV row of entity path, key parameter and value field. Each
 * run checks that the page and the add page render, adds two rows under distinct keys and reads
 * their rids back through the list endpoint. It then edits the first row, confirms the edit page
 * shows the new value, removes both rows in one call and checks the list is empty for each key.
 * The key column is identifier for the record-level entities and partRid for the part-level ones.
 */
package com.gardanex.literature.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The 27 literature sub-record pages (the page text among them): page, add, list by key, edit,
 * the edit page, remove, through the real login.
 */
class LiteratureSubRecordsTest extends WebTestSupport
{
    /**
     * Set anew before every parameter row by signIn, so all requests of one run share one
     * authenticated session.
     */
    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    @ParameterizedTest
    @CsvSource({ "literatureChartRef,identifier,title", "literatureClassification,identifier,classificationName",
            "literatureContent,identifier,content", "literatureEvent,identifier,eventName",
            "literatureEventRef,identifier,title", "literatureGeographical,identifier,geographicalName",
            "literatureGeographicalRef,identifier,title", "literatureKeyword,identifier,keyword",
            "literatureLanguage,identifier,language", "literatureNotes,identifier,note",
            "literatureOrg,identifier,organizationName", "literatureOrgRef,identifier,title",
            "literatureOtherTitle,identifier,otherVariantTitle", "literatureParallelTitle,identifier,parallelTitleProper",
            "literaturePersonal,identifier,personalName", "literaturePersonalRef,identifier,title",
            "literaturePart,identifier,partName", "literaturePartChart,partRid,refSourceTitleName",
            "literaturePartChartRef,partRid,title", "literaturePartContent,partRid,content",
            "literaturePartEvent,partRid,eventName", "literaturePartEventRef,partRid,title",
            "literaturePartGeographical,partRid,geographicalName", "literaturePartGeographicalRef,partRid,title",
            "literaturePartOrg,partRid,organizationName", "literaturePartOrgRef,partRid,title",
            "literaturePartPersonal,partRid,personalName", "literaturePartPersonalRef,partRid,title" })
    void subRecordPages(String entity, String key, String field) throws Exception
    {
        // The nanoTime tag makes the key values unique per run, so the list totals of 1 and later
        // 0 count only rows this run added, not rows left by other entities or earlier runs.
        String base = "/literature/" + entity, tag = "l" + System.nanoTime();
        // The page must carry data-base set to the entity's path, e.g.
        // data-base="/literature/literatureKeyword" for the keyword row.
        mockMvc.perform(get(base).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("data-base=\"" + base + "\"")));
        mockMvc.perform(get(base + "/add").session(session)).andExpect(status().isOk());
        // Two rows, keyed tag+"a" and tag+"b": listing by tag+"a" must give exactly one row, which
        // shows the list filters on the key parameter instead of returning every row.
        add(base, key, tag + "a", field, "旧值");
        add(base, key, tag + "b", field, "其他");
        // The first row's rid is read from the list JSON, after the list has shown the value
        // stored in the row's field.
        String rid = JsonPath.read(list(base, key, tag + "a").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0]." + field).value("旧值")).andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // rid2 is read only so that the remove call can delete both rows.
        String rid2 = JsonPath.read(list(base, key, tag + "b").andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // The edit sends only rid and the one field; the edit page fetched next must contain the
        // new value.
        mockMvc.perform(post(base + "/edit").session(session).param("rid", rid).param(field, "新值"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(get(base + "/edit/" + rid).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("新值")));
        // ids takes a comma-joined list, e.g. "r1,r2", so both rows go in one request.
        mockMvc.perform(post(base + "/remove").session(session).param("ids", rid + "," + rid2))
                .andExpect(jsonPath("$.code").value(0));
        // A total of 0 for each key confirms that remove handled both ids of the list.
        list(base, key, tag + "a").andExpect(jsonPath("$.total").value(0));
        list(base, key, tag + "b").andExpect(jsonPath("$.total").value(0));
    }

    /**
     * Posts the key value and one field value to the add endpoint and requires code 0 in the JSON
     * reply.
     */
    private void add(String base, String key, String keyValue, String field, String value) throws Exception
    {
        mockMvc.perform(post(base + "/add").session(session).param(key, keyValue).param(field, value))
                .andExpect(jsonPath("$.code").value(0));
    }

    /**
     * Lists page 1 with 10 rows filtered by the key parameter, returning the actions so callers
     * can add their own JSON assertions.
     */
    private ResultActions list(String base, String key, String value) throws Exception
    {
        return mockMvc.perform(post(base + "/list").session(session).param(key, value).param("page", "1").param("rows", "10"))
                .andExpect(status().isOk());
    }
}
