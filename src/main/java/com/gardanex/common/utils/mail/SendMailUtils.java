/*
 * Spring component that sends a plain-text verification-code mail from the configured
 * spring.mail.username account through the injected JavaMailSender.
 */
package com.gardanex.common.utils.mail;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Component;

/**
 * 邮件发送工具类（发件服务器与账号见 spring.mail.*）
 */
@Component
public class SendMailUtils
{
    /** 邮件主题 */
    private static final String SUBJECT = "邮箱验证码";

    @Autowired
    private JavaMailSender mailSender;

    /** 发件人 */
    @Value("${spring.mail.username}")
    private String from;

    /**
     * 发送验证码邮件
     *
     * @param to       收件人邮箱
     * @param code     验证码
     * @param template 正文模板，其中的 {} 替换为验证码
     */
    public void send(String to, String code, String template)
    {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(from);
        message.setTo(to);
        message.setSubject(SUBJECT);
        // String.replace swaps every {} in the template, so a template with two placeholders shows
        // the code twice; a null code throws NullPointerException.
        message.setText(template.replace("{}", code));
        // A failed send reaches the caller as Spring's unchecked MailException.
        mailSender.send(message);
    }
}
