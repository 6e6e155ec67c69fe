/*
 * Checks that video and voice category trees built through the admin pages appear in the front
 * API's category endpoints: /api and /api2 for video, and /api2 for voice. The same helper builds
 * both trees, one parent and one child each, from one fresh code. Each endpoint's answer can then
 * be searched for that code among the categories already stored.
 */
package com.gardanex.api.front.video;

import static org.hamcrest.Matchers.contains;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Video and audio category navigation of the front-end API (/api*, videoApi and voiceApi) over categories added in the admin.
 */
class VideoApiControllerTest extends WebTestSupport
{
    /**
     * Adds a level-1 category with the given code under the given admin base path, then a level-2
     * child whose code is the same code plus 1.
     */
    private void tree(MockHttpSession session, String base, String code) throws Exception
    {
        mockMvc.perform(post(base + "/add").session(session).param("categoryType", "0").param("classificationCode", code)
                .param("classificationName", "甲").param("classificationLevel", "1")).andExpect(jsonPath("$.code").value(0));
        // The list filtered by the unique code returns just the parent, whose rid the child add
        // needs.
        String parent = JsonPath.read(mockMvc.perform(post(base + "/list").session(session).param("classificationCode", code))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        mockMvc.perform(post(base + "/add").session(session).param("categoryType", "0").param("classificationCode", code + "1")
                .param("classificationName", "乙").param("classificationLevel", "2").param("parentRid", parent)).andExpect(jsonPath("$.code").value(0));
    }

    @Test
    void videoAndVoiceCategoryTrees() throws Exception
    {
        MockHttpSession session = login();
        String code = "V" + System.nanoTime();
        tree(session, "/video/videoCategory", code);
        tree(session, "/voice/voiceCategory", code);
        // The filter yields a list of matches, so contains checks that exactly one root has this
        // code and that its child is labelled code1 乙.
        mockMvc.perform(post("/api/videoApi/selectVideoCategoryList"))
                .andExpect(jsonPath("$.data[?(@.entryId == '" + code + "')].children[0].entryName", contains(code + "1 乙")));
        mockMvc.perform(post("/api2/videoApi/selectVideoCategoryList"))
                .andExpect(jsonPath("$.data[?(@.entryId == '" + code + "')].children[0].entryId", contains(code + "1")));
        mockMvc.perform(post("/api2/voiceApi/selectVoiceCategoryList"))
                .andExpect(jsonPath("$.data[?(@.entryId == '" + code + "')].children[0].entryId", contains(code + "1")));
    }
}
