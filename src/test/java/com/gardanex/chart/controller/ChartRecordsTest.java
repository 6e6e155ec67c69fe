/*
 * Exercises the chart pages through MockMvc as the admin login, one base path per record type. The
 * crud helper runs the same round on any of them: it adds two records keyed value and value-2 with
 * extra field pairs, finds the first by its key, edits one field to "changed", exports, and
 * removes it. It answers the rid of the second record, which outlives the removal. One test only
 * checks that each of twenty base paths opens and lists. The others run crud per type and, for
 * categories, build a two-node tree and read category information back.
 */
package com.gardanex.chart.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Jobs 1 and 2 of the charts: the category tree and the chart, temp and sub-record pages (list, add, edit,
 * remove, export), each through the admin login.
 */
class ChartRecordsTest extends WebTestSupport
{
    /** Adds two records, finds one by its key, edits, exports and removes it; gives the rid of the other, which stays. */
    private String crud(String base, String key, String value, String field, String... pairs) throws Exception
    {
        // Each call logs in afresh, so the helper holds its own session.
        MockHttpSession s = login();
        // The list page must carry data-base with this exact path, which ties the page to the base
        // it was opened on.
        mockMvc.perform(get(base).session(s)).andExpect(status().isOk()).andExpect(content().string(containsString("data-base=\"" + base + "\"")));
        mockMvc.perform(get(base + "/add").session(s)).andExpect(status().isOk());
        // Both records get the same extra pairs; pairs is read two at a time as name then value,
        // so an odd count makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
        for (String v : new String[] { value, value + "-2" })
        {
            MockHttpServletRequestBuilder add = post(base + "/add").session(s).param(key, v);
            for (int i = 0; i < pairs.length; i += 2)
            {
                add.param(pairs[i], pairs[i + 1]);
            }
            mockMvc.perform(add).andExpect(jsonPath("$.code").value(0));
        }
        // The list is expected to match the key exactly: value-2 also contains value, yet the
        // total must be 1.
        String rid = JSON.parseObject(mockMvc.perform(post(base + "/list").session(s).param(key, value).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString()).getJSONArray("rows").getJSONObject(0).getString("rid");
        mockMvc.perform(get(base + "/edit/" + rid).session(s)).andExpect(status().isOk()).andExpect(content().string(containsString(value)));
        // Only the one field is sent with the rid, and the list must show "changed" in it
        // afterwards.
        mockMvc.perform(post(base + "/edit").session(s).param("rid", rid).param(field, "changed")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(base + "/list").session(s).param(key, value)).andExpect(jsonPath("$.rows[0]." + field).value("changed"));
        mockMvc.perform(post(base + "/export").session(s).param(key, value)).andExpect(jsonPath("$.code").value(0));
        // remove takes the rid as ids; the list by value is then empty, while the value-2 record
        // is still found, and its rid is returned.
        mockMvc.perform(post(base + "/remove").session(s).param("ids", rid)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(base + "/list").session(s).param(key, value)).andExpect(jsonPath("$.total").value(0));
        return JSON.parseObject(mockMvc.perform(post(base + "/list").session(s).param(key, value + "-2")).andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString()).getJSONArray("rows").getJSONObject(0).getString("rid");
    }

    /** Every list and add page opens, every list answers with rows and a total, an edit of no row is an empty form. */
    @Test
    void everyPageOpensAndEveryListAnswers() throws Exception
    {
        MockHttpSession s = login();
        for (String name : ("chart chartTemp chartCategory chartClassification chartContent chartContributor chartEvent chartEventRef"
                + " chartGeographical chartGeographicalRef chartKeyword chartLanguage chartLocation chartNotes chartOrg chartOrgRef"
                + " chartOtherTitle chartParallelTitle chartPersonal chartPersonalRef").split(" "))
        {
            String base = "/chart/" + name;
            mockMvc.perform(get(base).session(s)).andExpect(status().isOk());
            mockMvc.perform(get(base + "/add").session(s)).andExpect(status().isOk());
            // A rid that does not exist still answers 200, the page being expected to open as an
            // empty form.
            mockMvc.perform(get(base + "/edit/no-such-rid").session(s)).andExpect(status().isOk());
            // isNumber also accepts a total of 0, so a list need not hold rows.
            mockMvc.perform(post(base + "/list").session(s).param("page", "1").param("rows", "5")).andExpect(jsonPath("$.total").isNumber());
        }
    }

    @Test
    void chartsAndTempCharts() throws Exception
    {
        // The first four arguments are base, key field, key value and the field to edit; the rest
        // are name-value pairs added to both records.
        crud("/chart/chart", "identifier", "c-main-1", "title", "title", "清明上河图", "sourceId", "src-1", "startPageNum", "3");
        crud("/chart/chartTemp", "identifier", "c-temp-1", "title", "title", "千里江山图", "type", "地图", "isRelease", "0");
    }

    @Test
    void subRecordsOfACharts() throws Exception
    {
        crud("/chart/chartClassification", "identifier", "c-cls-1", "classificationName", "classificationCode", "K928");
        crud("/chart/chartContent", "identifier", "c-con-1", "content", "content", "图中文字", "pageNumber", "2");
        crud("/chart/chartContributor", "identifier", "c-ctb-1", "contributorName", "contributorName", "张择端");
        crud("/chart/chartEvent", "identifier", "c-ev-1", "eventName", "eventName", "清明节");
        crud("/chart/chartEventRef", "identifier", "c-evr-1", "eventName", "eventName", "上元节", "refSourcePageNumber", "7");
        crud("/chart/chartGeographical", "identifier", "c-geo-1", "geographicalName", "geographicalName", "汴京");
        crud("/chart/chartGeographicalRef", "identifier", "c-geor-1", "geographicalName", "geographicalName", "临安");
        crud("/chart/chartKeyword", "identifier", "c-kw-1", "keyword", "keyword", "市井");
        crud("/chart/chartLanguage", "identifier", "c-lang-1", "languageType", "languageType", "chi");
        crud("/chart/chartLocation", "identifier", "c-loc-1", "location", "location", "x=1,y=2,w=3,h=4", "fileName", "p1.jpg");
        crud("/chart/chartNotes", "identifier", "c-note-1", "note", "note", "绢本设色");
        crud("/chart/chartOrg", "identifier", "c-org-1", "organizationName", "organizationName", "翰林图画院");
        crud("/chart/chartOrgRef", "identifier", "c-orgr-1", "organizationName", "organizationName", "画院");
        crud("/chart/chartOtherTitle", "identifier", "c-ot-1", "otherVariantTitle", "otherVariantTitle", "上河图");
        crud("/chart/chartParallelTitle", "identifier", "c-pt-1", "parallelTitleProper", "parallelTitleProper", "Along the River");
        crud("/chart/chartPersonal", "identifier", "c-per-1", "personalName", "personalName", "宋徽宗");
        crud("/chart/chartPersonalRef", "identifier", "c-perr-1", "personalName", "personalName", "赵佶");
    }

    /** The category pages, and the tree data of a category type: one node a category, with its parent. */
    @Test
    void categoryTree() throws Exception
    {
        MockHttpSession s = login();
        // crud leaves the "tree-root-2" category, and its rid becomes the parent of the child
        // added next.
        String root = crud("/chart/chartCategory", "classificationCode", "tree-root", "classificationName", "categoryType", "tbk_pz_tree",
                "classificationName", "根", "sourceType", "200");
        mockMvc.perform(post("/chart/chartCategory/add").session(s).param("categoryType", "tbk_pz_tree").param("classificationName", "子类")
                .param("classificationCode", "tree-child").param("parentRid", root)).andExpect(jsonPath("$.code").value(0));
        // Two nodes are expected, the surviving root and the child, and the child's pId must be
        // the root's rid.
        mockMvc.perform(get("/chart/chartCategory/treeData2/tbk_pz_tree").session(s))
                .andExpect(jsonPath("$.length()").value(2))
                .andExpect(jsonPath("$[?(@.name == '子类')].pId").value(root));
        // The tree page is expected to point at the treeData2 URL of the same category type.
        mockMvc.perform(get("/chart/chartCategory/selectChartCategoryTree2/tbk_pz_tree").session(s)).andExpect(status().isOk())
                .andExpect(content().string(containsString("/chart/chartCategory/treeData2/tbk_pz_tree")));
    }

    /** The information of a category whose code is one character, and of a rid with no category. */
    @Test
    void categoryInfoOfAOneCharacterCodeAndOfNoCategory() throws Exception
    {
        MockHttpSession s = login();
        String rid = "cc" + System.nanoTime();
        // The rid is chosen here, so the lookup below can use it without a list.
        mockMvc.perform(post("/chart/chartCategory/add").session(s).param("rid", rid).param("categoryType", "tbk_pz_code")
                .param("classificationCode", "K").param("classificationName", "历史")).andExpect(jsonPath("$.code").value(0));
        // With the one-character code "K", both the primary and the secondary code are expected to
        // be "K".
        mockMvc.perform(post("/chart/chartCategory/selectChartCategoryByRid").session(s).param("rid", rid))
                .andExpect(jsonPath("$.data.primaryClassificationCode").value("K"))
                .andExpect(jsonPath("$.data.secondaryClassificationCode").value("K"));
        // A rid with no category is expected to answer code 0 rather than an error.
        mockMvc.perform(post("/chart/chartCategory/selectChartCategoryByRid").session(s).param("rid", "no-such-rid"))
                .andExpect(jsonPath("$.code").value(0));
    }
}
