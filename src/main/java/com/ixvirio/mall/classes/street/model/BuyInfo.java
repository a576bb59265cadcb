/*
 * Describes a purchase for one seller: postage, seller id, a memo and the chosen SKUs. It is
 * filled either from JSON through the @JsonParser table and fromJson, or by hand with the setters.
 * toJson writes the memo, postage, seller_id and skus keys back out.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser(elements = {
    @JsonElement(property = "Postage", jsonKey = "postage"),
    @JsonElement(property = "SellerId", jsonKey = "seller_id"),
    @JsonElement(property = "Memo", jsonKey = "memo"),
    @JsonElement(property = "Skuses", jsonKey = "skus"),
})
public class BuyInfo extends JsonBean {
    private int postage;
    private long sellerId;
    private SkuInfo[] skuses;
    // Starts as an empty string, so toJson writes a "memo" key even when no memo was set.
    private String memo = "";

    public BuyInfo() {
        super();
    }

    public BuyInfo(JSONObject jsonObject) {
        super();
        try {
            fromJson(BuyInfo.class, jsonObject, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public int getPostage() {
        return postage;
    }

    public void setSellerId(long sellerId) {
        this.sellerId = sellerId;
    }

    public long getSellerId() {
        return sellerId;
    }

    // A null or empty array leaves skuses unchanged rather than clearing it. A 2-element array
    // gives a SkuInfo[2] in the same order. A non-object entry passes null to the SkuInfo
    // constructor.
    public void setSkuses(JSONArray skuses) {
        if (skuses != null && skuses.length() > 0) {
            this.skuses = new SkuInfo[skuses.length()];
            for (int i = 0; i < skuses.length(); i++) {
                this.skuses[i] = new SkuInfo(skuses.optJSONObject(i));
            }
        }
    }

    // Stores the caller's array reference as is; the JSON setter above is the one that builds
    // SkuInfo objects.
    public void setSkuInfos(SkuInfo[] skuses) {
        this.skuses = skuses;
    }

    public SkuInfo[] getSkuses() {
        return skuses;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    // Returns null only if creating the JSONObject itself throws. Other exceptions are printed,
    // and the partly filled object is returned.
    public JSONObject toJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("memo", memo);
            json.put("postage", postage);
            json.put("seller_id", sellerId);
            JSONArray skuArr = new JSONArray();
            // A null skuses still writes "skus" as an empty array, so the key is always present
            // when filling succeeds.
            if (skuses != null) {
                for (SkuInfo sku : skuses) {
                    skuArr.put(sku.toJson());
                }
            }
            json.put("skus", skuArr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
