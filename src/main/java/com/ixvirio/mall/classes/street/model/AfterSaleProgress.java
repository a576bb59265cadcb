/*
 * Bean pairing a text entry with an int timestamp ts; it has only getters and setters and no JSON
 * mapping of its own.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;

public class AfterSaleProgress extends JsonBean {

    private String context;
    private int ts;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getTs() {
        return ts;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }
}
