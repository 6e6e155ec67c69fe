/*
 * Drives the front-end user endpoints through MockMvc against the live database. One test
 * registers a reader, logs in, then tries a login with an empty user name. The other registers the
 * same national-library reader three times and checks with JdbcTemplate that userc_info holds one
 * user row and userc_info_ip_log holds one merged row. Each name carries a System.nanoTime()
 * suffix so rows left by earlier runs in the same database don't collide.
 */
package com.gardanex.api.front3.userc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.WebTestSupport;

import java.util.Map;

import javax.sql.DataSource;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;

class UserCController3Test extends WebTestSupport
{
    /**
     * Injected so the second test can query the tables behind the endpoints directly.
     */
    @Autowired
    private DataSource dataSource;

    @Test
    void aLoginWithoutAUserNameSignsNoOneIn() throws Exception
    {
        String name = "n" + System.nanoTime();
        mockMvc.perform(post("/api3/userc/register").param("usercName", name).param("email", name + "@example.com").param("password", name));
        // Code 0 here shows the registration above took effect, so the failure on the next call
        // comes from the empty name and not from a missing user.
        mockMvc.perform(post("/api3/userc/login").param("usercName", name).param("password", name)).andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api3/userc/login").param("usercName", "").param("password", name)).andExpect(jsonPath("$.msg").value("登录异常,请联系管理员"));
    }

    @Test
    void nationalLibraryUserIsKeptOnceWithItsLoginIpPlaceAndDevices() throws Exception
    {
        String name = "gt" + System.nanoTime();
        String body = "{\"id\":\"77\",\"nickname\":\"" + name + "\",\"departmentName\":\"读者\",\"userPwd\":\"x\",\"loginIp\":\"203.0.113.9\"}";
        String desktop = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) Chrome/120.0";
        String phone = "Mozilla/5.0 (iPhone; CPU iPhone OS 17_0 like Mac OS X) Mobile/15E148 Safari/604.1";
        // The first call uses a desktop user agent and the next two a mobile one. The reply's
        // registerFrom is expected as 国图-读者, which ends with the departmentName sent.
        mockMvc.perform(post("/api3/userc/registerGT").header("User-Agent", desktop).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.data.registerFrom").value("国图-读者"));
        mockMvc.perform(post("/api3/userc/registerGT").header("User-Agent", phone).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value(0));
        mockMvc.perform(post("/api3/userc/registerGT").header("User-Agent", phone).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.code").value(0));

        JdbcTemplate jdbc = new JdbcTemplate(dataSource);
        // Three calls with one nickname must still leave exactly one user row. The single log row
        // holds the place expected for the sent loginIp and the two device kinds, each listed once
        // though the mobile agent called twice.
        assertEquals(1, jdbc.queryForObject("select count(*) from userc_info where userc_name = ?", Integer.class, name));
        Map<String, Object> log = jdbc.queryForMap("select l.* from userc_info_ip_log l join userc_info u on u.userc_id = l.userc_id where u.userc_name = ?", name);
        assertEquals("中国|山东省|淄博市|PC,移动设备", log.get("access_ip_country") + "|" + log.get("access_ip_province") + "|" + log.get("access_ip_city")
                + "|" + log.get("access_devices"));
    }
}
