/*
 * Holds one variant of a product parsed from server JSON, with snake_case keys such as rush_price
 * mapped onto camelCase fields. SkuProp.setContainsValuesMap reads each Sku's key and quantity to
 * decide which property values are still in stock.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 商品规格: one buyable variant. key lists its property values ("color:red;size:M"), prices are in
 * hundredths and quantity is the stock left.
 */
@JsonParser(elements = {
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "key", key = "key"),
        @JsonElement(field = "price", key = "price"),
        @JsonElement(field = "rushPrice", key = "rush_price"),
        @JsonElement(field = "rushId", key = "rush_id"),
        @JsonElement(field = "quantity", key = "quantity"),
        @JsonElement(field = "quantityDesc", key = "quantity_desc") })
public class Sku extends JsonBean {
    private int id;
    // Starts empty rather than null because SkuProp calls getKey().contains(...) on every sku;
    // setting it to null would make that call throw.
    private String key = "";
    private int price;
    // Rush price in hundredths from key rush_price, so 1990 means 19.90.
    private int rushPrice;
    private int rushId;
    // SkuProp counts a sku only while this is above 0, so a sku with 0 stock adds no key to any
    // value's in-stock list.
    private int quantity;
    private String quantityDesc;

    public Sku() {
    }

    // Parse errors are printed; the fields keep their defaults.
    public Sku(JSONObject json) {
        try {
            fromJson(Sku.class, json, this);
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

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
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

    public int getRushId() {
        return rushId;
    }

    public void setRushId(int rushId) {
        this.rushId = rushId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getQuantityDesc() {
        return quantityDesc;
    }

    public void setQuantityDesc(String quantityDesc) {
        this.quantityDesc = quantityDesc;
    }

    public JSONObject toJson() {
        return toJson(this, Sku.class);
    }
}
