package com.ixvirio.mall.classes.street.model;

/**
 * A rush "remind me" subscription: the product and rush, when the sale opens and closes (seconds),
 * how long before the opening the reminder fires (orderNotiTs, seconds) with its text, whether the
 * user is subscribed and whether the reminder has fired.
 */
public class SubscribeItem {
    private int productId;
    private int rushId;
    private long sellingTime;
    private long closeTime;
    private long orderNotiTs;
    private String orderNotiDesc;
    private boolean subscribed;
    private boolean notified;

    // The alarm of a subscription is keyed by its product.
    public int getId() {
        return productId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getRushId() {
        return rushId;
    }

    public void setRushId(int rushId) {
        this.rushId = rushId;
    }

    public long getSellingTime() {
        return sellingTime;
    }

    public void setSellingTime(long sellingTime) {
        this.sellingTime = sellingTime;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public long getOrderNotiTs() {
        return orderNotiTs;
    }

    public void setOrderNotiTs(long orderNotiTs) {
        this.orderNotiTs = orderNotiTs;
    }

    public String getOrderNotiDesc() {
        return orderNotiDesc;
    }

    public void setOrderNotiDesc(String orderNotiDesc) {
        this.orderNotiDesc = orderNotiDesc;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    public boolean isNotified() {
        return notified;
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }
}
