/*
 * Exercises the map-visualisation endpoints under the /api2 and /api3 prefixes against rows
 * written straight into the tables with JdbcTemplate. Each test first deletes its own rows marked
 * 'mtsrc' and inserts fresh ones, so repeated runs see the same data. The event, organisation,
 * product and social-relation tests also run a named reCreate task through /system/task/run after
 * inserting and before querying. Assertions use hasItem where other rows in the shared tables
 * could also match, and contains where the reply must hold exactly the expected items.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Path analysis, place-name history, place and person links, events, organisations, person relations
 * and products of the map views (v2 and v3) over records made here.
 */
class MapTopicsTest extends WebTestSupport
{
    /**
     * Both prefixes end in a slash, so endpoint names are appended directly.
     */
    private static final String V2 = "/api2/map/visualization/";

    private static final String V3 = "/api3/map/visualization/";

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Deletes only rows whose source_id is 'mtsrc', leaving other data in the shared tables in
     * place.
     */
    private void fresh(String... tables)
    {
        for (String t : tables)
        {
            jdbc.update("delete from " + t + " where source_id = 'mtsrc'");
        }
    }

    /**
     * Runs the given task target at once through the admin endpoint, using the session from
     * login(), and asserts code 0 so a failed task stops the test before the query.
     */
    private void index(String task) throws Exception
    {
        mockMvc.perform(post("/system/task/run").session(login()).param("invokeTarget", task)).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void pathAnalysisFollowsTheRelationsOfAPerson() throws Exception
    {
        // In zsk_relation, 'mtsrc' sits in ref_source_id while source_id holds the person id, so
        // fresh() would match nothing and the delete is written out.
        jdbc.update("delete from zsk_relation where ref_source_id = 'mtsrc'");
        jdbc.update("insert into zsk_relation (ref_source_id, source_id, source_type, source_name, ref_target_source_id, target_source_id, target_type, target_source_name, relation_type_name)"
                + " values ('mtsrc', 'pa1', 'personal', '孔尚任', 'mtsrc', 'pa2', 'personal', '洪昇', '友人')");
        // The relation is found from the source pair (mtsrc, pa1) to the target pair (mtsrc, pa2).
        mockMvc.perform(get(V2 + "pathAnalysis/relations").param("sourceId", "mtsrc").param("identifier", "pa1").param("targetSourceId", "mtsrc")
                .param("targetIdentifier", "pa2")).andExpect(jsonPath("$.data[0].targetSourceName").value("洪昇"));
    }

    @Test
    void pathAnalysisRelationsReachOnlyTheTarget() throws Exception
    {
        jdbc.update("delete from zsk_relation where ref_source_id = 'mtsrc'");
        jdbc.update("insert into zsk_relation (ref_source_id, source_id, source_type, source_name, ref_target_source_id, target_source_id, target_type, target_source_name, relation_type_name)"
                + " values ('mtsrc', 'pa1', 'personal', '孔尚任', 'mtsrc', 'pa2', 'personal', '洪昇', '友人'), ('mtsrc', 'pa1', 'personal', '孔尚任', 'mtsrc', 'pa3', 'personal', '顾彩', '友人')");
        for (String v : new String[] { V2, V3 })
        {
            // contains needs the list to be exactly the pa3 name, so the pa2 relation of the same
            // person must drop out when pa3 is the target; both versions are checked.
            mockMvc.perform(get(v + "pathAnalysis/relations").param("sourceId", "mtsrc").param("identifier", "pa1").param("targetSourceId", "mtsrc")
                    .param("targetIdentifier", "pa3")).andExpect(jsonPath("$.data[*].targetSourceName").value(contains("顾彩")));
        }
    }

    @Test
    void placeNameHistoryFindsThePlaceAndItsEvolutions() throws Exception
    {
        fresh("zsk_geographical_temp", "zsk_geographical_evolution");
        // The place row and its evolution row are linked only by source_id and identifier g1.
        jdbc.update("insert into zsk_geographical_temp (source_id, identifier, geographical_name, administrative_level) values ('mtsrc', 'g1', '般阳', '县')");
        jdbc.update("insert into zsk_geographical_evolution (source_id, identifier, evolution_time, notes) values ('mtsrc', 'g1', '汉', '置般阳县')");
        // The v2 lookup takes only the name, so hasItem allows other places of the same name.
        mockMvc.perform(get(V2 + "GeographicalNameHistoryEvolution/selectByGeographicalName").param("geographicalName", "般阳"))
                .andExpect(jsonPath("$.data[*].identifier").value(hasItem("g1")));
        mockMvc.perform(get(V3 + "GeographicalNameHistoryEvolution/historyEvolutions").param("sourceId", "mtsrc").param("identifier", "g1"))
                .andExpect(jsonPath("$.data[0].notes").value("置般阳县"));
    }

    @Test
    void personsBornInAPlace() throws Exception
    {
        fresh("zsk_personal_temp");
        jdbc.update("insert into zsk_personal_temp (source_id, identifier, personal_name, native_place) values ('mtsrc', 'n1', '蒲松龄', '淄川'), ('mtsrc', 'n2', '王渔洋', '新城')");
        // an unreleased person of the place is neither counted nor listed
        jdbc.update("insert into zsk_personal_temp (source_id, identifier, personal_name, native_place, is_release) values ('mtsrc', 'n3', '未发布', '淄川', '1')");
        // Both versions must give the same answer for the same place.
        for (String v : new String[] { V2, V3 })
        {
            mockMvc.perform(get(v + "geographyPersonalRelation/byNativePlace").param("address", "淄川"))
                    .andExpect(jsonPath("$.data.rows[*].personalName").value(hasItem("蒲松龄")))
                    .andExpect(jsonPath("$.data.rows[*].personalName").value(not(hasItem("未发布"))));
        }
    }

    @Test
    void personsOfAPeriodByNameAndTheNameSuggestion() throws Exception
    {
        fresh("zsk_personal_temp");
        jdbc.update("insert into zsk_personal_temp (source_id, identifier, personal_name, period) values ('mtsrc', 'q1', '苏轼', '宋'), ('mtsrc', 'q2', '黄庭坚', '宋')");
        // Both rows share the period; total 1 shows the name narrows the result to one person.
        mockMvc.perform(get(V3 + "personalSocietyRelation/personalsByPeriod").param("personalName", "苏轼").param("period", "宋"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[*].personalName").value(contains("苏轼")));
        // The name suggestion must return exactly the matching person, not the other one of the
        // same period.
        mockMvc.perform(get(V3 + "personalSocietyRelation/lenovoWord").param("personalName", "苏轼"))
                .andExpect(jsonPath("$.data[*].personalName").value(contains("苏轼")));
    }

    @Test
    void eventsInSpaceAndTime() throws Exception
    {
        fresh("zsk_event_temp");
        jdbc.update("insert into zsk_event_temp (source_id, identifier, chi_event_name, type) values ('mtsrc', 'e1', '甲午海战', '战争')");
        // The task runs after the insert, so the new event is included before the search.
        index("eventLuceneTask.reCreate()");
        mockMvc.perform(get(V2 + "historyEvent/events").param("page", "1").param("rows", "10").param("chiEventName", "甲午海战"))
                .andExpect(jsonPath("$.data.rows[*].identifier").value(hasItem("e1")));
    }

    @Test
    void organisationTopic() throws Exception
    {
        fresh("zsk_org_temp");
        jdbc.update("insert into zsk_org_temp (source_id, identifier, chi_organization_name) values ('mtsrc', 'o1', '稷下学宫')");
        index("orgLuceneTask.reCreate()");
        mockMvc.perform(get(V2 + "organization/orgs").param("page", "1").param("rows", "10").param("chiOrganizationName", "稷下学宫"))
                .andExpect(jsonPath("$.data.rows[*].identifier").value(hasItem("o1")));
    }

    @Test
    void socialRelationsOfAPerson() throws Exception
    {
        // The same ref_source_id delete as the path tests, since fresh() keys on source_id.
        jdbc.update("delete from zsk_relation where ref_source_id = 'mtsrc'");
        jdbc.update("insert into zsk_relation (ref_source_id, source_id, source_type, source_name, ref_target_source_id, target_source_id, target_type, target_source_name, relation_type_name)"
                + " values ('mtsrc', 'sr1', 'personal', '李清照', 'mtsrc', 'sr2', 'personal', '赵明诚', '夫妻')");
        // This list is a post, unlike the get lookups above, and it runs after the relation task.
        index("relationTask.reCreate()");
        mockMvc.perform(post(V2 + "personalSocietyRelation/list").param("sourceId", "mtsrc").param("identifier", "sr1"))
                .andExpect(jsonPath("$.data[*].targetSourceName").value(hasItem("赵明诚")));
    }

    @Test
    void productTopic() throws Exception
    {
        fresh("zsk_product_temp");
        jdbc.update("insert into zsk_product_temp (source_id, identifier, product_name, origin_place) values ('mtsrc', 'pr1', '博山琉璃', '博山')");
        // The product task runs after the insert, like the event and organisation tests.
        index("productLuceneTask.reCreate()");
        mockMvc.perform(get(V2 + "productSpecial/selectProducts").param("page", "1").param("rows", "10").param("productName", "博山琉璃"))
                .andExpect(jsonPath("$.data.rows[*].identifier").value(hasItem("pr1")));
    }
}
