package com.ixvirio.backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's image host: upload tokens (one upload each, for the user who asked), the
 * upload itself (multipart, token and file, unsigned as the app sends it), the stored files at
 * files/<key>, the avatar a profile update names by key, and each user's photo album.
 */
public class Uploads {
    /** An upload whose token was never issued, or is used. */
    public static final int BAD_TOKEN = 10201;
    /** An upload without a file, or whose file is no image. */
    public static final int NOT_AN_IMAGE = 10202;
    /** A key or photo id that is not the user's. */
    public static final int NOT_FOUND = 10203;

    /** A stored image: whose it is, its bytes, its address and its size in pixels. */
    public static class StoredFile {
        public final long uid;
        public final byte[] bytes;
        public final String url;
        public final int width, height;

        StoredFile(long uid, byte[] bytes, String url, int width, int height) {
            this.uid = uid;
            this.bytes = bytes;
            this.url = url;
            this.width = width;
            this.height = height;
        }
    }

    private final Accounts accounts;
    private final Map<String, Accounts.User> tokens = new ConcurrentHashMap<>();
    public final Map<String, StoredFile> files = new ConcurrentHashMap<>();
    // Each user's album, newest first: {id, created_at, url, is_original, width, height}.
    private final Map<Long, List<JSONObject>> albums = new HashMap<>();
    private final AtomicInteger nextPhotoId = new AtomicInteger(500);

    public Uploads(Backend backend) {
        accounts = backend.accounts;
        for (String path : new String[] {"v2/upload/img_token", "street/v1/upload/hamster_img_token", "street/v1/upload/hamster_avatar"}) {
            backend.handle(path, this::token);
        }
        backend.server.createContext("/upload", this::upload);
        backend.server.createContext("/files/", this::file);
        // The profile update (Settings) takes the avatar as an uploaded key and keeps its url.
        Backend.Handler profile = backend.handlers.get("v2/config/update");
        backend.handle("v2/config/update", request -> {
            if (request.param("avatar") != null) {
                request.params.put("avatar", fileOf(accounts.userFor(request), request.param("avatar")).url);
            }
            return profile.handle(request);
        });
        backend.handle("v2/photos/get", this::photos);
        backend.handle("v2/photos/add", this::addPhoto);
        backend.handle("v2/photos/del", this::deletePhotos);
    }

    /** The user's album, newest first. */
    public synchronized List<JSONObject> album(Accounts.User user) {
        return albums.computeIfAbsent(user.uid, uid -> new ArrayList<>());
    }

    private JSONObject token(Backend.Request request) throws Exception {
        String token = UUID.randomUUID().toString();
        tokens.put(token, accounts.userFor(request));
        return Backend.ok().put("data", new JSONObject().put("upload_token", token));
    }

    // token, file: answers {key, base_url, width, height}; the file is then at base_url + key.
    private void upload(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try {
            Map<String, byte[]> parts = parts(exchange);
            byte[] token = parts.get("token");
            Accounts.User user = token == null ? null : tokens.remove(new String(token, StandardCharsets.UTF_8));
            if (user == null) {
                throw new Backend.ApiError(403, BAD_TOKEN, "bad upload token");
            }
            byte[] bytes = parts.get("file");
            BufferedImage image = bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) {
                throw new Backend.ApiError(400, NOT_AN_IMAGE, "not an image");
            }
            String key = UUID.randomUUID().toString().replace("-", "");
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/";
            files.put(key, new StoredFile(user.uid, bytes, base + key, image.getWidth(), image.getHeight()));
            answer = Backend.ok().put("key", key).put("base_url", base).put("width", image.getWidth()).put("height", image.getHeight());
        } catch (Backend.ApiError e) {
            status = e.status;
            answer = Backend.refusal(e);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = Backend.error(500, String.valueOf(e));
        }
        send(exchange, status, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    // A query (the app's "?imageView/2/w/270" sizes) is not looked at.
    private void file(HttpExchange exchange) throws IOException {
        StoredFile file = files.get(exchange.getRequestURI().getPath().substring("/files/".length()));
        if (file == null) {
            send(exchange, 404, "application/json; charset=utf-8", Backend.error(404, "no such file").toString().getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, "application/octet-stream", file.bytes);
        }
    }

    private StoredFile fileOf(Accounts.User user, String key) throws Backend.ApiError {
        StoredFile file = files.get(key);
        if (file == null || file.uid != user.uid) {
            throw new Backend.ApiError(400, NOT_FOUND, "no such file");
        }
        return file;
    }

    // start, count: {photos: [...]}.
    private synchronized JSONObject photos(Backend.Request request) throws Exception {
        List<JSONObject> album = album(accounts.userFor(request));
        int start = Math.min(Integer.parseInt(request.param("start")), album.size());
        int end = Math.min(start + Integer.parseInt(request.param("count")), album.size());
        return Backend.ok().put("photos", new JSONArray(album.subList(start, end)));
    }

    // url, width, height, is_original: the new photo's {id, ts}.
    private synchronized JSONObject addPhoto(Backend.Request request) throws Exception {
        List<JSONObject> album = album(accounts.userFor(request));
        int id = nextPhotoId.incrementAndGet();
        long ts = System.currentTimeMillis() / 1000;
        album.add(0, new JSONObject().put("id", id).put("created_at", ts).put("url", request.param("url"))
                .put("is_original", Integer.parseInt(request.param("is_original")))
                .put("width", Integer.parseInt(request.param("width"))).put("height", Integer.parseInt(request.param("height"))));
        return Backend.ok().put("id", id).put("ts", ts);
    }

    // ids, comma-separated: all of them the user's, or none is deleted.
    private synchronized JSONObject deletePhotos(Backend.Request request) throws Exception {
        List<JSONObject> album = album(accounts.userFor(request));
        List<JSONObject> deleted = new ArrayList<>();
        for (String id : request.param("ids").split(",")) {
            JSONObject photo = album.stream().filter(p -> String.valueOf(p.optInt("id")).equals(id.trim())).findFirst().orElse(null);
            if (photo == null) {
                throw new Backend.ApiError(400, NOT_FOUND, "no such photo: " + id);
            }
            deleted.add(photo);
        }
        album.removeAll(deleted);
        return Backend.ok();
    }

    // The multipart body's parts by name, each as its bytes.
    private static Map<String, byte[]> parts(HttpExchange exchange) throws IOException {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        // Latin-1 keeps one char a byte, so the file's bytes come back unchanged.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + type.substring(at + 9)))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (head >= 0 && part.endsWith("\r\n") && name.find() && name.start() < head) {
                parts.put(name.group(1), part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
