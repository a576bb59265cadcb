package com.ixvirio.backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's shop part: each catalogue product's skus (products come from Home's
 * catalogue) and whether it is on sale, one seller for all, the products' comments, and each
 * user's favourites, cart, addresses and orders with their payments, deliveries, reviews and
 * after-sales. A rush product sells at its rush price while the rush sale is open (checked before
 * it is bought), can only be booked before, and sells at its price once the sale has closed.
 */
public class Street {
    /** The one seller, as seller_author. */
    private static final long SELLER_ID = 1;
    private static final String SELLER_NAME = "Ixvirio shop";

    /** Order statuses: waiting for payment, paid, shipped, received, closed. */
    public static final int UNPAID = 0, PAID = 1, SHIPPED = 2, RECEIVED = 3, CLOSED = 4;
    /** The reasons an after-sale may give. */
    private static final String[] REASONS = {"Not as described", "Damaged on arrival", "Wrong item sent"};
    /** What each form applies for (refund only, refund with photos, return of the goods), as the progress shows it. */
    private static final String[] AFTER_SALE_KINDS = {"Refund", "Refund with photos", "Return of the goods"};
    /** Carriers for goods sent back; the last needs no waybill number. */
    private static final String[] COMPANIES = {"Swift Express", "Post Parcel", "Brought to the shop"};
    /** Seconds an order waits for its payment. */
    private static final int PAY_TIME = 1800;
    /** The key the Alipay stand-in (com.alipay.sdk.app.PayTask) signs a paid answer with. */
    private static final String ALIPAY_KEY = "alipay-stand-in-5b81d0";
    /** Seconds before a rush opens that its reminder rings. */
    private static final int NOTICE_TIME = 300;

    private final Accounts accounts;
    private final Backend backend;
    private final AtomicLong nextId = new AtomicLong(5000);

    /** Skus as {id, product_id, key, price, quantity}, by id. */
    private final Map<Long, JSONObject> skus = new ConcurrentHashMap<>();
    private final List<Long> offline = new CopyOnWriteArrayList<>();
    /** Comments {id, product_id, uid, name, couple_photo, content, created_time}, newest first. */
    private final List<JSONObject> comments = new CopyOnWriteArrayList<>();
    /** Reports on comments {comment_id, uid, content}. */
    private final List<JSONObject> reports = new CopyOnWriteArrayList<>();
    /** The users following the seller, by uid. */
    private final List<Long> followers = new CopyOnWriteArrayList<>();
    /** Each user's favourite product ids, newest first. */
    private final Map<Long, List<Long>> favourites = new ConcurrentHashMap<>();
    /** Each user's cart rows {id, sku_id, rush_id, count}, in the order added. */
    private final Map<Long, List<JSONObject>> carts = new ConcurrentHashMap<>();
    /** Each user's addresses {id, receiver, phone, province_city_zone, address, is_default}. */
    private final Map<Long, List<JSONObject>> addresses = new ConcurrentHashMap<>();
    /** Each user's orders as the app reads them, newest first. */
    private final Map<Long, List<JSONObject>> orders = new ConcurrentHashMap<>();
    /** Payments asked for, by pay id: {order_ids, sign_data, and once the pay channel answered, result}. */
    private final Map<String, JSONObject> payments = new ConcurrentHashMap<>();
    /** Deliveries of shipped orders {express_name, icon_url, id, tracks}, by order id. */
    private final Map<Long, JSONObject> deliveries = new ConcurrentHashMap<>();
    /** Each user's feedback to the shop {content, type}, and the shop's replies {content, ts} not yet fetched. */
    private final Map<Long, List<JSONObject>> feedback = new ConcurrentHashMap<>(), feedbackReplies = new ConcurrentHashMap<>();

