/*
 * Wraps one forum topic entry: its topic info and its post block, each parsed into its own model,
 * and keeps the raw JSON text as well. The setters ignore a null object, so a missing section
 * leaves its getter returning null.
 */
package com.ixvirio.mall.classes.home.model;

import com.ixvirio.mall.annotation.json.JsonBean;
import com.ixvirio.mall.annotation.json.JsonElement;
import com.ixvirio.mall.annotation.json.JsonParser;

import org.json.JSONObject;

@JsonParser(elements = {
        @JsonElement(field = "TopicInfo", key = "topic_info"),
        @JsonElement(field = "PostTopic", key = "topic_post")
})
public class ForumTopics extends JsonBean {
    private SnackForumTopicInfo topicInfo;
    private ForumPostTopic postTopic;
    String forumTopic;


    public ForumTopics() {

    }

    public ForumTopics(JSONObject object) {
        try {
            // The text is captured before fromJson, so it survives even when parsing fails later.
            // A null object throws here, the catch swallows it, and the text stays null.
            forumTopic = object.toString();
            fromJson(ForumTopics.class, object, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getForumTopic() {
        return forumTopic;
    }

    public ForumPostTopic getPostTopic() {
        return postTopic;
    }

    public SnackForumTopicInfo getTopicInfo() {
        return topicInfo;
    }

    public void setPostTopic(JSONObject object) {
        if (object != null) {
            postTopic = new ForumPostTopic(object);
        }
    }

    public void setTopicInfo(JSONObject object) {
        if (object != null) {
            topicInfo = new SnackForumTopicInfo(object);
        }
    }
}
