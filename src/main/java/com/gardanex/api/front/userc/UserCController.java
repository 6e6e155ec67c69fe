/*
 * Exposes the user-center HTTP endpoints under /api/userc: captcha image, registration, password
 * login, login through an external reader service, profile lookup, password change and token
 * refresh. Local passwords are always stored and compared as Md5Utils.hash of the plain password
 * followed by JWTUtil.TOKEN_SECRET, so register, login, ziboUserInit and changePassword must keep
 * that exact concatenation to stay compatible. Both login paths and refresh-token answer with the
 * same JSON shape, holding an access token, a refresh token and expiry values derived from
 * JWTUtil.EXPIRE_TIME. The header-token endpoints map JWTUtil.verify status strings onto
 * LoginTokenEnums codes, and every handler catches its own exceptions and returns an AjaxResult
 * error rather than throwing.
 */
package com.gardanex.api.front.userc;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.enums.user.LoginTokenEnums;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.api.utils.ValidateCodeUtil;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.json.JSONObject;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.security.Md5Utils;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.service.IUsercInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Title：用户中心Controller
 * @Package： com.gardanex.api.front.userc
 */
@Api(value = "UserC", tags = {"用户中心"})
@RestController
@RequestMapping("/api/userc")
public class UserCController {
    private static final Logger log = LoggerFactory.getLogger(UserCController.class);
    // All account reads and writes go through this service; selectUsercInfoList is called with a
    // partly filled UsercInfo that serves as the query.
    @Autowired
    private IUsercInfoService usercInfoService;

    // Supplies the gardanex.library.zibo.* properties, which ziboUserInit reads on each request
    // rather than caching them in fields.
    @Autowired
    private Environment environment;

