package com.gardanex.api.front.newspaper;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The newspaper library of the front-end API (/api/newsPaperApi) over titles added through the admin pages.
 */
class NewsPaperApiControllerTest extends WebTestSupport
{
    @Test
    void initialsOfReleasedTitlesAndTitleInfo() throws Exception
    {
        MockHttpSession session = login();
        String s = "na" + System.nanoTime(), on = "I" + s, off = "O" + s;
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", s).param("title", "日报" + s)
                .param("titleIndex", on).param("issuedPlace", "淄博").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", s + "u").param("title", "周报" + s)
                .param("titleIndex", off).param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        mockMvc.perform(post("/api/newsPaperApi/selectNewspaperNameIndexList"))
                .andExpect(jsonPath("$.data", hasItem(on))).andExpect(jsonPath("$.data", not(hasItem(off))));
        mockMvc.perform(post("/api/newsPaperApi/selectNewspaperPropertiesInfo").param("sourceId", s))
                .andExpect(jsonPath("$.data.title").value("日报" + s)).andExpect(jsonPath("$.data.issuedPlace").value("淄博"));
    }
}
