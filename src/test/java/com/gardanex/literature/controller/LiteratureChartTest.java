/*
 * Drives the chart endpoints of a literature record through MockMvc under a logged-in session. The
 * rows are seeded directly through the chart services and JdbcTemplate rather than through the
 * controller. Each test builds its own record under a source id made distinct by System.nanoTime,
 * so list totals count only its own charts. The first test walks charts through the list, the
 * uniqueness check, online, offline, recycle bin and restore. The second checks that removing a
 * chart also flags the previous-organisation rows reached through the chart's organisation
 * reference.
 */
package com.gardanex.literature.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.chart.domain.Chart;
import com.gardanex.chart.domain.ChartTemp;
import com.gardanex.chart.service.IChartService;
import com.gardanex.chart.service.IChartTempService;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The charts of a literature record (/literature/literatureChart): list, uniqueness check, online only
 * under a published record, offline, recycle bin and restore.
 */
class LiteratureChartTest extends WebTestSupport
{
    private static final String BASE = "/literature/literatureChart";

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Autowired
    private IChartTempService chartTempService;

    @Autowired
    private IChartService chartService;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Replaced before every test by signIn, so each test method runs under its own login.
     */
    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Inserts a working copy (ChartTemp) and a main Chart for the same source and identifier, both
     * with isRelease "1" and delFlag "0". It returns the rid of the working copy, read back by
     * source, identifier and delFlag "0", because the online, offline and remove endpoints below
     * take that rid.
     */
    private String chart(String source, String identifier)
    {
        ChartTemp temp = new ChartTemp();
        temp.setSourceId(source);
        temp.setIdentifier(identifier);
        temp.setSourceType("130");
        temp.setSourceName("水经注");
        temp.setIsRelease("1");
        temp.setDelFlag("0");
        chartTempService.insertChartTemp(temp);
        Chart chart = new Chart();
        chart.setSourceId(source);
        chart.setIdentifier(identifier);
        chart.setSourceType("130");
        chart.setIsRelease("1");
        chart.setDelFlag("0");
        chartService.insertChart(chart);
        return chartTempService.selectChartTempListBySourceIdAndIdentifierAndDelFlag(source, identifier, "0").getRid();
    }

    @Test
    void chartsOnlineOfflineAndRecycleBin() throws Exception
    {
        // The prefix plus nanoTime gives a source id that no earlier run used, so the totals below
        // see only these two charts.
        String s = "lc" + System.nanoTime();
        LiteratureProperties record = new LiteratureProperties();
        record.setSourceId(s);
        record.setTitle("水经注");
        record.setIsRelease("1");
        record.setDelFlag("0");
        literaturePropertiesService.insertLiteratureProperties(record);
        String c1 = chart(s, s + "-t1"), c2 = chart(s, s + "-t2");

        mockMvc.perform(get(BASE + "/" + s).session(session)).andExpect(status().isOk());
        // Two charts were seeded under s, so the list total is 2.
        mockMvc.perform(post(BASE + "/list").session(session).param("sourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(2));
        // An identifier already used under s is reported as taken with code 301.
        mockMvc.perform(post(BASE + "/checkUnique").session(session).param("sourceId", s).param("identifier", s + "-t1"))
                .andExpect(jsonPath("$.code").value(301));

        // Refused with 301 while the record itself still has isRelease "1"; the next steps publish
        // the record ("0") and the same call then succeeds.
        mockMvc.perform(post(BASE + "/online").session(session).param("rids", c1)).andExpect(jsonPath("$.code").value(301));
        record = literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s, "0");
        record.setIsRelease("0");
        literaturePropertiesService.updateLiteratureProperties(record);
        mockMvc.perform(post(BASE + "/online").session(session).param("rids", c1)).andExpect(jsonPath("$.code").value(0));
        // Going online sets the working copy's isRelease to "0", and going offline sets it back to
        // "1".
        Assertions.assertEquals("0", chartTempService.selectChartTempById(c1).getIsRelease());
        mockMvc.perform(post(BASE + "/offline").session(session).param("rids", c1)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", chartTempService.selectChartTempById(c1).getIsRelease());

        // Remove takes parallel sourceIds, identifiers and rids; only c2 is sent, so the recycle
        // list afterwards holds exactly that one row.
        mockMvc.perform(post(BASE + "/remove").session(session).param("sourceIds", s).param("identifiers", s + "-t2").param("rids", c2))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post(BASE + "/recoveryList").session(session).param("sourceId", s).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].rid").value(c2));
        // Revert takes the rid under the name ids and sets the working copy's delFlag back to "0".
        mockMvc.perform(post(BASE + "/revert").session(session).param("ids", c2)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("0", chartTempService.selectChartTempById(c2).getDelFlag());
    }

    @Test
    void removingAChartFlagsThePreviousOrganisationsOfItsOrganisation() throws Exception
    {
        // Unlike the first test, this record sets no isRelease, since removal is checked without
        // publishing.
        String s = "lo" + System.nanoTime();
        LiteratureProperties record = new LiteratureProperties();
        record.setSourceId(s);
        record.setTitle("水经注");
        record.setDelFlag("0");
        literaturePropertiesService.insertLiteratureProperties(record);
        String c = chart(s, s + "-t1");
        // Links the chart to an organisation whose ref_source_identifier is s + "JG00001"; both
        // previous-organisation rows below use that value as their identifier, which is how the
        // chart's removal reaches them.
        jdbc.update("insert into tbk_chart_org (source_id, identifier, organization_name, ref_source_identifier, del_flag) values (?, ?, '晋国', ?, '0')",
                s, s + "-t1", s + "JG00001");
        jdbc.update("insert into zsk_org_prev (source_id, identifier, previous_organization, del_flag) values (?, ?, '唐国', '0')", s, s + "JG00001");
        jdbc.update("insert into zsk_org_prev_ref (source_id, identifier, previous_organization, del_flag) values (?, ?, '唐国', '0')", s, s + "JG00001");

        mockMvc.perform(post(BASE + "/remove").session(session).param("sourceIds", s).param("identifiers", s + "-t1").param("rids", c))
                .andExpect(jsonPath("$.code").value(0));
        // Both previous-organisation tables have their del_flag turned to "1" by removing the
        // chart alone.
        Assertions.assertEquals("1", jdbc.queryForObject("select del_flag from zsk_org_prev where source_id = ?", String.class, s));
        Assertions.assertEquals("1", jdbc.queryForObject("select del_flag from zsk_org_prev_ref where source_id = ?", String.class, s));
    }
}
