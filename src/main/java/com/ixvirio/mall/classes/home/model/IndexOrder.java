/*
 * Holds one ordering entry read from JSON: a module string, an integer value, a key and a name.
 * The annotation pairs the keys "module", "val", "key" and "name" with the matching setters.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "Module", key = "module"),
        @JsonElement(field = "Val", key = "val"),
        @JsonElement(field = "Key", key = "key"),
        @JsonElement(field = "Name", key = "name")
})
public class IndexOrder extends JsonBean {
    private String name;

    private String module;
    private int val;
    private String key;


    public IndexOrder() {

    }

    // Errors raised while parsing are printed and swallowed, so fields that were not reached keep
    // null or 0. The object is still returned to the caller either way.
    public IndexOrder(JSONObject object) {
        try {
            fromJson(IndexOrder.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setVal(int val) {
        this.val = val;
    }

    public String getModule() {
        return module;
    }

    public int getVal() {
        return val;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
