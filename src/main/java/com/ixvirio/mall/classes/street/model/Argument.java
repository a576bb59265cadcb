/*
 * Holds one specification row parsed from its title and value keys. Both fields start empty rather
 * than null, so a row missing a key still gives a string to display.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 产品参数: one "title : value" line of a product's specification.
 */
@JsonParser(elements = {
        @JsonElement(field = "title", key = "title"),
        @JsonElement(field = "value", key = "value") })
public class Argument extends JsonBean {
    // ProductInfo holds an array of these under its arguments key.
    private String title = "";
    private String value = "";

    // Parse errors are printed; the fields keep their defaults.
    public Argument(JSONObject json) {
        try {
            fromJson(Argument.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
