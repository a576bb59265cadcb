package com.ixvirio.mall.classes.street.model;

/**
 * The review text written for one product of an order.
 */
public class ScoreInfo {
    private final int productId;
    private String content = "";

    public ScoreInfo(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
