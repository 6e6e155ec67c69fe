/*
 * Serves the user-center HTTP endpoints under /api2/userc: captcha login, login through an
 * external library reader service, registration, profile lookup, password change, token refresh
 * and an email-code password reset. Every stored or compared password is the MD5 hash of the plain
 * password followed by JWTUtil.TOKEN_SECRET, so each path must use that same recipe or existing
 * accounts stop matching. Both login paths and the refresh path answer with one JSON shape: an
 * access token (fromType 1), a refresh token (fromType 2), expires_in in milliseconds and an
 * absolute expired time. The reset flow needs three calls in order: checkUserNameAndEmail mails a
 * code and stores it in Redis, checkEmailCode compares it and sets a reset flag, and
 * forgetChangePassword writes the new password only while that flag reads "true".
 */
package com.gardanex.api.front2.userc;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.enums.user.LoginTokenEnums;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.api.utils.ValidateCodeUtil;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.json.JSONObject;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.mail.SendMailUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.common.utils.security.Md5Utils;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.service.IUsercInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.net.URL;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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
 * 用户中心相关接口
 */
@Api(value = "UserC", tags = "用户中心")
@RestController
@RequestMapping("/api2/userc")
public class UserCController2 {


    private static final Logger log = LoggerFactory.getLogger(UserCController2.class);

    @Autowired
    private IUsercInfoService usercInfoService;

    /**
     * Read on every ziboUserlogin call for the gardanex.library.zibo.* properties, so that
     * endpoint follows the current environment values.
     */
    @Autowired
    private Environment environment;

    @Autowired
    private SendMailUtils sendMailUtils;

    /**
     * Redis access for the reset flow, using two keys per user: USER_<name>_EMAIL_<email> holds
     * the mailed code and USER_<name>_PWD_RESET holds the reset flag, each with a 30-minute
     * expiry.
     */
    @Autowired
    private LettuceUtil lettuceUtil;


