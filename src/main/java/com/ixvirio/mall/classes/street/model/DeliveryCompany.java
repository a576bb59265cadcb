/*
 * A plain id and name pair with no constructor of its own. It is filled through the JsonParser
 * mapping by whoever creates it, and name starts empty rather than null.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

/**
 * 物流公司 a return can be sent with.
 */
@JsonParser(elements = {
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "name", key = "name") })
public class DeliveryCompany extends JsonBean {
    private int id;
    private String name = "";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
