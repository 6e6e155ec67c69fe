/*
 * Builds works, chapters, content pages, parts, categories, persons and charts through the admin
 * endpoints and the services, then checks what /api/literatureApi and /api2/literatureApi return
 * for them. Each test makes its keys unique with a nanoTime suffix so rows from other runs cannot
 * match its assertions. Counts that the whole database feeds are compared as the difference from a
 * snapshot taken first. Any endpoint that searches runs after the matching index rebuild task. In
 * these fixtures isRelease 0 marks a record that is shown and 1 one that is held back, as the
 * assertions bear out.
 */
package com.gardanex.api.front.literature;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.chart.service.IChartService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureCategory;
import com.gardanex.literature.service.ILiteratureCategoryService;
import com.gardanex.literature.service.ILiteratureService;
import com.jayway.jsonpath.JsonPath;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The ancient-book library of the front-end API (/api/literatureApi) over a work and its parts added through the admin pages.
 */
class LiteratureApiControllerTest extends WebTestSupport
{
    @Autowired
    private ILiteratureService literatureService;

    @Autowired
    private ILiteratureCategoryService literatureCategoryService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IChartService chartService;

    @Autowired
    private IChartContentService chartContentService;

    @Autowired
    private DataSource dataSource;

    @Test
    void workAndReleasedPartInfo() throws Exception
    {
        MockHttpSession session = login();
        // The prefix plus nanoTime gives each run its own source id, so lookups by sourceId hit
        // only this test's rows.
        String s = "la" + System.nanoTime();
        mockMvc.perform(post("/literature/literatureProperties/add").session(session).param("sourceId", s).param("title", "古籍" + s)
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("title", "卷一").param("filePath", "/l").param("startFileName", "1.jpg").param("isRelease", "0").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-2")
                .param("title", "卷二").param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        mockMvc.perform(post("/api/literatureApi/selectLiteraturePropertiesInfo").param("sourceId", s)).andExpect(jsonPath("$.data.title").value("古籍" + s));
        // The answered filePath joins the part's filePath /l with its startFileName 1.jpg, giving
        // /l/1.jpg.
        mockMvc.perform(post("/api/literatureApi/selectLiteratureInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("卷一")).andExpect(jsonPath("$.data.filePath").value("/l/1.jpg"));
        // an unreleased part answers as an empty record
        mockMvc.perform(post("/api/literatureApi/selectLiteratureInfo").param("sourceId", s).param("identifier", s + "-2"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.title").doesNotExist());
    }

    @Test
    void chapterPagesContentAndLinkedKnowledge() throws Exception
    {
        MockHttpSession session = login();
        String s = "lc" + System.nanoTime();
        // The home counts cover every row in the database, so the test keeps this snapshot and
        // compares each count against it plus one.
        String before = mockMvc.perform(post("/api/literatureApi/selectLiteratureHomeCountData")).andReturn().getResponse().getContentAsString();
        mockMvc.perform(post("/literature/literatureProperties/add").session(session).param("sourceId", s).param("title", "古籍" + s)
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // A second work with isRelease 1 under the id s plus w; the properties count must not grow
        // by it.
        mockMvc.perform(post("/literature/literatureProperties/add").session(session).param("sourceId", s + "w").param("title", "古籍" + s)
                .param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // A chapter with isRelease 1, inserted through the service. It must add nothing to the
        // home counts.
        Literature withdrawn = new Literature();
        withdrawn.setLiteratureSourceId(s);
        withdrawn.setIdentifier(s + "-9");
        withdrawn.setIsRelease("1");
        literatureService.insertLiterature(withdrawn);
        // The chapter that is shown: volume 1, file numbers 1 to 2 and pageNumber 2. The page list
        // below reads back endFileNum 2 from it.
        Literature literature = new Literature();
        literature.setLiteratureSourceId(s);
        literature.setIdentifier(s + "-1");
        literature.setVolume("1");
        literature.setTitle("卷一");
        literature.setFilePath("/l");
        literature.setStartFileNum(1);
        literature.setEndFileNum(2);
        literature.setPageNumber("2");
        literature.setOrderNum(1);
        literature.setDelFlag("0");
        literature.setIsRelease("0");
        literatureService.insertLiterature(literature);
        // Two content pages, 1 and 2, each with text 正文 plus the page number and file name
        // page.jpg. The whole-chapter answer joins both texts, each wrapped in a p element.
        for (String page : new String[] { "1", "2" })
        {
            mockMvc.perform(post("/literature/literatureContent/add").session(session).param("literatureSourceId", s).param("identifier", s + "-1")
                    .param("type", "0").param("content", "正文" + page).param("fileName", page + ".jpg").param("pageNumber", page)
                    .param("orderNum", page).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        // The part 卷首 in volume 1 is what selectLiteraturePartList answers for volume 1.
        mockMvc.perform(post("/literature/literaturePart/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("partName", "卷首").param("volume", "1").param("orderNum", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Links the chapter to the person reference p plus s, named 张三.
        mockMvc.perform(post("/literature/literaturePersonal/add").session(session).param("literatureSourceId", s).param("identifier", s + "-1")
                .param("personalName", "张三").param("refSourceIdentifier", "p" + s).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Adds two knowledge-base persons. p plus s is linked from the chapter above and q plus s
        // is linked from nothing, so the granularity list must hold exactly one person.
        for (String name : new String[] { "张三", "李四" })
        {
            Personal personal = new Personal();
            personal.setSourceId(s);
            personal.setIdentifier((name.equals("张三") ? "p" : "q") + s);
            personal.setPersonalName(name);
            personalService.insertPersonal(personal);
        }

        // the home counts grow by the new released work, its volume and chapter, not by the withdrawn ones
        mockMvc.perform(post("/api/literatureApi/selectLiteratureHomeCountData"))
                .andExpect(jsonPath("$.data.literatureKnowledgeCount").value((Integer) JsonPath.read(before, "$.data.literatureKnowledgeCount") + 1))
                .andExpect(jsonPath("$.data.literaturePropertiesCount").value((Integer) JsonPath.read(before, "$.data.literaturePropertiesCount") + 1))
                .andExpect(jsonPath("$.data.literaturePartCount").value((Integer) JsonPath.read(before, "$.data.literaturePartCount") + 1));
        mockMvc.perform(post("/api/literatureApi/selectLiteraturePartList").param("sourceId", s).param("volume", "1"))
                .andExpect(jsonPath("$.data[0].partName").value("卷首"));
        // None of the adds above supply the part name 第一册 that this call is expected to answer.
        mockMvc.perform(post("/api/literatureApi/selectLiteraturePartList2").param("sourceId", s)).andExpect(jsonPath("$.data[0].partName").value("第一册"));
        mockMvc.perform(post("/api/literatureApi/selectLiteraturePageList").param("sourceId", s).param("volume", "1"))
                .andExpect(jsonPath("$.data[0].identifier").value(s + "-1")).andExpect(jsonPath("$.data[0].endFileNum").value(2));
        // without a page number the whole chapter, with one that page only
        mockMvc.perform(post("/api/literatureApi/selectLiteratureContentInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.pageTotalNumber").value(2))
                .andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>正文1</p><p>正文2</p>"));
        // With pageNumber 2 only the second page comes back. Its filePath joins /l and the page's
        // fileName 2.jpg.
        mockMvc.perform(post("/api/literatureApi/selectLiteratureContentInfo").param("sourceId", s).param("identifier", s + "-1").param("pageNumber", "2"))
                .andExpect(jsonPath("$.data.filePathArray[0].content").value("<p>正文2</p>"))
                .andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/l/2.jpg"));
        mockMvc.perform(post("/api/literatureApi/selectLiteratureKnowledgeListByIdentifier").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.personalList[0].personalName").value("张三"));
        // the persons of the knowledge base linked from the given chapters only
        mockMvc.perform(post("/api/literatureApi/selectLiteratureGranularityKnowledgeListByIdentifierArray").param("identifierArray", "[\"" + s + "-1\"]"))
                .andExpect(jsonPath("$.data.personalList", hasSize(1))).andExpect(jsonPath("$.data.personalList[0].personalName").value("张三"));
    }

    @Test
    void categoriesCountReleasedWorksAndListsComeFromTheIndex() throws Exception
    {
        MockHttpSession session = login();
        String s = "lk" + System.nanoTime();
        mockMvc.perform(post("/literature/literatureProperties/add").session(session).param("sourceId", s).param("title", "古籍" + s)
                .param("classificationCode", "C" + s).param("titleIndex", "G").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("title", "卷" + s).param("languageType", s).param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-2")
                .param("title", "序").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // A language_type dictionary row whose value is s. The chapter s-1 carries languageType s,
        // so the language list counts one chapter for it.
        new JdbcTemplate(dataSource).update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (1, ?, ?, 'language_type', '0')", "语" + s, s);
        mockMvc.perform(post("/literature/literatureClassification/add").session(session).param("literatureSourceId", s)
                .param("classificationCode", "C" + s).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Each row holds a code prefix, a parent prefix or null, and a level. K is a root with
        // children C and D, and X is a second root. Only C matches the classificationCode C plus s
        // given to the work.
        String[][] categories = { { "K", null, "1" }, { "C", "K", "2" }, { "D", "K", "2" }, { "X", null, "1" } };
        for (String[] c : categories)
        {
            LiteratureCategory category = new LiteratureCategory();
            category.setRid(c[0] + s);
            category.setParentRid(c[1] == null ? null : c[1] + s);
            category.setCategoryType("t" + s);
            category.setSourceType("130");
            category.setStatus("0");
            category.setClassificationCode(c[0] + s);
            category.setClassificationName(c[0]);
            category.setClassificationLevel(c[2]);
            // X reads the languageType column and the others read classificationCode. The v2 query
            // by index column classificationCode must therefore leave X out.
            category.setColumnName(c[0].equals("X") ? "languageType" : "classificationCode");
            // The order is the letter's distance from A: C is 2, D is 3, K is 10 and X is 23. C
            // therefore comes before D under K, which is why children[0] counts 1 and children[1]
            // counts 0 below.
            category.setOrderNum(c[0].charAt(0) - 'A');
            literatureCategoryService.insertLiteratureCategory(category);
        }
        // Both the properties index and the chapter index are rebuilt before any call that reads
        // them, since the expected counts and lists depend on the rows added above.
        for (String task : new String[] { "literaturePropertiesLuceneTask.reCreate()", "literatureLuceneTask.reCreate()" })
        {
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", task)).andExpect(jsonPath("$.code").value(0));
        }

        // a class shows only while the index holds a work of it
        mockMvc.perform(post("/api/literatureApi/getLiteratureCategoryTypes").param("sourceType", "130").param("categoryType", "t" + s))
                .andExpect(jsonPath("$.data[0].contentNum").value(1)).andExpect(jsonPath("$.data[0].children", hasSize(1)))
                .andExpect(jsonPath("$.data[0].children[0].classificationCode").value("C" + s));
        // This list keeps D, with contentNum 0, next to C, with contentNum 1.
        mockMvc.perform(post("/api/literatureApi/selectLiteratureCategoryList").param("categoryType", "t" + s))
                .andExpect(jsonPath("$.data[0].children[0].contentNum").value(1)).andExpect(jsonPath("$.data[0].children[1].contentNum").value(0));
        // v2 takes the classes by their index column
        mockMvc.perform(post("/api2/literatureApi/getLiteratureCategoryTypes").param("sourceType", "130").param("categoryType", "classificationCode"))
                .andExpect(jsonPath("$.data[?(@.rid=='K" + s + "')].contentNum", contains(1))).andExpect(jsonPath("$.data[?(@.rid=='X" + s + "')]", empty()));
        mockMvc.perform(post("/api/literatureApi/selectLiteratureTempLanguageList")).andExpect(jsonPath("$.data[?(@.dictValue=='" + s + "')].contentNum", contains(1)));
        // A fuzzy title search for s. It matches the work title 古籍 plus s and the chapter title 卷
        // plus s, but not the chapter titled 序, so each list totals 1.
        String params = "[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\"" + s + "\",\"match\":\"fuzzy\"}]";
        mockMvc.perform(post("/api/literatureApi/selectLiteraturePropertiesList").param("page", "1").param("rows", "10").param("sort", "")
                .param("order", "").param("advancedRetrievalParams", params)).andExpect(jsonPath("$.data.rows[0].sourceId").value(s));
        // The one matching work was added with titleIndex G, so the initials answer is G with
        // count 1.
        mockMvc.perform(post("/api2/literatureApi/getInitialsInfo").param("advancedRetrievalParams", params))
                .andExpect(jsonPath("$.data[0].keyword").value("G")).andExpect(jsonPath("$.data[0].count").value(1));
        for (String list : new String[] { "selectLiteratureList", "selectLiteratureSourceList" })
        {
            mockMvc.perform(post("/api/literatureApi/" + list).param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                    .param("advancedRetrievalParams", params)).andExpect(jsonPath("$.data.total").value(1))
                    .andExpect(jsonPath("$.data.rows[0].identifier").value(s + "-1"));
        }
        String body = "{\"page\":1,\"rows\":10,\"sort\":\"\",\"order\":\"\",\"advancedRetrievalParams\":" + params + "}";
        mockMvc.perform(post("/api2/literatureApi/selectLiteraturePropertiesList").contentType("application/json").content(body))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].sourceId").value(s));
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureList").contentType("application/json").content(body))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].identifier").value(s + "-1"));
        // The v2 source list also takes status 1 and includeParam s, and it is still expected to
        // answer the chapter s-1.
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureSourceList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                .param("status", "1").param("includeParam", s).param("advancedRetrievalParams", params)).andExpect(jsonPath("$.data.rows[0].identifier").value(s + "-1"));
        // the chapters of the work that hold the word only
        mockMvc.perform(post("/api/literatureApi/selectLiteratureSourceListByKeyWord").param("keyword", s).param("sourceId", s))
                .andExpect(jsonPath("$.data", hasSize(1))).andExpect(jsonPath("$.data[0].title").value(containsString("<font style='color:red;'>" + s + "</font>")));
    }

    @Test
    void chartsOfAChapter() throws Exception
    {
        MockHttpSession session = login();
        String s = "lt" + System.nanoTime();
        // Links chapter s-1 to chart c plus s with reference type 210. The v2 type filter below
        // matches on that type.
        mockMvc.perform(post("/literature/literatureChart/add").session(session).param("literatureSourceId", s).param("identifier", s + "-1")
                .param("refSourceIdentifier", "c" + s).param("refSourceType", "210").param("refSourceTitleName", "图一").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        // The chart itself and its single content row are inserted through the services. The v1
        // chart list answers the content wrapped as a p element followed by br.
        Chart chart = new Chart();
        chart.setSourceId(s);
        chart.setIdentifier("c" + s);
        chart.setTitle("图一");
        chart.setDelFlag("0");
        chart.setIsRelease("0");
        chartService.insertChart(chart);
        ChartContent content = new ChartContent();
        content.setSourceId(s);
        content.setIdentifier("c" + s);
        content.setContent("图文");
        content.setOrderNum(1);
        content.setDelFlag("0");
        chartContentService.insertChartContent(content);
        // The temp chart row with title 图 plus s is what the chart index rebuild takes in. The
        // fuzzy title search by s then finds it.
        mockMvc.perform(post("/chart/chartTemp/add").session(session).param("sourceId", s).param("identifier", "c" + s).param("title", "图" + s)
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "chartLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));

        mockMvc.perform(post("/api/literatureApi/selectChartListByIdentifier").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data[0].title").value("图一")).andExpect(jsonPath("$.data[0].content").value("<p>图文</p><br/>"));
        // The types filter 210 matches the link's reference type, while 220 must give a total of
        // 0.
        mockMvc.perform(post("/api2/literatureApi/selectChartListByIdentifier").param("sourceId", s).param("identifier", s + "-1").param("types", "210"))
                .andExpect(jsonPath("$.rows[0].refSourceIdentifier").value("c" + s));
        mockMvc.perform(post("/api2/literatureApi/selectChartListByIdentifier").param("sourceId", s).param("identifier", s + "-1").param("types", "220"))
                .andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(post("/api2/literatureApi/selectChartListBySourceId").contentType("application/json")
                .content("{\"page\":1,\"rows\":10,\"sort\":\"\",\"order\":\"\",\"advancedRetrievalParams\":[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\""
                        + s + "\",\"match\":\"fuzzy\"}]}")).andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].identifier").value("c" + s));
    }
}
