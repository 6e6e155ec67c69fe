/*
 * Runs the same scenarios over the book, ancient-book, newspaper and chart libraries by looping
 * over rows of path name, capitalised API name and a per-library value. Each pass creates its
 * records through the admin add endpoints under a run-unique source id, then queries the
 * /api2/fineness…Api controller of that library. The classify test also rebuilds the library's
 * search index between creating records and filtering. The knowledge test needs no rebuild and
 * ends with book-chart and newspaper-contributor checks that only those libraries support.
 */
package com.gardanex.api.front2.fineness;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;

/**
 * The fine-grained book, ancient-book, newspaper and chart libraries (/api2/fineness{Book,Literature,Newspaper,Chart}Api):
 * category trees pruned to the codes the search hits, and the knowledge linked to a chapter.
 */
class FinenessLibraryApiControllersTest extends WebTestSupport
{
    @Test
    void filterTreeKeepsOnlyTheChildrenTheSearchHits() throws Exception
    {
        MockHttpSession session = login();
        String s = "ft" + System.nanoTime();
        for (String[] l : new String[][] { { "book", "Book", "tsk_book_temp" }, { "literature", "Literature", "gjk_literature_temp" },
                { "newspaper", "Newspaper", "bzk_newspaper_temp" }, { "chart", "Chart", "tbk_chart_temp" } })
        {
            // For example "book" gives category path /book/bookCategory and category type "book"
            // plus s, which is unique per library and per run.
            String category = "/" + l[0] + "/" + l[0] + "Category", type = l[0] + s;
            // The one record carries classification code C1+s, so only child C1 can be hit.
            mockMvc.perform(post("/" + l[0] + "/" + l[0] + "Temp/add").session(session).param("sourceId", s).param("identifier", s + "-1").param("title", "甲" + s)
                    .param("classificationCode", "C1" + s).param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
            // The root category is added at level 1 with no parentRid.
            mockMvc.perform(post(category + "/add").session(session).param("rid", "r" + type).param("categoryType", type).param("sourceType", "200")
                    .param("status", "0").param("classificationLevel", "1").param("orderNum", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
            // Only the root exists under this unique type at this point, so row 0 of the list is
            // its rid.
            String root = JsonPath.read(mockMvc.perform(post(category + "/list").session(session).param("categoryType", type)).andReturn()
                    .getResponse().getContentAsString(), "$.rows[0].rid");
            for (String code : new String[] { "C1", "C2" })
            {
                // Children C1 and C2 hang under the root through parentRid at level 2. C2 has no
                // matching record and exists only to be pruned.
                mockMvc.perform(post(category + "/add").session(session).param("categoryType", type).param("sourceType", "200").param("status", "0")
                        .param("classificationLevel", "2").param("parentRid", root).param("columnName", "classificationCode")
                        .param("classificationCode", code + s).param("orderNum", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
            }
            // The task name is built from the library, e.g. "bookLuceneTask.reCreate()", so each
            // library's own index is rebuilt.
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", l[0] + "LuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
            // The result is keyed by category type. contains demands the exact sequence, so the
            // root's children must be C1 alone, with C2 pruned because no hit carries its code.
            mockMvc.perform(post("/api2/fineness" + l[1] + "Api/filter" + l[1] + "Classify").contentType(MediaType.APPLICATION_JSON)
                    .content("{\"tableName\":\"" + l[2] + "\",\"categoryTypeList\":[\"" + type + "\"],\"advancedRetrievalParams\":[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\""
                            + s + "\",\"match\":\"fuzzy\"}]}"))
                    .andExpect(jsonPath("$.data." + type + "[0].children[*].classificationCode", contains("C1" + s)));
        }
    }

    @Test
    void knowledgeLinkedToAChapterOfEachLibrary() throws Exception
    {
        MockHttpSession session = login();
        String s = "fk" + System.nanoTime();
        // the newspaper answers the person's identifier in the knowledge base, the others the name
        for (String[] l : new String[][] { { "book", "Book", "bookSourceId", "张三" }, { "literature", "Literature", "literatureSourceId", "张三" },
                { "newspaper", "Newspaper", "newspaperSourceId", "P" + s }, { "chart", "Chart", "sourceId", "张三" } })
        {
            // The chapter s-1 is what the personal link and the knowledge query refer to.
            mockMvc.perform(post("/" + l[0] + "/" + l[0] + "Temp/add").session(session).param("sourceId", s).param("identifier", s + "-1").param("title", "甲" + s)
                    .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
            // The source-id parameter name differs per library (l[2]). The link stores both the
            // name 张三 and the reference identifier P+s, which lets the answer show which field is
            // returned.
            mockMvc.perform(post("/" + l[0] + "/" + l[0] + "Personal/add").session(session).param(l[2], s).param("identifier", s + "-1")
                    .param("personalName", "张三").param("refSourceIdentifier", "P" + s).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
            // listPersonal must hold exactly the expected value: the identifier P+s for the
            // newspaper and the name for the other three.
            mockMvc.perform(post("/api2/fineness" + l[1] + "Api/select" + l[1] + "KnowledgeList").param("sourceId", s).param("identifier", s + "-1"))
                    .andExpect(jsonPath("$.data.listPersonal", contains(l[3])));
        }
        // a chart linked to the book chapter is looked up by its identifier for the chart types
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-c").param("title", "江山图").param("type", "地图")
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookChart/add").session(session).param("bookSourceId", s).param("identifier", s + "-1").param("refSourceIdentifier", s + "-c")
                .param("refSourceTitleName", "江山图").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // listChart holds the linked chart's identifier. typeList holds that chart's type 地图,
        // which is set only on the chart record, so it must be read from there.
        mockMvc.perform(post("/api2/finenessBookApi/selectBookKnowledgeList").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.listChart", contains(s + "-c"))).andExpect(jsonPath("$.data.typeMap.typeList", contains("地图")));
        mockMvc.perform(post("/newspaper/newspaperContributor/add").session(session).param("newspaperSourceId", s).param("identifier", s + "-1")
                .param("contributorName", "李四").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Contributors of the chapter come back paged, with exactly the one just added.
        mockMvc.perform(post("/api2/finenessNewspaperApi/selectNewspaperContributorList").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].contributorName").value("李四"));
    }
}
