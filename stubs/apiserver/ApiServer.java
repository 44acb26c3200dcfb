// Stand-in for the app's API server (its maker's, not reachable here), on 127.0.0.1: POST /v1.ad/waterfall
// answers 200 {"code": "<ad unit id>"} for the app named in the APP header, from the table in the class-path
// resource /apiserver/waterfall.properties. Errors answer {"code": <status>, "message": "..."}: 401 without an
// Authorization token, 404 for an unknown APP or path, 405 for a method other than POST.
// start(port) (0 = a free port) returns the running server; main(args) runs it on args[0] (default 8123).
package apiserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class ApiServer {
    private static final String WATERFALL_PATH = "/v1.ad/waterfall";

    public static HttpServer start(int port) throws IOException {
        final Properties waterfall = new Properties();
        try (InputStream in = ApiServer.class.getResourceAsStream("/apiserver/waterfall.properties")) {
            if (in == null) {
                throw new IOException("missing class-path resource /apiserver/waterfall.properties");
            }
            waterfall.load(in);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange, waterfall);
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Properties waterfall) throws IOException {
        exchange.getRequestBody().readAllBytes();
        if (!WATERFALL_PATH.equals(exchange.getRequestURI().getPath())) {
            sendError(exchange, 404, "no such endpoint");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Allow", "POST");
            sendError(exchange, 405, "method not allowed");
            return;
        }
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        if (token == null || token.trim().isEmpty()) {
            sendError(exchange, 401, "missing Authorization token");
            return;
        }
        String app = exchange.getRequestHeaders().getFirst("APP");
        String adUnitId = app == null ? null : waterfall.getProperty(app);
        if (adUnitId == null) {
            sendError(exchange, 404, "unknown app: " + app);
            return;
        }
        JSONObject body = new JSONObject();
        body.put("code", adUnitId);
        send(exchange, 200, body);
    }

    private static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JSONObject body = new JSONObject();
        body.put("code", status);
        body.put("message", message);
        send(exchange, status, body);
    }

    private static void send(HttpExchange exchange, int status, JSONObject body) throws IOException {
        byte[] bytes = body.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("API server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
