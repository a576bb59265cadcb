/*
 * Models one after-sale order entry that is read from a JSON object and can be written back to
 * one. The @JsonParser table pairs each property with a JSON key, and fromJson in JsonBean fills
 * the fields from it. Nested values have setX(JSONObject) overloads that build Contact,
 * SellerAuthor, AfterSale, Product and Sku from raw JSON. getAfterSaleOrderList turns an array
 * into a list of groups, and toJson writes the same keys back out.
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
 * toJson writes these same JSON keys by hand, so renaming a key here means changing it in toJson
 * as well.
 */
@JsonParser(elements = {
    @JsonElement(property = "id", jsonKey = "id"),
    @JsonElement(property = "status", jsonKey = "status"),
    @JsonElement(property = "memo", jsonKey = "memo"),
    @JsonElement(property = "contact", jsonKey = "contact"),
    @JsonElement(property = "createdTime", jsonKey = "created_time"),
    @JsonElement(property = "expireTime", jsonKey = "expire_time"),
    @JsonElement(property = "stateDesc", jsonKey = "status_desc"),
    @JsonElement(property = "product", jsonKey = "product"),
    @JsonElement(property = "afterSale", jsonKey = "aftersale"),
    @JsonElement(property = "isAftersale", jsonKey = "is_aftersale"),
    @JsonElement(property = "sku", jsonKey = "sku"),
    @JsonElement(property = "count", jsonKey = "count"),
    @JsonElement(property = "sellerAuthor", jsonKey = "seller_author"),
})
public class AfterSaleGroup extends JsonBean {

    // These start values hold until fromJson sets them: zero for numbers and an empty string for
    // memo and stateDesc. The nested objects start as null.
    private long id = 0;
    private int status = 0;
    private String memo = "";
    private Contact contact;
    private long createdTime;
    private long expireTime;
    private String stateDesc = "";
    private SellerAuthor sellerAuthor;
    private AfterSale afterSale;
    private Product product;
    private Sku sku;
    private int isAftersale;
    private int count;

    // Any exception from fromJson is printed and swallowed, so a failed parse still yields an
    // object; fields that were not filled keep their start values.
    public AfterSaleGroup(JSONObject jsonData) {
        super();
        try {
            fromJson(AfterSaleGroup.class, jsonData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns an empty list for a null array, never null. Each index becomes one group in array
    // order, so an array of 3 objects gives a list of 3. For a non-object entry, optJSONObject
    // yields null, and that null is passed to the constructor.
    public static List getAfterSaleOrderList(JSONArray jsonData) {
        List afterSaleList = new ArrayList();
        if (jsonData != null) {
            for (int i = 0; i < jsonData.length(); i++) {
                AfterSaleGroup afterSaleItem = new AfterSaleGroup(jsonData.optJSONObject(i));
                afterSaleList.add(afterSaleItem);
            }
        }
        return afterSaleList;
    }

    // Always returns an object. If put throws a JSONException, it is printed and whatever keys
    // were already added are returned.
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("status", status);
            jsonObject.put("memo", memo);
            // Timestamps go out as the same long values that were read in, with no unit
            // conversion.
            jsonObject.put("created_time", createdTime);
            jsonObject.put("expire_time", expireTime);
            jsonObject.put("status_desc", stateDesc);
            jsonObject.put("is_aftersale", isAftersale);
            jsonObject.put("count", count);
            // Each nested object is written through its own toJson only when it is non-null. A
            // group with no sku, for example, produces JSON without a "sku" key.
            if (product != null) {
                jsonObject.put("product", product.toJson());
            }
            if (sellerAuthor != null) {
                jsonObject.put("seller_author", sellerAuthor.toJson());
            }
            if (afterSale != null) {
                jsonObject.put("aftersale", afterSale.toJson());
            }
            if (sku != null) {
                jsonObject.put("sku", sku.toJson());
            }
            if (contact != null) {
                jsonObject.put("contact", contact.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Contact getContact() {
        return contact;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    // Builds a new Contact from the raw JSON. There is no null check, so a null argument is handed
    // to the Contact constructor. The SellerAuthor, AfterSale, Product and Sku overloads below
    // work the same way.
    public void setContact(JSONObject jsonData) {
        this.contact = new Contact(jsonData);
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    public SellerAuthor getSellerAuthor() {
        return sellerAuthor;
    }

    public void setSellerAuthor(SellerAuthor sellerAuthor) {
        this.sellerAuthor = sellerAuthor;
    }

    public void setSellerAuthor(JSONObject jsonData) {
        this.sellerAuthor = new SellerAuthor(jsonData);
    }

    public AfterSale getAfterSale() {
        return afterSale;
    }

    public void setAfterSale(AfterSale afterSale) {
        this.afterSale = afterSale;
    }

    public void setAfterSale(JSONObject jsonData) {
        this.afterSale = new AfterSale(jsonData);
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProduct(JSONObject jsonData) {
        this.product = new Product(jsonData);
    }

    public int getIsAftersale() {
        return isAftersale;
    }

    public void setIsAftersale(int isAftersale) {
        this.isAftersale = isAftersale;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public void setSku(JSONObject jsonData) {
        this.sku = new Sku(jsonData);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
