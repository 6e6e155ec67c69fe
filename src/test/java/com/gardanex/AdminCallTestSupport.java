package com.gardanex;

import static org.hamcrest.Matchers.containsString;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The shared context with an admin session signed in before each test, and short calls that post name/value pairs in it.
 */
public abstract class AdminCallTestSupport extends WebTestSupport
{
    protected MockHttpSession session;

    @BeforeEach
    void signIn() throws Exception
    {
        // A fresh sign-in before each test keeps session state from carrying over between tests.
        session = login();
    }

    /** Posts the name/value pairs to the url (with the admin session). */
    protected ResultActions call(String url, String... pairs) throws Exception
    {
        MockHttpServletRequestBuilder request = post(url).session(session);
        // Pairs must come in name, value order; an odd count throws ArrayIndexOutOfBoundsException
        // at the last name.
        for (int i = 0; i < pairs.length; i += 2)
        {
            request.param(pairs[i], pairs[i + 1]);
        }
        return mockMvc.perform(request);
    }

    /** Posts the name/value pairs to an admin handler (add, edit, remove, export) and expects success. */
    protected void add(String url, String... pairs) throws Exception
    {
        // Success is judged by code 0 in the JSON body, not by the HTTP status.
        call(url, pairs).andExpect(jsonPath("$.code").value(0));
    }

    /**
     * Opens the list and add pages of base, adds two records under a fresh key, finds one by its key, edits it and
     * sees the change on its edit page, exports where asked, then removes both.
     */
    protected void crud(String base, String key, String field, boolean export) throws Exception
    {
        // The nanoTime tag makes the keys new on each run, so the list filters below find only
        // this test's two records and the total of 1 holds.
        String tag = "c" + System.nanoTime();
        mockMvc.perform(get(base).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("data-base=\"" + base + "\"")));
        mockMvc.perform(get(base + "/add").session(session)).andExpect(status().isOk());
        add(base + "/add", key, tag + "a", field, "旧值");
        add(base + "/add", key, tag + "b", field, "其他");
        // The rid read here is used for the edit and remove calls that follow.
        String rid = JsonPath.read(rows(base, key, tag + "a").andExpect(jsonPath("$.total").value(1))
                .andExpect(jsonPath("$.rows[0]." + field).value("旧值")).andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        String rid2 = JsonPath.read(rows(base, key, tag + "b").andReturn().getResponse().getContentAsString(), "$.rows[0].rid");
        // The edit is then checked on the edit page, not in the list.
        add(base + "/edit", "rid", rid, field, "新值");
        mockMvc.perform(get(base + "/edit/" + rid).session(session)).andExpect(status().isOk())
                .andExpect(content().string(containsString("新值")));
        if (export)
        {
            add(base + "/export", key, tag + "a");
        }
        // Both records go in one call as comma-separated ids; each key must then list nothing.
        add(base + "/remove", "ids", rid + "," + rid2);
        rows(base, key, tag + "a").andExpect(jsonPath("$.total").value(0));
        rows(base, key, tag + "b").andExpect(jsonPath("$.total").value(0));
    }

    private ResultActions rows(String base, String key, String value) throws Exception
    {
        // One page of ten rows is enough, since each tagged key matches at most one record.
        return call(base + "/list", key, value, "page", "1", "rows", "10").andExpect(status().isOk());
    }
}
