package com.ixvirio.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * The backend stand-in's accounts: users by phone, their passwords, and the access tokens it has
 * issued. Other parts of the stand-in find the user of a request through userFor.
 */
public class Accounts {
    /** The app's "auth failed" code: its screens log the user out on it. */
    public static final int AUTH_FAILED = 10001;

    /** One account; info is the user_info the app stores. */
    public static class User {
        public final long uid;
        public String phone;
        public String password;
        public final JSONObject info;

        User(long uid, String phone, String password) throws Exception {
            this.uid = uid;
            this.phone = phone;
            this.password = password;
            info = new JSONObject().put("uid", uid).put("phone", phone).put("nickname", "user" + uid).put("avatar", "");
            info.put("lover_uid", Chat.loverOf(uid));
        }
    }

    private final AtomicLong nextUid = new AtomicLong(1000);
    private final Map<String, User> byPhone = new ConcurrentHashMap<>();
    private final List<User> all = new ArrayList<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, User> bySocketToken = new ConcurrentHashMap<>();

    public User find(String phone) {
        return phone == null ? null : byPhone.get(phone);
    }

    /** The account whose profile has email, or null. */
    public synchronized User findByEmail(String email) {
        return all.stream().filter(user -> user.info.optString("email").equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    public synchronized User create(String phone, String password) throws Exception {
        User user = new User(nextUid.incrementAndGet(), phone, password);
        byPhone.put(phone, user);
        all.add(user);
        return user;
    }

    /** Binds user to phone ("" unbinds): logins by phone then find it under the new one. */
    public synchronized void setPhone(User user, String phone) throws Exception {
        byPhone.remove(user.phone, user);
        user.phone = phone;
        user.info.put("phone", phone);
        if (!phone.isEmpty()) {
            byPhone.put(phone, user);
        }
    }

    /** A new login of user: the reply the app's AccountManager stores (token valid for 30 days). */
    public JSONObject login(User user) throws Exception {
        String accessToken = UUID.randomUUID().toString();
        String token = UUID.randomUUID().toString();
        byToken.put(accessToken, user);
        bySocketToken.put(token, user);
        return Backend.ok().put("access_token", accessToken).put("token", token)
                .put("secret", UUID.randomUUID().toString())
                .put("expire_time", System.currentTimeMillis() / 1000 + 30 * 24 * 3600)
                .put("is_guest", false).put("user_info", user.info);
    }

    /** The user a login's "token" (the chat socket's) was issued to, or null. */
    public User userForSocket(String token) {
        return token == null ? null : bySocketToken.get(token);
    }

    /** The user whose access_token the request carries; a missing or unknown one is refused. */
    public User userFor(Backend.Request request) throws Backend.ApiError {
        User user = request.accessToken == null ? null : byToken.get(request.accessToken);
        if (user == null) {
            throw new Backend.ApiError(401, AUTH_FAILED, "please log in");
        }
        return user;
    }
}
