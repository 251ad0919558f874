/*
 * Stand-in for the notification server, which can't be had: a small HTTP server on this
 * machine's loopback address that keeps notifications by id and answers RequestTask's request
 * with the one for its id. Point the app at it with the system property push.server.url
 * (see url()). Run alone: java app.promo.network.NotificationServer [port], then store a
 * notification with PUT /notifications/<id> and the notification's JSON as body.
 * It stands in for the ad and app configuration server too: it keeps one configuration (an
 * AdsResponse's JSON, stored with PUT /config) and answers the app's POST to /config with it
 * (system property config.server.url, see configUrl()).
 */
package app.promo.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.payload.DataResult;
import app.payload.RequestIdBody;

public class NotificationServer {

    private final Map<String, String> notifications = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private volatile String config;

    /** Port 0 takes a free one. */
    public NotificationServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/notification", this::answer);
        server.createContext("/notifications/", this::store);
        server.createContext("/config", this::config);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address for push.server.url. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":"
                + server.getAddress().getPort() + "/notification";
    }

    /** The address for config.server.url. */
    public String configUrl() {
        return url().replace("/notification", "/config");
    }

    public void putConfig(String adsResponseJson) {
        config = adsResponseJson;
    }

    public void put(String id, String notificationJson) {
        notifications.put(id, notificationJson);
    }

    // POST {"data":"{\"reqid\":\"<id>\"}"} -> 200 {"data":"<notification>"}, or 404 for an id it doesn't keep.
    private void answer(HttpExchange exchange) throws IOException {
        String notification = null;
        try {
            DataResult request = gson.fromJson(read(exchange), DataResult.class);
            RequestIdBody id = request == null || request.data == null
                    ? null : gson.fromJson(request.data, RequestIdBody.class);
            notification = id == null || id.requestId == null ? null : notifications.get(id.requestId);
        } catch (JsonParseException e) {
            respond(exchange, 400, "{\"message\":\"bad request\"}");
            return;
        }
        if (notification == null) {
            respond(exchange, 404, "{\"message\":\"unknown id\"}");
        } else {
            DataResult reply = new DataResult();
            reply.data = notification;
            respond(exchange, 200, gson.toJson(reply));
        }
    }

    // PUT /notifications/<id> with the notification's JSON as body.
    private void store(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestURI().getPath().substring("/notifications/".length());
        if (!"PUT".equals(exchange.getRequestMethod()) || id.isEmpty()) {
            respond(exchange, 405, "{\"message\":\"PUT /notifications/<id>\"}");
            return;
        }
        put(id, read(exchange));
        respond(exchange, 200, "{\"message\":\"stored\"}");
    }

    // PUT /config stores the configuration; a POST gets {"data":"<configuration>"}, or 404 while none is stored.
    private void config(HttpExchange exchange) throws IOException {
        String body = read(exchange);
        if ("PUT".equals(exchange.getRequestMethod())) {
            putConfig(body);
            respond(exchange, 200, "{\"message\":\"stored\"}");
        } else if (config == null) {
            respond(exchange, 404, "{\"message\":\"no configuration\"}");
        } else {
            DataResult reply = new DataResult();
            reply.data = config;
            respond(exchange, 200, gson.toJson(reply));
        }
    }

    private static String read(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        }
    }

    private static void respond(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        NotificationServer server = new NotificationServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.start();
        System.out.println("push.server.url=" + server.url());
        System.out.println("config.server.url=" + server.configUrl());
    }
}
