package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 规格属性: one property of a product (e.g. colour) and its values. setContainsValuesMap records,
 * per value, the keys of the skus in stock that have it, so the SKU sheet can grey out the rest.
 */
@JsonParser(elements = {
        @JsonElement(field = "name", key = "name"),
        @JsonElement(field = "values", key = "values") })
public class SkuProp extends JsonBean {
    private String name = "";
    private String[] values;
    private HashMap<String, List> containsSkuKeys = new HashMap<String, List>();

    // Parse errors are printed; the fields keep their defaults.
    public SkuProp(JSONObject json) {
        try {
            fromJson(SkuProp.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(JSONArray array) {
        values = new String[array.length()];
        for (int i = 0; i < values.length; i++) {
            values[i] = array.optString(i);
        }
    }

    /**
     * A sku key names every property as "name:value;", e.g. "color:red;size:M;", so a value is in a
     * key when its "name:value;" is.
     */
    public void setContainsValuesMap(Sku[] skus) {
        containsSkuKeys.clear();
        if (values == null) {
            return;
        }
        for (String value : values) {
            List keys = new ArrayList();
            for (Sku sku : skus) {
                if (sku.getQuantity() > 0 && sku.getKey().contains(name + ":" + value + ";")) {
                    keys.add(sku.getKey());
                }
            }
            containsSkuKeys.put(value, keys);
        }
    }

    // An unknown value gives an empty list.
    public List getContainsSkuKeyMap(String value) {
        List keys = containsSkuKeys.get(value);
        return keys != null ? keys : new ArrayList();
    }
}
