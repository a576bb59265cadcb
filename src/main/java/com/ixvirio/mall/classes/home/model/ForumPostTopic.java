/*
 * Models a forum topic's opening post, its newest posts and the total post count, all read from
 * one JSON object. The JSONObject constructor passes the object to the inherited fromJson along
 * with the annotation's key pairs. The setters for first_post and newest_posts take raw JSON and
 * wrap it in PostsEntity objects.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONArray;
import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "FirstPost", key = "first_post"),
        @JsonElement(field = "NewestPosts", key = "newest_posts"),
        @JsonElement(field = "PostCount", key = "post_count"),
})
public class ForumPostTopic extends JsonBean {
    private PostsEntity firstPost;
    private PostsEntity[] newestPosts;
    private int postCount;

    public ForumPostTopic() {

    }

    // Parsing errors are printed and swallowed, so a partly parsed topic can still be returned.
    public ForumPostTopic(JSONObject object) {
        try {
            fromJson(ForumPostTopic.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public PostsEntity getFirstPost() {
        return firstPost;
    }

    public void setFirstPost(JSONObject object) {
        firstPost = new PostsEntity(object);
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public PostsEntity[] getNewestPosts() {
        return newestPosts;
    }

    // The array keeps the JSON length, and any entry that is not an object leaves a null slot at
    // that index. For example, [{...}, 5] gives [PostsEntity, null], so callers must check each
    // element. A null or empty array leaves the field unchanged, which is null on a fresh object.
    public void setNewestPosts(JSONArray array) {
        if (array != null && array.length() > 0) {
            PostsEntity[] entitys = new PostsEntity[array.length()];
            JSONObject object;
            for (int i = 0; i < array.length(); i++) {
                object = array.optJSONObject(i);
                if (object != null) {
                    entitys[i] = new PostsEntity(object);
                }
            }
            this.newestPosts = entitys;
        }
    }
}
