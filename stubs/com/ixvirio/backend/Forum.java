package com.ixvirio.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * The backend stand-in's forum: topics by city, their posts and replies (newest first, paged by
 * offset and limit), likes, and the replies to each user's posts with the mark of those seen.
 * Reading needs no login; posting, deleting, liking and the replies to me do.
 */
public class Forum {
    /** Refusal codes: unknown topic or post, a post not the user's, an empty post, a second like. */
    public static final int NOT_FOUND = 404, NOT_YOURS = 403, EMPTY = 400, LIKED_ALREADY = 409;

    private final Accounts accounts;
    private final AtomicLong nextId = new AtomicLong(1);
    private final List<JSONObject> topics = new CopyOnWriteArrayList<>();
    private final Map<Long, List<JSONObject>> posts = new ConcurrentHashMap<>();
    private final Map<Long, Set<Long>> likes = new ConcurrentHashMap<>();
    /** Replies to a user's posts as {to, info}; info is what noti/list answers. */
    private final List<JSONObject> replies = new CopyOnWriteArrayList<>();
    /** Per user: the last reply id the new-replies list has shown, and the one before it. */
    private final Map<Long, Long> seen = new ConcurrentHashMap<>();
    private final Map<Long, Long> seenBefore = new ConcurrentHashMap<>();

    public Forum(Backend backend) {
        accounts = backend.accounts;
        backend.handle("forum/v1/topics/list", this::topicList);
        backend.handle("forum/v1/posts/list", this::postList);
        backend.handle("forum/v1/posts/reply", this::reply);
        backend.handle("forum/v1/posts/del", this::delete);
        backend.handle("forum/v1/favors/up", this::like);
        backend.handle("forum/v1/noti/list", this::replyList);
        backend.handle("forum/v1/index/count", this::count);
    }

    /** A topic of city (a type of the app's snack_city_array_type) by author; gives its id. */
    public long addTopic(String city, String title, Accounts.User author) throws Exception {
        long id = nextId.incrementAndGet();
        String url = "http://127.0.0.1/forum/topic/" + id;
        topics.add(0, new JSONObject().put("id", id).put("city", city).put("title", title).put("url", url)
                .put("author", author(author)).put("created_at", System.currentTimeMillis() / 1000).put("ext_info", "[]")
                .put("visit_count", 0).put("share_count", 0)
                .put("share_info", new JSONObject().put("title", title).put("content", title).put("share_url", url)));
        posts.put(id, new CopyOnWriteArrayList<>());
        likes.put(id, ConcurrentHashMap.newKeySet());
        return id;
    }

    /** The posts of a topic, newest first (for a try to read what was stored). */
    public List<JSONObject> posts(long topicId) {
        return posts.getOrDefault(topicId, new ArrayList<>());
    }

    private Accounts.User userOrNull(Backend.Request request) {
        try {
            return accounts.userFor(request);
        } catch (Backend.ApiError e) {
            return null;
        }
    }

    /** The topic as user (null: nobody) sees it, with its counts of likes and posts now. */
    public JSONObject topic(long id, Accounts.User user) throws Exception {
        for (JSONObject topic : topics) {
            if (topic.getLong("id") == id) {
                boolean liked = user != null && likes.get(id).contains(user.uid);
                return new JSONObject(topic.toString()).put("is_favor", liked ? 1 : 0)
                        .put("favor_count", likes.get(id).size()).put("post_count", posts.get(id).size());
            }
        }
        throw new Backend.ApiError(404, NOT_FOUND, "no such topic");
    }

    private JSONObject topicList(Backend.Request request) throws Exception {
        Accounts.User user = userOrNull(request);
        List<JSONObject> inCity = new ArrayList<>();
        for (JSONObject topic : topics) {
            if (topic.getString("city").equals(request.param("city"))) {
                inCity.add(topic(topic.getLong("id"), user));
            }
        }
        return Backend.ok().put("data", new JSONObject().put("topics", Home.page(inCity, request)));
    }

    private JSONObject postList(Backend.Request request) throws Exception {
        long topicId = Long.parseLong(request.param("topic_id"));
        JSONObject topic = topic(topicId, userOrNull(request));
        return Backend.ok().put("data", new JSONObject().put("topic_info", topic).put("posts", Home.page(posts.get(topicId), request)));
    }

    private JSONObject reply(Backend.Request request) throws Exception {
        return Backend.ok().put("data", post(accounts.userFor(request), Long.parseLong(request.param("topic_id")),
                request.param("content"), Long.parseLong(request.params.getOrDefault("reply_to_id", "0"))));
    }

