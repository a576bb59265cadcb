package com.ixvirio.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * Stand-in for the chat server the app's socket (SocketJNI, stubs/native/dorrotro.c) keeps open at
 * Ixvirio.socketConfig, the path "chat": one POST a connection, each body a JSON object a line. The
 * first line is the app's config {user_id, user_type, token, secret}; a token no login issued gets
 * the "Logout" message. Each {"seq":n,"SendMessage":{message}} then joins the conversation of the
 * user and the shop it goes to (to = -shop id), is answered {"seq":n,"reply":{message_id,
 * create_at}}, and the shop's answer, which quotes it, is pushed as {"SendMessage":{message}}.
 * Messages are in the shape org.dorrotro.net.Message reads; shops send from -shop id.
 */
public class Chat {
    private final Backend backend;
    /** Conversations by "uid/shop id", in the order the messages were sent. */
    private final Map<String, List<JSONObject>> conversations = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    Chat(Backend backend) {
        this.backend = backend;
        // A connection stays open: each is served on its own thread, not the server's.
        backend.server.createContext("/chat", exchange -> new Thread(() -> serve(exchange)).start());
    }

    public List<JSONObject> conversation(long uid, long shopId) {
        return conversations.computeIfAbsent(uid + "/" + shopId, key -> Collections.synchronizedList(new ArrayList<>()));
    }

    private void serve(HttpExchange exchange) {
        try (exchange) {
            // The socket library sends Java's modified UTF-8: beyond the BMP, surrogate pairs (CESU-8).
            BufferedReader in = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), Charset.forName("CESU-8")));
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            JSONObject config = new JSONObject(in.readLine());
            Accounts.User user = backend.accounts.userForSocket(config.optString("token", null));
            if (user == null || user.uid != config.optLong("user_id")) {
                push(out, message(0, 0, "Logout"));
                return;
            }
            for (String line; (line = in.readLine()) != null; ) {
                JSONObject request = new JSONObject(line);
                JSONObject sent = request.getJSONObject("SendMessage");
                long shopId = -sent.optLong("");
                List<JSONObject> talk = conversation(user.uid, shopId);
                JSONObject stored = message(user.uid, sent.optInt("message_type"), sent.optString("data"));
                talk.add(stored);
                JSONObject reply = new JSONObject().put("message_id", stored.get("")).put("create_at", stored.get("create_at"));
                write(out, "{\"seq\":" + request.getInt("seq") + ",\"reply\":" + reply + "}");
                String quote = stored.getInt("message_type") == 2 ? stored.getString("data") : "your photo";
                JSONObject answer = message(-shopId, 2, "Received: " + quote);
                talk.add(answer);
                push(out, answer);
            }
        } catch (Exception e) {
            // the connection ended
        }
    }

    /** A message from from; its id goes under the blank key the app reads it from. */
    private JSONObject message(long from, int type, String data) throws Exception {
        return new JSONObject().put("", nextId.getAndIncrement()).put("message_type", type)
                .put("create_at", System.currentTimeMillis() / 1000).put("utype", from < 0 ? 1 : 0)
                .put("from", from).put("data", data);
    }

    private static void push(OutputStream out, JSONObject message) throws Exception {
        write(out, new JSONObject().put("SendMessage", message).toString());
    }

    /** Writes line as ASCII, the rest escaped, which the library's modified UTF-8 takes as it is. */
    private static synchronized void write(OutputStream out, String line) throws Exception {
        StringBuilder ascii = new StringBuilder();
        for (char c : line.toCharArray()) {
            ascii.append(c < 0x80 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        out.write((ascii + "\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }
}
