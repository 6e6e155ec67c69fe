package com.gardanex.periodical.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.periodical.service.IPeriodicalService;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The 22 periodical admin pages: list, add, edit, remove (and export) through the real login.
 */
class PeriodicalControllersTest extends WebTestSupport
{
    @Autowired
    private IPeriodicalService periodicalService;

    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /** Opens the list page, adds two records, finds one by its key, edits it, removes both. */
    private void crud(String entity, String key, String field) throws Exception
    {
        String base = "/periodical/" + entity, tag = "p" + System.nanoTime();
        mockMvc.perform(get(base).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("data-base=\"" + base + "\"")));
        mockMvc.perform(get(base + "/add").session(session)).andExpect(status().isOk());
        add(base, key, tag + "a", field, "旧值");
        add(base, key, tag + "b", field, "其他");
        String rid = JsonPath.read(list(base, key, tag + "a").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0]." + field).value("旧值")).andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        String rid2 = JsonPath.read(list(base, key, tag + "b").andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        mockMvc.perform(post(base + "/edit").session(session).param("rid", rid).param(field, "新值"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(get(base + "/edit/" + rid).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("新值")));
        mockMvc.perform(post(base + "/remove").session(session).param("ids", rid + "," + rid2))
                .andExpect(jsonPath("$.code").value(0));
        list(base, key, tag + "a").andExpect(jsonPath("$.total").value(0));
        list(base, key, tag + "b").andExpect(jsonPath("$.total").value(0));
    }

    private void add(String base, String key, String keyValue, String field, String value) throws Exception
    {
        mockMvc.perform(post(base + "/add").session(session).param(key, keyValue).param(field, value))
                .andExpect(jsonPath("$.code").value(0));
    }

    private ResultActions list(String base, String key, String value) throws Exception
    {
        return mockMvc.perform(post(base + "/list").session(session).param(key, value).param("page", "1").param("rows", "10"))
                .andExpect(status().isOk());
    }

    @Test
    void periodicals() throws Exception
    {
        crud("periodical", "identifier", "periodicalColumn");
        mockMvc.perform(post("/periodical/periodical/export").session(session).param("identifier", "none"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void periodicalTempRecords() throws Exception
    {
        crud("periodicalTemp", "identifier", "title");
        mockMvc.perform(post("/periodical/periodicalTemp/export").session(session).param("identifier", "none"))
                .andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void categories() throws Exception
    {
        crud("periodicalCategory", "classificationCode", "classificationName");
    }

    @ParameterizedTest
    @CsvSource({ "periodicalTitle,title", "periodicalOtherTitle,otherVariantTitle",
            "periodicalParallelTitle,parallelTitleProper", "periodicalClassification,classificationName",
            "periodicalContent,content", "periodicalContributor,contributor", "periodicalKeyword,keyword",
            "periodicalLanguage,language", "periodicalNotes,note" })
    void bibliographicSubRecords(String entity, String field) throws Exception
    {
        crud(entity, "identifier", field);
    }

    @ParameterizedTest
    @CsvSource({ "periodicalEvent,eventName", "periodicalEventRef,title", "periodicalGeographical,geographicalName",
            "periodicalGeographicalRef,title", "periodicalOrg,organizationName", "periodicalOrgRef,title",
            "periodicalPersonal,personalName", "periodicalPersonalRef,title", "periodicalChart,refSourceTitleName",
            "periodicalChartRef,title" })
    void entityAnnotationsChartsAndRefs(String entity, String field) throws Exception
    {
        crud(entity, "identifier", field);
    }

    /** Editing a record that is not there changes nothing and answers with an error. */
    @Test
    void editOfAnUnknownRecordFails() throws Exception
    {
        mockMvc.perform(post("/periodical/periodicalKeyword/edit").session(session).param("rid", "no-such-rid").param("keyword", "x"))
                .andExpect(jsonPath("$.code").value(500));
    }

    /** The periodical count the front-end statistics read leaves out records flagged as deleted. */
    @Test
    void periodicalCountLeavesOutDeletedRecords() throws Exception
    {
        int before = periodicalService.selectPeriodicaNum();
        String tag = "n" + System.nanoTime();
        add("/periodical/periodical", "identifier", tag, "delFlag", "0");
        add("/periodical/periodical", "identifier", tag, "delFlag", "2");
        Assertions.assertEquals(before + 1, periodicalService.selectPeriodicaNum());
    }
}
