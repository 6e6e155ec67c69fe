/*
 * Checks HMAC256-signed user tokens against a shared secret and reads their "usercId" claim.
 * verify turns every failure into false, while getUsercId only decodes, so a caller that needs a
 * checked ID calls verify first.
 */
package com.gardanex.cms.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.auth0.jwt.exceptions.JWTDecodeException;

/**
 * 前台用户令牌(JWT, HMAC256): 校验令牌与读取其中的用户ID。令牌由前台登录签发(api 的 JWTUtil, 同一密钥)。
 */
public class JWTUtil
{
    /** 令牌密钥: 与签发令牌的前台登录相同 (设置 gardanex.token-secret) */
    public static final String TOKEN_SECRET = com.gardanex.common.config.Global.getTokenSecret();

    /**
     * 校验令牌的签名与有效期
     *
     * @return 有效返回 true
     */
    public static boolean verify(String token)
    {
        try
        {
            JWT.require(Algorithm.HMAC256(TOKEN_SECRET)).build().verify(token);
            return true;
        }
        catch (Exception e)
        {
            // A null, malformed, expired or wrongly signed token all end up here as false.
            return false;
        }
    }

    /**
     * 令牌中的用户ID(不校验签名); 令牌无法解析时返回 null
     */
    public static String getUsercId(String token)
    {
        try
        {
            return JWT.decode(token).getClaim("usercId").asString();
        }
        catch (JWTDecodeException | NullPointerException e)
        {
            return null;
        }
    }
}
