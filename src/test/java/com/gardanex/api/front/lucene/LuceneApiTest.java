/*
 * Seeds person, event, book and periodical rows and rebuilds their indexes through
 * /system/task/run, then calls the luceneApi endpoints on up to three prefixes and checks totals,
 * ordering, grouping, random picks and highlights. Multi-condition queries join relation, field,
 * keyword and match values position by position with ~~~. One test reads the injected
 * SearcherManager's reader reference count before and after a run of requests, to check that those
 * requests leave no extra hold on the reader. The last test checks log listing and tailing, then
 * places a file on FTP and expects the ftp endpoint to copy it under the configured download path.
 */
package com.gardanex.api.front.lucene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.file.ftp.properties.FTPService;
import com.jayway.jsonpath.JsonPath;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * The search and knowledge API: the generic index query of /api*&#47;luceneApi over records that the
 * knowledge index tasks put in the index; its log and FTP helpers.
 */
class LuceneApiTest extends WebTestSupport
{
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Puts a file straight onto the FTP server, so the ftp endpoint has something to fetch.
     */
    @Autowired
    private FTPService ftpService;

    @Autowired
    private SearcherManager searcherManager;

    /**
     * Local directory where the downloaded FTP file is looked for, under its lucene-ftp
     * subdirectory.
     */
    @Value("${ftp.downloadPath}")
    private String downloadPath;

    @Test
    void searchListsGroupsRandomAndKnowledgeSearchOfTheIndex() throws Exception
    {
        MockHttpSession s = login();
        // Both tables get the names 戊己甲 and 戊己乙, so keyword 戊己 hits 2 rows in each table and 4 in
        // all.
        for (String[] t : new String[][] { { "zsk_personal_temp", "personal_name", "personalLuceneTask" }, { "zsk_event_temp", "chi_event_name", "eventLuceneTask" } })
        {
            jdbc.update("delete from " + t[0] + " where source_id = 'lu-src'");
            jdbc.update("insert into " + t[0] + " (source_id, source_type, source_name, identifier, " + t[1] + ") values "
                    + "('lu-src', '300', '方志', 'lu-1', '戊己甲'), ('lu-src', '300', '方志', 'lu-2', '戊己乙')");
            mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", t[2] + ".reCreate()")).andExpect(jsonPath("$.code").value(0));
        }
        for (String v : new String[] { "api", "api2", "api3" })
        {
            String base = "/" + v + "/luceneApi/";
            // Two must conditions, a fuzzy match on the name and a term match on the source id,
            // with identifier ordering. orderType true puts lu-2 before lu-1, which is descending
            // order.
            mockMvc.perform(get(base + "search").param("tableName", "zsk_personal_temp").param("pageNo", "1").param("pageSize", "10")
                    .param("orderField", "identifier").param("orderType", "true").param("relation", "must~~~must")
                    .param("field", "personalName~~~sourceId").param("keyword", "戊己~~~lu-src").param("match", "fuzzy~~~term")
                    .param("highlighterField", "personalName"))
                    .andExpect(jsonPath("$.data.total").value(2)).andExpect(jsonPath("$.data.rows[*].identifier").value(Matchers.contains("lu-2", "lu-1")));
            // without paging and sort: the first 10 by relevance
            mockMvc.perform(get(base + "search").param("tableName", "zsk_personal_temp").param("relation", "must").param("field", "sourceId")
                    .param("keyword", "lu-src").param("match", "term")).andExpect(jsonPath("$.data.total").value(2));
            // With no tableName and no keyword, the search answers 参数缺失!.
            mockMvc.perform(get(base + "search").param("relation", "must").param("field", "personalName")).andExpect(jsonPath("$.msg").value("参数缺失!"));
            // Two grains joined by ~~~ add up to 2 persons plus 2 events, a total of 4.
            mockMvc.perform(get(base + "kg-search").param("grainType", "kg_personal~~~kg_event").param("keyword", "戊己").param("page", "1").param("rows", "10"))
                    .andExpect(jsonPath("$.data.total").value(4));
            // Events are grouped by sourceId with up to 5 documents in each group, and the lu-src
            // group must list both event names.
            mockMvc.perform(post(base + "gene-groupInfo").param("tableName", "zsk_event_temp").param("groupField", "sourceId").param("withinNumber", "5")
                    .param("docField", "chiEventName")).andExpect(jsonPath("$.data[?(@.keyword == 'lu-src')].withinInfoList[*]")
                    .value(Matchers.containsInAnyOrder("戊己甲", "戊己乙")));
            // Asking for 2 random rows returns exactly 2, and every one comes from the named
            // table.
            mockMvc.perform(post(base + "random").param("tableName", "zsk_event_temp").param("rows", "2"))
                    .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[*].tableName").value(Matchers.everyItem(Matchers.is("zsk_event_temp"))));
            // Each name appears twice, once as a person and once as an event, and the two types
            // are reported as renwu and shijian.
            mockMvc.perform(post(base + "kg-select").param("keyword", "戊己"))
                    .andExpect(jsonPath("$.data[*].label").value(Matchers.containsInAnyOrder("戊己甲", "戊己乙", "戊己甲", "戊己乙")))
                    .andExpect(jsonPath("$.data[*].type").value(Matchers.hasItems("renwu", "shijian")));
            // With 4 hits in all, page 2 of 3 rows holds the single remaining hit.
            mockMvc.perform(post(base + "kg-select").param("keyword", "戊己").param("page", "2").param("rows", "3")).andExpect(jsonPath("$.data.length()").value(1));
        }
    }

