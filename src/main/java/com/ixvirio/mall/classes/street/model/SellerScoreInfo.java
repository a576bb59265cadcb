/*
 * Holds a seller's three rating scores, for delivery, description and service, as floats read from
 * the delivery, desc and service keys of a JSON object through the inherited fromJson.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "Delivery", key = "delivery"),
        @JsonElement(field = "Desc", key = "desc"),
        @JsonElement(field = "Service", key = "service")
})
public class SellerScoreInfo extends JsonBean {
    
    /** 物流得分。 */
    private float delivery;
    
    /** 描述得分。 */
    private float desc;
    
    /** 服务的得分。 */
    private float service;
    
    public SellerScoreInfo() {
    }
    
    // Parse errors are printed and swallowed, so any score that is not filled stays at 0.
    public SellerScoreInfo(JSONObject scoreJson) {
        try {
            fromJson(SellerScoreInfo.class, scoreJson, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    // Stores the value as given, with no range check; the same holds for the other setters.
    public void setDelivery(float delivery) {
        this.delivery = delivery;
    }
    
    public void setDesc(float desc) {
        this.desc = desc;
    }
    
    public void setService(float service) {
        this.service = service;
    }
    
    
    public float getDelivery() {
        return delivery;
    }
    
    public float getDesc() {
        return desc;
    }
    
    public float getService() {
        return service;
    }
    
}
