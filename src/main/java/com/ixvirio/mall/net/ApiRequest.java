/*
 * Wraps each shop endpoint as one call of NetRequest.request, which turns name/value pairs into a
 * JSON object and sends it by POST (true) for calls that change data, such as cart, orders,
 * after-sale, comments, addresses and pay, or by GET for reads. Most lists page by offset with
 * limit 20. Rushes page by page number, and comments take a last_id as well. When a request cannot
 * be built or sent, the listener gets handleErrorCode(0).
 */
package com.ixvirio.mall.net;

import com.ixvirio.mall.classes.street.model.ScoreInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shop requests (index, products, cart, orders, after-sale, comments, sellers) on the API server.
 * Lists are pages of 20 from offset. Answers are {success, data} and reach the listener's
 * logResponse.
 */
public class ApiRequest extends NetRequest {

    /**
     * This is the only constructor, unlike NetRequest's Context one, so each caller passes the
     * handler whose hints its errors show.
     */
    public ApiRequest(NetworkErrorHandler handler) {
        super(handler);
    }

    /**
     * offset counts items, not pages: with limit 20, the third page is offset 40.
     */
    public void loadIndex(int offset) {
        request(false, "v2/street/index", "offset", offset, "limit", 20);
    }

    public void loadSpecials(int offset) {
        request(false, "v2/street/specials", "offset", offset, "limit", 20);
    }

    public void loadOrderCounts() {
        request(false, "v2/street/order/counts");
    }

    // The user's favourites: loadType 0 those on sale, 1 those no longer valid.
    public void getProductList(int offset, int loadType) {
        // loadType goes out unchanged as type, so values other than 0 and 1 are sent as they are.
        request(false, "v2/street/product/list", "type", loadType, "offset", offset, "limit", 20);
    }

    public void getSceneProducts(int sceneId, int offset) {
        request(false, "v2/street/product/scene", "scene_id", sceneId, "offset", offset, "limit", 20);
    }

    public void getFeatureProducts(int offset) {
        request(false, "v2/street/product/feature", "offset", offset, "limit", 20);
    }

    public void getNewProducts(int offset) {
        request(false, "v2/street/product/new", "offset", offset, "limit", 20);
    }

    /**
     * The parameters come as (offset, storeId) but go out store_id first. The order of pairs does
     * not matter, since they fill one JSON object.
     */
    public void getStoreProducts(int offset, long storeId) {
        request(false, "v2/street/product/store", "store_id", storeId, "offset", offset, "limit", 20);
    }

    public void getProductDetail(long productId) {
        request(false, "v2/street/product/detail", "product_id", productId);
    }

    public void deleteProduct(long productId) {
        request(true, "v2/street/product/del", "product_id", productId);
    }

    public void getRushes(String moduleKey, int page) {
        // Paged by page number with no limit sent, so the page size is whatever the server uses.
        request(false, "v2/street/rush/list", "module_key", moduleKey, "page", page);
    }

    // buyType 0 is buy now, 1 is add to the cart.
    public void checkRush(long rushId, long productId, int buyType) {
        request(false, "v2/street/rush/check", "rush_id", rushId, "product_id", productId, "buy_type", buyType);
    }

    public void followStore(long sellerId) {
        request(true, "v2/street/seller/follow", "seller_id", sellerId);
    }

    public void getSellerInfo(long shopId) {
        request(false, "v2/street/seller/info", "shop_id", shopId);
    }

    public void getShopInfo(long shopId) {
        // The same request as getSellerInfo: shopId goes out as shop_id on the seller path.
        getSellerInfo(shopId);
    }

    public void getCartList() {
        request(false, "v2/street/cart/list");
    }

    public void getCartCount() {
        request(false, "v2/street/cart/count");
    }

    public void updateCartCount(long skuId, long rushId, int count) {
        // update and del both name the line by the pair sku_id and rush_id, so rushId must be the
        // one the item was added with.
        request(true, "v2/street/cart/update", "sku_id", skuId, "rush_id", rushId, "count", count);
    }

    public void deleteCartItem(long skuId, long rushId) {
        request(true, "v2/street/cart/del", "sku_id", skuId, "rush_id", rushId);
    }

    public void clearCart() {
        request(true, "v2/street/cart/clear");
    }

    // orderType 0 is every order, 1 to 4 one status each.
    public void getOrderList(int orderType, int offset) {
        // Example: orderType 2 with offset 20 asks for the second page of one status.
        request(false, "v2/street/order/list", "order_type", orderType, "offset", offset, "limit", 20);
    }

    public void getOrderDetail(long orderId) {
        request(false, "v2/street/order/detail", "order_id", orderId);
    }

    public void getOrderDelivery(long orderId) {
        request(false, "v2/street/order/delivery", "order_id", orderId);
    }

    public void closeOrder(long orderId) {
        request(true, "v2/street/order/close", "order_id", orderId);
    }

    public void deleteOrder(long orderId) {
        request(true, "v2/street/order/del", "order_id", orderId);
    }

    public void confirmReceipt(long orderId) {
        request(true, "v2/street/order/confirm", "order_id", orderId);
    }

    public void confirmReceive(long orderId) {
        // An alias of confirmReceipt; both post to order/confirm.
        confirmReceipt(orderId);
    }

