/*
 * Holds one shipping address. It is built in one of three ways: from JSON through the annotation
 * mapping, from all six values in the full constructor, or empty through the no-argument
 * constructor and then filled by setters. getContactList makes one Contact per array element, and
 * toJson writes the object back using this class. The default flag stays an int: getDefault
 * returns it raw and isDefault reduces it to a boolean.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收货地址. provinceCityZone holds the region as "province,city,zone"; isDefault is 1 for the
 * address orders use unless another is chosen.
 */
@JsonParser(elements = {
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "receiver", key = "receiver"),
        @JsonElement(field = "phone", key = "phone"),
        @JsonElement(field = "provinceCityZone", key = "province_city_zone"),
        @JsonElement(field = "address", key = "address"),
        @JsonElement(field = "default", key = "is_default") })
public class Contact extends JsonBean {
    private int id;
    private String receiver = "";
    private String phone = "";
    private String provinceCityZone = "";
    private String address = "";
    // 1 marks the default address.
    private int isDefault;

    // Empty address for code that fills it field by field through the setters.
    public Contact() {
    }

    // Parse errors are printed; the fields keep their defaults.
    public Contact(JSONObject json) {
        try {
            fromJson(Contact.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Stores the strings as given, so a null argument replaces the empty-string default.
    public Contact(int id, String receiver, String phone, String provinceCityZone, String address, int isDefault) {
        this.id = id;
        this.receiver = receiver;
        this.phone = phone;
        this.provinceCityZone = provinceCityZone;
        this.address = address;
        this.isDefault = isDefault;
    }

    // A null array gives an empty list.
    public static ArrayList getContactList(JSONArray array) {
        // Raw ArrayList, so each element must be cast back to Contact.
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(new Contact(array.optJSONObject(i)));
            }
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvinceCityZone() {
        return provinceCityZone;
    }

    public void setProvinceCityZone(String provinceCityZone) {
        this.provinceCityZone = provinceCityZone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getDefault() {
        return isDefault;
    }

    public void setDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    // True only for exactly 1: a stored 0, 2 or -1 all give false.
    public boolean isDefault() {
        return isDefault == 1;
    }

    public JSONObject toJson() {
        return toJson(this, Contact.class);
    }
}
