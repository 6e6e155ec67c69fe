/*
 * Integration tests that add charts, categories, text fragments, book links and knowledge links
 * through the logged-in admin endpoints, then check the JSON of the public chartApi endpoints of
 * /api, /api2 and /api3. Each test builds a prefix from System.nanoTime and puts it into every
 * identifier, title and type code, so its assertions pick out only its own records. The tests that
 * search or build the category tree first rebuild the chart index with chartLuceneTask.reCreate(),
 * so the order is: add records, reindex, then query. Dictionary rows are written straight to
 * sys_dict_data, and their Redis cache keys are deleted so the next read loads them.
 */
package com.gardanex.api.front.chart;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The chart library of the front-end API (/api, /api2, /api3 chartApi) over charts added through the admin pages.
 */
class ChartApiControllerTest extends WebTestSupport
{
    /**
     * Used to build JdbcTemplates that insert dictionary rows directly, without going through an
     * admin endpoint.
     */
    @Autowired
    private DataSource dataSource;

    /**
     * Used only to delete cached dictionary entries, so that the dictionary rows inserted by a
     * test are read on the next request.
     */
    @Autowired
    private StringRedisTemplate redis;

    /**
     * Adds one released (isRelease 0), undeleted chart with identifier s-i, title 江山图 + s + i,
     * pages 5 to 7 and first file /c/005.jpg; only the type, hot flag and click count vary. For
     * example, s "cc123" and i 2 give identifier "cc123-2" and title "江山图cc1232". The test fails
     * unless the add reply has code 0.
     */
    private void chart(MockHttpSession session, String s, int i, String type, String hot, int clickNum) throws Exception
    {
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-" + i).param("title", "江山图" + s + i)
                .param("type", type).param("isHot", hot).param("clickNum", String.valueOf(clickNum)).param("startPageNum", "5").param("endPageNum", "7")
                .param("filePath", "/c").param("startFileName", "005.jpg").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
    }