    public Street(Backend backend) {
        accounts = backend.accounts;
        this.backend = backend;
        backend.handle("v2/street/product/detail", this::detail);
        backend.handle("v2/street/product/feature", request -> Backend.ok().put("data", Home.page(backend.home.specials(), request)));
        backend.handle("v2/street/product/new", this::newProducts);
        backend.handle("v2/street/product/store", this::storeProducts);
        backend.handle("v2/street/seller/info", this::sellerInfo);
        backend.handle("v2/street/rush/list", this::rushes);
        backend.handle("v2/street/rush/check", this::checkRush);
        backend.handle("v2/street/product/favour", this::favour);
        backend.handle("v2/street/seller/follow", this::follow);
        backend.handle("v2/street/product/list", this::favouriteList);
        backend.handle("v2/street/product/del", request -> {
            favourites(request).remove(Long.valueOf(request.param("product_id")));
            return Backend.ok();
        });
        backend.handle("v2/street/comment/info", request -> {
            accounts.userFor(request);
            product(Long.parseLong(request.param("product_id")));
            return Backend.ok();
        });
        backend.handle("v2/street/comment/list", this::commentList);
        backend.handle("v2/street/comment/add", this::addComment);
        backend.handle("v2/street/comment/reply", this::reportComment);
        backend.handle("v2/street/cart/add", this::addToCart);
        backend.handle("v2/street/cart/list", this::cartList);
        backend.handle("v2/street/cart/count", request -> Backend.ok().put("data", cart(request).size()));
        backend.handle("v2/street/cart/update", this::updateCart);
        backend.handle("v2/street/cart/del", this::deleteFromCart);
        backend.handle("v2/street/cart/clear", this::clearCart);
        backend.handle("v2/street/address/list", request -> Backend.ok().put("data", new JSONArray(addresses(request))));
        backend.handle("v2/street/address/save", this::saveAddress);
        backend.handle("v2/street/order/create", this::createOrders);
        backend.handle("v2/street/order/list", this::orderList);
        backend.handle("v2/street/order/detail", this::orderDetail);
        backend.handle("v2/street/order/delivery", request -> Backend.ok().put("data", delivery(order(request))));
        backend.handle("v2/street/order/review", this::review);
        backend.handle("v2/street/aftersale/reasons", request -> Backend.ok().put("data", new JSONArray(REASONS))
                .put("info", String.format("Up to %.2f can be refunded", refundable(request, "item_id") / 100.0)));
        backend.handle("v2/street/aftersale/apply_content", request -> applyAfterSale(request, 1));
        backend.handle("v2/street/aftersale/apply", request -> applyAfterSale(request, 2));
        backend.handle("v2/street/aftersale/apply_alternate", request -> applyAfterSale(request, 3));
        backend.handle("v2/street/aftersale/list", this::afterSaleList);
        backend.handle("v2/street/aftersale/delivery", request -> Backend.ok().put("data", afterSale(request).getJSONArray("tracks")));
        backend.handle("v2/street/aftersale/companies", request -> {
            JSONArray companies = new JSONArray();
            for (int i = 0; i < COMPANIES.length; i++) {
                companies.put(new JSONObject().put("id", i + 1).put("name", COMPANIES[i]));
            }
            return Backend.ok().put("data", companies);
        });
        backend.handle("v2/street/aftersale/submit_delivery", this::submitAfterSaleDelivery);
        backend.handle("v2/street/aftersale/cancel", this::cancelAfterSale);
        backend.handle("v2/street/order/close", request -> changeStatus(request, UNPAID, CLOSED));
        backend.handle("v2/street/order/confirm", request -> changeStatus(request, SHIPPED, RECEIVED));
        backend.handle("v2/street/order/del", this::deleteOrder);
        backend.handle("v2/street/pay/prepare", this::preparePay);
        backend.handle("v2/pay/notify", this::notifyPay);
        backend.handle("v2/pay/info", this::payInfo);
        backend.handle("v2/alipay/plugin", request -> Backend.ok());
        backend.handle("v2/street/feedback/send", request -> {
            feedbackOf(accounts.userFor(request)).add(new JSONObject().put("content", request.param("content")).put("type", request.param("type")));
            return Backend.ok();
        });
        backend.handle("v2/street/feedback/list", this::feedbackList);
    }

    /** A sku of the catalogue product; key names its props as "name:value;...". Gives its id. */
    public long addSku(long productId, String key, int price, int quantity) throws Exception {
        long id = nextId.incrementAndGet();
        skus.put(id, new JSONObject().put("id", id).put("product_id", productId).put("key", key).put("price", price).put("quantity", quantity));
        return id;
    }

    /** The rush sale opens at sellingTime (seconds); until then its products can only be booked. */
    public void openRushAt(long sellingTime) throws Exception {
        ((JSONObject) backend.home.module("rushes")).put("selling_time", sellingTime);
    }

    /** Takes the product off sale: its cart rows turn invalid. */
    public void takeOffSale(long productId) {
        offline.add(productId);
    }

    /** Puts count of the sku in the user's cart, as a row of its own. */
    public void addToCart(Accounts.User user, long skuId, int count) throws Exception {
        cart(user).add(new JSONObject().put("id", nextId.incrementAndGet()).put("sku_id", skuId).put("rush_id", "0").put("count", count));
    }

    /** The user's cart rows {id, sku_id, rush_id, count}. */
    public List<JSONObject> cart(Accounts.User user) {
        return carts.computeIfAbsent(user.uid, uid -> new CopyOnWriteArrayList<>());
    }

    private List<JSONObject> cart(Backend.Request request) throws Exception {
        return cart(accounts.userFor(request));
    }

