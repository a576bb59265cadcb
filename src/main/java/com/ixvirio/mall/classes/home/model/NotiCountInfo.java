/*
 * Holds a notification count: the number of unread items and the author of the latest reply. The
 * author arrives as a JSON object and is wrapped in AuthorEntity. Both fields are filled through
 * the annotation's key pairs when the JSONObject constructor runs fromJson.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "unreadCount", key = "unread_count"),
        @JsonElement(field = "LastReplyAuthor", key = "last_reply_author")
})
public class NotiCountInfo extends JsonBean {
    private int unreadCount;
    private AuthorEntity lastReplyAuthor;

    public NotiCountInfo() {

    }


    public int getUnreadCount() {
        return unreadCount;
    }


    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    // Parsing errors are printed and swallowed, leaving unreadCount at 0 and the author null if
    // they were not reached.
    public NotiCountInfo(JSONObject object) {

        try {
            fromJson(NotiCountInfo.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AuthorEntity getLastReplyAuthor() {
        return lastReplyAuthor;
    }

    // A null object is ignored, so getLastReplyAuthor returns null when the reply has no author.
    public void setLastReplyAuthor(JSONObject object) {
        if (object != null) {
            lastReplyAuthor = new AuthorEntity(object);
        }
    }
}
