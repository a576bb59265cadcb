/*
 * Holds one after-sale record, parsed from JSON through the annotation mapping, where each
 * JsonElement pairs a field with its JSON key. toJson writes it back through the same class.
 * Values stay as the server sends them, and the yes/no flags are kept as ints rather than
 * booleans.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 售后: the state of a refund or return on one ordered product. type is its stage (1 applied,
 * 2 agreed, 0 and 3 closed), refundPrice is in hundredths, canCancel and needDelivery are 1 for
 * yes.
 */
@JsonParser(elements = {
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "type", key = "type"),
        @JsonElement(field = "typeDesc", key = "type_desc"),
        @JsonElement(field = "refundPrice", key = "refund_price"),
        @JsonElement(field = "canCancel", key = "can_cancel"),
        @JsonElement(field = "needDelivery", key = "need_delivery") })
public class AfterSale extends JsonBean {
    private long id;
    private int type;
    private String typeDesc = "";
    // Hundredths, so 1250 means 12.50.
    private int refundPrice;
    // Kept as an int rather than a boolean, so callers compare it with 1 themselves.
    private int canCancel;
    private int needDelivery;

    // Parse errors are printed; the fields keep their defaults.
    public AfterSale(JSONObject json) {
        try {
            // Fills fields by key, for example type_desc into typeDesc and refund_price into
            // refundPrice.
            fromJson(AfterSale.class, json, this);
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public int getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(int refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(int canCancel) {
        this.canCancel = canCancel;
    }

    public int getNeedDelivery() {
        return needDelivery;
    }

    public void setNeedDelivery(int needDelivery) {
        this.needDelivery = needDelivery;
    }

    // Serialises with the same class as parsing, so this bean can be sent on in JSON form.
    public JSONObject toJson() {
        return toJson(this, AfterSale.class);
    }
}
