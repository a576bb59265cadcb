/*
 * Handles share, like and comment taps from the forum web page's bottom bar, reading
 * SnackForumWebViewActivity's topicInfo. No action is taken while topicInfo is null. Share and
 * like also pass through NavigationUtil's login check first. A successful like request is sent
 * through activity.favorite, and SnackFavCallback flips the bar back if the server reports an
 * error.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.content.Intent;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.callback.NavigationUtil;
import com.ixvirio.mall.classes.home.view.widget.SnackWebBottomView;

class SnackForumWebBottomListener implements  SnackWebBottomView.WebBottomActionListener {

    final SnackForumWebViewActivity activity;

    SnackForumWebBottomListener(SnackForumWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onShareClick() {
        if (activity.topicInfo != null) {
            // A false result from the login check ends the click without sharing.
            if (!NavigationUtil.launchWithLoginCheck(activity)) {
                return;
            }
            // Shares the topic's share info, but only after the login check passes.
            activity.share(activity.topicInfo.getShareInfo());
        }
    }

    @Override
    public void onLikeClick() {

        // The login check runs only when topicInfo is non-null, because the && short-circuits.
        if (activity.topicInfo != null && NavigationUtil.launchWithLoginCheck(activity)) {
            activity.favorite(activity.topicInfo.getId());
        } else {
            // When there is no topic or the login check fails, the liked flag is flipped and the
            // count is moved one step toward the new state: liked at 5 becomes unliked at 4.
            activity.bottomView.setLiked(!activity.bottomView.isLiked());
            activity.bottomView.setFavCount(activity.bottomView.isLiked() ? activity.bottomView.getFavCount() + 1 : activity.bottomView.getFavCount() - 1);
        }
    }

    @Override
    public void onCommentClick() {
        if (activity.topicInfo != null) {
            Intent intent = new Intent(activity, SnackTalkDetailActivity.class);
            // The topic id goes under "topic_info" and post_type is 0. With post_type 0,
            // SnackTalkDetailActivity keeps its old-paper header hidden.
            intent.putExtra("topic_info", activity.topicInfo.getId());
            intent.putExtra("post_type", 0);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }
}
