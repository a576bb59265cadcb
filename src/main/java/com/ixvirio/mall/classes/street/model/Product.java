/*
 * Holds the short product form used in lists, carts and orders. It is parsed from JSON through the
 * annotation mapping and written back by toJson. getProductList makes one Product per array
 * element. Besides the parsed fields it carries a cart selection flag, which changes only through
 * setSelected.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品 as lists, carts and orders show it. Prices are in hundredths; a positive rushId marks a rush
 * (flash sale) product, which sells at rushPrice until closeTime (seconds).
 */
@JsonParser(elements = {
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "title", key = "title"),
        @JsonElement(field = "imageUrl", key = "image_url"),
        @JsonElement(field = "price", key = "price"),
        @JsonElement(field = "rushPrice", key = "rush_price"),
        @JsonElement(field = "rushId", key = "rush_id"),
        @JsonElement(field = "closeTime", key = "close_time"),
        @JsonElement(field = "isValid", key = "is_valid") })
public class Product extends JsonBean {
    private int id;
    // Unlike most string fields in these beans it has no empty default, so it is null until
    // parsed.
    private String title;
    private ImageInfo imageUrl;
    // Hundredths: price 1999 with rushPrice 1499 is 19.99 against 14.99.
    private int price;
    private int rushPrice;
    // 0, the default, when rush_id is absent, which does not count as a rush.
    private int rushId;
    private long closeTime;
    // Defaults to true, so a product without is_valid counts as on sale; ProductItemHolder shows
    // the state text only when this is false.
    private boolean isValid = true;
    /** Cart selection, kept only on the device. */
    private boolean selected;

    // Empty product for code that fills it through the setters.
    public Product() {
    }

    // Parse errors are printed; the fields keep their defaults.
    public Product(JSONObject json) {
        try {
            fromJson(Product.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A null array gives an empty list.
    public static ArrayList getProductList(JSONArray array) {
        // Raw ArrayList, so each element must be cast back to Product.
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(new Product(array.optJSONObject(i)));
            }
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ImageInfo getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(ImageInfo imageUrl) {
        this.imageUrl = imageUrl;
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

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public boolean getIsValid() {
        return isValid;
    }

    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public JSONObject toJson() {
        return toJson(this, Product.class);
    }
}
