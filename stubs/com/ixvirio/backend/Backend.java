package com.ixvirio.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Stand-in for the app's servers (API, forum, image and stat hosts, all at the server_url
 * setting), which can't be had: an HTTP server on 127.0.0.1 with its state in memory. Each request
 * is read at the path the app sends, its signature checked as the app's SignUtil makes it, the
 * CryptoJNI stand-in encoding undone, and answered in the app's shape: 200 and {success: true,
 * ...} or an error status and {success: false, code, msg, error: {code, message}}. Endpoints are
 * handlers in a map, path to handler; the upload and the stored files, which the app sends
 * unsigned, are server contexts of their own (Uploads).
 */
public class Backend {
    /** The key SignUtil signs with. */
    static final String SIGN_KEY = "ixvirio-mall-2f7c1e9a";
    /** Code of a request whose sig is missing or wrong (string error_code_10003 in the app). */
    public static final int BAD_SIGNATURE = 10003;
    /**
     * The refusal codes the app reads: 100 (ErrorInfo), 10000 to 10002 (auth), those its callbacks
     * check and those with an error_code_n hint. Any other refusal goes out as -1 with its msg,
     * which BaseRequest shows as it is.
     */
    static final java.util.Set<Integer> APP_CODES = java.util.Set.of(100, 10000, 10001, 10002, BAD_SIGNATURE,
            10004, 10006, 10007, 10072, 10073, 10074, 70001);

    /** Answers one request; a refusal is an ApiError. */
    public interface Handler {
        JSONObject handle(Request request) throws Exception;
    }

    /** A request after decoding: its path without the leading "/", params and common params. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final long ts;
        public final String accessToken;
        public final String lang;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
            ts = Long.parseLong(params.getOrDefault("ts", "0"));
            accessToken = params.get("access_token");
            lang = params.get("lang");
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    /** A refusal: the HTTP status and the app's error code and message. */
    public static class ApiError extends Exception {
        final int status;
        final int code;

        public ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    final HttpServer server;
    final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    public final Accounts accounts = new Accounts();
    public final Logins logins = new Logins(this);
    public final Home home;
    public final Street street = new Street(this);
    public final Settings settings = new Settings(this);
    public final Uploads uploads;
    public final Chat chat;
    public final Stats stats = new Stats(this);

    public Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        handle("v2/time/adjust", this::adjust);
        server.createContext("/v2/alipay/pay_web", Street::payWeb);
        home = new Home(this);
        uploads = new Uploads(this);
        chat = new Chat(this);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves path (as the app writes it, e.g. "v2/time/adjust") with handler, replacing any. */
    public void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public static JSONObject ok() throws Exception {
        return new JSONObject().put("success", true);
    }

    /** The CryptoJNI stand-in's encoding, for a "data" the app decrypts. */
    public static String encrypt(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    // NetRequest.execute(): adjust is this server's clock minus the app's, in seconds.
    private JSONObject adjust(Request request) throws Exception {
        long local = Long.parseLong(request.params.getOrDefault("local_ts", String.valueOf(request.ts)));
        return ok().put("adjust", System.currentTimeMillis() / 1000 - local);
    }

    private void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            Request request = read(exchange);
            Handler handler = handlers.get(request.path);
            if (handler == null) {
                throw new ApiError(404, 404, "no such path: " + request.path);
            }
            answer = handler.handle(request);
        } catch (ApiError e) {
            status = e.status;
            answer = refusal(e);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = error(500, String.valueOf(e));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** A refusal in the form the app reads: its own code where the app reads it, else -1 with msg. */
    static JSONObject refusal(ApiError e) {
        if (APP_CODES.contains(e.code)) {
            return error(e.code, e.getMessage());
        }
        // BaseRequest shows msg for -1; BaseRequest2 (the forum's) shows error.message as a hint for type 1.
        JSONObject answer = error(-1, e.getMessage());
        try {
            answer.getJSONObject("error").put("type", 1);
        } catch (Exception never) {
            throw new IllegalStateException(never);
        }
        return answer;
    }

    static JSONObject error(int code, String message) {
        try {
            return new JSONObject().put("success", false).put("code", code).put("msg", message)
                    .put("error", new JSONObject().put("code", code).put("message", message));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Params come from the query and a form body. Encrypted ones (LoginApi, RegisterApi) arrive as
     * the one param data = base64 of the signed JSON object.
     */
    private static Request read(HttpExchange exchange) throws Exception {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        if (params.containsKey("data") && !params.containsKey("sig")) {
            JSONObject json = new JSONObject(new String(Base64.getDecoder().decode(params.remove("data")), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                params.put(key, json.getString(key));
            }
        }
        String sig = params.get("sig");
        if (sig == null || !sig.equals(sign(params))) {
            throw new ApiError(403, BAD_SIGNATURE, "bad signature");
        }
        return new Request(exchange.getRequestURI().getPath().substring(1), params);
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        return bytes.toByteArray();
    }

    /**
     * SignUtil's algorithm: HMAC-SHA1 under SIGN_KEY of "name=value&..." over the params other
     * than sig, sorted by name, in lower-case hex. Text is turned into bytes as the app's HmacUtil
     * does, in the platform charset.
     */
    static String sign(Map<String, String> params) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : new TreeMap<>(params).entrySet()) {
            if (!param.getKey().equals("sig")) {
                text.append(text.length() > 0 ? "&" : "").append(param.getKey()).append('=').append(param.getValue());
            }
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SIGN_KEY.getBytes(), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes())) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8631;
        new Backend(port).start();
        System.out.println("backend on http://127.0.0.1:" + port + "/");
    }
}
