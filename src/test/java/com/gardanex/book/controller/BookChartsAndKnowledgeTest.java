/*
 * Covers the chart and knowledge-point admin endpoints of a book under a session obtained through
 * login() before each test. Charts and person points are written straight into both their working
 * and main tables through the services, then found through the list endpoints. The tests check
 * that online is gated on the book's release state, and exercise suggesting, removal to the
 * recycle bin and reverting. For knowledge points they also check ordering against the Lucene
 * index, editing with replacement of biographies, and the 301 answer when a revert names an
 * unmatched book.
 */
package com.gardanex.book.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.knowledge.personal.domain.Personal;
import com.gardanex.knowledge.personal.domain.PersonalTemp;
import com.gardanex.knowledge.personal.service.IPersonalBiographyService;
import com.gardanex.knowledge.personal.service.IPersonalService;
import com.gardanex.knowledge.personal.service.IPersonalTempService;
import com.jayway.jsonpath.JsonPath;
import java.util.List;
import java.util.stream.Collectors;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The charts of a book (/book/bookChart) and its knowledge points (/book/bookKnowledge) through the real login.
 */
class BookChartsAndKnowledgeTest extends WebTestSupport
{
    @Autowired
    private IChartTempService chartTempService;

    @Autowired
    private IChartService chartService;

    @Autowired
    private IPersonalTempService personalTempService;

    @Autowired
    private IPersonalService personalService;

    @Autowired
    private IPersonalBiographyService personalBiographyService;

