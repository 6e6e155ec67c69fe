// FTP stand-in for a manual run: the FTP host of FTPService (settings ftp.*), an Apache FtpServer serving a local folder
// to the user gardanex/gardanex on 127.0.0.1. Arguments: [folder, default target/ftp-root] [port, default 2121].
// Run from the project root: java -cp "$(cat target/test-classpath.txt)" stubs/ftp/FtpStub.java   (see README)

import java.io.File;
import java.util.Collections;

import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpStub
{
    public static void main(String[] args) throws Exception
    {
        File root = new File(args.length > 0 ? args[0] : "target/ftp-root").getAbsoluteFile();
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 2121;
        root.mkdirs();
        BaseUser user = new BaseUser();
        user.setName("gardanex");
        user.setPassword("gardanex");
        user.setHomeDirectory(root.getPath());
        user.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
        FtpServerFactory server = new FtpServerFactory();
        server.setUserManager(new PropertiesUserManagerFactory().createUserManager());
        server.getUserManager().save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(port);
        server.addListener("default", listener.createListener());
        server.createServer().start();
        System.out.println("FTP stand-in on 127.0.0.1:" + port + " serving " + root + " (user gardanex/gardanex)");
    }
}
