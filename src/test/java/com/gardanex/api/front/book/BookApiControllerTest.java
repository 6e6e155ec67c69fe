/*
 * Tests the book library of the front-end API over records made with the admin add handlers. Each
 * test signs in with login() only for the admin calls and the task runner; the /api, /api2 and
 * /api3 requests go out without a session. One test rebuilds the book index through
 * /system/task/run before searching. One checks that the book list gives back every searcher it
 * takes. One checks full-text counts and highlighting in page content.
 */
package com.gardanex.api.front.book;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.SearcherManager;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The book library of the front-end API (/api, /api2, /api3 bookApi) over a book and chapter added through the admin pages.
 */
class BookApiControllerTest extends WebTestSupport
{
    /**
     * The application's SearcherManager bean, read here only for reference counts.
     */
    @Autowired
    private SearcherManager searcherManager;

    @Test
    void bookAndReleasedChapterAnswerInEveryVersion() throws Exception
    {
        MockHttpSession session = login();
        // The nanoTime tag keeps the source id, identifiers and titles unique to this run.
        String s = "ba" + System.nanoTime();
        mockMvc.perform(post("/book/bookProperties/add").session(session).param("sourceId", s).param("title", "书" + s)
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("title", "章" + s).param("filePath", "/b").param("startFileName", "1.jpg").param("isRelease", "0")
                .param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Chapter -2 is stored with isRelease 1 and no file path; the api2 call below expects it
        // to answer as an empty record.
        mockMvc.perform(post("/book/bookTemp/add").session(session).param("sourceId", s).param("identifier", s + "-2")
                .param("title", "未发布").param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        // The expected filePath joins the chapter's filePath and startFileName with a slash: /b
        // and 1.jpg give /b/1.jpg.
        mockMvc.perform(post("/api/bookApi/selectBookInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("章" + s)).andExpect(jsonPath("$.data.filePath").value("/b/1.jpg"));
        // an unreleased chapter answers as an empty record
        mockMvc.perform(post("/api2/bookApi/selectBookInfo").param("sourceId", s).param("identifier", s + "-2"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.title").doesNotExist());
        // The book record is reached by sourceId alone, by POST in api2 and by GET in api3.
        mockMvc.perform(post("/api2/bookApi/selectBookPropertiesInfo").param("sourceId", s)).andExpect(jsonPath("$.data.title").value("书" + s));
        mockMvc.perform(get("/api3/bookApi/selectBookPropertiesBySourceId").param("sourceId", s)).andExpect(jsonPath("$.data.title").value("书" + s));
    }

    @Test
    void releasedBooksAreListedFromTheIndexByKind() throws Exception
    {
        MockHttpSession session = login();
        String s = "bk" + System.nanoTime();
        // Book s is stored with isRelease 0 and book s+u with 1. Both titles contain s, so a total
        // of 1 with sourceId s shows that the isRelease 1 book is left out.
        for (String[] book : new String[][] { { s, "0" }, { s + "u", "1" } })
        {
            mockMvc.perform(post("/book/bookProperties/add").session(session).param("sourceId", book[0]).param("title", book[0] + "书")
                    .param("isRelease", book[1]).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        // The properties index is rebuilt through the task runner so that both new books are in it
        // before the search.
        mockMvc.perform(post("/system/task/run").session(session).param("invokeTarget", "bookPropertiesLuceneTask.reCreate()")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api/bookApi/selectBookPropertiesList").param("page", "1").param("rows", "10").param("sort", "").param("order", "")
                .param("advancedRetrievalParams", "[{\"relation\":\"must\",\"field\":\"title\",\"keyword\":\"" + s + "\",\"match\":\"fuzzy\"}]"))
                .andExpect(jsonPath("$.data.total").value(1)).andExpect(jsonPath("$.data.rows[0].sourceId").value(s));
    }

    @Test
    void bookListGivesItsSearcherBack() throws Exception
    {
        // Refreshing before acquire makes the searcher taken here the current one.
        searcherManager.maybeRefreshBlocking();
        IndexSearcher searcher = searcherManager.acquire();
        try
        {
            // The count already includes the reference that this test's own acquire added.
            int refs = searcher.getIndexReader().getRefCount();
            mockMvc.perform(post("/api/bookApi/selectBookPropertiesList").param("page", "1").param("rows", "10").param("sort", "").param("order", ""))
                    .andExpect(jsonPath("$.code").value(0));
            // An unchanged count means the list request released every reference it took on this
            // reader.
            assertEquals(refs, searcher.getIndexReader().getRefCount());
        }
        finally
        {
            // Releasing in finally gives the test's reference back even when an assertion fails.
            searcherManager.release(searcher);
        }
    }

    @Test
    void fullTextSearchInBookContentMarksTheWord() throws Exception
    {
        MockHttpSession session = login();
        String s = "bf" + System.nanoTime();
        mockMvc.perform(post("/book/bookProperties/add").session(session).param("sourceId", s).param("title", "书" + s)
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Only page 1 contains s, between 前文 and 后文, so the count below is 1.
        for (String page : new String[] { "1", "2" })
        {
            mockMvc.perform(post("/book/bookContent/add").session(session).param("bookSourceId", s).param("pageNumber", page).param("volume", "1")
                    .param("contentTxt", page.equals("1") ? "前文" + s + "后文" : "无关").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        // These criteria carry only field and keyword, with no relation or match entry.
        String params = "[{\"field\":\"contentTxt\",\"keyword\":\"" + s + "\"}]";
        mockMvc.perform(post("/api3/bookApi/selectFullText2Count").param("advancedRetrievalParams", params)).andExpect(jsonPath("$.data").value(1));
        // The row's content keeps the text around the word and wraps s alone in a font tag with
        // colour #E36A39.
        mockMvc.perform(post("/api3/bookApi/selectFullText2").param("advancedRetrievalParams", params).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.data.rows[0].title").value("书" + s))
                .andExpect(jsonPath("$.data.rows[0].content").value("前文<font style='color:#E36A39;'>" + s + "</font>后文"));
    }
}
