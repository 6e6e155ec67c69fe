/*
 * Drives the newspaper chart and knowledge endpoints end to end through MockMvc, each test working
 * on a fresh newspaper record that the setup creates. The chart tests seed a working-copy
 * ChartTemp through the services, and in one case a Chart as well. They then walk the list,
 * uniqueness, release, removal, recycle-bin and restore calls and check the totals and codes in
 * the JSON replies. The knowledge tests post events as a JSON sendData parameter and read the
 * results back three ways: through the event services, through raw SQL with JdbcTemplate, and
 * through the list endpoints. Every POST goes through call, which sends the logged-in session and
 * requires HTTP 200, so each check then inspects the JSON body.
 */
package com.gardanex.newspaper.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.knowledge.event.domain.Event;
import com.gardanex.knowledge.event.service.IEventService;
import com.gardanex.newspaper.domain.NewspaperEvent;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperEventService;
import com.gardanex.newspaper.service.INewspaperPropertiesService;
import com.jayway.jsonpath.JsonPath;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Function;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Charts in a newspaper (/newspaper/newspaperChart) and its knowledge points (/newspaper/newspaperKnowledge,
 * through NewspaperKnowledgeServiceImpl).
 */
class NewspaperChartsAndKnowledgeTest extends WebTestSupport
{
    @Autowired
    private INewspaperPropertiesService propertiesService;

    @Autowired
    private IChartTempService chartTempService;

    @Autowired
    private IChartService chartService;

    @Autowired
    private INewspaperEventService newspaperEventService;

    @Autowired
    private IEventService eventService;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Replaced before every test by the setup, so no test reuses another's login.
     */
    private MockHttpSession session;

    /**
     * Key that every row a test creates is filed under; totals such as $.total count only this
     * test's rows.
     */
    private String sourceId;

    /**
     * Each test starts with a new session and a newspaper record that is unreleased and undeleted
     * (isRelease "0", delFlag "0") under its own sourceId.
     */
    @BeforeEach
    void publishedTitle() throws Exception
    {
        session = login();
        // The nanoTime suffix makes the sourceId differ per test, so rows left by earlier tests
        // cannot raise the counts checked below.
        sourceId = "nc" + System.nanoTime();
        NewspaperProperties properties = new NewspaperProperties();
        properties.setSourceId(sourceId);
        properties.setTitle("Morning Star");
        properties.setIsRelease("0");
        properties.setDelFlag("0");
        propertiesService.insertNewspaperProperties(properties);
    }

