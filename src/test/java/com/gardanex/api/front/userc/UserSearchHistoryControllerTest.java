/*
 * Checks the search-history endpoints across /api and /api3 for users made by userToken. One user
 * adds an entry on /api3, lists it on /api and reads it back with its URL-encoded parameters
 * parsed. Each list call is then narrowed by the token's owner, an id or a start day. The totals
 * of 1 hold because each user is new and starts with no history.
 */
package com.gardanex.api.front.userc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.alibaba.fastjson.JSONObject;
import com.gardanex.WebTestSupport;
import com.gardanex.api.utils.JWTUtil;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class UserSearchHistoryControllerTest extends WebTestSupport
{
    @Test
    void searchHistoryIsAddedListedPerUserAndReadBackWithItsParameters() throws Exception
    {
        // A new name per call gives a user with an empty history, so list totals count only what
        // this test adds.
        String token = userToken("s" + System.nanoTime());
        String usercId = JWTUtil.getUsercId(token);
        JSONObject history = new JSONObject();
        history.put("usercId", usercId);
        history.put("navigation", "知识");
        history.put("searchType", "人物");
        // The advancedRetrievalParams value inside httpParams is URL-encoded; the get call below
        // expects it back as a parsed list whose first keyword is 史.
        history.put("httpParams", "{\"advancedRetrievalParams\":\"%5B%7B%22field%22%3A%22title%22%2C%22keyword%22%3A%22%E5%8F%B2%22%7D%5D\"}");
        mockMvc.perform(post("/api3/usersearchhistory/add").header("token", token).contentType(MediaType.APPLICATION_JSON).content(history.toJSONString()))
                .andExpect(jsonPath("$.code").value(0));
        // Without searchType and httpParams the add is refused with the empty-info message;
        // usercId is spliced in unquoted, so it goes as a JSON number.
        mockMvc.perform(post("/api3/usersearchhistory/add").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"usercId\":" + usercId + ",\"navigation\":\"知识\"}")).andExpect(jsonPath("$.msg").value("用户信息或图书信息为空"));

        String list = mockMvc.perform(post("/api/usersearchhistory/list").header("token", token).param("page", "1").param("rows", "10")
                .param("navigation", "知识")).andExpect(jsonPath("$.data.total").value(1)).andReturn().getResponse().getContentAsString();
        // The row id comes back as a JSON number, which JsonPath reads as Integer.
        Integer id = JsonPath.read(list, "$.data.rows[0].searchHistoryId");
        mockMvc.perform(post("/api/usersearchhistory/get").header("token", token).param("searchHistoryId", id.toString()))
                .andExpect(jsonPath("$.data.params.advancedRetrievalParams[0].keyword").value("史"));
        // A different user's token asking for this id gets code 500, so get serves only the
        // entry's owner.
        mockMvc.perform(post("/api/usersearchhistory/get").header("token", userToken("o" + System.nanoTime()))
                .param("searchHistoryId", id.toString())).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/api3/usersearchhistory/list").header("token", token).param("usercId", usercId))
                .andExpect(jsonPath("$.data.rows[0].searchType").value("人物"));
        String other = userToken("o" + System.nanoTime());
        // Passing the first user's usercId with another token still lists 0 rows, so /api3 list
        // follows the token, not the usercId parameter.
        mockMvc.perform(post("/api3/usersearchhistory/list").header("token", other).param("usercId", usercId)).andExpect(jsonPath("$.data.total").value(0));
        // The body still names the first user's usercId, yet the entry lands under the token's
        // user, whose total becomes 1.
        mockMvc.perform(post("/api3/usersearchhistory/add").header("token", other).contentType(MediaType.APPLICATION_JSON).content(history.toJSONString()))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api3/usersearchhistory/list").header("token", other)).andExpect(jsonPath("$.data.total").value(1));
        // the id and the days asked narrow the list
        mockMvc.perform(post("/api3/usersearchhistory/list").header("token", token).param("usercId", usercId).param("searchHistoryId", "0"))
                .andExpect(jsonPath("$.data.total").value(0));
        // A start day far in the future leaves no entry to list.
        mockMvc.perform(post("/api/usersearchhistory/list").header("token", token).param("page", "1").param("rows", "10").param("beginTime", "2999-01-01"))
                .andExpect(jsonPath("$.data.total").value(0));
    }
}
