package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 专题区: a titled block of topics on the shop index.
 */
@JsonParser(elements = {
        @JsonElement(field = "title", key = "title"),
        @JsonElement(field = "topics", key = "topics") })
public class Topics extends JsonBean {
    private String title;
    private Topic[] topics;

    // Parse errors are printed; the fields keep their defaults.
    public Topics(JSONObject json) {
        try {
            fromJson(Topics.class, json, this);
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

    public Topic[] getTopics() {
        return topics;
    }

    public void setTopics(Topic[] topics) {
        this.topics = topics;
    }
}
