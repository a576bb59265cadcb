/*
 * Holds one reply notification read from JSON: the replying and replied-to authors, the ids of the
 * reply, its post, its topic and the item it answers, the creation time, and the text of both
 * sides. Author objects are wrapped in AuthorEntity. The ids and time are plain long fields. All
 * values are filled through the annotation's key pairs when the JSONObject constructor runs the
 * inherited fromJson.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "ConsumerAuthor", key = "consumer_author"),
        @JsonElement(field = "ProducerAuthor", key = "producer_author"),
        @JsonElement(field = "Id", key = "id"),
        @JsonElement(field = "PostId", key = "post_id"),
        @JsonElement(field = "ReplyToId", key = "reply_to_id"),
        @JsonElement(field = "TopicId", key = "topic_id"),
        @JsonElement(field = "Created", key = "created_at"),
        @JsonElement(field = "ReplyToContent", key = "reply_to_content"),
        @JsonElement(field = "PostContent", key = "post_content")
})
public class NotifyReplyInfo extends JsonBean {
    // Comes from "consumer_author", while producerAuthor comes from "producer_author". Each stays
    // null when its JSON value is missing or null.
    private AuthorEntity consumerAuthor;
    private long id;
    private long postId;

    private AuthorEntity producerAuthor;
    private String postContent;
    private String replyToContent;
    private long replyToId;
    private long topicId;
    // Holds the "created_at" value as given, with no unit conversion in this class.
    private long created;


    public NotifyReplyInfo() {

    }


    public AuthorEntity getConsumerAuthor() {
        return consumerAuthor;
    }


    // A null object is ignored, so a reply with no consumer author keeps null instead of an empty
    // AuthorEntity.
    public void setConsumerAuthor(JSONObject object) {
        if (object != null) {
            this.consumerAuthor = new AuthorEntity(object);
        }
    }


    public long getId() {
        return id;
    }


    public void setId(long id) {
        this.id = id;
    }


    public long getPostId() {
        return postId;
    }


    public void setPostId(long postId) {
        this.postId = postId;
    }


    public AuthorEntity getProducerAuthor() {
        return producerAuthor;
    }


    // Uses the same null rule as setConsumerAuthor.
    public void setProducerAuthor(JSONObject object) {
        if (object != null) {
            this.producerAuthor = new AuthorEntity(object);
        }
    }


    public String getPostContent() {
        return postContent;
    }


    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }


    public String getReplyToContent() {
        return replyToContent;
    }


    public void setReplyToContent(String replyToContent) {
        this.replyToContent = replyToContent;
    }


    public long getReplyToId() {
        return replyToId;
    }


    public void setReplyToId(long replyToId) {
        this.replyToId = replyToId;
    }


    public long getTopicId() {
        return topicId;
    }


    public void setTopicId(long topicId) {
        this.topicId = topicId;
    }


    public long getCreated() {
        return created;
    }


    public void setCreated(long created) {
        this.created = created;
    }

    // Parsing errors are printed and swallowed, so ids that were never reached stay 0 and authors
    // stay null.
    public NotifyReplyInfo(JSONObject object) {
        try {
            fromJson(NotifyReplyInfo.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