    // Authenticates a local account through three checks in order: the captcha, a lookup by name
    // alone, then the same probe object with the hashed password added. Splitting the lookups lets
    // the reply tell an unknown user apart from a wrong password. Each lookup passes only with
    // exactly one row, so duplicates are rejected just like misses.
    @PassToken
    @ApiOperation(value = "登录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String"),
            @ApiImplicitParam(name = "checkKey", value = "验证码标识", dataType = "String"),
            @ApiImplicitParam(name = "captcha", value = "验证码", dataType = "String")
    })
    @RequestMapping("/login")
    public AjaxResult login(String usercName, String password, @RequestParam(value = "checkKey", required = false, defaultValue = "") String checkKey, @RequestParam(value = "captcha", required = false, defaultValue = "") String captcha) throws Exception {
        try {
            // checkKey and captcha default to the empty string when absent; the decrypted key must
            // equal the typed code exactly, and String.equals makes the match case-sensitive.
            if (!ValidateCodeUtil.decryptStr(checkKey).equals(captcha)) {
                return AjaxResult.error("验证码错误,请重新输入!");
            }
            UsercInfo usercInfo = new UsercInfo();
            usercInfo.setUsercName(usercName);
            List<UsercInfo> usercInfoList = usercInfoService.selectUsercInfoList(usercInfo);
            if (usercInfoList != null && usercInfoList.size() != 1) {
                return AjaxResult.error("用户不存在");
            }

            // The probe still carries usercName from above, so this second query looks for the
            // name and the hash together; the hash must be built exactly as register stores it.
            usercInfo.setPassword(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET));
            usercInfoList = usercInfoService.selectUsercInfoList(usercInfo);
            if (usercInfoList != null && usercInfoList.size() != 1) {
                return AjaxResult.error("密码错误");
            }

            UsercInfo db = usercInfoList.get(0);
            String dbUsercName = db.getUsercName();
            // EXPIRE_TIME is treated as minutes and scaled to milliseconds; for example a value of
            // 30 gives expires_in 1,800,000, and expired is the current epoch milliseconds plus
            // that amount.
            long expireTime = JWTUtil.EXPIRE_TIME * 60L * 1000L;

            // The last argument selects the token kind: 1 builds the value returned as
            // access_token, 2 the one returned as refresh_token, and both carry the same name, id
            // and email.
            String token = JWTUtil.createToken(dbUsercName, db.getUsercId() + "", db.getEmail(), 1);
            String refreshToken = JWTUtil.createToken(dbUsercName, db.getUsercId() + "", db.getEmail(), 2);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("access_token", token);
            jsonObject.put("refresh_token", refreshToken);
            jsonObject.put("token_type", "");
            jsonObject.put("expires_in", expireTime);
            jsonObject.put("expired", new Date().getTime() + expireTime);
            return AjaxResult.success(jsonObject);
        } catch (Exception e) {
            // The stack trace is logged together with the name, while the client only receives a
            // generic message.
            log.error("根据参数【usercName：{}】登录", usercName, e);
            return AjaxResult.error("登录异常,请联系管理员");
        }
    }

    // Logs in against an external reader service instead of the local password table: it fetches a
    // service token, asks the service to confirm the reader id and password, and on success finds
    // or creates the matching local account and issues the same token pair as login. When the
    // gardanex.library.zibo.name property is empty, nothing is contacted and the generic failure
    // message is returned. No captcha is checked on this path.
    @PassToken
    @ApiOperation(value = "登录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String"),
    })
    @RequestMapping("/ziboUserlogin")
    public AjaxResult ziboUserInit(String usercName, String password) throws Exception {
        try {
            String ziboFlag = this.environment.getProperty("gardanex.library.zibo.name");
            UsercInfo db = new UsercInfo();
            String msgError = "登录失败";
            if(StringUtils.isNotEmpty(ziboFlag)){
                ObjectMapper mapper = new ObjectMapper();
                // Each URL falls back to a built-in default when its property is empty; the
                // user-info template must keep three %s slots, which are filled in order with the
                // service token, usercName and password.
                String tokenUrl = this.environment.getProperty("gardanex.library.zibo.url.token");
                if(StringUtils.isEmpty(tokenUrl)){
                    tokenUrl = "http://203.0.113.10:8093/openlib/service/barcode/token?appid=YOUR_APP_ID&secret=YOUR_APP_SECRET";
                }
                String userInfoUrl = this.environment.getProperty("gardanex.library.zibo.url.userinfo");
                if(StringUtils.isEmpty(userInfoUrl)){
                    userInfoUrl = "http://203.0.113.10:8093/openlib/service/reader/confirmreader?token=%s&rdid=%s&rdpasswd=%s&opuser=operator";
                }
                // ObjectMapper opens the URL and parses the JSON body straight into a Map, so the
                // request is a plain GET and any network or parse error lands in the catch block.
                Map<String, Object> tokenMap = mapper.readValue(new URL(tokenUrl), Map.class);
                // The reply counts only when success is Boolean true and messagelist parsed as a
                // JSON array; the token is taken from its first element, so an empty array throws
                // and becomes the generic error.
                if(tokenMap != null && tokenMap.containsKey("success") && tokenMap.get("success").equals(true)
                        && tokenMap.get("messagelist") != null && tokenMap.get("messagelist") instanceof ArrayList){
                    String token = ((Map) ((ArrayList) tokenMap.get("messagelist")).get(0)).get("token").toString();
                    userInfoUrl = String.format(userInfoUrl, token, usercName, password);
                    Map<String, Object> userInfoMap = mapper.readValue(new URL(userInfoUrl), Map.class);
                    if(userInfoMap != null && userInfoMap.containsKey("success") && userInfoMap.get("success").equals(true)){
                        UsercInfo usercInfo = new UsercInfo();
                        usercInfo.setUsercName(usercName);
                        List<UsercInfo> usercInfos = usercInfoService.selectUsercInfoList(usercInfo);
                        // An existing local name is reused, taking the first row if several match;
                        // otherwise a row is inserted with the password hashed as in register,
                        // then read back by name and hash so that its usercId is available for the
                        // tokens.
                        if (usercInfos != null && usercInfos.size() != 0) {
                            db = usercInfos.get(0);
                        }else{
                            usercInfo.setPassword(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET));
                            usercInfoService.insertUsercInfo(usercInfo);
                            List<UsercInfo> usercInfosBefore = usercInfoService.selectUsercInfoList(usercInfo);
                            db = usercInfosBefore.get(0);
                        }
                        String dbUsercName = db.getUsercName();
                        long expireTime = JWTUtil.EXPIRE_TIME * 60L * 1000L;

                        String tokenUser = JWTUtil.createToken(dbUsercName, db.getUsercId() + "", db.getEmail(), 1);
                        String refreshToken = JWTUtil.createToken(dbUsercName, db.getUsercId() + "", db.getEmail(), 2);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("access_token", tokenUser);
                        jsonObject.put("refresh_token", refreshToken);
                        jsonObject.put("token_type", "");
                        jsonObject.put("expires_in", expireTime);
                        jsonObject.put("expired", new Date().getTime() + expireTime);
                        return AjaxResult.success(jsonObject);
                    }else{
                        // msgError is logged before it is reassigned, so the log line shows 登录失败
                        // while the client receives the more specific text.
                        log.error(msgError);
                        msgError = "用户名或密码错误";
                    }
                }else{
                    log.error(msgError);
                    msgError = "登录异常,请联系管理员";
                }
            }
            return AjaxResult.error(msgError);
        } catch (Exception e) {
            log.error("根据参数【usercName：{}】登录", usercName, e);
            return AjaxResult.error("登录异常,请联系管理员");
        }
    }

    // Creates a local account after checking the captcha, that both password fields match, and
    // that the name is not already taken. The email is stored as given, with no checks here. A
    // missing password makes equals throw, and the catch turns that into the 登录失败 reply.
    @PassToken
    @ApiOperation(value = "注册")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "email", value = "邮箱", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String"),
            @ApiImplicitParam(name = "passwordRepeart", value = "密码重复", dataType = "String"),
            @ApiImplicitParam(name = "checkKey", value = "验证码标识", dataType = "String"),
            @ApiImplicitParam(name = "captcha", value = "验证码", dataType = "String")
    })
    @RequestMapping("/register")
    public AjaxResult register(String usercName, String email, String password, String passwordRepeart, @RequestParam(value = "checkKey", required = false, defaultValue = "") String checkKey, @RequestParam(value = "captcha", required = false, defaultValue = "") String captcha) throws Exception {
        try {
            if (!ValidateCodeUtil.decryptStr(checkKey).equals(captcha)) {
                return AjaxResult.error("验证码错误,请重新输入!");
            }

            if (!password.equals(passwordRepeart)) {
                return AjaxResult.error("两次输入的密码不相同,请检查!");
            }

            UsercInfo dbUsercInfo = new UsercInfo();
            dbUsercInfo.setUsercName(usercName);
            List<UsercInfo> dbUsercInfoList = usercInfoService.selectUsercInfoList(dbUsercInfo);
            if (dbUsercInfoList != null && dbUsercInfoList.size() > 0) {
                return AjaxResult.error("注册失败,用户名重复!");
            }
            // A fresh object is used for the insert so that only the name, email and hash are set
            // on it.
            UsercInfo usercInfo = new UsercInfo();
            usercInfo.setUsercName(usercName);
            usercInfo.setEmail(email);
            usercInfo.setPassword(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET));
            usercInfoService.insertUsercInfo(usercInfo);
            return AjaxResult.success("注册成功");
        } catch (Exception e) {
            log.error("根据参数【usercName：{}】登录", usercName, e);
            return AjaxResult.error("登录失败");
        }
    }

    // Returns id, name and email for the account named in the token header. JWTUtil.verify yields
    // a status string: success loads the row by the usercId claim, tokenExpire and error map to
    // the matching LoginTokenEnums code and message, and any other string is returned as the error
    // text. Exceptions, such as a non-numeric id claim or no row for it, are answered with the
    // TOKEN_ERROR code rather than a generic error.
    @UserLoginToken
    @ApiOperation(value = "用户信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String")
    })
    @RequestMapping("/user-info")
    public AjaxResult userInfo(@RequestHeader(value = "token", required = false) String token) throws Exception {
        try {
            String verify = JWTUtil.verify(token);
            if("success".equals(verify)){
                String usercId = JWTUtil.getUsercId(token);
                UsercInfo usercInfo = usercInfoService.selectUsercInfoByUsercId(Long.parseLong(usercId));
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("usercId", usercId);
                jsonObject.put("userName", usercInfo.getUsercName());
                jsonObject.put("email", usercInfo.getEmail());
                return AjaxResult.success(jsonObject);
            }else if("tokenExpire".equals(verify)){
                // A bare AjaxResult is filled by hand so that the client receives the enum's own
                // code and message.
                AjaxResult result = new AjaxResult();
                result.put("code",LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg",LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code",LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg",LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }
            return AjaxResult.error(verify);
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", token, e);
            AjaxResult result = new AjaxResult();
            result.put("code",LoginTokenEnums.TOKEN_ERROR.getCode());
            result.put("msg",LoginTokenEnums.TOKEN_ERROR.getMsg());
            return result;
        }
    }

    // Replaces the password of the token's account after checking the old one; the same request
    // also overwrites email with the value sent. The update object holds only usercId, email and
    // the new hash. Unlike userInfo, an unrecognised verify status and any exception both get
    // plain error messages instead of enum codes.
    @UserLoginToken
    @ApiOperation(value = "更新密码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "旧密码", dataType = "String"),
            @ApiImplicitParam(name = "email", value = "邮箱", dataType = "String"),
            @ApiImplicitParam(name = "newPassword", value = "新密码", dataType = "String")
    })
    @RequestMapping("/change-password")
    public AjaxResult changePassword(@RequestHeader(value = "token", required = true) String token, String password, String newPassword, String email) throws Exception {
        try {
            String verify = JWTUtil.verify(token);
            if("success".equals(verify)){
                String usercId = JWTUtil.getUsercId(token);
                UsercInfo dbUserInfo = usercInfoService.selectUsercInfoByUsercId(Long.parseLong(usercId));
                // The old password is checked by hashing it the same way as at registration and
                // comparing the result with the stored value, not by running a second query.
                if(!dbUserInfo.getPassword().equals(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET))){
                    return AjaxResult.error("旧密码错误");
                }
                UsercInfo usercInfo = new UsercInfo();
                usercInfo.setUsercId(Long.parseLong(usercId));
                usercInfo.setEmail(email);
                usercInfo.setPassword(Md5Utils.hash(newPassword + JWTUtil.TOKEN_SECRET));
                usercInfoService.updateUsercInfo(usercInfo);
                return AjaxResult.success("更新密码成功!");
            }else if("tokenExpire".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code",LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg",LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code",LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg",LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }
            return AjaxResult.error("登录信息异常,请重新登录!");
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", token, e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    // Exchanges a valid refresh token for a new access and refresh pair, copying name, id and
    // email from its claims without reading the database. Any verify status other than success,
    // expired included, yields the REFRESH_TOKEN code and message.
    @PassToken
    @ApiOperation(value = "刷新token")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "refreshToken", value = "refreshToken", dataType = "String")
    })
    @RequestMapping("/refresh-token")
    public AjaxResult refreshToken(String refreshToken) throws Exception {
        try {
            String verify = JWTUtil.verify(refreshToken);
            if("success".equals(verify)){
                String userName = JWTUtil.getUserName(refreshToken);
                String usercId = JWTUtil.getUsercId(refreshToken);
                String email = JWTUtil.getEmail(refreshToken);
                long expireTime = JWTUtil.EXPIRE_TIME * 60L * 1000L;

                String token = JWTUtil.createToken(userName, usercId, email, 1);
                String newRefreshToken = JWTUtil.createToken(userName, usercId, email, 2);

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("access_token", token);
                jsonObject.put("refresh_token", newRefreshToken);
                jsonObject.put("token_type", "");
                jsonObject.put("expires_in", expireTime);
                jsonObject.put("expired", new Date().getTime() + expireTime);
                return AjaxResult.success(jsonObject);
            }
            AjaxResult result = new AjaxResult();
            result.put("code",LoginTokenEnums.REFRESH_TOKEN.getCode());
            result.put("msg",LoginTokenEnums.REFRESH_TOKEN.getMsg());
            return result;
        } catch (Exception e) {
            log.error("根据参数【refreshToken：{}】刷新失败", refreshToken, e);
            return AjaxResult.error("刷新token失败");
        }
    }

    // Produces the captcha that login and register check; the utility writes its result into a map
    // that is returned unchanged as the data. The three headers stop browsers and proxies from
    // caching the response, so each call yields a fresh code.
    @PassToken
    @RequestMapping("/captchaImage")
    public AjaxResult getCaptchaImage(HttpServletRequest request, HttpServletResponse response) {
        try {
            response.setHeader("Cache-Control", "no-cache");
            response.setHeader("Expire", "0");
            response.setHeader("Pragma", "no-cache");
            Map<String, String> randomCodeBase64 = ValidateCodeUtil.getRandomCodeBase64(request, response);
            return AjaxResult.success(randomCodeBase64);
        } catch (Exception e) {
            log.error("生成验证码失败", e);
            return AjaxResult.error("生成验证码失败");
        }
    }

}
