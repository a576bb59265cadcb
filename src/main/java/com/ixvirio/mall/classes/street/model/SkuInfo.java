package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 购买规格: what is bought of one sku when an order is placed, price in hundredths per piece. cartId
 * is the cart row it comes from, 0 for a direct buy.
 */
@JsonParser(elements = {
        @JsonElement(field = "cartId", key = "cart_id"),
        @JsonElement(field = "skuId", key = "sku_id"),
        @JsonElement(field = "rushId", key = "rush_id"),
        @JsonElement(field = "count", key = "count"),
        @JsonElement(field = "price", key = "price") })
public class SkuInfo extends JsonBean {
    private int cartId;
    private int skuId;
    private int rushId;
    private int count;
    private int price;

    public SkuInfo() {
    }

    // Parse errors are printed; the fields keep their defaults.
    public SkuInfo(JSONObject json) {
        try {
            fromJson(SkuInfo.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SkuInfo(String json) {
        try {
            fromJson(SkuInfo.class, new JSONObject(json), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getRushId() {
        return rushId;
    }

    public void setRushId(int rushId) {
        this.rushId = rushId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public JSONObject toJson() {
        return toJson(this, SkuInfo.class);
    }
}
