/*
 * Models one order placed with a seller: its status, buyer contact, seller, timestamps, rating
 * scores, memo and ordered items, filled from a server JSON object and writable back to JSON. The
 * constructors and parseOrder pass the object to the inherited fromJson along with the JsonParser
 * field-to-key pairs. Several setters take raw JSON and build nested Contact, SellerAuthor and
 * ProductOrder objects from it. getOrderList turns a JSON array into a list of orders tagged with
 * a request index, and the totals are summed from the nested items. The request index and the
 * selection flag are local state that is neither parsed nor serialized.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The keys listed here are the same ones toJson writes back; requestIndex and isSelected have no
 * entry, so parsing never touches them.
 */
@JsonParser({
        @JsonElement(field = "serviceScore", key = "service_score"),
        @JsonElement(field = "deliveryScore", key = "delivery_score"),
        @JsonElement(field = "sendScore", key = "send_score"),
        @JsonElement(field = "descScore", key = "desc_score"),
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "status", key = "status"),
        @JsonElement(field = "memo", key = "memo"),
        @JsonElement(field = "contact", key = "contact"),
        @JsonElement(field = "sellerAuthor", key = "seller_author"),
        @JsonElement(field = "createdTime", key = "created_time"),
        @JsonElement(field = "expireTime", key = "expire_time"),
        @JsonElement(field = "stateDesc", key = "status_desc"),
        @JsonElement(field = "ProductOrders", key = "items"),
        @JsonElement(field = "SellerAuthor", key = "seller_author")
})
public class OrderGroup extends JsonBean {
    // Status codes form the run 0 to 4, each built by adding 1 to the one before, so ORDER_CLOSED
    // works out to 4; compare them with getStatus().
    public static final int ORDER_NO_PAY = 0;
    public static final int ORDER_WAITING_SEND = ORDER_NO_PAY + 1;   // 状态：0 (已下单)代付款, 1 已支付，等进行发货
    public static final int ORDER_SENDED = ORDER_WAITING_SEND + 1;    // 状态： 2 已发货
    public static final int ORDER_RECEIVED = ORDER_SENDED + 1;     // 状态： 3 已收货
    public static final int ORDER_CLOSED = ORDER_RECEIVED + 1;    // 状态： 4 关闭

    public static final int ORDER_PAY_ACTION = 153;

    // Stays null until setProductOrders receives a non-empty array, so callers of getProductOrders
    // must handle null.
    private ProductOrder[] productOrders;

    private Contact contact;

    private SellerAuthor sellerAuthor;
    private long createdTime;
    private long expireTime;
    private String stateDesc = "";
    // Index of the list request this order came from, set by getOrderList; it is not part of the
    // JSON.
    private int requestIndex;

    private int serviceScore = 0;       // 服务分数
    private int deliveryScore = 0;      // 快递分数
    private int sendScore = 0;          // 送货分数
    private int descScore = 0;          // 描述分数

    private long id = 0;
    private int status = 0;
    private String memo = "";
    // Selection flag for local use only: it is never read from or written to JSON and starts
    // false.
    private boolean isSelected;

    public OrderGroup() {
    }

