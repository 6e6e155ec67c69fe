/*
 * Drives the merge endpoints over MockMvc with an admin session and checks the tables directly
 * with JdbcTemplate. Each test first deletes the rows of its own source ids, both the seeded
 * source and the source id a merge writes under, so reruns start from the same state. It then
 * seeds working (_temp) rows and main rows, calls the merge info endpoint, the merge page and the
 * merge POST, and reads back the merged record, the flags on the merged rows and the _merge
 * records. Steps within a test depend on their order: identifiers are looked up after a merge and
 * then reused for the record list and later merges.
 */
package com.gardanex.knowledge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.knowledge.utils.MergeUtils;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * Merging duplicate persons (merge info, the merge with its new identifier, the merged flags
 * and merge rows, the copied sub-records) and the merge record pages.
 */
class KnowledgeMergeTest extends WebTestSupport
{
    /**
     * Seeds and reads rows directly, past the web layer, so assertions see exactly what each merge
     * wrote.
     */
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Seeds one person under source 'm-src' with type '300': a working row keyed by rid, a main
     * row whose source name 全唐诗 the merge later copies into ref_source_name, and one note. The
     * variant field holds two names joined by ';', so two persons give the four variants the merge
     * info reports.
     */
    private void person(String rid, String identifier, String name)
    {
        jdbc.update("insert into zsk_personal_temp (rid, source_id, source_type, identifier, personal_name, period, variant_personal_name) values (?, 'm-src', '300', ?, ?, '唐', ?)", rid, identifier, name, name + "甲;" + name + "乙");
        jdbc.update("insert into zsk_personal (source_id, source_type, source_name, identifier, personal_name) values ('m-src', '300', '全唐诗', ?, ?)", identifier, name);
        jdbc.update("insert into zsk_personal_notes (source_id, identifier, notes) values ('m-src', ?, ?)", identifier, name + "注");
    }

