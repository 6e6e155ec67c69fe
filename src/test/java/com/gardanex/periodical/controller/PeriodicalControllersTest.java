package com.gardanex.periodical.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.AdminCallTestSupport;
import com.gardanex.periodical.service.IPeriodicalService;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The 22 periodical admin pages: list, add, edit, remove (and export) through the real login.
 */
class PeriodicalControllersTest extends AdminCallTestSupport
{
    @Autowired
    private IPeriodicalService periodicalService;

    private void crud(String entity, String key, String field) throws Exception
    {
        crud("/periodical/" + entity, key, field, false);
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
        add("/periodical/periodical/add", "identifier", tag, "delFlag", "0");
        add("/periodical/periodical/add", "identifier", tag, "delFlag", "2");
        Assertions.assertEquals(before + 1, periodicalService.selectPeriodicaNum());
    }
}
