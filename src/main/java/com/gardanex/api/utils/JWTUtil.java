/*
 * Issues and checks HMAC256-signed JWTs for front-end users, carrying user name, user id, email
 * and a fromType flag. createToken signs with the shared ALGORITHM and sets an expiry, and verify
 * checks the signature and expiry with that same key. The getters only decode claims without
 * checking them, so callers need to run verify first.
 */
package com.gardanex.api.utils;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.TokenExpiredException;
import com.gardanex.common.config.Global;

import java.util.Date;

/**
 * 前台用户的登录标识（JWT, HMAC256）: 登录标识与刷新标识，含用户名、用户Id与邮箱
 */
public class JWTUtil
{
    /** 登录标识的有效时长（分钟）；刷新标识为其两倍 */
    public static final int EXPIRE_TIME = 30;

    /** 用户密码摘要的盐 (签名密钥见设置 gardanex.token-secret) */
    public static final String TOKEN_SECRET = "gardanex-userc-token-secret";

    /**
     * Built once at class load from Global.getTokenSecret(); TOKEN_SECRET above is not used for
     * signing.
     */
    private static final Algorithm ALGORITHM = Algorithm.HMAC256(Global.getTokenSecret());

    /**
     * 生成标识
     *
     * @param fromType 1 登录标识, 2 刷新标识
     */
    public static String createToken(String userName, String usercId, String email, int fromType)
    {
        // fromType 2 doubles the lifetime: 30*60*1000 = 1,800,000 ms for type 1 and 3,600,000 ms
        // for type 2, and any other value gets 30 minutes.
        long expire = EXPIRE_TIME * 60L * 1000L * (fromType == 2 ? 2 : 1);
        return JWT.create().withClaim("userName", userName).withClaim("usercId", usercId).withClaim("email", email)
                .withClaim("fromType", fromType).withExpiresAt(new Date(System.currentTimeMillis() + expire)).sign(ALGORITHM);
    }

    /**
     * 校验标识
     *
     * @return success 有效, tokenExpire 已过期, error 无效
     */
    public static String verify(String token)
    {
        try
        {
            JWT.require(ALGORITHM).build().verify(token);
            return "success";
        }
        catch (TokenExpiredException e)
        {
            // Caught before Exception, so an expired token with a valid signature reports
            // tokenExpire rather than error.
            return "tokenExpire";
        }
        catch (Exception e)
        {
            return "error";
        }
    }

    public static String getUsercId(String token)
    {
        return JWT.decode(token).getClaim("usercId").asString();
    }

    public static String getUserName(String token)
    {
        return JWT.decode(token).getClaim("userName").asString();
    }

    public static String getEmail(String token)
    {
        return JWT.decode(token).getClaim("email").asString();
    }
}
