/*
 * Drives the newspaper endpoints under /api and /api2 over titles, layouts, articles, chapters,
 * contributors, classifications, categories and linked knowledge that each test adds through the
 * admin pages. Most checks run once for each API version in a loop, so the two versions must agree
 * unless a test expects otherwise. Keys carry a nanoTime suffix. Home counts are compared as
 * differences from a snapshot taken before the adds. Searches over the index run only after the
 * matching rebuild task. The helper add posts alternating name and value pairs with the admin
 * session and requires code 0 back.
 */
package com.gardanex.api.front.newspaper;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The newspaper library of the front-end API (/api and /api2 newsPaperApi) over titles added through the admin pages.
 */
class NewsPaperApiControllerTest extends WebTestSupport
{
    /**
     * The port of the running server. The read requests below carry it as their server and local
     * port.
     */
    @LocalServerPort
    private int port;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void initialsOfReleasedTitlesTitleInfoAndLayoutsOfADay() throws Exception
    {
        MockHttpSession session = login();
        // on and off are per-run title indexes. The title with isRelease 0 gets on and must appear
        // in the initials list. The one with isRelease 1 gets off and must not.
        String s = "na" + System.nanoTime(), on = "I" + s, off = "O" + s;
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", s).param("title", "日报" + s)
                .param("titleIndex", on).param("issuedPlace", "淄博").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", s + "u").param("title", "周报" + s)
                .param("titleIndex", off).param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperNameIndexList"))
                    .andExpect(jsonPath("$.data", hasItem(on))).andExpect(jsonPath("$.data", not(hasItem(off))));
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperPropertiesInfo").param("sourceId", s))
                    .andExpect(jsonPath("$.data.title").value("日报" + s)).andExpect(jsonPath("$.data.issuedPlace").value("淄博"));
        }

