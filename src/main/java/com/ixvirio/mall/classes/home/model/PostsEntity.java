package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

/**
 * One post of a forum topic: its id, floor number, author, text and creation time (seconds). The
 * author arrives as a raw JSON object.
 */
@JsonParser(elements = {
        @JsonElement(field = "Id", key = "id"),
        @JsonElement(field = "PostNumber", key = "post_number"),
        @JsonElement(field = "Author", key = "author"),
        @JsonElement(field = "Content", key = "content"),
        @JsonElement(field = "Created", key = "created_at")
})
public class PostsEntity extends JsonBean {
    private long id;
    private int postNumber;
    private AuthorEntity author;
    private String content;
    private long created;

    public PostsEntity() {

    }

    public PostsEntity(JSONObject object) {
        // Parse errors are printed and swallowed, leaving the fields not yet reached at their
        // defaults.
        try {
            fromJson(PostsEntity.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getPostNumber() {
        return postNumber;
    }

    public void setPostNumber(int postNumber) {
        this.postNumber = postNumber;
    }

    public AuthorEntity getAuthor() {
        return author;
    }

    // A null object keeps the previous author.
    public void setAuthor(JSONObject object) {
        if (object != null) {
            this.author = new AuthorEntity(object);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }
}
