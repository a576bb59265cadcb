/*
 * Holds the whole product page in one object, parsed from the detail response through the
 * annotation mapping, and indexes its SKU data for lookup. Most fields are copied as read. The
 * guarantees and soldDesc setters instead build their values from raw JSON, and setSkuProps and
 * setSkus each refill a name or key map beside the array. The refresh callback then links each
 * SkuProp to the skus. The page listeners read status, isRush, the times and the product and rush
 * ids to choose between cart, checkout, reminder and refresh.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情. Prices are in hundredths and times in seconds. A rush product (isRush) has a status:
 * 0 not yet on sale (until sellingTime), 1 selling (until closeTime), 2 sold out, 3 over; a
 * reminder fires orderNotiTs seconds before sellingTime. detailPage is the HTML of the picture
 * and text page.
 */
@JsonParser(elements = {
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "rushId", key = "rush_id"),
        @JsonElement(field = "title", key = "title"),
        @JsonElement(field = "desc", key = "desc"),
        @JsonElement(field = "price", key = "price"),
        @JsonElement(field = "rushPrice", key = "rush_price"),
        @JsonElement(field = "isRush", key = "is_rush"),
        @JsonElement(field = "status", key = "status"),
        @JsonElement(field = "onlineStatus", key = "online_status"),
        @JsonElement(field = "subState", key = "sub_state"),
        @JsonElement(field = "subStatusDesc", key = "sub_status_desc"),
        @JsonElement(field = "favor", key = "favor"),
        @JsonElement(field = "imageUrl", key = "image_url"),
        @JsonElement(field = "guarantees", key = "guarantees"),
        @JsonElement(field = "arguments", key = "arguments"),
        @JsonElement(field = "comment", key = "comment"),
        @JsonElement(field = "commentsCount", key = "comments_count"),
        @JsonElement(field = "detailPage", key = "detail_page"),
        @JsonElement(field = "sellerInfo", key = "seller_info"),
        @JsonElement(field = "follow", key = "is_follow"),
        @JsonElement(field = "sellerAddress", key = "seller_address"),
        @JsonElement(field = "postAgeDesc", key = "postage_desc"),
        @JsonElement(field = "soldDesc", key = "sold_desc"),
        @JsonElement(field = "totalStock", key = "total_stock"),
        @JsonElement(field = "totalStockDesc", key = "total_stock_desc"),
        @JsonElement(field = "orderLimit", key = "order_limit"),
        @JsonElement(field = "sellingTime", key = "selling_time"),
        @JsonElement(field = "closeTime", key = "close_time"),
        @JsonElement(field = "orderNotiTs", key = "order_noti_ts"),
        @JsonElement(field = "orderNotiDesc", key = "order_noti_desc"),
        @JsonElement(field = "skuProps", key = "sku_props"),
        @JsonElement(field = "skus", key = "skus") })
public class ProductInfo extends JsonBean {
    // PayBottomListener also uses the product id as the alarm key when it schedules or cancels the
    // reminder.
    private int id;
    // Together with id, it keys the reminder subscription that SubscribeManager stores.
    private int rushId;
    private String title = "";
    private String desc = "";
    // Hundredths: price 2999 and rushPrice 1999 show as 29.99 and 19.99.
    private int price;
    private int rushPrice;
    // Chooses the path of the cart and buy buttons: true sends them through the server rush check
    // first.
    private boolean isRush;
    // Only 0 changes what the reminder button does; any other value makes that button refresh the
    // page.
    private int status;
    // Defaults to true, so an answer without online_status counts as online.
    private boolean onlineStatus = true;
    private int subState;
    private String subStatusDesc = "";
    private boolean favor;
    // Null until image_url is parsed.
    private ImageInfo[] imageUrl;
    // Assigned only by setGuarantees, so it is null when guarantees is absent.
    private String[] guarantees;
    private Argument[] arguments;
    // Holds a single comment, while commentsCount carries the total.
    private Comment comment;
    private int commentsCount;
    // Null unless detail_page is present, since there is no empty default.
    private String detailPage;
    // May be null or lack a seller author, and the support button then does nothing.
    private StoreInfo sellerInfo;
    private boolean follow;
    private String sellerAddress = "";
    private String postAgeDesc = "";
    // Starts as an empty SoldDesc rather than null.
    private SoldDesc soldDesc = new SoldDesc();
    private int totalStock;
    private String totalStockDesc = "";
    private int orderLimit;
    // Seconds. With sellingTime 10000 and orderNotiTs 600, the reminder is scheduled with 9400.
    private long sellingTime;
    private long closeTime;
    private long orderNotiTs;
    private String orderNotiDesc = "";
    // The refresh callback later gives each SkuProp the skus through setContainsValuesMap, but
    // only when both arrays are set.
    private SkuProp[] skuProps;
    private Sku[] skus;
    // Created once and only cleared and refilled by the setters, so a map obtained from a getter
    // stays current after later sets.
    private HashMap<String, Sku> skuHashMap = new HashMap<String, Sku>();
    private HashMap<String, SkuProp> skuPropHashMap = new HashMap<String, SkuProp>();

