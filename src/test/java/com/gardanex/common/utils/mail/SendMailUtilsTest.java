/*
 * Sends a code through SendMailUtils and then looks in the GreenMail server's received messages
 * for one addressed to this test's recipient. It checks that message's sender and that its body is
 * the template with the code in place of the {} placeholder.
 */
package com.gardanex.common.utils.mail;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.gardanex.TestHosts;
import com.gardanex.WebTestSupport;
import com.icegreen.greenmail.util.GreenMailUtil;

import javax.mail.internet.MimeMessage;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

class SendMailUtilsTest extends WebTestSupport
{
    @Autowired
    private SendMailUtils sendMailUtils;

    @Test
    void sendsTheCodeInTheTemplateToTheSmtpServer() throws Exception
    {
        // The nanoTime suffix gives each run its own recipient, so the address match below skips
        // messages that other tests left on the shared server.
        String to = "reader" + System.nanoTime() + "@127.0.0.1";
        sendMailUtils.send(to, "4711", "您的验证码为：{}, 30分钟内有效");

        for (MimeMessage mail : TestHosts.greenMail.getReceivedMessages())
        {
            // The test passes on the first message whose recipient list is exactly this one
            // address.
            if (to.equals(GreenMailUtil.getAddressList(mail.getAllRecipients())))
            {
                assertEquals("gardanex@127.0.0.1", GreenMailUtil.getAddressList(mail.getFrom()));
                assertEquals("您的验证码为：4711, 30分钟内有效", String.valueOf(mail.getContent()).trim());
                return;
            }
        }
        // Reached only when no received message went to the recipient.
        throw new AssertionError("no mail to " + to);
    }
}
