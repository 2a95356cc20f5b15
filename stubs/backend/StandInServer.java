package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend server, which can't be had. An HTTP server on 127.0.0.1 that
 * answers every endpoint the app calls, keyed by path (any host, "//" folded to "/"), in the
 * envelope {"code", "msg", "data"} that the app's request helpers read. Each area's routes compute
 * their answers from the seed data in backend/seed/ and the request; changes persist while the
 * server runs, and each server starts from the seed again. The pictures that answers name, on the
 * placeholder hosts of the seed and the routes, are named on this server, which serves each as a
 * plain PNG of one colour.
 */
public final class StandInServer {
    private static final Pattern PICTURE = Pattern.compile("https?://[\\w.-]+\\.example(/[^\"?\\s]*\\.(?:png|jpe?g))");

    public interface Route {
        Reply answer(Request request) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, JSONObject> data = new HashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;

    private StandInServer() {
        MainRoutes.register(this);
        SearchRoutes.register(this);
        H5Routes.register(this);
        CommonRoutes.register(this);
        ReportRoutes.register(this);
        HealthRoutes.register(this);
        CoursewareRoutes.register(this);
        NewsRoutes.register(this);
        ShareRoutes.register(this);
        AuthorRoutes.register(this);
        DetailsRoutes.register(this);
        ProductRoutes.register(this);
        OrderRoutes.register(this);
        LiveRoutes.register(this);
        OrderDetailRoutes.register(this);
        LogisticsRoutes.register(this);
        // The API proxy hands each call on to the route of the path in its real-path header.
        on("/api/api-proxy/call/app", request -> {
            Route real = routes.get(fold("/" + request.headers.get("real-path")));
            return real == null ? Reply.status(404) : real.answer(request);
        });
    }

    /** Starts a server on a free port of 127.0.0.1. */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String path, Route route) {
        routes.put(fold(path), route);
    }

    /** The route that answers path, for a route that takes over part of its work. */
    Route route(String path) {
        return routes.get(fold(path));
    }

    /** The data of one seed file (backend/seed/NAME.json), as this server has changed it. */
    public synchronized JSONObject data(String name) {
        return data.computeIfAbsent(name, key -> {
            try (InputStream in = StandInServer.class.getResourceAsStream("/backend/seed/" + key + ".json")) {
                return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** The requests answered so far, oldest first. */
    public List<Request> received() {
        return new ArrayList<>(received);
    }

    private static String fold(String path) {
        return path.replaceAll("/{2,}", "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = read(exchange);
            Route route = routes.get(request.path);
            synchronized (this) {
                reply = route != null ? route.answer(request) : request.path.matches(".*\\.(png|jpe?g)") ? picture(request.path) : Reply.status(404);
            }
            received.add(request);
        } catch (Exception e) {
            reply = Reply.fail("500", String.valueOf(e));
        }
        if (reply.contentType.startsWith("application/json")) {
            String body = new String(reply.body, StandardCharsets.UTF_8);
            reply = Reply.raw(reply.contentType, PICTURE.matcher(body).replaceAll(url() + "$1").getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    /** A picture that an answer names: a square of one colour, which its path picks. */
    private static Reply picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(new Color(path.hashCode() & 0xFFFFFF));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        return Reply.png(image);
    }

    private static Request read(HttpExchange exchange) throws IOException {
        String path = fold(URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8"));
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            body = bytes.toByteArray();
        }
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type, params, files);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        return new Request(path, params, headers, files);
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