    // Parse errors are printed; the fields keep their defaults.
    public ProductInfo(JSONObject json) {
        try {
            fromJson(ProductInfo.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRushId() {
        return rushId;
    }

    public void setRushId(int rushId) {
        this.rushId = rushId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRushPrice() {
        return rushPrice;
    }

    public void setRushPrice(int rushPrice) {
        this.rushPrice = rushPrice;
    }

    public boolean getIsRush() {
        return isRush;
    }

    public void setIsRush(boolean isRush) {
        this.isRush = isRush;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getSubState() {
        return subState;
    }

    public void setSubState(int subState) {
        this.subState = subState;
    }

    public String getSubStatusDesc() {
        return subStatusDesc;
    }

    public void setSubStatusDesc(String subStatusDesc) {
        this.subStatusDesc = subStatusDesc;
    }

    public boolean getFavor() {
        return favor;
    }

    public void setFavor(boolean favor) {
        this.favor = favor;
    }

    public ImageInfo[] getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ImageInfo[] imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String[] getGuarantees() {
        return guarantees;
    }

    // Takes the raw JSON array and rebuilds the array from scratch, one string per element: ["A",
    // 7] gives "A" and "7".
    public void setGuarantees(JSONArray array) {
        guarantees = new String[array.length()];
        for (int i = 0; i < guarantees.length; i++) {
            guarantees[i] = array.optString(i);
        }
    }

    public Argument[] getArguments() {
        return arguments;
    }

    public void setArguments(Argument[] arguments) {
        this.arguments = arguments;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public String getDetailPage() {
        return detailPage;
    }

    public void setDetailPage(String detailPage) {
        this.detailPage = detailPage;
    }

    public StoreInfo getSellerInfo() {
        return sellerInfo;
    }

    public void setSellerInfo(StoreInfo sellerInfo) {
        this.sellerInfo = sellerInfo;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public String getSellerAddress() {
        return sellerAddress;
    }

    public void setSellerAddress(String sellerAddress) {
        this.sellerAddress = sellerAddress;
    }

    public String getPostAgeDesc() {
        return postAgeDesc;
    }

    public void setPostAgeDesc(String postAgeDesc) {
        this.postAgeDesc = postAgeDesc;
    }

    public SoldDesc getSoldDesc() {
        return soldDesc;
    }

    public void setSoldDesc(JSONObject json) {
        // A fresh SoldDesc replaces the old one before parsing, so a failed parse leaves an empty
        // object instead of the previous values.
        soldDesc = new SoldDesc();
        try {
            soldDesc.fromJson(SoldDesc.class, json, soldDesc);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(int totalStock) {
        this.totalStock = totalStock;
    }

    public String getTotalStockDesc() {
        return totalStockDesc;
    }

    public void setTotalStockDesc(String totalStockDesc) {
        this.totalStockDesc = totalStockDesc;
    }

    public int getOrderLimit() {
        return orderLimit;
    }

    public void setOrderLimit(int orderLimit) {
        this.orderLimit = orderLimit;
    }

    public long getSellingTime() {
        return sellingTime;
    }

    public void setSellingTime(long sellingTime) {
        this.sellingTime = sellingTime;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public long getOrderNotiTs() {
        return orderNotiTs;
    }

    public void setOrderNotiTs(long orderNotiTs) {
        this.orderNotiTs = orderNotiTs;
    }

    public String getOrderNotiDesc() {
        return orderNotiDesc;
    }

    public void setOrderNotiDesc(String orderNotiDesc) {
        this.orderNotiDesc = orderNotiDesc;
    }

    public SkuProp[] getSkuProps() {
        return skuProps;
    }

    // Also indexes the properties by name.
    public void setSkuProps(SkuProp[] skuProps) {
        this.skuProps = skuProps;
        // Cleared first so names from an earlier array do not linger; if two properties share a
        // name, the later one wins.
        skuPropHashMap.clear();
        for (SkuProp prop : skuProps) {
            skuPropHashMap.put(prop.getName(), prop);
        }
    }

    public Sku[] getSkus() {
        return skus;
    }

    // Also indexes the skus by key.
    public void setSkus(Sku[] skus) {
        this.skus = skus;
        // The same rule holds for skus: the map is rebuilt, and a repeated key keeps the last sku.
        skuHashMap.clear();
        for (Sku sku : skus) {
            skuHashMap.put(sku.getKey(), sku);
        }
    }

    // Returns the live map, not a copy, so changes made by a caller affect this product's index.
    public HashMap<String, Sku> getSkuHashMap() {
        return skuHashMap;
    }

    public HashMap<String, SkuProp> getSkuPropHashMap() {
        return skuPropHashMap;
    }
}
