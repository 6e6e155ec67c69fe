/*
 * Exercises the periodical admin endpoints, mostly through an add, list, edit and remove routine
 * inherited from the support class, with one test per entity or one run per CSV row for the
 * sub-record groups. The short crud overload turns an entity name into its "/periodical/<entity>"
 * base path and passes on the key and the form field to fill. Beyond that, an export is read back
 * from disk as a workbook, an edit of an unknown rid must answer code 500, and the service's
 * periodical count is compared before and after two adds. Tags built from System.nanoTime keep
 * rows from separate runs apart.
 */
package com.gardanex.periodical.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.AdminCallTestSupport;
import com.gardanex.common.config.Global;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.periodical.service.IPeriodicalService;
import com.jayway.jsonpath.JsonPath;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The 22 periodical admin pages: list, add, edit, remove (and export) through the real login.
 */
class PeriodicalControllersTest extends AdminCallTestSupport
{
    /**
     * Used only by the count test, to read the total straight from the service rather than through
     * a page.
     */
    @Autowired
    private IPeriodicalService periodicalService;

    /**
     * Every test in this class goes through here, so all calls share the "/periodical/" prefix and
     * the fixed false fourth argument.
     */
    private void crud(String entity, String key, String field) throws Exception
    {
        crud("/periodical/" + entity, key, field, false);
    }

    @Test
    void periodicals() throws Exception
    {
        crud("periodical", "identifier", "periodicalColumn");
        // The export must still answer code 0 when the identifier filter is the literal "none".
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

    /**
     * Nine rows, one run each: the entity's path segment, then the form field filled during the
     * add and the edit.
     */
    @ParameterizedTest
    @CsvSource({ "periodicalTitle,title", "periodicalOtherTitle,otherVariantTitle",
            "periodicalParallelTitle,parallelTitleProper", "periodicalClassification,classificationName",
            "periodicalContent,content", "periodicalContributor,contributor", "periodicalKeyword,keyword",
            "periodicalLanguage,language", "periodicalNotes,note" })
    void bibliographicSubRecords(String entity, String field) throws Exception
    {
        crud(entity, "identifier", field);
    }

    /**
     * Ten rows in the same entity,field shape, each entity kind next to its Ref counterpart.
     */
    @ParameterizedTest
    @CsvSource({ "periodicalEvent,eventName", "periodicalEventRef,title", "periodicalGeographical,geographicalName",
            "periodicalGeographicalRef,title", "periodicalOrg,organizationName", "periodicalOrgRef,title",
            "periodicalPersonal,personalName", "periodicalPersonalRef,title", "periodicalChart,refSourceTitleName",
            "periodicalChartRef,title" })
    void entityAnnotationsChartsAndRefs(String entity, String field) throws Exception
    {
        crud(entity, "identifier", field);
    }

    /** An exported reference sheet reads back with the periodical's and the referenced record's identifiers apart. */
    @ParameterizedTest
    @CsvSource({ "periodicalEventRef,com.gardanex.periodical.domain.PeriodicalEventRef",
            "periodicalGeographicalRef,com.gardanex.periodical.domain.PeriodicalGeographicalRef",
            "periodicalPersonalRef,com.gardanex.periodical.domain.PeriodicalPersonalRef",
            "periodicalChartRef,com.gardanex.periodical.domain.PeriodicalChartRef",
            "periodicalOrgRef,com.gardanex.periodical.domain.PeriodicalOrgRef" })
    void exportedRefsReadBackWithBothIdentifiers(String entity, Class<?> type) throws Exception
    {
        // The "p" and "r" prefixes make the two identifiers differ, so a sheet that swapped or
        // merged their columns fails the asserts below; JUnit turns the CSV's fully qualified
        // class name into the Class argument.
        String tag = "x" + System.nanoTime();
        add("/periodical/" + entity + "/add", "identifier", tag, "periodicalSourceId", "p" + tag, "refSourceIdentifier", "r" + tag);
        // The export answers JSON whose msg is the generated file name; the file itself lies in
        // the download folder under Global.getProfile().
        String file = JsonPath.read(call("/periodical/" + entity + "/export", "identifier", tag)
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.msg");
        try (InputStream in = Files.newInputStream(Paths.get(Global.getProfile(), "download", file)))
        {
            // ExcelUtil reads the sheet back into instances of the given type and the first row is
            // taken; BeanWrapperImpl reads the properties by name because the type is only known
            // as Class<?>.
            BeanWrapperImpl row = new BeanWrapperImpl(new ExcelUtil<>(type).importExcel(in).get(0));
            Assertions.assertEquals("p" + tag, row.getPropertyValue("periodicalSourceId"));
            Assertions.assertEquals("r" + tag, row.getPropertyValue("refSourceIdentifier"));
        }
    }

    /** Editing a record that is not there changes nothing and answers with an error. */
    @Test
    void editOfAnUnknownRecordFails() throws Exception
    {
        // No record has rid "no-such-rid", so the edit must come back with code 500.
        mockMvc.perform(post("/periodical/periodicalKeyword/edit").session(session).param("rid", "no-such-rid").param("keyword", "x"))
                .andExpect(jsonPath("$.code").value(500));
    }

    /** The periodical count the front-end statistics read leaves out records flagged as deleted. */
    @Test
    void periodicalCountLeavesOutDeletedRecords() throws Exception
    {
        // The two adds share one identifier, one with delFlag 0 and one with 2; only the first may
        // count, so a count of 7 before must read 8 after.
        int before = periodicalService.selectPeriodicaNum();
        String tag = "n" + System.nanoTime();
        add("/periodical/periodical/add", "identifier", tag, "delFlag", "0");
        add("/periodical/periodical/add", "identifier", tag, "delFlag", "2");
        Assertions.assertEquals(before + 1, periodicalService.selectPeriodicaNum());
    }
}
