/*
 * Makes line-noise image captchas and gives the client the answer only as AES ciphertext. A later
 * request can send that key back and have the code decrypted for comparison, with nothing stored
 * on the server.
 */
package com.gardanex.api.utils;

import cn.hutool.captcha.CaptchaUtil;
import cn.hutool.captcha.LineCaptcha;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.symmetric.AES;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 图形验证码: 图片（base64）与验证码标识 checkKey（验证码的密文），登录、注册时以 checkKey 解出验证码比对
 */
public class ValidateCodeUtil
{
    /**
     * The key is random and generated once per class load, so checkKeys issued before a restart or
     * by another server instance cannot be decrypted.
     */
    private static final AES AES_KEY = SecureUtil.aes(SecureUtil.generateKey("AES").getEncoded());

    /**
     * 生成验证码
     *
     * @return checkKey 验证码标识, img 图片（data:image/png;base64,...）
     */
    public static Map<String, String> getRandomCodeBase64(HttpServletRequest request, HttpServletResponse response)
    {
        // The captcha is 116 by 36 pixels, with 4 characters and 20 noise lines.
        LineCaptcha captcha = CaptchaUtil.createLineCaptcha(116, 36, 4, 20);
        Map<String, String> map = new HashMap<>();
        map.put("checkKey", AES_KEY.encryptHex(captcha.getCode()));
        map.put("img", captcha.getImageBase64Data());
        return map;
    }

    /**
     * 由验证码标识解出验证码；标识无效时抛出异常
     */
    public static String decryptStr(String checkKey)
    {
        return AES_KEY.decryptStr(checkKey);
    }
}
