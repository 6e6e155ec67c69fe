/*
 * Covers the literature record endpoints with MockMvc and checks the results through the record
 * and keyword services, direct SQL and the Lucene index behind a SearcherManager. One long test
 * takes two records from add through edit, publish, withdraw, recommend, order, recycle bin,
 * restore and permanent delete, and each step relies on the state left by the ones before it.
 * Another test publishes a record together with its knowledge and polls until an asynchronous task
 * has indexed it. The last test builds Excel sheets in memory with POI, naming the columns from
 * the Excel annotation on LiteratureProperties. It checks that an import with a row missing its
 * title saves nothing, and that update mode overwrites an existing title.
 */
package com.gardanex.literature.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.literature.domain.LiteratureKeyword;
import com.gardanex.literature.domain.LiteratureProperties;
import com.gardanex.literature.service.ILiteratureKeywordService;
import com.gardanex.literature.service.ILiteraturePropertiesService;
import java.io.ByteArrayOutputStream;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

/**
 * The literature records (/literature/literatureProperties): add with its uniqueness check, the
 * template-driven list, edit, publish and withdraw with the index, recommend, order, census, recycle bin with
 * the cascade to the sub-records, restore, delete for good, Excel export and import.
 */
class LiteraturePropertiesTest extends WebTestSupport
{
    private static final String BASE = "/literature/literatureProperties";

    @Autowired
    private ILiteraturePropertiesService literaturePropertiesService;

    @Autowired
    private ILiteratureKeywordService literatureKeywordService;

