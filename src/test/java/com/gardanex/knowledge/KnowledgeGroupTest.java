/*
 * Drives the group controller through MockMvc as a logged-in user against three persons of source
 * g-src and checks the results in zsk_group and zsk_group_relation. Hand groups take explicit ids,
 * while quick groups take rules posted as an indexed quickGroups list that quick() builds.
 * members() counts relation rows joined by group name, and knowledge_total is the count stored on
 * the group.
 */
package com.gardanex.knowledge;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Grouping persons by hand and by quick rules (AND, OR, NOT, term or exact), the tree data
 * and the group detail.
 */
class KnowledgeGroupTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    private int members(String groupName)
    {
        // Counts by name, which is unique here because every group name starting with g组 is
        // removed before the test.
        return jdbc.queryForObject("select count(*) from zsk_group_relation r join zsk_group g on g.rid = r.group_rid where g.group_name = ?", Integer.class, groupName);
    }

    /** Rules as key, value, relation, match; posts them as one quick group. */
    private String quick(MockHttpSession s, String name, String... rules) throws Exception
    {
        // sourceType 300 matches the source_type of the inserted persons.
        MockHttpServletRequestBuilder r = post("/knowledge/groupList/quickGroup").session(s).param("groupName", name).param("groupType", "1").param("sourceType", "300");
        // Integer division drops trailing arguments short of a full rule; eight arguments give
        // rules 0 and 1. Callers leave the relation of the first rule empty.
        for (int i = 0; i < rules.length / 4; i++)
        {
            String q = "quickGroups[" + i + "]";
            r.param(q + "[key]", rules[4 * i]).param(q + "[value]", rules[4 * i + 1]).param(q + "[relation]", rules[4 * i + 2]).param(q + "[match]", rules[4 * i + 3]);
        }
        // Returns the body instead of asserting, so callers can look for a refusal message.
        return mockMvc.perform(r).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void groupsByHandAndByRules() throws Exception
    {
        MockHttpSession s = login();
        jdbc.update("delete from zsk_personal_temp where source_id = 'g-src'");
        jdbc.update("delete from zsk_group where group_name like 'g组%'");
        // Each entry is the id used as both rid and identifier, then the name and the period: two
        // 唐 and one 宋.
        String[][] people = { { "g-1", "g测一", "唐" }, { "g-2", "g测二", "宋" }, { "g-3", "g测三", "唐" } };
        for (String[] p : people)
        {
            jdbc.update("insert into zsk_personal_temp (rid, source_id, source_type, identifier, personal_name, period) values (?, 'g-src', '300', ?, ?, ?)", p[0], p[0], p[1], p[2]);
        }
        mockMvc.perform(get("/knowledge/groupList/treeData").session(s)).andExpect(jsonPath("$[1].name").value("人物"));
        mockMvc.perform(get("/knowledge/groupList").session(s)).andExpect(status().isOk());

        // Without groupType the add is refused with 参数错误.
        mockMvc.perform(post("/knowledge/groupList/add").session(s).param("groupName", "g组手").param("sourceType", "300").param("ids", "g-1"))
                .andExpect(jsonPath("$.msg").value("参数错误"));
        // With a single id the add is refused for too few entities. The two ids below succeed.
        mockMvc.perform(post("/knowledge/groupList/add").session(s).param("groupName", "g组手").param("groupType", "0").param("sourceType", "300").param("ids", "g-1"))
                .andExpect(jsonPath("$.msg").value("实体数量为空或不足"));
        mockMvc.perform(post("/knowledge/groupList/add").session(s).param("groupName", "g组手").param("groupType", "0").param("sourceType", "300").param("ids", "g-1", "g-3"))
                .andExpect(jsonPath("$.code").value(0));
        // Finding the group by name with knowledge_total 2 also shows that both ids were counted.
        String rid = jdbc.queryForObject("select rid from zsk_group where group_name = 'g组手' and knowledge_total = 2", String.class);
        mockMvc.perform(get("/knowledge/groupList/" + rid + "/300").session(s)).andExpect(status().isOk());
        mockMvc.perform(post("/knowledge/personal/personalTemp/getPersonalGroupDetailList").session(s).param("rid", rid))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[*].personalName", containsInAnyOrder("g测一", "g测三")));
        mockMvc.perform(post("/knowledge/groupList/list").session(s).param("groupName", "g组手")).andExpect(jsonPath("$.total").value(1));

        // Name containing g测 and period exactly 唐 matches g-1 and g-3, which is 2.
        quick(s, "g组与", "personalName", "g测", "", "term", "period", "唐", "AND", "exact");
        // Exactly g测二 or exactly g测三 matches 2.
        quick(s, "g组或", "personalName", "g测二", "", "exact", "personalName", "g测三", "OR", "exact");
        // Name containing g测 and period not 唐 leaves only g测二, which is 1.
        quick(s, "g组非", "personalName", "g测", "", "term", "period", "唐", "AND NOT", "exact");
        assertEquals("2 2 1", members("g组与") + " " + members("g组或") + " " + members("g组非"));
        assertEquals(2, jdbc.queryForObject("select knowledge_total from zsk_group where group_name = 'g组与'", Integer.class));
        // The stored rule text uses field labels instead of the posted keys and keeps the relation
        // word between the rules.
        assertEquals("通用名称  g测 AND NOT 时代  唐 ", jdbc.queryForObject("select group_rule from zsk_group where group_name = 'g组非'", String.class));
        // A rule that matches no one answers with a message instead of success.
        assertEquals(true, quick(s, "g组空", "personalName", "g测四", "", "exact").contains("该规则下无对应知识实体"));

        // Removing by rid takes the group out of the list.
        mockMvc.perform(post("/knowledge/groupList/remove").session(s).param("ids", rid)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/knowledge/groupList/list").session(s).param("groupName", "g组手")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void aQuickGroupThatCannotBeSavedLeavesNoMembers() throws Exception
    {
        MockHttpSession s = login();
        jdbc.update("delete from zsk_personal_temp where source_id = 'gq-src'");
        // Clears leftover members of gq-src, so the zero below reflects only this run.
        jdbc.update("delete from zsk_group_relation where source_id = 'gq-src'");
        jdbc.update("insert into zsk_personal_temp (rid, source_id, source_type, identifier, personal_name) values ('gq-1', 'gq-src', '300', 'gq-1', 'gq测')");
        // a name longer than the column fails the group row after its members were written
        quick(s, "g".repeat(501), "personalName", "gq测", "", "exact");
        // No members remain, so member rows are undone when the group row fails.
        assertEquals(0, jdbc.queryForObject("select count(*) from zsk_group_relation where source_id = 'gq-src'", Integer.class));
    }
}
