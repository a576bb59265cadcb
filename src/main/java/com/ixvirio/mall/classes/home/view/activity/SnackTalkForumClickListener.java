/*
 * Opens the topic's web page in SnackForumWebViewActivity when the old-paper header of
 * SnackTalkDetailActivity is tapped. It passes the url, the title, "forum" as the source and the
 * topic's JSON object.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;

class SnackTalkForumClickListener implements View.OnClickListener {
    final SnackTalkDetailActivity activity;

    SnackTalkForumClickListener(SnackTalkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // Both the topic and its URL must be present; otherwise the tap does nothing.
        if (activity.topicInfo != null && activity.topicInfo.getUrl() != null) {

            Intent intent = new Intent(activity, SnackForumWebViewActivity.class);
            intent.putExtra("url", activity.topicInfo.getUrl());
            intent.putExtra("title", activity.topicInfo.getTitle());
            intent.putExtra("from", "forum");
            // The topic's JSON object goes under the "topic_info" key.
            intent.putExtra("topic_info", activity.topicInfo.getJsonObject());
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