    /**
     * Checks the captcha, then runs two user queries: by name alone, and then by name plus
     * password hash. Each query must return exactly one row. The first failure returns "用户不存在" and
     * the second returns "密码错误". On success it issues an access and refresh token pair from the
     * stored row's name, id and email.
     */
    @PassToken
    @ApiOperation("登录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String"),
            @ApiImplicitParam(name = "checkKey", value = "验证码标识", dataType = "String"),
            @ApiImplicitParam(name = "captcha", value = "验证码", dataType = "String")
    })
    @RequestMapping("/login")
    public AjaxResult login(@RequestParam("usercName") String usercName, @RequestParam("password") String password,
                            @RequestParam(value="checkKey", required = false, defaultValue = "") String checkKey,
                            @RequestParam(value="captcha", required = false, defaultValue = "") String captcha) throws Exception{

        try {
            // The captcha is checked before any database access, so a wrong captcha returns before
            // the name is looked up; the expected text comes from decrypting checkKey.
            String srcStr = ValidateCodeUtil.decryptStr(checkKey);
            if (!srcStr.equals(captcha)) {
                return AjaxResult.error("验证码错误,请重新输入!");
            }
            UsercInfo usercInfo = new UsercInfo();
            usercInfo.setUsercName(usercName);
            List<UsercInfo> usercInfoList = usercInfoService.selectUsercInfoList(usercInfo);
            // The size must be exactly 1, so a name matching two rows is reported the same way as
            // a name with no rows.
            if (usercInfoList == null || usercInfoList.size() == 1) {
                // The same probe object is reused, so this second query carries the name and the
                // hash together.
                usercInfo.setPassword(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET));
                usercInfoList = usercInfoService.selectUsercInfoList(usercInfo);
                if (usercInfoList == null || usercInfoList.size() == 1) {
                    UsercInfo db = usercInfoList.get(0);
                    String dbUsercName = db.getUsercName();
                    // EXPIRE_TIME is treated as minutes and converted to milliseconds; for
                    // example, 30 gives 30 × 60 × 1000 = 1,800,000.
                    long expireTime = JWTUtil.EXPIRE_TIME * 60L * 1000L;
                    // usercId  email   fromType 1 登录 2 刷新
                    String token = JWTUtil.createToken(dbUsercName, db.getUsercId()+"", db.getEmail(), 1);
                    String refreshToken = JWTUtil.createToken(dbUsercName, db.getUsercId()+"", db.getEmail(), 2);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("access_token", token);
                    jsonObject.put("refresh_token", refreshToken);
                    jsonObject.put("token_type", "");
                    jsonObject.put("expires_in", expireTime);
                    // expired is an absolute epoch-millisecond time: a current time of 1,000,000
                    // plus 1,800,000 gives 2,800,000.
                    jsonObject.put("expired", new Date().getTime() + expireTime);
                    return AjaxResult.success(jsonObject);
                } else {
                    return AjaxResult.error("密码错误");
                }

            } else {
                return AjaxResult.error("用户不存在");
            }


        } catch (Exception e) {
            // Any failure in the block, including a checkKey that cannot be decrypted, ends here
            // with a generic message, and the login name is logged.
            log.error("根据参数【usercName：{}】登录", usercName, e);
            return AjaxResult.error("登录异常,请联系管理员");
        }
    }

    /**
     * Logs in against an external reader service instead of the local password, with no captcha.
     * The endpoint works only when gardanex.library.zibo.name is set; otherwise it returns "登录失败".
     * It fetches a service token, confirms the reader's name and password with it, then finds or
     * creates the local user and issues tokens the same way login does.
     */
    @PassToken
    @ApiOperation("登录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String"),
    })
    @RequestMapping("/ziboUserlogin")
    public AjaxResult ziboUserInit(String usercName, String password) throws Exception {

        try {
            // 取环境配置
            String ziboFlag = environment.getProperty("gardanex.library.zibo.name");
            UsercInfo db = new UsercInfo();
            // This message is returned unchanged when the flag is empty. Each failure branch logs
            // the current text and then replaces it with a specific one.
            String msgError = "登录失败";
            if (StringUtils.isNotEmpty(ziboFlag)) {
                ObjectMapper mapper = new ObjectMapper();
                String tokenUrl = environment.getProperty("gardanex.library.zibo.url.token");
                if (StringUtils.isEmpty(tokenUrl)) {
                    // 如果环境未配置，则取默认值
                    tokenUrl = "http://203.0.113.10:8093/openlib/service/barcode/token?appid=APP_ID_PLACEHOLDER&secret=SECRET_PLACEHOLDER";
                }
                String userInfoUrl = environment.getProperty("gardanex.library.zibo.url.userinfo");
                if (StringUtils.isEmpty(userInfoUrl)) {
                    // 如果环境未配置，则取默认值
                    userInfoUrl = "http://203.0.113.10:8093/openlib/service/reader/confirmreader?token=%s&rdid=%s&rdpasswd=%s&opuser=demo_operator";
                }
                // ObjectMapper.readValue with a URL performs the HTTP GET itself and parses the
                // JSON body into a Map. The code expects success set to true and messagelist
                // holding a list whose first entry has a token.
                Map tokenMap = mapper.readValue(new URL(tokenUrl), Map.class);
                // equals(true) compares against a boxed Boolean, so a success value sent as the
                // string "true" does not pass.
                if (tokenMap != null && tokenMap.containsKey("success") && tokenMap.get("success").equals(true)
                        && tokenMap.get("messagelist") != null && tokenMap.get("messagelist") instanceof ArrayList) {
                    // 此处仅需要获取token
                    ArrayList tokenList = (ArrayList) tokenMap.get("messagelist");
                    String token = ((Map) tokenList.get(0)).get("token").toString();
                    // The three %s slots are filled in order with the token, rdid (the name) and
                    // rdpasswd (the password). The name and password are UTF-8 URL-encoded, so
                    // "a&b" becomes "a%26b". The token is inserted as received.
                    userInfoUrl = String.format(userInfoUrl, token,
                            usercName == null ? null : URLEncoder.encode(usercName, "UTF-8"),
                            password == null ? null : URLEncoder.encode(password, "UTF-8"));
                    Map userInfoMap = mapper.readValue(new URL(userInfoUrl), Map.class);
                    if (userInfoMap != null && userInfoMap.containsKey("success") && userInfoMap.get("success").equals(true)) {
                        UsercInfo usercInfo = new UsercInfo();
                        usercInfo.setUsercName(usercName);
                        // The lookup uses the name only, because the hash is set on the probe
                        // after this query. An existing local user is therefore matched regardless
                        // of its stored password.
                        List<UsercInfo> usercInfos = usercInfoService.selectUsercInfoList(usercInfo);
                        usercInfo.setPassword(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET));
                        if (usercInfos == null || usercInfos.size() == 0) {
                            // A first login creates the local row with the hashed password. The
                            // re-query by name and hash then reads the row back to obtain its id
                            // for the token.
                            usercInfoService.insertUsercInfo(usercInfo);
                            List<UsercInfo> usercInfosBefore = usercInfoService.selectUsercInfoList(usercInfo);
                            db = usercInfosBefore.get(0);
                        } else {
                            // An existing local row is used as is; the external service's answer
                            // decides access, not the local password.
                            db = usercInfos.get(0);
                        }

                        String dbUsercName = db.getUsercName();
                        long expireTime = JWTUtil.EXPIRE_TIME * 60L * 1000L;
                        // usercId  email   fromType 1 登录 2 刷新
                        String tokenUser = JWTUtil.createToken(dbUsercName, db.getUsercId()+"", db.getEmail(), 1);
                        String refreshToken = JWTUtil.createToken(dbUsercName, db.getUsercId()+"", db.getEmail(), 2);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("access_token", tokenUser);
                        jsonObject.put("refresh_token", refreshToken);
                        jsonObject.put("token_type", "");
                        jsonObject.put("expires_in", expireTime);
                        jsonObject.put("expired", new Date().getTime() + expireTime);
                        return AjaxResult.success(jsonObject);

                    } else {
                        log.error(msgError);
                        // Reached when the reader service rejects the name or password.
                        msgError = "用户名或密码错误";
                    }

                } else {
                    log.error(msgError);
                    // Reached when the token response lacks success or a messagelist list.
                    msgError = "登录异常,请联系管理员";
                }
            }
            return AjaxResult.error(msgError);
        } catch (Exception e) {
            log.error("根据参数【usercName：{}】登录", usercName, e);
            return AjaxResult.error("登录异常,请联系管理员");
        }
    }

    /**
     * Registers a local account after three checks in order: the captcha must match, the two
     * passwords must be equal, and no row may already have the name. Only then is the user
     * inserted with the shared hash recipe.
     */
    @PassToken
    @ApiOperation("注册")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "email", value = "邮箱", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String"),
            @ApiImplicitParam(name = "passwordRepeart", value = "密码重复", dataType = "String"),
            @ApiImplicitParam(name = "checkKey", value = "验证码标识", dataType = "String"),
            @ApiImplicitParam(name = "captcha", value = "验证码", dataType = "String")
    })
    @RequestMapping("/register")
    public AjaxResult register(String usercName, String email, String password, String passwordRepeart,
                               @RequestParam(value="checkKey", required = false, defaultValue = "") String checkKey,
                               @RequestParam(value="captcha", required = false, defaultValue = "") String captcha) throws Exception {

        try {
            String srcStr = ValidateCodeUtil.decryptStr(checkKey);
            if (!srcStr.equals(captcha)) {
                return AjaxResult.error("验证码错误,请重新输入!");
            }
            if(!password.equals(passwordRepeart)){
                return AjaxResult.error("两次输入的密码不相同,请检查!");
            }
            UsercInfo dbUsercInfo = new UsercInfo();
            dbUsercInfo.setUsercName(usercName);
            List<UsercInfo> dbUsercInfoList = usercInfoService.selectUsercInfoList(dbUsercInfo);
            // Any existing row with the same name rejects the request, whatever its email.
            if(dbUsercInfoList != null && dbUsercInfoList.size() > 0){
                return AjaxResult.error("注册失败,用户名重复!");
            }
            UsercInfo usercInfo = new UsercInfo();
            usercInfo.setUsercName(usercName);
            usercInfo.setEmail(email);
            // The hash matches the one login recomputes, so the new account can log in straight
            // away.
            usercInfo.setPassword(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET));
            usercInfoService.insertUsercInfo2(usercInfo);
            return AjaxResult.success("注册成功");

        } catch (Exception e) {
            log.error("根据参数【usercName：{}】登录", usercName, e);
            // Any exception, such as an undecryptable checkKey, returns "登录失败".
            return AjaxResult.error("登录失败");
        }

    }

    /**
     * Returns the id, name and email for the token's user. JWTUtil.verify returns a status string:
     * "success", "tokenExpire" and "error" map to their own codes, and any other text is passed
     * back as the error message.
     */
    @UserLoginToken
    @ApiOperation("用户信息")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String")
    })
    @RequestMapping("/user-info")
    public AjaxResult userInfo(@RequestHeader(value = "token", required = false) String token) throws Exception {

        try {
            String verify = JWTUtil.verify(token);
            if("success".equals(verify)){
                String usercId = JWTUtil.getUsercId(token);
                // The usercId claim must be numeric. If it is not, Long.parseLong throws, and the
                // catch reports a token error.
                UsercInfo usercInfo = usercInfoService.selectUsercInfoByUsercId(Long.parseLong(usercId));
                JSONObject jsonObject = new JSONObject();

                jsonObject.put("usercId", usercId);
                jsonObject.put("userName", usercInfo.getUsercName());
                jsonObject.put("email", usercInfo.getEmail());
                return AjaxResult.success(jsonObject);
            }else if("tokenExpire".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }else{
                return AjaxResult.error(verify);
            }
        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", token, e);
            AjaxResult result = new AjaxResult();
            // Every exception is answered as a token error, not a server error, so clients handle
            // it like an invalid token.
            result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
            result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
            return result;
        }
    }

    /**
     * Checks the old password's hash against the stored value and then updates the row by id with
     * the new hash. The email parameter is written in the same update, so the caller must send the
     * email to keep.
     */
    @UserLoginToken
    @ApiOperation("更新密码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "旧密码", dataType = "String"),
            @ApiImplicitParam(name = "email", value = "邮箱", dataType = "String"),
            @ApiImplicitParam(name = "newPassword", value = "新密码", dataType = "String"),
    })
    @RequestMapping("/change-password")
    public AjaxResult changePassword(@RequestHeader(value = "token",required = true) String token, String password, String newPassword, String email) throws Exception {
        try {
            String verify = JWTUtil.verify(token);
            if("success".equals(verify)){
                String usercId = JWTUtil.getUsercId(token);
                UsercInfo dbUserInfo = usercInfoService.selectUsercInfoByUsercId(Long.parseLong(usercId));
                if(dbUserInfo.getPassword().equals(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET))){
                    UsercInfo usercInfo = new UsercInfo();
                    // The update probe holds only the id, email and new hash.
                    usercInfo.setUsercId(Long.parseLong(usercId));
                    usercInfo.setEmail(email);
                    usercInfo.setPassword(Md5Utils.hash(newPassword + JWTUtil.TOKEN_SECRET));
                    usercInfoService.updateUsercInfo2(usercInfo);
                    return AjaxResult.success("更新密码成功!");

                }else{
                    return AjaxResult.error("旧密码错误");
                }

            }else if("tokenExpire".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_EXPIRE.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_EXPIRE.getMsg());
                return result;
            }else if("error".equals(verify)){
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.TOKEN_ERROR.getCode());
                result.put("msg", LoginTokenEnums.TOKEN_ERROR.getMsg());
                return result;
            }else{
                // Unlike userInfo, an unknown verify status gets a fixed re-login message here.
                return AjaxResult.error("登录信息异常,请重新登录!");
            }



        } catch (Exception e) {
            log.error("根据参数【token：{}】查询用户信息失败", token, e);
            return AjaxResult.error("查询用户信息失败");
        }

    }

    /**
     * Issues a fresh access and refresh pair from the name, id and email claims of a token that
     * verifies. The database is not consulted. Any non-success verify result returns the
     * REFRESH_TOKEN code.
     */
    @PassToken
    @ApiOperation("刷新token")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "refreshToken", value = "refreshToken", dataType = "String"),
    })
    @RequestMapping("/refresh-token")
    public AjaxResult refreshToken(String refreshToken) throws Exception {
        try {
            String verify = JWTUtil.verify(refreshToken);
            if("success".equals(verify)){
                // The claims are copied as they are, so the new tokens carry the same identity as
                // the old one.
                String userName = JWTUtil.getUserName(refreshToken);
                String usercId = JWTUtil.getUsercId(refreshToken);
                String email = JWTUtil.getEmail(refreshToken);
                long expireTime = JWTUtil.EXPIRE_TIME * 60L * 1000L;
                // usercId  email   fromType 1 登录 2 刷新
                String token = JWTUtil.createToken(userName, usercId, email, 1);
                String refreshToken2 = JWTUtil.createToken(userName, usercId, email, 2);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("access_token", token);
                jsonObject.put("refresh_token", refreshToken2);
                jsonObject.put("token_type", "");
                jsonObject.put("expires_in", expireTime);
                jsonObject.put("expired", new Date().getTime() + expireTime);
                return AjaxResult.success(jsonObject);
            }else{
                AjaxResult result = new AjaxResult();
                result.put("code", LoginTokenEnums.REFRESH_TOKEN.getCode());
                result.put("msg", LoginTokenEnums.REFRESH_TOKEN.getMsg());
                return result;
            }

        } catch (Exception e) {
            log.error("根据参数【refreshToken：{}】刷新失败",refreshToken, e);
            return AjaxResult.error("刷新token失败");
        }
    }

    /**
     * The three headers stop caching, so each request gets a newly generated image. The map from
     * ValidateCodeUtil is returned as the data.
     */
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

    /**
     * Starts the reset flow. The name must exist, and the first matching row's email must equal
     * the given one exactly, including case. After that, a four-digit code is mailed and stored in
     * Redis for 30 minutes.
     */
    @PassToken
    @RequestMapping("/checkUserNameAndEmail")
    public AjaxResult checkUserNameAndEmail(@RequestParam("usercName") String usercName, @RequestParam("email") String email){
        UsercInfo usercInfo = new UsercInfo();
        usercInfo.setUsercName(usercName);
        List<UsercInfo> usercInfoList = usercInfoService.selectUsercInfoList(usercInfo);
        if(usercInfoList.size() < 1){
            return AjaxResult.error("当前用户名不存在!");
        }
        String email1 = usercInfoList.get(0).getEmail();
        if(!email1.equals(email)){
            return AjaxResult.error("用户名和邮箱不匹配,请重新输入!");
        }

        // The key joins name and email, so a code is tied to both; checkEmailCode rebuilds the
        // same key.
        String redisKey = "USER_"+usercName+"_EMAIL_"+email;
        Boolean hasKey = lettuceUtil.hasKey(redisKey);
        // While a code is still stored, no new mail is sent, and the call reports success until
        // the 30 minutes run out.
        if(hasKey){
            return AjaxResult.success("验证码尚未过期!");
        }

        // 验证码范围 [1000, 9999)
        int randomNum = new SecureRandom().nextInt(8999) + 1000;
        try {
            String template = "您的验证码为：{}, 该验证码仅用于修改密码且30分钟内有效,请勿泄露于他人!";
            // The mail is sent before the code is stored. If sending fails, nothing is stored, so
            // the next call can send again.
            this.sendMailUtils.send(email,String.valueOf(randomNum), template);
            // The 30-minute expiry matches the validity stated in the mail text.
            lettuceUtil.setEx(redisKey, String.valueOf(randomNum), 30L, TimeUnit.MINUTES);
        }catch (Exception e){
            e.printStackTrace();
            log.error("发送邮箱验证码失败", e);
            return AjaxResult.error("发送邮箱验证码失败!");
        }

        return AjaxResult.success("邮件已发送!");
    }

    /**
     * A missing or expired key gives null, and code.equals(null) is false. The call returns
     * success either way, with the match result as data, so callers must read the data. A match
     * sets the 30-minute reset flag; the mailed code stays stored until it expires.
     */
    @PassToken
    @RequestMapping("/checkEmailCode")
    public AjaxResult checkEmailCode(@RequestParam("usercName") String usercName, @RequestParam("email") String email, @RequestParam("code") String code){
        String redisKey = "USER_"+usercName+"_EMAIL_"+email;
        String redisValue = lettuceUtil.get(redisKey);
        boolean matched = code.equals(redisValue);
        if (matched) {
            lettuceUtil.setEx("USER_"+usercName+"_PWD_RESET", "true", 30L, TimeUnit.MINUTES);
        }
        return AjaxResult.success(matched);
    }

    /**
     * Changes the password by name only when the reset flag is exactly "true". After the update
     * the flag is set to "false", so a second reset needs another checkEmailCode match.
     */
    @PassToken
    @RequestMapping("/forgetChangePassword")
    public AjaxResult forgetChangePassword(@RequestParam("newPassword") String newPassword, @RequestParam("usercName") String usercName) throws Exception {
        String resetKey = "USER_"+usercName+"_PWD_RESET";
        if (!"true".equals(lettuceUtil.get(resetKey))) {
            return AjaxResult.error("邮箱验证码校验未通过,请重新验证!");
        }
        UsercInfo usercInfo = new UsercInfo();
        usercInfo.setUsercName(usercName);
        usercInfo.setPassword(Md5Utils.hash(newPassword + JWTUtil.TOKEN_SECRET));
        // The row is chosen by name; the new hash uses the same recipe as login.
        usercInfoService.updateUsercInfoByUsercName(usercInfo);
        lettuceUtil.setEx(resetKey, "false", 30L, TimeUnit.MINUTES);
        return AjaxResult.success("更新密码成功!");
    }

}
