/*
 * Describes one flash-sale time slot: a deadline with its description text and colour, a title, a
 * status, and the products offered in the slot. getRushList turns a JSON array into a list of
 * slots, each built through the inherited fromJson using the annotation's keys. rush_products is
 * listed under the Products name, and setProducts takes a raw JSONArray and builds RushProduct
 * objects from it rather than taking an array of products. Parse errors are printed and swallowed.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 抢购信息
 * 
 * 
 */
@JsonParser(elements = { 
		@JsonElement(field = "Products", key = "rush_products"),
        @JsonElement(field = "rushDesc", key = "rush_desc"), 
        @JsonElement(field = "Deadline", key = "deadline"),
        @JsonElement(field = "DeadlineDesc", key = "deadline_desc"),
        @JsonElement(field = "rushStatus", key = "rush_status"),
        @JsonElement(field = "DeadlineColor", key = "deadline_color"), })
public class Rushes extends JsonBean {

    /** 截止日期 */
    private long deadline;

    /** 截止日期描述 */
    private String deadline_desc;

    /** 截止日期描述颜色 */
    private String deadline_color;

    /** 抢购专区标题 */
    private String rushDesc;

    /** 抢购时段状态 */
    private int rushStatus;

    /** 商品信息 */
    private RushProduct[] rushProducts;

    // Adds one Rushes per slot in array order; slots that are not objects reach the constructor as
    // null. A null array gives an empty list.
    public static ArrayList getRushList(JSONArray rushArray) {
        ArrayList rushList = new ArrayList();
        if (null != rushArray) {
            int rushCount = rushArray.length();
            for (int i = 0; i < rushCount; i++) {
                JSONObject rush = rushArray.optJSONObject(i);
                rushList.add(new Rushes(rush));
            }
        }
        return rushList;
    }

    public Rushes() {
    }

    public Rushes(JSONObject obj) {
        try {
            fromJson(Rushes.class, obj, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Sets only the deadline fields and products; rushDesc stays null and rushStatus stays 0.
    public Rushes(long deadline, String deadline_desc, String deadline_color, RushProduct[] rushProducts) {
        this.deadline = deadline;
        this.deadline_desc = deadline_desc;
        this.deadline_color = deadline_color;
        this.rushProducts = rushProducts;
    }

    /**
     * 截至时间。
     * 
     */
    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    /**
     * 截至时间描述字段。
     * 
     */
    public String getDeadlineDesc() {
        return deadline_desc;
    }

    public void setDeadlineDesc(String deadline_desc) {
        this.deadline_desc = deadline_desc;
    }

    /**
     * 截至时间描述颜色。
     * 
     */
    public String getDeadlineColor() {
        return deadline_color;
    }

    public void setDeadlineColor(String deadline_color) {
        this.deadline_color = deadline_color;
    }

    /**
     * 当前时段抢购商品列表。
     * 
     */
    public RushProduct[] getProducts() {
        return rushProducts;
    }

    // A null array leaves the current products unchanged, and an empty array sets a zero-length
    // array. Otherwise each slot becomes a RushProduct at the same index, so an array of 3 objects
    // gives a RushProduct array of length 3.
    public void setProducts(JSONArray products) {
        if (null != products) {
            int productCount = products.length();
            RushProduct[] product = new RushProduct[productCount];
            for (int i = 0; i < productCount; i++) {
                JSONObject productObj = products.optJSONObject(i);
                product[i] = new RushProduct(productObj);
            }
            this.rushProducts = product;
        }
    }

    public String getRushDesc() {
        return rushDesc;
    }

    public void setRushDesc(String rushDesc) {
        this.rushDesc = rushDesc;
    }

    public int getRushStatus() {
        return rushStatus;
    }

    public void setRushStatus(int rushStatus) {
        this.rushStatus = rushStatus;
    }
}
