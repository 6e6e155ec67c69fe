/*
 * Opens every admin page of the user-center and history paths with a GET in a logged-in session.
 * Each page must answer status 200 with HTML that contains the text gardanex.js.
 */
package com.gardanex.userc.controller;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class UsercPagesTest extends WebTestSupport
{
    @Test
    void everyAdminPageOfThePartOpens() throws Exception
    {
        MockHttpSession session = login();
        // "/userc/infoIdLog/1" takes an id as a path segment; the others are fixed paths.
        String[] pages = { "/userc/accessLog", "/userc/accessLog/add", "/userc/accessLogEnter", "/userc/info", "/userc/info/add", "/userc/infoGT",
                "/userc/infoGT/showWhiteList", "/userc/infoIdLog/1", "/userc/ipConfig", "/userc/ipConfig/add", "/userc/role", "/userc/role/add",
                "/userc/read", "/userc/bookmark", "/userc/collection", "/userc/comments", "/userc/corrigenda", "/readHistory/history/read",
                "/readHistory/history/bookmark", "/readHistory/history/collection", "/readHistory/history/comments", "/readHistory/history/corrigenda",
                "/readHistory/history/collectionAdd", "/searchHistory/history", "/searchHistory/history/add" };
        for (String page : pages)
        {
            String html = mockMvc.perform(get(page).session(session)).andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
            // The page path is the failure message, so a failing assert names the page that broke.
            assertTrue(html.contains("gardanex.js"), page);
        }
    }
}