    @Test
    void knowledgeSearchWithoutPageAndRowsAndSearchersGivenBack() throws Exception
    {
        // Refreshing first makes acquire return the current searcher. Releasing it at once keeps
        // this test's own hold out of the baseline count.
        searcherManager.maybeRefresh();
        IndexSearcher searcher = searcherManager.acquire();
        searcherManager.release(searcher);
        int refs = searcher.getIndexReader().getRefCount();
        for (String v : new String[] { "api", "api2", "api3" })
        {
            // page and rows default to 1 and 10
            mockMvc.perform(get("/" + v + "/luceneApi/kg-search").param("grainType", "kg_personal").param("keyword", "戊己")).andExpect(jsonPath("$.code").value(0));
            mockMvc.perform(post("/" + v + "/luceneApi/random").param("tableName", "zsk_event_temp")).andExpect(jsonPath("$.code").value(0));
        }
        // An unchanged count after the six requests means none of them left an extra reference on
        // this reader.
        assertEquals(refs, searcher.getIndexReader().getRefCount());
    }

    @Test
    void indexListsGroupBesideTheOtherIndexedTables() throws Exception
    {
        MockHttpSession s = login();
        // Book properties, book pages and periodicals are seeded under their own ids so the
        // deletes only touch this test's rows.
        jdbc.update("delete from tsk_book_properties where source_id = 'lu-bk'");
        jdbc.update("delete from tsk_book_content where book_source_id = 'lu-bk'");
        jdbc.update("delete from qkk_periodical_temp where source_id = 'lu-qk'");
        // is_release '0' and del_flag '0' are set on the book, the same released and undeleted
        // values the search tests count persons by.
        jdbc.update("insert into tsk_book_properties (source_id, title, author, classification_code, is_release, del_flag) values ('lu-bk', '书', '某甲', 'K8', '0', '0')");
        jdbc.update("insert into tsk_book_content (book_source_id, page_number, content_txt) values ('lu-bk', 1, '文')");
        jdbc.update("insert into qkk_periodical_temp (source_id, title) values ('lu-qk', '期刊')");
        // Each of the three tables is indexed before any normal-search request reads it.
        for (String task : new String[] { "bookContentLuceneTask.reCreate()", "bookPropertiesLuceneTask.reCreate()", "periodicalLuceneTask.reCreate()" })
        {
            mockMvc.perform(post("/system/task/run").session(s).param("invokeTarget", task)).andExpect(jsonPath("$.code").value(0));
        }
        // the book pages and the periodicals carry the grouped fields as sorted doc values too
        mockMvc.perform(post("/api/luceneApi/normal-search").param("tableName", "tsk_book_properties").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.data.queryGroupsResult.classificationCode[*].keyword", Matchers.hasItem("K8")));
        // each row carries the highlight fields of its table
        mockMvc.perform(post("/api/luceneApi/normal-search").param("tableName", "tsk_book_properties").param("page", "1").param("rows", "10")
                .param("advancedRetrievalParams", "[{\"relation\":\"must\",\"field\":\"sourceId\",\"keyword\":\"lu-bk\",\"match\":\"term\"}]"))
                .andExpect(jsonPath("$.data.easyUITableDataInfo.rows[0].title_highlight").value("书"));
        // For the person table, the group result must include a tableName group.
        mockMvc.perform(post("/api/luceneApi/normal-search").param("tableName", "zsk_personal_temp").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.data.queryGroupsResult.tableName").exists());
    }

    @Test
    void logPathsLogTailAndFtpDownload() throws Exception
    {
        for (String v : new String[] { "api", "api2" })
        {
            // Each of the two prefixes must list exactly one log file path.
            String list = mockMvc.perform(post("/" + v + "/luceneApi/logabsolutepath")).andReturn().getResponse().getContentAsString();
            List<String> paths = JsonPath.read(list, "$.data");
            assertEquals(1, paths.size());
            Path log = Path.of(paths.get(0));
            // Asking for 2 rows returns the last lines in msg; both lines must be present in the
            // file on disk.
            String tail = JsonPath.read(mockMvc.perform(post("/" + v + "/luceneApi/readFile").param("filePath", log.toString()).param("rows", "2"))
                    .andReturn().getResponse().getContentAsString(), "$.msg");
            assertEquals(2, tail.split("\n").length);
            assertEquals(true, Files.readAllLines(log).containsAll(List.of(tail.split("\n"))));
            // A path other than the listed log is answered with 文件不存在.
            mockMvc.perform(post("/" + v + "/luceneApi/readFile").param("filePath", "/etc/hostname").param("rows", "1")).andExpect(jsonPath("$.msg").value("文件不存在"));

            // A unique file name on each prefix, so the download check reads this run's file.
            String name = v + "-" + System.nanoTime() + ".txt";
            ftpService.upload(new ByteArrayInputStream("目录下载".getBytes(StandardCharsets.UTF_8)), "/lucene-ftp", name);
            // After the ftp endpoint returns code 0, the file must be under
            // downloadPath/lucene-ftp with the uploaded text.
            mockMvc.perform(post("/" + v + "/luceneApi/ftp")).andExpect(jsonPath("$.code").value(0));
            assertEquals("目录下载", Files.readString(Path.of(downloadPath, "lucene-ftp", name)));
        }
    }
}
