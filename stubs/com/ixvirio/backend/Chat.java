package com.ixvirio.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the chat server the app's socket (SocketJNI, stubs/native/dorrotro.c) keeps open at
 * Ixvirio.socketConfig, the path "chat": one POST a connection, each body a JSON object a line. The
 * first line is the app's config {user_id, user_type, token, secret}; a token no login issued gets
 * the "Logout" message. Each {"seq":n,"SendMessage":{message}} then joins the conversation of the
 * user and the shop it goes to (to = -shop id), is answered {"seq":n,"reply":{message_id,
 * create_at}}, and the shop's answer, which quotes it, is pushed as {"SendMessage":{message}}.
 * Messages are in the shape org.dorrotro.net.Message reads; shops send from -shop id. Each user's
 * other half (lover_uid, loverOf) is answered in the same way, from its uid; v2/chat/history and
 * v2/chat/delete serve that conversation a day at a time, in the app's chat message form. A shop
 * (or the other half, as shop -loverOf) may also write first (shopSays); it reaches a user whose
 * socket is open (online), and is kept for the history either way.
 */
public class Chat {
    private final Backend backend;
    /** Conversations by "uid/shop id", in the order the messages were sent. */
    private final Map<String, List<JSONObject>> conversations = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);
    /** The open connection of each user, for what a shop writes first. */
    private final Map<Long, OutputStream> connections = new ConcurrentHashMap<>();

    Chat(Backend backend) {
        this.backend = backend;
        // A connection stays open: each is served on its own thread, not the server's.
        backend.server.createContext("/chat", exchange -> new Thread(() -> serve(exchange)).start());
        backend.handle("v2/chat/history", this::history);
        backend.handle("v2/chat/delete", this::delete);
    }

    /** The uid of uid's other half, whom the stand-in answers for. */
    static long loverOf(long uid) {
        return 1_000_000 + uid;
    }

    /** The shop's message to the user, pushed to the user's open connection (false if none). */
    public boolean shopSays(long uid, long shopId, String text) throws Exception {
        JSONObject message = message(-shopId, 2, text);
        conversation(uid, shopId).add(message);
        OutputStream out = connections.get(uid);
        if (out != null) {
            push(out, message);
        }
        return out != null;
    }

    public boolean online(long uid) {
        return connections.containsKey(uid);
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
            connections.put(user.uid, out);
            try {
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
            } finally {
                connections.remove(user.uid, out);
            }
        } catch (Exception e) {
            // the connection ended
        }
    }

    /**
     * The day of day (seconds) in the user's chat with the other half: that day itself, or with
     * direction "prev" the newest day up to it that has messages, with "next" the oldest from it
     * on. {timestamp: the day's midnight, messages: [oldest first]}.
     */
    private JSONObject history(Backend.Request request) throws Exception {
        Accounts.User user = backend.accounts.userFor(request);
        String direction = request.param("direction");
        long asked = midnight(Long.parseLong(request.param("day")));
        TreeMap<Long, List<JSONObject>> days = new TreeMap<>();
        List<JSONObject> talk = conversation(user.uid, -loverOf(user.uid));
        synchronized (talk) {
            for (JSONObject message : talk) {
                days.computeIfAbsent(midnight(message.getLong("create_at")), day -> new ArrayList<>()).add(message);
            }
        }
        Long day = "prev".equals(direction) ? days.floorKey(asked) : "next".equals(direction) ? days.ceilingKey(asked) : Long.valueOf(asked);
        JSONArray messages = new JSONArray();
        for (JSONObject message : days.getOrDefault(day == null ? asked : day, new ArrayList<>())) {
            messages.put(asChat(message, user.uid));
        }
        return Backend.ok().put("timestamp", day == null ? asked : day).put("messages", messages);
    }

    private static long midnight(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * A stored message as the app's chat list keeps it: a text's data is its content, any other
     * kind's data its JSON (a photo's or voice's kind taken from the message type if it has none).
     */
    private static JSONObject asChat(JSONObject message, long uid) throws Exception {
        String data = message.getString("data");
        int type = message.getInt("message_type");
        JSONObject chat = data.startsWith("{") ? new JSONObject(data) : new JSONObject();
        if (type == 2 && !chat.optString("type").matches("status|emotion")) {
            chat = new JSONObject().put("type", "text").put("content", data);
        } else if (!chat.has("type")) {
            chat.put("type", type == 3 ? "image" : "voice");
        }
        return chat.put("id", message.getLong("")).put("time", message.getLong("create_at"))
                .put("sender_type", message.getLong("from") == uid ? 1 : 2).put("status", 0);
    }

    /** Deletes the messages of ids (a JSON array) from the user's chat with the other half. */
    private JSONObject delete(Backend.Request request) throws Exception {
        Accounts.User user = backend.accounts.userFor(request);
        JSONArray ids = new JSONArray(request.param("ids"));
        List<Long> gone = new ArrayList<>();
        for (int i = 0; i < ids.length(); i++) {
            gone.add(ids.getLong(i));
        }
        conversation(user.uid, -loverOf(user.uid)).removeIf(message -> gone.contains(message.optLong("")));
        return Backend.ok();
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
