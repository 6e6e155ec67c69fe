/*
 * Each test clears rows under its own source id, inserts fixtures with JdbcTemplate, calls a
 * cascade service or the knowledge mapper, then reads back flags, counts, group totals or source
 * names. The del-flag methods take the new flag, then the flag rows must have now, then the
 * operator and the time. Deleting therefore passes "1","0" and restoring passes "0","1". Cleanup
 * runs before the inserts, so a run after a failed one still starts from known rows.
 */
package com.gardanex.knowledge;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.WebTestSupport;
import com.gardanex.knowledge.common.domain.Knowledge;
import com.gardanex.knowledge.common.mapper.KnowledgeMapper;
import com.gardanex.knowledge.common.service.IKnowledgeGeographicalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeObjectCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeOrgCommonService;
import com.gardanex.knowledge.common.service.IKnowledgePersonalCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeProductCommonService;
import com.gardanex.knowledge.common.service.IKnowledgeWorkCommonService;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The cascade services by source as book, chart, literature and newspaper call them (logical
 * delete and restore, delete by source and identifiers, renaming the source), and the knowledge
 * mapper they share.
 */
class KnowledgeCascadeTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private IKnowledgePersonalCommonService personal;

    @Autowired
    private IKnowledgeWorkCommonService work;

    @Autowired
    private IKnowledgeObjectCommonService object;

    @Autowired
    private IKnowledgeGeographicalCommonService geographical;

    @Autowired
    private IKnowledgeProductCommonService product;

    @Autowired
    private IKnowledgeOrgCommonService org;

    @Autowired
    private KnowledgeMapper knowledgeMapper;

    /**
     * Joins del_flag values in identifier order, so "10" means the first identifier is flagged 1
     * and the second 0. An empty string means the source has no rows. The table name is pasted
     * into the SQL and comes only from literals here.
     */
    private String flags(String table, String sourceId)
    {
        return String.join("", jdbc.queryForList("select del_flag from " + table + " where source_id = ? order by identifier", String.class, sourceId));
    }

    /**
     * Inserts a person, their native place and a relation from person to place. In the relation,
     * ref_source_id carries the source and source_id carries the person's identifier, and the
     * checks below match on those two columns.
     */
    private void person(String sourceId, String identifier, String name)
    {
        jdbc.update("insert into zsk_personal_temp (source_id, source_type, identifier, personal_name) values (?, '100', ?, ?)", sourceId, identifier, name);
        jdbc.update("insert into zsk_personal_native_place (source_id, source_type, identifier, native_place) values (?, '100', ?, '绵州')", sourceId, identifier);
        jdbc.update("insert into zsk_relation (ref_source_id, source_id, source_type, source_name, ref_target_source_id, target_source_id, target_type, target_source_name) values (?, ?, 'personal', ?, ?, 'x', 'geographical', '绵州')",
                sourceId, identifier, name, sourceId);
    }

    @Test
    void logicalDeleteRestoreAndDeleteBySourceAndIdentifiers() throws Exception
    {
        jdbc.update("delete from zsk_personal_temp where source_id = 'c-src'");
        jdbc.update("delete from zsk_personal_native_place where source_id = 'c-src'");
        jdbc.update("delete from zsk_relation where ref_source_id = 'c-src'");
        person("c-src", "c-1", "李白");
        person("c-src", "c-2", "杜甫");

        // Deleting c-1 flags it in both person tables: "10", since c-1 sorts before c-2. Its
        // relation row is flagged as well.
        personal.updateBatchPersonalDelFlag("c-src", "c-1", "1", "0", "admin", new Date());
        assertEquals("10", flags("zsk_personal_temp", "c-src"));
        assertEquals("10", flags("zsk_personal_native_place", "c-src"));
        assertEquals("1", jdbc.queryForObject("select del_flag from zsk_relation where ref_source_id = 'c-src' and source_id = 'c-1'", String.class));
        // restoring matches the deleted flag only
        personal.updateBatchPersonalDelFlag("c-src", "c-1", "0", "1", "admin", new Date());
        assertEquals("00", flags("zsk_personal_temp", "c-src"));

        // Physically removes c-2 and its relation, so only c-1's relation row remains.
        personal.deleteBatchPersonalBySourceIdAndIdentifiers("c-src", new String[] { "c-2" });
        assertEquals("0", flags("zsk_personal_temp", "c-src"));
        assertEquals(1, jdbc.queryForObject("select count(*) from zsk_relation where ref_source_id = 'c-src'", Integer.class));
        // Removing by source clears every row of c-src, native places and relations included, so
        // flags give "" and the count gives 0.
        personal.deleteBatchPersonalBySourceIds("c-src");
        assertEquals("", flags("zsk_personal_native_place", "c-src"));
        assertEquals(0, jdbc.queryForObject("select count(*) from zsk_relation where ref_source_id = 'c-src'", Integer.class));
    }

    private long total(String groupRid)
    {
        // Reads the stored member count of a group; the cascade is expected to keep it in step
        // with member deletes and restores.
        return jdbc.queryForObject("select knowledge_total from zsk_group where rid = ?", Long.class, groupRid);
    }

    @Test
    void restoringASourceGivesItsGroupsTheirMembersBack() throws Exception
    {
        jdbc.update("delete from zsk_group where rid in ('cg-geo', 'cg-pro')");
        jdbc.update("delete from zsk_group_relation where group_rid in ('cg-geo', 'cg-pro')");
        // Both groups start with a total of 3. cg-geo has g1 and g2 from cg-src and g3 from
        // elsewhere; cg-pro has p1 from cg-src and p2 and p3 from elsewhere.
        jdbc.update("insert into zsk_group (rid, source_type, group_name, knowledge_total) values ('cg-geo', '330', '地组', 3), ('cg-pro', '340', '物组', 3)");
        jdbc.update("insert into zsk_group_relation (group_rid, source_id, source_type, identifier) values ('cg-geo', 'cg-src', '330', 'g1'), ('cg-geo', 'cg-src', '330', 'g2'), "
                + "('cg-geo', 'cg-other', '330', 'g3'), ('cg-pro', 'cg-src', '340', 'p1'), ('cg-pro', 'cg-other', '340', 'p2'), ('cg-pro', 'cg-other', '340', 'p3')");

        // Deleting all of cg-src's places drops its two members: 3 − 2 = 1. Restoring with the
        // flags swapped gives back 3.
        geographical.updateBatchGeographicalDelFlagBySourceIdsAndDelFlag("cg-src", "1", "0", "admin", new Date());
        assertEquals(1, total("cg-geo"));
        geographical.updateBatchGeographicalDelFlagBySourceIdsAndDelFlag("cg-src", "0", "1", "admin", new Date());
        assertEquals(3, total("cg-geo"));

        // one product of the source
        product.updateBatchProductDelFlag("cg-src", "p1", "1", "0", "admin", new Date());
        assertEquals(2, total("cg-pro"));
        product.updateBatchProductDelFlag("cg-src", "p1", "0", "1", "admin", new Date());
        assertEquals(3, total("cg-pro"));
    }

    @Test
    void anOrganisationSourceTakesItsUpperUnitsAlong() throws Exception
    {
        jdbc.update("delete from zsk_org_prev where source_id = 'co-src'");
        jdbc.update("delete from zsk_org_prev_ref where source_id = 'co-src'");
        // Each organisation of co-src has a row in both previous-organisation tables.
        jdbc.update("insert into zsk_org_prev (source_id, identifier, previous_organization) values ('co-src', 'o1', '中书省'), ('co-src', 'o2', '门下省')");
        jdbc.update("insert into zsk_org_prev_ref (source_id, identifier, previous_organization) values ('co-src', 'o1', '中书省'), ('co-src', 'o2', '门下省')");

        // Deleting the whole source flags both rows in both tables: "11".
        org.updateBatchOrgDelFlagBySourceIdsAndDelFlag("co-src", "1", "0", "admin", new Date());
        assertEquals("11", flags("zsk_org_prev", "co-src"));
        assertEquals("11", flags("zsk_org_prev_ref", "co-src"));
        // restoring one organisation restores its upper units
        org.updateBatchOrgDelFlag("co-src", "o2", "0", "1", "admin", new Date());
        assertEquals("10", flags("zsk_org_prev", "co-src"));
        assertEquals("10", flags("zsk_org_prev_ref", "co-src"));
    }

    @Test
    void sourceRenamedAcrossWorkAndObjectTables()
    {
        // Each of the six tables gets three rows named 旧名: r-1 (r-src, 100), r-2 (r-src, 120) and
        // r-3 (r-other, 100).
        for (String t : new String[] { "zsk_work", "zsk_work_temp", "zsk_work_keyword", "zsk_object_info", "zsk_object_temp", "zsk_object_subject" })
        {
            jdbc.update("delete from " + t + " where source_id in ('r-src', 'r-other')");
            jdbc.update("insert into " + t + " (source_id, source_type, source_name, identifier) values ('r-src', '100', '旧名', 'r-1'), ('r-src', '120', '旧名', 'r-2'), ('r-other', '100', '旧名', 'r-3')");
        }
        try
        {
            work.updateWorkSourceNameBySourceIdAndSourceType("新名", "r-src", "100");
            object.updateObjectSourceNameBySourceIdAndSourceType("新名", "r-src", "100");
        }
        catch (Exception e)
        {
            // Wraps any checked exception from the service calls so the test method need not
            // declare it.
            throw new AssertionError(e);
        }
        for (String t : new String[] { "zsk_work", "zsk_work_temp", "zsk_work_keyword", "zsk_object_info", "zsk_object_temp", "zsk_object_subject" })
        {
            // In identifier order only r-1 matches both source and type 100 and becomes 新名. r-2
            // differs in type and r-3 in source, so each table reads 新名旧名旧名. The table name is the
            // assertion message.
            assertEquals("新名旧名旧名", String.join("", jdbc.queryForList("select source_name from " + t + " where source_id in ('r-src', 'r-other') order by identifier", String.class)), t);
        }
    }

    @Test
    void knowledgeMapperListsEveryKindAndDeletesOneRecord()
    {
        jdbc.update("delete from zsk_event_temp where source_id = 'k-src'");
        jdbc.update("delete from zsk_work_temp where source_id = 'k-src'");
        jdbc.update("delete from zsk_event where source_id = 'k-src'");
        // The event sits in both event tables, while the work sits only in the temp table.
        jdbc.update("insert into zsk_event_temp (source_id, source_type, identifier, chi_event_name) values ('k-src', '100', 'k-1', '安史之乱')");
        jdbc.update("insert into zsk_event (source_id, source_type, identifier, chi_event_name) values ('k-src', '100', 'k-1', '安史之乱')");
        jdbc.update("insert into zsk_work_temp (source_id, source_type, identifier, work_title) values ('k-src', '100', 'k-2', '长恨歌')");
        Knowledge query = new Knowledge();
        query.setSourceId("k-src");
        // Sorted and joined, the types read 事件作品, so the event counts once although it is in two
        // tables.
        assertEquals("事件作品", knowledgeMapper.selectKnowledgeList(query).stream().map(Knowledge::getKnowledgeType).sorted().reduce("", String::concat));
        query.setKnowledgeName("长恨");
        // With the name filter 长恨 the first match is the work, and it reports the table it came
        // from.
        assertEquals("zsk_work_temp", knowledgeMapper.selectBookKnowledgeListBysAndi(query).get(0).getTableName());

        Knowledge k = new Knowledge();
        k.setSourceId("k-src");
        k.setIdentifier("k-1");
        k.setDelFlag("1");
        // Both logic deletes take the flag "1" from k. eventDelete then removes only the
        // main-table row, and the temp row stays flagged.
        knowledgeMapper.eventLogicDelete(k);
        knowledgeMapper.eventTempLogicDelete(k);
        assertEquals("1", flags("zsk_event_temp", "k-src"));
        knowledgeMapper.eventDelete(k);
        assertEquals("", flags("zsk_event", "k-src"));
        assertEquals("1", flags("zsk_event_temp", "k-src"));
    }
}
