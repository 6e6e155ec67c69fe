package com.gardanex;

import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * The outside hosts of the shared test context, started once before it: an FTP server (Apache FtpServer over
 * target/ftp-root, user gardanex), an SMTP server (GreenMail) and the library sign-in stand-in (stubs/library, its
 * own JVM) and the user page stand-in (stubs/page, its own JVM), on free ports handed to the settings as FTP_PORT, MAIL_PORT,
 * LIBRARY_URL and USER_PAGE_URL. The program's file folder (GARDANEX_PROFILE: downloads, uploads, backups) is target/profile.
 */
public final class TestHosts
{
    public static final File FTP_ROOT = new File("target/ftp-root").getAbsoluteFile();

    public static GreenMail greenMail;

    /** The reader (name:password) that the library sign-in stand-in knows */
    public static final String LIBRARY_READER = "reader1:secret1";

    /** The reader (token=id:nickname:department) that the user page stand-in knows */
    public static final String USER_PAGE_READER = "gt1=7:reader7:读者";

    private TestHosts()
    {
    }

    static synchronized void start()
    {
        // greenMail is set only once SMTP has started, so later calls return here and the hosts
        // start once per JVM.
        if (greenMail != null)
        {
            return;
        }
        // This is set before the context starts, so the settings can read the profile folder.
        System.setProperty("GARDANEX_PROFILE", new File("target/profile").getAbsolutePath());
        try
        {
            FTP_ROOT.mkdirs();
            BaseUser user = new BaseUser();
            user.setName("gardanex");
            user.setPassword("gardanex");
            user.setHomeDirectory(FTP_ROOT.getPath());
            user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
            FtpServerFactory ftp = new FtpServerFactory();
            ftp.setUserManager(new PropertiesUserManagerFactory().createUserManager());
            ftp.getUserManager().save(user);
            ListenerFactory listener = new ListenerFactory();
            // The server binds to loopback only.
            listener.setServerAddress("127.0.0.1");
            int ftpPort = freePort();
            listener.setPort(ftpPort);
            ftp.addListener("default", listener.createListener());
            ftp.createServer().start();
            // Each port is handed to the settings only after its server has started.
            System.setProperty("FTP_PORT", String.valueOf(ftpPort));

            int mailPort = freePort();
            greenMail = new GreenMail(new ServerSetup(mailPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP))
                    .withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
            greenMail.start();
            System.setProperty("MAIL_PORT", String.valueOf(mailPort));

            int libraryPort = freePort();
            // The java launcher of this JVM runs the source file directly; the path is relative to
            // the working directory.
            Process library = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/library/LibraryStub.java",
                    String.valueOf(libraryPort), LIBRARY_READER).inheritIO().start();
            // The hook ends the child JVM when the test JVM exits, so it does not keep running on
            // its port.
            Runtime.getRuntime().addShutdownHook(new Thread(library::destroy));
            System.setProperty("LIBRARY_URL", "http://127.0.0.1:" + libraryPort);

            int pagePort = freePort();
            Process page = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/page/UserPageStub.java",
                    String.valueOf(pagePort), USER_PAGE_READER).inheritIO().start();
            Runtime.getRuntime().addShutdownHook(new Thread(page::destroy));
            // Unlike LIBRARY_URL, this value carries the full path, not just the host and port.
            System.setProperty("USER_PAGE_URL", "http://127.0.0.1:" + pagePort + "/getUserByToken");
        }
        catch (Exception e)
        {
            // Any start failure stops the shared context with its cause kept.
            throw new IllegalStateException("test hosts did not start", e);
        }
    }

    private static int freePort() throws IOException
    {
        // Port 0 lets the system pick an unused port; the socket is closed before the server binds
        // it.
        try (ServerSocket socket = new ServerSocket(0))
        {
            return socket.getLocalPort();
        }
    }
}
