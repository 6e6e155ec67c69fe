package com.gardanex.api.front.literature;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The ancient-book library of the front-end API (/api/literatureApi) over a work and its parts added through the admin pages.
 */
class LiteratureApiControllerTest extends WebTestSupport
{
    @Test
    void workAndReleasedPartInfo() throws Exception
    {
        MockHttpSession session = login();
        String s = "la" + System.nanoTime();
        mockMvc.perform(post("/literature/literatureProperties/add").session(session).param("sourceId", s).param("title", "古籍" + s)
                .param("isRelease", "0").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-1")
                .param("title", "卷一").param("filePath", "/l").param("startFileName", "1.jpg").param("isRelease", "0").param("delFlag", "0"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/literature/literatureTemp/add").session(session).param("sourceId", s).param("identifier", s + "-2")
                .param("title", "卷二").param("isRelease", "1").param("delFlag", "0")).andExpect(jsonPath("$.code").value(0));

        mockMvc.perform(post("/api/literatureApi/selectLiteraturePropertiesInfo").param("sourceId", s)).andExpect(jsonPath("$.data.title").value("古籍" + s));
        mockMvc.perform(post("/api/literatureApi/selectLiteratureInfo").param("sourceId", s).param("identifier", s + "-1"))
                .andExpect(jsonPath("$.data.title").value("卷一")).andExpect(jsonPath("$.data.filePath").value("/l/1.jpg"));
        // an unreleased part answers as an empty record
        mockMvc.perform(post("/api/literatureApi/selectLiteratureInfo").param("sourceId", s).param("identifier", s + "-2"))
                .andExpect(jsonPath("$.code").value(0)).andExpect(jsonPath("$.data.title").doesNotExist());
    }
}
