/*
 * Pairs each login-token failure with a numeric code and a message; AuthenticationInterceptor
 * copies both into the JSON body it returns when it refuses a request.
 */
package com.gardanex.api.enums.user;

/**
 * 登录标识（token）校验结果
 */
public enum LoginTokenEnums
{
    TOKEN_ERROR(401, "登录信息无效,请重新登录"),
    TOKEN_EXPIRE(402, "登录已过期,请刷新token"),
    REFRESH_TOKEN(403, "刷新token无效,请重新登录");

    private final int code;

    private final String msg;

    LoginTokenEnums(int code, String msg)
    {
        this.code = code;
        this.msg = msg;
    }

    public int getCode()
    {
        return code;
    }

    public String getMsg()
    {
        return msg;
    }
}
