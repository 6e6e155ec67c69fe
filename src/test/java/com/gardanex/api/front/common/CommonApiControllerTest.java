/*
 * Exercises the common front API through MockMvc on the /api, /api2 and /api3 prefixes, writing
 * fixture rows straight into the database and checking the JSON or bytes that come back. Fixture
 * keys carry System.nanoTime() so repeated runs do not meet rows from earlier ones. The dictionary
 * test relies on the first request filling a Redis cache that later requests on other prefixes
 * read, and removes that key at the end. The category test must run the index rebuild task before
 * it queries, because the counts it checks come from the index rather than from the tables.
 */
package com.gardanex.api.front.common;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.matchesPattern;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import java.nio.charset.StandardCharsets;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;

class CommonApiControllerTest extends WebTestSupport
{
    /**
     * Each test wraps this in its own JdbcTemplate to seed rows and to read back what the
     * endpoints changed.
     */
    @Autowired
    private DataSource dataSource;

    /**
     * Used only to drop the cached dictionary list, so a later run of the same type cannot be
     * answered from an old cache entry.
     */
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void dictionaryIsReadOnceThenServedFromTheRedisCache() throws Exception
    {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // A fresh dictType makes the first request miss the cache and read the database.
        String type = "api_test_" + System.nanoTime();
        // Rows go in with dict_sort 2 before 1, so an answer ordered by dict_sort puts 甲 at index
        // 0 and value b at index 1.
        jdbc.update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (2, '乙', 'b', ?, '0'), (1, '甲', 'a', ?, '0')", type, type);
        try
        {
            // This first request is the one that loads the list into the cache.
            mockMvc.perform(post("/api/commonApi/dictDataList").param("dictType", type)).andExpect(jsonPath("$.data[0].dictLabel").value("甲"))
                    .andExpect(jsonPath("$.data[1].dictValue").value("b"));
            // Added after caching with dict_sort 0; a fresh read would put it first and make the
            // list three long.
            jdbc.update("insert into sys_dict_data (dict_sort, dict_label, dict_value, dict_type, status) values (0, '丙', 'c', ?, '0')", type);
            // A length of 2 through /api3 shows the cached list is served and the new row is not
            // seen.
            mockMvc.perform(post("/api3/commonApi/dictDataList").param("dictType", type)).andExpect(jsonPath("$.data.length()").value(2));
            // Through /api2, index 1 is still 乙; a fresh read would give 甲 there, because 丙 would
            // sit at index 0.
            mockMvc.perform(post("/api2/commonApi/dictDataList").param("dictType", type)).andExpect(jsonPath("$.data[1].dictLabel").value("乙"));
        }
        finally
        {
            // In finally so the key is removed even when an assertion above fails.
            redis.delete("dictData_" + type);
        }
    }

    @Test
    void filesGoUpToFtpAndArePreviewedButNoParentPathIsServed() throws Exception
    {
        // Unique base name so the two uploads cannot overwrite files from earlier runs.
        String name = "api" + System.nanoTime();
        // The same bytes are uploaded under both .pdf and .jpg names, and both uploads are
        // expected to answer true.
        byte[] pdf = "%PDF-1.4 test".getBytes(StandardCharsets.UTF_8);
        mockMvc.perform(multipart("/api/commonApi/ftpUpload").file(new MockMultipartFile("file", name + ".pdf", "application/pdf", pdf)))
                .andExpect(jsonPath("$.data").value(true));
        mockMvc.perform(multipart("/api3/commonApi/ftpUpload").file(new MockMultipartFile("file", name + ".jpg", "image/jpeg", pdf)))
                .andExpect(jsonPath("$.data").value(true));
        // The preview must return exactly the uploaded bytes; the name is given with a leading
        // slash.
        assertArrayEquals(pdf, mockMvc.perform(get("/api/commonApi/ftpViewer").param("fileName", "/" + name + ".pdf")).andReturn().getResponse().getContentAsByteArray());
        assertArrayEquals(pdf, mockMvc.perform(get("/api3/commonApi/jpgViewer").param("fileName", "/" + name + ".jpg")).andReturn().getResponse().getContentAsByteArray());
        // A name that climbs to the parent directory must give a body of length 0, so nothing
        // outside the upload directory is returned.
        assertEquals(0, mockMvc.perform(get("/api/commonApi/ftpViewerOfHtml").param("fileName", "/../" + name + ".pdf")).andReturn().getResponse().getContentLength());
    }

