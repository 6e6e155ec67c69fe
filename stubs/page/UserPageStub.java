// URL-fetch stand-in: the page that /api3/userreadhistory/getUserByToken fetches on the server side (the national-library
// reader of a sign-in token), on 127.0.0.1. GET /getUserByToken?token=..  answers the reader of that token as JSON
// {"success":true,"data":{"id","nickname","departmentName"}}, or {"success":false} for an unknown token.
// Arguments: [port, default 8096] [token=id:nickname:department ...].
// Run from the project root: java stubs/page/UserPageStub.java 8096 t1=7:reader1:读者   (see README)

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class UserPageStub
{
    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8096;
        Map<String, String[]> users = new HashMap<>();
        for (int i = 1; i < args.length; i++)
        {
            users.put(args[i].substring(0, args[i].indexOf('=')), args[i].substring(args[i].indexOf('=') + 1).split(":", 3));
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/getUserByToken", exchange -> {
            String token = null;
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&"))
            {
                if (pair.startsWith("token="))
                {
                    token = URLDecoder.decode(pair.substring(6), StandardCharsets.UTF_8);
                }
            }
            String[] user = users.get(token);
            String json = user == null ? "{\"success\":false}" : "{\"success\":true,\"data\":{\"id\":\"" + user[0] + "\",\"nickname\":\""
                    + user[1] + "\",\"departmentName\":\"" + user[2] + "\"}}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("user page stand-in on 127.0.0.1:" + port + ", tokens " + users.keySet());
    }
}
