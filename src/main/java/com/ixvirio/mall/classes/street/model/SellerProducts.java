/*
 * Groups the products bought from one seller with the seller's id, title, postage and an order
 * memo. It is parsed from a JSON string or object through the inherited fromJson using the
 * annotation keys. toJson instead builds its output by hand from the same keys and each product's
 * own toJson. memo is neither an annotation key nor written by toJson, so it lives only on this
 * object and defaults to an empty string.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;
import com.ixvirio.mall.utils.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品
 * 
 * 
 */
@JsonParser(elements = {
        @JsonElement(field = "SellerProducts", key = "seller_products"),
        @JsonElement(field = "SellerTitle", key = "seller_title"),
        @JsonElement(field = "SellerId", key = "seller_id"),
        @JsonElement(field = "Postage", key = "postage")
})
public class SellerProducts extends JsonBean {

    /** 商家id */
    private long sellerId;

    private String sellerTitle;

    private SellerProduct[] sellerProducts;

    /**
     * 邮费
     * 
     */
    private int postage;

    /**
     * 备注
     * 
     */
    private String memo = "";

    public SellerProducts() {
    }

    // A string that cannot be parsed is caught along with any other error, leaving an instance
    // with default fields.
    public SellerProducts(String json) {
        try {
            JSONObject tmp = new JSONObject(json);
            fromJson(SellerProducts.class, tmp, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public SellerProducts(JSONObject json) {
        try {
            fromJson(SellerProducts.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Replaces any existing products with a one-element array holding the given product.
    public void setBuyProduct(SellerProduct product) {
        sellerProducts = new SellerProduct[1];
        sellerProducts[0] = product;

    }

    // A null or empty array leaves the current products unchanged. Each slot becomes a
    // SellerProduct at the same index; both the raw object and its re-serialised form are logged,
    // so every product is serialised once more at debug time.
    public void setSellerProducts(JSONArray jsonArray) {
        LogUtil.debug("json = " + jsonArray);
        if (null != jsonArray && jsonArray.length() > 0) {
            sellerProducts = new SellerProduct[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                sellerProducts[i] = new SellerProduct(jsonArray.optJSONObject(i));
                LogUtil.debug("json = " + jsonArray.optJSONObject(i));

                LogUtil.debug("json = " + sellerProducts[i].toJson());
            }
        }
    }

    // Stores the given array reference as is, null included.
    public void setBuyProducts(SellerProduct[] products) {
        this.sellerProducts = products;
    }

    /**
     * 商品列表
     * 
     * @return
     */
    public SellerProduct[] getSellerProducts() {
        return sellerProducts;
    }

    /**
     * 设置商家id
     * 
     * @param sellerID
     */
    public void setSellerId(long sellerID) {
        this.sellerId = sellerID;
    }

    /**
     * 获得商家id
     * 
     * @return
     */
    public long getSellerId() {
        return sellerId;
    }

    /**
     * 设置商家标题
     * 
     * @param title
     */
    public void setSellerTitle(String title) {
        this.sellerTitle = title;
    }

    /**
     * 获得商家名称
     * 
     * @return
     */
    public String getSellerTitle() {
        return sellerTitle;
    }
    
    /**
     * 得到运费信息
     * 
     * @return
     */
    public int getPostage() {
        return postage;
    }

    /**
     * 设置运费
     * 
     * @param postage
     */
    public void setPostage(int postage) {
        this.postage = postage;
    }

    /**
     * 设置订单备注
     * 
     * @param memo
     */
    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * 得到订单备注
     * 
     * @return
     */
    public String getMemo() {
        return memo;
    }

    // Writes seller_products only when products are set, keeping array order. The seller fields
    // are added in a second try block, so a JSONException while adding products does not drop
    // seller_title, seller_id or postage. With org.json, a null sellerTitle leaves seller_title
    // out.
    public JSONObject toJson() {
        JSONObject ret = new JSONObject();
        JSONArray array = new JSONArray();
        if (null != sellerProducts) {
            try {
                for (SellerProduct item : sellerProducts) {
                    array.put(item.toJson());
                }
                ret.put("seller_products", array);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        try {
            ret.put("seller_title", sellerTitle);
            ret.put("seller_id", sellerId);
            ret.put("postage", postage);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
