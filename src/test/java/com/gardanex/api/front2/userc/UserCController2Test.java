/*
 * Walks the forgotten-password flow through /api2/userc: the name and email are checked, a code is
 * mailed and stored in Redis, the code is checked, and the password is changed. Logging in with
 * the new password through /api3/userc/login proves the change. The test reads the code from the
 * shared Redis and the mail from the GreenMail server in TestHosts. A try/finally removes the key
 * afterwards, even when an assertion fails.
 */
package com.gardanex.api.front2.userc;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.gardanex.TestHosts;
import com.gardanex.WebTestSupport;
import com.icegreen.greenmail.util.GreenMailUtil;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;

class UserCController2Test extends WebTestSupport
{
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void forgottenPasswordIsChangedWithTheCodeMailedAndKeptInRedis() throws Exception
    {
        String name = "f" + System.nanoTime();
        String email = name + "@example.com";
        userToken(name);
        mockMvc.perform(post("/api2/userc/checkUserNameAndEmail").param("usercName", name).param("email", "other@example.com"))
                .andExpect(jsonPath("$.msg").value("用户名和邮箱不匹配,请重新输入!"));
        mockMvc.perform(post("/api2/userc/checkUserNameAndEmail").param("usercName", name).param("email", email)).andExpect(jsonPath("$.msg").value("邮件已发送!"));
        // The code is stored under a key built from the user name and the email, and it is present
        // only after the matching request above.
        String code = redis.opsForValue().get("USER_" + name + "_EMAIL_" + email);
        try
        {
            boolean mailed = false;
            for (MimeMessage mail : TestHosts.greenMail.getReceivedMessages())
            {
                // A mail counts only if its body holds the code and its recipient list is exactly
                // this email.
                mailed |= String.valueOf(mail.getContent()).contains(code) && email.equals(GreenMailUtil.getAddressList(mail.getAllRecipients()));
            }
            assertTrue(mailed);
            // While the code is still in Redis, a second request is refused instead of mailing a
            // new code.
            mockMvc.perform(post("/api2/userc/checkUserNameAndEmail").param("usercName", name).param("email", email)).andExpect(jsonPath("$.msg").value("验证码尚未过期!"));
            mockMvc.perform(post("/api2/userc/checkEmailCode").param("usercName", name).param("email", email).param("code", "0")).andExpect(jsonPath("$.data").value(false));
            mockMvc.perform(post("/api2/userc/checkEmailCode").param("usercName", name).param("email", email).param("code", code)).andExpect(jsonPath("$.data").value(true));
            // The password change is accepted only because the correct code was checked just
            // before.
            mockMvc.perform(post("/api2/userc/forgetChangePassword").param("usercName", name).param("newPassword", "new")).andExpect(jsonPath("$.code").value(0));
            mockMvc.perform(post("/api3/userc/login").param("usercName", name).param("password", "new")).andExpect(jsonPath("$.data.access_token").exists());
        }
        finally
        {
            redis.delete("USER_" + name + "_EMAIL_" + email);
        }
    }

    @Test
    void forgottenPasswordIsNotChangedWithoutTheMailedCode() throws Exception
    {
        String name = "g" + System.nanoTime();
        userToken(name);
        // Without a checked code the change fails with 500, and the old password "pw" still logs
        // in.
        mockMvc.perform(post("/api2/userc/forgetChangePassword").param("usercName", name).param("newPassword", "new")).andExpect(jsonPath("$.code").value(500));
        mockMvc.perform(post("/api3/userc/login").param("usercName", name).param("password", "pw")).andExpect(jsonPath("$.data.access_token").exists());
    }
}
