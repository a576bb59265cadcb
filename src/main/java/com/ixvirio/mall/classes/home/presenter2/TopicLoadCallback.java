/*
 * Handles the network outcome of loading a topic's posts for PostPresenterImpl. A successful
 * response with data passes the topic info and the posts to the presenter's handlers. After any
 * response, showPosts(null) is called and loading is cleared. Both error paths also clear loading
 * and give the view a null list. Every path resets loading, and loadPosts depends on that to
 * accept later calls.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class TopicLoadCallback extends NetworkErrorHandler {

    final PostPresenterImpl presenter;

    TopicLoadCallback(PostPresenterImpl presenter, Context context) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        // A response without success set to true, or without data, skips the handlers but still
        // reaches the lines below.
        if (response.optBoolean("success", false)) {
            JSONObject data = response.optJSONObject("data");
            if (data != null) {
                presenter.handleTopicResponse(data.optJSONObject("topic_info"));
                presenter.handlePostsResponse(data.optJSONArray("posts"));
            }
        }
        presenter.showPosts((List) null);
        presenter.loading = false;
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        presenter.loading = false;
        presenter.view.showList((List) null);
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
        presenter.loading = false;
        presenter.view.showList((List) null);
    }

}
