// Library sign-in stand-in (gardanex.library.zibo.*): the reader service that /api*/userc/ziboUserlogin asks, on 127.0.0.1.
// GET /openlib/service/barcode/token?appid=..&secret=..  gives a new access token;
// GET /openlib/service/reader/confirmreader?token=..&rdid=..&rdpasswd=..  confirms a reader with an issued token.
// Answers are JSON {"success":..., "messagelist":[...]}. Arguments: [port, default 8095] [reader:password ...].
// Run from the project root: java stubs/library/LibraryStub.java 8095 reader1:secret1   (see README)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LibraryStub
{
    public static void main(String[] args) throws Exception
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
        Map<String, String> readers = new HashMap<>();
        for (int i = 1; i < args.length; i++)
        {
            readers.put(args[i].substring(0, args[i].indexOf(':')), args[i].substring(args[i].indexOf(':') + 1));
        }
        Set<String> tokens = ConcurrentHashMap.newKeySet();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/openlib/service/barcode/token", exchange -> {
            Map<String, String> query = query(exchange);
            if (query.get("appid") == null || query.get("secret") == null)
            {
                answer(exchange, "{\"success\":false,\"messagelist\":[{\"message\":\"appid and secret required\"}]}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            answer(exchange, "{\"success\":true,\"messagelist\":[{\"token\":\"" + token + "\"}]}");
        });
        server.createContext("/openlib/service/reader/confirmreader", exchange -> {
            Map<String, String> query = query(exchange);
            String password = readers.get(query.get("rdid"));
            boolean known = tokens.contains(query.get("token"));
            boolean confirmed = known && password != null && password.equals(query.get("rdpasswd"));
            answer(exchange, "{\"success\":" + confirmed + ",\"messagelist\":[{\"message\":\""
                    + (confirmed ? "reader confirmed" : known ? "wrong reader or password" : "invalid token") + "\"}]}");
        });
        server.start();
        System.out.println("library sign-in stand-in on 127.0.0.1:" + port + ", readers " + readers.keySet());
    }

    private static Map<String, String> query(HttpExchange exchange)
    {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&"))
        {
            int eq = pair.indexOf('=');
            if (eq > 0)
            {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void answer(HttpExchange exchange, String json) throws java.io.IOException
    {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
