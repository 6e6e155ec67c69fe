/*
 * Checks the per-user reading records of the front API. A token user adds a favourite, a bookmark,
 * two readings of one page and an erratum, then lists, filters, looks up and deletes them. Every
 * call names the same book page, so the later lookups match the rows these calls made.
 */
package com.gardanex.api.front.userc;

import static org.hamcrest.Matchers.hasSize;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;

class UserReadHistoryControllerTest extends WebTestSupport
{
    @Test
    void favouritesBookmarksReadingAndErrataAreKeptPerUser() throws Exception
    {
        // A new user name per run gives a token whose history starts empty, so the totals count
        // only these calls.
        String token = userToken("r" + System.nanoTime());
        String[][] calls = { { "/collection", "" }, { "/tag", "第一章" }, { "/read", "" }, { "/read", "" }, { "/correct-error", "错字" } };
        for (String[] call : calls)
        {
            // The Referer's volume=3 is the volume that the erratum title below carries.
            mockMvc.perform(post("/api/userreadhistory" + call[0]).header("token", token).header("Referer", "http://127.0.0.1/read?volume=3")
                    .param("basicType", "古籍").param("title", "%E5%8F%B2%E8%AE%B0").param("sourceName", "src").param("pageNumber", "7")
                    .param("content", call[1])).andExpect(jsonPath("$.code").value(0));
        }
        // a second reading of the same page updates the first; the bookmark and the erratum of an old book name its volume
        String list = mockMvc.perform(post("/api/userreadhistory/list").header("token", token).param("page", "1").param("rows", "10"))
                .andExpect(jsonPath("$.data.total").value(4)).andReturn().getResponse().getContentAsString();
        // A begin time far in the future leaves nothing, so the filter compares on the record
        // time.
        mockMvc.perform(post("/api/userreadhistory/list").header("token", token).param("page", "1").param("rows", "10").param("beginTime", "2999-01-01"))
                .andExpect(jsonPath("$.data.total").value(0));
        // Filtered to errata, the one erratum row names the volume in its title, and the text sent
        // as content comes back in the field spelled connent.
        mockMvc.perform(post("/api/userreadhistory/list").header("token", token).param("page", "1").param("rows", "10").param("readHistoryType", "勘误"))
                .andExpect(jsonPath("$.data.rows[0].title").value("史记(第三册)")).andExpect(jsonPath("$.data.rows[0].connent").value("错字"));
        mockMvc.perform(post("/api/userreadhistory/isExist").header("token", token).param("basicType", "古籍").param("readHistoryType", "收藏")
                .param("title", "史记").param("sourceName", "src").param("pageNumber", "7")).andExpect(jsonPath("$.data.readHistoryType").value("收藏"));

        // This is the id of whichever row the list gives first; it belongs to this user either
        // way.
        Integer id = JsonPath.read(list, "$.data.rows[0].readHistoryId");
        // A second user's token cannot delete this user's row and gets code 500.
        mockMvc.perform(post("/api/userreadhistory/delete").header("token", userToken("o" + System.nanoTime())).param("readHistoryId", id.toString()))
                .andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/api/userreadhistory/delete").header("token", token).param("readHistoryId", id.toString())).andExpect(jsonPath("$.code").value(0));
        // Four rows less the deleted one leaves three.
        mockMvc.perform(post("/api/userreadhistory/list").header("token", token).param("page", "1").param("rows", "10")).andExpect(jsonPath("$.data.rows", hasSize(3)));
        // Without a token the call is refused with 401.
        mockMvc.perform(post("/api/userreadhistory/collection").param("title", "x")).andExpect(jsonPath("$.code").value(401));
    }
}
