/*
 * Models one line of an order: a product, the chosen SKU, a quantity and optional after-sale data.
 * It is parsed from JSON and written back by toJson. Its line total is what OrderGroup sums into
 * the order total.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

@JsonParser({
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "isAftersale", key = "is_aftersale"),
        @JsonElement(field = "product", key = "product"),
        @JsonElement(field = "sku", key = "sku"),
        @JsonElement(field = "afterSale", key = "aftersale"),
        @JsonElement(field = "count", key = "count")
})
public class ProductOrder extends JsonBean {
    private long id;
    private int count;
    private int isAftersale;

    // Product and SKU start as empty objects, so toJson and getTotailPrice can run before any JSON
    // is applied; afterSale stays null until it is set.
    private Product product = new Product();
    private Sku sku = new Sku();
    private AfterSale afterSale;

    // Parse errors are printed and swallowed, leaving unparsed fields at their defaults.
    public ProductOrder(JSONObject json) {
        try {
            fromJson(ProductOrder.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsAftersale() {
        return isAftersale;
    }

    public void setIsAftersale(int isAftersale) {
        this.isAftersale = isAftersale;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(JSONObject product) {
        this.product = new Product(product);
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(JSONObject sku) {
        this.sku = new Sku(sku);
    }

    // The aftersale key is written only when after-sale data exists; a JSONException is printed
    // and the partly filled object is returned.
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", this.id);
            json.put("is_aftersale", this.isAftersale);
            json.put("product", this.product.toJson());
            json.put("sku", this.sku.toJson());
            json.put("count", this.count);
            if (afterSale != null) {
                json.put("aftersale", this.afterSale.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // Uses the rush price when the SKU has a positive rush id, else the regular price, times
    // count. Example: rush id 5, rush price 80 and count 3 give 240; rush id 0, price 100 and
    // count 3 give 300. The multiplication is in int and wraps past Integer.MAX_VALUE.
    public int getTotailPrice() {
        int price = 0;
        if (sku != null) {
            if (sku.getRushId() > 0) {
                price = sku.getRushPrice() * this.count;
            } else {
                price = sku.getPrice() * this.count;
            }
        }
        return price;
    }

    public AfterSale getAfterSale() {
        return afterSale;
    }

    // Replaces any after-sale data with a new object built from the given JSON.
    public void setAfterSale(JSONObject afterSale) {
        this.afterSale = new AfterSale(afterSale);
    }
}
