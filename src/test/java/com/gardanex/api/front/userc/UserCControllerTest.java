/*
 * Runs the user account endpoints end to end through mockMvc. For a captcha sign-in, the test
 * fetches a checkKey, answers it with ValidateCodeUtil.decryptStr and reads data.access_token from
 * the JSON reply; later calls send that token in the token header. The long test chains register,
 * login, user-info, change-password and refresh-token under /api/userc, with each step relying on
 * the account and password the step before left. It then signs in again on /api2 and /api3. The
 * other tests cover a token signed with JWTUtil.TOKEN_SECRET and the ziboUserlogin endpoint with
 * the TestHosts.LIBRARY_READER account.
 */
package com.gardanex.api.front.userc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.gardanex.TestHosts;
import com.gardanex.WebTestSupport;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.api.utils.ValidateCodeUtil;
import com.gardanex.common.config.Global;
import com.jayway.jsonpath.JsonPath;

import java.util.Date;

import org.junit.jupiter.api.Test;

class UserCControllerTest extends WebTestSupport
{
    /**
     * Posts to base + "/captchaImage" and returns data.checkKey; decryptStr of that key gives the
     * answer the login and register calls send as captcha.
     */
    private String checkKey(String base) throws Exception
    {
        return JsonPath.read(mockMvc.perform(post(base + "/captchaImage")).andReturn().getResponse().getContentAsString(), "$.data.checkKey");
    }

    /**
     * Signs in with a fresh key and its decrypted answer and returns data.access_token; the
     * reply's code is not asserted here.
     */
    private String token(String base, String name, String password) throws Exception
    {
        String key = checkKey(base);
        String body = mockMvc.perform(post(base + "/login").param("usercName", name).param("password", password)
                .param("checkKey", key).param("captcha", ValidateCodeUtil.decryptStr(key))).andReturn().getResponse().getContentAsString();
        return JsonPath.read(body, "$.data.access_token");
    }

    @Test
    void registerLoginUserInfoChangePasswordAndRefreshTokenWithTheirRefusals() throws Exception
    {
        // The nanoTime suffix makes a new user name each run, so register does not meet an account
        // from an earlier run; the /api3 register at the end relies on this name already existing.
        String name = "u" + System.nanoTime();
        String key = checkKey("/api/userc");
        // The same key is sent first with a wrong answer and then with the right one; the second
        // call still returning code 0 shows a wrong answer leaves the key usable.
        mockMvc.perform(post("/api/userc/register").param("usercName", name).param("email", name + "@example.com").param("password", "pw1")
                .param("passwordRepeart", "pw1").param("checkKey", key).param("captcha", "wrong")).andExpect(jsonPath("$.msg").value("验证码错误,请重新输入!"));
        mockMvc.perform(post("/api/userc/register").param("usercName", name).param("email", name + "@example.com").param("password", "pw1")
                .param("passwordRepeart", "pw1").param("checkKey", key).param("captcha", ValidateCodeUtil.decryptStr(key))).andExpect(jsonPath("$.code").value(0));

        // A fresh key is fetched for each login rather than reusing the register's key.
        key = checkKey("/api/userc");
        mockMvc.perform(post("/api/userc/login").param("usercName", name).param("password", "bad").param("checkKey", key)
                .param("captcha", ValidateCodeUtil.decryptStr(key))).andExpect(jsonPath("$.msg").value("密码错误"));
        key = checkKey("/api/userc");
        String login = mockMvc.perform(post("/api/userc/login").param("usercName", name).param("password", "pw1").param("checkKey", key)
                .param("captcha", ValidateCodeUtil.decryptStr(key))).andReturn().getResponse().getContentAsString();
        String token = JsonPath.read(login, "$.data.access_token");
        // user-info echoes the name and email given at register, which shows the token maps back
        // to this account.
        mockMvc.perform(post("/api/userc/user-info").header("token", token)).andExpect(jsonPath("$.data.userName").value(name))
                .andExpect(jsonPath("$.data.email").value(name + "@example.com"));

        // a missing, forged or expired token is refused before the handler
        mockMvc.perform(post("/api/userc/user-info")).andExpect(jsonPath("$.code").value(401));
        // Appending one character breaks the signature, and the reply is the same 401 as for no
        // token.
        mockMvc.perform(post("/api/userc/user-info").header("token", token + "x")).andExpect(jsonPath("$.code").value(401));
        // The expired token copies the real usercId claim and is signed with the configured
        // secret, so only its expiry, one second in the past, differs; that is why it gets 402
        // rather than 401.
        String usercId = JWTUtil.getUsercId(token);
        String expired = JWT.create().withClaim("usercId", usercId).withExpiresAt(new Date(System.currentTimeMillis() - 1000))
                .sign(Algorithm.HMAC256(Global.getTokenSecret()));
        mockMvc.perform(post("/api/userc/user-info").header("token", expired)).andExpect(jsonPath("$.code").value(402));

        // A wrong old password is refused; the successful call then switches the account to pw2,
        // which every later sign-in uses.
        mockMvc.perform(post("/api/userc/change-password").header("token", token).param("password", "bad").param("newPassword", "pw2")
                .param("email", name + "@example.com")).andExpect(jsonPath("$.msg").value("旧密码错误"));
        mockMvc.perform(post("/api/userc/change-password").header("token", token).param("password", "pw1").param("newPassword", "pw2")
                .param("email", name + "@example.com")).andExpect(jsonPath("$.code").value(0));

        // The refresh token from the first login still works after the password change; the cast
        // pins JsonPath.read's generic result to String for param.
        String refreshed = mockMvc.perform(post("/api/userc/refresh-token").param("refreshToken", (String) JsonPath.read(login, "$.data.refresh_token")))
                .andReturn().getResponse().getContentAsString();
        mockMvc.perform(post("/api/userc/user-info").header("token", (String) JsonPath.read(refreshed, "$.data.access_token")))
                .andExpect(jsonPath("$.data.usercId").value(usercId));
        // An expired token sent as refreshToken gets 403, a code separate from the 401 and 402 of
        // the header check.
        mockMvc.perform(post("/api/userc/refresh-token").param("refreshToken", expired)).andExpect(jsonPath("$.code").value(403));

        // the new password signs in on v2 (captcha) and v3 (none); v3 answers a bad token itself
        mockMvc.perform(post("/api2/userc/user-info").header("token", token("/api2/userc", name, "pw2"))).andExpect(jsonPath("$.data.userName").value(name));
        // The /api3 login takes no checkKey or captcha.
        String v3 = mockMvc.perform(post("/api3/userc/login").param("usercName", name).param("password", "pw2")).andReturn().getResponse().getContentAsString();
        mockMvc.perform(post("/api3/userc/user-info").header("token", (String) JsonPath.read(v3, "$.data.access_token")))
                .andExpect(jsonPath("$.data.usercId").value(usercId));
        // /api3 reports the same expired token as msg tokenExpire instead of the 402 code /api
        // gives.
        mockMvc.perform(post("/api3/userc/user-info").header("token", expired)).andExpect(jsonPath("$.msg").value("tokenExpire"));
        // The name registered on /api counts as a duplicate on /api3, so both versions read the
        // same accounts.
        mockMvc.perform(post("/api3/userc/register").param("usercName", name).param("password", "x")).andExpect(jsonPath("$.msg").value("注册失败,用户名重复!"));
    }

