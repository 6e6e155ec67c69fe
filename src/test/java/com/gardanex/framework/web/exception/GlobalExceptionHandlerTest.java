/*
 * Posts a template save with no resource type as a logged-in user. It expects HTTP 200 with JSON
 * code 500 and the service's own message, so a refused save comes back as an error result and not
 * as an error status.
 */
package com.gardanex.framework.web.exception;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class GlobalExceptionHandlerTest extends WebTestSupport
{
    @Test
    void aSaveTheServiceRefusesAnswersItsMessage() throws Exception
    {
        MockHttpSession session = login();
        // The nanoTime suffix keeps the template name unique, so only the missing resource type
        // can cause the refusal.
        mockMvc.perform(post("/template/tptTemplate/add").session(session).param("templateName", "模板" + System.nanoTime()))
                .andExpect(status().isOk()).andExpect(jsonPath("$.code").value(500)).andExpect(jsonPath("$.msg").value("资源类型没有选择!"));
    }
}
