/*
 * An annotated bean with no JSON constructor; its fields come from the keys content and time.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

/**
 * 物流轨迹: one step of a delivery or an after-sale, with its time in seconds.
 */
@JsonParser(elements = {
        @JsonElement(field = "content", key = "content"),
        @JsonElement(field = "time", key = "time") })
public class Track extends JsonBean {
    private String content = "";
    // Seconds, not milliseconds: multiply by 1000 for java.util.Date, so 1500000000 becomes
    // 1500000000000.
    private long time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
