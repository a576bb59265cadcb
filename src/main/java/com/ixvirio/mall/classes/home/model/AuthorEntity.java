/*
 * Holds one author's avatar, nickname and numeric user id read from JSON, plus an optional view
 * size for building a resized avatar URL. The annotation pairs each JSON key with a field name
 * that matches a setter, such as "avatar" with Avatar and setAvatar. Call setViewScale before
 * getCommonUrl when a sized URL is wanted.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "Avatar", key = "avatar"),
        @JsonElement(field = "Nickname", key = "nickname"),
        @JsonElement(field = "userId", key = "uid")
})
public class AuthorEntity extends JsonBean {
    private String avatar;
    private String nickname;
    private int userId;

    // Both stay zero until setViewScale runs, and getCommonUrl adds a size only when both are
    // positive.
    private int viewWidth = 0, viewHeight = 0;

    public AuthorEntity() {

    }


    public String getAvatar() {
        return avatar;
    }


    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }


    public String getNickname() {
        return nickname;
    }


    public void setNickname(String nickname) {
        this.nickname = nickname;
    }


    public int getUserId() {
        return userId;
    }


    public void setUserId(int userId) {
        this.userId = userId;
    }

    // Any parsing exception is printed and swallowed, so the object keeps whatever fields were set
    // before the failure.
    public AuthorEntity(JSONObject object) {
        try {
            fromJson(AuthorEntity.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // An avatar that already contains "?" is returned unchanged, so no second query string is
    // added. Otherwise, with avatar "a.jpg" and setViewScale(200, 100), the result is
    // "a.jpg?imageView/2/w/200". The height only has to be positive and is not written into the
    // URL.
    public String getCommonUrl() {
        if (avatar != null && avatar.contains("?")) {
            return avatar;
        }
        String temp;
        if (viewWidth > 0 && viewHeight > 0) {
            temp = avatar + "?imageView/2/w/" + viewWidth;
        } else {
            temp = avatar;
        }
        return temp;
    }

    public void setViewScale(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }
}
