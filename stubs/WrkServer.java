package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

/**
 * Stand-in for the REST servers that the clients call, on localhost, reading stubs/users.txt and
 * stubs/data.txt on each request.
 */
public class WrkServer {

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/javaEx11REST/webresources/Wrk/checkLogin", WrkServer::checkLogin);
        for (String kind : new String[]{"All", "Primary", "Mineraux", "Secondary"}) {
            server.createContext("/javaEx11RESTData/webresources/Wrk/get" + kind, exchange -> list(exchange, kind));
        }
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    private static void checkLogin(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String field : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
            String[] pair = field.split("=", 2);
            form.put(pair[0], pair.length == 2 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        String login = form.getOrDefault("content", "");
        if (!login.isEmpty() && Files.readAllLines(Paths.get("stubs/users.txt")).contains(login + ":" + form.get("password"))) {
            send(exchange, 200, "{\"login\":\"" + login + "\"}");
        } else {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
        }
    }

    private static void list(HttpExchange exchange, String kind) throws IOException {
        StringJoiner records = new StringJoiner(",", "[", "]");
        for (String line : Files.readAllLines(Paths.get("stubs/data.txt"))) {
            String[] record = line.split(";", 2);
            if (record.length == 2 && (kind.equals("All") || kind.equals(record[0]))) {
                records.add("{\"kind\":\"" + record[0] + "\",\"name\":\"" + record[1] + "\"}");
            }
        }
        send(exchange, 200, records.toString());
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
