/*
 * Holds a sales line and its colour, filled from the keys desc and color. It has no JSON
 * constructor, unlike most beans here.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

/**
 * 销量描述: a line such as "120 sold" and its colour as hex without '#'.
 */
@JsonParser(elements = {
        @JsonElement(field = "desc", key = "desc"),
        @JsonElement(field = "color", key = "color") })
public class SoldDesc extends JsonBean {
    private String desc = "";
    // Defaults to 000000, so a response without color still gives six hex digits.
    private String color = "000000";

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
