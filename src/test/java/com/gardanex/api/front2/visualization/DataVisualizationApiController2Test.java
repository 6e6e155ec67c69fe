/*
 * Checks the statistics endpoints of dataVisualizationApi under /api, /api2 and /api3. Most tests
 * read a figure, insert marker rows with JdbcTemplate and assert that the figure moved by exactly
 * the rows added, so the existing data never has to be known. The helper methods each post one
 * endpoint for a given version and pull a number out of the reply with JsonPath. Most tests delete
 * their own marker rows first; the newspaper test uses a nanoTime key instead, so its rows never
 * repeat.
 */
package com.gardanex.api.front2.visualization;

import static org.hamcrest.Matchers.hasItem;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The data-visualisation statistics of the three API versions over records made here.
 */
class DataVisualizationApiController2Test extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * The JsonPath result is unboxed to int, so the reply's personCount must be a JSON number.
     */
    private int personCount(String version) throws Exception
    {
        return JsonPath.read(mockMvc.perform(post("/" + version + "/dataVisualizationApi/knowledge")).andReturn().getResponse().getContentAsString(),
                "$.data.personCount");
    }

    @Test
    void countsTimeAxisAndProductPlaces() throws Exception
    {
        jdbc.update("delete from zsk_event where source_id = 'dvsrc'");
        jdbc.update("delete from zsk_product where source_id = 'dvsrc'");
        jdbc.update("delete from zsk_personal_temp where source_id = 'dvsrc'");
        // The baseline comes from api2 but is compared with api and api3 after one insert, which
        // holds only if all three versions count the same rows.
        int persons = personCount("api2");
        // With is_release '0' and del_flag '0' the test expects the row to be counted, so both
        // counts move from n to n + 1.
        jdbc.update("insert into zsk_personal_temp (source_id, identifier, personal_name, is_release, del_flag) values ('dvsrc', 'dv1', '蒲松龄', '0', '0')");
        assertEquals(persons + 1, personCount("api"));
        assertEquals(persons + 1, personCount("api3"));

        // Two 战争 events fall in 1840 and one 条约 event in 1842; countList holds strings, so the 战争
        // count is matched as "2".
        jdbc.update("insert into zsk_event (source_id, identifier, chi_event_name, type, start_time2) values ('dvsrc', 'e1', '甲', '战争', '1840'),"
                + " ('dvsrc', 'e2', '乙', '战争', '1840'), ('dvsrc', 'e3', '丙', '条约', '1842')");
        mockMvc.perform(post("/api2/dataVisualizationApi/eventTimeAxis")).andExpect(jsonPath("$.data.timeList").value(hasItem("1842")))
                .andExpect(jsonPath("$.data.childList[?(@.typeName == '战争')].countList[*]").value(hasItem("2")));
        // the event types of the seeded dictionary, each with its count
        mockMvc.perform(post("/api2/dataVisualizationApi/eventType")).andExpect(jsonPath("$.data[*].type").value(hasItem("政治")));

        jdbc.update("insert into zsk_product (source_id, identifier, product_name, origin_place, origin_place_index, administrative_level) values"
                + " ('dvsrc', 'g1', '琉璃', '淄博,青州,济南', 'Z', '市'), ('dvsrc', 'g2', '丝绸', '淄博', 'Z', '市')");
        // Both products carry origin_place_index 'Z', so 淄博 must appear in the group whose
        // nameFirstPinyin is 'Z'.
        mockMvc.perform(post("/api3/dataVisualizationApi/productGeographical"))
                .andExpect(jsonPath("$.data[?(@.nameFirstPinyin == 'Z')].originPlaceList[*].originPlace").value(hasItem("淄博")));
        // only the products made in more than one place: 琉璃 with the two other places
        mockMvc.perform(post("/api2/dataVisualizationApi/productsOriginPlaceCount").param("originPlace", "淄博")
                .param("countAndType", "%5B%7B%22id%22%3A%223%22%2C%22num%22%3A%221%22%7D%5D"))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].originPlaceList[1]").value("济南"));
        // the same condition sent plain, as a form post carries it
        for (String version : new String[] { "api", "api2", "api3" })
        {
            // Each version must return one product for the plain condition too. In the encoded
            // call above, originPlaceList[1] being 济南 means 淄博 is left out of 琉璃's three places,
            // leaving 青州 at index 0 and 济南 at index 1.
            mockMvc.perform(post("/" + version + "/dataVisualizationApi/productsOriginPlaceCount").param("originPlace", "淄博")
                    .param("countAndType", "[{\"id\":\"3\",\"num\":\"1\"}]")).andExpect(jsonPath("$.data.length()").value(1));
        }
        // An empty countAndType applies no place-count condition, so 丝绸, made only in 淄博, is
        // listed too.
        mockMvc.perform(post("/api/dataVisualizationApi/productsOriginPlaceCount").param("originPlace", "淄博").param("countAndType", ""))
                .andExpect(jsonPath("$.data[*].productName").value(hasItem("丝绸")));
    }

    /**
     * Returns the issue-date count at [0] and the layout count at [1].
     */
    private int[] paperLayoutCounts(String version) throws Exception
    {
        String answer = mockMvc.perform(post("/" + version + "/dataVisualizationApi/libraryType")).andReturn().getResponse().getContentAsString();
        return new int[] { JsonPath.read(answer, "$.data.paperLayoutDateCount"), JsonPath.read(answer, "$.data.paperLayoutCount") };
    }

    @Test
    void libraryTypeCountsTheIssueDatesAndTheLayoutsOfTheNewspapers() throws Exception
    {
        // One nanoTime value serves as the newspaper source, identifier prefix and issued_date, so
        // each run adds exactly one new date and nothing needs deleting.
        String s = "dvnp" + System.nanoTime();
        String[] versions = { "api", "api2", "api3" };
        // Every version's baseline is taken before the insert, since a later insert would shift
        // the counts.
        int[][] before = new int[versions.length][];
        for (int i = 0; i < versions.length; i++)
        {
            before[i] = paperLayoutCounts(versions[i]);
        }
        // one issue of two pages
        jdbc.update("insert into bzk_newspaper (newspaper_source_id, identifier, issued_date, newspaper_spacenum, del_flag) values (?, ?, ?, '01', '0'), (?, ?, ?, '02', '0')",
                s, s + "-1", s, s, s + "-2", s);
        for (int i = 0; i < versions.length; i++)
        {
            int[] after = paperLayoutCounts(versions[i]);
            // One new issued_date adds 1 to the date count; its two spacenum rows, 01 and 02, add
            // 2 to the layout count.
            assertEquals(before[i][0] + 1, after[0], versions[i]);
            assertEquals(before[i][1] + 2, after[1], versions[i]);
        }
    }

    private int bookCount(String version) throws Exception
    {
        return JsonPath.read(mockMvc.perform(post("/" + version + "/dataVisualizationApi/library")).andReturn().getResponse().getContentAsString(), "$.data.bookCount");
    }

    @Test
    void libraryCountsTheKnowledgeOfASourceTypeAndPeriodsListTheirPersons() throws Exception
    {
        // These five knowledge tables each get one row below; stale 'dvlib' rows are deleted first
        // so they do not stay in the counts.
        String[] tables = { "zsk_event", "zsk_geographical", "zsk_personal", "zsk_org", "zsk_product" };
        for (String t : tables)
        {
            jdbc.update("delete from " + t + " where source_id = 'dvlib'");
        }
        int v1 = bookCount("api");
        int v2 = bookCount("api2");
        for (String t : tables)
        {
            // Each table gains one row of source_type '100', so bookCount rises by 5 in total;
            // only api and api2 are compared.
            jdbc.update("insert into " + t + " (source_id, source_type, identifier) values ('dvlib', '100', 'l1')");
        }
        assertEquals(v1 + 5, bookCount("api"));
        assertEquals(v2 + 5, bookCount("api2"));

        // A period category under parent 'dvperiod' whose classification_code is dv北宋.
        jdbc.update("delete from zsk_category where parent_rid = 'dvperiod'");
        jdbc.update("insert into zsk_category (category_type, parent_rid, source_type, classification_level, classification_code) values"
                + " ('ksh_personal_period', 'dvperiod', '300', '2', 'dv北宋')");
        // Giving the inserted zsk_personal row the code dv北宋 ties it to that category, so the
        // period lists it with personCount "1" as a string.
        jdbc.update("update zsk_personal set personal_name = '苏轼', period = 'dv北宋' where source_id = 'dvlib'");
        mockMvc.perform(post("/api3/dataVisualizationApi/personTimesChild").param("parentRid", "dvperiod"))
                .andExpect(jsonPath("$.data[0].personCount").value("1")).andExpect(jsonPath("$.data[0].personList[0].personalName").value("苏轼"));
    }

    @Test
    void geographicalEvolutionOfANameThatMatchesNoPlaceIsEmpty() throws Exception
    {
        jdbc.update("delete from zsk_geographical_evolution where source_id = 'dvgeo'");
        jdbc.update("insert into zsk_geographical_evolution (source_id, identifier, notes, del_flag) values ('dvgeo', 'dvg1', '沿革', '0')");
        for (String version : new String[] { "api", "api2" })
        {
            // The evolution row exists under dvgeo, but the name matches no place, so both
            // versions return an empty list.
            mockMvc.perform(post("/" + version + "/dataVisualizationApi/geographicalEvolution").param("sourceId", "dvgeo").param("identifier", "")
                    .param("geographicalName", "dv无此地")).andExpect(jsonPath("$.data.length()").value(0));
        }
        // On /api3 an empty identifier with no other parameters also gives an empty list.
        mockMvc.perform(post("/api3/dataVisualizationApi/geographicalEvolution").param("identifier", "")).andExpect(jsonPath("$.data.length()").value(0));
    }

    @Test
    void geographicalEvolutionOfANameGivesOnlyThePlacesOfThatName() throws Exception
    {
        jdbc.update("delete from zsk_geographical_evolution where source_id = 'dvgeo2'");
        jdbc.update("delete from zsk_geographical where source_id = 'dvgeo2'");
        jdbc.update("insert into zsk_geographical (source_id, identifier, geographical_name, is_release, del_flag) values ('dvgeo2', 'dvg2', 'dv淄川', '0', '0')");
        // Only dvg2 has a place row named dv淄川, so the reply holds its one evolution, with notes
        // 淄川, and not dvg3's.
        jdbc.update("insert into zsk_geographical_evolution (source_id, identifier, notes, del_flag) values ('dvgeo2', 'dvg2', '淄川', '0'), ('dvgeo2', 'dvg3', '博山', '0')");
        mockMvc.perform(post("/api2/dataVisualizationApi/geographicalEvolution").param("sourceId", "dvgeo2").param("identifier", "")
                .param("geographicalName", "dv淄川")).andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].notes").value("淄川"));
    }

    @Test
    void eventTimeAxisHoldsATimeSharedByTwoTypesOnce() throws Exception
    {
        jdbc.update("delete from zsk_event where source_id = 'dvaxis'");
        // Two types share the year 1911, so a per-type time list would hold 1911 twice.
        jdbc.update("insert into zsk_event (source_id, identifier, chi_event_name, type, start_time2) values ('dvaxis', 'x1', '甲', 'dvA', '1911'), ('dvaxis', 'x2', '乙', 'dvB', '1911')");
        for (String version : new String[] { "api", "api2", "api3" })
        {
            String answer = mockMvc.perform(post("/" + version + "/dataVisualizationApi/eventTimeAxis")).andReturn().getResponse().getContentAsString();
            List<String> times = JsonPath.read(answer, "$.data.timeList");
            // The merged axis must list 1911 only once in every version.
            assertEquals(1, Collections.frequency(times, "1911"), version);
            // countList is indexed like timeList, so the position of 1911 in timeList picks dvB's
            // count; the filter yields a list, hence List.of("1").
            List<String> counts = JsonPath.read(answer, "$.data.childList[?(@.typeName == 'dvB')].countList[" + times.indexOf("1911") + "]");
            assertEquals(List.of("1"), counts, version);
        }
    }
}
