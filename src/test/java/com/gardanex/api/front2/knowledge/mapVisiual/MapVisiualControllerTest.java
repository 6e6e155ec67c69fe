/*
 * Seeds two persons and a pair of mutual relations with fixed ids straight into the tables,
 * rebuilds the relation and person indexes, then checks the v2 and v3 graph endpoints against
 * them. The fixed ids mean the seed rows are deleted first, so reruns do not pile up duplicates.
 * v2 uses POST for everything but hotWords, while v3 uses GET and returns base info flat rather
 * than nested.
 */
package com.gardanex.api.front2.knowledge.mapVisiual;

import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The visual graph search of v2 and v3 over indexed persons and their relations.
 */
class MapVisiualControllerTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void searchPagesRelationsHotWordsAndBaseInfo() throws Exception
    {
        // Relations go first, then persons, clearing anything left under 'mvsrc'.
        jdbc.update("delete from zsk_relation where ref_source_id = 'mvsrc'");
        jdbc.update("delete from zsk_personal_temp where source_id = 'mvsrc'");
        jdbc.update("insert into zsk_personal_temp (source_id, source_type, identifier, personal_name) values ('mvsrc', '100', 'mvp1', '贾宝玉'), ('mvsrc', '100', 'mvp2', '林黛玉')");
        // One relation row per direction, so the relations of either person have the other as
        // target.
        jdbc.update("insert into zsk_relation (ref_source_id, source_id, source_type, source_name, ref_target_source_id, target_source_id, target_type, target_source_name, relation_type_name)"
                + " values ('mvsrc', 'mvp1', 'personal', '贾宝玉', 'mvsrc', 'mvp2', 'personal', '林黛玉', '表兄妹'), ('mvsrc', 'mvp2', 'personal', '林黛玉', 'mvsrc', 'mvp1', 'personal', '贾宝玉', '表兄妹')");
        MockHttpSession s = login();
        // Both indexes must be rebuilt before any search can see the seeded rows.
        for (String task : new String[] { "relationTask.reCreate()", "personalLuceneTask.reCreate()" })
        {
            mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", task)).andExpect(jsonPath("$.code").value(0));
        }
        String base = "/api2/map/visualization/mapVisiual";
        // Each search hit carries the table it came from, here zsk_personal_temp for mvp1.
        mockMvc.perform(post(base + "/search").param("keyword", "贾宝玉"))
                .andExpect(jsonPath("$.data[?(@.identifier == 'mvp1')].tableName").value(hasItem("zsk_personal_temp")));
        mockMvc.perform(post(base + "/searchPage").param("keyword", "贾宝玉"))
                .andExpect(jsonPath("$.data.rows[*].identifier").value(hasItem("mvp1")));
        // The first relation of mvp1 targets 林黛玉. Its rid is source id, identifier and name joined
        // by underscores: 'mvsrc' + '_' + 'mvp2' + '_' + '林黛玉'.
        mockMvc.perform(post(base + "/relations").param("sourceId", "mvsrc").param("identifier", "mvp1"))
                .andExpect(jsonPath("$.data[0].targetSourceName").value("林黛玉")).andExpect(jsonPath("$.data[0].targetClickPlus").value(true))
                .andExpect(jsonPath("$.data[0].rid").value("mvsrc_mvp2_林黛玉"));
        mockMvc.perform(get(base + "/hotWords")).andExpect(jsonPath("$.data[*].sourceName").value(hasItem("贾宝玉")));
        // v2 nests the record under data.data, with the same rid form as the relation targets.
        mockMvc.perform(post(base + "/baseInfo").param("type", "zsk_personal_temp").param("sourceId", "mvsrc").param("identifier", "mvp2"))
                .andExpect(jsonPath("$.data.data.rid").value("mvsrc_mvp2_林黛玉"));

        String base3 = "/api3/map/visualization/mapVisiual";
        // The v3 endpoints are reached with GET and must agree with v2 on the seeded data.
        mockMvc.perform(get(base3 + "/search").param("keyword", "林黛玉")).andExpect(jsonPath("$.data[*].identifier").value(hasItem("mvp2")));
        mockMvc.perform(get(base3 + "/relations").param("sourceId", "mvsrc").param("identifier", "mvp2"))
                .andExpect(jsonPath("$.data[0].targetSourceName").value("贾宝玉"));
        // v3 returns the record's fields directly under data, e.g. personalName.
        mockMvc.perform(get(base3 + "/baseInfo").param("type", "zsk_personal_temp").param("sourceId", "mvsrc").param("identifier", "mvp1"))
                .andExpect(jsonPath("$.data.personalName").value("贾宝玉"));
    }
}
