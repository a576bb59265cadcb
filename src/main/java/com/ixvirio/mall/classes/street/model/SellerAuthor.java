/*
 * Holds one seller read from server JSON. The @JsonParser table maps each field to its key, so
 * postAge is filled from "postage". toJson passes the same class as the JSON constructor, so both
 * directions read one annotation table.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 卖家信息: id, name, logo and the postage it charges per order, in hundredths.
 */
@JsonParser(elements = {
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "name", key = "name"),
        @JsonElement(field = "logo", key = "logo"),
        @JsonElement(field = "postAge", key = "postage") })
public class SellerAuthor extends JsonBean {
    // A long, while Sku and Scene use int ids; don't narrow it to an int when passing it on.
    private long id;
    private String name;
    private String logo;
    // Postage in hundredths of the currency unit, so 1000 means 10.00.
    private int postAge;

    // For building a seller by hand with the setters; the id and postage start at 0 and the
    // strings at null.
    public SellerAuthor() {
    }

    // Parse errors are printed; a null object leaves the defaults.
    public SellerAuthor(JSONObject json) {
        try {
            // The class argument selects which @JsonParser table is applied to this object.
            fromJson(SellerAuthor.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getPostAge() {
        return postAge;
    }

    public void setPostAge(int postAge) {
        this.postAge = postAge;
    }

    public JSONObject toJson() {
        return toJson(this, SellerAuthor.class);
    }
}