        // Two layouts on the same day: 01 with isRelease 0 and 02 with isRelease 1. Only 01, with
        // its filePath /n/01.jpg, is listed.
        for (String[] layout : new String[][] { { "01", "0" }, { "02", "1" } })
        {
            mockMvc.perform(post("/newspaper/newspaperLayout/add").session(session).param("newspaperSourceId", s).param("issuedYear", "1931")
                    .param("issuedMonth", "09").param("issuedDay", "18").param("newspaperSpacenum", layout[0]).param("filePath", "/n/" + layout[0] + ".jpg")
                    .param("isRelease", layout[1]).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperLayoutList").param("sourceId", s).param("issuedYear", "1931").param("issuedMonth", "09")
                    .param("issuedDay", "18")).andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].filePath").value("/n/01.jpg"));
        }
    }

    @Test
    void articleReadAnswersItsLayoutImageWithTheChapterOutlinedInRed() throws Exception
    {
        MockHttpSession session = login();
        String s = "nr" + System.nanoTime();
        // A 120 by 90 page, filled so that pixels away from the outline stay light. The check
        // inside the chapter wants green above 200.
        BufferedImage page = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        page.getGraphics().fillRect(0, 0, 120, 90);
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        // JPEG is lossy, so the colour checks later use thresholds rather than exact values.
        ImageIO.write(page, "jpeg", jpg);
        // The uploaded file name s.jpg is the startFileName of the article below, whose filePath
        // is empty.
        mockMvc.perform(multipart("/api/commonApi/ftpUpload").file(new MockMultipartFile("file", s + ".jpg", "image/jpeg", jpg.toByteArray())))
                .andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(post("/newspaper/newspaper/add").session(session).param("newspaperSourceId", s).param("identifier", s + "-1").param("title", "社论")
                .param("filePath", "").param("startFileName", s + ".jpg").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // The eight numbers are four x,y corners: (20,20), (80,20), (80,60) and (20,60). The pixel
        // (20,40) lies on the left edge and is expected red. The pixel (50,40) lies inside and is
        // expected to keep the page colour.
        mockMvc.perform(post("/newspaper/newspaperChapter/add").session(session).param("newspaperSourceId", s).param("identifier", s + "-1")
                .param("chapterCoordinate", "20,20,80,20,80,60,20,60").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        for (String api : new String[] { "/api", "/api2" })
        {
            String answer = mockMvc.perform(post(api + "/newsPaperApi/newsPaperRead").param("sourceId", s).param("identifier", s + "-1")
                    .with(r -> { r.setServerPort(port); r.setLocalPort(port); return r; })).andReturn().getResponse().getContentAsString();
            assertEquals("社论", JsonPath.read(answer, "$.title"));
            String img = JsonPath.read(answer, "$.img");
            // img is a data URL. Only the part after the first comma is Base64, and it decodes to
            // the image.
            BufferedImage read = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(img.substring(img.indexOf(',') + 1))));
            // The outlined image keeps the uploaded size of 120 by 90.
            assertEquals(120, read.getWidth());
            assertEquals(90, read.getHeight());
            Color edge = new Color(read.getRGB(20, 40)), inside = new Color(read.getRGB(50, 40));
            assertTrue(edge.getRed() > 180 && edge.getGreen() < 100 && edge.getBlue() < 100, "outline " + edge);
            assertTrue(inside.getGreen() > 200, "page " + inside);
        }
    }

    @Test
    void issueCalendarMarksTheDaysWithLayoutsAndTheDateTreeListsThem() throws Exception
    {
        MockHttpSession session = login();
        String s = "nc" + System.nanoTime();
        // A single layout, page 01, dated 1895-04-17.
        mockMvc.perform(post("/newspaper/newspaperLayout/add").session(session).param("newspaperSourceId", s).param("issuedYear", "1895")
                .param("issuedMonth", "04").param("issuedDay", "17").param("newspaperSpacenum", "01").param("isRelease", "0").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        for (String api : new String[] { "/api", "/api2" })
        {
            // The month calendar has one entry per day, labelled year-month-day. The 17th must be
            // marked as having a layout and the 16th must not.
            mockMvc.perform(post(api + "/newsPaperApi/paperCalenderByMonth").param("issuedYear", "1895").param("issuedMonth", "04"))
                    .andExpect(jsonPath("$.data[?(@.label == '1895-04-17')].having", contains(true)))
                    .andExpect(jsonPath("$.data[?(@.label == '1895-04-16')].having", contains(false)));
            // The date tree nests year, then month, then day. The day node's title is the day
            // number followed by 日.
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperIssuedDateTreeList").param("sourceId", s))
                    .andExpect(jsonPath("$.data[0].label").value("1895")).andExpect(jsonPath("$.data[0].children[0].label").value("04"))
                    .andExpect(jsonPath("$.data[0].children[0].children[0].title").value("17日"));
        }
    }

    @Test
    void homeCountsTheArticlesOfADayAndTheSearchInOnePage() throws Exception
    {
        MockHttpSession session = login();
        // The year lies between 3000 and 8999 and changes with nanoTime, so the per-day counts
        // below mostly see only this test's rows.
        String s = "nh" + System.nanoTime(), year = String.valueOf(3000 + System.nanoTime() % 6000), date = year + "-07-07";
        // Snapshot of the v1 home counts. The v2 counts taken after the adds are compared with it.
        String before = mockMvc.perform(post("/api/newsPaperApi/selectNewspaperHomeCountData")).andReturn().getResponse().getContentAsString();
        add(session, "/newspaper/newspaperProperties/add", "sourceId", s, "title", "申报" + s, "isRelease", "0", "delFlag", "0");
        // Pages 01 and 02 are added with isRelease 0. The extra entry x adds a second layout and
        // article on page 01 with isRelease 1. That gives three layouts and three articles on the
        // date, two of each shown.
        for (String page : new String[] { "01", "02", "x" })
        {
            String spacenum = "x".equals(page) ? "01" : page, release = "x".equals(page) ? "1" : "0";
            add(session, "/newspaper/newspaperLayout/add", "newspaperSourceId", s, "issuedYear", year, "issuedMonth", "07", "issuedDay", "07",
                    "newspaperSpacenum", spacenum, "isRelease", release, "delFlag", "0");
            add(session, "/newspaper/newspaper/add", "newspaperSourceId", s, "identifier", s + "-" + page, "title", "救国" + page, "type", "2", "issuedYear", year,
                    "issuedMonth", "07", "issuedDay", "07", "issuedDate", date, "newspaperSpacenum", spacenum, "isRelease", release, "delFlag", "0");
        }
        // The chapter coordinate, contributor and classification go to the article s-01. PzList
        // for page 01 reads them back as titleCoordinate, author and classificationList.
        add(session, "/newspaper/newspaperChapter/add", "newspaperSourceId", s, "identifier", s + "-01", "chapterCoordinate", "1,2,3,4", "delFlag", "0");
        add(session, "/newspaper/newspaperContributor/add", "newspaperSourceId", s, "identifier", s + "-01", "contributorName", "张季鸾", "delFlag", "0");
        add(session, "/newspaper/newspaperClassification/add", "newspaperSourceId", s, "identifier", s + "-01", "classificationCode", "K26", "delFlag", "0");

        // one title more, one issue date more and two pages (title, date, page) more; the unreleased article shares page 01
        String after = mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperHomeCountData")).andReturn().getResponse().getContentAsString();
        // Expected growth is one title, one issue date and two layouts. The layout with isRelease
        // 1 shares page 01 with a shown layout and is not counted.
        for (String count : new String[] { "channelCount", "layoutDateCount", "layoutCount" })
        {
            int more = (Integer) JsonPath.read(after, "$.data." + count) - (Integer) JsonPath.read(before, "$.data." + count);
            assertEquals("layoutCount".equals(count) ? 2 : 1, more, count);
        }
        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperPzList").param("sourceId", s).param("newspaperSpacenum", "01").param("issuedYear", year)
                    .param("issuedMonth", "07").param("issuedDay", "07")).andExpect(jsonPath("$.data.length()").value(1))
                    .andExpect(jsonPath("$.data[0].author").value("张季鸾  ")).andExpect(jsonPath("$.data[0].titleCoordinate").value("1,2,3,4"))
                    .andExpect(jsonPath("$.data[0].classificationList[0].classification").value("K26"));
            // the v1 count takes the unreleased layout too, v2 and the title list keep to released ones
            mockMvc.perform(post(api + "/newsPaperApi/paperCountByDate").param("issuedYear", year).param("issuedMonth", "07").param("issuedDay", "07"))
                    .andExpect(jsonPath("$.data.paperNameCount").value(1)).andExpect(jsonPath("$.data.paperLayoutCount").value("/api".equals(api) ? 3 : 2));
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperNumAndInfo").param("issuedYear", year).param("issuedMonth", "07").param("issuedDay", "07"))
                    .andExpect(jsonPath("$.data.child[0].title").value("申报" + s)).andExpect(jsonPath("$.data.paperLayoutCount").value(2));
            // the search keeps to the page asked and to released articles
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperListByKeyword").param("keyword", "救国").param("sourceId", s).param("newspaperSpacenum", "01"))
                    .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].title").value("<font style='color:red;'>救国</font>01"));
        }
    }

    @Test
    void linkedKnowledgeAndChartsKeepToTheArticlesAsked() throws Exception
    {
        MockHttpSession session = login();
        // one is a JSON array holding only the article s-1. Its answers must leave out everything
        // linked from s-2.
        String s = "nk" + System.nanoTime(), one = "[\"" + s + "-1\"]";
        add(session, "/newspaper/newspaperProperties/add", "sourceId", s, "title", "大公报" + s, "isRelease", "0", "delFlag", "0");
        // Articles 1 and 2 each get a linked person and organisation, a knowledge-base person, a
        // chart, and a chart link of type 21 plus the index. That gives types 211 and 212.
        for (String i : new String[] { "1", "2" })
        {
            add(session, "/newspaper/newspaperPersonal/add", "newspaperSourceId", s, "identifier", s + "-" + i, "personalName", "人" + i, "refSourceIdentifier", s + "P" + i, "delFlag", "0");
            add(session, "/newspaper/newspaperOrg/add", "newspaperSourceId", s, "identifier", s + "-" + i, "organizationName", "机构" + i, "refSourceIdentifier", s + "O" + i, "delFlag", "0");
            add(session, "/knowledge/personal/personal/add", "identifier", s + "P" + i, "personalName", "人" + i, "delFlag", "0", "isRelease", "0");
            add(session, "/chart/chart/add", "sourceId", s, "identifier", s + "C" + i, "title", "图表" + i, "isRelease", "0", "delFlag", "0");
            add(session, "/newspaper/newspaperChart/add", "newspaperSourceId", s, "identifier", s + "-" + i, "refSourceIdentifier", s + "C" + i, "refSourceType", "21" + i,
                    "refSourceTitleName", "图表" + i, "delFlag", "0");
        }
        // Only P1 gets a temp record carrying nativePlace 天津. The v1 person list is expected to
        // show that value.
        add(session, "/knowledge/personal/personalTemp/add", "sourceId", s, "identifier", s + "P1", "personalName", "人1", "nativePlace", "天津");

        mockMvc.perform(post("/api/newsPaperApi/selectNewspaperKnowledgeListByIdentifierArray").param("sourceId", s).param("identifierArray", one))
                .andExpect(jsonPath("$.data.personalList[*].nativePlace", contains("天津"))).andExpect(jsonPath("$.data.orgList.length()").value(1))
                .andExpect(jsonPath("$.data.chartList[*].chartName", contains("图表1")));
        // With type 2 the v2 rows are the linked organisations of s-1, here 机构1.
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperKnowledgeListByIdentifierArray").param("type", "2").param("sourceId", s).param("identifierArray", one))
                .andExpect(jsonPath("$.rows[*].name", contains("机构1")));
        mockMvc.perform(post("/api/newsPaperApi/selectChartListByIdentifierArray").param("sourceId", s).param("identifierArray", one))
                .andExpect(jsonPath("$.data[*].title", contains("图表1")));
        // v2 takes the chart kinds asked
        mockMvc.perform(post("/api2/newsPaperApi/selectChartListByIdentifierArray").param("sourceId", s).param("identifierArray", "[\"" + s + "-1\",\"" + s + "-2\"]")
                .param("types", "212")).andExpect(jsonPath("$.rows[*].title", contains("图表2"))).andExpect(jsonPath("$.rows[0].sourceName").value("大公报" + s));
        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewsPaperGranularityKnowledgeListByIdentifierArray").param("identifierArray", one))
                    .andExpect(jsonPath("$.data.personalList[*].identifier", contains(s + "P1")));
        }
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperKnowledgeBySourceId").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.listPersonal", contains(s + "P1"))).andExpect(jsonPath("$.data.listOrg", contains(s + "O1")))
                .andExpect(jsonPath("$.data.listChart", contains(s + "C1")));
        // The per-type count for type 2 is 1, the single organisation linked from s-1.
        mockMvc.perform(post("/api2/newsPaperApi/selectReaderKnowledgeCount").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.rows[?(@.type == '2')].num", contains(1)));
        // The reader answer lists the person first and then the organisation, both from s-1 only.
        mockMvc.perform(post("/api2/newsPaperApi/selectReaderKnowledge").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.rows[*].name", contains("人1", "机构1")));
    }

    @Test
    void categoriesLanguagesAndTheArticleDetail() throws Exception
    {
        MockHttpSession session = login();
        String s = "ng" + System.nanoTime(), code = "C" + s;
        // A root category for classificationCode and a second one for the languageType column,
        // both with source type 200.
        add(session, "/newspaper/newspaperCategory/add", "categoryType", "0", "classificationLevel", "1", "classificationCode", code, "classificationName", "历史",
                "sourceType", "200", "status", "0", "delFlag", "0", "columnName", "classificationCode");
        add(session, "/newspaper/newspaperCategory/add", "categoryType", "1", "classificationLevel", "1", "classificationCode", code + "L", "classificationName", "语种",
                "sourceType", "200", "status", "0", "delFlag", "0", "columnName", "languageType");
        // The rid of the new root is read back from the admin list, because the child category
        // below needs it as parentRid.
        String root = JsonPath.read(mockMvc.perform(post("/newspaper/newspaperCategory/list").session(session).param("classificationCode", code)).andReturn()
                .getResponse().getContentAsString(), "$.rows[0].rid");
        add(session, "/newspaper/newspaperCategory/add", "categoryType", "0", "classificationLevel", "2", "classificationCode", code + "1", "classificationName", "抗日",
                "sourceType", "200", "status", "0", "delFlag", "0", "parentRid", root, "columnName", "classificationCode");
        // A language_type dictionary row whose value s is the languageType given to both articles,
        // so the language list counts 2.
        jdbc.update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (1, ?, ?, 'language_type', '0')", "语" + s, s);
        // Both articles are classified under the child code plus 1 and carry languageType s. Each
        // category and language count below therefore expects 2.
        for (String i : new String[] { "1", "2" })
        {
            add(session, "/newspaper/newspaperClassification/add", "newspaperSourceId", s, "identifier", s + "-" + i, "classificationCode", code + "1", "delFlag", "0");
            add(session, "/newspaper/newspaperTemp/add", "sourceId", s, "identifier", s + "-" + i, "title", "篇" + i, "languageType", s, "classificationCode", code + "1",
                    "filePath", "/p", "startFileName", i + ".jpg", "isRelease", "0", "delFlag", "0");
            add(session, "/newspaper/newspaper/add", "newspaperSourceId", s, "identifier", s + "-" + i, "title", "篇" + i, "isRelease", "0", "delFlag", "0");
        }
        // Content only for s-1, which answers it wrapped as a p element.
        add(session, "/newspaper/newspaperContent/add", "newspaperSourceId", s, "identifier", s + "-1", "type", "0", "content", "第一段", "orderNum", "1", "delFlag", "0");

        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperCategoryList"))
                    .andExpect(jsonPath("$.data[?(@.entryId == '" + code + "')].children[0].contentNum", contains(2)));
            mockMvc.perform(post(api + "/newsPaperApi/selectNewsPaperLanguageList")).andExpect(jsonPath("$.data[?(@.dictValue == '" + s + "')].contentNum", contains(2)));
            // The filePath joins the temp record's /p and startFileName 2.jpg.
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperSourceInfo").param("sourceId", s).param("identifier", s + "-2"))
                    .andExpect(jsonPath("$.data.title").value("篇2")).andExpect(jsonPath("$.data.filePath").value("/p/2.jpg"));
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperContentInfo").param("sourceId", s).param("identifier", s + "-1"))
                    .andExpect(jsonPath("$.data.content").value("<p>第一段</p>"));
        }

        // the category trees count the indexed articles of each class
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "newspaperLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api/newsPaperApi/getNewspaperCategoryTypes").param("categoryType", "0"))
                .andExpect(jsonPath("$.data[?(@.classificationCode == '" + code + "')].children[0].contentNum", contains(2)));
        // v2 filters by index column, so the root bound to languageType, code plus L, must not
        // appear.
        mockMvc.perform(post("/api2/newsPaperApi/getNewspaperCategoryTypes").param("sourceType", "200").param("categoryType", "classificationCode"))
                .andExpect(jsonPath("$.data[?(@.classificationCode == '" + code + "')].children[0].classificationCode", contains(code + "1")))
                .andExpect(jsonPath("$.data[?(@.classificationCode == '" + code + "L')]").isEmpty());
    }

    @Test
    void indexedTitlesAndArticlesAreFoundByTheirWords() throws Exception
    {
        MockHttpSession session = login();
        // bySource asks for a term match on sourceId s, which picks out only this test's title and
        // article.
        String s = "ni" + System.nanoTime(), bySource = "[{\"relation\":\"must\",\"field\":\"sourceId\",\"keyword\":\"" + s + "\",\"match\":\"term\"}]";
        add(session, "/newspaper/newspaperProperties/add", "sourceId", s, "title", "益世报" + s, "titleIndex", "Y", "isRelease", "0", "delFlag", "0");
        add(session, "/newspaper/newspaperTemp/add", "sourceId", s, "identifier", s + "-1", "title", "时评" + s, "contentTxt", "文字", "isRelease", "0", "delFlag", "0");
        // Both the title index and the article index are rebuilt before the searches below.
        for (String task : new String[] { "newspaperPropertiesLuceneTask", "newspaperLuceneTask" })
        {
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", task + ".reCreate()")).andExpect(jsonPath("$.code").value(0));
        }

        mockMvc.perform(post("/api/newsPaperApi/selectNewspaperPropertiesList").param("keyword", "益世报" + s)).andExpect(jsonPath("$.data[*].sourceId", contains(s)));
        mockMvc.perform(post("/api/newsPaperApi/selectNewspaperPropertiesPageList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                .param("advancedRetrievalParams", bySource)).andExpect(jsonPath("$.data.rows[*].title", contains("益世报" + s)));
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperPropertiesPageList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"rows\":10,\"advancedRetrievalParams\":" + bySource + "}")).andExpect(jsonPath("$.data.rows[*].title", contains("益世报" + s)));
        mockMvc.perform(post("/api/newsPaperApi/selectNewspaperPageList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                .param("advancedRetrievalParams", bySource)).andExpect(jsonPath("$.data.rows[*].title", contains("时评" + s)));
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperPageList").contentType(MediaType.APPLICATION_JSON)
                .content("{\"page\":1,\"rows\":10,\"advancedRetrievalParams\":" + bySource + "}")).andExpect(jsonPath("$.data.rows[*].title", contains("时评" + s)));
        mockMvc.perform(post("/api/newsPaperApi/selectNewspaperSourceList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                .param("advancedRetrievalParams", bySource)).andExpect(jsonPath("$.data.rows[*].identifier", contains(s + "-1")));
        mockMvc.perform(post("/api2/newsPaperApi/selectNewspaperSourceList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                .param("status", "0").param("advancedRetrievalParams", bySource)).andExpect(jsonPath("$.data.rows[*].identifier", contains(s + "-1")));
    }

    /**
     * Posts the alternating name and value pairs with the session and requires code 0. An odd
     * number of strings makes pairs[i + 1] throw ArrayIndexOutOfBoundsException.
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
