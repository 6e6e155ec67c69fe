/*
 * Drives the book-record pages through MockMvc with a logged-in session, and checks the outcome
 * both in the JSON answers and directly through the book services and the Lucene index. Each test
 * seeds its own books under a sourceId built from System.nanoTime(), so its rows do not meet rows
 * left by other runs. The book helper adds the record through the page and the volume, chapter and
 * book rows through the services, then reads back the rid the list assigns. Seeded rows start with
 * isRelease "1" and delFlag "0", and the tests expect publishing to turn isRelease to "0" and
 * withdrawing to turn it back. The hits helper reads the shared SearcherManager after a blocking
 * refresh, so index changes made by a request count at once.
 */
package com.gardanex.book.controller;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookProperties;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.domain.BookVolume;
import com.gardanex.book.service.IBookPropertiesService;
import com.gardanex.book.service.IBookService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.book.service.IBookVolumeService;
import com.gardanex.common.config.Global;
import com.jayway.jsonpath.JsonPath;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.apache.lucene.index.Term;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.apache.lucene.search.TermQuery;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

/**
 * Book records (/book/bookProperties) through the real login: add, list, publish and withdraw with the cascade
 * over volumes and chapters, the recycle bin, restore and delete for good; the book index tasks.
 */
class BookRecordsTest extends WebTestSupport
{
    @Autowired
    private IBookPropertiesService bookPropertiesService;

    @Autowired
    private IBookTempService bookTempService;

    @Autowired
    private IBookService bookService;

    @Autowired
    private IBookVolumeService bookVolumeService;

    /**
     * Used only by hits, to count the documents the publish, withdraw and index-task requests are
     * expected to have written.
     */
    @Autowired
    private SearcherManager searcherManager;

