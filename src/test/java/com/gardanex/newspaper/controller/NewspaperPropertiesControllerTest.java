/*
 * Tests the title endpoints from add to the recycle bin, on titles with source ids unique per run.
 * call prefixes BASE, posts name/value pairs and requires HTTP 200. rowOf lists the first page of
 * ten rows filtered by source id and returns one JSON path as text. indexed counts documents whose
 * sourceId_keyword equals the id, after refreshing the injected SearcherManager. titleLifecycle
 * depends on its order: publish before editSave, withdraw before saveOrderNum, and remove before
 * revert and remove2.
 */
package com.gardanex.newspaper.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;
import com.gardanex.common.utils.poi.ExcelUtil;
import com.gardanex.newspaper.domain.NewspaperKeyword;
import com.gardanex.newspaper.domain.NewspaperProperties;
import com.gardanex.newspaper.service.INewspaperKeywordService;
import com.jayway.jsonpath.JsonPath;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Newspaper titles (/newspaper/newspaperProperties): add and edit, publish and withdraw with the index, recommend
 * and hot order, census, export, and the recycle bin with its cascade to the sub-records.
 */
class NewspaperPropertiesControllerTest extends WebTestSupport
{
    /**
     * call prepends this itself; the GET and multipart requests prepend it by hand.
     */
    private static final String BASE = "/newspaper/newspaperProperties";

    @Autowired
    private INewspaperKeywordService keywordService;

    @Autowired
    private SearcherManager searcherManager;

    /**
     * Reaches the layout table directly; this class has no layout service.
     */
    @Autowired
    private JdbcTemplate jdbc;

    private MockHttpSession session;

    /**
     * Each test gets a fresh login, which every request in it carries.
     */
    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Params are alternating names and values, so an odd count makes params[i + 1] throw.
     */
    private ResultActions call(String url, String... params) throws Exception
    {
        var request = post(BASE + url).session(session);
        for (int i = 0; i < params.length; i += 2)
        {
            request.param(params[i], params[i + 1]);
        }
        return mockMvc.perform(request).andExpect(status().isOk());
    }

    private String rowOf(String url, String sourceId, String path) throws Exception
    {
        // rowOf always sends sourceId with page 1 and 10 rows. A path such as "$.total" comes back
        // as text, for example "1".
        return JsonPath.read(call(url, "sourceId", sourceId, "page", "1", "rows", "10").andReturn().getResponse().getContentAsString(), path).toString();
    }

