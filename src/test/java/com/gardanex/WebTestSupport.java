package com.gardanex;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.jayway.jsonpath.JsonPath;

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
    /**
     * The static block runs once, when the first subclass is initialised, so TestHosts.start() is
     * called before any test in a subclass runs.
     */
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
        // Each call starts a new session, so each caller gets its own signed-in state and cannot
        // pick up another test's session.
        MockHttpSession session = new MockHttpSession();
        // The expectation on code 0 makes a failed sign-in fail here, not later as an unexplained
        // 401 on an admin request.
        mockMvc.perform(post("/login").session(session).param("username", "admin").param("password", "admin123"))
                .andExpect(jsonPath("$.code").value(0));
        return session;
    }

    /**
     * Registers a front-end user (password pw) through the real /api3/userc/register and signs in through /api3/userc/login;
     * the access token to pass in the {@code token} header.
     */
    protected String userToken(String name) throws Exception
    {
        // The register response is not checked, so a name that is already registered still goes on
        // to sign in with password pw.
        mockMvc.perform(post("/api3/userc/register").param("usercName", name).param("email", name + "@example.com").param("password", "pw"));
        // JsonPath.read throws when $.data.access_token is absent, so a failed login ends the test
        // here.
        return JsonPath.read(mockMvc.perform(post("/api3/userc/login").param("usercName", name).param("password", "pw")).andReturn()
                .getResponse().getContentAsString(), "$.data.access_token");
    }
}
