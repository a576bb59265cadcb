/*
 * Runnable that stops the list's refresh animation and hands the response's data array to
 * onCommentsLoaded only when success is true.
 */
package com.ixvirio.mall.classes.street;

import org.json.JSONObject;

class CommentsResultTask implements Runnable {

    final CommentsEventCallback owner;

    final JSONObject            response;

    CommentsResultTask(CommentsEventCallback owner, JSONObject response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // Stopping the animation comes first, so it ends even when the response reports failure.
        owner.activity.listView.onRefreshComplete();

        if (response.optBoolean("success")) {
            owner.activity.onCommentsLoaded(response.optJSONArray("data"));
        }

    }

}
