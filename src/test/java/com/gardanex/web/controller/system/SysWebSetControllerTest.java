/*
 * Drives the web-settings controller through MockMvc. One test posts the maintenance switch value
 * "1" and then "0", reading each back from the page model. The other creates a database backup,
 * takes the file name from the reply's msg field, and downloads that file to check that it holds
 * the sys_user table definition.
 */
package com.gardanex.web.controller.system;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class SysWebSetControllerTest extends WebTestSupport
{
    @Test
    void maintenanceSwitchIsStoredAndReadBack() throws Exception
    {
        MockHttpSession session = login();
        // "1" is written first and "0" second, so each read-back proves that the new value was
        // stored rather than an earlier one left over, and the switch ends off.
        for (String value : new String[] { "1", "0" })
        {
            mockMvc.perform(post("/system/webSet/edit").session(session).param("configKey", "sys.webSet.stopStatus")
                    .param("configValue", value)).andExpect(jsonPath("$.code").value(0));
            mockMvc.perform(get("/system/webSet").session(session)).andExpect(model().attribute("webSet", value));
        }
    }

    @Test
    void databaseBackupIsWrittenAndDownloaded() throws Exception
    {
        MockHttpSession session = login();
        // The backup reply carries the name of the file it wrote in msg, and the download below
        // needs that name.
        String body = mockMvc.perform(post("/system/webSet/backups").session(session)).andExpect(jsonPath("$.code").value(0))
                .andReturn().getResponse().getContentAsString();
        String fileName = JsonPath.read(body, "$.msg");
        // The dump must contain the DDL for sys_user, which shows that the downloaded file is a
        // real schema backup.
        mockMvc.perform(get("/system/webSet/download").session(session).param("fileName", fileName))
                .andExpect(content().string(containsString("CREATE TABLE `sys_user`")));
    }
}