    /**
     * Adds a category under category type s: an empty parent gives a level-1 root with an empty
     * column name, and any other parent gives a level-2 child with column name "type". The tree
     * test depends on a child's classification code being equal to a chart type.
     */
    private void category(MockHttpSession session, String s, String rid, String parent, String code) throws Exception
    {
        mockMvc.perform(post("/chart/chartCategory/add").session(session).param("rid", rid).param("parentRid", parent).param("columnName", parent.isEmpty() ? "" : "type")
                .param("categoryType", s).param("sourceType", "200").param("classificationCode", code).param("classificationName", "类" + code)
                .param("classificationLevel", parent.isEmpty() ? "1" : "2").param("status", "0").param("orderNum", "1")).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void releasedChartInfoAndLanguageFacetInEveryVersion() throws Exception
    {
        MockHttpSession session = login();
        // The unique prefix is used as sourceId, as identifier stem and as the language value, so
        // the facet count below sees only this test's charts.
        String s = "ca" + System.nanoTime();
        // Registers s as a language_type dictionary value, so the language facet has an entry
        // whose dictValue is s.
        new JdbcTemplate(dataSource).update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (1, ?, ?, 'language_type', '0')", "语" + s, s);
        // A released chart with three files starting at 001.jpg; the checks below expect /api to
        // join folder and start name into /c/001.jpg, and /api3 to list one path per file,
        // /c/003.jpg at index 2.
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1").param("title", "图" + s).param("languageType", s)
                .param("filePath", "/c").param("startFileName", "001.jpg").param("fileNumber", "3").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Same language but isRelease "1", which the public endpoints treat as unreleased: no info
        // record, and no count in the facet.
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", s + "-2").param("title", "未发布").param("languageType", s)
                .param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        mockMvc.perform(post("/api/chartApi/selectChartInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("图" + s)).andExpect(jsonPath("$.data.filePath").value("/c/001.jpg"));
        mockMvc.perform(post("/api3/chartApi/selectChartInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("图" + s)).andExpect(jsonPath("$.data.filePathList[2]").value("/c/003.jpg"));
        // an unreleased chart answers as an empty record
        mockMvc.perform(post("/api2/chartApi/selectChartInfo").param("sourceId", s).param("identifier", s + "-2"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.title").doesNotExist());
        // the language facet counts the released chart only
        mockMvc.perform(post("/api/chartApi/selectChartTempLanguageList")).andExpect(jsonPath("$.data[?(@.dictValue == '" + s + "')].contentNum", contains(1)));
    }

    @Test
    void categoryTreeTypeFacetAndSearchOverIndexedCharts() throws Exception
    {
        MockHttpSession session = login();
        String s = "cc" + System.nanoTime();
        // t is the type shared by charts 1 and 2 and also the code of child category r2, which
        // ties those two charts to that category.
        String t = "t" + s;
        chart(session, s, 1, t, "0", 0);
        chart(session, s, 2, t, "0", 0);
        // A chart of another type: the sourceId search still finds it, but it counts under no
        // category.
        chart(session, s, 3, "x" + s, "0", 0);
        // The root category; its contentNum of 2 comes from the charts of its only remaining
        // child.
        category(session, s, s + "r1", "", "A");
        category(session, s, s + "r2", s + "r1", t);
        // a category whose code no chart carries drops out of the tree
        category(session, s, s + "r3", s + "r1", "n" + s);
        // The category and source-list queries below read the index, so the index has to be
        // rebuilt after all the adds above.
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "chartLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));

        // /api and /api2 take only the category type; both must show root count 2 and the single
        // child t.
        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/chartApi/selectChartCategoryList").param("categoryType", s))
                    .andExpect(jsonPath("$.data[0].contentNum").value(2)).andExpect(jsonPath("$.data[0].children.length()").value(1))
                    .andExpect(jsonPath("$.data[0].children[0].classificationCode").value(t));
        }
        // One condition: sourceId must equal s exactly (term), which limits every search to the
        // three charts of this test.
        String bySource = "[{\"relation\":\"must\",\"field\":\"sourceId\",\"keyword\":\"" + s + "\",\"match\":\"term\"}]";
        // /api3 takes the same condition as advancedRetrievalParams and must build the same tree.
        mockMvc.perform(post("/api3/chartApi/selectChartCategoryList").param("categoryType", s).param("advancedRetrievalParams", bySource))
                .andExpect(jsonPath("$.data[0].contentNum").value(2)).andExpect(jsonPath("$.data[0].children.length()").value(1));

        // the source list searches the chart documents of the index
        mockMvc.perform(post("/api/chartApi/selectChartSourceList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                .param("advancedRetrievalParams", bySource)).andExpect(jsonPath("$.data.total").value(3));
        // A fuzzy match on title 江山图 + s + "2" must find chart 2 alone among the three titles,
        // which end in 1, 2 and 3.
        mockMvc.perform(post("/api2/chartApi/selectChartSourceList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                .param("advancedRetrievalParams", "[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\"江山图" + s + "2\",\"match\":\"fuzzy\"}]"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].identifier").value(s + "-2"));
        // With rows 2, the page holds two records while the total stays at 3.
        mockMvc.perform(post("/api3/chartApi/selectChartSourceList").param("page", "1").param("rows", "2").param("sort", "").param("order", "")
                .param("advancedRetrievalParams", bySource)).andExpect(jsonPath("$.data.total").value(3)).andExpect(jsonPath("$.data.rows.length()").value(2));

        // chart types: the generic and the ancient-book dictionaries, one entry a label, counted over released charts
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // The generic type dictionary gets label 型 + s with value t, the type of two released
        // charts.
        jdbc.update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (1, ?, ?, 'generic_chart_type', '0')", "型" + s, t);
        // The ancient-book dictionary gets the same label with value x + s; the check below
        // expects one entry for the label, carrying value t and count 2.
        jdbc.update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (1, ?, ?, 'ancient_book_chart_type', '0')", "型" + s, "x" + s);
        // Both cached dictionaries are dropped so the rows just inserted are loaded.
        redis.delete("dictData_generic_chart_type");
        redis.delete("dictData_ancient_book_chart_type");
        // All three versions must give the same type facet.
        for (String api : new String[] { "/api", "/api2", "/api3" })
        {
            mockMvc.perform(post(api + "/chartApi/selectChartTypeList"))
                    .andExpect(jsonPath("$.data[?(@.dictLabel == '型" + s + "')].dictValue", contains(t)))
                    .andExpect(jsonPath("$.data[?(@.dictLabel == '型" + s + "')].contentNum", contains(2)));
        }
    }

    @Test
    void fragmentsPagesAndViewListsOfV3() throws Exception
    {
        MockHttpSession session = login();
        String s = "cf" + System.nanoTime();
        // Click counts start from the current epoch second, so these charts outrank those of
        // earlier runs and come first in the list ordered by views.
        int base = (int) (System.currentTimeMillis() / 1000);
        // Chart 1: hot, base + 1 clicks; chart 2: not hot, base + 2; chart 3: hot, base + 4.
        chart(session, s, 1, "图", "1", base + 1);
        chart(session, s, 2, "图", "0", base + 2);
        chart(session, s, 3, "图", "1", base + 4);
        // The two fragments of chart 1, on pages 5 and 6, with order numbers 1 and 2.
        mockMvc.perform(post("/chart/chartContent/add").session(session).param("sourceId", s).param("identifier", s + "-1").param("content", "江山如画")
                .param("pageNumber", "5").param("orderNum", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/chart/chartContent/add").session(session).param("sourceId", s).param("identifier", s + "-1").param("content", "長河落日")
                .param("pageNumber", "6").param("orderNum", "2").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Links book b + s to chart s-1, which selectChartByIdentifier must return.
        mockMvc.perform(post("/book/bookChart/add").session(session).param("identifier", "b" + s).param("refSourceIdentifier", s + "-1")
                .param("delFlag", "0").param("orderNum", "1")).andExpect(jsonPath("$.code").value(0));

        // With no keyword, both fragments come back, the page-6 one second.
        mockMvc.perform(get("/api3/chartApi/selectChartContent").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[1].pageNumber").value(6));
        // a keyword keeps the fragments that hold it, in simplified or traditional form, and marks it
        mockMvc.perform(get("/api3/chartApi/selectChartContent").param("sourceId", s).param("identifier", s + "-1").param("content", "长河"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].content").value("長河落日"));
        // The matched keyword is wrapped in a font tag, and the rest of the text stays as it is.
        mockMvc.perform(get("/api3/chartApi/selectChartContent").param("sourceId", s).param("identifier", s + "-1").param("content", "江山"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].content", containsString("'>江山</font>如画")));
        // The page range comes from the 5 and 7 set by the chart helper.
        mockMvc.perform(get("/api3/chartApi/getPageNumByChart").param("sourceId", s).param("identifier", s + "-2"))
                .andExpect(jsonPath("$.data.startPageNum").value(5)).andExpect(jsonPath("$.data.endPageNum").value(7));
        mockMvc.perform(post("/api3/chartApi/selectChartByIdentifier").param("identifier", "b" + s)).andExpect(jsonPath("$.data", contains(s + "-1")));

        // most viewed first; the suggestions keep the hot charts, and a view counts at once
        mockMvc.perform(get("/api3/chartApi/selectChartTempOrderByViews").param("page", "1").param("rows", "2"))
                .andExpect(jsonPath("$.data.rows[*].identifier", contains(s + "-3", s + "-2")));
        // One view raises chart 1 from base + 1 to base + 2, and the next request already sees it.
        mockMvc.perform(get("/api3/chartApi/updateChartViews").param("sourceId", s).param("identifier", s + "-1")).andExpect(jsonPath("$.code").value(0));
        // Only the hot charts 3 (base + 4) and 1 (now base + 2) are listed; chart 2 has as many
        // clicks as chart 1 but is not hot.
        mockMvc.perform(post("/api3/chartApi/selectChartTempSuggestList").param("page", "1").param("rows", "2"))
                .andExpect(jsonPath("$.data.rows[*].identifier", contains(s + "-3", s + "-1"))).andExpect(jsonPath("$.data.rows[1].clickNum").value(base + 2));
    }

    @Test
    void linkedKnowledgeOfAChart() throws Exception
    {
        MockHttpSession session = login();
        String s = "ck" + System.nanoTime();
        // The one chart that all knowledge links below attach to.
        String c = s + "-1";
        // A person record with period 唐, which the identifier-array lookup must return from the
        // person table.
        mockMvc.perform(post("/knowledge/personal/personal/add").session(session).param("identifier", "p" + s).param("personalName", "李" + s).param("period", "唐"))
                .andExpect(jsonPath("$.code").value(0));
        // A second person, whose link is the removed one.
        mockMvc.perform(post("/knowledge/personal/personal/add").session(session).param("identifier", "q" + s).param("personalName", "杜" + s))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/knowledge/event/event/add").session(session).param("identifier", "e" + s).param("chiEventName", "役" + s)).andExpect(jsonPath("$.code").value(0));
        // Each row gives the link endpoint, the name parameter, the name prefix, the prefix of the
        // linked identifier and delFlag; only the 杜 link has delFlag 1. The organisation and place
        // links point to identifiers that have no knowledge record.
        String[][] links = { { "chartPersonal", "personalName", "李", "p", "0" }, { "chartPersonal", "personalName", "杜", "q", "1" },
            { "chartOrg", "organizationName", "院", "o", "0" }, { "chartEvent", "eventName", "役", "e", "0" }, { "chartGeographical", "geographicalName", "州", "g", "0" } };
        for (String[] l : links)
        {
            mockMvc.perform(post("/chart/" + l[0] + "/add").session(session).param("sourceId", s).param("identifier", c).param(l[1], l[2] + s)
                    .param("refSourceIdentifier", l[3] + s).param("delFlag", l[4])).andExpect(jsonPath("$.code").value(0));
        }

        // the links of one chart, a removed link left out
        for (String api : new String[] { "/api", "/api3" })
        {
            // Only 李 may appear among the persons, because the 杜 link is marked deleted.
            mockMvc.perform(post(api + "/chartApi/selectChartKnowledgeListByIdentifier").param("sourceId", s).param("identifier", c))
                    .andExpect(jsonPath("$.data.personalList[*].personalName", contains("李" + s))).andExpect(jsonPath("$.data.orgList[0].organizationName").value("院" + s))
                    .andExpect(jsonPath("$.data.eventList[0].refSourceIdentifier").value("e" + s)).andExpect(jsonPath("$.data.geographicalList[0].geographicalName").value("州" + s));
        }
        // /api2 returns bare name lists rather than records.
        mockMvc.perform(post("/api2/chartApi/selectChartKnowledgeBySourceId").param("sourceId", s).param("identifier", c))
                .andExpect(jsonPath("$.data.listPersonal", contains("李" + s))).andExpect(jsonPath("$.data.listGeographical", contains("州" + s)));
        // In this /api2 variant, type 2 selects the organisation links and returns them as rows
        // with a name field.
        mockMvc.perform(post("/api2/chartApi/selectChartKnowledgeListByIdentifier").param("type", "2").param("sourceId", s).param("identifier", c))
                .andExpect(jsonPath("$.rows[0].name").value("院" + s));
        // Type 4 with a keyword that no link holds gives total 0.
        mockMvc.perform(post("/api2/chartApi/selectChartKnowledgeListByIdentifier").param("type", "4").param("sourceId", s).param("identifier", c).param("keyword", "无"))
                .andExpect(jsonPath("$.total").value(0));
        // /api3 splits the links into one paged list per kind; each kind has one live link.
        mockMvc.perform(get("/api3/chartApi/selectChartPersonalList").param("sourceId", s).param("identifier", c)).andExpect(jsonPath("$.data.total").value(1));
        mockMvc.perform(get("/api3/chartApi/selectChartOrgList").param("sourceId", s).param("identifier", c)).andExpect(jsonPath("$.data.rows[0].organizationName").value("院" + s));
        mockMvc.perform(get("/api3/chartApi/selectChartEventList").param("sourceId", s).param("identifier", c)).andExpect(jsonPath("$.data.rows[0].eventName").value("役" + s));
        mockMvc.perform(get("/api3/chartApi/selectChartGeographicalList").param("sourceId", s).param("identifier", c)).andExpect(jsonPath("$.data.total").value(1));

        // the knowledge records the charts of an identifier array link to
        for (String api : new String[] { "/api", "/api3" })
        {
            // identifierArray is a JSON array string of chart identifiers; the answer holds the
            // linked knowledge records themselves, so only p + s appears, with its period.
            mockMvc.perform(post(api + "/chartApi/selectChartGranularityKnowledgeListByIdentifierArray").param("identifierArray", "[\"" + c + "\"]"))
                    .andExpect(jsonPath("$.data.personalList[*].identifier", contains("p" + s))).andExpect(jsonPath("$.data.personalList[0].period").value("唐"))
                    .andExpect(jsonPath("$.data.eventList[*].chiEventName", contains("役" + s)));
        }
    }
}
