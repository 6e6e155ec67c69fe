/*
 * A Spring REST controller under /api3/userc that handles local sign-up and login, token checks
 * and renewal, password changes, and the recording of users synced in from an external source.
 * Passwords are stored as an MD5 hash of the password plus JWTUtil.TOKEN_SECRET, and login and
 * password change compare against that same form. Login and refresh-token each return a new pair
 * of tokens built by JWTUtil.createToken, while user-info and change-password rely on
 * JWTUtil.verify returning "success". registerGT finds or creates the user, then records or
 * updates a per-user, per-IP log through IUsercInfoIpLogService, with addUsercInfoIpLog doing the
 * insert.
 */
package com.gardanex.api.front3.userc;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.gardanex.api.annotation.PassToken;
import com.gardanex.api.annotation.UserLoginToken;
import com.gardanex.api.front.userc.UserCController;
import com.gardanex.api.front3.userc.dto.IpAddressInfo;
import com.gardanex.api.front3.userc.dto.UserInfoGTDTO;
import com.gardanex.api.utils.AddressUtil;
import com.gardanex.api.utils.JWTUtil;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.utils.ServletUtils;
import com.gardanex.common.utils.StringUtils;
import com.gardanex.common.utils.security.Md5Utils;
import com.gardanex.userc.domain.UsercInfo;
import com.gardanex.userc.domain.UsercInfoIpLog;
import com.gardanex.userc.service.IUsercInfoIpLogService;
import com.gardanex.userc.service.IUsercInfoService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiImplicitParam;
import io.swagger.annotations.ApiImplicitParams;
import io.swagger.annotations.ApiOperation;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestHeader;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "UserC", tags = "用户中心")
@RestController
@RequestMapping("/api3/userc")
public class UserCController3 {

    private static final Logger log = LoggerFactory.getLogger(UserCController.class);

    /**
     * Looks up, inserts and updates user rows, using a UsercInfo with only some fields set as the
     * query filter.
     */
    @Autowired
    private IUsercInfoService usercInfoService;

    /**
     * Holds the IP/device log rows, keyed in this class by usercId together with loginIpLog.
     */
    @Autowired
    private IUsercInfoIpLogService usercInfoIpLogService;

