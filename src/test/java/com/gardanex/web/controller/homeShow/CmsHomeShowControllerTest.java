/*
 * Drives the home-page section endpoints for a section type made unique with System.nanoTime. A
 * JSON array of sections is saved in one call, sections are switched to shown, and the shown list
 * is read back grouped under the type's key. Saving the type a second time replaces its set of
 * sections. A banner upload is checked in two places: the stored path the response returns, and a
 * file under the FTP root. After that, banner_img must hold one entry.
 */
package com.gardanex.web.controller.homeShow;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.TestHosts;
import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;

class CmsHomeShowControllerTest extends WebTestSupport
{
    @Test
    void sectionsAreSavedShownOrHiddenAndTheBannerGoesToFtp() throws Exception
    {
        MockHttpSession session = login();
        String type = "menu" + System.nanoTime();
        // homeShows is posted as one JSON string parameter. The response lists the saved rows, and
        // the first row's homeShowId is kept for the later calls.
        String saved = mockMvc.perform(post("/homeShow/show/add").session(session).param("showType", type).param("homeShows",
                "[{\"showType\":\"" + type + "\",\"sourceName\":\"图书\"},{\"showType\":\"" + type + "\",\"sourceName\":\"期刊\"}]"))
                .andExpect(jsonPath("$.data.length()").value(2)).andReturn().getResponse().getContentAsString();
        Object firstId = JsonPath.read(saved, "$.data[0].homeShowId");

        // Switching the 期刊 section of the type by source name must give data 1.
        mockMvc.perform(post("/homeShow/show/changeMenuIsShow").session(session).param("showType", type)
                .param("sourceName", "期刊").param("isShow", "1")).andExpect(jsonPath("$.data").value(1));
        // Switching the first section by id returns the type's sections in order. Both must show
        // isShow 1, since the other one was switched just before.
        mockMvc.perform(post("/homeShow/show/changeIsShow").session(session).param("homeShowId", firstId.toString())
                .param("isShow", "1").param("showType", type)).andExpect(jsonPath("$.data[*].isShow", contains("1", "1")));
        // The list groups sections under a key named after the type, so the JSON path is built
        // from type.
        mockMvc.perform(post("/homeShow/show/list").session(session).param("showType", type).param("isShow", "1"))
                .andExpect(jsonPath("$.data." + type + ".length()").value(2));

        // saving the type again without the second section, and with a new one, drops it
        mockMvc.perform(post("/homeShow/show/add").session(session).param("showType", type).param("homeShows",
                "[{\"homeShowId\":" + firstId + ",\"showType\":\"" + type + "\",\"sourceName\":\"图书\"},{\"showType\":\"" + type + "\",\"sourceName\":\"报纸\"}]"))
                .andExpect(jsonPath("$.data[*].sourceName", containsInAnyOrder("图书", "报纸")));

        String name = "banner" + System.nanoTime() + ".jpg";
        // The multipart part must be named bannerImage. The returned sourceName is the stored
        // path, and the same relative path must exist as a file under TestHosts.FTP_ROOT.
        mockMvc.perform(multipart("/homeShow/show/updateBannerImage").file(new MockMultipartFile("bannerImage", name, null, new byte[] { 1, 2 }))
                .session(session)).andExpect(jsonPath("$.data.sourceName").value("/admin/uploadPath/upload/standard/" + name));
        assertTrue(new File(TestHosts.FTP_ROOT, "admin/uploadPath/upload/standard/" + name).isFile());
        // The banner_img list must hold exactly one entry after the upload.
        mockMvc.perform(post("/homeShow/show/list").session(session).param("showType", "banner_img"))
                .andExpect(jsonPath("$.data.banner_img.length()").value(1));
    }
}
