/*
 * Holds two tests of the portal API. The first uploads a JPG payload and a PDF payload to a fresh
 * FTP folder and expects the two viewer endpoints to return the same bytes. The second builds a
 * record, a volume, an item and two item images through the admin pages with a logged-in session.
 * It then calls three sync endpoints with a user token, each followed by a list call that checks
 * the field that sync fills in.
 */
package com.gardanex.cms.api.common;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;
import com.gardanex.file.ftp.properties.FTPService;
import com.jayway.jsonpath.JsonPath;
import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The FTP viewers of the portal and the three maintenance calls.
 */
class CmsCommonApiTest extends WebTestSupport
{
    @Autowired
    private FTPService ftpService;

    @Test
    void ftpViewers() throws Exception
    {
        // A new folder for each run, so files from earlier runs cannot be served instead.
        String dir = "/cmsview" + System.nanoTime();
        // The payloads are short texts with non-ASCII characters rather than real images. Any
        // re-encoding by a viewer would change the bytes, so the assertions catch it.
        ftpService.upload(new ByteArrayInputStream("JPEG图".getBytes(StandardCharsets.UTF_8)), dir, "1.jpg");
        ftpService.upload(new ByteArrayInputStream("%PDF-卷".getBytes(StandardCharsets.UTF_8)), dir, "1.pdf");
        mockMvc.perform(get("/cms/api/commonApi/jpgViewer").param("fileName", dir + "/1.jpg"))
                .andExpect(content().bytes("JPEG图".getBytes(StandardCharsets.UTF_8)));
        mockMvc.perform(get("/cms/api/commonApi/ftpViewer").param("fileName", dir + "/1.pdf"))
                .andExpect(content().bytes("%PDF-卷".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    void maintenanceCalls() throws Exception
    {
        MockHttpSession s = login();
        String mark = "M" + System.nanoTime();
        mockMvc.perform(post("/cms/archives/add").session(s).param("sourceId", mark).param("title", "档" + mark).param("sourceName", "B12-3"))
                .andExpect(jsonPath("$.code").value(0));
        // The mark is unique, so the filtered list has exactly the new record as its first row.
        String id = JsonPath.read(mockMvc.perform(post("/cms/archives/list").session(s).param("sourceId", mark))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(post("/cms/archivesVolume/add").session(s).param("literatureId", id).param("volumeName", "卷").param("volumeCode", mark + "V"))
                .andExpect(jsonPath("$.code").value(0));
        String volumeId = JsonPath.read(mockMvc.perform(post("/cms/archivesVolume/list").session(s).param("literatureId", id))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        mockMvc.perform(post("/cms/archivesContent/add").session(s).param("type", "1").param("volumeId", volumeId).param("title", "件"))
                .andExpect(jsonPath("$.code").value(0));
        String contentId = JsonPath.read(mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // Priority 2 is added before priority 1, so insertion order and priority disagree. The
        // later check expects /p/1.jpg, the image with priority 1.
        for (String p : new String[] { "2", "1" })
        {
            mockMvc.perform(post("/cms/archivesContentImg/add").session(s).param("literatureId", id).param("volumeId", volumeId)
                    .param("contentId", contentId).param("imgPath", "/p/" + p + ".jpg").param("priority", p)).andExpect(jsonPath("$.code").value(0));
        }

        // Without a token header the API answers 401; the admin session is not sent to these
        // endpoints.
        mockMvc.perform(post("/cms/api/literatureApi/syncContentFilePath")).andExpect(status().isUnauthorized());
        String token = userToken(mark);
        // After this sync, the item's filePath is expected to be the path of its priority-1 image.
        mockMvc.perform(post("/cms/api/literatureApi/syncContentFilePath").header("token", token)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/archivesContent/list").session(s).param("volumeId", volumeId)).andExpect(jsonPath("$.rows[0].filePath").value("/p/1.jpg"));
        mockMvc.perform(post("/cms/api/literatureApi/syncCmsLiteratureSourceNameOrder").header("token", token)).andExpect(jsonPath("$.code").value(0));
        // The record added with sourceName B12-3 is expected to carry the sort number 2012003.
        mockMvc.perform(post("/cms/archives/list").session(s).param("sourceId", mark)).andExpect(jsonPath("$.rows[0].sourceNameOrder").value(2012003));
        mockMvc.perform(post("/cms/api/literatureApi/syncCmsLiteratureVolumeTitle").header("token", token)).andExpect(jsonPath("$.code").value(0));
        // The volume title is expected to equal its volumeCode, mark + V, and not its volumeName.
        mockMvc.perform(post("/cms/archivesVolume/list").session(s).param("literatureId", id)).andExpect(jsonPath("$.rows[0].title").value(mark + "V"));
    }
}
