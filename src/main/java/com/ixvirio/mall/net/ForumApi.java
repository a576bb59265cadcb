/*
 * Builds forum requests for topic lists, post lists, notifications, favors, replies, post deletion
 * and an index count. Every request method follows the same shape: it fills a JSONObject, passes
 * it with a relative path to sendPost or sendGet, and on any exception prints the trace and
 * reports error code 0 to the listener. buildUrl puts the forum base URL in front of each path.
 * Both response hooks are empty, so nothing is done with results in this class.
 */
package com.ixvirio.mall.net;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.http.BaseRequest2;

import org.json.JSONObject;

public class ForumApi extends BaseRequest2 {
    @Override
    public String buildUrl(String path) {
        // A null path is passed through unchanged, so the result is null instead of the base URL
        // followed by the text "null".
        String url = path;
        if (path != null) {
            url = Ixvirio.forumApiUrl + path;
        }
        return url;
    }

    @Override
    public void onResponse(JSONObject json) {
    }

    @Override
    public void onSuccess(JSONObject json) {
    }

    public ForumApi(NetworkErrorHandler handler) {
        super(handler);
    }

    public void loadTopics(int offset, String city) {
        try {
            JSONObject data = new JSONObject();
            data.put("offset", offset);
            // The page size is fixed at 20, so callers move through results only by changing
            // offset.
            data.put("limit", 20);
            // With Android's org.json, putting a null value removes the key, so a null city sends
            // no city field at all instead of a JSON null.
            data.put("city", city);
            sendPost("forum/v1/topics/list", data);
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }

    public void loadPosts(long topic_id, int offset, int postType) {
        try {
            JSONObject data = new JSONObject();
            data.put("offset", offset);
            data.put("limit", 20);
            data.put("topic_id", topic_id);
            data.put("post_type", postType);
            sendPost("forum/v1/posts/list", data);
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }

    public void loadNotifications(int type, int offset) {
        try {
            JSONObject data = new JSONObject();
            data.put("offset", offset);
            data.put("limit", 20);
            data.put("noti_type", type);
            sendPost("forum/v1/noti/list", data);
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }


    public void favorTopic(long topic_id) {
        try {
            JSONObject data = new JSONObject();
            data.put("topic_id", topic_id);
            sendGet("forum/v1/favors/up", data);
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }

    public void replyPost(long topic_id, String content, long reply_to_id) {
        try {
            JSONObject data = new JSONObject();
            data.put("topic_id", topic_id);
            // As with city above, a null content removes the field rather than sending null.
            data.put("content", content);
            data.put("reply_to_id", reply_to_id);
            sendGet("forum/v1/posts/reply", data);
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }

    public void loadIndexCount() {
        try {
            JSONObject data = new JSONObject();
            // sendPost gets an empty body here, so anything else that is sent must come from the
            // base class.
            sendPost("forum/v1/index/count", data);
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }
    public void deletePost(long postId) {
        try {
            JSONObject data = new JSONObject();
            data.put("post_id", postId);
            sendGet("forum/v1/posts/del", data);
        } catch (Exception e) {
            e.printStackTrace();
            listener.handleErrorCode(0);
        }
    }

}
