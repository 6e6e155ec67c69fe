/*
 * Checks the common download endpoint with an admin session. A storage export is written to the
 * download folder, fetched back byte for byte, and removed because delete=true is sent. A second
 * request names a file one folder up with a ../ prefix.
 */
package com.gardanex.web.controller.common;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.header;

import com.gardanex.WebTestSupport;
import com.gardanex.common.config.Global;
import com.jayway.jsonpath.JsonPath;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class CommonControllerTest extends WebTestSupport
{
    @Test
    void anExportedFileIsDownloadedThenDeletedAndNoOtherFolderIsReached() throws Exception
    {
        MockHttpSession session = login();
        String file = JsonPath.read(mockMvc.perform(post("/system/storage/export").session(session)).andReturn().getResponse()
                .getContentAsString(StandardCharsets.UTF_8), "$.msg");
        // The export's msg holds only a file name, so it is joined to the download path. The bytes
        // are read before the download because the delete flag removes the file.
        File written = new File(Global.getDownloadPath() + file);
        byte[] xlsx = Files.readAllBytes(written.toPath());
        // The Content-disposition header must mention storage, and the body must equal the
        // exported bytes.
        mockMvc.perform(get("/common/download").session(session).param("fileName", file).param("delete", "true"))
                .andExpect(header().string("Content-disposition", Matchers.containsString("storage")))
                .andExpect(content().bytes(xlsx));
        assertFalse(written.exists());

        // The file is placed in the profile folder and requested with a ../ prefix, and the body
        // must be empty. The final delete returns true only if the file was still there.
        File outside = new File(Global.getProfile(), "outside" + System.nanoTime() + ".txt");
        Files.write(outside.toPath(), "secret".getBytes(StandardCharsets.UTF_8));
        mockMvc.perform(get("/common/download").session(session).param("fileName", "../" + outside.getName()))
                .andExpect(content().string(""));
        assertTrue(outside.delete());
    }
}
