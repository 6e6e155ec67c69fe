/*
 * Drives the folder endpoints through one session to check three rules: names must be unique, a
 * folder type keeps one folder with isDefault "0", and a folder that an archive record points to
 * cannot be removed. Two folders of a fresh type are created, their ids are looked up by name, and
 * their isDefault flags are changed. An archive record is then bound to one folder before removal
 * of both is tried. The export and the final count come after these steps, so the count reflects
 * what the removals left behind.
 */
package com.gardanex.cms.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;
import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Access folders: unique names, one default folder a type, a folder bound to a record is kept.
 */
class CmsFolderTest extends WebTestSupport
{
    @Test
    void foldersAndDefault() throws Exception
    {
        MockHttpSession s = login();
        // The nanoTime suffix makes the names unique for this run, so lookups by name return only
        // the folders made here.
        String mark = "F" + System.nanoTime();
        // Gives a type from 10 to 100009; for example, a nanoTime ending in 12345 gives 12355,
        // which is likely unused by earlier runs.
        String type = String.valueOf(System.nanoTime() % 100000 + 10);
        for (String n : new String[] { "公开", "内部" })
        {
            mockMvc.perform(post("/cms/folder/add").session(s).param("name", mark + n).param("folderType", type).param("isDefault", "1"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        // Reusing the first name within the same type must fail with code 500 and a message
        // containing the expected text.
        mockMvc.perform(post("/cms/folder/add").session(s).param("name", mark + "公开").param("folderType", type))
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value(Matchers.containsString("已存在")));
        String open = JsonPath.read(mockMvc.perform(post("/cms/folder/list").session(s).param("name", mark + "公开"))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        String inner = JsonPath.read(mockMvc.perform(post("/cms/folder/list").session(s).param("name", mark + "内部"))
                .andReturn().getResponse().getContentAsString(), "$.rows[0].id");
        // Setting open to "0" succeeds; the same change for inner is then expected to fail with
        // 500.
        mockMvc.perform(post("/cms/folder/changeIsDefault").session(s).param("id", open).param("isDefault", "0")).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/folder/changeIsDefault").session(s).param("id", inner).param("isDefault", "0")).andExpect(jsonPath("$.code").value(500));
        // The "0" filter for this type must list open alone, so inner kept its earlier flag.
        mockMvc.perform(post("/cms/folder/selectFolderList").session(s).param("folderType", type).param("isDefault", "0"))
                .andExpect(jsonPath("$.length()").value(1)).andExpect(jsonPath("$[0].id").value(open));
        // Binds a new archive record to open, and the list below must show that folder's name on
        // the record.
        mockMvc.perform(post("/cms/archives/add").session(s).param("sourceId", mark).param("title", "档" + mark).param("sourceName", "乙2-1").param("folderId", open))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/archives/list").session(s).param("sourceId", mark)).andExpect(jsonPath("$.rows[0].folderName").value(mark + "公开"));
        // Removing open is expected to fail with 500 while that record still points to it.
        mockMvc.perform(post("/cms/folder/remove").session(s).param("ids", open)).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/cms/folder/export").session(s).param("folderType", type)).andExpect(jsonPath("$.msg").value(Matchers.endsWith(".xlsx")));
        // inner has no record bound, so its removal succeeds and one folder of the type remains.
        mockMvc.perform(post("/cms/folder/remove").session(s).param("ids", inner)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/cms/folder/list").session(s).param("folderType", type)).andExpect(jsonPath("$.total").value(1));
    }
}