    private List<JSONObject> skusOf(long productId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject sku : skus.values()) {
            if (sku.optLong("product_id") == productId) {
                list.add(sku);
            }
        }
        list.sort((a, b) -> Long.compare(a.optLong("id"), b.optLong("id")));
        return list;
    }

    private static JSONObject seller() throws Exception {
        return new JSONObject().put("id", SELLER_ID).put("name", SELLER_NAME).put("logo", "").put("postage", 0);
    }

    private JSONObject product(long id) throws Exception {
        JSONObject product = backend.home.product(id);
        if (product == null) {
            throw new Backend.ApiError(404, 404, "no such product");
        }
        return product;
    }

    /** The comments on the product, newest first. */
    public List<JSONObject> comments(long productId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : comments) {
            if (comment.optLong("product_id") == productId) {
                list.add(comment);
            }
        }
        return list;
    }

    // The product's comments older than last_id (all when 0), at most limit.
    private JSONObject commentList(Backend.Request request) throws Exception {
        long lastId = Long.parseLong(request.param("last_id"));
        List<JSONObject> older = new ArrayList<>();
        for (JSONObject comment : comments(Long.parseLong(request.param("product_id")))) {
            if (lastId == 0 || comment.getLong("id") < lastId) {
                older.add(comment);
            }
        }
        return Backend.ok().put("data", new JSONArray(older.subList(0, Math.min(older.size(), Integer.parseInt(request.param("limit"))))));
    }

    // A comment of the user's, under their nickname; an empty one is refused.
    private JSONObject addComment(Backend.Request request) throws Exception {
        Accounts.User user = accounts.userFor(request);
        long productId = product(Long.parseLong(request.param("product_id"))).getLong("id");
        if (request.param("content").trim().isEmpty()) {
            throw new Backend.ApiError(400, 400, "empty comment");
        }
        addComment(user, productId, request.param("content"));
        return Backend.ok();
    }

    private void addComment(Accounts.User user, long productId, String content) throws Exception {
        comments.add(0, new JSONObject().put("id", nextId.incrementAndGet()).put("product_id", productId).put("uid", user.uid)
                .put("name", user.info.getString("nickname")).put("couple_photo", user.info.optString("avatar"))
                .put("content", content).put("created_time", System.currentTimeMillis() / 1000));
    }

    private JSONObject reportComment(Backend.Request request) throws Exception {
        Accounts.User user = accounts.userFor(request);
        reports.add(new JSONObject().put("comment_id", Long.parseLong(request.param("comment_id"))).put("uid", user.uid)
                .put("content", request.param("content")));
        return Backend.ok();
    }

    /** The user's favourite product ids, newest first. */
    public List<Long> favourites(Accounts.User user) {
        return favourites.computeIfAbsent(user.uid, uid -> new CopyOnWriteArrayList<>());
    }

    private List<Long> favourites(Backend.Request request) throws Exception {
        return favourites(accounts.userFor(request));
    }

    // favour 1 adds the product to the favourites, 0 takes it out.
    private JSONObject favour(Backend.Request request) throws Exception {
        Long id = product(Long.parseLong(request.param("product_id"))).getLong("id");
        favourites(request).remove(id);
        if ("1".equals(request.param("favour"))) {
            favourites(request).add(0, id);
        }
        return Backend.ok();
    }

    // type 0 the favourites on sale, 1 those taken off sale; paged.
    private JSONObject favouriteList(Backend.Request request) throws Exception {
        boolean onSale = "0".equals(request.param("type"));
        List<JSONObject> list = new ArrayList<>();
        for (Long id : favourites(request)) {
            if (offline.contains(id) != onSale) {
                list.add(new JSONObject(product(id).toString()).put("is_valid", onSale));
            }
        }
        return Backend.ok().put("data", Home.page(list, request));
    }

    // The rush sale of the index module module_key, in one page, in the shop's colour; another key has none.
    private JSONObject rushes(Backend.Request request) throws Exception {
        JSONArray rushes = new JSONArray();
        Object rush = backend.home.module(request.param("module_key"));
        if (rush instanceof JSONObject) {
            JSONObject section = new JSONObject(rush.toString());
            boolean open = section.optLong("selling_time") <= now();
            JSONArray products = section.getJSONArray("rush_products");
            for (int i = 0; i < products.length(); i++) {
                JSONObject product = products.getJSONObject(i);
                int stock = stock(product.getLong("id"));
                product.put("rush_status", open ? 1 : 0).put("rush_product_desc", new JSONObject().put("color", "ff4040")
                        .put("text", stock + " left").put("button", !open ? "Remind me" : stock > 0 ? "Buy now" : "Sold out"));
            }
            rushes.put(section.put("rush_status", open ? 1 : 0).put("rush_desc", open ? "Rush sale" : "Opens soon")
                    .put("deadline", open ? section.optLong("deadline") : section.optLong("selling_time"))
                    .put("deadline_desc", open ? "Ends in" : "Opens in").put("deadline_color", "ff4040"));
        }
        return Backend.ok().put("data", new JSONObject().put("rushes", rushes).put("current_page", 1).put("total_pages", 1));
    }

    // The specials, newest first.
    private JSONObject newProducts(Backend.Request request) throws Exception {
        List<JSONObject> newest = new ArrayList<>(backend.home.specials());
        Collections.reverse(newest);
        return Backend.ok().put("data", Home.page(newest, request));
    }

    // The one seller sells every special; another store has none.
    private JSONObject storeProducts(Backend.Request request) throws Exception {
        boolean ours = Long.parseLong(request.param("store_id")) == SELLER_ID;
        return Backend.ok().put("data", Home.page(ours ? backend.home.specials() : new ArrayList<>(), request));
    }

    // The one seller's name and logo (a shop message's notification shows them); another shop is unknown.
    private JSONObject sellerInfo(Backend.Request request) throws Exception {
        if (Long.parseLong(request.param("shop_id")) != SELLER_ID) {
            throw new Backend.ApiError(404, 404, "no such shop");
        }
        return Backend.ok().put("data", seller());
    }

    // The catalogue product with its skus, the props their keys name, its seller and latest comment.
    private JSONObject detail(Backend.Request request) throws Exception {
        long id = Long.parseLong(request.param("product_id"));
        JSONObject product = selling(id);
        JSONArray images = new JSONArray().put(product.getJSONObject("image_url"));
        Map<String, List<String>> props = new LinkedHashMap<>();
        int stock = 0;
        for (JSONObject sku : skusOf(id)) {
            stock += sku.getInt("quantity");
            for (String pair : sku.getString("key").split(";")) {
                String[] nameValue = pair.split(":", 2);
                List<String> values = props.computeIfAbsent(nameValue[0], name -> new ArrayList<>());
                if (!values.contains(nameValue[1])) {
                    values.add(nameValue[1]);
                }
            }
        }
        JSONArray skuProps = new JSONArray();
        for (Map.Entry<String, List<String>> prop : props.entrySet()) {
            skuProps.put(new JSONObject().put("name", prop.getKey()).put("values", new JSONArray(prop.getValue())));
        }
        JSONArray skuList = new JSONArray();
        for (JSONObject sku : skusOf(id)) {
            int left = sku.getInt("quantity");
            skuList.put(sku(sku, product, product.optInt("rush_id")).put("quantity_desc", left > 0 ? left + " left" : "Sold out"));
        }
        product.put("image_url", images).put("skus", skuList).put("sku_props", skuProps)
                .put("online_status", !offline.contains(id)).put("total_stock", stock)
                .put("total_stock_desc", stock > 0 ? "In stock: " + stock : "Sold out")
                .put("favor", request.accessToken != null && favourites(request).contains(id))
                .put("comments_count", comments(id).size()).put("seller_info", new JSONObject().put("seller_author", seller()));
        if (!comments(id).isEmpty()) {
            product.put("comment", comments(id).get(0));
        }
        product.put("is_follow", request.accessToken != null && followers.contains(accounts.userFor(request).uid));
        return Backend.ok().put("data", product);
    }

    /** Whether user follows the seller. */
    public boolean follows(Accounts.User user) {
        return followers.contains(user.uid);
    }

    // seller_id: a user who follows the seller unfollows it, any other follows it; answers is_follow.
    private synchronized JSONObject follow(Backend.Request request) throws Exception {
        Accounts.User user = accounts.userFor(request);
        if (Long.parseLong(request.param("seller_id")) != SELLER_ID) {
            throw new Backend.ApiError(404, 404, "no such seller");
        }
        if (!followers.remove(user.uid)) {
            followers.add(user.uid);
        }
        return Backend.ok().put("is_follow", followers.contains(user.uid));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private int stock(long productId) {
        return skusOf(productId).stream().mapToInt(sku -> sku.optInt("quantity")).sum();
    }

    // The product as it sells now: a rush product is on its rush (is_rush, rush_id, rush_price,
    // the sale's times) until the rush closes, status 0 before it opens, 1 selling, 2 sold out;
    // any other product sells at its price (status 1).
    private JSONObject selling(long id) throws Exception {
        JSONObject product = new JSONObject(product(id).toString());
        boolean onRush = product.optLong("rush_id") > 0 && product.optLong("close_time") > now();
        if (!onRush) {
            product.remove("rush_id");
            product.remove("rush_price");
            return product.put("is_rush", false).put("status", 1);
        }
        long opening = ((JSONObject) backend.home.module("rushes")).optLong("selling_time");
        return product.put("is_rush", true).put("selling_time", opening).put("order_noti_ts", NOTICE_TIME)
                .put("order_noti_desc", "A reminder comes 5 minutes before the sale").put("status", opening > now() ? 0 : stock(id) > 0 ? 1 : 2);
    }

    // A copy of the sku as bought in rushId: at the product's rush price (scaled to the sku's
    // price) while that rush sells, else at its price with no rush.
    private JSONObject sku(JSONObject sku, JSONObject selling, int rushId) throws Exception {
        JSONObject copy = new JSONObject(sku.toString()).put("rush_id", 0);
        if (rushId > 0 && rushId == selling.optInt("rush_id") && selling.getInt("status") != 0) {
            copy.put("rush_id", rushId).put("rush_price", sku.getInt("price") * selling.getInt("rush_price") / selling.getInt("price"));
        }
        return copy;
    }

    // A rush product may be bought while its rush sells and has stock.
    private JSONObject checkRush(Backend.Request request) throws Exception {
        JSONObject product = selling(Long.parseLong(request.param("product_id")));
        if (!product.optBoolean("is_rush") || product.getLong("rush_id") != Long.parseLong(request.param("rush_id"))) {
            throw new Backend.ApiError(400, 400, "the rush is over");
        }
        if (product.getInt("status") != 1) {
            throw new Backend.ApiError(400, 400, product.getInt("status") == 0 ? "the rush has not opened" : "sold out");
        }
        return Backend.ok();
    }

    /** The sku with id {id, product_id, key, price, quantity}, or null. */
    public JSONObject sku(long id) {
        return skus.get(id);
    }

    /** The payments asked for, by pay id: {order_ids, and once the pay channel answered, result}. */
    public Map<String, JSONObject> payments() {
        return payments;
    }

    private JSONObject sku(Backend.Request request) throws Exception {
        JSONObject sku = skus.get(Long.parseLong(request.param("sku_id")));
        if (sku == null) {
            throw new Backend.ApiError(404, 404, "no such sku");
        }
        return sku;
    }

    private JSONObject row(Backend.Request request) throws Exception {
        long skuId = Long.parseLong(request.param("sku_id"));
        for (JSONObject row : cart(request)) {
            if (row.getLong("sku_id") == skuId && row.getString("rush_id").equals(request.param("rush_id"))) {
                return row;
            }
        }
        return null;
    }

    // Adds count of the sku (to its row if it has one); data is the number of rows.
    private JSONObject addToCart(Backend.Request request) throws Exception {
        JSONObject sku = sku(request);
        int count = Integer.parseInt(request.param("count"));
        JSONObject row = row(request);
        if ((row == null ? 0 : row.getInt("count")) + count > sku.getInt("quantity")) {
            throw new Backend.ApiError(400, 400, "not enough in stock");
        }
        if (row == null) {
            cart(request).add(new JSONObject().put("id", nextId.incrementAndGet()).put("sku_id", sku.getLong("id"))
                    .put("rush_id", request.param("rush_id")).put("count", count));
        } else {
            row.put("count", row.getInt("count") + count);
        }
        return Backend.ok().put("data", cart(request).size());
    }

    private JSONObject updateCart(Backend.Request request) throws Exception {
        JSONObject row = row(request);
        int count = Integer.parseInt(request.param("count"));
        if (row == null || count < 1 || count > sku(request).getInt("quantity")) {
            throw new Backend.ApiError(400, 400, "cannot change the count");
        }
        row.put("count", count);
        return Backend.ok();
    }

    private JSONObject deleteFromCart(Backend.Request request) throws Exception {
        cart(request).remove(row(request));
        return Backend.ok();
    }

    // Drops the rows whose product is off sale.
    private JSONObject clearCart(Backend.Request request) throws Exception {
        cart(request).removeIf(row -> offline.contains(skus.get(row.optLong("sku_id")).optLong("product_id")));
        return Backend.ok();
    }

    // The cart as the app shows it: one group of the seller's rows on sale, and the rows off sale.
    private JSONObject cartList(Backend.Request request) throws Exception {
        JSONArray valid = new JSONArray();
        JSONArray invalid = new JSONArray();
        for (JSONObject row : cart(request)) {
            JSONObject sku = skus.get(row.getLong("sku_id"));
            long productId = sku.getLong("product_id");
            boolean onSale = !offline.contains(productId);
            JSONObject product = selling(productId);
            JSONObject item = new JSONObject().put("id", row.getLong("id")).put("count", row.getInt("count"))
                    .put("sku", sku(sku, product, row.optInt("rush_id")))
                    .put("product", product.put("is_valid", onSale));
            (onSale ? valid : invalid).put(item);
        }
        JSONArray groups = new JSONArray();
        if (valid.length() > 0) {
            groups.put(new JSONObject().put("seller_author", seller()).put("items", valid));
        }
        return Backend.ok().put("data", new JSONObject().put("cart_count", cart(request).size())
                .put("valid_products", groups).put("invalid_products", invalid));
    }

    /** The user's addresses {id, receiver, phone, province_city_zone, address, is_default}. */
    public List<JSONObject> addresses(Accounts.User user) {
        return addresses.computeIfAbsent(user.uid, uid -> new CopyOnWriteArrayList<>());
    }

    private List<JSONObject> addresses(Backend.Request request) throws Exception {
        return addresses(accounts.userFor(request));
    }

    /** The user's orders, newest first. */
    public List<JSONObject> orders(Accounts.User user) {
        return orders.computeIfAbsent(user.uid, uid -> new CopyOnWriteArrayList<>());
    }

    // The user's orders, those unpaid past their payment time closed.
    List<JSONObject> orders(Backend.Request request) throws Exception {
        List<JSONObject> mine = orders(accounts.userFor(request));
        for (JSONObject order : mine) {
            if (order.getInt("status") == UNPAID && order.getLong("created_time") + PAY_TIME < System.currentTimeMillis() / 1000) {
                order.put("status", CLOSED);
            }
        }
        return mine;
    }

    // contact_id 0 adds an address (the first is the default), another changes that one.
    private JSONObject saveAddress(Backend.Request request) throws Exception {
        List<JSONObject> mine = addresses(request);
        long id = Long.parseLong(request.param("contact_id"));
        JSONObject contact = null;
        for (JSONObject address : mine) {
            contact = address.getLong("id") == id ? address : contact;
        }
        if (contact == null && id != 0) {
            throw new Backend.ApiError(404, 404, "no such address");
        }
        if (contact == null) {
            contact = new JSONObject().put("id", nextId.incrementAndGet()).put("is_default", mine.isEmpty() ? 1 : 0);
            mine.add(contact);
        }
        for (String key : new String[] {"receiver", "phone", "province_city_zone", "address"}) {
            contact.put(key, request.param(key));
        }
        return Backend.ok().put("data", new JSONObject().put("contact_id", contact.getLong("id")));
    }

    // One order per seller of buy_info, to the address contact_id, at the shop's prices; takes the
    // skus from stock and the rows bought from the cart.
    private JSONObject createOrders(Backend.Request request) throws Exception {
        JSONObject contact = null;
        for (JSONObject address : addresses(request)) {
            contact = address.getString("id").equals(request.param("contact_id")) ? address : contact;
        }
        if (contact == null) {
            throw new Backend.ApiError(400, 400, "no such address");
        }
        JSONArray buyInfo = new JSONArray(request.param("buy_info"));
        for (int i = 0; i < buyInfo.length(); i++) {
            JSONArray bought = buyInfo.getJSONObject(i).getJSONArray("skus");
            for (int j = 0; j < bought.length(); j++) {
                JSONObject sku = skus.get(bought.getJSONObject(j).getLong("sku_id"));
                if (sku == null || offline.contains(sku.getLong("product_id")) || sku.getInt("quantity") < bought.getJSONObject(j).getInt("count")) {
                    throw new Backend.ApiError(400, 400, "not enough in stock");
                }
            }
        }
        JSONArray ids = new JSONArray();
        int total = 0;
        for (int i = 0; i < buyInfo.length(); i++) {
            JSONArray bought = buyInfo.getJSONObject(i).getJSONArray("skus");
            JSONArray items = new JSONArray();
            for (int j = 0; j < bought.length(); j++) {
                JSONObject line = bought.getJSONObject(j);
                JSONObject sku = skus.get(line.getLong("sku_id"));
                sku.put("quantity", sku.getInt("quantity") - line.getInt("count"));
                JSONObject item = item(sku, line.getInt("count"), line.optInt("rush_id"));
                JSONObject sold = item.getJSONObject("sku");
                total += (sold.optInt("rush_id") > 0 ? sold.getInt("rush_price") : sold.getInt("price")) * line.getInt("count");
                items.put(item);
                cart(request).removeIf(row -> row.optLong("id") == line.optLong("cart_id"));
            }
            ids.put(newOrder(orders(request), contact, buyInfo.getJSONObject(i).optString("memo"), items, UNPAID));
        }
        return Backend.ok().put("data", new JSONObject().put("complete", 1).put("order_ids", ids).put("total_price", total));
    }

    /** An order of count of the sku for user, to their first address, in status; gives its id. */
    public long addOrder(Accounts.User user, long skuId, int count, int status) throws Exception {
        return newOrder(orders(user), addresses(user).get(0), "", new JSONArray().put(item(skus.get(skuId), count, 0)), status);
    }

    private JSONObject item(JSONObject sku, int count, int rushId) throws Exception {
        JSONObject product = selling(sku.getLong("product_id"));
        return new JSONObject().put("id", nextId.incrementAndGet()).put("is_aftersale", 0).put("count", count)
                .put("sku", sku(sku, product, rushId)).put("product", product);
    }

    // An order of the seller's, newest first in mine; gives its id.
    private long newOrder(List<JSONObject> mine, JSONObject contact, String memo, JSONArray items, int status) throws Exception {
        long id = nextId.incrementAndGet();
        mine.add(0, new JSONObject().put("id", id).put("status", status).put("memo", memo).put("contact", new JSONObject(contact.toString()))
                .put("seller_author", seller()).put("items", items).put("created_time", System.currentTimeMillis() / 1000).put("expire_time", PAY_TIME));
        return id;
    }

    // order_type 0 is every order; 1 to 4 waiting for payment, paid, shipped, received. Paged by offset.
    private JSONObject orderList(Backend.Request request) throws Exception {
        int type = Integer.parseInt(request.param("order_type"));
        int offset = Integer.parseInt(request.param("offset"));
        JSONArray page = new JSONArray();
        int skipped = 0;
        for (JSONObject order : orders(request)) {
            if ((type == 0 || order.getInt("status") == type - 1) && skipped++ >= offset && page.length() < 20) {
                page.put(order);
            }
        }
        return Backend.ok().put("data", page);
    }

    private JSONObject order(Backend.Request request) throws Exception {
        return order(request, request.param("order_id"));
    }

    private JSONObject order(Backend.Request request, String id) throws Exception {
        return order(orders(request), id);
    }

    private static JSONObject order(List<JSONObject> mine, String id) throws Exception {
        for (JSONObject order : mine) {
            if (order.getString("id").equals(id)) {
                return order;
            }
        }
        throw new Backend.ApiError(404, 404, "no such order");
    }

    // The order, carrying also itself as order and, once shipped, its delivery: the delivery screen reads these two.
    private JSONObject orderDetail(Backend.Request request) throws Exception {
        JSONObject order = order(request);
        JSONObject data = new JSONObject(order.toString()).put("order", order);
        return Backend.ok().put("data", deliveries.containsKey(order.getLong("id")) ? data.put("delivery", delivery(order)) : data);
    }

    /** Ships the user's paid order id by express under waybill number: it is shipped, with one track. */
    public void ship(Accounts.User user, long id, String express, String number) throws Exception {
        order(orders(user), String.valueOf(id)).put("status", SHIPPED);
        deliveries.put(id, new JSONObject().put("express_name", express).put("icon_url", "").put("id", number).put("tracks",
                new JSONArray().put(new JSONObject().put("content", "Picked up by " + express).put("time", System.currentTimeMillis() / 1000))));
    }

    // The order's delivery, its status 3 once the order is received; an order not shipped has none.
    private JSONObject delivery(JSONObject order) throws Exception {
        JSONObject delivery = deliveries.get(order.getLong("id"));
        if (delivery == null) {
            throw new Backend.ApiError(404, 404, "the order is not shipped");
        }
        return new JSONObject(delivery.toString()).put("status", order.getInt("status") == RECEIVED ? 3 : 2);
    }

    // The four votes (1 to 5) on a received order, once; each item's text is a comment on its product.
    private JSONObject review(Backend.Request request) throws Exception {
        JSONObject order = order(request);
        String[] votes = {"desc_score", "service_score", "send_score", "delivery_score"};
        if (order.getInt("status") != RECEIVED || order.optInt("service_score") > 0) {
            throw new Backend.ApiError(400, 400, "the order cannot be reviewed");
        }
        for (String vote : votes) {
            int value = Integer.parseInt(request.param(vote));
            if (value < 1 || value > 5) {
                throw new Backend.ApiError(400, 400, "votes are from 1 to 5");
            }
        }
        for (String vote : votes) {
            order.put(vote, Integer.parseInt(request.param(vote)));
        }
        JSONArray items = new JSONArray(request.param("items"));
        for (int i = 0; i < items.length(); i++) {
            if (!items.getJSONObject(i).getString("content").trim().isEmpty()) {
                addComment(accounts.userFor(request), items.getJSONObject(i).getLong("product_id"), items.getJSONObject(i).getString("content"));
            }
        }
        return Backend.ok();
    }

    // The item of the user's orders whose id is the param key, if paid and with no after-sale yet: what it cost.
    private int refundable(Backend.Request request, String key) throws Exception {
        JSONObject item = orderItem(request, key);
        if (item.getInt("is_aftersale") == 1) {
            throw new Backend.ApiError(400, 400, "an after-sale is under way");
        }
        return item.getJSONObject("sku").getInt("price") * item.getInt("count");
    }

    private JSONObject orderItem(Backend.Request request, String key) throws Exception {
        for (JSONObject order : orders(request)) {
            JSONArray items = order.getJSONArray("items");
            for (int i = 0; i < items.length() && order.getInt("status") != UNPAID && order.getInt("status") != CLOSED; i++) {
                if (items.getJSONObject(i).getString("id").equals(request.param(key))) {
                    return items.getJSONObject(i);
                }
            }
        }
        throw new Backend.ApiError(404, 404, "no such paid item");
    }

    // An after-sale of type on the item order_id: a refund only needs a description, the others one of the reasons.
    // An after-sale of kind 1 to 3 on the item order_id: a refund only needs a description, the others one of the
    // reasons. Its type is 1 for a refund, 2 for a return, whose goods must be sent back.
    private JSONObject applyAfterSale(Backend.Request request, int kind) throws Exception {
        int price = refundable(request, "order_id");
        if (kind == 1 ? request.param("content").trim().isEmpty() : !Arrays.asList(REASONS).contains(request.param("reason"))) {
            throw new Backend.ApiError(400, 400, "say why");
        }
        JSONObject afterSale = new JSONObject().put("id", nextId.incrementAndGet()).put("type", kind == 3 ? 2 : 1)
                .put("type_desc", AFTER_SALE_KINDS[kind - 1]).put("refund_price", price).put("can_cancel", 1).put("need_delivery", kind == 3 ? 1 : 0)
                .put("reason", kind == 1 ? "" : request.param("reason")).put("content", request.param("content"))
                .put("images", kind == 1 ? new JSONArray() : new JSONArray(request.param("images")))
                .put("tracks", new JSONArray().put(track("Applied: " + AFTER_SALE_KINDS[kind - 1])));
        orderItem(request, "order_id").put("is_aftersale", 1).put("aftersale", afterSale);
        return Backend.ok().put("data", afterSale.getString("type_desc"));
    }

    private static JSONObject track(String content) throws Exception {
        return new JSONObject().put("content", content).put("time", System.currentTimeMillis() / 1000);
    }

    // The item item_id's after-sale; an item with none is refused.
    private JSONObject afterSale(Backend.Request request) throws Exception {
        JSONObject item = orderItem(request, "item_id");
        if (item.getInt("is_aftersale") != 1) {
            throw new Backend.ApiError(404, 404, "no after-sale");
        }
        return item.getJSONObject("aftersale");
    }

    // The carrier and waybill of goods a return sends back, once; the last carrier needs no number.
    private JSONObject submitAfterSaleDelivery(Backend.Request request) throws Exception {
        JSONObject afterSale = afterSale(request);
        int company = Arrays.asList(COMPANIES).indexOf(request.param("company"));
        if (afterSale.getInt("need_delivery") != 1 || company < 0 || company < COMPANIES.length - 1 && request.param("number").trim().isEmpty()) {
            throw new Backend.ApiError(400, 400, "cannot send that back");
        }
        JSONArray tracks = new JSONArray().put(track("Sent back: " + request.param("company") + " " + request.param("number")));
        for (int i = 0; i < afterSale.getJSONArray("tracks").length(); i++) {
            tracks.put(afterSale.getJSONArray("tracks").get(i));
        }
        afterSale.put("need_delivery", 0).put("tracks", tracks);
        return Backend.ok().put("data", "Sent back");
    }

    // Cancelling an after-sale that still can be leaves the item as it was.
    private JSONObject cancelAfterSale(Backend.Request request) throws Exception {
        if (afterSale(request).getInt("can_cancel") != 1) {
            throw new Backend.ApiError(400, 400, "cannot cancel");
        }
        orderItem(request, "item_id").put("is_aftersale", 0).remove("aftersale");
        return Backend.ok();
    }

    // The items under after-sale, each with its order's fields, newest application first; paged by offset.
    private JSONObject afterSaleList(Backend.Request request) throws Exception {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : orders(request)) {
            JSONArray items = order.getJSONArray("items");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getInt("is_aftersale") == 1) {
                    JSONObject row = new JSONObject(order.toString());
                    row.remove("items");
                    for (Iterator<String> keys = items.getJSONObject(i).keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        row.put(key, items.getJSONObject(i).get(key));
                    }
                    rows.add(row);
                }
            }
        }
        rows.sort((a, b) -> Long.compare(b.optJSONObject("aftersale").optLong("id"), a.optJSONObject("aftersale").optLong("id")));
        int offset = Math.min(rows.size(), Integer.parseInt(request.param("offset")));
        return Backend.ok().put("data", new JSONArray(rows.subList(offset, Math.min(rows.size(), offset + 20))));
    }

    // Moves the order from status from to status to; an order in another status is refused.
    private JSONObject changeStatus(Backend.Request request, int from, int to) throws Exception {
        JSONObject order = order(request);
        if (order.getInt("status") != from) {
            throw new Backend.ApiError(400, 400, "the order cannot do that now");
        }
        order.put("status", to);
        return Backend.ok();
    }

    // Only an order that is over (received or closed) can be deleted.
    private JSONObject deleteOrder(Backend.Request request) throws Exception {
        JSONObject order = order(request);
        if (order.getInt("status") != RECEIVED && order.getInt("status") != CLOSED) {
            throw new Backend.ApiError(400, 400, "the order is not over");
        }
        orders(request).remove(order);
        return Backend.ok();
    }

    // A payment of orders still in their payment time (order_ids, a JSON array): its id and the order info the pay
    // channel pays, at the orders' own total (items at their rush or own price, and postage), whatever price is sent.
    private JSONObject preparePay(Backend.Request request) throws Exception {
        JSONArray ids = new JSONArray();
        JSONArray orderIds = new JSONArray(request.param("order_ids"));
        int total = 0;
        for (int i = 0; i < orderIds.length(); i++) {
            JSONObject order = order(request, orderIds.getString(i));
            if (order.getInt("status") != UNPAID || order.getLong("created_time") + PAY_TIME < System.currentTimeMillis() / 1000) {
                throw new Backend.ApiError(400, 400, "the order is not waiting for payment");
            }
            ids.put(order.getLong("id"));
            JSONArray items = order.getJSONArray("items");
            for (int j = 0; j < items.length(); j++) {
                JSONObject sku = items.getJSONObject(j).getJSONObject("sku");
                total += (sku.optInt("rush_id") > 0 ? sku.optInt("rush_price", sku.getInt("price")) : sku.getInt("price")) * items.getJSONObject(j).getInt("count");
            }
            total += order.getJSONObject("seller_author").optInt("postage");
        }
        return newPayment(ids, "&total_fee=\"" + total + "\"&subject=\"" + request.param("pay_name") + "\"");
    }

    // A payment of the orders ids, its order info out_trade_no and info: {success, data: {pay_id, sign_data}}.
    private JSONObject newPayment(JSONArray ids, String info) throws Exception {
        String payId = String.valueOf(nextId.incrementAndGet());
        String signData = "out_trade_no=\"" + payId + "\"" + info;
        payments.put(payId, new JSONObject().put("order_ids", ids).put("sign_data", signData));
        return Backend.ok().put("data", new JSONObject().put("pay_id", payId).put("sign_data", signData));
    }

    // The pay screens' payment of product_id for target, with no orders; its sign_data as well at the top, where they read it.
    private JSONObject payInfo(Backend.Request request) throws Exception {
        JSONObject answer = newPayment(new JSONArray(), "&subject=\"" + request.param("product_id") + "\"&body=\"" + request.param("target") + "\"");
        return answer.put("sign_data", answer.getJSONObject("data").getString("sign_data"));
    }

    // The web cashier can't be had: a page that says so, whose link ends the payment unpaid.
    static void payWeb(HttpExchange exchange) throws IOException {
        byte[] page = ("<html><body><p>The Alipay web cashier cannot be reached.</p>"
                + "<a href=\"ixvirio://alipayfailed\">Back</a></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        exchange.getResponseBody().write(page);
        exchange.close();
    }

    /** The shop answers user's feedback: the reply waits until the app next fetches the list. */
    public void replyFeedback(Accounts.User user, String text) throws Exception {
        feedbackReplies.computeIfAbsent(user.uid, uid -> new CopyOnWriteArrayList<>())
                .add(new JSONObject().put("content", text).put("ts", System.currentTimeMillis() / 1000));
    }

    /** What user sent to the shop, oldest first: {content, type}. */
    public List<JSONObject> feedbackOf(Accounts.User user) {
        return feedback.computeIfAbsent(user.uid, uid -> new CopyOnWriteArrayList<>());
    }

    // The shop's name and logo, and its replies not yet delivered, now delivered.
    private JSONObject feedbackList(Backend.Request request) throws Exception {
        List<JSONObject> waiting = feedbackReplies.remove(accounts.userFor(request).uid);
        return Backend.ok().put("data", new JSONObject().put("fb_name", SELLER_NAME).put("fb_url", "")
                .put("list", new JSONArray(waiting == null ? new ArrayList<>() : waiting)));
    }

    // The pay channel's result for pay id order_id, once: the result text or its signature. Only Alipay's signature
    // of this payment's own order info as paid pays its orders; any other leaves them unpaid.
    private JSONObject notifyPay(Backend.Request request) throws Exception {
        JSONObject payment = payments.get(request.param("order_id"));
        if (payment == null || payment.has("result")) {
            throw new Backend.ApiError(404, 404, "no such payment");
        }
        payment.put("result", request.param("signature"));
        JSONArray ids = payment.getJSONArray("order_ids");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(ALIPAY_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        StringBuilder sign = new StringBuilder();
        for (byte b : mac.doFinal((payment.getString("sign_data") + "&success=\"true\"").getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format("%02x", b & 0xff));
        }
        payment.put("paid", request.param("signature").contains("sign=\"" + sign + "\"") || request.param("signature").equals(sign.toString()));
        for (int i = 0; i < ids.length() && payment.getBoolean("paid"); i++) {
            order(request, ids.getString(i)).put("status", PAID);
        }
        return Backend.ok();
    }
}
