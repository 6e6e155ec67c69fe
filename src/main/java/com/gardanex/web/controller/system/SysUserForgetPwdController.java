/*
 * Resets a forgotten password over three requests that must come in order: checkUserNameAndEmail
 * mails a code when the email matches the stored user's email, checkEmailCode compares the
 * submitted code with the cached one, and forgetChangePassword saves the new password. The steps
 * share state only through Redis keys set via lettuceUtil: the code lives 30 minutes under a
 * user-and-email key, and a successful check sets a user-only reset flag to "1" for 30 minutes.
 * Without that flag the password change is refused.
 */
package com.gardanex.web.controller.system;

import com.gardanex.cms.annotation.PassToken;
import com.gardanex.common.core.controller.BaseController;
import com.gardanex.common.core.domain.AjaxResult;
import com.gardanex.common.core.domain.entity.SysUser;
import com.gardanex.common.utils.ShiroUtils;
import com.gardanex.common.utils.mail.SendMailUtils;
import com.gardanex.common.utils.redis.LettuceUtil;
import com.gardanex.framework.shiro.service.SysPasswordService;
import com.gardanex.system.service.ISysUserService;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.servlet.ModelAndView;

/**
 * 忘记密码流程
 */
@RestController
@RequestMapping("/forgetPwd")
public class SysUserForgetPwdController extends BaseController {

    private String prefix = "/";
    
    @Autowired
    private SendMailUtils sendMailUtils;
    @Autowired
    private ISysUserService userService;
    @Autowired
    private SysPasswordService passwordService;
    @Autowired
    private LettuceUtil lettuceUtil;

    @GetMapping()
    public ModelAndView forgetPwd() {
        return new ModelAndView(prefix + "/forgetPwd");
    }

    /**
     * 检测用户名与邮箱是否匹配并发送邮箱验证码
     */
    @PassToken
    @RequestMapping("/checkUserNameAndEmail")
    public AjaxResult checkUserNameAndEmail(HttpServletRequest request, @RequestParam("userName") String userName,
                                            @RequestParam("email") String email) {
        //查询用户信息
        SysUser sysUser = userService.selectUserByLoginName(userName);
        if(sysUser == null) {
            return AjaxResult.error("当前用户名不存在!");
        }
        String email1 = sysUser.getEmail();
        if (!email.equals(email1)){
            return AjaxResult.error("用户名和邮箱不匹配,请重新输入!");
        }
        //查询redis验证码是否还在缓存
        String redisKey = "USER_" + userName + "_EMAIL_" + email;
        Boolean hasKey = lettuceUtil.hasKey(redisKey);
        // While a code is still cached, this returns success without mailing again, so no new code
        // can be sent until the 30 minutes expire.
        if (hasKey){
            return AjaxResult.success("验证码尚未过期!");
        }

        //邮相同,用户名相同 发送邮箱
        int randomNum = new SecureRandom().nextInt(8999) + 1000;
        // The key is stored only after send returns, so a failed send leaves nothing cached and
        // the next request can try again.
        try {
            String template = "【示例服务平台】 您的验证码为：{}, 该验证码仅用于修改密码且30分钟内有效,请勿泄露于他人!";
            sendMailUtils.send(email,String.valueOf(randomNum),template);

            //缓存
            lettuceUtil.setEx(redisKey, String.valueOf(randomNum), 30L, TimeUnit.MINUTES);
        }catch (Exception e){
            e.printStackTrace();
            return AjaxResult.error("发送邮箱验证码失败!");
        }
        return AjaxResult.success("邮件已发送!");
    }

    /**
     * 校验邮箱验证码
     */
    @PassToken
    @RequestMapping("/checkEmailCode")
    public AjaxResult checkEmailCode(HttpServletRequest request, @RequestParam("userName") String userName,
                                     @RequestParam("email") String email, @RequestParam("code") String code){
        // The key is built the same way as in checkUserNameAndEmail, so userName and email must
        // match that request exactly.
        String redisKey = "USER_" + userName + "_EMAIL_" + email;
        String redisValue = lettuceUtil.get(redisKey);
        // An expired or missing key gives null, which never equals the code. A correct code is not
        // deleted, so it can be checked again while it lives.
        if (code.equals(redisValue)){
            lettuceUtil.setEx(resetKey(userName), "1", 30L, TimeUnit.MINUTES);
            return AjaxResult.success();
        }else {
            return AjaxResult.error("验证码错误,请检查后重试");
        }
    }

    /**
     * 确认修改密码
     */
    @PassToken
    @RequestMapping("/forgetChangePassword")
    public AjaxResult forgetChangePassword(@RequestParam("newPassword") String newPassword, @RequestParam("userName") String userName){
        String resetKey = resetKey(userName);
        // A missing flag or a "0" flag both fail here.
        if (!"1".equals(lettuceUtil.get(resetKey))) {
            return AjaxResult.error("验证码错误,请检查后重试");
        }
        SysUser user = userService.selectUserByLoginName(userName);
        user.setLoginName(userName);
        // Each reset gets a fresh salt, and the new hash is built from login name, password and
        // that salt.
        user.setSalt(ShiroUtils.randomSalt());
        user.setPassword(passwordService.encryptPassword(user.getLoginName(), newPassword, user.getSalt()));
        userService.updateUserInfo(user);
        lettuceUtil.setEx(resetKey, "0", 1L, TimeUnit.SECONDS);
        return AjaxResult.success("更新密码成功!");
    }

    private static String resetKey(String userName) {
        return "USER_" + userName + "_PWD_RESET";
    }
}
