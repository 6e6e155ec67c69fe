/*
 * Checks the IP-range endpoints. A range is added, found by its exact bounds, widened by edit and
 * removed. Add and edit must both reject a range whose ends lie in different networks or whose
 * start is above its end.
 */
package com.gardanex.userc.controller;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class UsercIpConfigControllerTest extends WebTestSupport
{
    @Test
    void ipRangesAreKeptAndRemoved() throws Exception
    {
        MockHttpSession session = login();
        // The remark carries a nanoTime suffix so that each run's range differs.
        String remark = "r" + System.nanoTime();
        mockMvc.perform(post("/userc/ipConfig/add").session(session).param("startIp", "192.168.7.10").param("endIp", "192.168.7.20").param("remark", remark))
                .andExpect(jsonPath("$.code").value(0));
        String list = mockMvc.perform(post("/userc/ipConfig/list").session(session).param("startIp", "192.168.7.10").param("endIp", "192.168.7.20"))
                .andReturn().getResponse().getContentAsString();
        // The id comes from the first row of the list filtered by both bounds, and is then used
        // for edit and remove.
        Object id = JsonPath.read(list, "$.rows[0].id");
        mockMvc.perform(post("/userc/ipConfig/edit").session(session).param("id", id.toString()).param("startIp", "192.168.7.10").param("endIp", "192.168.7.30"))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/userc/ipConfig/list").session(session).param("endIp", "192.168.7.30")).andExpect(jsonPath("$.rows[0].id").value(id));
        mockMvc.perform(post("/userc/ipConfig/remove").session(session).param("ids", id.toString())).andExpect(jsonPath("$.code").value(0));
        // After removal no range ends at 192.168.7.30.
        mockMvc.perform(post("/userc/ipConfig/list").session(session).param("endIp", "192.168.7.30")).andExpect(jsonPath("$.total").value(0));
    }

    @Test
    void startAndEndMustShareTheNetworkAndKeepTheirOrder() throws Exception
    {
        MockHttpSession session = login();
        // The same two checks run against add and against edit. The id "1" is needed only by edit,
        // and the expected messages do not depend on whether a record with that id exists.
        for (String url : new String[] { "/userc/ipConfig/add", "/userc/ipConfig/edit" })
        {
            mockMvc.perform(post(url).session(session).param("id", "1").param("startIp", "10.1.1.5").param("endIp", "10.1.2.9"))
                    .andExpect(jsonPath("$.msg").value("请保持起始IP和终止IP在同一网段!"));
            // compared as numbers: 9 < 10 although "9" > "10" as text
            mockMvc.perform(post(url).session(session).param("id", "1").param("startIp", "10.1.1.10").param("endIp", "10.1.1.9"))
                    .andExpect(jsonPath("$.msg").value("起始IP不能高于终止IP序号!"));
        }
        mockMvc.perform(post("/userc/ipConfig/list").session(session).param("startIp", "10.1.1.10")).andExpect(jsonPath("$.total").value(0));
    }
}
