/*
 * Exercises the reader-history endpoints of the v3 and v2 APIs end to end. It covers favourites of
 * a book with the collect_num counter in tsk_book_properties, bookmarks and errata scoped to the
 * token's reader, and the server-side fetch of a reader page by URL. Tokens come from userToken
 * with a fresh name per call, and JWTUtil.getUsercId reads the user id back out so requests and
 * SQL checks can name it. Rows are seeded and checked through a JdbcTemplate over the injected
 * DataSource. Every outcome is read from the code, msg, total, rows or data fields of the JSON
 * reply.
 */
package com.gardanex.api.front3.userc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.api.utils.JWTUtil;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

class UserReadHistoryController3Test extends WebTestSupport
{
    @Autowired
    private DataSource dataSource;

    /**
     * The random port the test server listens on, used to build a URL that points back at this
     * program.
     */
    @LocalServerPort
    private int port;

    @Test
    void bookIsCollectedOnceCountedAndCancelledOnV3AndCollectedOnV2() throws Exception
    {
        String token = userToken("c" + System.nanoTime());
        String usercId = JWTUtil.getUsercId(token);
        String sourceId = "B" + System.nanoTime();
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Seeding collect_num at 4 makes the counting visible: one accepted favourite raises it to
        // 5, the duplicate leaves it at 5, and the owner's cancel brings it back to 4.
        jdbc.update("insert into tsk_book_properties (source_id, title, collect_num) values (?, '史记', 4)", sourceId);
        String book = "{\"usercId\":" + usercId + ",\"sourceId\":\"" + sourceId + "\",\"title\":\"史记\"}";
        mockMvc.perform(post("/api3/userreadhistory/collection").header("token", token).contentType(MediaType.APPLICATION_JSON).content(book))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api3/userreadhistory/collection").header("token", token).contentType(MediaType.APPLICATION_JSON).content(book))
                .andExpect(jsonPath("$.msg").value("您已收藏该文献书籍！"));
        assertEquals(5, jdbc.queryForObject("select collect_num from tsk_book_properties where source_id = ?", Integer.class, sourceId));
        mockMvc.perform(post("/api3/userreadhistory/list").header("token", token).param("usercId", usercId).param("readHistoryType", "收藏"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].sourceName").value("史记"));
        // Without the token header the list is refused with code 401 even though usercId is given.
        mockMvc.perform(post("/api3/userreadhistory/list").param("usercId", usercId)).andExpect(jsonPath("$.code").value(401));
        // A different reader cancelling the same book is refused. The owner's cancel below still
        // finds the count at 5 and takes it to 4, so the refused call changed nothing.
        mockMvc.perform(post("/api3/userreadhistory/cancelCollection").header("token", userToken("o" + System.nanoTime())).contentType(MediaType.APPLICATION_JSON)
                .content(book)).andExpect(jsonPath("$.msg").value("您没有收藏该文献书籍！"));
        mockMvc.perform(post("/api3/userreadhistory/cancelCollection").header("token", token).contentType(MediaType.APPLICATION_JSON).content(book))
                .andExpect(jsonPath("$.code").value(0));
        assertEquals(4, jdbc.queryForObject("select collect_num from tsk_book_properties where source_id = ?", Integer.class, sourceId));
        // a book saved without a favourite count starts from 0
        jdbc.update("insert into tsk_book_properties (source_id, title) values (?, '汉书')", sourceId + "n");
        mockMvc.perform(post("/api3/userreadhistory/collection").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content(book.replace(sourceId, sourceId + "n"))).andExpect(jsonPath("$.code").value(0));
        assertEquals(1, jdbc.queryForObject("select collect_num from tsk_book_properties where source_id = ?", Integer.class, sourceId + "n"));

        // The v2 body sends the title percent-encoded, and the reply is expected to carry it as
        // plain 史记.
        String v2 = "{\"basicType\":\"图书\",\"sourceId\":\"" + sourceId + "\",\"title\":\"%E5%8F%B2%E8%AE%B0\"}";
        mockMvc.perform(post("/api2/userreadhistory/collection1").header("token", token).contentType(MediaType.APPLICATION_JSON).content(v2))
                .andExpect(jsonPath("$.data.title").value("史记"));
        mockMvc.perform(post("/api2/userreadhistory/collection1").header("token", token).contentType(MediaType.APPLICATION_JSON).content(v2))
                .andExpect(jsonPath("$.msg").value("已收藏"));
        // Without a token, v2 also answers 401.
        mockMvc.perform(post("/api2/userreadhistory/collection1").contentType(MediaType.APPLICATION_JSON).content(v2)).andExpect(jsonPath("$.code").value(401));
        // v2 finds the favourite by its encoded title and cancels only the record named
        String exist = "{\"basicType\":\"图书\",\"readHistoryType\":\"收藏\",\"title\":\"%E5%8F%B2%E8%AE%B0\",\"sourceName\":\"\"}";
        // The favourite's readHistoryId is read from the isExist reply so the cancels below can
        // name that exact record.
        Number favourite = JsonPath.read(mockMvc.perform(post("/api2/userreadhistory/isExist").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content(exist)).andExpect(jsonPath("$.data.title").value("史记")).andReturn().getResponse().getContentAsString(), "$.data.readHistoryId");
        // Id 0 names no record, so nothing is cancelled. The next call names the right record
        // under another reader's token and is refused with the same message.
        mockMvc.perform(post("/api2/userreadhistory/cancelCollection").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"usercId\":" + usercId + ",\"readHistoryId\":0}")).andExpect(jsonPath("$.msg").value("您没有收藏该文献书籍"));
        mockMvc.perform(post("/api2/userreadhistory/cancelCollection").header("token", userToken("o" + System.nanoTime())).contentType(MediaType.APPLICATION_JSON)
                .content("{\"usercId\":" + usercId + ",\"readHistoryId\":" + favourite + "}")).andExpect(jsonPath("$.msg").value("您没有收藏该文献书籍"));
        mockMvc.perform(post("/api2/userreadhistory/cancelCollection").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"usercId\":" + usercId + ",\"readHistoryId\":" + favourite + "}")).andExpect(jsonPath("$.code").value(0));
    }

    /**
     * Reader one makes a bookmark and two errata on one page. A second reader then tries to list
     * them, remove one and remove both, and each attempt must fail without touching reader one's
     * rows.
     */
    @Test
    void anotherReadersBookmarksAndErrataAreNeitherListedNorReplacedNorRemoved() throws Exception
    {
        String token = userToken("r" + System.nanoTime());
        String usercId = JWTUtil.getUsercId(token);
        String other = userToken("o" + System.nanoTime());
        String page = "{\"usercId\":" + usercId + ",\"sourceId\":\"B" + System.nanoTime() + "\",\"title\":\"史记\",\"pageNumber\":\"3\",\"connent\":\"注\",\"identifier\":\"I1\"}";
        // The loop sends the same page body three times, so correctError runs twice and leaves two
        // errata rows, which the errata query below collects as a list.
        for (String call : new String[] {"tag", "correctError", "correctError"})
        {
            mockMvc.perform(post("/api3/userreadhistory/" + call).header("token", token).contentType(MediaType.APPLICATION_JSON).content(page))
                    .andExpect(jsonPath("$.code").value(0));
        }
        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        Long tag = jdbc.queryForObject("select read_history_id from userc_read_history where userc_id = ? and read_history_type = '书签'", Long.class, usercId);
        List<Long> errata = jdbc.queryForList("select read_history_id from userc_read_history where userc_id = ? and read_history_type = '勘误'", Long.class, usercId);
        // The list answers for the token's reader, not for the usercId parameter: reader one's id
        // with reader two's token lists nothing.
        mockMvc.perform(post("/api3/userreadhistory/list").header("token", other).param("usercId", usercId)).andExpect(jsonPath("$.total").value(0));
        mockMvc.perform(post("/api3/userreadhistory/removeTag").header("token", other).param("readHistoryId", tag.toString())).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/api3/userreadhistory/removeCorrectError").header("token", other).param("readHistoryId", errata.get(0).toString()))
                .andExpect(jsonPath("$.code").value(500));
        // The batch call takes a comma-separated id list. Both ids survive the refusal, since the
        // owner's later removal of the same pair succeeds and empties the list.
        mockMvc.perform(post("/api3/userreadhistory/removecorrectError").header("token", other).param("readHistoryIds", errata.get(0) + "," + errata.get(1)))
                .andExpect(jsonPath("$.code").value(500));
        // a bookmark of the other reader on the same page is his own
        mockMvc.perform(post("/api3/userreadhistory/tag").header("token", other).contentType(MediaType.APPLICATION_JSON).content(page))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api3/userreadhistory/list").header("token", other)).andExpect(jsonPath("$.total").value(1));
        // Reader one still has the bookmark and both errata, 1 + 2 = 3, while reader two's
        // bookmark on the same page counts only for him.
        mockMvc.perform(post("/api3/userreadhistory/list").header("token", token)).andExpect(jsonPath("$.total").value(3));
        // the reader removes his own
        mockMvc.perform(post("/api3/userreadhistory/removeTag").header("token", token).param("readHistoryId", tag.toString())).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api3/userreadhistory/removecorrectError").header("token", token).param("readHistoryIds", errata.get(0) + "," + errata.get(1)))
                .andExpect(jsonPath("$.code").value(0));
        // After one bookmark and two errata are removed, 3 - 3 leaves 0.
        mockMvc.perform(post("/api3/userreadhistory/list").header("token", token)).andExpect(jsonPath("$.total").value(0));
    }

    /**
     * The server must fetch only the configured reader page, whose address comes from the
     * USER_PAGE_URL system property with a token query appended.
     */
    @Test
    void onlyTheReaderPageIsFetchedOnTheServerSide() throws Exception
    {
        String page = System.getProperty("USER_PAGE_URL") + "?token=gt1";
        mockMvc.perform(post("/api3/userreadhistory/getUserByToken").contentType(MediaType.APPLICATION_JSON).content("{\"url\":\"" + page + "\"}"))
                .andExpect(jsonPath("$.data.nickname").value("reader7"));
        // any other address, here one of the program itself, is not fetched
        String url = "http://127.0.0.1:" + port + "/api/standardSpecification/categoryList";
        // For any other URL the reply body is empty, so the test compares the raw body, decoded as
        // UTF-8, with the empty string.
        assertEquals("", mockMvc.perform(post("/api3/userreadhistory/getUserByToken").contentType(MediaType.APPLICATION_JSON).content("{\"url\":\"" + url + "\"}"))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8));
    }
}
