/*
 * Checks the relation builder and the Lucene index through the task endpoint, and the category and
 * object services directly. Tests seed rows for their own source ids with JdbcTemplate, start
 * relationTask or workLuceneTask through run, and then read zsk_relation through relations, the
 * index through hits, or the category tree and object queries. Index checks come only after a
 * reCreate task, and hits refreshes the shared SearcherManager before counting so the rebuilt
 * documents are visible.
 */
package com.gardanex.knowledge;

import static org.hamcrest.Matchers.containsString;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.knowledge.common.domain.Category;
import com.gardanex.knowledge.common.service.ICategoryService;
import com.gardanex.knowledge.object.domain.ObjectTemp;
import com.gardanex.knowledge.object.service.IObjectTempService;
import com.gardanex.knowledge.relation.domain.Relation;
import com.gardanex.knowledge.relation.service.IRelationService;

import java.util.List;
import java.util.stream.Collectors;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The relation graph built from the knowledge tables by
 * relationTask, its index and hot words, the category facet counts over the index and the counts
 * and click lists of the working tables.
 */
class KnowledgeRelationTest extends WebTestSupport
{
    /**
     * Seeds the knowledge tables and reads the built relations directly.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private SearcherManager searcherManager;

    /**
     * Used here only for its analyzer, so parsed queries split text the way the indexed fields
     * were split.
     */
    @Autowired
    private IndexWriter indexWriter;

    @Autowired
    private IRelationService relationService;

    @Autowired
    private ICategoryService categoryService;

    @Autowired
    private IObjectTempService objectTempService;

    /**
     * Counts the documents matching a query. The blocking refresh makes documents written by the
     * reindex tasks visible, and the acquired searcher is released in finally so the manager's
     * reference count stays balanced even when count throws.
     */
    private int hits(Query query) throws Exception
    {
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            return searcher.count(query);
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }

    /**
     * Runs an invokeTarget expression through the task endpoint and requires code 0, so a builder
     * that refuses its input fails the test here.
     */
    private void run(MockHttpSession session, String target) throws Exception
    {
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", target)).andExpect(jsonPath("$.code").value(0));
    }

    /**
     * Lists one source's relations as source-type-target strings; order by 1 sorts by that string,
     * so they compare equal to a List.of in the same order.
     */
    private List<String> relations(String sourceId)
    {
        return jdbc.queryForList("select concat(source_name, '-', relation_type_name, '-', target_source_name) from zsk_relation where ref_source_id = ? order by 1", String.class, sourceId);
    }

    @Test
    void relationGraphBuiltIndexedAndRebuilt() throws Exception
    {
        MockHttpSession s = login();
        // Clears the seeded tables and the source's relations so every run builds from the same
        // rows.
        for (String t : new String[] { "zsk_personal", "zsk_personal_native_place", "zsk_personal_kinship", "zsk_org", "zsk_org_addr" })
        {
            jdbc.update("delete from " + t + " where source_id = 'rl-src'");
        }
        jdbc.update("delete from zsk_relation where ref_source_id = 'rl-src'");
        // Two persons with a native place each, one kinship to a person not among the seeded rows,
        // and one organisation with an address.
        jdbc.update("insert into zsk_personal (source_id, identifier, personal_name) values ('rl-src', 'p1', '李白'), ('rl-src', 'p2', '杜甫')");
        jdbc.update("insert into zsk_personal_native_place (source_id, identifier, native_place) values ('rl-src', 'p1', '绵州'), ('rl-src', 'p2', '巩县')");
        jdbc.update("insert into zsk_personal_kinship (source_id, identifier, kinship, kinship_person, ref_source_identifier) values ('rl-src', 'p1', '父子', '李伯禽', 'p3')");
        jdbc.update("insert into zsk_org (source_id, identifier, chi_organization_name) values ('rl-src', 'o1', '翰林院')");
        jdbc.update("insert into zsk_org_addr (source_id, identifier, address) values ('rl-src', 'o1', '长安')");

        // Builds the relations of source rl-src with source type 100.
        run(s, "relationTask.relationLogic('rl-src', '100', 0)");
        List<String> built = relations("rl-src");
        // The kinship becomes a relation named by its kinship word, native places become 籍贯 and
        // the organisation address 地址, sorted as strings.
        assertEquals(List.of("李白-父子-李伯禽", "李白-籍贯-绵州", "杜甫-籍贯-巩县", "翰林院-地址-长安"), built);
        // The kinship word also creates one relation type row with code personal_personal_kinship.
        assertEquals(1, jdbc.queryForObject("select count(*) from zsk_relation_type where relation_code = 'personal_personal_kinship' and relation_name = '父子'", Integer.class));
        // a second run replaces the rows of the source instead of adding to them
        jdbc.update("update zsk_personal_native_place set native_place = '碎叶' where source_id = 'rl-src' and identifier = 'p1'");
        run(s, "relationTask.relationLogic('rl-src', '100', 0)");
        assertEquals(List.of("李白-父子-李伯禽", "李白-籍贯-碎叶", "杜甫-籍贯-巩县", "翰林院-地址-长安"), relations("rl-src"));

        // without sources or a source type the builder refuses, and the task says so
        mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", "relationTask.relationLogic('', '', 0)"))
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value(containsString("sourceType 不能为空")));

