/*
 * Holds a recommended topic's image, link URL and numeric id read from JSON. The image arrives as
 * a JSON object and is wrapped in ImageInfo. The url and id use plain setters.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;
import com.ixvirio.mall.classes.street.model.ImageInfo;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "image", key = "image"),
        @JsonElement(field = "url", key = "url"),
        @JsonElement(field = "id", key = "id")
})
public class HomeRecommendTopic extends JsonBean {

    private ImageInfo image = null;
    private String url;
    private int id = 0;

    public HomeRecommendTopic() {

    }


    // A null object skips parsing entirely, leaving image and url null and id 0. Parsing
    // exceptions are printed and swallowed.
    public HomeRecommendTopic(JSONObject object) {
        if (object != null) {
            try {
                fromJson(HomeRecommendTopic.class, object, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ImageInfo getImage() {
        return image;
    }

    // A null image object is ignored, so an earlier image is not cleared.
    public void setImage(JSONObject object) {
        if (object != null) {
            image = new ImageInfo(object);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
