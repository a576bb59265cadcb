/*
 * Holds one banner's click link, title, module and image. Its fields are filled from JSON by
 * fromJson using the @JsonParser table, while the no-argument constructor leaves every field null.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * Property names are capitalised, such as ClickUrl and ImageInfo, and match the setter names
 * rather than field names like click_url. The image_url key feeds ImageInfo.
 */
@JsonParser(elements = {
    @JsonElement(property = "ClickUrl", jsonKey = "click_url"),
    @JsonElement(property = "Module", jsonKey = "module"),
    @JsonElement(property = "Title", jsonKey = "title"),
    @JsonElement(property = "ImageInfo", jsonKey = "image_url"),
})
public class Banner extends JsonBean {

    private String click_url;
    private String title;
    private String module;
    private ImageInfo imageInfo;

    public Banner() {
        super();
    }

    // Parse errors are printed and swallowed, so callers always get an instance, even for bad
    // JSON.
    public Banner(JSONObject json) {
        super();
        try {
            fromJson(Banner.class, json, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getClickUrl() {
        return click_url;
    }

    public void setClickUrl(String clickUrl) {
        this.click_url = clickUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    // Only a JSONObject setter exists for the image, so it is always built through the ImageInfo
    // constructor, with no null check.
    public void setImageInfo(JSONObject imageInfo) {
        this.imageInfo = new ImageInfo(imageInfo);
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

}