    @Autowired
    private SearcherManager searcherManager;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Replaced before every test by signIn.
     */
    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Posts a new record with isRelease "1" and delFlag "0" and expects code 0. It then reads the
     * record back by source id among live rows, so callers get its generated rid.
     */
    private LiteratureProperties add(String sourceId, String title) throws Exception
    {
        mockMvc.perform(post(BASE + "/add").session(session).param("sourceId", sourceId).param("title", title)
                .param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        return literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(sourceId, "0");
    }

    /**
     * Counts index documents whose sourceId_keyword term equals the source id exactly. The
     * blocking refresh first makes everything written so far visible. The finally block hands the
     * searcher back even if the count throws, so the manager can close readers it has replaced.
     */
    private long indexed(String sourceId) throws Exception
    {
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            return searcher.count(new TermQuery(new Term("sourceId_keyword", sourceId)));
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }

    @Test
    void recordsFromAddToDelete() throws Exception
    {
        // The nanoTime suffix keeps s + "a" and s + "b" distinct across runs, and s is a prefix of
        // both.
        String s = "lp" + System.nanoTime();
        // The list page's markup carries the groundingType field.
        mockMvc.perform(get(BASE).session(session)).andExpect(status().isOk()).andExpect(content().string(containsString("groundingType")));
        // A free source id gives 0; the same id gives 301 once it has been added.
        mockMvc.perform(post(BASE + "/checkUnique").session(session).param("sourceId", s + "a")).andExpect(jsonPath("$.code").value(0));
        LiteratureProperties a = add(s + "a", "史记");
        LiteratureProperties b = add(s + "b", "汉书");
        mockMvc.perform(post(BASE + "/checkUnique").session(session).param("sourceId", s + "a")).andExpect(jsonPath("$.code").value(301));
        // The template list filters by source_id s, which matches both new records, so the total
        // is 2.
        mockMvc.perform(post(BASE + "/tpt_list").session(session).param("tableName", "gjk_literature_properties")
                .param("source_id", s).param("page", "1").param("rows", "10")).andExpect(jsonPath("$.total").value(2));

        // The edit changes only the title of record a, and its edit page then shows the new title.
        mockMvc.perform(post(BASE + "/edit").session(session).param("rid", a.getRid()).param("title", "史记三家注"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(get(BASE + "/edit/" + a.getRid()).session(session)).andExpect(content().string(containsString("史记三家注")));

        // publish puts the record into the index, withdraw keeps it there flagged as withdrawn
        mockMvc.perform(post(BASE + "/groundingLiteratureProperties").session(session).param("ids", a.getRid()).param("groundingType", "1"))
                .andExpect(jsonPath("$.code").value(0));
        // Publishing sets isRelease to "0" and adds exactly one index document for the record.
        Assertions.assertEquals("0", literaturePropertiesService.selectLiteraturePropertiesById(a.getRid()).getIsRelease());
        Assertions.assertEquals(1, indexed(s + "a"));
        // renaming it through its template screen replaces its document, it adds none
        mockMvc.perform(post(BASE + "/editSave").session(session).contentType(MediaType.APPLICATION_JSON).content("[{\"tableName\":\"gjk_literature_properties\",\"tableValue\":[{\"rid\":\""
                + a.getRid() + "\",\"source_id\":\"" + s + "a\",\"title\":\"史记三家注\"}]}]")).andExpect(jsonPath("$.code").value(0));
        // Still one document after the save, so the edit replaced the record's document instead of
        // adding a second.
        Assertions.assertEquals(1, indexed(s + "a"));
        mockMvc.perform(post(BASE + "/underLiteratureProperties").session(session).param("ids", a.getRid()).param("groundingType", "1"))
                .andExpect(jsonPath("$.code").value(0));
        // Withdrawing sets isRelease back to "1".
        Assertions.assertEquals("1", literaturePropertiesService.selectLiteraturePropertiesById(a.getRid()).getIsRelease());

        mockMvc.perform(post(BASE + "/suggest").session(session).param("rids", a.getRid())).andExpect(jsonPath("$.code").value(0));
        // Recommending sets isHot to "1".
        Assertions.assertEquals("1", literaturePropertiesService.selectLiteraturePropertiesById(a.getRid()).getIsHot());
        mockMvc.perform(post(BASE + "/saveOrderNum").session(session).param("rid", b.getRid()).param("order_num", "7"))
                .andExpect(jsonPath("$.code").value(0));
        // The order number sent as text "7" is stored and read back as the integer 7.
        Assertions.assertEquals(7, literaturePropertiesService.selectLiteraturePropertiesById(b.getRid()).getOrderNum());

        // a keyword of the record goes to the recycle bin with it
        LiteratureKeyword keyword = new LiteratureKeyword();
        keyword.setLiteratureSourceId(s + "a");
        keyword.setKeyword("纪传体");
        keyword.setDelFlag("0");
        literatureKeywordService.insertLiteratureKeyword(keyword);
        // The census page of the record shows its current title.
        mockMvc.perform(get(BASE + "/census/" + a.getRid()).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("史记三家注")));

        // Removing the record also moves its keyword to the bin, so the keyword's delFlag becomes
        // "1".
        mockMvc.perform(post(BASE + "/remove").session(session).param("sourceIds", s + "a").param("rids", a.getRid()))
                .andExpect(jsonPath("$.code").value(0));
        LiteratureKeyword query = new LiteratureKeyword();
        query.setLiteratureSourceId(s + "a");
        Assertions.assertEquals("1", literatureKeywordService.selectLiteratureKeywordList(query).get(0).getDelFlag());
        mockMvc.perform(post(BASE + "/recoveryList").session(session).param("sourceId", s + "a").param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.total").value(1));
        // restoring is refused while a live record holds the same source id
        add(s + "a", "重名");
        // Refused with 301 while the newly added record holds the same source id among live rows.
        mockMvc.perform(post(BASE + "/revert").session(session).param("sourceIds", s + "a").param("rids", a.getRid()))
                .andExpect(jsonPath("$.code").value(301));
        // The twin is deleted outright rather than binned, which frees the source id so the next
        // revert succeeds.
        LiteratureProperties twin = literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s + "a", "0");
        literaturePropertiesService.deleteLiteraturePropertiesById(twin.getRid());
        mockMvc.perform(post(BASE + "/revert").session(session).param("sourceIds", s + "a").param("rids", a.getRid()))
                .andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("0", literaturePropertiesService.selectLiteraturePropertiesById(a.getRid()).getDelFlag());
        // the sub-records stay in the bin, the restored record counts none
        Assertions.assertEquals("1", literatureKeywordService.selectLiteratureKeywordList(query).get(0).getDelFlag());
        // The restored record reports a volume total of 0, matching the sub-records still in the
        // bin.
        Assertions.assertEquals(0, literaturePropertiesService.selectLiteraturePropertiesById(a.getRid()).getVolumeTotalNumber());

        mockMvc.perform(post(BASE + "/remove").session(session).param("sourceIds", s + "b").param("rids", b.getRid()))
                .andExpect(jsonPath("$.code").value(0));
        // The permanent delete works on a record already in the bin and leaves no row behind.
        mockMvc.perform(post(BASE + "/realRemove").session(session).param("ids", b.getRid())).andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(literaturePropertiesService.selectLiteraturePropertiesById(b.getRid()));

        // The export of the restored record answers code 0.
        mockMvc.perform(post(BASE + "/export").session(session).param("sourceId", s + "a")).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void publishingWithTheKnowledgeIndexesTheKnowledge() throws Exception
    {
        String s = "lk" + System.nanoTime();
        // The helper leaves the record unpublished, with isRelease "1".
        LiteratureProperties p = add(s, "史记");
        // A working person row for the record, written by SQL with isRelease "1".
        jdbcTemplate.update("insert into zsk_personal_temp (source_id, identifier, personal_name, is_release) values (?, 'k1', '司马迁', '1')", s);
        // With groundingType "5" instead of "1", the person is indexed as well as the record.
        mockMvc.perform(post(BASE + "/groundingLiteratureProperties").session(session).param("ids", p.getRid()).param("groundingType", "5"))
                .andExpect(jsonPath("$.code").value(0));
        // the record and its person, the person written by an asynchronous task
        for (int i = 0; i < 50 && indexed(s) < 2; i++)
        {
            // Polls up to 50 times at 100 ms each, about five seconds, and stops once both
            // documents are found.
            Thread.sleep(100);
        }
        // Two documents under s: the record and its person.
        Assertions.assertEquals(2, indexed(s));
    }

    @Test
    void excelImportAddsNewRecordsAndStopsAtOneWithoutTitle() throws Exception
    {
        String s = "li" + System.nanoTime();
        // Three rows, the last with an empty title.
        MockMultipartFile file = new MockMultipartFile("file", "p.xlsx", null, sheet(s + "1", "左传", s + "2", "国语", s + "3", ""));
        mockMvc.perform(multipart(BASE + "/importData").file(file).param("updateSupport", "false").session(session))
                .andExpect(jsonPath("$.code").value(301)).andExpect(jsonPath("$.msg", containsString("不能为空")));
        Assertions.assertNull(literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s + "1", "0"));
        Assertions.assertNull(literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s + "2", "0"));
        Assertions.assertNull(literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s + "3", "0"));
        // the sheet without that row comes in whole
        mockMvc.perform(multipart(BASE + "/importData").file(new MockMultipartFile("file", "p.xlsx", null, sheet(s + "1", "左传", s + "2", "国语")))
                .param("updateSupport", "false").session(session)).andExpect(jsonPath("$.code").value(0));
        // Without the bad row, both rows are imported as new records.
        Assertions.assertEquals("国语", literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s + "2", "0").getTitle());
        // with update, a record not yet published takes the sheet's title
        mockMvc.perform(multipart(BASE + "/importData").file(new MockMultipartFile("file", "p.xlsx", null, sheet(s + "2", "国语注")))
                .param("updateSupport", "true").session(session)).andExpect(jsonPath("$.code").value(0));
        // In update mode, the existing unpublished record takes the title from the sheet.
        Assertions.assertEquals("国语注", literaturePropertiesService.selectLiteraturePropertiesBySourceIdAndDelFlag(s + "2", "0").getTitle());
    }

    /** A sheet as the import template lays it out: the Excel names of the source id and title columns. */
    private byte[] sheet(String... sourceIdAndTitle) throws Exception
    {
        try (XSSFWorkbook wb = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream())
        {
            Sheet sheet = wb.createSheet();
            Row head = sheet.createRow(0);
            head.createCell(0).setCellValue(excelName("sourceId"));
            head.createCell(1).setCellValue(excelName("title"));
            // The arguments come in pairs of source id then title; pair i/2 goes to row i/2+1,
            // below the header, so an odd count would read past the end of the array.
            for (int i = 0; i < sourceIdAndTitle.length; i += 2)
            {
                Row row = sheet.createRow(i / 2 + 1);
                row.createCell(0).setCellValue(sourceIdAndTitle[i]);
                row.createCell(1).setCellValue(sourceIdAndTitle[i + 1]);
            }
            wb.write(out);
            return out.toByteArray();
        }
    }

    private static String excelName(String field) throws Exception
    {
        // Takes the header text from the Excel annotation on the named field, so the headers match
        // what the importer reads. A field without that annotation would throw a
        // NullPointerException here.
        return LiteratureProperties.class.getDeclaredField(field).getAnnotation(com.gardanex.common.annotation.Excel.class).name();
    }
}