    @Test
    void tokenSignedWithTheBuiltInDefaultIsRefusedWhenTheSettingGivesAnotherKey() throws Exception
    {
        // The claims match a valid token with a minute left, but the key is JWTUtil.TOKEN_SECRET;
        // the 401 holds only while Global.getTokenSecret() returns a different key.
        String forged = JWT.create().withClaim("usercId", "1").withExpiresAt(new Date(System.currentTimeMillis() + 60000))
                .sign(Algorithm.HMAC256(JWTUtil.TOKEN_SECRET));
        mockMvc.perform(post("/api/userc/user-info").header("token", forged)).andExpect(jsonPath("$.code").value(401));
    }

    @Test
    void libraryReaderSignsInAndIsCreatedLocallyOnFirstUse() throws Exception
    {
        // LIBRARY_READER is "name:password"; after the split, [0] is the name and [1] the
        // password.
        String[] reader = TestHosts.LIBRARY_READER.split(":");
        mockMvc.perform(post("/api/userc/ziboUserlogin").param("usercName", reader[0]).param("password", "wrong"))
                .andExpect(jsonPath("$.msg").value("用户名或密码错误"));
        String first = mockMvc.perform(post("/api/userc/ziboUserlogin").param("usercName", reader[0]).param("password", reader[1]))
                .andReturn().getResponse().getContentAsString();
        String token = JsonPath.read(first, "$.data.access_token");
        mockMvc.perform(post("/api/userc/user-info").header("token", token)).andExpect(jsonPath("$.data.userName").value(reader[0]));
        // The second sign-in goes through /api2; equal usercId claims show the account made by the
        // first call is reused.
        String again = mockMvc.perform(post("/api2/userc/ziboUserlogin").param("usercName", reader[0]).param("password", reader[1]))
                .andReturn().getResponse().getContentAsString();
        assertEquals(JWTUtil.getUsercId(token), JWTUtil.getUsercId(JsonPath.read(again, "$.data.access_token")));
    }

    @Test
    void libraryReaderWithAnotherLocalPasswordKeepsTheOneAccount() throws Exception
    {
        String[] reader = TestHosts.LIBRARY_READER.split(":");
        String token = JsonPath.read(mockMvc.perform(post("/api/userc/ziboUserlogin").param("usercName", reader[0]).param("password", reader[1]))
                .andReturn().getResponse().getContentAsString(), "$.data.access_token");
        // Sets the local password to local1 while the reader password is still sent to
        // ziboUserlogin below.
        mockMvc.perform(post("/api/userc/change-password").header("token", token).param("password", reader[1]).param("newPassword", "local1"))
                .andExpect(jsonPath("$.code").value(0));
        try
        {
            String again = mockMvc.perform(post("/api/userc/ziboUserlogin").param("usercName", reader[0]).param("password", reader[1]))
                    .andReturn().getResponse().getContentAsString();
            // Both paths, the reader password on ziboUserlogin and local1 on the captcha login,
            // must resolve to the one usercId.
            assertEquals(JWTUtil.getUsercId(token), JWTUtil.getUsercId(JsonPath.read(again, "$.data.access_token")));
            assertEquals(JWTUtil.getUsercId(token), JWTUtil.getUsercId(token("/api/userc", reader[0], "local1")));
        }
        finally
        {
            // The finally block restores the reader password as the local password, so later runs
            // start from the same state; its reply is not checked.
            mockMvc.perform(post("/api/userc/change-password").header("token", token).param("password", "local1").param("newPassword", reader[1]));
        }
    }
}
