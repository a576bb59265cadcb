package com.ixvirio.backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's settings endpoints: profile changes, password change, phone binding (with
 * the SMS codes Logins records), the version check, the release of the pairing with the other
 * half (a new password set without the old one), and the feedback chat with support, whose
 * replies each reach the app once.
 */
public class Settings {
    /** The name and avatar url the feedback screen shows for support. */
    public String supportName = "support", supportAvatar = "";
    /** What the release screen tells about releasing the pairing with the other half. */
    public String releaseNote = "Releasing the pairing signs the other half out of this account for good.";

    private final Backend backend;
    // Feedback the users sent, and the support replies not yet fetched, by uid.
    private final Map<Long, List<JSONObject>> received = new HashMap<>();
    private final Map<Long, List<JSONObject>> replies = new HashMap<>();
    // What the share settings post once an account is bound: title, content, image_url.
    private JSONObject share;
    // The newest release: version name, apk url and what is new; none until one is published.
    private String version, url, content;
    // The users whose pairing with the other half is released.
    private final List<Long> released = new ArrayList<>();

    public Settings(Backend backend) {
        this.backend = backend;
        backend.handle("v2/config/update", this::update);
        backend.handle("v2/config/edit_pwd", this::changePassword);
        backend.handle("v2/config/bind_phone", this::bindPhone);
        backend.handle("v2/config/unbind_phone", this::unbindPhone);
        backend.handle("v2/config/version", this::version);
        backend.handle("v2/config/share", this::share);
        backend.handle("v2/feedback/send", this::sendFeedback);
        backend.handle("v2/feedback/list", this::feedbackList);
        backend.handle("v2/relation/release_note", request -> Backend.ok().put("note", releaseNote));
        backend.handle("v2/relation/release_check", this::releaseCheck);
    }

    /** Makes version the newest release, found at url, with content telling what is new. */
    public synchronized void publish(String version, String url, String content) {
        this.version = version;
        this.url = url;
        this.content = content;
    }

    /** Sets what the app posts to a share platform once one is bound. */
    public synchronized void promote(String title, String content, String imageUrl) throws Exception {
        share = new JSONObject().put("title", title).put("content", content).put("image_url", imageUrl);
    }

    /** Support answers user: the reply waits until the app next fetches the list. */
    public synchronized void reply(Accounts.User user, String text) throws Exception {
        replies.computeIfAbsent(user.uid, u -> new ArrayList<>())
                .add(new JSONObject().put("content", text).put("ts", System.currentTimeMillis() / 1000));
    }

    /** What user sent to support, oldest first: {content, type}. */
    public synchronized List<JSONObject> feedbackOf(Accounts.User user) {
        return new ArrayList<>(received.getOrDefault(user.uid, new ArrayList<>()));
    }

    // The fields sent (avatar, username, nickname, email, gender) replace the user's; answers user_info.
    private JSONObject update(Backend.Request request) throws Exception {
        Accounts.User user = backend.accounts.userFor(request);
        for (String field : new String[] {"avatar", "username", "nickname", "email", "gender"}) {
            if (request.param(field) != null) {
                user.info.put(field, request.param(field));
            }
        }
        return Backend.ok().put("user_info", user.info);
    }

    // old_password, password. Without old_password (the release screen's mode) the new password
    // releases the pairing, which only a pairing that still stands can be.
    private synchronized JSONObject changePassword(Backend.Request request) throws Exception {
        Accounts.User user = backend.accounts.userFor(request);
        if (request.param("old_password") == null) {
            if (released.contains(user.uid)) {
                throw new Backend.ApiError(400, 400, "the pairing is already released");
            }
            released.add(user.uid);
        } else if (!user.password.equals(request.param("old_password"))) {
            throw new Backend.ApiError(400, Logins.WRONG_PASSWORD, "wrong password");
        }
        user.password = request.param("password");
        return Backend.ok();
    }

    // released: the user's pairing is released already.
    private synchronized JSONObject releaseCheck(Backend.Request request) throws Exception {
        return Backend.ok().put("released", released.contains(backend.accounts.userFor(request).uid));
    }

    // mobile, verify_code (a binding code texted to mobile); a phone of another account is refused.
    private JSONObject bindPhone(Backend.Request request) throws Exception {
        Accounts.User user = backend.accounts.userFor(request);
        String phone = request.param("mobile");
        Accounts.User owner = backend.accounts.find(phone);
        if (owner != null && owner != user) {
            throw new Backend.ApiError(400, Logins.PHONE_REGISTERED, "this phone has another account");
        }
        backend.logins.useCode(phone, Logins.BIND, request.param("verify_code"));
        backend.accounts.setPhone(user, phone);
        return Backend.ok().put("user_info", user.info);
    }

    private JSONObject unbindPhone(Backend.Request request) throws Exception {
        Accounts.User user = backend.accounts.userFor(request);
        backend.accounts.setPhone(user, "");
        return Backend.ok();
    }

    // new_ver: a release newer than the app's xea_app_ver exists; then url and content.
    private synchronized JSONObject version(Backend.Request request) throws Exception {
        if (version == null || compare(version, request.param("xea_app_ver")) <= 0) {
            return Backend.ok().put("new_ver", false);
        }
        return Backend.ok().put("new_ver", true).put("version", version).put("url", url).put("content", content);
    }

    // Dotted version names compared part by part as numbers; no version is older than any.
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private synchronized JSONObject share(Backend.Request request) throws Exception {
        if (share == null) {
            throw new Backend.ApiError(404, 404, "nothing to share");
        }
        return Backend.ok().put("title", share.get("title")).put("content", share.get("content"))
                .put("image_url", share.get("image_url"));
    }

    // content, type ("text" or "image").
    private synchronized JSONObject sendFeedback(Backend.Request request) throws Exception {
        Accounts.User user = backend.accounts.userFor(request);
        received.computeIfAbsent(user.uid, u -> new ArrayList<>())
                .add(new JSONObject().put("content", request.param("content")).put("type", request.param("type")));
        return Backend.ok();
    }

    // Support's name and avatar, and the replies not yet delivered (each {content, ts}), now delivered.
    private synchronized JSONObject feedbackList(Backend.Request request) throws Exception {
        Accounts.User user = backend.accounts.userFor(request);
        List<JSONObject> waiting = replies.remove(user.uid);
        return Backend.ok().put("fb_name", supportName).put("fb_url", supportAvatar)
                .put("list", new JSONArray(waiting == null ? new ArrayList<>() : waiting));
    }
}