    @PassToken
    @ApiOperation("登录")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String")
    })
    @RequestMapping("/login")
    public AjaxResult login(String usercName, String password) throws Exception {
        try {
            UsercInfo usercInfo = new UsercInfo();
            usercInfo.setUsercName(usercName);
            // The password is hashed with the shared secret appended, so the query matches only
            // users whose stored hash was made the same way in register or changePassword.
            usercInfo.setPassword(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET)) ;
            // The name and hashed password act as the filter, so a matching row means the
            // credentials are correct.
            List<UsercInfo> usercInfoList = usercInfoService.selectUsercInfoList(usercInfo);
            {
                // Login succeeds only with a non-empty name and exactly one match, so zero matches
                // and duplicates both fall to the generic error.
                if (StringUtils.isNotEmpty(usercName) && usercInfoList.size() == 1) {

                    //登陆成功

                    UsercInfo db = usercInfoList.get(0);
                    String dbUsercName = db.getUsercName();

                    // The cast happens before the multiplication, so the product is a long and
                    // cannot overflow an int; for example, an EXPIRE_TIME of 30 gives 30 × 60 ×
                    // 1000 = 1,800,000, which is minutes turned into milliseconds.
                    long expireTime = (long) JWTUtil.EXPIRE_TIME * 60 * 1000;
                    // Both tokens carry the name, id and email from the database row, and the one
                    // made with 1 is returned as access_token while the one made with 2 is
                    // returned as refresh_token.
                    String token = JWTUtil.createToken(dbUsercName, db.getUsercId() + "", db.getEmail(),1);
                    String refreshToken = JWTUtil.createToken(dbUsercName, db.getUsercId() + "", db.getEmail(),2);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("access_token", token);
                    jsonObject.put("refresh_token", refreshToken);
                    jsonObject.put("token_type", "");
                    jsonObject.put("expires_in", expireTime);
                    return AjaxResult.success(jsonObject);
                } else {
                    return AjaxResult.error("登录异常,请联系管理员");
                }
            }

        } catch (Exception e) {
            log.error("根据参数【usercName：{}】登录", usercName, e);
            return AjaxResult.error("登录失败");
        }
    }

    @PassToken
    @ApiOperation("注册")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "email", value = "邮箱", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String")
    })
    @RequestMapping("/register")
    public AjaxResult register(String usercName, String email, String password) throws Exception {
        try {
            UsercInfo dbUsercInfo = new UsercInfo();
            dbUsercInfo.setUsercName(usercName);
            // Only the name is used as the filter here, so a new name that matches an existing
            // user is rejected before any insert.
            List<UsercInfo> dbUsercInfoList = usercInfoService.selectUsercInfoList(dbUsercInfo);
            if( dbUsercInfoList != null && dbUsercInfoList.size()>0 ){
                return AjaxResult.error("注册失败,用户名重复!");
            }

            UsercInfo usercInfo = new UsercInfo();
            usercInfo.setUsercName(usercName);
            usercInfo.setEmail(email);
            // Hashed the same way as in login, so a later login with this password finds the row.
            usercInfo.setPassword(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET)) ;
            usercInfo.setUsercType("注册用户");

            usercInfoService.insertUsercInfo(usercInfo);
            return AjaxResult.success("注册成功");
        } catch (Exception e) {
            log.error("根据参数【usercName：{}】登录", usercName, e);
            return AjaxResult.error("登录失败");
        }
    }

    @UserLoginToken
    @ApiOperation(value = "用户信息")
    @ApiImplicitParams({@ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String")})
    @RequestMapping("/user-info")
    public AjaxResult userInfo(@RequestHeader(value = "token", required = false) String token) throws Exception {
        try {
            // Anything other than "success" is treated as a failure, and that verify text is
            // returned to the caller as the error message.
            String verify = JWTUtil.verify(token);
            if("success".equals(verify)){
                String userName = JWTUtil.getUserName(token);
                String usercId = JWTUtil.getUsercId(token);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("usercId", usercId);
                jsonObject.put("userName", userName);
                return AjaxResult.success(jsonObject);
            }else{
                return AjaxResult.error(verify);
            }
        } catch (Exception e) {
            log.error("查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }

    @UserLoginToken
    @ApiOperation(value = "更新密码")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "token", value = "登录标识", required = false, paramType = "header", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "旧密码", dataType = "String"),
            @ApiImplicitParam(name = "newPassword", value = "新密码", dataType = "String"),
            @ApiImplicitParam(name = "newPasswordRepeart", value = "新密码重复", dataType = "String")
    })
    @RequestMapping("/change-password")
    public AjaxResult changePassword(@RequestHeader(value = "token", required = true) String token, String password, String newPassword, String newPasswordRepeart) throws Exception {
        try {
            String verify = JWTUtil.verify(token);
            if("success".equals(verify)){
                String usercId = JWTUtil.getUsercId(token);
                // If no user has this id, the later getPassword call throws and the request ends
                // in the catch block with the generic error.
                UsercInfo dbUserInfo = usercInfoService.selectUsercInfoByUsercId( Long.parseLong( usercId) );

                // The old password has to match the stored hash before the new passwords are
                // compared, so a wrong old password is reported first even when the new ones
                // differ.
                if( dbUserInfo.getPassword().equals(Md5Utils.hash(password + JWTUtil.TOKEN_SECRET)) ){
                    // 两次输入的新密码须一致
                    if(newPassword.equals(newPasswordRepeart)){
                        UsercInfo usercInfo = new UsercInfo();
                        // The update object sets only the id and the new hash, which the service
                        // uses to find and change this one row.
                        usercInfo.setUsercId(Long.parseLong(usercId));
                        usercInfo.setPassword(Md5Utils.hash(newPassword + JWTUtil.TOKEN_SECRET)) ;
                        usercInfoService.updateUsercInfo(usercInfo);
                        return AjaxResult.success("更新密码成功!");
                    }else{
                        return AjaxResult.error("新密码不相等");
                    }
                }else{
                    return AjaxResult.error("旧密码错误");
                }
            }else{
                return AjaxResult.error("登录信息异常,请重新登录!");
            }
        } catch (Exception e) {
            log.error("查询用户信息失败", e);
            return AjaxResult.error("查询用户信息失败");
        }
    }


    @PassToken
    @ApiOperation(value = "刷新token")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "refreshToken", value = "refreshToken", dataType = "String")
    })
    @RequestMapping("/refresh-token")
    public AjaxResult refreshToken(String refreshToken) throws Exception {

        try {
            // The id, name and email for the new pair are read back out of the token that was
            // passed in, so the database is not queried.
            String verify = JWTUtil.verify(refreshToken);
            if("success".equals(verify)){
                String userName = JWTUtil.getUserName(refreshToken);
                String usercId = JWTUtil.getUsercId(refreshToken);
                String email = JWTUtil.getEmail(refreshToken);

                long expireTime = (long) JWTUtil.EXPIRE_TIME * 60 * 1000;
                String token = JWTUtil.createToken(userName, usercId, email,1);
                String newRefreshToken = JWTUtil.createToken(userName, usercId, email,2);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("access_token", token);
                jsonObject.put("refresh_token", newRefreshToken);
                jsonObject.put("token_type", "");
                jsonObject.put("expires_in", expireTime);
                return AjaxResult.success(jsonObject);
            }else{
                return AjaxResult.error(verify);
            }
        } catch (Exception e) {
            log.error("刷新token失败", e);
            return AjaxResult.error("刷新token失败");
        }
    }

    /**
     * 获取国图用户登录信息，获得成功后保存
     *
     * @return 结果
     */

    @PassToken
    @ApiOperation("国图用户登录信息注册留存")
    @ApiImplicitParams({
            @ApiImplicitParam(name = "usercName", value = "登录账号", dataType = "String"),
            @ApiImplicitParam(name = "email", value = "邮箱", dataType = "String"),
            @ApiImplicitParam(name = "password", value = "密码", dataType = "String")
    })
    @RequestMapping("/registerGT")
    public AjaxResult registerGT(@RequestBody UserInfoGTDTO userInfoGTDTO, HttpServletRequest httpServletRequest) throws Exception {
        try {
            UsercInfo usercInfo = new UsercInfo();
            // Nickname, source label and source user id together form the filter, so the same
            // nickname coming from a different department counts as a different user.
            usercInfo.setUsercName(userInfoGTDTO.getNickname());
            usercInfo.setRegisterFrom("国图-"+userInfoGTDTO.getDepartmentName());
            usercInfo.setRegisterFromUserid(userInfoGTDTO.getId());
            Long userId = 0L;
            /**
             * 首先，判断用户是否存在，若不存在，则将用户信息注册留存；
             * 若存在，提取用户信息userId。
             */
            List<UsercInfo> dbUsercInfoList = usercInfoService.selectUsercInfoList(usercInfo);
            // A null list is treated like an empty one, and either leads to creating the user.
            if (dbUsercInfoList == null || dbUsercInfoList.size() == 0) {
                // 不存在此用户，留存一下
                usercInfo.setPassword(userInfoGTDTO.getUserPwd());
                usercInfo.setIsWhitelist("否");
                usercInfo.setUsercType("注册用户");
                usercInfoService.insertUsercInfo(usercInfo);
                // The insert result gives no id, so the user is read back with the same filter,
                // which by now also holds the password, whitelist and type values, and the first
                // row's id is taken.
                List<UsercInfo> dbUsercInfoListAfterInsert = usercInfoService.selectUsercInfoList(usercInfo);
                userId = dbUsercInfoListAfterInsert.get(0).getUsercId();
            } else {
                userId = dbUsercInfoList.get(0).getUsercId();
            }

            UsercInfoIpLog usercInfoIpLog = new UsercInfoIpLog();
            usercInfoIpLog.setLoginIpLog(userInfoGTDTO.getLoginIp());
            usercInfoIpLog.setUsercId(userId);

            String devicesThisTime = "";
            // A device label sent by the caller wins, and otherwise the User-Agent header decides
            // between mobile and PC.
            if( StringUtils.isBlank(userInfoGTDTO.getAccessDevices()) ){
                try{
                    String userAgent = httpServletRequest.getHeader("User-Agent");
                    boolean checkAgentIsMobile = ServletUtils.checkAgentIsMobile(userAgent);
                    if(checkAgentIsMobile){
                        devicesThisTime = "移动设备";
                    }else{
                        devicesThisTime = "PC";
                    }
                }catch (Exception e){
                    // Any failure while reading or checking the User-Agent falls back to "PC", so
                    // a device label is always set.
                    devicesThisTime = "PC";
                }
            }else{
                devicesThisTime = userInfoGTDTO.getAccessDevices();
            }

            // This lookup uses only the IP and usercId set above, because accessDevices has not
            // been set on usercInfoIpLog yet.
            List<UsercInfoIpLog> logBefore = usercInfoIpLogService.selectUsercInfoIpLogList(usercInfoIpLog);
            if( logBefore != null && logBefore.size() > 0 ){
                // 存在，更新一下，看是否需要更新访问设备
                UsercInfoIpLog objBefore = logBefore.get(0);

                // contains is a substring test, so a new device is added only if its label does
                // not already appear; for example, "PC" plus "移动设备" becomes "PC,移动设备", and sending
                // "PC" again changes nothing.
                if(!objBefore.getAccessDevices().contains(devicesThisTime)){
                    String newDevices = objBefore.getAccessDevices()+","+devicesThisTime;
                    UsercInfoIpLog forUpdateObj = new UsercInfoIpLog();
                    forUpdateObj.setUsercId(objBefore.getUsercId());
                    forUpdateObj.setLoginIpLog(objBefore.getLoginIpLog());
                    forUpdateObj.setAccessDevices(newDevices);
                    usercInfoIpLogService.updateUsercInfoIpLogByUsercIdIp(forUpdateObj);
                }
            }else{
                // 不存在，入库
                String ip = userInfoGTDTO.getLoginIp();
                IpAddressInfo ipAddressInfo = AddressUtil.getIpAddressInfoBean(ip);
                // Country and province are saved only when they are non-blank and not "0", so
                // otherwise they are left unset.
                if (StringUtils.isNotBlank(ipAddressInfo.getCountry()) && !ipAddressInfo.getCountry().equals("0")) {
                    usercInfoIpLog.setAccessIpCountry(ipAddressInfo.getCountry());
                }
                if (StringUtils.isNotBlank(ipAddressInfo.getProvince()) && !ipAddressInfo.getProvince().equals("0")) {
                    usercInfoIpLog.setAccessIpProvince(ipAddressInfo.getProvince());
                }
                // City is copied without the blank or "0" check used for country and province.
                usercInfoIpLog.setAccessIpCity(ipAddressInfo.getCity());
                usercInfoIpLog.setAccessDevices(devicesThisTime);
                usercInfoIpLog.setLoginTime(new Date());
                // isAll is true because the lookup above has already found no row for this IP and
                // user, so a second check would add nothing.
                addUsercInfoIpLog(usercInfoIpLog, true);
            }
            return AjaxResult.success(usercInfo);
        } catch (Exception e) {
            // 日志中不输出密码
            SimplePropertyPreFilter pwdFilter = new SimplePropertyPreFilter();
            // userPwd is left out of the JSON that goes into the error log, so the DTO can be
            // logged without its password.
            pwdFilter.getExcludes().add("userPwd");
            log.error("根据参数【" + JSONObject.toJSONString(userInfoGTDTO, pwdFilter) + "同步失败", e);
            return AjaxResult.error("同步失败");
        }
    }

    /**
     * With isAll true it inserts straight away, and with false it inserts only when no row exists
     * yet for the same loginIpLog and usercId, which stops duplicate IP rows.
     */
    public void addUsercInfoIpLog(UsercInfoIpLog usercInfoIpLog, boolean isAll) {
        if (isAll) {
            usercInfoIpLogService.insertUsercInfoIpLog(usercInfoIpLog);
        } else {
            // 判断是否存在
            UsercInfoIpLog ipLogQuery = new UsercInfoIpLog();
            ipLogQuery.setLoginIpLog(usercInfoIpLog.getLoginIpLog());
            ipLogQuery.setUsercId(usercInfoIpLog.getUsercId());
            List<UsercInfoIpLog> logs = usercInfoIpLogService.selectUsercInfoIpLogList(ipLogQuery);

            // 不存在，入库
            if (logs == null || logs.size() == 0) {
                usercInfoIpLogService.insertUsercInfoIpLog(usercInfoIpLog);
            }
        }
    }

}
