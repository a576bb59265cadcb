package com.ixvirio.backend;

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

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The backend stand-in's shop part: each catalogue product's skus (products come from Home's
 * catalogue) and whether it is on sale, one seller for all, the products' comments, and each
 * user's favourites, cart, addresses and orders with their payments, deliveries, reviews and
 * after-sales.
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
    /** Each user's favourite product ids, newest first. */
    private final Map<Long, List<Long>> favourites = new ConcurrentHashMap<>();
    /** Each user's cart rows {id, sku_id, rush_id, count}, in the order added. */
    private final Map<Long, List<JSONObject>> carts = new ConcurrentHashMap<>();
    /** Each user's addresses {id, receiver, phone, province_city_zone, address, is_default}. */
    private final Map<Long, List<JSONObject>> addresses = new ConcurrentHashMap<>();
    /** Each user's orders as the app reads them, newest first. */
    private final Map<Long, List<JSONObject>> orders = new ConcurrentHashMap<>();
    /** Payments asked for, by pay id: {order_ids, and once the pay channel answered, result}. */
    private final Map<String, JSONObject> payments = new ConcurrentHashMap<>();
    /** Deliveries of shipped orders {express_name, icon_url, id, tracks}, by order id. */
    private final Map<Long, JSONObject> deliveries = new ConcurrentHashMap<>();

    public Street(Backend backend) {
        accounts = backend.accounts;
        this.backend = backend;
        backend.handle("v2/street/product/detail", this::detail);
        backend.handle("v2/street/product/feature", request -> Backend.ok().put("data", Home.page(backend.home.specials(), request)));
        backend.handle("v2/street/product/new", this::newProducts);
        backend.handle("v2/street/product/store", this::storeProducts);
        backend.handle("v2/street/seller/info", this::sellerInfo);
        backend.handle("v2/street/rush/list", this::rushes);
        backend.handle("v2/street/product/favour", this::favour);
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
    }

    /** A sku of the catalogue product; key names its props as "name:value;...". Gives its id. */
    public long addSku(long productId, String key, int price, int quantity) throws Exception {
        long id = nextId.incrementAndGet();
        skus.put(id, new JSONObject().put("id", id).put("product_id", productId).put("key", key).put("price", price).put("quantity", quantity));
        return id;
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
            rushes.put(new JSONObject(rush.toString()).put("rush_status", 1).put("rush_desc", "Rush sale")
                    .put("deadline_desc", "Ends in").put("deadline_color", "ff4040"));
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
        JSONObject product = new JSONObject(product(id).toString());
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
        product.put("image_url", images).put("skus", new JSONArray(skusOf(id))).put("sku_props", skuProps)
                .put("status", 1).put("online_status", !offline.contains(id)).put("total_stock", stock)
                .put("favor", request.accessToken != null && favourites(request).contains(id))
                .put("comments_count", comments(id).size()).put("seller_info", new JSONObject().put("seller_author", seller()));
        if (!comments(id).isEmpty()) {
            product.put("comment", comments(id).get(0));
        }
        return Backend.ok().put("data", product);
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
            JSONObject item = new JSONObject().put("id", row.getLong("id")).put("count", row.getInt("count"))
                    .put("sku", new JSONObject(sku.toString()).put("rush_id", row.getString("rush_id")))
                    .put("product", new JSONObject(product(productId).toString()).put("is_valid", onSale));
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

    private List<JSONObject> orders(Backend.Request request) throws Exception {
        return orders(accounts.userFor(request));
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
                total += sku.getInt("price") * line.getInt("count");
                items.put(item(sku, line.getInt("count"), line.optInt("rush_id")));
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
        return new JSONObject().put("id", nextId.incrementAndGet()).put("is_aftersale", 0).put("count", count)
                .put("sku", new JSONObject(sku.toString()).put("rush_id", rushId)).put("product", new JSONObject(product(sku.getLong("product_id")).toString()));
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
        afterSale.put("need_delivery", 0).getJSONArray("tracks").put(track("Sent back: " + request.param("company") + " " + request.param("number")));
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

    // A payment of orders still in their payment time (order_ids, a JSON array): its id and the data the pay channel signs.
    private JSONObject preparePay(Backend.Request request) throws Exception {
        JSONArray ids = new JSONArray();
        JSONArray orderIds = new JSONArray(request.param("order_ids"));
        for (int i = 0; i < orderIds.length(); i++) {
            JSONObject order = order(request, orderIds.getString(i));
            if (order.getInt("status") != UNPAID || order.getLong("created_time") + PAY_TIME < System.currentTimeMillis() / 1000) {
                throw new Backend.ApiError(400, 400, "the order is not waiting for payment");
            }
            ids.put(order.getLong("id"));
        }
        String payId = String.valueOf(nextId.incrementAndGet());
        payments.put(payId, new JSONObject().put("order_ids", ids));
        return Backend.ok().put("data", new JSONObject().put("pay_id", payId)
                .put("sign_data", "out_trade_no=" + payId + "&total_fee=" + request.param("price") + "&subject=" + request.param("pay_name")));
    }

    // The pay channel's result for pay id order_id, once: a 9000 status pays its orders, any other leaves them unpaid.
    private JSONObject notifyPay(Backend.Request request) throws Exception {
        JSONObject payment = payments.get(request.param("order_id"));
        if (payment == null || payment.has("result")) {
            throw new Backend.ApiError(404, 404, "no such payment");
        }
        payment.put("result", request.param("signature"));
        JSONArray ids = payment.getJSONArray("order_ids");
        for (int i = 0; i < ids.length() && request.param("signature").contains("resultStatus={9000}"); i++) {
            order(request, ids.getString(i)).put("status", PAID);
        }
        return Backend.ok();
    }
}