    private long indexed(String sourceId) throws Exception
    {
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            // The source id is matched as one exact term.
            return searcher.search(new TermQuery(new Term("sourceId_keyword", sourceId)), 10).totalHits.value;
        }
        finally
        {
            searcherManager.release(searcher);
        }
    }

    @Test
    void titleLifecycle() throws Exception
    {
        // A second title, so that remove can be checked on two titles and remove2 on one.
        String sourceId = "np" + System.nanoTime(), other = sourceId + "b";
        mockMvc.perform(get(BASE).session(session)).andExpect(status().isOk());
        call("/add", "sourceId", sourceId, "title", "Daily", "isRelease", "1", "isHot", "1", "delFlag", "0").andExpect(jsonPath("$.code").value(0));
        call("/add", "sourceId", other, "title", "Weekly", "isRelease", "1", "isHot", "1", "delFlag", "0").andExpect(jsonPath("$.code").value(0));
        // A taken source id answers 301, and a free one answers 0.
        call("/checkUnique", "sourceId", sourceId).andExpect(jsonPath("$.code").value(301));
        call("/checkUnique", "sourceId", sourceId + "x").andExpect(jsonPath("$.code").value(0));
        String rid = rowOf("/list", sourceId, "$.rows[0].rid");
        String rid2 = rowOf("/list", other, "$.rows[0].rid");
        call("/edit", "rid", rid, "title", "Daily News").andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("Daily News", rowOf("/list", sourceId, "$.rows[0].title"));
        // The edit page shows the new title.
        mockMvc.perform(get(BASE + "/edit/" + rid).session(session)).andExpect(content().string(containsString("Daily News")));

        // publish indexes the title, withdraw takes it out again and withdraws its layouts
        jdbc.update("insert into bzk_newspaper_layout (newspaper_source_id, del_flag) values (?, '0')", sourceId);
        // With groundingType 2 the title is expected to get isRelease "0" and exactly one index
        // document.
        call("/groundingNewspaperProperties", "ids", rid, "groundingType", "2").andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("0", rowOf("/list", sourceId, "$.rows[0].isRelease"));
        Assertions.assertEquals(1, indexed(sourceId));
        // renaming it through its template screen replaces its document, it adds none
        mockMvc.perform(post(BASE + "/editSave").session(session).contentType(MediaType.APPLICATION_JSON).content("[{\"tableName\":\"bzk_newspaper_properties\",\"tableValue\":[{\"rid\":\""
                + rid + "\",\"source_id\":\"" + sourceId + "\",\"title\":\"Daily News\"}]}]")).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals(1, indexed(sourceId));
        // its template screens show the record through the template
        mockMvc.perform(get(BASE + "/detail/bzk_newspaper_properties/" + rid).session(session)).andExpect(content().string(containsString("Daily News")));
        // The edit2 template screen shows the title too.
        mockMvc.perform(get(BASE + "/edit2/bzk_newspaper_properties/" + rid).session(session)).andExpect(content().string(containsString("Daily News")));
        // Withdrawing sets isRelease to "1" and removes the index document, leaving 0 hits.
        call("/underNewspaperProperties", "ids", rid).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", rowOf("/list", sourceId, "$.rows[0].isRelease"));
        Assertions.assertEquals(0, indexed(sourceId));
        // saving the order of a withdrawn title keeps it out of the index
        call("/saveOrderNum", "rid", rid, "order_num", "3").andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals(0, indexed(sourceId));
        // queryForObject needs exactly one layout row for the source id, the one inserted before
        // publishing. It now reads "1".
        Assertions.assertEquals("1", jdbc.queryForObject("select is_release from bzk_newspaper_layout where newspaper_source_id = ?", String.class, sourceId));

        // recommend, then the hot order of the recommended list
        call("/suggest2", "rid", rid, "type", "0").andExpect(jsonPath("$.code").value(0));
        // saveHotOrderNum takes a JSON array of rid/hotOrderNum pairs, and the recommended list
        // reads the value back as "7".
        call("/saveHotOrderNum", "ids", "[{\"rid\":\"" + rid + "\",\"hotOrderNum\":7}]").andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("7", rowOf("/suggestNewspaperPropertiesList", sourceId, "$.rows[0].hotOrderNum"));
        // With no ids, the call still returns HTTP 200 but answers code 500.
        call("/saveHotOrderNum").andExpect(jsonPath("$.code").value(500));

        // The census page of the title shows its current name.
        mockMvc.perform(get(BASE + "/census/" + rid).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("Daily News")));
        call("/export", "sourceId", sourceId).andExpect(jsonPath("$.code").value(0));

        // the recycle bin: remove cascades to the sub-records, revert brings the title back, remove2 marks it deleted
        NewspaperKeyword keyword = new NewspaperKeyword();
        // A keyword sub-record of the title, used to check the cascade.
        keyword.setNewspaperSourceId(sourceId);
        keyword.setKeyword("k");
        keyword.setDelFlag("0");
        keywordService.insertNewspaperKeyword(keyword);
        // remove takes two parallel comma lists, one source id and one rid per title, and removes
        // both titles.
        call("/remove", "sourceIds", sourceId + "," + other, "rids", rid + "," + rid2).andExpect(jsonPath("$.code").value(0));
        call("/list", "sourceId", sourceId).andExpect(jsonPath("$.total").value(0));
        // The recycle bin holds this title once.
        Assertions.assertEquals("1", rowOf("/recoveryList", sourceId, "$.total"));
        // The inserted keyword object itself serves as the filter.
        Assertions.assertTrue(keywordService.selectNewspaperKeywordList(keyword).isEmpty(), "the keyword went to the recycle bin with its title");
        // revert restores only the first title, so its list count returns to "1".
        call("/revert", "sourceIds", sourceId, "rids", rid).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", rowOf("/list", sourceId, "$.total"));
        // remove2 on the second title, already in the recycle bin, leaves its recovery count at 0.
        call("/remove2", "sourceIds", other, "rids", rid2).andExpect(jsonPath("$.code").value(0));
        call("/recoveryList", "sourceId", other).andExpect(jsonPath("$.total").value(0));
    }

    /** An Excel sheet adds a new title and, with updateSupport, overwrites an unpublished one; without it a known title fails. */
    @Test
    void excelImport() throws Exception
    {
        String sourceId = "ni" + System.nanoTime();
        // An existing title, "Old", that the sheet will rename.
        call("/add", "sourceId", sourceId, "title", "Old", "isRelease", "1", "delFlag", "0").andExpect(jsonPath("$.code").value(0));
        NewspaperProperties known = new NewspaperProperties(), fresh = new NewspaperProperties();
        known.setSourceId(sourceId);
        known.setTitle("Renamed");
        fresh.setSourceId(sourceId + "n");
        fresh.setTitle("Fresh");
        // exportExcel writes the sheet under the download path and returns its file name in "msg".
        // The bytes are read back from there as the upload.
        String file = (String) new ExcelUtil<>(NewspaperProperties.class).exportExcel(List.of(known, fresh), "t").get("msg");
        MockMultipartFile sheet = new MockMultipartFile("file", file, null, Files.readAllBytes(Path.of(Global.getDownloadPath() + file)));
        // With updateSupport true, the known title is renamed and fresh is added as a new title.
        mockMvc.perform(multipart(BASE + "/importData").file(sheet).param("updateSupport", "true").session(session))
                .andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("Renamed", rowOf("/list", sourceId, "$.rows[0].title"));
        Assertions.assertEquals("Fresh", rowOf("/list", sourceId + "n", "$.rows[0].title"));
        // Uploading the same sheet with updateSupport false answers 301, because both of its
        // source ids now exist.
        mockMvc.perform(multipart(BASE + "/importData").file(sheet).param("updateSupport", "false").session(session))
                .andExpect(jsonPath("$.code").value(301));
        // a row without its title fails the sheet, and the rows before it are not kept
        NewspaperProperties untitled = new NewspaperProperties();
        untitled.setSourceId(sourceId + "u");
        // fresh is reused under a new id, so the failing sheet starts with a valid new title.
        fresh.setSourceId(sourceId + "m");
        file = (String) new ExcelUtil<>(NewspaperProperties.class).exportExcel(List.of(fresh, untitled), "t").get("msg");
        mockMvc.perform(multipart(BASE + "/importData").file(new MockMultipartFile("file", file, null, Files.readAllBytes(Path.of(Global.getDownloadPath() + file))))
                .param("updateSupport", "false").session(session)).andExpect(jsonPath("$.code").value(301));
        // A total of "0" shows the valid first row was not kept.
        Assertions.assertEquals("0", rowOf("/list", sourceId + "m", "$.total"));
    }
}
