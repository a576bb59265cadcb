/*
 * Holds one image's url, id and pixel size, filled from JSON through the inherited fromJson using
 * the key mapping in the annotation below, or set directly by the three-argument constructor. A
 * separate view size, set through setViewScale, only changes the address built by getCommonUrl and
 * is not written by toJson.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;
import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(property = "url", jsonKey = "url"),
        @JsonElement(property = "id", jsonKey = "id"),
        @JsonElement(property = "width", jsonKey = "width"),
        @JsonElement(property = "height", jsonKey = "height"),
})
public class ImageInfo extends JsonBean {


    private int id = 0;
    private String url = "";
    private int width = 0;
    private int height = 0;
    // Requested display size. Zero means none, and both values must be positive before
    // getCommonUrl adds a resize query.
    private int viewWidth = 0;
    private int viewHeight = 0;

    public ImageInfo() {
    }

    // Parse failures, including malformed text, are printed and swallowed, so the object keeps its
    // default values instead of throwing.
    public ImageInfo(String json) {
        super();
        try {
            fromJson(ImageInfo.class, new JSONObject(json), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ImageInfo(String mUrl, int mWidth, int mHeight) {
        super();
        this.url = mUrl;
        this.width = mWidth;
        this.height = mHeight;

    }

    // Same error handling as the String constructor: on failure the fields keep their defaults.
    public ImageInfo(JSONObject object) {
        super();
        try {
            fromJson(ImageInfo.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void fromJson(Class cls, JSONObject json, JsonBean bean)
            throws IllegalAccessException, InvocationTargetException {
        super.fromJson(cls, json, bean);
    }

    public String getUrl() {
        return url;
    }

    // A url that already has a query is returned unchanged. Otherwise, with a view size of 200 by
    // 100, "a.jpg" becomes "a.jpg?imageView/1/w/200/h/100", and with either dimension zero the
    // plain url comes back.
    public String getCommonUrl() {
        if (url != null && url.contains("?")) {
            return url;
        } else if (viewWidth > 0 && viewHeight > 0) {
            return url + "?imageView/1/w/" + viewWidth + "/h/" + viewHeight;
        } else {
            return url;
        }
    }

    public void setViewScale(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    // Writes only the four mapped keys, so the view size is lost on a round trip through this
    // JSON. A put failure is printed and the partly filled object is still returned.
    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("url", url);
            object.put("id", id);
            object.put("width", width);
            object.put("height", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }


}
