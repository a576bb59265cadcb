package com.ixvirio.backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The backend stand-in's login, registration and password-reset endpoints, and the SMS codes they
 * check: a code is recorded here instead of being texted (a try reads it with lastCode), and so is a
 * reset mail (lastMail). Logins and registrations answer the login reply in the encrypted "data"
 * field the app decrypts, with the chat labels the user last sent (v2/status/update).
 */
public class Logins {
    /** No account has this phone (or e-mail). */
    public static final int UNKNOWN_ACCOUNT = 10004;
    /** The password does not match (LoginRequestCallback counts these). */
    public static final int WRONG_PASSWORD = 10006;
    /** Registration of a phone that already has an account. */
    public static final int PHONE_REGISTERED = 10007;
    /** No verify_code sent. */
    public static final int NO_CODE = 10072;
    /** A code that was never sent to this phone for this purpose. */
    public static final int WRONG_CODE = 10073;
    /** A code that was sent, but is used, replaced by a newer one, or older than CODE_LIFETIME. */
    public static final int STALE_CODE = 10074;
    /** SmsApi's types: 1 registration, 2 binding a phone, 3 code login or password reset. */
    static final int REGISTER = 1, BIND = 2, LOGIN = 3;
    static final long CODE_LIFETIME = 10 * 60 * 1000;

    /** One text the server would have sent. */
    static class Sms {
        final String code;
        final int type;
        final long sentAt = System.currentTimeMillis();
        boolean used;

        Sms(String code, int type) {
            this.code = code;
            this.type = type;
        }
    }

    private final Backend backend;
    private final Random random = new Random();
    // Every text sent to a phone, oldest first.
    private final Map<String, List<Sms>> sent = new HashMap<>();
    // The feature switches each login carries (fun_status).
    private final JSONObject funStatus;
    // The reset mails sent, by address, newest last; and each user's chat labels (onekey_status).
    private final Map<String, List<String>> mails = new HashMap<>();
    private final Map<Long, String> statuses = new HashMap<>();

    public Logins(Backend backend) {
        this.backend = backend;
        funStatus = new JSONObject(Collections.singletonMap("ad", 1));
        backend.handle("v2/sms/send", this::sendCode);
        backend.handle("v2/login2", this::login);
        backend.handle("v2/verify_login", this::loginByCode);
        backend.handle("v2/regist_phone", this::register);
        backend.handle("v2/config/edit_pwd_phone", this::resetPassword);
        backend.handle("v2/config/reset_pwd_email", this::mailReset);
        backend.handle("v2/status/update", this::updateStatus);
    }

    /** The last code texted to phone, or null. */
    public synchronized String lastCode(String phone) {
        List<Sms> texts = sent.get(phone);
        return texts == null ? null : texts.get(texts.size() - 1).code;
    }

