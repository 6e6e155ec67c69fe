package com.gardanex.api.front.newspaper;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.not;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The newspaper library of the front-end API (/api and /api2 newsPaperApi) over titles added through the admin pages.
 */
class NewsPaperApiControllerTest extends WebTestSupport
{
    @Test
    void initialsOfReleasedTitlesTitleInfoAndLayoutsOfADay() throws Exception
    {
        MockHttpSession session = login();
        String s = "na" + System.nanoTime(), on = "I" + s, off = "O" + s;
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", s).param("title", "日报" + s)
                .param("titleIndex", on).param("issuedPlace", "淄博").param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/newspaper/newspaperProperties/add").session(session).param("sourceId", s + "u").param("title", "周报" + s)
                .param("titleIndex", off).param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperNameIndexList"))
                    .andExpect(jsonPath("$.data", hasItem(on))).andExpect(jsonPath("$.data", not(hasItem(off))));
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperPropertiesInfo").param("sourceId", s))
                    .andExpect(jsonPath("$.data.title").value("日报" + s)).andExpect(jsonPath("$.data.issuedPlace").value("淄博"));
        }

        for (String[] layout : new String[][] { { "01", "0" }, { "02", "1" } })
        {
            mockMvc.perform(post("/newspaper/newspaperLayout/add").session(session).param("newspaperSourceId", s).param("issuedYear", "1931")
                    .param("issuedMonth", "09").param("issuedDay", "18").param("newspaperSpacenum", layout[0]).param("filePath", "/n/" + layout[0] + ".jpg")
                    .param("isRelease", layout[1]).param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        }
        for (String api : new String[] { "/api", "/api2" })
        {
            mockMvc.perform(post(api + "/newsPaperApi/selectNewspaperLayoutList").param("sourceId", s).param("issuedYear", "1931").param("issuedMonth", "09")
                    .param("issuedDay", "18")).andExpect(jsonPath("$.data.length()").value(1)).andExpect(jsonPath("$.data[0].filePath").value("/n/01.jpg"));
        }
    }
}