    /** A post of user on the topic, or a reply to one of its posts (replyTo), which its author is told of. */
    public synchronized JSONObject post(Accounts.User user, long topicId, String content, long replyTo) throws Exception {
        topic(topicId, user);
        if (content == null || content.trim().isEmpty()) {
            throw new Backend.ApiError(400, EMPTY, "empty post");
        }
        List<JSONObject> list = posts.get(topicId);
        JSONObject target = replyTo == 0 ? null : find(list, replyTo);
        int number = list.isEmpty() ? 1 : list.get(0).getInt("post_number") + 1;
        JSONObject post = new JSONObject().put("id", nextId.incrementAndGet()).put("post_number", number)
                .put("author", author(user)).put("content", content).put("created_at", System.currentTimeMillis() / 1000)
                .put("reply_to_id", replyTo);
        list.add(0, post);
        long answered = target == null ? 0 : target.getJSONObject("author").getLong("uid");
        if (target != null && answered != user.uid) {
            replies.add(new JSONObject().put("to", answered).put("info", new JSONObject().put("id", nextId.incrementAndGet())
                    .put("post_id", post.getLong("id")).put("reply_to_id", replyTo).put("topic_id", topicId)
                    .put("created_at", post.getLong("created_at")).put("post_content", content)
                    .put("reply_to_content", target.getString("content")).put("producer_author", author(user))
                    .put("consumer_author", target.getJSONObject("author"))));
        }
        return post;
    }

    // What others see of a user: no phone.
    private static JSONObject author(Accounts.User user) throws Exception {
        return new JSONObject().put("uid", user.uid).put("nickname", user.info.getString("nickname"))
                .put("avatar", user.info.getString("avatar"));
    }

    private static JSONObject find(List<JSONObject> list, long postId) throws Exception {
        for (JSONObject post : list) {
            if (post.getLong("id") == postId) {
                return post;
            }
        }
        throw new Backend.ApiError(404, NOT_FOUND, "no such post");
    }

    // Only the post's author may delete it.
    private synchronized JSONObject delete(Backend.Request request) throws Exception {
        Accounts.User user = accounts.userFor(request);
        long postId = Long.parseLong(request.param("post_id"));
        for (List<JSONObject> list : posts.values()) {
            for (JSONObject post : list) {
                if (post.getLong("id") == postId) {
                    if (post.getJSONObject("author").getLong("uid") != user.uid) {
                        throw new Backend.ApiError(403, NOT_YOURS, "not your post");
                    }
                    list.remove(post);
                    return Backend.ok();
                }
            }
        }
        throw new Backend.ApiError(404, NOT_FOUND, "no such post");
    }

    private JSONObject like(Backend.Request request) throws Exception {
        Accounts.User user = accounts.userFor(request);
        long topicId = Long.parseLong(request.param("topic_id"));
        topic(topicId, user);
        if (!likes.get(topicId).add(user.uid)) {
            throw new Backend.ApiError(400, LIKED_ALREADY, "liked already");
        }
        return Backend.ok();
    }

    // The replies to the user's posts, newest first: all (noti_type 1) or the new ones (0), those
    // after the mark; the first page of new ones moves the mark past them.
    private synchronized JSONObject replyList(Backend.Request request) throws Exception {
        long uid = accounts.userFor(request).uid;
        boolean fresh = "0".equals(request.param("noti_type"));
        if (fresh && "0".equals(request.params.getOrDefault("offset", "0"))) {
            seenBefore.put(uid, seen.getOrDefault(uid, 0L));
            List<JSONObject> mine = mine(uid, 0);
            seen.put(uid, mine.isEmpty() ? seenBefore.get(uid) : mine.get(0).getLong("id"));
        }
        return Backend.ok().put("data", Home.page(mine(uid, fresh ? seenBefore.getOrDefault(uid, 0L) : 0), request));
    }

    private List<JSONObject> mine(long uid, long after) throws Exception {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject reply : replies) {
            JSONObject info = reply.getJSONObject("info");
            if (reply.getLong("to") == uid && info.getLong("id") > after) {
                mine.add(0, info);
            }
        }
        return mine;
    }

    // How many replies the user has not seen, and who wrote the newest; none for nobody (no token).
    private JSONObject count(Backend.Request request) throws Exception {
        long uid = request.accessToken == null ? 0 : accounts.userFor(request).uid;
        List<JSONObject> unseen = mine(uid, seen.getOrDefault(uid, 0L));
        JSONObject data = new JSONObject().put("unread_count", unseen.size());
        if (!unseen.isEmpty()) {
            data.put("last_reply_author", unseen.get(0).getJSONObject("producer_author"));
        }
        return Backend.ok().put("data", data);
    }
}