    // Votes from 1 to 5; each score carries its product's review text.
    public void submitOrderReviews(long orderId, int desc, int service, int send, int logistics, ScoreInfo[] scores) {
        // The items array is built before anything is sent, so a JSONException stops the call with
        // nothing sent.
        try {
            JSONArray items = new JSONArray();
            // scores must not be null, because this loop would throw a NullPointerException that
            // the catch below does not take. An empty array sends items as [].
            for (ScoreInfo score : scores) {
                items.put(new JSONObject().put("product_id", score.getProductId()).put("content", score.getContent()));
            }
            // The four votes go as separate fields beside items, and logistics goes out under the
            // name delivery_score.
            request(true, "v2/street/order/review", "order_id", orderId, "desc_score", desc, "service_score", service,
                    "send_score", send, "delivery_score", logistics, "items", items);
        } catch (JSONException e) {
            e.printStackTrace();
            // The listener gets code 0, the same code request uses when building or sending fails.
            listener.handleErrorCode(0);
        }
    }

    public void applyContentOnly(long orderId, String content) {
        // Sends only the text, with no reason or images.
        request(true, "v2/street/aftersale/apply_content", "order_id", orderId, "content", content);
    }

    // images is [{url, width, height}].
    public void applyWithImages(long orderId, String reason, String content, JSONArray images) {
        // images is put in as a JSONArray, so it is nested in the body rather than sent as text.
        request(true, "v2/street/aftersale/apply", "order_id", orderId, "reason", reason, "content", content, "images", images);
    }

    public void applyWithImagesAlternate(long orderId, String reason, String content, JSONArray images) {
        // The same fields as applyWithImages, posted to apply_alternate instead.
        request(true, "v2/street/aftersale/apply_alternate", "order_id", orderId, "reason", reason, "content", content,
                "images", images);
    }

    public void getAfterSaleDelivery(long itemId) {
        request(false, "v2/street/aftersale/delivery", "item_id", itemId);
    }

    public void cancelAfterSale(long itemId) {
        request(true, "v2/street/aftersale/cancel", "item_id", itemId);
    }

    public void getCommentInfo(int productId) {
        request(false, "v2/street/comment/info", "product_id", productId);
    }

    // Comments after lastId, the offset-th on; 0 and 0 start from the newest.
    public void getComments(int productId, long lastId, int offset) {
        request(false, "v2/street/comment/list", "product_id", productId, "last_id", lastId, "offset", offset, "limit", 20);
    }

    public void commentProduct(int productId, String content) {
        request(true, "v2/street/comment/add", "product_id", productId, "content", content);
    }

    public void reportComment(int commentId, String content) {
        // Posts content as a reply to the comment with commentId, on comment/reply.
        request(true, "v2/street/comment/reply", "comment_id", commentId, "content", content);
    }

    // Replaces the content of the feedback message sent at ts (not "ts", the common field).
    public void update(long ts, String content, String type) {
        request(true, "v2/feedback/update", "feedback_ts", ts, "content", content, "type", type);
    }

    public void getAfterSaleOrders(int offset) {
        request(false, "v2/street/aftersale/list", "offset", offset, "limit", 20);
    }

    // data is [reasons]; info is a line about what the service covers.
    public void getRefundReasons(long itemId) {
        request(false, "v2/street/aftersale/reasons", "item_id", itemId);
    }

    public void getDeliveryCompanies() {
        request(false, "v2/street/aftersale/companies");
    }

    public void submitAfterSaleDelivery(long itemId, String company, String number) {
        request(true, "v2/street/aftersale/submit_delivery", "item_id", itemId, "company", company, "number", number);
    }

    public void getAddressList() {
        request(false, "v2/street/address/list");
    }

    // contactId 0 adds a new address; data.contact_id is the saved one's id.
    public void saveAddress(int contactId, String receiver, String phone, String region, String address) {
        // region is one string, sent under the name province_city_zone.
        request(true, "v2/street/address/save", "contact_id", contactId, "receiver", receiver, "phone", phone,
                "province_city_zone", region, "address", address);
    }

    // data is the new cart count.
    public void addToCart(int skuId, int rushId, int count) {
        request(true, "v2/street/cart/add", "sku_id", skuId, "rush_id", rushId, "count", count);
    }

    public void favourProduct(int productId, boolean favour) {
        // favour goes out as 1 or 0, not as a JSON boolean.
        request(true, "v2/street/product/favour", "product_id", productId, "favour", favour ? 1 : 0);
    }

    // buyInfos is [BuyInfo]; data is {complete, order_ids, total_price}.
    public void submitOrder(int contactId, org.json.JSONArray buyInfos) {
        request(true, "v2/street/order/create", "contact_id", contactId, "buy_info", buyInfos);
    }

    // data is {pay_id, sign_data}.
    public void preparePay(long[] orderIds, String payName, int price) {
        // The ids are copied into a JSONArray so that order_ids goes out as a JSON list, e.g.
        // {101, 102} becomes [101,102]. An empty array sends [].
        org.json.JSONArray ids = new org.json.JSONArray();
        for (long id : orderIds) {
            ids.put(id);
        }
        request(true, "v2/street/pay/prepare", "order_ids", ids, "pay_name", payName, "price", price);
    }

    // data is {fb_name, fb_url, list: [{content, ts}]}.
    public void getShopFeedback() {
        request(false, "v2/street/feedback/list");
    }

    public void sendShopFeedback(String content, String type) {
        // Shop feedback has its own endpoint, apart from NetRequest.sendFeedback's
        // v2/feedback/send, though it takes the same content and type.
        request(true, "v2/street/feedback/send", "content", content, "type", type);
    }
}
