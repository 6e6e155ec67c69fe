// SMTP stand-in for a manual run: the mail host of SendMailUtils (settings spring.mail.*), a GreenMail SMTP server on
// 127.0.0.1 that accepts any login and prints every mail it receives. Argument: [port, default 3025].
// Run from the project root: java -cp "$(cat target/test-classpath.txt)" stubs/smtp/SmtpStub.java   (see README)

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import javax.mail.internet.MimeMessage;

public class SmtpStub
{
    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3025;
        GreenMail greenMail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        greenMail.start();
        System.out.println("SMTP stand-in on 127.0.0.1:" + port);
        int seen = 0;
        while (true)
        {
            greenMail.waitForIncomingEmail(Long.MAX_VALUE, seen + 1);
            MimeMessage[] messages = greenMail.getReceivedMessages();
            for (; seen < messages.length; seen++)
            {
                System.out.println("To: " + GreenMailUtil.getAddressList(messages[seen].getAllRecipients())
                        + "\nSubject: " + messages[seen].getSubject() + "\n" + GreenMailUtil.getBody(messages[seen]) + "\n");
            }
        }
    }
}
