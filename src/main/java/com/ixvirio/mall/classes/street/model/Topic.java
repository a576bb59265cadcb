package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 专题: one entry of a topics block, opened through its module link.
 */
@JsonParser(elements = {
        @JsonElement(field = "title", key = "title"),
        @JsonElement(field = "module", key = "module") })
public class Topic extends JsonBean {
    private String title;
    private String module;

    // Parse errors are printed; the fields keep their defaults.
    public Topic(JSONObject json) {
        try {
            fromJson(Topic.class, json, this);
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

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
