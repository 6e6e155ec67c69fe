/*
 * Exercises the v2 ancient-book endpoints end to end through MockMvc, using the mockMvc, login and
 * userToken helpers inherited from WebTestSupport. Each test builds its own rows under a source id
 * made unique with System.nanoTime(). It writes them either directly through the autowired
 * services or through the admin add endpoints with a logged-in session. It then reads them back
 * through /api2/literatureApi and checks the JSON with jsonPath. Order matters in the search test:
 * the "KeyWord2" query only finds the chapter text after the Lucene reCreate task has run, so
 * every row must be added before that task.
 */
package com.gardanex.api.front2.literature;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.chart.domain.ChartContent;
import com.gardanex.chart.service.IChartContentService;
import com.gardanex.literature.domain.Literature;
import com.gardanex.literature.domain.LiteratureContent;
import com.gardanex.literature.domain.LiteraturePartContent;
import com.gardanex.literature.service.ILiteratureContentService;
import com.gardanex.literature.service.ILiteraturePartContentService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import com.gardanex.literature.service.ILiteratureService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The v2 ancient-book library (/api2/literatureApi): a chapter's page images are read from their content rows
 * (path and file name) and the part title on the same page joins the page's text, a title of another page does not.
 */
class LiteratureApiController2Test extends WebTestSupport
{
    /**
     * Writes the chapter row straight to the database, with no admin request or session.
     */
    @Autowired
    private ILiteratureService literatureService;

    /**
     * Writes page content rows, whose file path and name become the page image entries.
     */
    @Autowired
    private ILiteratureContentService literatureContentService;

    /**
     * Writes part titles, which are matched to a page by page number and file name.
     */
    @Autowired
    private ILiteraturePartContentService literaturePartContentService;

    /**
     * Used only to look up the rid of a work just added, because the suggest endpoint takes rids,
     * not source ids.
     */
    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    /**
     * Writes chart texts that the keyword search joins per chapter.
     */
    @Autowired
    private IChartContentService chartContentService;

