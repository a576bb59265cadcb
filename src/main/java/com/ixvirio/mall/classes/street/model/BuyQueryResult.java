/*
 * Result of a purchase query read from JSON: a completion flag, the ids of the orders and a total
 * price.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser(elements = {
    @JsonElement(property = "Complete", jsonKey = "complete"),
    @JsonElement(property = "Orders", jsonKey = "order_ids"),
    @JsonElement(property = "totalPrice", jsonKey = "total_price"),
})
public class BuyQueryResult extends JsonBean {
    private int complete;
    private long[] orders;
    private int totalPrice = 0;

    public BuyQueryResult() {
        super();
    }

    public BuyQueryResult(JSONObject json) {
        super();
        try {
            fromJson(BuyQueryResult.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Any positive complete value counts as done. For example, 1 gives true, while 0 or a negative
    // gives false.
    public boolean getComplete() {
        return complete > 0;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public long[] getOrders() {
        return orders;
    }

    // A null array leaves orders null, while an empty array gives a zero-length array. optLong
    // returns 0 for an entry that cannot be read as a number, so [12, "x"] becomes {12, 0}.
    public void setOrders(JSONArray orders) {
        if (orders != null) {
            this.orders = new long[orders.length()];
            for (int i = 0; i < orders.length(); i++) {
                this.orders[i] = orders.optLong(i);
            }
        }
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    // totalPrice stays 0 when total_price is missing from the JSON.
    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }
}