    /**
     * A fresh login per test, set by signIn and passed to every request so that each runs as the
     * signed-in user.
     */
    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /** Adds a book through the page and gives it one volume and one chapter; answers the book's rid. */
    private String book(String sourceId, String title) throws Exception
    {
        // Only the book record goes through the page; the volume, chapter and book rows below go
        // straight through the services under the same sourceId, so the book has exactly one of
        // each for the cascade checks.
        mockMvc.perform(post("/book/bookProperties/add").session(session).param("sourceId", sourceId).param("title", title)
                .param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        BookVolume volume = new BookVolume();
        volume.setBookSourceId(sourceId);
        volume.setVolume("1");
        volume.setIsRelease("1");
        volume.setDelFlag("0");
        bookVolumeService.insertBookVolume(volume);
        BookTemp chapter = new BookTemp();
        chapter.setSourceId(sourceId);
        // The chapter identifier sourceId + "-1" is repeated on the Book row below, which ties
        // that row to this chapter.
        chapter.setIdentifier(sourceId + "-1");
        chapter.setTitle(title + "第一章");
        chapter.setIsRelease("1");
        chapter.setDelFlag("0");
        bookTempService.insertBookTemp(chapter);
        Book row = new Book();
        row.setBookSourceId(sourceId);
        row.setIdentifier(sourceId + "-1");
        row.setIsRelease("1");
        row.setDelFlag("0");
        bookService.insertBook(row);
        // The list filtered by this sourceId must hold exactly one row, or the expectation fails
        // before rows[0].rid is read.
        return JsonPath.read(mockMvc.perform(post("/book/bookProperties/list").session(session).param("sourceId", sourceId))
                .andExpect(jsonPath("$.total").value(1)).andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
    }

    /**
     * Answers the first chapter of a source; each book made by book has exactly one, so get(0) is
     * that chapter, and an empty list throws here.
     */
    private BookTemp chapter(String sourceId)
    {
        BookTemp filter = new BookTemp();
        filter.setSourceId(sourceId);
        return bookTempService.selectBookTempList(filter).get(0);
    }

    @Test
    void publishWithdrawRecycleRestoreAndDelete() throws Exception
    {
        // b extends a, so both ids belong to this run yet differ; book B stays unpublished to show
        // that publishing A leaves other books alone.
        String a = "bp" + System.nanoTime(), b = a + "b";
        mockMvc.perform(get("/book/bookProperties").session(session)).andExpect(status().isOk());
        String ridA = book(a, "甲书"), ridB = book(b, "乙书");
        // a is already taken by the book just added, so checkUnique is expected to refuse it with
        // code 301.
        mockMvc.perform(post("/book/bookProperties/checkUnique").session(session).param("sourceId", a))
                .andExpect(jsonPath("$.code").value(301));

        // publishing with chapters (type 3) releases the book, its volumes and chapters, and indexes the book
        mockMvc.perform(post("/book/bookProperties/groundingBookProperties").session(session).param("rids", ridA).param("groundingType", "3"))
                .andExpect(jsonPath("$.code").value(0));
        // The cascade check: the book, its chapter and its volume all read "0" after publishing,
        // and the chapter count is 1 from the single seeded chapter.
        BookProperties published = bookPropertiesService.selectBookPropertiesById(ridA);
        Assertions.assertEquals("0", published.getIsRelease());
        Assertions.assertEquals(1, published.getChapterTotalNumber());
        Assertions.assertEquals("0", chapter(a).getIsRelease());
        Assertions.assertEquals("0", bookVolumeService.selectBookVolumeList(volumeOf(a)).get(0).getIsRelease());
        // Book B was not among the rids, so its chapter keeps "1".
        Assertions.assertEquals("1", chapter(b).getIsRelease());
        // The published book is expected as exactly one document with its rid in rid_keyword.
        Assertions.assertEquals(1, hits("rid_keyword", ridA));

        mockMvc.perform(post("/book/bookProperties/underBookProperties").session(session).param("rids", ridA))
                .andExpect(jsonPath("$.code").value(0));
        // Withdrawing sets the chapter back to "1" and removes the book from the index, leaving no
        // hit.
        Assertions.assertEquals("1", chapter(a).getIsRelease());
        Assertions.assertEquals(0, hits("rid_keyword", ridA));

        // recommend and order
        mockMvc.perform(post("/book/bookProperties/suggest").session(session).param("rids", ridB)).andExpect(jsonPath("$.code").value(0));
        // The parameter is sent as order_num, with an underscore, and is read back as orderNum 7.
        mockMvc.perform(post("/book/bookProperties/saveOrderNum").session(session).param("rid", ridB).param("order_num", "7"))
                .andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals(7, bookPropertiesService.selectBookPropertiesById(ridB).getOrderNum());

        // to the recycle bin with its chapters, restored, and refused a second restore while it is active
        mockMvc.perform(post("/book/bookProperties/remove").session(session).param("sourceIds", a).param("rids", ridA))
                .andExpect(jsonPath("$.code").value(0));
        // Removing flags the chapter with delFlag "1" instead of deleting it; the book then shows
        // in recoveryList and drops out of list.
        Assertions.assertEquals("1", chapter(a).getDelFlag());
        mockMvc.perform(post("/book/bookProperties/recoveryList").session(session).param("sourceId", a)).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post("/book/bookProperties/list").session(session).param("sourceId", a)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(post("/book/bookProperties/revert").session(session).param("sourceIds", a).param("rids", ridA))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookProperties/list").session(session).param("sourceId", a)).andExpect(jsonPath("$.total").value(1));
        // A second revert of a book that is already active is expected to be refused with 301.
        mockMvc.perform(post("/book/bookProperties/revert").session(session).param("sourceIds", a).param("rids", ridA))
                .andExpect(jsonPath("$.code").value(301));

        // census shows the counts of the book
        mockMvc.perform(get("/book/bookProperties/census/" + ridB).session(session)).andExpect(content().string(containsString("乙书")));

        // deleted for good from the recycle bin
        mockMvc.perform(post("/book/bookProperties/remove").session(session).param("sourceIds", b).param("rids", ridB))
                .andExpect(jsonPath("$.code").value(0));
        // After remove has put book B in the recycle bin, realRemove, given its rid as ids,
        // deletes the record, so the lookup answers null.
        mockMvc.perform(post("/book/bookProperties/realRemove").session(session).param("ids", ridB)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertNull(bookPropertiesService.selectBookPropertiesById(ridB));
    }

    /** Exported records come back through the import: a new one is added, an existing one updated in place or refused. */
    @Test
    void excelExportAndImport() throws Exception
    {
        String a = "bx" + System.nanoTime();
        String rid = book(a, "导出书");
        // The export answers the generated file name in msg; the file itself is read from the
        // download folder under Global.getProfile().
        String file = JsonPath.read(mockMvc.perform(post("/book/bookProperties/export").session(session).param("sourceId", a))
                .andExpect(jsonPath("$.code").value(0)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.msg");
        byte[] excel = Files.readAllBytes(Paths.get(Global.getProfile(), "download", file));
        // Changing the title after the export makes the exported row differ from the stored one,
        // so the import with updateSupport true can be seen restoring "导出书".
        mockMvc.perform(post("/book/bookProperties/edit").session(session).param("rid", rid).param("title", "改过的书"))
                .andExpect(jsonPath("$.code").value(0));
        // Without updateSupport, importing a row whose record already exists is expected to be
        // refused with 301.
        mockMvc.perform(multipart("/book/bookProperties/importData").file(new MockMultipartFile("file", file, null, excel)).session(session)
                .param("updateSupport", "false")).andExpect(jsonPath("$.code").value(301));
        mockMvc.perform(multipart("/book/bookProperties/importData").file(new MockMultipartFile("file", file, null, excel)).session(session)
                .param("updateSupport", "true")).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("导出书", bookPropertiesService.selectBookPropertiesById(rid).getTitle());
        // Remove followed by realRemove drops the record entirely, so the last import, again
        // without updateSupport, is a fresh add and is accepted.
        mockMvc.perform(post("/book/bookProperties/remove").session(session).param("sourceIds", a).param("rids", rid));
        mockMvc.perform(post("/book/bookProperties/realRemove").session(session).param("ids", rid)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(multipart("/book/bookProperties/importData").file(new MockMultipartFile("file", file, null, excel)).session(session)
                .param("updateSupport", "false")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookProperties/list").session(session).param("sourceId", a)).andExpect(jsonPath("$.rows[0].title").value("导出书"));
    }

    /**
     * A filter that holds only the book source id, for selectBookVolumeList.
     */
    private BookVolume volumeOf(String sourceId)
    {
        BookVolume volume = new BookVolume();
        volume.setBookSourceId(sourceId);
        return volume;
    }

    /** The index tasks put released books and chapters in the index; the relation-count task counts chapters. */
    @Test
    void indexAndCountTasks() throws Exception
    {
        String a = "bt" + System.nanoTime();
        String rid = book(a, "索引书");
        // The seeded book and chapter start with isRelease "1"; they are set to "0" through the
        // services because the index tasks are expected to index released rows.
        BookProperties released = bookPropertiesService.selectBookPropertiesById(rid);
        released.setIsRelease("0");
        bookPropertiesService.updateBookProperties(released);
        BookTemp chapter = chapter(a);
        chapter.setIsRelease("0");
        bookTempService.updateBookTemp(chapter);
        // Each invokeTarget names a bean and a method call; the assertions read the index right
        // after, so each run is expected to have finished when its request answers. The last
        // target counts relations for this source only.
        for (String target : new String[] { "bookPropertiesLuceneTask.reCreate()", "bookLuceneTask.reCreate()",
                "bookContentLuceneTask.reCreate()", "bookPropertiesUpdateRelationNumTask.updateBookRelationNum('" + a + "')" })
        {
            mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", target)).andExpect(jsonPath("$.code").value(0));
        }
        Assertions.assertEquals(1, hits("rid_keyword", rid));
        // The chapter's rid, set when it was stored, is expected as its own rid_keyword document.
        Assertions.assertEquals(1, hits("rid_keyword", chapter.getRid()));
        BookProperties counted = bookPropertiesService.selectBookPropertiesById(rid);
        // book seeded one chapter and one volume, so the counting task should store 1 for each.
        Assertions.assertEquals(1, counted.getChapterTotalNumber());
        Assertions.assertEquals(1, counted.getVolumeTotalNumber());
    }

    /**
     * Counts the documents whose field holds exactly value; a TermQuery applies no analysis, so
     * value must equal the indexed term. The count comes from totalHits, not from the at most 10
     * documents fetched.
     */
    private long hits(String field, String value) throws Exception
    {
        // Waits for a refresh to finish, so the searcher sees index changes made by the requests
        // just sent.
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            return searcher.search(new TermQuery(new Term(field, value)), 10).totalHits.value;
        }
        finally
        {
            // Each acquire is matched by a release, even when the search throws, so the searcher's
            // reference is always given back.
            searcherManager.release(searcher);
        }
    }
}