    @Test
    void personsMergeIntoANewRecordWithTheirSubRecords() throws Exception
    {
        MockHttpSession s = login();
        // Sub-tables are cleared by suffix, both for the seeded source and for the id
        // MergeUtils.getSourceId("300") returns, so rows written by merges in earlier runs go too.
        for (String table : new String[] { "temp", "notes", "employment", "merge", "variant_name" })
        {
            jdbc.update("delete from zsk_personal_" + table + " where source_id in ('m-src', ?)", MergeUtils.getSourceId("300"));
        }
        // The main table has no suffix, so it is cleared outside the loop.
        jdbc.update("delete from zsk_personal where source_id in ('m-src', ?)", MergeUtils.getSourceId("300"));
        person("m-a", "m-id-a", "王维");
        person("m-b", "m-id-b", "王摩诘");
        // A single id is refused with the message that at least two entities must be selected.
        mockMvc.perform(post("/knowledge/personal/personalTemp/getPersonalMergeInfo").session(s).param("ids", "m-a"))
                .andExpect(jsonPath("$.msg").value("至少选择2个实体进行合并"));
        // For two ids the info lists both names, the four variants split from the two ';' lists,
        // and both notes, the one at index 1 belonging to m-b.
        mockMvc.perform(post("/knowledge/personal/personalTemp/getPersonalMergeInfo").session(s).param("ids", "m-a", "m-b"))
                .andExpect(jsonPath("$.data.nameList.length()").value(2))
                .andExpect(jsonPath("$.data.variantPersonalNameList.length()").value(4))
                .andExpect(jsonPath("$.data.notesList[1].notes").value("王摩诘注"));
        // The merge form page opens for the same ids.
        mockMvc.perform(get("/knowledge/personal/personalTemp/merge").session(s).param("ids", "m-a", "m-b")).andExpect(status().isOk());
        String url = "/knowledge/personal/personalTemp/personalMerge";
        // An empty merged name is refused with a validation message before anything is written.
        mockMvc.perform(post(url).session(s).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"\",\"ridList\":[\"m-a\",\"m-b\"]}"))
                .andExpect(jsonPath("$.msg").value("合并后的通用名称不能为空"));
        // A body with a single rid fails with code 500 instead of a merged record.
        mockMvc.perform(post(url).session(s).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"王维\",\"ridList\":[\"m-a\"]}"))
                .andExpect(jsonPath("$.code").value(500));
        // The full request carries the chosen period, both notes and one employment; these lists
        // become the merged record's fields and sub-rows.
        String body = "{\"name\":\"王维\",\"ridList\":[\"m-a\",\"m-b\"],\"periodList\":[\"唐\"],\"notesList\":[\"王维注\",\"王摩诘注\"],"
                + "\"employmentList\":[{\"position\":\"尚书右丞\",\"organizationAddress\":\"长安\"}]}";
        mockMvc.perform(post(url).session(s).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(jsonPath("$.code").value(0));

        // The test expects the merged row's identifier to equal what
        // MergeUtils.getIdentifier("300", null) returns after this first merge.
        String first = MergeUtils.getIdentifier("300", null);
        // The merged working row takes the given name and period, joins the notes with ';' into
        // one field and is marked merge_type 1.
        assertEquals("王维|唐|王维注;王摩诘注|1", jdbc.queryForObject("select concat_ws('|', personal_name, period, notes, merge_type) from zsk_personal_temp where identifier = ?", String.class, first));
        // Each note also becomes its own notes row under the new identifier, giving 2.
        assertEquals(2, jdbc.queryForObject("select count(*) from zsk_personal_notes where identifier = ?", Integer.class, first));
        // The employment entry is copied with its organisation address.
        assertEquals("长安", jdbc.queryForObject("select organization_address from zsk_personal_employment where identifier = ?", String.class, first));
        // Both merged working rows stay in place with merge_num 1 and merge_type 2; concat_ws
        // gives count, min(merge_num) and min(merge_type) as "2|1|2".
        assertEquals("2|1|2", jdbc.queryForObject("select concat_ws('|', count(*), min(merge_num), min(merge_type)) from zsk_personal_temp where rid in ('m-a', 'm-b')", String.class));
        // Their main rows carry the same flags: min and max of merge_type are both 2 and of
        // merge_num both 1.
        assertEquals("2|2|1|1", jdbc.queryForObject("select concat_ws('|', min(merge_type), max(merge_type), min(merge_num), max(merge_num)) from zsk_personal"
                + " where identifier in ('m-id-a', 'm-id-b')", String.class));
        // Each merge row records the source name of the merged main row, here 全唐诗.
        assertEquals("全唐诗", jdbc.queryForObject("select min(ref_source_name) from zsk_personal_merge where identifier = ?", String.class, first));
        // The merge record list for the new identifier shows one row per merged person, a total of
        // 2.
        mockMvc.perform(post("/personal/personalMerge/list").session(s).param("identifier", first)).andExpect(jsonPath("$.total").value(2));

        // a second merge counts on from the first identifier of the year
        mockMvc.perform(post(url).session(s).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"王右丞\",\"ridList\":[\"m-a\",\"m-b\"]}"))
                .andExpect(jsonPath("$.code").value(0));
        // The second identifier is getFront("300") followed by the seven-digit count 0000002.
        assertEquals(MergeUtils.getFront("300") + "0000002", jdbc.queryForObject("select identifier from zsk_personal_temp where personal_name = '王右丞'", String.class));
    }

    /** Events, places, organisations and products: merge info for two ids, the merge, its record page. */
    @Test
    void otherKnowledgeMergesIntoANewRecord() throws Exception
    {
        MockHttpSession s = login();
        // Each row describes one kind: [0] page path under /knowledge, [1] info endpoint, [2]
        // merge endpoint, [3] table stem and rid prefix, [4] name column, [5] source type, [6]
        // merge record page, [7] JSON list field, [8] sub-table suffix. For the event row, the
        // entries of descriptionList land in zsk_event_des.
        String[][] kinds = {
            { "event/eventTemp", "getEventMergeInfo", "eventMerge", "event", "chi_event_name", "320", "/event/eventMerge", "descriptionList", "des" },
            { "geographical/geographicalTemp", "getGeoMergeInfo", "geographicalMerge", "geographical", "geographical_name", "330", "/geographical/geographicalMerge", "abbrNameList", "abbreviate" },
            { "organization/orgTemp", "getOrgMergeInfo", "orgMerge", "org", "chi_organization_name", "310", "/organization/orgMerge", "descriptionList", "des" },
            { "productTemp", "getProductMergeInfo", "productMerge", "product", "product_name", "340", "/product/productMerge", "desList", "des" } };
        for (String[] k : kinds)
        {
            String table = "zsk_" + k[3], newSource = MergeUtils.getSourceId(k[5]);
            // Clears the main, working, merge and sub-table rows of the seeded source and of the
            // merge source, so each kind starts empty on every run.
            for (String t : new String[] { table, table + "_temp", table + "_merge", table + "_" + k[8] })
            {
                jdbc.update("delete from " + t + " where source_id in ('m-src', ?)", newSource);
            }
            for (String id : new String[] { "m1", "m2" })
            {
                // Seeds rids such as eventm1 and eventm2 with identifiers m1 and m2 and names 名m1
                // and 名m2.
                jdbc.update("insert into " + table + "_temp (rid, source_id, source_type, identifier, " + k[4] + ") values (?, 'm-src', ?, ?, ?)", k[3] + id, k[5], id, "名" + id);
                jdbc.update("insert into " + table + " (source_id, source_type, source_name, identifier, " + k[4] + ") values ('m-src', ?, '来源', ?, ?)", k[5], id, "名" + id);
            }
            String base = "/knowledge/" + k[0];
            // Merge info for both ids must answer code 0 for every kind.
            mockMvc.perform(post(base + "/" + k[1]).session(s).param("ids", k[3] + "m1", k[3] + "m2")).andExpect(jsonPath("$.code").value(0));
            mockMvc.perform(get(base + "/merge").session(s).param("ids", k[3] + "m1", k[3] + "m2")).andExpect(status().isOk());
            // The body sends two list entries, 甲 and 乙, which must come back below as two
            // sub-rows.
            mockMvc.perform(post(base + "/" + k[2]).session(s).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"name\":\"合并名\",\"ridList\":[\"" + k[3] + "m1\",\"" + k[3] + "m2\"],\"" + k[7] + "\":[\"甲\",\"乙\"]}"))
                    .andExpect(jsonPath("$.code").value(0));
            // The merged working row is found by its name, merge_type '1' and the merge source id.
            String identifier = jdbc.queryForObject("select identifier from " + table + "_temp where " + k[4] + " = '合并名' and merge_type = '1' and source_id = ?", String.class, newSource);
            assertEquals(MergeUtils.getIdentifier(k[5], null), identifier, k[3]);
            // Two list entries sent give two sub-rows under the new identifier; k[3] names the
            // kind in a failure message.
            assertEquals(2, jdbc.queryForObject("select count(*) from " + table + "_" + k[8] + " where identifier = ?", Integer.class, identifier), k[3]);
            // Both seeded working rows are now flagged merge_type '2'.
            assertEquals(2, jdbc.queryForObject("select count(*) from " + table + "_temp where source_id = 'm-src' and merge_type = '2'", Integer.class), k[3]);
            // the main rows count the one merge as their working copies do
            assertEquals(2, jdbc.queryForObject("select count(*) from " + table + " where source_id = 'm-src' and merge_num = 1", Integer.class), k[3]);
            // The merge record list shows one row per merged record, a total of 2.
            mockMvc.perform(post(k[6] + "/list").session(s).param("identifier", identifier)).andExpect(jsonPath("$.total").value(2));
            // The merge record page itself opens.
            mockMvc.perform(get(k[6]).session(s)).andExpect(status().isOk());
        }
    }

    /** Two source rows of a kind (source 'm-src2'), removed first with what an earlier run merged from them. */
    private void sources(String kind, String nameColumn, String sourceType, String... rids)
    {
        String table = "zsk_" + kind;
        // Selects the identifiers of records that earlier runs merged from 'm-src2'; the inner
        // select is wrapped in the derived table m so the delete on the _merge table can read that
        // same table.
        String merged = "(select identifier from (select identifier from " + table + "_merge where ref_source_id = 'm-src2') m)";
        // The _merge table is cleared last because the deletes on the main and working tables read
        // it through merged to find those earlier merged records.
        for (String t : new String[] { table, table + "_temp", table + "_merge" })
        {
            jdbc.update("delete from " + t + " where source_id = 'm-src2' or identifier in " + merged);
        }
        for (String rid : rids)
        {
            // Each rid also serves as identifier, and the name is 名 plus the rid, for example
            // 名ev1.
            jdbc.update("insert into " + table + "_temp (rid, source_id, source_type, identifier, " + nameColumn + ") values (?, 'm-src2', ?, ?, ?)", rid, sourceType, rid, "名" + rid);
            jdbc.update("insert into " + table + " (source_id, source_type, source_name, identifier, " + nameColumn + ") values ('m-src2', ?, '来源', ?, ?)", sourceType, rid, "名" + rid);
        }
    }

    @Test
    void anEventMergeShowsItsInformationAndKeepsItsPersons() throws Exception
    {
        MockHttpSession s = login();
        // nanoTime makes the person name unique, so the lookup below finds only this run's row.
        String person = "李白" + System.nanoTime();
        sources("event", "chi_event_name", "320", "ev1", "ev2");
        String page = mockMvc.perform(get("/knowledge/event/eventTemp/merge").session(s).param("ids", "ev1", "ev2"))
                .andReturn().getResponse().getContentAsString();
        // The merge page lists both event names and has no gx-table markup; the page text becomes
        // the failure message.
        assertTrue(page.contains("名ev1") && page.contains("名ev2") && !page.contains("gx-table"), page);
        mockMvc.perform(post("/knowledge/event/eventTemp/eventMerge").session(s).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"合并事件\",\"ridList\":[\"ev1\",\"ev2\"],\"personalList\":[{\"personalName\":\"" + person + "\",\"personalDescription\":\"诗人\"}]}"))
                .andExpect(jsonPath("$.code").value(0));
        // The person sent with the merge is stored in zsk_event_personal with its description.
        assertEquals("诗人", jdbc.queryForObject("select personal_description from zsk_event_personal where personal_name = ?", String.class, person));
    }

    @Test
    void aMergedPlaceKeepsItsLevelOnItsWorkingRow() throws Exception
    {
        MockHttpSession s = login();
        sources("geographical", "geographical_name", "330", "gl1", "gl2");
        mockMvc.perform(post("/knowledge/geographical/geographicalTemp/geographicalMerge").session(s).contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"合并地\",\"ridList\":[\"gl1\",\"gl2\"],\"administrativeLevelList\":[\"州\"]}"))
                .andExpect(jsonPath("$.code").value(0));
        // Identifiers count up, so max(identifier) among the merge rows referencing 'm-src2' picks
        // the merge just made; its working row keeps the level from administrativeLevelList.
        assertEquals("州", jdbc.queryForObject("select administrative_level from zsk_geographical_temp where identifier ="
                + " (select max(identifier) from zsk_geographical_merge where ref_source_id = 'm-src2')", String.class));
    }

    @Test
    void aMergedProductHasItsMainRowAndMergesAgain() throws Exception
    {
        MockHttpSession s = login();
        sources("product", "product_name", "340", "pr1", "pr2", "pr3");
        String url = "/knowledge/productTemp/productMerge";
        mockMvc.perform(post(url).session(s).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"合并物产\",\"ridList\":[\"pr1\",\"pr2\"]}"))
                .andExpect(jsonPath("$.code").value(0));
        // Finds the rid of the merged product's working row through the newest merge row from
        // 'm-src2'.
        String merged = jdbc.queryForObject("select rid from zsk_product_temp where identifier = (select max(identifier) from zsk_product_merge where ref_source_id = 'm-src2')", String.class);
        // The merged record is itself merged with pr3.
        mockMvc.perform(post(url).session(s).contentType(MediaType.APPLICATION_JSON).content("{\"name\":\"再合并\",\"ridList\":[\"" + merged + "\",\"pr3\"]}"))
                .andExpect(jsonPath("$.code").value(0));
        // Its main row, matched on identifier and source id, exists and counts one merge as a
        // merged source: merge_num 1 and merge_type 2.
        assertEquals("1|2", jdbc.queryForObject("select concat_ws('|', p.merge_num, p.merge_type) from zsk_product p join zsk_product_temp t"
                + " on p.identifier = t.identifier and p.source_id = t.source_id where t.rid = ?", String.class, merged));
    }
}
