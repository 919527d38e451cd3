/*
 * Stand-in for the cloud-phone backend, which can't be had here: a small HTTP server with state,
 * on a loopback port, answering in the shape the app parses ({code, msg, ts, data}). Its users
 * and adverts are seeded from stubs/data/backend-seed.json; tokens it issues live in memory.
 * Start it with start(port) (0 picks a free port) or run main(port). Each area of the backend
 * (InstanceRoutes, ...) is a class of its own that registers its calls through route().
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    public static final int OK = 0;
    /** The token is unknown or expired. */
    public static final int UNLAWFUL_LOGIN = 801003;
    /** The refresh token is unknown. */
    public static final int REFRESH_TOKEN_INVALID = 801004;

    /**
     * One request: its method, path, the query and form fields, the bearer token's user, and the
     * body as it came with its content type (for multipart calls, read with Multipart).
     */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Long userId;
        public final String contentType;
        public final byte[] body;

        Request(String method, String path, Map<String, String> params, Long userId,
                String contentType, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.userId = userId;
            this.contentType = contentType;
            this.body = body;
        }

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    /** A handler answers the envelope's code, msg and data. */
    public interface Handler {
        Object[] handle(Request request);
    }

    private final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<Long, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, Long> refreshTokens = new ConcurrentHashMap<>();
    private final List<JsonObject> adverts = new ArrayList<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private final JsonObject seed;
    /** The areas of the backend, each registering its own calls. */
    public final InstanceRoutes instances;
    public final TransactionRoutes transactions;
    public final ProfileRoutes profiles;
    public final UploadRoutes uploads;
    public final PlayerRoutes player;
    public final LoginRoutes login;
    private HttpServer server;

    public BackendServer(String seedJson) {
        seed = JsonParser.parseString(seedJson).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            long id = user.get("userId").getAsLong();
            users.put(id, user);
            for (JsonElement rt : user.getAsJsonArray("refreshTokens")) {
                refreshTokens.put(rt.getAsString(), id);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("adverts")) {
            adverts.add(e.getAsJsonObject());
        }
        route("POST /cpCgw/sub/token/refresh", this::refreshToken);
        route("GET /cpCgw/sub/user/exp_status", this::expStatus);
        route("GET /cpCgw/ad/list", this::advertList);
        route("POST /report/event", this::reportEvent);
        instances = new InstanceRoutes(this);
        profiles = new ProfileRoutes(this);
        new AdInfoRoutes(this);
        uploads = new UploadRoutes(this);
        transactions = new TransactionRoutes(this);
        player = new PlayerRoutes(this);
        login = new LoginRoutes(this);
    }

    /** The seed data, as read at start; areas keep their state in it. */
    public JsonObject seed() {
        return seed;
    }

    /** The server seeded from stubs/data/backend-seed.json under the working folder. */
    public static BackendServer fromSeedFile() throws IOException {
        return new BackendServer(new String(
                Files.readAllBytes(Paths.get("stubs/data/backend-seed.json")), StandardCharsets.UTF_8));
    }

    /** Sets the handler of a call, answering the one it replaces (null for a new call). */
    public Handler route(String methodAndPath, Handler handler) {
        return routes.put(methodAndPath, handler);
    }

    public synchronized BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The address the app is pointed at: http://127.0.0.1:PORT. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Every call served, as "METHOD /path -> code", in order. */
    public List<String> log() {
        return new ArrayList<>(log);
    }

    public List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** Issues a new token pair for a user, as sign-in does. */
    public JsonObject issueTokens(long userId) {
        String token = "tk-" + UUID.randomUUID();
        String refreshToken = "rt-" + UUID.randomUUID();
        tokens.put(token, userId);
        refreshTokens.put(refreshToken, userId);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("tokenExpiresIn", 7200);
        data.addProperty("refreshToken", refreshToken);
        data.addProperty("refreshTokenExpiresIn", 30 * 24 * 3600);
        data.addProperty("userId", userId);
        return data;
    }

    /** Forgets a token, so calls made with it get UNLAWFUL_LOGIN. */
    public void expireToken(String token) {
        tokens.remove(token);
    }

    public JsonObject user(long userId) {
        return users.get(userId);
    }

    public Map<Long, JsonObject> users() {
        return users;
    }

    public static Object[] ok(Object data) {
        return new Object[]{OK, "success", data};
    }

    public static Object[] fail(int code, String msg) {
        return new Object[]{code, msg, null};
    }

    /** The answer to a call made without a valid token. */
    public static Object[] unlawfulLogin() {
        return fail(UNLAWFUL_LOGIN, "登录状态已失效");
    }

    private Object[] refreshToken(Request r) {
        Long userId = refreshTokens.remove(r.param("refreshToken"));
        if (userId == null) {
            return fail(REFRESH_TOKEN_INVALID, "登录已过期，请重新登录");
        }
        return ok(issueTokens(userId));
    }

    private Object[] expStatus(Request r) {
        if (r.userId == null) {
            return unlawfulLogin();
        }
        JsonObject user = users.get(r.userId);
        JsonObject data = new JsonObject();
        data.add("canApply", user.get("canApplyExp"));
        data.add("experienceDuration", user.get("experienceDuration"));
        data.add("trialProductName", user.get("trialProductName"));
        return ok(data);
    }

    private Object[] advertList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject ad : adverts) {
            if (ad.get("showPosition").getAsString().equals(r.param("showPosition"))) {
                list.add(ad);
            }
        }
        return ok(list);
    }

    private Object[] reportEvent(Request r) {
        JsonObject event = new JsonObject();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            event.addProperty(e.getKey(), e.getValue());
        }
        events.add(event);
        return ok(null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        Long userId = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            userId = tokens.get(authorization.substring("Bearer ".length()));
        }
        Handler handler = routes.get(method + " " + path);
        Object[] answer = handler == null
                ? fail(404, "no such call: " + method + " " + path)
                : handler.handle(new Request(method, path, params, userId, contentType, body));
        log.add(method + " " + path + " -> " + answer[0]);
        if (answer[2] instanceof byte[]) {
            // an image (a captcha), sent as it is
            byte[] image = (byte[]) answer[2];
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, image.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(image);
            }
            return;
        }
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", (Integer) answer[0]);
        envelope.addProperty("msg", (String) answer[1]);
        envelope.addProperty("ts", System.currentTimeMillis());
        envelope.add("data", gson.toJsonTree(answer[2]));
        byte[] out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = fromSeedFile().start(port);
        System.out.println("backend stand-in on " + server.url());
    }
}
