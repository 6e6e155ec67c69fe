/*
 * Runs the mail account admin endpoints for an account made unique with System.nanoTime. The
 * account is added twice on different hosts, giving two rows to tell apart. Marking one row in use
 * blocks its removal with code 500, while the unused row is removed. The final list holds only the
 * in-use row.
 */
package com.gardanex.web.controller.system;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class SysEmailControllerTest extends WebTestSupport
{
    @Test
    void mailAccountsAreListedEditedAndRemovedOnlyWhenNotInUse() throws Exception
    {
        MockHttpSession session = login();
        String account = System.nanoTime() + "@example.org";
        // Both rows use the same account and port 25 on two hosts. The list filtered by account
        // then totals 2, and its first row starts with useFlag 0.
        for (String host : new String[] { "smtp-a.local", "smtp-b.local" })
        {
            mockMvc.perform(post("/system/email/add").session(session).param("emailHost", host).param("emailPort", "25")
                    .param("emailAccount", account)).andExpect(jsonPath("$.code").value(0));
        }
        String list = mockMvc.perform(post("/system/email/list").session(session).param("emailAccount", account))
                .andExpect(jsonPath("$.total").value(2)).andExpect(jsonPath("$.rows[0].useFlag").value(0))
                .andReturn().getResponse().getContentAsString();
        List<Integer> ids = JsonPath.read(list, "$.rows[*].emailId");

        // Setting useFlag to 1 marks the first row in use. Its edit page model must then show
        // updateBy as admin, the user behind login().
        mockMvc.perform(post("/system/email/edit").session(session).param("emailId", ids.get(0).toString()).param("useFlag", "1"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(get("/system/email/edit/" + ids.get(0)).session(session))
                .andExpect(model().attribute("email", org.hamcrest.Matchers.hasProperty("updateBy", org.hamcrest.Matchers.is("admin"))));
        // Removing the row that is in use answers code 500.
        mockMvc.perform(post("/system/email/remove").session(session).param("ids", ids.get(0).toString()))
                .andExpect(jsonPath("$.code").value(500));
        // Export for the account succeeds while both rows remain.
        mockMvc.perform(post("/system/email/export").session(session).param("emailAccount", account))
                .andExpect(jsonPath("$.code").value(0));
        // The second row, never marked in use, is removed, leaving one row whose useFlag is 1.
        mockMvc.perform(post("/system/email/remove").session(session).param("ids", ids.get(1).toString()))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/system/email/list").session(session).param("emailAccount", account))
                .andExpect(jsonPath("$.total").value(1)).andExpect(jsonPath("$.rows[0].useFlag").value(1));
    }
}
