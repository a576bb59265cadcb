package com.ixvirio.backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's part for the home screens: the mall index (its modules in order, the
 * notice board and the featured specials, paged by 20), each user's order counts by status, and
 * the notifications the app syncs into its message centre. The forum is its own part.
 */
public class Home {
    /** Order counts by Street's order status (unpaid, paid, shipped, received), as the answer names them. */
    private static final String[] ORDER_STATUSES = {"payment", "waiting_delivery", "delivery", "score", "after_sale"};

    public final Forum forum;
    private final Backend backend;
    private final Accounts accounts;
    private final AtomicLong nextId = new AtomicLong(100);
    /** index_module_config entries in shop order; each module's content is kept under its key. */
    private final List<JSONObject> modules = new CopyOnWriteArrayList<>();
    private final Map<String, Object> contents = new ConcurrentHashMap<>();
    private final List<JSONObject> specials = new CopyOnWriteArrayList<>();
    private volatile JSONObject notice;
    /** The scenes (product lists a topic cell may open): their catalogue product ids, by scene id. */
    private final Map<Long, List<Long>> scenes = new ConcurrentHashMap<>();
    /** Notifications as {id, uid (0: everyone), info}. */
    private final List<JSONObject> notifications = new CopyOnWriteArrayList<>();

    public Home(Backend backend) {
        this.backend = backend;
        accounts = backend.accounts;
        forum = new Forum(backend);
        backend.handle("v2/street/index", this::index);
        backend.handle("v2/street/specials", request -> Backend.ok().put("data", page(specials, request)));
        backend.handle("v2/street/order/counts", this::orderCounts);
        backend.handle("v2/notification/list", this::notifications);
        backend.handle("v2/street/product/scene", this::scene);
    }

    /** A banner of the top pager; module is a route module id, or null to route click_url itself. */
    public void addBanner(String title, String module, String clickUrl) throws Exception {
        ((JSONArray) content("banner", "banners", "Banners", new JSONArray())).put(banner(title, module, clickUrl));
    }

    /** A cell of the topic (recommend) grid. */
    public void addTopic(String title, String module, String clickUrl) throws Exception {
        ((JSONArray) content("topic", "topics", "Topics", new JSONArray())).put(banner(title, module, clickUrl));
    }

    /** A product of the rush sale, which ends at deadline (seconds); gives its id. */
    public long addRushProduct(String title, int price, int rushPrice, long deadline) throws Exception {
        JSONObject rush = (JSONObject) content("rush", "rushes", "Rush sale", new JSONObject().put("rush_products", new JSONArray()));
        long id = nextId.incrementAndGet();
        rush.put("deadline", deadline);
        rush.getJSONArray("rush_products").put(product(id, title, price).put("rush_id", id).put("rush_price", rushPrice)
                .put("close_time", deadline));
        return id;
    }

    /** A featured special product; the index shows the first 20, v2/street/specials the rest. Gives its id. */
    public long addSpecial(String title, int price) throws Exception {
        content("special", "specials", "Specials", new JSONObject());
        long id = nextId.incrementAndGet();
        specials.add(product(id, title, price));
        return id;
    }

    /** A scene (a topic cell's product list) of the catalogue products with productIds, in that order; gives its id. */
    public long addScene(long... productIds) {
        List<Long> ids = new ArrayList<>();
        for (long productId : productIds) {
            ids.add(productId);
        }
        long id = nextId.incrementAndGet();
        scenes.put(id, ids);
        return id;
    }

    /** The featured specials, oldest first. */
    public List<JSONObject> specials() {
        return specials;
    }

    /** The content of the index module kept under key (e.g. "rushes"), or null. */
    public Object module(String key) {
        return contents.get(key);
    }

    /** The catalogue product with id, a special or a rush product, or null. */
    public JSONObject product(long id) throws Exception {
        List<JSONObject> all = new ArrayList<>(specials);
        JSONObject rush = (JSONObject) contents.get("rushes");
        for (int i = 0; rush != null && i < rush.getJSONArray("rush_products").length(); i++) {
            all.add(rush.getJSONArray("rush_products").getJSONObject(i));
        }
        return all.stream().filter(product -> product.optLong("id") == id).findFirst().orElse(null);
    }

    /** The notice board; colours are hex without "#". */
    public void setNotice(String text, String fontColor, String backgroundColor) throws Exception {
        notice = new JSONObject().put("notice_board", text).put("font_color", fontColor).put("background_color", backgroundColor);
    }


