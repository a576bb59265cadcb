/*
 * Holds one product review parsed through the annotation mapping and builds the sized avatar url
 * for it. getCommentList turns a JSON array into a raw list with one Comment per element. The view
 * size is not a JSON key: the caller sets it with setViewScale before asking for getCommonUrl,
 * which wraps couplePhoto in an ImageInfo at that size.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品评论: who wrote it (uid, name and avatar couplePhoto), the text and its time in seconds.
 */
@JsonParser(elements = {
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "uid", key = "uid"),
        @JsonElement(field = "name", key = "name"),
        @JsonElement(field = "couplePhoto", key = "couple_photo"),
        @JsonElement(field = "content", key = "content"),
        @JsonElement(field = "createdTime", key = "created_time") })
public class Comment extends JsonBean {
    private int id;
    private long uid;
    private String name = "";
    private String couplePhoto = "";
    private String content = "";
    private long createdTime;
    // Not listed in the JsonParser elements, so parsing leaves these at 0 until setViewScale is
    // called.
    private int viewWidth;
    private int viewHeight;

    // Parse errors are printed; the fields keep their defaults.
    public Comment(JSONObject json) {
        try {
            fromJson(Comment.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A null array gives an empty list.
    public static ArrayList getCommentList(JSONArray array) {
        // Raw ArrayList, so callers cast each element back to Comment.
        ArrayList list = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an entry that is not an object, and that null goes
                // straight to the constructor.
                list.add(new Comment(array.optJSONObject(i)));
            }
        }
        return list;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCouplePhoto() {
        return couplePhoto;
    }

    public void setCouplePhoto(String couplePhoto) {
        this.couplePhoto = couplePhoto;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    // The avatar is shown at this size, in pixels.
    public void setViewScale(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    // The avatar url with the same resize suffix ImageInfo adds.
    public String getCommonUrl() {
        // A new ImageInfo is built on every call, so the url follows the latest setViewScale;
        // before any such call both sizes are 0.
        ImageInfo image = new ImageInfo(couplePhoto, viewWidth, viewHeight);
        image.setViewScale(viewWidth, viewHeight);
        return image.getCommonUrl();
    }
}
