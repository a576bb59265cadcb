/*
 * Groups the seller block of a product page parsed from JSON. The seller_author and seller_score
 * objects become nested beans, and follow_desc becomes a plain string. The getters return the held
 * objects themselves.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * 店铺信息 on a product page: the seller, a followers line and the seller's scores.
 */
@JsonParser(elements = {
        @JsonElement(field = "sellerAuthor", key = "seller_author"),
        @JsonElement(field = "followDesc", key = "follow_desc"),
        @JsonElement(field = "sellerScore", key = "seller_score") })
public class StoreInfo extends JsonBean {
    // None of the three fields has an initial value, so each stays null whenever parsing does not
    // set it; check before use.
    private SellerAuthor sellerAuthor;
    private String followDesc;
    private SellerScoreInfo sellerScore;

    // Parse errors are printed; the fields keep their defaults.
    public StoreInfo(JSONObject json) {
        try {
            fromJson(StoreInfo.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SellerAuthor getSellerAuthor() {
        return sellerAuthor;
    }

    public void setSellerAuthor(SellerAuthor sellerAuthor) {
        this.sellerAuthor = sellerAuthor;
    }

    public String getFollowDesc() {
        return followDesc;
    }

    public void setFollowDesc(String followDesc) {
        this.followDesc = followDesc;
    }

    public SellerScoreInfo getSellerScore() {
        return sellerScore;
    }

    public void setSellerScore(SellerScoreInfo sellerScore) {
        this.sellerScore = sellerScore;
    }
}
