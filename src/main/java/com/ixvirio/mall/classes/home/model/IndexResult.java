/*
 * Parses one JSON response into the sections it carries: top and middle banner lists, scenes, a
 * rushes block, new and hot product lists, topics, a notice-board string, a cart count and a scene
 * column count. The JSONObject constructor hands the object to the inherited fromJson with the
 * annotation's key pairs. The list setters receive raw JSON arrays or objects and build typed
 * arrays from them. A section that is absent or empty leaves its getter returning null, or "" and
 * 0 for the scalar fields.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;
import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.classes.street.model.Product;
import com.ixvirio.mall.classes.street.model.Rushes;
import com.ixvirio.mall.classes.street.model.Scene;
import com.ixvirio.mall.classes.street.model.Topics;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "BannersTop", key = "banners_top"),
        @JsonElement(field = "Scenes", key = "scenes"),
        @JsonElement(field = "Rushes", key = "rushes"),
        @JsonElement(field = "BannersMiddle", key = "banners_middle"),
        @JsonElement(field = "NoticeBoard", key = "notice_board"),
        @JsonElement(field = "CartCount", key = "cart_count"),
        @JsonElement(field = "SceneColumnCount", key = "scene_column_count"),
        @JsonElement(field = "News", key = "news"),
        @JsonElement(field = "Hots", key = "hots"),
        @JsonElement(field = "Topics", key = "topics"),
})
public class IndexResult extends JsonBean {


    // The field names use underscores, but the annotation names BannersTop and BannersMiddle,
    // which match getBannersTop/setBannersTop and getBannersMiddle/setBannersMiddle.
    private Banner[] banners_top, banners_middle;
    private Scene[] scenes;
    private Product[] news, hots;
    private Rushes rushes;
    private Topics[] topics;
    // These defaults stand when the response omits the key.
    private String noticeBoard = "";
    private int cartCount = 0;
    private int sceneColumnCount = 0;

    public IndexResult() {

    }

    public IndexResult(JSONObject object) {
        try {
            fromJson(IndexResult.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Topics[] getTopics() {
        return topics;
    }

    // Every index gets a Topics, even for entries that are not JSON objects, because optJSONObject
    // returns null for those and that null is passed straight to the Topics constructor. A null or
    // empty array leaves topics unchanged.
    public void setTopics(JSONArray array) {
        if (array != null && array.length() > 0) {
            topics = new Topics[array.length()];
            for (int i = 0; i < array.length(); i++) {
                topics[i] = new Topics(array.optJSONObject(i));
            }
        }
    }

    public Banner[] getBannersTop() {
        return banners_top;
    }


    // Non-object entries leave null slots, so ["x", {...}] gives [null, Banner]. The array is
    // assigned only once it is filled. A null or empty array keeps the previous value.
    public void setBannersTop(JSONArray array) {
        if (array != null && array.length() > 0) {
            Banner[] banners = new Banner[array.length()];
            JSONObject object;
            for (int i = 0; i < array.length(); i++) {
                object = array.optJSONObject(i);
                if (object != null) {
                    banners[i] = new Banner(object);
                }
            }
            this.banners_top = banners;
        }
    }

    public Scene[] getScenes() {
        return scenes;
    }


    // The local array shadows the field, which is why the final assignment needs this.scenes.
    public void setScenes(JSONArray array) {
        if (array != null && array.length() > 0) {
            Scene[] scenes = new Scene[array.length()];
            JSONObject object;
            for (int i = 0; i < array.length(); i++) {
                object = array.optJSONObject(i);
                if (object != null) {
                    scenes[i] = new Scene(object);
                }
            }
            this.scenes = scenes;
        }
    }

    public Rushes getRushes() {
        return rushes;
    }

    // The object is wrapped without a null check, so a Rushes is built even when the key was
    // present with a null value.
    public void setRushes(JSONObject object) {
        this.rushes = new Rushes(object);
    }

    public Banner[] getBannersMiddle() {
        return banners_middle;
    }


    // Same handling as setBannersTop: null slots for non-object entries, and no change on a null
    // or empty array.
    public void setBannersMiddle(JSONArray array) {
        if (array != null && array.length() > 0) {
            Banner[] banners = new Banner[array.length()];
            JSONObject object;
            for (int i = 0; i < array.length(); i++) {
                object = array.optJSONObject(i);
                if (object != null) {
                    banners[i] = new Banner(object);
                }
            }
            this.banners_middle = banners;
        }
    }

    public Product[] getHots() {
        return hots;
    }

    // The value is an object whose "products" array holds the items, such as
    // {"products":[{...},{...}]}, which gives two Products. A null object, a missing or empty
    // "products" array leaves hots unchanged. Non-object items leave null slots.
    public void setHots(JSONObject object) {
        if (object != null) {
            JSONArray array = object.optJSONArray("products");
            if (array != null && array.length() > 0) {
                Product[] products = new Product[array.length()];
                JSONObject temp;
                for (int i = 0; i < array.length(); i++) {
                    temp = array.optJSONObject(i);
                    if (temp != null) {
                        products[i] = new Product(temp);
                    }
                }
                this.hots = products;
            }
        }
    }

    public Product[] getNews() {
        return news;
    }


    // Built the same way as setHots, from the "products" array inside the given object.
    public void setNews(JSONObject object) {
        if (object != null) {
            JSONArray array = object.optJSONArray("products");
            if (array != null && array.length() > 0) {
                Product[] products = new Product[array.length()];
                JSONObject temp;
                for (int i = 0; i < array.length(); i++) {
                    temp = array.optJSONObject(i);
                    if (temp != null) {
                        products[i] = new Product(temp);
                    }
                }
                this.news = products;
            }
        }
    }

    public void setNoticeBoard(String noticeBoard) {
        this.noticeBoard = noticeBoard;
    }

    public String getNoticeBoard() {
        return noticeBoard;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setSceneColumnCount(int sceneColumnCount) {
        this.sceneColumnCount = sceneColumnCount;
    }

    public int getSceneColumnCount() {
        return sceneColumnCount;
    }

}
