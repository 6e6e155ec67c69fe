/*
 * Checks sign-in and sign-out. Without a session an admin page redirects to /login, and a wrong
 * password or an unknown user gets code 500. The session from login() opens the index and the icon
 * demo pages until /logout ends it.
 */
package com.gardanex.web.controller.system;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class SysLoginControllerTest extends WebTestSupport
{
    @Test
    void signInOpensTheAdminPagesAndSignOutClosesThem() throws Exception
    {
        mockMvc.perform(get("/system/storage")).andExpect(redirectedUrl("/login"));
        // Both failures answer with JSON code 500 rather than a redirect, one for a wrong password
        // and one for an unknown user.
        mockMvc.perform(post("/login").param("username", "admin").param("password", "wrong"))
                .andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/login").param("username", "nobody").param("password", "admin123"))
                .andExpect(jsonPath("$.code").value(500));

        MockHttpSession session = login();
        // The index page must link to /system/storage, the page that redirected before sign-in.
        mockMvc.perform(get("/index").session(session)).andExpect(status().isOk())
                .andExpect(content().string(Matchers.containsString("/system/storage")));
        mockMvc.perform(get("/demo/icon/fontawesome").session(session)).andExpect(status().isOk());
        mockMvc.perform(get("/demo/icon/glyphicons").session(session)).andExpect(status().isOk());
        // The same session object is sent again after logout and must be redirected, so logout
        // ended the server-side sign-in.
        mockMvc.perform(get("/logout").session(session)).andExpect(redirectedUrl("/login"));
        mockMvc.perform(get("/index").session(session)).andExpect(redirectedUrl("/login"));
    }
}