    @Test
    void maintenanceStatusKnowledgeCountsAndDataFixes() throws Exception
    {
        // the status string goes through AjaxResult.success(String), so it answers as the message
        mockMvc.perform(post("/api3/commonApi/getWebSetStauts")).andExpect(jsonPath("$.msg").value("0"));
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        String name = "p" + System.nanoTime();
        // Two rows share one name: one with a null period and one with 唐. After the rewrite, the
        // null becomes 不详 and 唐 stays, as checked at the end.
        jdbc.update("insert into zsk_personal_temp (personal_name, period) values (?, null), (?, '唐')", name, name);
        // Without a token header the rewrite answers code 401 and should change nothing.
        mockMvc.perform(post("/api3/commonApi/updatePersonalPeriodData")).andExpect(jsonPath("$.code").value(401));
        String token = userToken(name);
        mockMvc.perform(post("/api3/commonApi/updatePersonalPeriodData").header("token", token)).andExpect(jsonPath("$.code").value(0));
        // An empty JSON body is accepted. Only the digit form of personCount is checked, since
        // other tests keep adding persons.
        mockMvc.perform(post("/api2/commonApi/selectKnowledgeCountByParams").contentType(MediaType.APPLICATION_JSON).content("{}"))
                .andExpect(jsonPath("$.data.personCount", matchesPattern("\\d+")));
        // One relation row for each of the three type names that the three rewrite endpoints below
        // replace.
        jdbc.update("insert into zsk_relation (source_name, relation_type_name) values (?, '录属'), (?, '地名'), (?, '产于')", name, name, name);
        // Each suffix names one rewrite endpoint, and each endpoint is tried first without a token
        // (401) and then with one (0).
        for (String fix : new String[] { "Lishu", "Dizhi", "Chandi" })
        {
            mockMvc.perform(post("/api3/commonApi/updateRelationRelationTypeName" + fix)).andExpect(jsonPath("$.code").value(401));
            mockMvc.perform(post("/api3/commonApi/updateRelationRelationTypeName" + fix).header("token", token)).andExpect(jsonPath("$.code").value(0));
        }
        // Sorted by name, the rewritten types read 产地,地址,隶属, which means 产于 became 产地, 地名 became
        // 地址 and 录属 became 隶属.
        assertEquals("产地,地址,隶属", jdbc.queryForObject("select group_concat(relation_type_name order by relation_type_name) from zsk_relation where source_name = ?",
                String.class, name));
        // Ordering by the boolean period = '唐' puts the false row (0) before the true row (1), so
        // the rewritten 不详 always comes first.
        assertEquals("不详,唐", jdbc.queryForObject("select group_concat(period order by period = '唐') from zsk_personal_temp where personal_name = ?", String.class, name));
    }

    @Test
    void knowledgeCategoryTreeCountsIndexedWorksAndDropsClassesWithoutHits() throws Exception
    {
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Clears both fixture groups a previous run may have left: the api-cat tree and the
        // apicat-t rows stored under source type 350.
        jdbc.update("delete from zsk_category where source_type = 'api-cat' or rid like 'apicat-t%'");
        jdbc.update("delete from zsk_work_temp where source_id = 'api-cat-src'");
        // root 文学 > 韵文 (诗歌, 词) and 散文 (游记); 词 and 游记 have no indexed work, so 散文 keeps none
        jdbc.update("insert into zsk_category (rid, source_type, parent_rid, column_name, classification_code, classification_name, order_num) values "
                + "('apicat-p', 'api-cat', null, null, null, '文学', 1), ('apicat-a', 'api-cat', 'apicat-p', null, null, '韵文', 1), "
                + "('apicat-b', 'api-cat', 'apicat-p', null, null, '散文', 2), ('apicat-a1', 'api-cat', 'apicat-a', 'primaryClassification', 'aq1', '诗歌', 1), "
                + "('apicat-a2', 'api-cat', 'apicat-a', 'primaryClassification', 'aq2', '词', 2), ('apicat-b1', 'api-cat', 'apicat-b', 'primaryClassification', 'aq3', '游记', 1)");
        // Both works carry code aq1 (诗歌), so 诗歌 has 2 hits while 词 (aq2) and 游记 (aq3) have none.
        jdbc.update("insert into zsk_work_temp (source_id, identifier, work_title, primary_classification) values "
                + "('api-cat-src', 'w1', '长恨歌', 'aq1'), ('api-cat-src', 'w2', '琵琶行', 'aq1')");
        // The work index is rebuilt through the task endpoint with a logged-in session before the
        // query, because the category counts are read from the index.
        mockMvc.perform(post("/system/task/run").session(login()).param("invokeTarget", "workLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
        // Two term filters limit hits to zsk_work_temp rows of this source id, so only the two
        // fixture works are counted.
        String filters = "[{\"relation\":\"must\",\"field\":\"tableName\",\"keyword\":\"zsk_work_temp\",\"match\":\"term\"},"
                + "{\"relation\":\"must\",\"field\":\"sourceId\",\"keyword\":\"api-cat-src\",\"match\":\"term\"}]";
        // The expected tree has one root with contentNum 2, a single child 韵文 with 2, and under
        // that only 诗歌. 词 drops for having no hit, and 散文 drops because its only leaf, 游记, has
        // none.
        mockMvc.perform(post("/api/commonApi/getKnowledgeCategory").param("sourceType", "api-cat").param("advancedRetrievalParams", filters))
                .andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].contentNum").value(2))
                .andExpect(jsonPath("$.data[0].children.length()").value(1)).andExpect(jsonPath("$.data[0].children[0].classificationName").value("韵文"))
                .andExpect(jsonPath("$.data[0].children[0].contentNum").value(2)).andExpect(jsonPath("$.data[0].children[0].children.length()").value(1))
                .andExpect(jsonPath("$.data[0].children[0].children[0].classificationName").value("诗歌"));
        // several category types keep to those types
        jdbc.update("insert into zsk_category (rid, source_type, category_type, column_name, classification_code, classification_name, order_num) values "
                + "('apicat-t1', '350', 'a', 'primaryClassification', 'aq1', '甲', 1), ('apicat-t2', '350', 'zz', 'primaryClassification', 'aq1', '乙', 2), "
                + "('apicat-t3', '350', 'b', 'primaryClassification', 'aq1', '丙', 3)");
        // On both prefixes, categoryType a,zz must yield exactly 甲 then 乙 in order_num order,
        // leaving out 丙 of type b.
        for (String v : new String[] { "api", "api2" })
        {
            mockMvc.perform(post("/" + v + "/commonApi/getKnowledgeCategory").param("sourceType", "350").param("categoryType", "a,zz"))
                    .andExpect(jsonPath("$.data[*].classificationName").value(contains("甲", "乙")));
        }
    }
}
