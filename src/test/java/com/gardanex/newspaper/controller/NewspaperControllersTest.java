/*
 * Runs the shared CRUD check over the formal article record, its bibliographic sub-records and its
 * entity annotations, and checks the admin links, the template screens and the category tree. The
 * two-argument crud only builds the "/newspaper/<entity>" path and passes on to the four-argument
 * crud inherited from AdminCallTestSupport. The parameterized tests feed that helper entity/field
 * pairs from their CSV rows. Every request uses the inherited session and mockMvc.
 */
package com.gardanex.newspaper.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.AdminCallTestSupport;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * The newspaper admin pages in the build: formal article records, the bibliographic sub-records, the entity
 * annotations with their source refs, and the category tree, through the real login.
 */
class NewspaperControllersTest extends AdminCallTestSupport
{
    /**
     * For example ("newspaperKeyword", "identifier", "keyword") checks
     * "/newspaper/newspaperKeyword" with identifier as the key and keyword as the field.
     */
    private void crud(String entity, String key, String field) throws Exception
    {
        crud("/newspaper/" + entity, key, field, true);
    }

    @Test
    void formalArticleRecords() throws Exception
    {
        crud("newspaper", "identifier", "title");
    }

    /**
     * Each CSV row gives an entity and the field to check; the key is identifier for each row.
     */
    @ParameterizedTest
    @CsvSource({ "newspaperChapter,chapterCoordinate", "newspaperClassification,classificationName",
            "newspaperContent,content", "newspaperContributor,contributorName", "newspaperKeyword,keyword",
            "newspaperLanguage,language", "newspaperNotes,note", "newspaperOtherTitle,otherVariantTitle",
            "newspaperParallelTitle,parallelTitleProper" })
    void bibliographicSubRecords(String entity, String field) throws Exception
    {
        crud(entity, "identifier", field);
    }

    /**
     * The ref entities are all checked on their title field.
     */
    @ParameterizedTest
    @CsvSource({ "newspaperEvent,eventName", "newspaperEventRef,title", "newspaperGeographical,geographicalName",
            "newspaperGeographicalRef,title", "newspaperOrg,organizationName", "newspaperOrgRef,title",
            "newspaperPersonal,personalName", "newspaperPersonalRef,title", "newspaperChartRef,title" })
    void entityAnnotationsAndRefs(String entity, String field) throws Exception
    {
        crud(entity, "identifier", field);
    }

    /** Every newspaper page the admin index links opens. */
    @Test
    void indexLinksOpen() throws Exception
    {
        String index = mockMvc.perform(get("/index").session(session)).andReturn().getResponse().getContentAsString();
        // Captures each double-quoted href that starts with /newspaper/. For example
        // href="/newspaper/newspaperKeyword" yields /newspaper/newspaperKeyword, while
        // single-quoted or absolute links are not matched.
        java.util.regex.Matcher links = java.util.regex.Pattern.compile("href=\"(/newspaper/[^\"]+)\"").matcher(index);
        int opened = 0;
        while (links.find())
        {
            mockMvc.perform(get(links.group(1)).session(session)).andExpect(status().isOk());
            opened++;
        }
        // Requiring more than 20 opened links keeps the test from passing when the pattern matches
        // nothing.
        org.junit.jupiter.api.Assertions.assertTrue(opened > 20, "the index links the newspaper pages");
    }

    /** The template-driven screens read the seeded resource pools of the title, article and layout tables. */
    @Test
    void templateScreens() throws Exception
    {
        // Paths are relative to /newspaper/, and each must answer HTTP 200.
        for (String page : new String[] { "newspaperProperties/newspaperProperties2", "newspaperProperties/recovery2",
                "newspaperProperties/suggestList2", "newspaperProperties/add/bzk_newspaper_properties", "newspaperTemp/newspaperTemp3",
                "newspaperTemp/recovery2", "newspaperTemp/suggestList", "newspaperLayout/newspaperLayout2", "newspaperLayout/recovery2" })
        {
            mockMvc.perform(get("/newspaper/" + page).session(session)).andExpect(status().isOk());
        }
        String sourceId = "tp" + System.nanoTime();
        // The add result is not checked here; the tpt_list query that follows checks the row
        // instead.
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", sourceId).param("title", "Herald"));
        // tpt_list filters by table name and by a column named as stored (source_id), with paging.
        // The unique source id means exactly one row, titled Herald.
        mockMvc.perform(post("/newspaper/newspaperProperties/tpt_list").session(session).param("tableName", "bzk_newspaper_properties")
                .param("source_id", sourceId).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].title").value("Herald"));
    }

    /** A root and a child: the list shows the root with its child, the tree data both, remove takes the rid. */
    @Test
    void categoryTree() throws Exception
    {
        // The nanoTime suffix makes the name unique, so name filters find only this test's
        // categories.
        String base = "/newspaper/newspaperCategory", name = "News" + System.nanoTime();
        mockMvc.perform(get(base).session(session)).andExpect(status().isOk());
        mockMvc.perform(post(base + "/add").session(session).param("classificationName", name).param("classificationCode", "A")
                .param("classificationLevel", "1").param("status", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // This is read before the child exists, so the first row can only be the root.
        String root = JsonPath.read(mockMvc.perform(post(base + "/list").session(session).param("classificationName", name))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // The add page for a parent shows the parent's name.
        mockMvc.perform(get(base + "/add/" + root).session(session)).andExpect(content().string(containsString(name)));
        mockMvc.perform(post(base + "/add").session(session).param("classificationName", name + "Sub").param("parentRid", root)
                .param("classificationLevel", "2").param("status", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // A name that is already taken answers with the bare string "1".
        mockMvc.perform(post(base + "/checkCategoryNameUnique").session(session).param("classificationName", name + "Sub"))
                .andExpect(content().string("1"));
        mockMvc.perform(post(base + "/list").session(session).param("page", "1").param("rows", "100"))
                .andExpect(content().string(containsString(name + "Sub")));
        mockMvc.perform(get(base + "/treeData").session(session)).andExpect(content().string(containsString(name + "Sub")));
        mockMvc.perform(get(base + "/selectNewspaperCategoryTree/" + root).session(session)).andExpect(content().string(containsString(name)));
        // remove takes the rid in the path.
        mockMvc.perform(post(base + "/remove/" + root).session(session)).andExpect(jsonPath("$.code").value(0));
        // The name filter also matches name + "Sub", so once the root is removed the first
        // remaining row is its child.
        mockMvc.perform(post(base + "/list").session(session).param("classificationName", name)).andExpect(jsonPath("$.rows[0].classificationName").value(name + "Sub"));
    }
}
