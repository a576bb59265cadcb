/*
 * Plain bean holding a type flag, deadline fields and a description, with only getters and
 * setters. It has no JSON constructor and no @JsonParser mapping.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;

public class AbsRushProduct extends JsonBean {
    /**
     * These are the values for type. Because int fields start at 0, a new instance reads as ITEM
     * until setType is called.
     */
    public static final int SECTION = 1;
    public static final int ITEM = 0;
    private int type;
    /**
     * The deadline is a bare long with no unit fixed here. Its description and colour are kept as
     * raw strings.
     */
    private long deadline;
    private String deadline_desc;
    private String deadline_color;
    private String desc;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public String getDeadline_desc() {
        return deadline_desc;
    }

    public void setDeadline_desc(String deadline_desc) {
        this.deadline_desc = deadline_desc;
    }

    public String getDeadline_color() {
        return deadline_color;
    }

    public void setDeadline_color(String deadline_color) {
        this.deadline_color = deadline_color;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
