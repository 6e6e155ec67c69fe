/*
 * Seeds person, organisation and event source tables, then runs relationTask.relationLogic through
 * the task endpoint to turn them into zsk_relation rows, and in the first test indexes them with
 * relationTask.reCreate. That order matters: the person index is built first, then the relations,
 * then the relation index, and the graph endpoints of all three prefixes are queried last. The
 * later tests read zsk_relation directly with JdbcTemplate to check the names each relation type
 * stores, and one inserts a deleted relation type that it removes again in finally.
 */
package com.gardanex.api.front.knowledge;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The search and knowledge API: the knowledge graph of the three versions over the relations that relationTask
 * builds and indexes: relation types, counts, the relations of a node, the indexed list, detail, routes, nodes and the
 * lookup by name, with the persons indexed beside the relations.
 */
class RelationApiTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void graphOfTwoPersonsInEachVersion() throws Exception
    {
        // Clears the four person tables for this source id so earlier runs do not add relations.
        for (String t : new String[] { "zsk_personal", "zsk_personal_native_place", "zsk_personal_kinship", "zsk_personal_temp" })
        {
            jdbc.update("delete from " + t + " where source_id = 'kr-src'");
        }
        jdbc.update("insert into zsk_personal (source_id, identifier, personal_name) values ('kr-src', 'kr-p1', '王维'), ('kr-src', 'kr-p2', '孟浩然')");
        // Each native place becomes a 籍贯 relation from its person to a place.
        jdbc.update("insert into zsk_personal_native_place (source_id, identifier, native_place) values ('kr-src', 'kr-p1', '蒲州'), ('kr-src', 'kr-p2', '襄阳')");
        // A kinship row gives the first person a person-to-person relation whose target is the
        // kinship person.
        jdbc.update("insert into zsk_personal_kinship (source_id, identifier, kinship, kinship_person) values ('kr-src', 'kr-p1', '兄弟', '王缙')");
        // Only the second person has a temp row, and the detail request below asks for exactly
        // that identifier.
        jdbc.update("insert into zsk_personal_temp (source_id, identifier, personal_name, source_name) values ('kr-src', 'kr-p2', '孟浩然', '唐诗')");
        MockHttpSession s = login();
        // The order is person index, then relation building for source kr-src with the arguments
        // as written, then the relation index.
        for (String target : new String[] { "personalLuceneTask.reCreate()", "relationTask.relationLogic('kr-src', '100', 0)", "relationTask.reCreate()" })
        {
            mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", target)).andExpect(jsonPath("$.code").value(0));
        }
        // The filter is URL-encoded twice. The replace further down still finds the word personal,
        // because ASCII letters are left as they are by URL encoding.
        String byName = URLEncoder.encode(URLEncoder.encode("[{\"relation\":\"must\",\"field\":\"personal\",\"keyword\":\"王维\",\"match\":\"fuzzy\"}]",
                StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        // Undeleted relations with source type personal; personalCount on api and api2 must equal
        // this.
        int persons = jdbc.queryForObject("select count(*) from zsk_relation where source_type = 'personal' and del_flag = '0'", Integer.class);
        for (String v : new String[] { "api", "api2", "api3" })
        {
            String base = "/" + v + "/knowledgeApi/relationApi/";
            // The deep scan $..name finds 籍贯 at any depth of the type list.
            mockMvc.perform(post(base + "knowledgeRelationType")).andExpect(jsonPath("$..name").value(Matchers.hasItem("籍贯")));
            // Relations of the first person come back grouped by target type: the place under
            // geographical and the kinship person under personal.
            mockMvc.perform(post(base + "knowledgeRelationInfo").param("identifier", "kr-p1").param("sourceType", "personal"))
                    .andExpect(jsonPath("$.data.geographical[*].geographicalName").value(Matchers.contains("蒲州")))
                    .andExpect(jsonPath("$.data.personal[*].personalName").value(Matchers.contains("王缙")));
            // Limiting to 籍贯 leaves only the native place as target.
            mockMvc.perform(post(base + "knowledgeRelationInfo").param("identifier", "kr-p1").param("relationTypeName", "籍贯"))
                    .andExpect(jsonPath("$.data.relations[*].targerSourceName").value(Matchers.contains("蒲州")));
            // On api3, only the type and info requests above are checked; the remaining endpoints
            // are tried on api and api2.
            if (v.equals("api3"))
            {
                continue;
            }
            mockMvc.perform(post(base + "knowledgeRelationCount")).andExpect(jsonPath("$.data.personalCount").value(persons));
            // The fuzzy name filter finds the first person's two relations (native place and
            // kinship), each with a highlighted sourceName.
            mockMvc.perform(post(base + "knowledgeRelationList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                    .param("advancedRetrievalParams", byName)).andExpect(jsonPath("$.data.total").value(2))
                    .andExpect(jsonPath("$.data.rows[0].sourceName_highlight").value("<font color='red'>王维</font>"));
            mockMvc.perform(post(base + "knowledgeRelationListByName").param("advancedRetrievalParams", byName.replace("personal", "sourceName")))
                    .andExpect(jsonPath("$.data[*].sourceName").value(Matchers.contains("王维")));
            mockMvc.perform(post(base + "knowledgeRelationDetail").param("sourceId", "kr-src").param("identifier", "kr-p2").param("sourceType", "personal"))
                    .andExpect(jsonPath("$.data.personalName").value("孟浩然")).andExpect(jsonPath("$.data.type").value("personal"));
            // A route from the first person to the place must include the 籍贯 relation.
            mockMvc.perform(post(base + "knowledgeRelationRoutes").param("identifier", "kr-p1").param("sourceId", "kr-src").param("sourceName", "王维")
                    .param("targetSourceName", "蒲州")).andExpect(jsonPath("$.data[*].relationTypeName").value(Matchers.hasItem("籍贯")));
            mockMvc.perform(post(base + "knowledgeRelationNodes").param("identifier", "kr-p1").param("sourceId", "kr-src").param("sourceName", "王维"))
                    .andExpect(jsonPath("$.data.personal[*].personalName").value(Matchers.hasItem("王维")));
        }
    }

    @Test
    void organisationToPersonRelationsCarryTheOrganisationName() throws Exception
    {
        jdbc.update("delete from zsk_org where source_id = 'kr-org'");
        jdbc.update("delete from zsk_org_personal where source_id = 'kr-org'");
        jdbc.update("insert into zsk_org (source_id, identifier, chi_organization_name) values ('kr-org', 'kr-o1', '国子监')");
        jdbc.update("insert into zsk_org_personal (source_id, identifier, personal_name, ref_source_identifier) values ('kr-org', 'kr-o1', '韩愈', 'kr-p9')");
        mockMvc.perform(post("/system/task/run").session(login()).param("invokeTarget", "relationTask.relationLogic('kr-org', '100', 0)"))
                .andExpect(jsonPath("$.code").value(0));
        // In zsk_relation, ref_source_id holds the seeded source_id and source_id holds the seeded
        // identifier. The organisation to person relation must store the organisation's name as
        // its source name.
        Assertions.assertEquals("国子监", jdbc.queryForObject("select source_name from zsk_relation where ref_source_id = 'kr-org' and source_id = 'kr-o1'"
                + " and relation_type_code = 'organization_personal_main_personal'", String.class));
    }

    @Test
    void eventPlaceRelationsTargetThePlace() throws Exception
    {
        for (String t : new String[] { "zsk_event", "zsk_event_personal", "zsk_event_place" })
        {
            jdbc.update("delete from " + t + " where source_id = 'kr-ev'");
        }
        jdbc.update("insert into zsk_event (source_id, identifier, chi_event_name) values ('kr-ev', 'kr-e1', '赤壁之战')");
        jdbc.update("insert into zsk_event_personal (source_id, identifier, personal_name) values ('kr-ev', 'kr-e1', '曹操')");
        jdbc.update("insert into zsk_event_place (source_id, identifier, place) values ('kr-ev', 'kr-e1', '赤壁')");
        mockMvc.perform(post("/system/task/run").session(login()).param("invokeTarget", "relationTask.relationLogic('kr-ev', '100', 0)"))
                .andExpect(jsonPath("$.code").value(0));
        // Exactly one event-person-place relation is built, and its target is the place row, not
        // the person.
        Assertions.assertEquals(List.of("赤壁"), jdbc.queryForList("select target_source_name from zsk_relation where ref_source_id = 'kr-ev'"
                + " and relation_type_code = 'event_personal_place'", String.class));
    }

    @Test
    void aDeletedRelationTypeIsNotOfferedOnV3() throws Exception
    {
        // del_flag '2' marks this type as deleted.
        jdbc.update("insert into zsk_relation_type (rid, source_type, target_type, relation_code, relation_name, del_flag)"
                + " values ('kr-del', 'personal', 'personal', 'kr_del', '已删关系', '2')");
        try
        {
            // On api3, the type list must leave out the deleted type.
            mockMvc.perform(post("/api3/knowledgeApi/relationApi/knowledgeRelationType"))
                    .andExpect(jsonPath("$.data[*].name").value(Matchers.not(Matchers.hasItem("已删关系"))));
        }
        finally
        {
            // In finally so the inserted type never outlives the test.
            jdbc.update("delete from zsk_relation_type where rid = 'kr-del'");
        }
    }
}