    /** A notification for user, or for everyone when user is null; params are the route's. */
    public void notify(Accounts.User user, String title, String content, String group, String module, JSONObject params) throws Exception {
        JSONObject info = new JSONObject().put("title", title).put("content", content).put("group", group).put("module", module)
                .put("params", params).put("count", 1).put("updated_at", System.currentTimeMillis() / 1000);
        notifications.add(new JSONObject().put("id", nextId.incrementAndGet()).put("uid", user == null ? 0 : user.uid).put("info", info));
    }

    // The module content under key, made (and its config entry, titled name, added) on first use.
    private Object content(String module, String key, String name, Object empty) throws Exception {
        if (!contents.containsKey(key)) {
            contents.put(key, empty);
            modules.add(new JSONObject().put("module", module).put("key", key).put("name", name).put("val", modules.size()));
        }
        return contents.get(key);
    }

    private static JSONObject banner(String title, String module, String clickUrl) throws Exception {
        return new JSONObject().put("title", title).put("module", module).put("click_url", clickUrl)
                .put("image_url", new JSONObject().put("url", "").put("width", 640).put("height", 320));
    }

    private static JSONObject product(long id, String title, int price) throws Exception {
        return new JSONObject().put("id", id).put("title", title).put("price", price)
                .put("image_url", new JSONObject().put("url", "").put("width", 640).put("height", 640));
    }

    // The modules in order with their contents, the notice board and the first page of specials.
    private JSONObject index(Backend.Request request) throws Exception {
        JSONObject data = new JSONObject().put("index_module_config", new JSONArray(modules));
        for (Map.Entry<String, Object> content : contents.entrySet()) {
            data.put(content.getKey(), content.getValue());
        }
        if (contents.containsKey("specials")) {
            data.put("specials", new JSONObject().put("products", page(specials, request)));
        }
        if (notice != null) {
            data.put("notice_board_desc", notice);
        }
        return Backend.ok().put("data", data);
    }

    // scene_id: a page of the scene's products that are still in the catalogue.
    private JSONObject scene(Backend.Request request) throws Exception {
        List<Long> ids = scenes.get(Long.parseLong(request.param("scene_id")));
        if (ids == null) {
            throw new Backend.ApiError(404, 404, "no such scene");
        }
        List<JSONObject> products = new ArrayList<>();
        for (long id : ids) {
            if (product(id) != null) {
                products.add(product(id));
            }
        }
        return Backend.ok().put("data", page(products, request));
    }

    // Items from the request's offset, at most its limit (20 when not sent).
    static JSONArray page(List<JSONObject> items, Backend.Request request) {
        int offset = Integer.parseInt(request.params.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(request.params.getOrDefault("limit", "20"));
        JSONArray page = new JSONArray();
        for (int i = offset; i < items.size() && i < offset + limit; i++) {
            page.put(items.get(i));
        }
        return page;
    }

    // Nobody (no token sent) has no orders; a token the server does not know is refused. after_sale counts the items
    // under after-sale.
    private JSONObject orderCounts(Backend.Request request) throws Exception {
        JSONObject data = new JSONObject();
        for (String status : ORDER_STATUSES) {
            data.put(status, 0);
        }
        if (request.accessToken != null) {
            for (JSONObject order : backend.street.orders(request)) {
                int status = order.getInt("status");
                if (status < Street.CLOSED) {
                    data.put(ORDER_STATUSES[status], data.getInt(ORDER_STATUSES[status]) + 1);
                }
                for (int i = 0; i < order.getJSONArray("items").length(); i++) {
                    data.put("after_sale", data.getInt("after_sale") + order.getJSONArray("items").getJSONObject(i).getInt("is_aftersale"));
                }
            }
        }
        return Backend.ok().put("data", data);
    }

    // The user's and everyone's notifications newer than the ids the app has seen, with the new last ids.
    private JSONObject notifications(Backend.Request request) throws Exception {
        long uid = accounts.userFor(request).uid;
        long globalMax = Long.parseLong(request.params.getOrDefault("global_id_max", "0"));
        long userMax = Long.parseLong(request.params.getOrDefault("user_id_max", "0"));
        JSONArray list = new JSONArray();
        long newGlobal = globalMax;
        long newUser = userMax;
        for (JSONObject notification : notifications) {
            long id = notification.getLong("id");
            long to = notification.getLong("uid");
            if (to == 0 && id > globalMax || to == uid && id > userMax) {
                list.put(notification.getJSONObject("info"));
                newGlobal = to == 0 ? Math.max(newGlobal, id) : newGlobal;
                newUser = to == uid ? Math.max(newUser, id) : newUser;
            }
        }
        return Backend.ok().put("data", new JSONObject().put("list", list).put("global_id_max", newGlobal).put("user_id_max", newUser));
    }
}