    /**
     * The application's Lucene searcher manager, used by hits() to look for a point in the search
     * index.
     */
    @Autowired
    private SearcherManager searcherManager;

    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Creates a book only, with no rid returned; "0" makes it online and "1" keeps it offline.
     */
    private void book(String sourceId, String isRelease) throws Exception
    {
        mockMvc.perform(post("/book/bookProperties/add").session(session).param("sourceId", sourceId).param("title", "书" + sourceId)
                .param("isRelease", isRelease).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
    }

    /** A chart of the book, in the chart working table and the chart table; answers its rid. */
    private String chart(String sourceId, String identifier) throws Exception
    {
        // The chart goes into the working table and the chart table with the same source and
        // identifier, both offline ("1") and of source type 100; the list must then match exactly
        // one row.
        ChartTemp temp = new ChartTemp();
        temp.setSourceId(sourceId);
        temp.setSourceType("100");
        temp.setIdentifier(identifier);
        temp.setIsRelease("1");
        temp.setDelFlag("0");
        chartTempService.insertChartTemp(temp);
        Chart chart = new Chart();
        chart.setSourceId(sourceId);
        chart.setSourceType("100");
        chart.setIdentifier(identifier);
        chart.setIsRelease("1");
        chart.setDelFlag("0");
        chartService.insertChart(chart);
        return JsonPath.read(mockMvc.perform(post("/book/bookChart/list").session(session).param("sourceId", sourceId)
                .param("identifier", identifier)).andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
    }

    @Test
    void chartsOnlineSuggestAndRecycleBin() throws Exception
    {
        String s = "bch" + System.nanoTime(), unreleased = s + "u";
        book(s, "0");
        book(unreleased, "1");
        String rid = chart(s, s + "T1"), other = chart(unreleased, unreleased + "T1");
        // The chart of the offline book is refused with 301, while the online book's chart is
        // accepted.
        mockMvc.perform(post("/book/bookChart/online").session(session).param("rids", other)).andExpect(jsonPath("$.code").value(301));
        mockMvc.perform(post("/book/bookChart/online").session(session).param("rids", rid)).andExpect(jsonPath("$.code").value(0));
        // Online sets the working row to "0", and offline sets it back to "1".
        Assertions.assertEquals("0", chartTempService.selectChartTempById(rid).getIsRelease());
        mockMvc.perform(post("/book/bookChart/offline").session(session).param("rids", rid)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", chartTempService.selectChartTempById(rid).getIsRelease());
        mockMvc.perform(post("/book/bookChart/suggest").session(session).param("rids", rid)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", chartTempService.selectChartTempById(rid).getIsHot());

        // Removal takes parallel lists of source ids, identifiers and rids.
        mockMvc.perform(post("/book/bookChart/remove").session(session).param("sourceIds", s).param("identifiers", s + "T1").param("rids", rid))
                .andExpect(jsonPath("$.code").value(0));
        // The removed chart leaves the list and appears once in the recovery list, then comes back
        // on revert.
        mockMvc.perform(post("/book/bookChart/list").session(session).param("sourceId", s)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(post("/book/bookChart/recoveryList").session(session).param("sourceId", s)).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post("/book/bookChart/revert").session(session).param("ids", rid)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookChart/list").session(session).param("sourceId", s)).andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void knowledgePointsSuggestAndRecycleBin() throws Exception
    {
        String s = "bk" + System.nanoTime(), k = s + "RW00001";
        book(s, "0");
        // The same person, with identifier k, in the working table (offline) and in the main
        // table.
        PersonalTemp temp = new PersonalTemp();
        temp.setSourceId(s);
        temp.setSourceType("100");
        temp.setIdentifier(k);
        temp.setPersonalName("王五");
        temp.setIsRelease("1");
        temp.setDelFlag("0");
        personalTempService.insertPersonalTemp(temp);
        Personal personal = new Personal();
        personal.setSourceId(s);
        personal.setSourceType("100");
        personal.setIdentifier(k);
        personal.setPersonalName("王五");
        personal.setDelFlag("0");
        personalService.insertPersonal(personal);
        // A book person row that refers to k through refSourceIdentifier; the knowledge list then
        // shows one point named 王五.
        mockMvc.perform(post("/book/bookPersonal/add").session(session).param("bookSourceId", s).param("identifier", s + "-1")
                .param("personalName", "王五").param("refSourceIdentifier", k).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        String rid = JsonPath.read(mockMvc.perform(post("/book/bookKnowledge/list").session(session).param("sourceId", s))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].knowledgeName").value("王五"))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // a new order of the unreleased point leaves it out of the search index
        mockMvc.perform(post("/book/bookKnowledge/saveSortNumber").session(session).param("knowledgeType", "人物").param("rid", rid)
                .param("orderNum", "3")).andExpect(jsonPath("$.code").value(0));
        // The point is still offline, so no document with its rid is in the index after the order
        // change.
        Assertions.assertEquals(0, hits(rid));
        // the edit page of the listed working copy (its own rid, as the import writes it) shows the main row; a save changes both
        mockMvc.perform(get("/book/bookKnowledge/edit/{rid}/{type}", rid, "人物").session(session)).andExpect(content().string(containsString("王五")));
        // baseData carries the rid of the main-table row, not of the working copy, and every
        // sub-list key is present, empty here.
        String data = "{\"baseData\":{\"sourceId\":\"" + s + "\",\"rid\":\"" + personalService.selectPersonalBySourceIdAndIdentifier(s, k).getRid()
                + "\",\"personalName\":\"王六\"},\"biographys\":[],\"employment\":[],\"kinships\":[],\"nonKinships\":[],\"nationalitys\":[],\"nativePlaces\":[],\"notes\":[]}";
        mockMvc.perform(post("/book/bookKnowledge/add").session(session).param("type", "人物").param("sendData", data)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookKnowledge/list").session(session).param("sourceId", s)).andExpect(jsonPath("$.rows[0].knowledgeName").value("王六"));
        // of two biographies, the one left out of the next save is removed
        mockMvc.perform(post("/book/bookKnowledge/add").session(session).param("type", "人物").param("sendData",
                data.replace("\"biographys\":[]", "\"biographys\":[{\"biography\":\"甲\"},{\"biography\":\"乙\"}]"))).andExpect(jsonPath("$.code").value(0));
        // Takes the rid of one stored biography; the next save sends only that rid with new text.
        String kept = personalBiographyService.selectPersonalBiographyByIdentifier(k).get(0).getRid();
        mockMvc.perform(post("/book/bookKnowledge/add").session(session).param("type", "人物").param("sendData",
                data.replace("\"biographys\":[]", "\"biographys\":[{\"rid\":\"" + kept + "\",\"biography\":\"丙\"}]"))).andExpect(jsonPath("$.code").value(0));
        // Only 丙 is left: the biography sent with its rid was updated, and the one omitted was
        // deleted.
        Assertions.assertEquals(List.of("丙"), personalBiographyService.selectPersonalBiographyByIdentifier(k).stream()
                .map(b -> b.getBiography()).collect(Collectors.toList()));
        mockMvc.perform(post("/book/bookKnowledge/suggest").session(session).param("knowledgeTypes", "人物").param("rids", rid))
                .andExpect(jsonPath("$.code").value(0));
        // Suggesting marks the working copy as hot.
        Assertions.assertEquals("1", personalTempService.selectPersonalTempById(rid).getIsHot());

        // The removal leaves the list empty and puts one entry in the recycle bin until reverted.
        mockMvc.perform(post("/book/bookKnowledge/remove").session(session).param("sourceIds", s).param("identifiers", k)
                .param("knowledgeTypes", "人物").param("rids", rid)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookKnowledge/list").session(session).param("sourceId", s)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(post("/book/bookKnowledge/recycleBin/list").session(session).param("sourceId", s)).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post("/book/bookKnowledge/revert").session(session).param("sourceIds", s).param("identifiers", k)
                .param("knowledgeTypes", "人物").param("rids", rid)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookKnowledge/list").session(session).param("sourceId", s)).andExpect(jsonPath("$.total").value(1));
        // A revert whose source id matches no book answers 301.
        mockMvc.perform(post("/book/bookKnowledge/revert").session(session).param("sourceIds", s + "x").param("identifiers", k)
                .param("knowledgeTypes", "人物").param("rids", rid)).andExpect(jsonPath("$.code").value(301));
    }

    /**
     * Refreshes the searcher, blocking until done so recent index writes are visible, then counts
     * documents whose rid_keyword term equals the rid. The searcher is released in finally, so it
     * is handed back to the manager even when the search throws.
     */
    private long hits(String rid) throws Exception
    {
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            return searcher.search(new TermQuery(new Term("rid_keyword", rid)), 10).totalHits.value;
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }
}
