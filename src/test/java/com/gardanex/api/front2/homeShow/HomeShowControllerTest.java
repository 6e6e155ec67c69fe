/*
 * Saves two home sections under a fresh show type through the admin endpoint, then checks that the
 * public list returns them grouped under that type in saved order.
 */
package com.gardanex.api.front2.homeShow;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class HomeShowControllerTest extends WebTestSupport
{
    @Test
    void theHomePageGetsTheSectionsTheAdminSavedGroupedByType() throws Exception
    {
        MockHttpSession session = login();
        String type = "home" + System.nanoTime();
        // The sections go as a JSON array string in homeShows, and the save response is not
        // checked.
        mockMvc.perform(post("/homeShow/show/add").session(session).param("showType", type).param("homeShows",
                "[{\"showType\":\"" + type + "\",\"sourceName\":\"图书\"},{\"showType\":\"" + type + "\",\"sourceName\":\"报纸\"}]"));
        // Index 1 of the group must be the second saved section, 报纸.
        mockMvc.perform(post("/api2/homeShow/selectHomeShowList").param("showType", type))
                .andExpect(jsonPath("$.data." + type + "[1].sourceName").value("报纸"));
    }
}
