/*
 * Drives the chapter and volume admin endpoints under a session obtained through login() before
 * each test. Helpers create books through the properties page and chapters both through the
 * bookTemp page and directly in the chapter table, then read back each rid from a list endpoint
 * that must match exactly one row. The first test covers online and offline gated on the book's
 * release state, suggesting, ordering, the recycle bin and the related-knowledge lookup. The
 * second covers volumes: release, recycle, the census page and the page-image reader. In these
 * tests isRelease "0" marks online and "1" offline, as the assertions show.
 */
package com.gardanex.book.controller;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.book.domain.Book;
import com.gardanex.book.domain.BookTemp;
import com.gardanex.book.domain.BookVolumeFile;
import com.gardanex.book.service.IBookService;
import com.gardanex.book.service.IBookTempService;
import com.gardanex.book.service.IBookVolumeFileService;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.Assertions;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;

/**
 * Chapters (/book/bookTemp) and volumes (/book/bookVolume) of a book through the real login.
 */
class BookChaptersAndVolumesTest extends WebTestSupport
{
    @Autowired
    private IBookTempService bookTempService;

    @Autowired
    private IBookService bookService;

    @Autowired
    private IBookVolumeFileService bookVolumeFileService;

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Replaced before each test, so every request in a test shares one logged-in session.
     */
    private MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        session = login();
    }

    /**
     * Filters a list endpoint by one parameter, requires exactly one match and returns its rid. A
     * second match fails the assertion instead of picking a row, which is why every key carries a
     * clock suffix.
     */
    private String rid(String url, String key, String value) throws Exception
    {
        return JsonPath.read(mockMvc.perform(post(url).session(session).param(key, value)).andExpect(jsonPath("$.total").value(1))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
    }

    /** Adds a book and answers its rid; released when asked. */
    private String book(String sourceId, String isRelease) throws Exception
    {
        // The book's title is "书" plus its source id, which the related-knowledge test later
        // expects as sourceName.
        mockMvc.perform(post("/book/bookProperties/add").session(session).param("sourceId", sourceId).param("title", "书" + sourceId)
                .param("isRelease", isRelease).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        return rid("/book/bookProperties/list", "sourceId", sourceId);
    }

    /** Adds a chapter through the page with its row in the chapter table; answers the chapter's rid. */
    private String chapter(String sourceId, String identifier) throws Exception
    {
        mockMvc.perform(post("/book/bookTemp/add").session(session).param("sourceId", sourceId).param("identifier", identifier)
                .param("title", "章" + identifier).param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        // Also adds the matching row to the chapter table through the service, since the online
        // step is checked against that row as well.
        Book book = new Book();
        book.setBookSourceId(sourceId);
        book.setIdentifier(identifier);
        book.setIsRelease("1");
        book.setDelFlag("0");
        bookService.insertBook(book);
        return rid("/book/bookTemp/list", "identifier", identifier);
    }

    @Test
    void chaptersOnlineSuggestOrderRecycleAndRelatedKnowledge() throws Exception
    {
        // Both source ids share one clock value; the second gets a "u" suffix and is kept offline.
        String s = "bc" + System.nanoTime(), unreleased = s + "u";
        book(s, "0");
        book(unreleased, "1");
        String one = chapter(s, s + "-1"), two = chapter(s, s + "-2"), other = chapter(unreleased, unreleased + "-1");
        // One person in chapter one, which the online step must count as personalNumber 1.
        mockMvc.perform(post("/book/bookPersonal/add").session(session).param("bookSourceId", s).param("identifier", s + "-1")
                .param("personalName", "张三").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        // a chapter goes online only when its book is online; it then counts its persons and is in the chapter table
        mockMvc.perform(post("/book/bookTemp/online").session(session).param("rids", other).param("type", "1"))
                .andExpect(jsonPath("$.code").value(301));
        // Chapter one belongs to the online book, so it is accepted, whereas the chapter of the
        // offline book gets 301.
        mockMvc.perform(post("/book/bookTemp/online").session(session).param("rids", one).param("type", "1"))
                .andExpect(jsonPath("$.code").value(0));
        // Going online sets the working row to "0", counts its one person and marks the
        // chapter-table row "0" too.
        BookTemp online = bookTempService.selectBookTempById(one);
        Assertions.assertEquals("0", online.getIsRelease());
        Assertions.assertEquals(1, online.getPersonalNumber());
        Assertions.assertEquals("0", bookService.selectBookBySourceIdAndIdentifier(s, s + "-1").getIsRelease());
        mockMvc.perform(post("/book/bookTemp/offline").session(session).param("rids", one)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", bookTempService.selectBookTempById(one).getIsRelease());

        // Suggesting sets isHot to "1" on the working row.
        mockMvc.perform(post("/book/bookTemp/suggest").session(session).param("rids", two)).andExpect(jsonPath("$.code").value(0));
        Assertions.assertEquals("1", bookTempService.selectBookTempById(two).getIsHot());
        // The order travels as a JSON array in a form parameter: one gets 2 and two gets 1, so the
        // list below is expected to show two first.
        mockMvc.perform(post("/book/bookTemp/saveOrderNum").session(session)
                .param("idsOrderNum", "[{\"rid\":\"" + one + "\",\"orderNum\":2},{\"rid\":\"" + two + "\",\"orderNum\":1}]"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookTemp/list").session(session).param("sourceId", s))
                .andExpect(jsonPath("$.rows[0].rid").value(two)).andExpect(jsonPath("$.rows[1].rid").value(one));
        // Without the idsOrderNum parameter the call answers 500.
        mockMvc.perform(post("/book/bookTemp/saveOrderNum").session(session)).andExpect(jsonPath("$.code").value(500));

        // to the recycle bin and back
        mockMvc.perform(post("/book/bookTemp/remove").session(session).param("sourceIds", s).param("identifiers", s + "-2").param("rids", two))
                .andExpect(jsonPath("$.code").value(0));
        // Chapter two was removed, so the bin for this book holds one entry; reverting it by rid
        // brings the list back to 2.
        mockMvc.perform(post("/book/bookTemp/recoveryList").session(session).param("sourceId", s)).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post("/book/bookTemp/revert").session(session).param("ids", two)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookTemp/list").session(session).param("sourceId", s)).andExpect(jsonPath("$.total").value(2));

        // Without a knowledgeType the lookup answers 500.
        mockMvc.perform(post("/book/bookTemp/selectBookTempRelationKnowledgeList").session(session).param("sourceId", s))
                .andExpect(jsonPath("$.code").value(500));
        // Seeds the person and event working tables directly under this book's source id.
        jdbcTemplate.update("insert into zsk_personal_temp (source_id, identifier, personal_name) values (?, 'k1', '李白')", s);
        jdbcTemplate.update("insert into zsk_event_temp (source_id, identifier, chi_event_name) values (?, 'k2', '安史之乱')", s);
        // knowledgeType picks the table: personal_name returns the seeded person, and event_name
        // the seeded event.
        mockMvc.perform(post("/book/bookTemp/selectBookTempRelationKnowledgeList").session(session).param("sourceId", s)
                .param("knowledgeType", "personal_name")).andExpect(jsonPath("$.data.sourceName").value("书" + s))
                .andExpect(jsonPath("$.data.list[*].name").value(contains("李白")));
        mockMvc.perform(post("/book/bookTemp/selectBookTempRelationKnowledgeList").session(session).param("sourceId", s)
                .param("knowledgeType", "event_name")).andExpect(jsonPath("$.data.list[*].name").value(contains("安史之乱")));
    }

    @Test
    void volumesPerBookPublishRecycleCensusAndReader() throws Exception
    {
        // A fresh online book to hang the two volumes on.
        String s = "bv" + System.nanoTime();
        book(s, "0");
        // Volumes 1 and 2 are added offline.
        for (String v : new String[] { "1", "2" })
        {
            mockMvc.perform(post("/book/bookVolume/add").session(session).param("bookSourceId", s).param("volume", v)
                    .param("title", "卷" + v).param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        mockMvc.perform(get("/book/bookVolume/" + s).session(session)).andExpect(status().isOk());
        // The rid of volume 1, filtered by volume number.
        String one = JsonPath.read(mockMvc.perform(post("/book/bookVolume/list").session(session).param("bookSourceId", s).param("volume", "1"))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        mockMvc.perform(post("/book/bookVolume/list").session(session).param("bookSourceId", s)).andExpect(jsonPath("$.total").value(2));

        // Grounding takes a JSON body with ids and type 1 and puts volume 1 online.
        mockMvc.perform(post("/book/bookVolume/groundingBookVolume").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("{\"ids\":\"" + one + "\",\"type\":1}")).andExpect(jsonPath("$.code").value(0));
        // An online volume cannot be removed (500); once lowered it can be, and then it sits in
        // the recycle bin until reverted.
        mockMvc.perform(post("/book/bookVolume/remove").session(session).param("ids", one)).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/book/bookVolume/lowerBookVolume").session(session).param("ids", one)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookVolume/remove").session(session).param("ids", one)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/book/bookVolume/recoveryList").session(session).param("bookSourceId", s)).andExpect(jsonPath("$.total").value(1));
        mockMvc.perform(post("/book/bookVolume/revert").session(session).param("ids", one)).andExpect(jsonPath("$.code").value(0));

        // A chapter with one person, then assigned to volume 1 in the chapter table so the volume
        // census counts that person.
        chapter(s, s + "-1");
        mockMvc.perform(post("/book/bookPersonal/add").session(session).param("bookSourceId", s).param("identifier", s + "-1")
                .param("personalName", "李四").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        Book chapter = bookService.selectBookBySourceIdAndIdentifier(s, s + "-1");
        chapter.setVolume("1");
        bookService.updateBook(chapter);
        // The census page renders a table whose cell for bookPersonalCount shows 1.
        mockMvc.perform(get("/book/bookVolume/census/" + one).session(session))
                .andExpect(content().string(containsString("bookPersonalCount</th><td>1</td>")));

        // Two page images for volume 1, inserted directly as -p1 and -p2.
        for (int page = 1; page <= 2; page++)
        {
            BookVolumeFile file = new BookVolumeFile();
            file.setBookSourceId(s);
            file.setVolume("1");
            file.setFileName(s + "-p" + page + ".jpg");
            file.setFilePath("/admin/" + s + "-p" + page + ".jpg");
            bookVolumeFileService.insertBookVolumeFile(file);
        }
        // The read path is book/volume/page, so page 2 shows the second file.
        mockMvc.perform(get("/book/bookVolume/read/" + s + "/1/2").session(session))
                .andExpect(content().string(containsString(s + "-p2.jpg")));
        // Asking for page 3 of a two-page volume still answers code 0 and reports the total of 2
        // pages.
        mockMvc.perform(post("/book/bookVolume/readOne").session(session).contentType(MediaType.APPLICATION_JSON)
                .content("{\"bookSourceId\":\"" + s + "\",\"volume\":\"1\",\"pageNum\":3}"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.total").value(2));
    }
}