        // Rebuilds the index: every zsk_relation row with del_flag '0' must be one indexed
        // document of tableName zsk_relation.
        run(s, "relationTask.reCreate()");
        int expected = jdbc.queryForObject("select count(*) from zsk_relation where del_flag = '0'", Integer.class);
        assertEquals(expected, hits(new TermQuery(new Term("tableName", "zsk_relation"))));
        BooleanQuery.Builder bySource = new BooleanQuery.Builder();
        bySource.add(new TermQuery(new Term("tableName", "zsk_relation")), BooleanClause.Occur.MUST);
        // Phrase queries on source and target names, parsed with the index's analyzer; only the
        // rebuilt relation from 李白 to 碎叶 matches.
        bySource.add(new QueryParser("sourceName", indexWriter.getAnalyzer()).parse("sourceName:\"李白\" AND targetSourceName:\"碎叶\""), BooleanClause.Occur.MUST);
        assertEquals(1, hits(bySource.build()));

        // hot words: the names with the most relations first
        List<Relation> hot = relationService.hotWords();
        // No source name repeats in the hot words.
        assertEquals(hot.stream().map(Relation::getSourceName).distinct().count(), hot.size());
        // 李白, with two relations, comes before 杜甫, with one.
        assertEquals(true, hot.stream().map(Relation::getSourceName).collect(Collectors.toList()).indexOf("李白") < hot.stream().map(Relation::getSourceName).collect(Collectors.toList()).indexOf("杜甫"));
    }

    @Test
    void rebuildingOneSourceKeepsTheOthersRelations() throws Exception
    {
        MockHttpSession s = login();
        // Clears both sources' persons, kinships, employments and relations.
        for (String t : new String[] { "zsk_personal", "zsk_personal_kinship", "zsk_personal_employment" })
        {
            jdbc.update("delete from " + t + " where source_id in ('rk-a', 'rk-b')");
        }
        jdbc.update("delete from zsk_relation where ref_source_id in ('rk-a', 'rk-b')");
        jdbc.update("insert into zsk_personal (source_id, identifier, personal_name) values ('rk-a', 'p1', '王维'), ('rk-b', 'p1', '王缙')");
        jdbc.update("insert into zsk_personal_kinship (source_id, identifier, kinship, kinship_person, ref_source_identifier) values ('rk-a', 'p1', '兄弟', '王缙', 'q1'), ('rk-b', 'p1', '兄弟', '王维', 'q2')");
        // an employment with an institution and no address
        jdbc.update("insert into zsk_personal_employment (source_id, identifier, institution) values ('rk-b', 'p1', '中书省')");
        // Builds both sources in one run, then rebuilds only rk-a.
        run(s, "relationTask.relationLogic('rk-a,rk-b', '100', 0)");
        run(s, "relationTask.relationLogic('rk-a', '100', 0)");
        List<String> other = relations("rk-b");
        // rk-b keeps exactly its two relations: the kinship, and the employment, which with no
        // address is named 任职机构 after its institution.
        assertEquals(2, other.size());
        assertEquals(true, other.containsAll(List.of("王缙-兄弟-王维", "王缙-任职机构-中书省")), other.toString());
        // the other source's kinship relation still has its type
        assertEquals(0, jdbc.queryForObject("select count(*) from zsk_relation r where r.ref_source_id = 'rk-b'"
                + " and not exists (select 1 from zsk_relation_type t where t.rid = r.relation_type_id)", Integer.class));

        // a source type without a properties table gives no sources, and the task says so
        mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", "relationTask.relationLogic('', '999', 0)"))
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value(containsString("sourceIds 不能为空")));
    }

    @Test
    void categoryFacetCountsOverTheIndexedWorks() throws Exception
    {
        MockHttpSession s = login();
        // Categories and works are cleared by their test prefixes so reruns insert the same rids.
        jdbc.update("delete from zsk_category where rid like 'cat-%'");
        jdbc.update("delete from zsk_work_temp where source_id = 'cat-src'");
        // One top category for source type 350 and three second-level classes on column
        // primaryClassification, with codes zq1, zq2 and zq3.
        jdbc.update("insert into zsk_category (rid, source_type, classification_name, classification_level, order_num) values ('cat-p', '350', '文学', '1', 1)");
        jdbc.update("insert into zsk_category (rid, source_type, parent_rid, column_name, classification_code, classification_name, classification_level, order_num) values "
                + "('cat-c1', '350', 'cat-p', 'primaryClassification', 'zq1', '诗歌', '2', 1), ('cat-c2', '350', 'cat-p', 'primaryClassification', 'zq2', '小说', '2', 2), "
                + "('cat-c3', '350', 'cat-p', 'primaryClassification', 'zq3', '戏曲', '2', 3)");
        // Works: two with zq1, one with zq2 and none with zq3.
        jdbc.update("insert into zsk_work_temp (source_id, identifier, work_title, primary_classification) values "
                + "('cat-src', 'w1', '长恨歌', 'zq1'), ('cat-src', 'w2', '琵琶行', 'zq1'), ('cat-src', 'w3', '红楼梦', 'zq2')");
        // Reindexes the works so the facet counts see them.
        run(s, "workLuceneTask.reCreate()");

        Category query = new Category();
        query.setSourceType("350");
        // the API's filters: the works of one source
        String filters = "[{\"relation\":\"must\",\"field\":\"tableName\",\"keyword\":\"zsk_work_temp\",\"match\":\"term\"},"
                + "{\"relation\":\"must\",\"field\":\"sourceId\",\"keyword\":\"cat-src\",\"match\":\"term\"}]";
        // The tree counts the indexed works that match the filters, per class code.
        List<Category> tree = categoryService.getKnowledgeCategoryTreeList(query, filters);
        // The root is picked by rid because other categories of source type 350 may come first;
        // get throws if it is missing.
        Category root = tree.stream().filter(c -> "cat-p".equals(c.getRid())).findFirst().get();
        // Three works counted: two poems and one novel.
        assertEquals(3, root.getContentNum());
        // a class with no indexed work is left out
        assertEquals("诗歌2小说1", root.getChildren().stream().map(c -> c.getClassificationName() + c.getContentNum()).collect(Collectors.joining()));
    }

    @Test
    void aTopCategoryWhoseClassesHaveNoHitsKeepsAnEmptyTree() throws Exception
    {
        jdbc.update("delete from zsk_category where rid like 'cau-%'");
        // Source type 351 gets one top category and one class, zq9, that no seeded work carries.
        jdbc.update("insert into zsk_category (rid, source_type, classification_name, classification_level, order_num) values ('cau-p', '351', '史学', '1', 1)");
        jdbc.update("insert into zsk_category (rid, source_type, parent_rid, column_name, classification_code, classification_name, classification_level, order_num) values "
                + "('cau-c', '351', 'cau-p', 'primaryClassification', 'zq9', '正史', '2', 1)");
        Category query = new Category();
        query.setSourceType("351");
        String filters = "[{\"relation\":\"must\",\"field\":\"tableName\",\"keyword\":\"zsk_work_temp\",\"match\":\"term\"}]";
        // get(0) is the one root seeded for type 351; its children list is empty rather than
        // holding a class with a zero count.
        assertEquals(0, categoryService.getKnowledgeCategoryTreeList(query, filters).get(0).getChildren().size());
        // the keyword tree as well
        assertEquals(0, categoryService.getGTKnowledgeCategoryTreeList(query, filters).get(0).getChildren().size());
    }

    @Test
    void workingTableCountsAndClickLists()
    {
        // Clears the source's objects so the counts below cover only these three rows.
        jdbc.update("delete from zsk_object_temp where source_id = 'ct-src'");
        // Three objects with click counts 5, 9 and 7; the last one is not released.
        jdbc.update("insert into zsk_object_temp (source_id, identifier, object_name, click_num, is_release) values "
                + "('ct-src', 'o1', '鼎', 5, '1'), ('ct-src', 'o2', '尊', 9, '1'), ('ct-src', 'o3', '爵', 7, '0')");
        ObjectTemp query = new ObjectTemp();
        query.setSourceId("ct-src");
        query.setIsRelease("1");
        // With isRelease '1', only o1 and o2 are counted.
        assertEquals(2, objectTempService.selectCountByObjectTemp(query));
        query.setIsRelease(null);
        // Without the release filter, all three come back by click count, highest first: 尊 9, 爵 7,
        // 鼎 5.
        assertEquals("尊爵鼎", objectTempService.selectObjectTempListByClickNum(query).stream().map(ObjectTemp::getObjectName).collect(Collectors.joining()));
        // The unreleased row is still found by its source and identifier.
        assertEquals("爵", objectTempService.selectObjectTempBySourceIdAndIdentifier("ct-src", "o3").getObjectName());
    }
}
