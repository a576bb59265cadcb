/*
 * Models one pushed notification: title, content, update time, group and module ids, a params
 * string and a count, plus a local read status. It can be built three ways: from explicit values,
 * through the annotation-driven fromJson in the JSONObject constructor, or by hand with
 * loadFromJson, which reads the keys directly and fills in a group id when none is given.
 * parserNotificationInfos turns a JSON array into a list by running each entry through the
 * JSONObject constructor.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import java.util.ArrayList;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "title", key = "title"),
        @JsonElement(field = "content", key = "content"),
        @JsonElement(field = "updatedAt", key = "updated_at"),
        @JsonElement(field = "groupId", key = "group"),
        @JsonElement(field = "moduleId", key = "module"),
        @JsonElement(field = "params", key = "params"),
        @JsonElement(field = "count", key = "count")
})
public class NotificationInfo extends JsonBean {
    private String title, content;
    private long updatedAt;
    private String groupId, moduleId;
    private int count;
    //消息推送读取状态
    private int readStatus = 0;

    private String params;

    public NotificationInfo() {

    }

    // Stores the values exactly as given, with no defaults and no group-id generation. The read
    // status stays 0.
    public NotificationInfo(String title, String content, String moduleId, String groupId, String params, int count, long updatedAt) {
        this.title = title;
        this.content = content;
        this.moduleId = moduleId;
        this.groupId = groupId;
        this.params = params;
        this.count = count;
        this.updatedAt = updatedAt;
    }

    public NotificationInfo(JSONObject object) {
        try {
            fromJson(NotificationInfo.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // title, content, module, updated_at and count are read with getX calls, which throw
    // JSONException when a key is missing. Fields are set in order, so a throw leaves the earlier
    // ones already changed. A missing or null "group" becomes "group" followed by a random UUID,
    // so each such notification gets its own group. A missing "params" keeps the previous value. A
    // null object changes nothing.
    public void loadFromJson(JSONObject jo) throws JSONException {
        if (jo != null) {
            this.title = jo.getString("title");
            this.content = jo.getString("content");
            this.moduleId = jo.getString("module");
            this.updatedAt = jo.getLong("updated_at");
            if (jo.has("group") && !jo.isNull("group")) {
                this.groupId = jo.getString("group");
            } else {
                this.groupId = "group" + UUID.randomUUID();
            }
            this.count = jo.getInt("count");
            if (jo.has("params") && !jo.isNull("params")) {
                this.params = jo.getString("params");
            }
        }
    }

    // A null array returns null, not an empty list, and an empty array returns an empty list.
    // Entries that are not objects still add an element, built from the null that optJSONObject
    // returns, so the list length always matches the array length.
    public static ArrayList<NotificationInfo> parserNotificationInfos(JSONArray array) {
        ArrayList<NotificationInfo> arrayList = null;
        if (array != null) {
            arrayList = new ArrayList<NotificationInfo>();
            for (int i = 0; i < array.length(); i++) {
                arrayList.add(new NotificationInfo(array.optJSONObject(i)));
            }
        }
        return arrayList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getModuleId() {
        return moduleId;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    // Stores the object's JSON text, so both overloads leave params as a String. A null argument
    // throws NullPointerException.
    public void setParams(JSONObject params) {
        this.params = params.toString();
    }
}