    /**
     * Parameters come as alternating name and value, so call(url, "sourceId", id) sends one
     * parameter; an odd count makes params[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private ResultActions call(String url, String... params) throws Exception
    {
        var request = post(url).session(session);
        for (int i = 0; i < params.length; i += 2)
        {
            request.param(params[i], params[i + 1]);
        }
        return mockMvc.perform(request).andExpect(status().isOk());
    }

    @Test
    void chartsOnlineRecycleBinAndRevert() throws Exception
    {
        // The identifier is built from sourceId, so it is unique per test too.
        String c = "/newspaper/newspaperChart", identifier = sourceId + "-t1";
        ChartTemp temp = new ChartTemp();
        temp.setSourceId(sourceId);
        temp.setIdentifier(identifier);
        temp.setSourceType("120");
        temp.setTitle("Rainfall table");
        temp.setIsRelease("1");
        temp.setDelFlag("0");
        chartTempService.insertChartTemp(temp);
        Chart chart = new Chart();
        chart.setSourceId(sourceId);
        chart.setIdentifier(identifier);
        chart.setSourceType("120");
        chart.setTitle("Rainfall table");
        chart.setIsRelease("1");
        chart.setDelFlag("0");
        // A ChartTemp and a Chart now share this sourceId and identifier, yet the list below
        // expects a total of exactly one row.
        chartService.insertChart(chart);

        mockMvc.perform(get(c + "/" + sourceId).session(session)).andExpect(status().isOk());
        // The rid of the listed row is the key that online, offline, remove and revert2 take.
        String rid = JsonPath.read(call(c + "/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // The identifier was just inserted, so the uniqueness check is expected to answer 301.
        call(c + "/checkUnique", "sourceId", sourceId, "identifier", identifier).andExpect(jsonPath("$.code").value(301));
        call(c + "/online", "rids", rid).andExpect(jsonPath("$.code").value(0));
        // After going online, the listed row is expected to show isRelease "0".
        call(c + "/list", "sourceId", sourceId).andExpect(jsonPath("$.rows[0].isRelease").value("0"));
        call(c + "/offline", "rids", rid).andExpect(jsonPath("$.code").value(0));
        // Remove takes parallel sourceIds, identifiers and rids; afterwards the row leaves the
        // list (total 0) and shows in recoveryList (total 1).
        call(c + "/remove", "sourceIds", sourceId, "identifiers", identifier, "rids", rid).andExpect(jsonPath("$.code").value(0));
        call(c + "/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(0));
        call(c + "/recoveryList", "sourceId", sourceId).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(get(c + "/recycleBin/" + sourceId).session(session)).andExpect(status().isOk());
        // The same triple passed to revert2 puts the chart back into the list.
        call(c + "/revert2", "sourceIds", sourceId, "identifiers", identifier, "rids", rid).andExpect(jsonPath("$.code").value(0));
        call(c + "/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void removingAChartFlagsThePreviousOrganisationsOfItsOrganisation() throws Exception
    {
        String c = "/newspaper/newspaperChart", identifier = sourceId + "-t1";
        ChartTemp temp = new ChartTemp();
        temp.setSourceId(sourceId);
        temp.setIdentifier(identifier);
        temp.setSourceType("120");
        temp.setTitle("Harbour map");
        temp.setDelFlag("0");
        chartTempService.insertChartTemp(temp);
        // The rid is assigned on insert, so it is read back by sourceId, identifier and delFlag
        // "0".
        String rid = chartTempService.selectChartTempListBySourceIdAndIdentifierAndDelFlag(sourceId, identifier, "0").getRid();
        // The organisation row points at sourceId + "JG00001", which is the identifier the two
        // previous-organisation rows use; removing the chart is expected to set del_flag "1" on
        // both of them.
        jdbc.update("insert into tbk_chart_org (source_id, identifier, organization_name, ref_source_identifier, del_flag) values (?, ?, 'Port Office', ?, '0')",
                sourceId, identifier, sourceId + "JG00001");
        jdbc.update("insert into zsk_org_prev (source_id, identifier, previous_organization, del_flag) values (?, ?, 'Dock Board', '0')", sourceId, sourceId + "JG00001");
        jdbc.update("insert into zsk_org_prev_ref (source_id, identifier, previous_organization, del_flag) values (?, ?, 'Dock Board', '0')", sourceId, sourceId + "JG00001");

        call(c + "/remove", "sourceIds", sourceId, "identifiers", identifier, "rids", rid).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", jdbc.queryForObject("select del_flag from zsk_org_prev where source_id = ?", String.class, sourceId));
        Assertions.assertEquals("1", jdbc.queryForObject("select del_flag from zsk_org_prev_ref where source_id = ?", String.class, sourceId));
    }

    @Test
    void aChartWhoseNewspaperIsGoneIsRemovedToo() throws Exception
    {
        // gone is sourceId + "x", which has no NewspaperProperties row, so the chart belongs to a
        // newspaper that does not exist.
        String c = "/newspaper/newspaperChart", gone = sourceId + "x", identifier = gone + "-t1";
        ChartTemp temp = new ChartTemp();
        temp.setSourceId(gone);
        temp.setIdentifier(identifier);
        temp.setSourceType("120");
        temp.setTitle("Tide table");
        temp.setDelFlag("0");
        chartTempService.insertChartTemp(temp);
        String rid = chartTempService.selectChartTempListBySourceIdAndIdentifierAndDelFlag(gone, identifier, "0").getRid();
        // Removal still has to succeed without the newspaper, and the chart must then appear in
        // the recovery list under gone.
        call(c + "/remove", "sourceIds", gone, "identifiers", identifier, "rids", rid).andExpect(jsonPath("$.code").value(0));
        call(c + "/recoveryList", "sourceId", gone).andExpect(jsonPath("$.total").value(1));
    }

    @Test
    void knowledgePointsAddedToAnArticle() throws Exception
    {
        String k = "/newspaper/newspaperKnowledge", article = sourceId + "-a1";
        mockMvc.perform(get(k + "/" + sourceId).session(session)).andExpect(status().isOk());
        // The add page takes the newspaper sourceId, the article identifier and the knowledge type
        // "事件" as path variables.
        mockMvc.perform(get(k + "/add/{s}/{i}/{t}", sourceId, article, "事件").session(session)).andExpect(status().isOk());
        // baseData ties the event to this newspaper and, through pzIdentifier, to the article; one
        // abbreviation is sent and the other lists stay empty.
        String sendData = "{\"baseData\":{\"sourceId\":\"" + sourceId + "\",\"pzIdentifier\":\"" + article + "\",\"chiEventName\":\"Flood\"},"
                + "\"abbreviates\":[{\"abbreviatedEventName\":\"F\"}],\"achievements\":[],\"des\":[],\"personals\":[],\"place\":[]}";
        call(k + "/add", "type", "事件", "sendData", sendData).andExpect(jsonPath("$.code").value(0));

        NewspaperEvent query = new NewspaperEvent();
        query.setNewspaperSourceId(sourceId);
        query.setIdentifier(article);
        // Marks are looked up by newspaper sourceId and article identifier, which finds the links
        // this add created.
        List<NewspaperEvent> marks = newspaperEventService.selectNewspaperEventList(query);
        Assertions.assertEquals(1, marks.size());
        Assertions.assertEquals("Flood", marks.get(0).getEventName());
        // The first event under this sourceId gets the identifier sourceId + "SJ00001", and the
        // article's mark stores it as refSourceIdentifier.
        Assertions.assertEquals(sourceId + "SJ00001", marks.get(0).getRefSourceIdentifier());
        Assertions.assertEquals(List.of(sourceId + "SJ00001"), newspaperEventService.selectNewspaperEventByIdentifier(sourceId, article));

        Event filter = new Event();
        filter.setSourceId(sourceId);
        // The sourceId is fresh, so the single event listed is the one just added.
        Event event = eventService.selectEventList(filter).get(0);
        Assertions.assertEquals("Flood", event.getChiEventName());
        // the list shows the new point (its working copy, source type 120), and its edit page opens from there
        String rid = JsonPath.read(call(k + "/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0].knowledgeName").value("Flood")).andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // The edit page is reached with the rid taken from the list together with the knowledge
        // type.
        mockMvc.perform(get(k + "/edit/{rid}/{t}", rid, "事件").session(session)).andExpect(status().isOk());
        for (String page : new String[] { "/index2/" + sourceId, "/suggestList/事件", "/recycleBin2/" + sourceId })
        {
            mockMvc.perform(get(k + page).session(session)).andExpect(status().isOk());
        }
        // a second event of the same title is numbered on from the first
        call(k + "/add", "type", "事件", "sendData", sendData.replace("Flood", "Drought")).andExpect(jsonPath("$.code").value(0));
        // The second add under the same sourceId gets SJ00002; the values are sorted so the
        // comparison does not depend on the order of rows.
        Assertions.assertEquals(List.of(sourceId + "SJ00001", sourceId + "SJ00002"), newspaperEventService.selectNewspaperEventList(query)
                .stream().map(NewspaperEvent::getRefSourceIdentifier).sorted().toList());
    }

    @Test
    void restoringAPlaceRestoresItsMarksInTheArticles() throws Exception
    {
        String place = sourceId + "DM00001", article = sourceId + "-a1";
        // The article, the deleted place (its rid equal to its identifier, del_flag '1') and the
        // deleted mark linking them are all written directly in SQL.
        jdbc.update("insert into bzk_newspaper_temp (source_id, identifier, title, del_flag) values (?, ?, 'Front page', '0')", sourceId, article);
        jdbc.update("insert into zsk_geographical_temp (rid, source_id, identifier, geographical_name, del_flag) values (?, ?, ?, 'Harbour', '1')", place, sourceId, place);
        jdbc.update("insert into bzk_newspaper_geographical (newspaper_source_id, identifier, geographical_name, ref_source_identifier, del_flag) values (?, ?, 'Harbour', ?, '1')",
                sourceId, article, place);
        // The revert passes the place as both identifier and rid with type "地名", and is expected
        // to bring the article's mark back to del_flag "0".
        call("/newspaper/newspaperKnowledge/revert", "sourceIds", sourceId, "identifiers", place, "knowledgeTypes", "地名", "rids", place)
                .andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("0", jdbc.queryForObject("select del_flag from bzk_newspaper_geographical where newspaper_source_id = ?", String.class, sourceId));
    }

    @Test
    void cleaningTheRecycleBinPurgesMoreThanOnePage() throws Exception
    {
        String k = "/newspaper/newspaperKnowledge";
        for (String name : new String[] { "Flood", "Drought" })
        {
            // Adds two events to the same article, which gives the bin two rows to clean.
            call(k + "/add", "type", "事件", "sendData", "{\"baseData\":{\"sourceId\":\"" + sourceId + "\",\"pzIdentifier\":\"" + sourceId + "-a1\",\"chiEventName\":\""
                    + name + "\"},\"abbreviates\":[],\"achievements\":[],\"des\":[],\"personals\":[],\"place\":[]}").andExpect(jsonPath("$.code").value(0));
        }
        // The body is read as UTF-8 so that non-ASCII field values decode correctly before they
        // are sent back in the remove call.
        String rows = call(k + "/list", "sourceId", sourceId).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
        // Joins one field across all rows with commas, e.g. two rows give "rid1,rid2"; every list
        // is built in the same row order, so positions line up in the remove request.
        Function<String, String> all = field -> String.join(",", JsonPath.<List<String>>read(rows, "$.rows[*]." + field));
        call(k + "/remove", "sourceIds", all.apply("sourceId"), "identifiers", all.apply("identifier"), "knowledgeTypes", all.apply("knowledgeType"),
                "rids", all.apply("rid")).andExpect(jsonPath("$.code").value(0));
        // Both removed events are expected in the bin.
        call(k + "/recycleBin/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(2));
        // the clean is sent with the page the bin shows, one row a page
        call(k + "/cleanRecycleBin", "sourceId", sourceId, "page", "1", "rows", "1").andExpect(jsonPath("$.code").value(0));
        // Only one row a page was sent, yet the bin is expected to be empty, so the clean has to
        // reach past the page it was given.
        call(k + "/recycleBin/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(0));
    }
}