    @Test
    void contentFileInfoJoinsPageImageAndPartTitle() throws Exception
    {
        // The nanoTime suffix keeps the source id apart from rows left by earlier runs, since
        // nothing here deletes what it inserts.
        String s = "l2" + System.nanoTime();
        Literature literature = new Literature();
        literature.setLiteratureSourceId(s);
        literature.setIdentifier(s + "-1");
        literature.setVolume("1");
        literature.setTitle("卷一");
        literatureService.insertLiterature(literature);
        LiteratureContent content = new LiteratureContent();
        content.setLiteratureSourceId(s);
        content.setIdentifier(s + "-1");
        content.setType("0");
        content.setContent("正文");
        // The path "/g" and file name "1.jpg" are joined with a slash, giving the "/g/1.jpg" the
        // first request expects.
        content.setFilePath("/g");
        content.setFileName("1.jpg");
        // Page 1 and file 1.jpg match the first part title below, so that title is joined to this
        // page.
        content.setPageNumber(1);
        content.setOrderNum(2);
        literatureContentService.insertLiteratureContent(content);
        LiteraturePartContent part = new LiteraturePartContent();
        part.setSourceId(s);
        part.setVolume("1");
        part.setContent("卷首");
        part.setFileName("1.jpg");
        part.setPageNumber(1);
        // The part row's orderNum is a Long, while the content row's is an int.
        part.setOrderNum(1L);
        literaturePartContentService.insertLiteraturePartContent(part);
        // Clearing the rid makes the reused object go in as a second row instead of carrying the
        // first row's id.
        part.setRid(null);
        part.setContent("他页");
        part.setFileName("9.jpg");
        // No content row exists for page 9, so this title belongs to no page of the chapter and
        // must stay out of its text.
        part.setPageNumber(9);
        literaturePartContentService.insertLiteraturePartContent(part);

        // The expected content puts the part title first in its own paragraph, then the page text,
        // which comes back wrapped in a second pair of paragraph tags.
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureContentFileInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("卷一"))
                .andExpect(jsonPath("$.data.filePathArray[0].filePath").value("/g/1.jpg"))
                .andExpect(jsonPath("$.data.filePathArray[0].content").value(containsString("<p>卷首</p><p><p>正文</p></p>")));
        // the whole chapter as text takes the part titles of its own pages only
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureContentTextInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.content").value(containsString("卷首")))
                .andExpect(jsonPath("$.data.content").value(not(containsString("他页"))));
    }

    @Test
    void homeListsShowSuggestedWorksAndRecommendByClass() throws Exception
    {
        // The admin session is needed for the /literature add and suggest endpoints; the /api2
        // reads below send none.
        MockHttpSession session = login();
        String s = "lh" + System.nanoTime();
        // Two works share a classification and a type and differ in clickNum: s has 1 and s+"b"
        // has 9.
        for (String[] work : new String[][] { { s, "1" }, { s + "b", "9" } })
        {
            mockMvc.perform(post("/literature/literatureProperties/add").session(session).param("sourceId", work[0]).param("title", "古籍" + work[0])
                    .param("classificationCode", "C" + s).param("literatureType", "t" + s).param("clickNum", work[1])
                    .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        // Only the first work is suggested, so only it should reach the home list.
        mockMvc.perform(post("/literature/literatureProperties/suggest").session(session)
                .param("rids", literaturePropertiesService.selectLiteraturePropertiesBySourceId(s).getRid())).andExpect(jsonPath("$.code").value(0));
        // A chapter added with no suggest step, which the chapter home list must leave out.
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("title", "卷一").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        // only the suggested work is on the home list; unsuggested chapters stay off the chapter list
        mockMvc.perform(post("/api2/literatureApi/homeList").param("page", "1").param("rows", "1000"))
                .andExpect(jsonPath("$.data.rows[?(@.sourceId=='" + s + "')]", hasSize(1)))
                .andExpect(jsonPath("$.data.rows[?(@.sourceId=='" + s + "b')]", empty()));
        mockMvc.perform(post("/api2/literatureApi/tempHomeList").param("page", "1").param("rows", "1000"))
                .andExpect(jsonPath("$.data.rows[?(@.sourceId=='" + s + "')]", empty()));
        // works of the same class but the one read, most viewed first
        mockMvc.perform(post("/api2/literatureApi/getRecommendAndOrderNumList").param("page", "1").param("rows", "5").param("sourceId", s)
                .param("classificationCode", "C" + s)).andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].sourceId").value(s + "b"));
        // Both works carry type "t"+s, so the count for that type is 2.
        mockMvc.perform(post("/api2/literatureApi/getTypeNum")).andExpect(jsonPath("$.data[?(@.type=='t" + s + "')].num", contains(2)));
        // The chapter was added without a clickNum, so one call is expected to bring it to 1.
        mockMvc.perform(post("/api2/literatureApi/viewsPlusOne").param("sourceId", s).param("identifier", s + "-1")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.clickNum").value(1));
    }

    @Test
    void keywordSearchJoinsTheChartTextsOfAChapterOnceInOrder() throws Exception
    {
        MockHttpSession session = login();
        String s = "lc" + System.nanoTime();
        // The chapter row the chart texts attach to; it has no text of its own.
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("title", "卷一").param("type", "1").param("volume", "1").param("isRelease", "0").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        // The texts are inserted in reverse order (orderNum 2 first, then 1), so the expected "图甲"
        // before "图乙" shows the join follows orderNum, not insert order. Each text ends with s, so
        // the keyword s hits both.
        for (String[] text : new String[][] { { "2", "图乙" }, { "1", "图甲" } })
        {
            ChartContent chartText = new ChartContent();
            chartText.setSourceId(s);
            chartText.setIdentifier(s + "-1");
            chartText.setContentTxt(text[1] + s);
            chartText.setOrderNum(Integer.valueOf(text[0]));
            chartText.setDelFlag("0");
            chartContentService.insertChartContent(chartText);
        }
        // The highlight wraps each hit of the keyword in a red span.
        String word = "<span style='color:red;'>" + s + "</span>";
        // Both chart texts come back joined in a single highlight, each once and in its own
        // paragraph.
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureListByKeyWord").param("keyWord", s).param("sourceId", s))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].contentTxt_highlight").value("<p>图甲" + word + "</p><p>图乙" + word + "</p>"));
    }

    @Test
    void keywordSearchReadingTreeAndLinkedKnowledge() throws Exception
    {
        MockHttpSession session = login();
        String s = "lw" + System.nanoTime();
        // Only chapter "-1" has the text "古文字考", so the index search for "古文字" should count one
        // hit.
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("title", "卷一").param("type", "1").param("volume", "1").param("contentTxt", "古文字考").param("isRelease", "0").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        // A second chapter of the same work with no text, present so the search totals must
        // exclude it.
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-2")
                .param("title", "卷二").param("type", "1").param("volume", "1").param("isRelease", "0").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        // Two content rows on page 1 of chapter "-1"; only the first holds s, so the plain keyword
        // search must leave out "无关".
        for (String text : new String[] { "前" + s + "后", "无关" })
        {
            mockMvc.perform(post("/literature/literatureContent/add").session(session).param("literatureSourceId", s).param("identifier", s + "-1")
                    .param("type", "0").param("contentTxt", text).param("pageNumber", "1").param("orderNum", "1").param("delFlag", "0"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        // A chart text without s or "古文字", which neither search may return.
        ChartContent chartText = new ChartContent();
        chartText.setSourceId(s);
        chartText.setIdentifier(s + "-1");
        chartText.setContentTxt("无关图表");
        chartText.setOrderNum(1);
        chartText.setDelFlag("0");
        chartContentService.insertChartContent(chartText);
        // The part title that the signed-in part list must return for volume 1.
        mockMvc.perform(post("/literature/literaturePart/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("partName", "卷首").param("volume", "1").param("orderNum", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // A person linked to the chapter, expected later from both knowledge endpoints.
        mockMvc.perform(post("/literature/literaturePersonal/add").session(session).param("literatureSourceId", s).param("identifier", s + "-1")
                .param("personalName", "张三").param("refSourceIdentifier", "p" + s).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // A person reference on page 2 only, so page 2 lists it and page 1 counts none.
        mockMvc.perform(post("/literature/literaturePersonalRef/add").session(session).param("literatureSourceId", s).param("identifier", s + "-1")
                .param("personalName", "王五").param("pageNumber", "2").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Rebuilds the literature Lucene index after every row above exists; "KeyWord2" searches
        // only what this run put in the index.
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "literatureLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));

        // the chapter text in the index, the word marked
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureListByKeyWord2").param("keyWord", "古文字").param("sourceId", s))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].contentTxt_highlight").value("<font color='red'>古文字</font>考"));
        // the persons named on the page read, counted by kind
        mockMvc.perform(post("/api2/literatureApi/selectReaderKnowledge").param("sourceId", s).param("identifier", s + "-1").param("pageNumber", "2"))
                .andExpect(jsonPath("$.data.rows[0].name").value("王五"));
        // The only reference row is on page 2, so on page 1 the count under type "300" is 0.
        mockMvc.perform(post("/api2/literatureApi/selectReaderKnowledgeCount").param("sourceId", s).param("identifier", s + "-1").param("pageNumber", "1"))
                .andExpect(jsonPath("$.data.rows[?(@.type=='300')].num", contains(0)));
        // the text that holds the word, marked; the other text of the chapter is left out
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureListByKeyWord").param("keyWord", s).param("sourceId", s))
                .andExpect(jsonPath("$.data.total").value(1))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].contentTxt_highlight").value(containsString(s)))
                .andExpect(jsonPath("$.data.contentList[0].childrenList[0].contentTxt_highlight").value(not(containsString("无关"))));
        // A valid user token is required; the part added earlier comes back first.
        mockMvc.perform(post("/api2/literatureApi/selectLiteraturePartListAndIsExist").header("token", userToken("u" + s))
                .param("sourceId", s).param("volume", "1").param("basicType", "3")).andExpect(jsonPath("$.data[0].partName").value("卷首"));
        // An unknown token is refused with code 401 instead of a part list.
        mockMvc.perform(post("/api2/literatureApi/selectLiteraturePartListAndIsExist").header("token", "x")
                .param("sourceId", s).param("volume", "1").param("basicType", "3")).andExpect(jsonPath("$.code").value(401));
        // This endpoint answers with rows at the top level, not under data, and type "1" returns
        // the person added to the chapter.
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureKnowledgeListByIdentifier").param("type", "1").param("sourceId", s)
                .param("identifier", s + "-1").param("page", "1").param("rows", "10")).andExpect(jsonPath("$.rows[0].name").value("张三"));
        // The names come back as plain strings, not objects.
        mockMvc.perform(post("/api2/literatureApi/selectLiteratureKnowledgeBySourceId").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.listPersonal[0]").value("张三"));
    }
}