    // mobile, type. A registration code goes only to a new phone, a login code only to an account.
    private synchronized JSONObject sendCode(Backend.Request request) throws Exception {
        String phone = request.param("mobile");
        int type = Integer.parseInt(request.param("type"));
        if (type == REGISTER && backend.accounts.find(phone) != null) {
            throw new Backend.ApiError(400, PHONE_REGISTERED, "this phone is already registered");
        }
        if (type == LOGIN) {
            account(phone);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sent.computeIfAbsent(phone, p -> new ArrayList<>()).add(new Sms(code, type));
        return Backend.ok();
    }

    // username, password.
    private JSONObject login(Backend.Request request) throws Exception {
        Accounts.User user = account(request.param("username"));
        if (!user.password.equals(request.param("password"))) {
            throw new Backend.ApiError(400, WRONG_PASSWORD, "wrong password");
        }
        return loggedIn(user);
    }

    // mobile, verify_code.
    private JSONObject loginByCode(Backend.Request request) throws Exception {
        String phone = request.param("mobile");
        Accounts.User user = account(phone);
        useCode(phone, LOGIN, request.param("verify_code"));
        return loggedIn(user);
    }

    // mobile, password, verify_code.
    private JSONObject register(Backend.Request request) throws Exception {
        String phone = request.param("mobile");
        if (backend.accounts.find(phone) != null) {
            throw new Backend.ApiError(400, PHONE_REGISTERED, "this phone is already registered");
        }
        // The avatar sign-up screen (RegisterActivity) sends phone and password only.
        if (request.param("verify_code") != null) {
            useCode(phone, REGISTER, request.param("verify_code"));
        }
        return loggedIn(backend.accounts.create(phone, request.param("password")));
    }

    /** The last reset mail sent to email, or null. */
    public synchronized String lastMail(String email) {
        List<String> sentTo = mails.get(email);
        return sentTo == null ? null : sentTo.get(sentTo.size() - 1);
    }

    /** The chat labels user last sent ({timestamp, status: [labels]} as text), or null. */
    public synchronized String status(Accounts.User user) {
        return statuses.get(user.uid);
    }

    // mobile, password, verify_code (a code texted to mobile); sent unencrypted, signed in or not.
    private JSONObject resetPassword(Backend.Request request) throws Exception {
        String phone = request.param("mobile");
        Accounts.User user = account(phone);
        useCode(phone, LOGIN, request.param("verify_code"));
        user.password = request.param("password");
        return Backend.ok();
    }

    // email: mails the account with that address a link to reset its password.
    private synchronized JSONObject mailReset(Backend.Request request) throws Exception {
        String email = request.param("email");
        Accounts.User user = backend.accounts.findByEmail(email);
        if (user == null) {
            throw new Backend.ApiError(400, UNKNOWN_ACCOUNT, "no account has this e-mail");
        }
        mails.computeIfAbsent(email, e -> new ArrayList<>())
                .add("Reset the password of " + user.info.optString("nickname") + ": /reset?uid=" + user.uid + "&key=" + UUID.randomUUID());
        return Backend.ok();
    }

    // status: the user's chat labels, which each later login hands back as onekey_status.
    private synchronized JSONObject updateStatus(Backend.Request request) throws Exception {
        statuses.put(backend.accounts.userFor(request).uid, new JSONObject(request.param("status")).toString());
        return Backend.ok();
    }

    private Accounts.User account(String phone) throws Backend.ApiError {
        Accounts.User user = backend.accounts.find(phone);
        if (user == null) {
            throw new Backend.ApiError(400, UNKNOWN_ACCOUNT, "no such account");
        }
        return user;
    }

    // Only the newest text of the type counts, once and within its lifetime.
    synchronized void useCode(String phone, int type, String code) throws Backend.ApiError {
        if (code == null || code.isEmpty()) {
            throw new Backend.ApiError(400, NO_CODE, "no verify code");
        }
        Sms newest = null;
        boolean known = false;
        for (Sms sms : sent.getOrDefault(phone, new ArrayList<>())) {
            if (sms.type == type) {
                newest = sms;
                known |= sms.code.equals(code);
            }
        }
        if (!known) {
            throw new Backend.ApiError(400, WRONG_CODE, "wrong verify code");
        }
        if (!newest.code.equals(code) || newest.used || System.currentTimeMillis() - newest.sentAt > CODE_LIFETIME) {
            throw new Backend.ApiError(400, STALE_CODE, "stale verify code");
        }
        newest.used = true;
    }

    // The login reply (tokens, user_info, fun_status), encrypted into data.
    private JSONObject loggedIn(Accounts.User user) throws Exception {
        JSONObject reply = backend.accounts.login(user).put("fun_status", funStatus);
        synchronized (this) {
            if (statuses.containsKey(user.uid)) {
                reply.put("onekey_status", statuses.get(user.uid));
            }
        }
        return Backend.ok().put("data", Backend.encrypt(reply.toString()));
    }
}
