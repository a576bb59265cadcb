/*
 * Collects the sections of a home-page response from one JSON object through the inherited
 * fromJson and the key mapping in the annotation: top and middle banners, scenes, a rushes block,
 * hot and new product lists, topics, a notice text and two counters. The list setters take the raw
 * JSON array or object for their key and build a typed model object from each element. Getters
 * hand back the stored arrays themselves. An array field stays null until its setter sees a
 * non-empty list.
 */
package com.ixvirio.mall.classes.street.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(property = "BannersTop", jsonKey = "banners_top"),
        @JsonElement(property = "Scenes", jsonKey = "scenes"),
        @JsonElement(property = "Rushes", jsonKey = "rushes"),
        @JsonElement(property = "BannersMiddle", jsonKey = "banners_middle"),
        @JsonElement(property = "NoticeBoard", jsonKey = "notice_board"),
        @JsonElement(property = "CartCount", jsonKey = "cart_count"),
        @JsonElement(property = "SceneColumnCount", jsonKey = "scene_column_count"),
        @JsonElement(property = "News", jsonKey = "news"),
        @JsonElement(property = "Hots", jsonKey = "hots"),
        @JsonElement(property = "Topics", jsonKey = "topics")


})
public class IndexResult extends JsonBean {
    // If their JSON list is missing or empty, the banner, scene and product arrays stay null.
    // Elements that are not JSON objects leave null slots in them, so callers must check each
    // entry.
    private Banner[] banners_top;
    private Scene[] scenes;
    private Rushes rushes;
    private Banner[] banners_middle;
    private Product[] hots;
    private Product[] news;
    private Topics[] topics;
    private String noticeBoard = "";
    // Plain values keep these defaults when their key is absent or parsing fails.
    private int cartCount = 0;
    private int sceneColumnCount = 0;

    public IndexResult() {
    }

    // Exceptions from parsing are printed and swallowed, leaving any field not yet set at its
    // default.
    public IndexResult(JSONObject object) {
        super();
        try {
            fromJson(IndexResult.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Topics[] getTopics() {
        return topics;
    }

    // Unlike the other list setters, this one passes every element to the Topics constructor, even
    // one that is not a JSON object, for which optJSONObject yields null. A null or empty array
    // keeps the previous value.
    public void setTopics(JSONArray jar) {
        if (jar != null && jar.length() > 0) {
            topics = new Topics[jar.length()];
            for (int i = 0; i < jar.length(); i++) {
                topics[i] = new Topics(jar.optJSONObject(i));
            }
        }
    }

    public Banner[] getBannersTop() {
        return banners_top;
    }

    // Builds a fresh array sized to the JSON list and swaps it in only at the end, so a null or
    // empty list keeps the previous banners. For example, three entries where the second is a
    // string give a length-three array with a null middle slot.
    public void setBannersTop(JSONArray mBannersTop) {
        if (mBannersTop != null && mBannersTop.length() > 0) {
            Banner[] banners = new Banner[mBannersTop.length()];
            for (int i = 0; i < mBannersTop.length(); i++) {
                JSONObject object = mBannersTop.optJSONObject(i);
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

    public void setScenes(JSONArray mScenes) {
        if (mScenes != null && mScenes.length() > 0) {
            Scene[] scene = new Scene[mScenes.length()];
            for (int i = 0; i < mScenes.length(); i++) {
                JSONObject object = mScenes.optJSONObject(i);
                if (object != null) {
                    scene[i] = new Scene(object);
                }
            }
            this.scenes = scene;
        }
    }

    public Rushes getRushes() {
        return rushes;
    }

    // There is no null check here: the Rushes constructor runs even for a null argument, so rushes
    // is replaced on every call.
    public void setRushes(JSONObject mRushes) {
        this.rushes = new Rushes(mRushes);
    }

    public Banner[] getBannersMiddle() {
        return banners_middle;
    }

    public void setBannersMiddle(JSONArray mBannersMiddle) {
        if (mBannersMiddle != null && mBannersMiddle.length() > 0) {
            Banner[] bannerMiddles = new Banner[mBannersMiddle.length()];
            for (int i = 0; i < mBannersMiddle.length(); i++) {
                JSONObject object = mBannersMiddle.optJSONObject(i);
                if (object != null) {
                    bannerMiddles[i] = new Banner(object);
                }
            }
            this.banners_middle = bannerMiddles;
        }
    }

    public Product[] getHots() {
        return hots;
    }

    // Hot products arrive wrapped in an object, and only its "products" array is read. A missing
    // wrapper or an empty array leaves hots as it was.
    public void setHots(JSONObject json) {
        if (json != null) {
            JSONArray mHots = json.optJSONArray("products");
            if (mHots != null && mHots.length() > 0) {
                Product[] hots = new Product[mHots.length()];
                for (int i = 0; i < mHots.length(); i++) {
                    JSONObject object = mHots.optJSONObject(i);
                    if (object != null) {
                        hots[i] = new Product(object);
                    }
                }
                this.hots = hots;
            }
        }
    }

    public Product[] getNews() {
        return news;
    }

    // Follows the same shape and rules as setHots, filling news from the nested "products" array.
    public void setNews(JSONObject json) {
        if (json != null) {
            JSONArray mNews = json.optJSONArray("products");
            if (mNews != null && mNews.length() > 0) {
                Product[] news = new Product[mNews.length()];
                for (int i = 0; i < mNews.length(); i++) {
                    JSONObject object = mNews.optJSONObject(i);
                    if (object != null) {
                        news[i] = new Product(object);
                    }
                }
                this.news = news;
            }
        }
    }

    public void setNoticeBoard(String mNoticeBoard) {
        this.noticeBoard = mNoticeBoard;
    }

    public String getNoticeBoard() {
        return noticeBoard;
    }

    public void setCartCount(int mCartCount) {
        this.cartCount = mCartCount;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setSceneColumnCount(int mSceneColumnCount) {
        this.sceneColumnCount = mSceneColumnCount;
    }

    public int getSceneColumnCount() {
        return sceneColumnCount;
    }

}
