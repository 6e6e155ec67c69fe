/*
 * Tests the v2 newspaper endpoints by adding rows through the admin endpoints with the private add
 * helper and a logged-in session, then querying /api2/newsPaperApi and checking the JSON. Each
 * test uses its own nanoTime-based source id, so rows from other runs do not match its filters.
 * Direct searches are checked right after the rows are added. The "KeyWord2", reader and
 * index-list calls are checked only after the matching Lucene reCreate tasks have run, so those
 * tasks must follow all the adds they depend on.
 */
package com.gardanex.api.front2.newspaper;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The v2 newspaper library (/api2/newsPaperApi) only: an issue's pages with their articles by kind, its dates and
 * contributors, the word search in an issue, the pages with the article texts for a reader, the index lists by source,
 * the home and recommend lists and the view count of an article.
 */
class NewsPaperApiController2Test extends WebTestSupport
{
    @Test
    void pagesOfAnIssueWithArticlesByKindAndTheWordSearchInIt() throws Exception
    {
        MockHttpSession session = login();
        String s = "n2" + System.nanoTime();
        // Each row holds the article number (used for the identifier suffix and orderNum), its
        // page, its type and its text: page "01" gets types "0" and "2", and page "02" gets only
        // article 3.
        String[][] articles = { { "1", "01", "0", "中华民国元年" }, { "2", "01", "2", "社论" }, { "3", "02", "2", "无关" } };
        // Two page rows of the one issue dated 1912-01-01, which the page tree is built on.
        for (String page : new String[] { "01", "02" })
        {
            add(session, "/newspaper/newspaperLayout/add", "newspaperSourceId", s, "issuedYear", "1912", "issuedMonth", "01", "issuedDay", "01", "newspaperSpacenum", page,
                    "isRelease", "0", "delFlag", "0");
        }
        for (String[] a : articles)
        {
            add(session, "/newspaper/newspaperTemp/add", "sourceId", s, "identifier", s + "-" + a[0], "newspaperSpacenum", a[1], "type", a[2], "title", "篇" + a[0],
                    "contentTxt", a[3], "issuedYear", "1912", "issuedMonth", "01", "issuedDay", "01", "issuedDate", "1912-01-01", "orderNum", a[0], "isRelease", "0", "delFlag", "0");
            // A content row with the same text for each article; the reader view expects article
            // 3's text wrapped as "<p>无关</p>".
            add(session, "/newspaper/newspaperContent/add", "newspaperSourceId", s, "identifier", s + "-" + a[0], "type", "0", "content", a[3], "contentTxt", a[3],
                    "issuedDate", "1912-01-01", "delFlag", "0");
        }
        add(session, "/newspaper/newspaper/add", "newspaperSourceId", s, "identifier", s + "-1", "issuedYear", "1912", "issuedMonth", "01", "issuedDay", "01",
                "issuedDate", "1912-01-01", "isRelease", "0", "delFlag", "0");
        // A single contributor on article "-1", which the contributor list must return alone.
        add(session, "/newspaper/newspaperContributor/add", "newspaperSourceId", s, "identifier", s + "-1", "contributorName", "于右任", "delFlag", "0");
        // A chart text on article "-2" that does not hold "民国", so the word search must not count
        // it.
        add(session, "/chart/chartContent/add", "sourceId", s, "identifier", s + "-2", "content", "表", "contentTxt", "物价表", "delFlag", "0");

        // The result nests pages, then kinds, then articles: page "01" has kinds "0" and "2" in
        // that order, and page "02" has one kind whose only article is "-3".
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperLayoutPzList").param("sourceId", s).param("issuedYear", "1912").param("issuedMonth", "01").param("issuedDay", "01"))
                .andExpect(jsonPath("$.data[?(@.newspaperSpacenum == '01')].children[*].type", contains("0", "2")))
                .andExpect(jsonPath("$.data[?(@.newspaperSpacenum == '02')].children[0].children[*].identifier", contains(s + "-3")));
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperIssuedDates").param("sourceId", s)).andExpect(jsonPath("$.data.rows[*].issuedDate", contains("1912-01-01")));
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperContributorList").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.rows[*].contributorName", contains("于右任")));
        // the word search finds the article whose text holds the word, and no other article or chart text of the issue
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperListByKeyWord").param("keyWord", "民国").param("sourceId", s).param("issuedYear", "1912")
                .param("issuedMonth", "01").param("issuedDay", "01").param("issuedDate", "1912-01-01")).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].identifier").value(s + "-1"))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].contentTxt_highlight").value(containsString("<font style='color:red;'>民国</font>")));
        // Both newspaper indexes are rebuilt before the index search and the reader view, which
        // read from them.
        for (String task : new String[] { "newspaperLuceneTask", "newspaperContentLuceneTask" })
        {
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", task + ".reCreate()")).andExpect(jsonPath("$.code").value(0));
        }
        // The index search must agree with the direct search: one hit, article "-1".
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperListByKeyWord2").param("keyWord", "民国").param("sourceId", s).param("issuedYear", "1912")
                .param("issuedMonth", "01").param("issuedDay", "01").param("issuedDate", "1912-01-01")).andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].identifier").value(s + "-1"));
        // a signed-in reader gets each article with its text from the index
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperLayoutPzListAndIsExist").header("token", userToken(s)).param("sourceId", s).param("issuedYear", "1912")
                .param("issuedMonth", "01").param("issuedDay", "01").param("basicType", "报纸"))
                .andExpect(jsonPath("$.data[?(@.newspaperSpacenum == '02')].children[0].children[0].content", contains("<p>无关</p>")));
    }

    @Test
    void indexListsBySourceTheHomeAndRecommendListsAndTheViewCount() throws Exception
    {
        MockHttpSession session = login();
        // bySource is a JSON list with one "must" term on sourceId = s, reused to limit both the
        // chart list and the knowledge list to this run.
        String s = "n3" + System.nanoTime(), bySource = "[{\"relation\":\"must\",\"field\":\"sourceId\",\"keyword\":\"" + s + "\",\"match\":\"term\"}]";
        // The two works differ in isHot and isTop; only this one has a titleIndex, so the initials
        // count for "I"+s is 1.
        add(session, "/newspaper/newspaperProperties/add", "sourceId", s, "title", "热报" + s, "titleIndex", "I" + s, "isHot", "0", "isTop", "1", "isRelease", "0", "delFlag", "0");
        add(session, "/newspaper/newspaperProperties/add", "sourceId", s + "t", "title", "荐报" + s, "isHot", "1", "isTop", "0", "isRelease", "0", "delFlag", "0");
        // The two articles mirror the two works: "-1" is isTop "1" and "-2" is isHot "1".
        add(session, "/newspaper/newspaperTemp/add", "sourceId", s, "identifier", s + "-1", "title", "热篇", "isHot", "0", "isTop", "1", "isRelease", "0", "delFlag", "0");
        add(session, "/newspaper/newspaperTemp/add", "sourceId", s, "identifier", s + "-2", "title", "荐篇", "isHot", "1", "isTop", "0", "isRelease", "0", "delFlag", "0");
        add(session, "/chart/chartTemp/add", "sourceId", s, "identifier", s + "-c", "title", "物价表", "isRelease", "0", "delFlag", "0");
        add(session, "/knowledge/personal/personalTemp/add", "sourceId", s, "identifier", s + "-p", "personalName", "张謇", "isRelease", "0", "delFlag", "0");
        // The index lists and initials below read from these rebuilt indexes, not from the tables
        // directly.
        for (String task : new String[] { "newspaperPropertiesLuceneTask", "chartLuceneTask", "personalLuceneTask" })
        {
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", task + ".reCreate()")).andExpect(jsonPath("$.code").value(0));
        }

        mockMvc.perform(post("/api2/newsPaperApi/getInitialsInfo")).andExpect(jsonPath("$.data[?(@.keyword == 'I" + s + "')].count", contains(1)));
        mockMvc.perform(post("/api2/newsPaperApi/selectChartListBySourceId").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"rows\":10,\"advancedRetrievalParams\":" + bySource + "}")).andExpect(jsonPath("$.data.rows[*].title", contains("物价表")));
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperKnowledgeListBySourceId").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"rows\":10,\"tableName\":\"zsk_personal_temp\",\"advancedRetrievalParams\":" + bySource + "}"))
                .andExpect(jsonPath("$.data.rows[*].personalName", contains("张謇")));

        // The home list and the recommend list must each hold a different one of the two works.
        mockMvc.perform(post("/api2/newsPaperApi/homeList").param("page", "1").param("rows", "1000"))
                .andExpect(jsonPath("$.data.rows[*].sourceId", hasItem(s))).andExpect(jsonPath("$.data.rows[*].sourceId", not(hasItem(s + "t"))));
        mockMvc.perform(post("/api2/newsPaperApi/getPropertiesRecommendAndOrderNumList").param("page", "1").param("rows", "1000"))
                .andExpect(jsonPath("$.data.rows[*].sourceId", hasItem(s + "t"))).andExpect(jsonPath("$.data.rows[*].sourceId", not(hasItem(s))));
        // Two calls on article "-1", so the article home list expects a clickNum of 2.
        for (int i = 0; i < 2; i++)
        {
            mockMvc.perform(post("/api2/newsPaperApi/viewsPlusOne").param("sourceId", s).param("identifier", s + "-1")).andExpect(jsonPath("$.code").value(0));
        }
        mockMvc.perform(post("/api2/newsPaperApi/tempHomeList").param("page", "1").param("rows", "1000"))
                .andExpect(jsonPath("$.data.rows[?(@.identifier == '" + s + "-1')].clickNum", contains(2)))
                .andExpect(jsonPath("$.data.rows[*].identifier", not(hasItem(s + "-2"))));
        // The article recommend list of this source holds only "-2".
        mockMvc.perform(post("/api2/newsPaperApi/getTempRecommendAndOrderNumList").param("sourceId", s))
                .andExpect(jsonPath("$.data.rows[*].identifier", contains(s + "-2")));
    }

    @Test
    void aPageWithoutArticlesIsListedWithNoChildren() throws Exception
    {
        MockHttpSession session = login();
        String s = "n4" + System.nanoTime();
        add(session, "/newspaper/newspaperLayout/add", "newspaperSourceId", s, "issuedYear", "1912", "issuedMonth", "01", "issuedDay", "02", "newspaperSpacenum", "01",
                "isRelease", "0", "delFlag", "0");
        // A page with no articles still appears, with an empty children array rather than no
        // entry.
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperLayoutPzList").param("sourceId", s).param("issuedYear", "1912").param("issuedMonth", "01").param("issuedDay", "02"))
                .andExpect(jsonPath("$.data[0].newspaperSpacenum").value("01")).andExpect(jsonPath("$.data[0].children.length()").value(0));
    }

    /**
     * pairs alternates parameter names and values, so it must have an even length or pairs[i + 1]
     * runs past the end. Every add must answer code 0, so a failing setup step stops the test
     * right there.
     */
    private void add(MockHttpSession session, String url, String... pairs) throws Exception
    {
        MockHttpServletRequestBuilder request = post(url).session(session);
        for (int i = 0; i < pairs.length; i += 2)
        {
            request.param(pairs[i], pairs[i + 1]);
        }
        mockMvc.perform(request).andExpect(jsonPath("$.code").value(0));
    }
}
