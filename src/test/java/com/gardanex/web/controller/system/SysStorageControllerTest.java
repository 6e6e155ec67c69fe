/*
 * Takes one storage entry, named uniquely with System.nanoTime, through add, name check, list,
 * edit, export and remove. The name check answers 0 while a name is free and 1 once it is taken.
 * It is therefore read before the add, after the add and after the removal. Removal is refused
 * with code 500 while bindStatus is Y and accepted once it is set back to N.
 */
package com.gardanex.web.controller.system;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class SysStorageControllerTest extends WebTestSupport
{
    @Test
    void storageIsAddedCheckedEditedAndRemovedOnlyWhileUnbound() throws Exception
    {
        MockHttpSession session = login();
        String name = "ftp-" + System.nanoTime();
        mockMvc.perform(post("/system/storage/checkNameUnique").session(session).param("name", name))
                .andExpect(content().string("0"));
        mockMvc.perform(post("/system/storage/add").session(session).param("name", name).param("host", "127.0.0.1"))
                .andExpect(jsonPath("$.code").value(0));
        // A name made of a single space is refused with code 500 and the message shown, so
        // whitespace counts as no name.
        mockMvc.perform(post("/system/storage/add").session(session).param("name", " "))
                .andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value("存储名称不能为空"));
        mockMvc.perform(post("/system/storage/checkNameUnique").session(session).param("name", name))
                .andExpect(content().string("1"));

        // A new entry starts unbound, with bindStatus N and createBy admin, the session's user.
        String list = mockMvc.perform(post("/system/storage/list").session(session).param("name", name))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].bindStatus").value("N"))
                .andExpect(jsonPath("$.rows[0].createBy").value("admin")).andReturn().getResponse().getContentAsString();
        // The Object cast makes String.valueOf use its Object overload, which turns the numeric id
        // into text.
        String id = String.valueOf((Object) JsonPath.read(list, "$.rows[0].storageId"));

        mockMvc.perform(post("/system/storage/edit").session(session).param("storageId", id).param("bindStatus", "Y"))
                .andExpect(jsonPath("$.code").value(0));
        // While the entry is bound, remove answers 500, yet export still succeeds.
        mockMvc.perform(post("/system/storage/remove").session(session).param("ids", id)).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/system/storage/export").session(session).param("name", name)).andExpect(jsonPath("$.code").value(0));

        mockMvc.perform(post("/system/storage/edit").session(session).param("storageId", id).param("bindStatus", "N"))
                .andExpect(jsonPath("$.code").value(0));
        // Once the entry is unbound, remove reports data 1 for the one id sent, and the name check
        // returns 0 again.
        mockMvc.perform(post("/system/storage/remove").session(session).param("ids", id)).andExpect(jsonPath("$.data").value(1));
        assertEquals("0", mockMvc.perform(post("/system/storage/checkNameUnique").session(session).param("name", name))
                .andReturn().getResponse().getContentAsString());
    }
}
