/*
 * Records user history entries with a token and a forwarded client IP, then reads them back as hit
 * counts per title, as a per-atlasType list and as visits per day. A random atlasType and unique
 * titles keep earlier rows out of the counts.
 */
package com.gardanex.api.front3.userc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.gardanex.common.utils.DateUtils;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

class UserHistoryController3Test extends WebTestSupport
{
    @Test
    void operationsAreSavedWithTheClientIpAndCountedAsClicks() throws Exception
    {
        String token = userToken("h" + System.nanoTime());
        String page = "页" + System.nanoTime();
        // The atlasType falls between 100 and 100099, so the mapping query is very likely to see
        // only this run's three saves.
        int atlas = (int) (System.nanoTime() % 100000) + 100;
        // The same page is saved from two IPs, and a second title is saved once, all under the
        // same atlasType.
        String[][] saves = { { page, "198.51.100.1" }, { page, "198.51.100.2" }, { "人物详情", "198.51.100.1" } };
        for (String[] save : saves)
        {
            // The X-Forwarded-For header sets the client IP the entry is saved with.
            mockMvc.perform(post("/api3/userHistory/save").header("token", token).header("X-Forwarded-For", save[1]).contentType(MediaType.APPLICATION_JSON)
                    .content("{\"title\":\"" + save[0] + "\",\"atlasType\":" + atlas + "}")).andExpect(jsonPath("$.code").value(0));
        }
        String today = DateUtils.getDate();
        // Limited to today and this page, the two saves of the page give one row with 2 hits.
        mockMvc.perform(post("/api3/userHistory/hitsList").header("token", token).contentType(MediaType.APPLICATION_JSON)
                .content("{\"startTime\":\"" + today + "\",\"endTime\":\"" + today + "\",\"list\":[\"" + page + "\"]}"))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].hits").value(2));
        // The three saves hold two titles, and the mapping lists 2 entries with this page first.
        mockMvc.perform(get("/api3/userHistory/knowledgeMapping").header("token", token).param("atlasType", String.valueOf(atlas)))
                .andExpect(jsonPath("$.data.length()").value(2)).andExpect(jsonPath("$.data[0].title").value(page));
        // Without an endTime the visits query answers with an error message instead of data.
        mockMvc.perform(get("/api3/userHistory/userVisits").header("token", token).param("startTime", today))
                .andExpect(jsonPath("$.msg").value("查询时间段不能为空"));
        mockMvc.perform(get("/api3/userHistory/userVisits").header("token", token).param("startTime", today).param("endTime", today))
                .andExpect(jsonPath("$.data[0].date").value(today));
    }
}
