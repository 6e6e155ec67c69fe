package com.gardanex.web.controller.system;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;

import com.gardanex.WebTestSupport;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class SysWebSetControllerTest extends WebTestSupport
{
    @Test
    void maintenanceSwitchIsStoredAndReadBack() throws Exception
    {
        MockHttpSession session = login();
        for (String value : new String[] { "1", "0" })
        {
            mockMvc.perform(post("/system/webSet/edit").session(session).param("configKey", "sys.webSet.stopStatus")
                    .param("configValue", value)).andExpect(jsonPath("$.code").value(0));
            mockMvc.perform(get("/system/webSet").session(session)).andExpect(model().attribute("webSet", value));
        }
    }
}