    // Parse failures, including invalid JSON text, are printed and swallowed, so the object may be
    // left partly filled with the defaults above.
    public OrderGroup(String json) {
        try {
            fromJson(OrderGroup.class, new JSONObject(json), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Errors are printed and swallowed, just as in the String constructor.
    public OrderGroup(JSONObject json) {
        try {
            fromJson(OrderGroup.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ProductOrder[] getProductOrders() {
        return this.productOrders;
    }

    // A null or empty array leaves the current items untouched rather than clearing them;
    // otherwise each element becomes a ProductOrder, in the same order.
    public void setProductOrders(JSONArray productOrders) {
        if (productOrders != null && productOrders.length() > 0) {
            this.productOrders = new ProductOrder[productOrders.length()];
            for (int i = 0; i < productOrders.length(); i++) {
                this.productOrders[i] = new ProductOrder(productOrders.optJSONObject(i));
            }
        }
    }

    // Always replaces the seller with a new object built from the given JSON, discarding any
    // previous one.
    public void setSellerAuthor(JSONObject sellerAuthor) {
        this.sellerAuthor = new SellerAuthor(sellerAuthor);
    }

    public SellerAuthor getSellerAuthor() {
        return sellerAuthor;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    // Replaces the contact with a new Contact built from the given JSON.
    public void setContact(JSONObject contact) {
        this.contact = new Contact(contact);
    }

    public Contact getContact() {
        return contact;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(int serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setDeliveryScore(int deliveryScore) {
        this.deliveryScore = deliveryScore;
    }

    public int getDeliveryScore() {
        return deliveryScore;
    }

    public void setSendScore(int sendScore) {
        this.sendScore = sendScore;
    }

    public int getSendScore() {
        return sendScore;
    }

    public int getDescScore() {
        return descScore;
    }

    public void setDescScore(int descScore) {
        this.descScore = descScore;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    // Builds one OrderGroup per array element, keeping the array order, and stamps every one with
    // the same requestIndex. A null array gives an empty list. The raw List holds OrderGroup
    // items.
    public static List getOrderList(JSONArray orderListResult, int requestIndex) {
        List list = new ArrayList();
        if (orderListResult != null) {
            for (int j = 0; j < orderListResult.length(); j++) {
                OrderGroup order = new OrderGroup(orderListResult.optJSONObject(j));
                order.setRequestIndex(requestIndex);
                list.add(order);
            }
        }
        return list;
    }

    // Re-parses into this existing instance instead of creating a new one; errors are printed and
    // swallowed as in the constructors.
    public void parseOrder(JSONObject json) {
        try {
            fromJson(OrderGroup.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Writes the same keys the annotation reads, so the result can be parsed again; the request
    // index and selection flag are left out. A JSONException stops the writing and returns
    // whatever was put so far.
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("service_score", this.serviceScore);
            json.put("delivery_score", this.deliveryScore);
            json.put("send_score", this.sendScore);
            json.put("desc_score", this.descScore);
            json.put("id", this.id);
            json.put("status", this.status);
            json.put("memo", this.memo);
            // contact is dereferenced without a null check, so it must be set before calling
            // toJson.
            json.put("contact", this.contact.toJson());
            json.put("created_time", this.createdTime);
            json.put("expire_time", this.expireTime);
            json.put("status_desc", this.stateDesc);
            // Items and seller are written only when present, so an order without them serializes
            // without those keys.
            if (this.productOrders != null) {
                JSONArray items = new JSONArray();
                for (int i = 0; i < this.productOrders.length; i++) {
                    items.put(this.productOrders[i].toJson());
                }
                json.put("items", items);
            }
            if (this.sellerAuthor != null) {
                json.put("seller_author", this.sellerAuthor.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // Sums each item's total and then adds the seller's postage, but postage is added only when
    // the order has items. Example: items totalling 1000 and 500 with postage 800 give 2300; with
    // no items the result is 0.
    public int getTotailPrice() {
        int price = 0;
        if (productOrders != null) {
            for (int i = 0; i < this.productOrders.length; i++) {
                price += this.productOrders[i].getTotailPrice();
            }
            if (sellerAuthor != null) {
                price += sellerAuthor.getPostAge();
            }
        }
        return price;
    }

    // Adds up item quantities, e.g. counts 2 and 3 give 5; the result is 0 when there are no
    // items.
    public int getTotailCount() {
        int count = 0;
        if (productOrders != null) {
            for (int i = 0; i < this.productOrders.length; i++) {
                count += this.productOrders[i].getCount();
            }
        }
        return count;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setRequestIndex(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    public int getRequestIndex() {
        return requestIndex;
    }

    // Callback contract for order actions: status actions pass an action code, changes pass the
    // whole order, and delete and select pass a list position.
    public interface OrderActionListener {
        void onStatusAction(int action);

        void onOrderChanged(OrderGroup order);

        void onDeleteAction(int positon);

        void onOrderSelected(int position);
    }
}
