package com.gardanex;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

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
        session = login();
    }

    /** Posts the name/value pairs to the url (with the admin session). */
    protected ResultActions call(String url, String... pairs) throws Exception
    {
        MockHttpServletRequestBuilder request = post(url).session(session);
        for (int i = 0; i < pairs.length; i += 2)
        {
            request.param(pairs[i], pairs[i + 1]);
        }
        return mockMvc.perform(request);
    }

    /** Adds a record through an admin page. */
    protected void add(String url, String... pairs) throws Exception
    {
        call(url, pairs).andExpect(jsonPath("$.code").value(0));
    }
}
