/*
 * Walks the forgotten-password flow: the page's form, the name and email match check that mails a
 * four-digit code to the GreenMail server held by TestHosts, the code check, the password change,
 * and signing in afterwards. The stored code is cleared from Redis first, and the admin row's
 * password and salt are saved and written back in a finally block.
 */
package com.gardanex.web.controller.system;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.TestHosts;
import com.gardanex.WebTestSupport;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import org.hamcrest.Matchers;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

class SysUserForgetPwdControllerTest extends WebTestSupport
{
    @Autowired
    private StringRedisTemplate redis;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void pageShowsTheForms() throws Exception
    {
        mockMvc.perform(get("/forgetPwd")).andExpect(content().string(Matchers.containsString("action=\"/forgetPwd/checkEmailCode\"")));
    }

    @Test
    void mailedCodeSetsANewPasswordThatSignsIn() throws Exception
    {
        // Clears any code already stored for this user and email before the flow starts.
        redis.delete("USER_admin_EMAIL_admin@localhost");
        // The password hash and salt are saved so the finally block can restore them, leaving the
        // admin's original password valid for other tests.
        Map<String, Object> saved = jdbc.queryForMap("select password, salt from sys_user where login_name = 'admin'");
        try
        {
            mockMvc.perform(post("/forgetPwd/checkUserNameAndEmail").param("userName", "admin").param("email", "x@localhost"))
                    .andExpect(jsonPath("$.msg").value("用户名和邮箱不匹配,请重新输入!"));
            // The count before sending makes the index below pick the mail produced by this
            // request.
            int before = TestHosts.greenMail.getReceivedMessages().length;
            mockMvc.perform(post("/forgetPwd/checkUserNameAndEmail").param("userName", "admin").param("email", "admin@localhost"))
                    .andExpect(jsonPath("$.msg").value("邮件已发送!"));
            MimeMessage mail = TestHosts.greenMail.getReceivedMessages()[before];
            // Captures the four digits that follow the fixed prefix in the mail body.
            Matcher code = Pattern.compile("验证码为：(\\d{4})").matcher(String.valueOf(mail.getContent()));
            // The result of find is not checked; if nothing matches, group(1) below throws
            // IllegalStateException and the test fails.
            code.find();

            // Changing the password before any code is verified is expected to be refused with
            // 500.
            mockMvc.perform(post("/forgetPwd/forgetChangePassword").param("userName", "admin").param("newPassword", "new-secret"))
                    .andExpect(jsonPath("$.code").value(500));
            // A wrong code is expected to be refused with 500; the mailed one is accepted next.
            mockMvc.perform(post("/forgetPwd/checkEmailCode").param("userName", "admin").param("email", "admin@localhost")
                    .param("code", "0")).andExpect(jsonPath("$.code").value(500));
            mockMvc.perform(post("/forgetPwd/checkEmailCode").param("userName", "admin").param("email", "admin@localhost")
                    .param("code", code.group(1))).andExpect(jsonPath("$.code").value(0));
            mockMvc.perform(post("/forgetPwd/forgetChangePassword").param("userName", "admin").param("newPassword", "new-secret"))
                    .andExpect(jsonPath("$.code").value(0));

            // After the change, the old password is rejected and the new one signs in.
            mockMvc.perform(post("/login").param("username", "admin").param("password", "admin123"))
                    .andExpect(jsonPath("$.code").value(500));
            mockMvc.perform(post("/login").param("username", "admin").param("password", "new-secret"))
                    .andExpect(jsonPath("$.code").value(0));
        }
        finally
        {
            jdbc.update("update sys_user set password = ?, salt = ? where login_name = 'admin'", saved.get("password"), saved.get("salt"));
        }
    }
}
