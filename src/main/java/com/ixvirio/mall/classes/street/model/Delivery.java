/*
 * Holds the shipping state of an order for display. It has no JSON constructor, so it is filled
 * through fromJson by the code that creates it. Tracks arrive as a JSON array, and setTracks turns
 * each element into a Track.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

/**
 * 物流信息 of an order: carrier, its icon, the waybill number, the state (3 received) and the
 * tracks, newest first.
 */
@JsonParser(elements = {
        @JsonElement(field = "expressName", key = "express_name"),
        @JsonElement(field = "iconUrl", key = "icon_url"),
        @JsonElement(field = "id", key = "id"),
        @JsonElement(field = "status", key = "status"),
        @JsonElement(field = "tracks", key = "tracks") })
public class Delivery extends JsonBean {
    private String expressName = "";
    // Has no empty-string default, so this stays null until set.
    private String iconUrl;
    private String id = "";
    private int status;
    // Null until setTracks runs.
    private Track[] tracks;

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Track[] getTracks() {
        return tracks;
    }

    // Each track comes from its JSON object through fromJson, as the callbacks build them.
    public void setTracks(org.json.JSONArray array) {
        // The array is sized from the JSON array, and every slot gets a Track before parsing, so a
        // failed element still leaves a blank Track rather than null.
        tracks = new Track[array.length()];
        for (int i = 0; i < tracks.length; i++) {
            tracks[i] = new Track();
            try {
                tracks[i].fromJson(Track.class, array.optJSONObject(i), tracks[i]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
