/*
 * Exercises the front-end access-log endpoints: resolving a caller's place from the
 * X-Forwarded-For header, recording a page enter, and recording an online event for that enter.
 * The enter response supplies infoEnterId, accessUuid and loginUserId, and the online call must
 * echo them, so the calls have to run in this order. The stored online row is then read back with
 * JDBC to check the duration, day and country the server derived.
 */
package com.gardanex.api.front3.userc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;
import com.jayway.jsonpath.JsonPath;

import java.nio.charset.StandardCharsets;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

class UsercAccessLogController3Test extends WebTestSupport
{
    @Autowired
    private DataSource dataSource;

    /**
     * Posts an enter body with the given IP as the forwarded address and returns the raw JSON,
     * decoded explicitly as UTF-8 so the Chinese values compare correctly.
     */
    private String enter(String ip, String body) throws Exception
    {
        return mockMvc.perform(post("/api3/usercAccessLog3/addEnter").header("X-Forwarded-For", ip).contentType(MediaType.APPLICATION_JSON).content(body))
                .andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    @Test
    void entersAndOnlineEventsOfAVisitorAreLoggedWithItsPlace() throws Exception
    {
        // getIp answers the forwarded IP followed by country, province and city, all
        // comma-separated in msg.
        mockMvc.perform(get("/api3/usercAccessLog3/getIp").header("X-Forwarded-For", "203.0.113.8")).andExpect(jsonPath("$.msg").value("203.0.113.8,中国,山东省,淄博市"));
        // Varies the last octet between runs; for a positive nanoTime ending in 437, 437 % 200 +
        // 20 gives 57, so the IP is 192.0.2.57.
        String ip = "192.0.2." + (System.nanoTime() % 200 + 20);
        // The accessUuid starts with "u" plus the clock, so each run posts a new uuid, and the
        // later replace of "u" with "v" yields a second, distinct one.
        String home = "{\"moduleName\":\"首页\",\"moduleType\":\"首页\",\"accessStartTime\":\"2026-01-02 10:00:00\",\"accessUuid\":\"u" + System.nanoTime() + "\"}";
        String first = enter(ip, home);
        // Joins the four response fields with "|" so one assertion checks country, province, city
        // and the device type PC.
        assertEquals("美国|加利福尼亚|洛杉矶|PC", JsonPath.read(first, "$.data.accessIpCountry") + "|" + JsonPath.read(first, "$.data.accessIpProvince") + "|"
                + JsonPath.read(first, "$.data.accessIpCity") + "|" + JsonPath.read(first, "$.data.accessDevices"));
        String visitor = JsonPath.read(first, "$.data.loginUserId");
        // The test expects a second enter from the same IP, under a different uuid, to be credited
        // to the same visitor id.
        assertEquals(visitor, JsonPath.read(enter(ip, home.replace("\"accessUuid\":\"u", "\"accessUuid\":\"v")), "$.data.loginUserId"));
        // An unknown moduleType is rejected with this message.
        assertEquals("访问模块参数不正确", JsonPath.read(enter(ip, home.replace("\"moduleType\":\"首页\"", "\"moduleType\":\"无此页\"")), "$.msg"));
        // The module name is removed together with its trailing comma so the JSON stays valid.
        assertEquals("模块名称不可以为空", JsonPath.read(enter(ip, home.replace("\"moduleName\":\"首页\",", "")), "$.msg"));

        Integer enterId = JsonPath.read(first, "$.data.infoEnterId");
        // The online body echoes the enter id, the server's uuid and the visitor; 10:00:00 to
        // 10:05:30 is 5 × 60 + 30 = 330 seconds, the duration expected below.
        String online = "{\"infoEnterId\":" + enterId + ",\"accessUuid\":\"" + JsonPath.read(first, "$.data.accessUuid") + "\",\"usercId\":\"" + visitor
                + "\",\"accessDevices\":\"PC\",\"accessStartTime\":\"2026-01-02 10:00:00\",\"onlineTime\":\"2026-01-02 10:05:30\"}";
        mockMvc.perform(post("/api3/usercAccessLog3/addOnline").header("X-Forwarded-For", ip).contentType(MediaType.APPLICATION_JSON).content(online))
                .andExpect(jsonPath("$.code").value(0));
        // Without the header and with an "x"-prefixed uuid, no enter matches, so the call reports
        // that the access record does not exist.
        mockMvc.perform(post("/api3/usercAccessLog3/addOnline").contentType(MediaType.APPLICATION_JSON).content(online.replace("\"accessUuid\":\"", "\"accessUuid\":\"x")))
                .andExpect(jsonPath("$.msg").value("访问记录不存在"));
        // Checks the stored duration (330), the day taken from onlineTime and the country carried
        // over from the enter.
        assertEquals("330|2026-01-02|美国", new JdbcTemplate(dataSource).queryForObject("select concat(access_duration, '|', online_time_day, '|', access_ip_country)"
                + " from userc_access_log_online where info_enter_id = ?", String.class, enterId));
    }
}
