package com.gardanex;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MockMvc;

/**
 * The one application context all tests share: the real program on a random port, with MockMvc over it.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class WebTestSupport
{
    static
    {
        TestHosts.start();
    }

    @Autowired
    protected MockMvc mockMvc;

    /**
     * Signs in through the real POST /login with the seeded admin (admin / admin123); pass the session on with
     * {@code .session(login())} to every admin request.
     */
    protected MockHttpSession login() throws Exception
    {
        MockHttpSession session = new MockHttpSession();
        mockMvc.perform(post("/login").session(session).param("username", "admin").param("password", "admin123"))
                .andExpect(jsonPath("$.code").value(0));
        return session;
    }
}
