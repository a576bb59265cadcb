/*
 * Shows a forum topic in the shared web view screen, with a bottom bar for the liked state, reply
 * count and favourite count. The topic id comes from the intent's topic_id extra and is written
 * into each recorded statistic. share dispatches a share, and favorite asks ForumApi to favour a
 * topic with a callback tied to this activity.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.os.Bundle;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.share.ShareDispatcher;
import com.ixvirio.mall.classes.common.share.ShareInfo;
import com.ixvirio.mall.classes.common.share.ShareResultListener;
import com.ixvirio.mall.classes.common.webview.WebViewActivity;
import com.ixvirio.mall.classes.home.view.widget.SnackWebBottomView;
import com.ixvirio.mall.net.ForumApi;
import com.ixvirio.mall.stat.StatEntry;

/**
 * 论坛话题详情
 */
public class SnackForumWebViewActivity extends WebViewActivity {

    private long topicId = 0;
    private View bottomContainer;
    SnackWebBottomView bottomView;

    @Override
    public int getLayoutId() {
        return R.layout.extention_snack_webview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // topicId is read before super.onCreate, so it already holds its value while the base
        // class sets up.
        if (null != getIntent()) {
            topicId = getIntent().getLongExtra("topic_id", 0);
        }
        super.onCreate(savedInstanceState);
        initBottomView();
        // Runs after super.onCreate and initBottomView, because it reads the inherited topicInfo
        // and writes to bottomView.
        bindBottomData();
    }

    private void initBottomView() {
        bottomContainer = findViewById(R.id.snack_web_bottom_view_container);
        bottomView = (SnackWebBottomView) findViewById(R.id.snack_web_bottom_view);
        bottomView.setListener(new SnackForumWebBottomListener(this));
    }

    @Override
    public void recordStat(StatEntry statEntry) {
        super.recordStat(statEntry);
        // Replaces the event after the base fill. For example, topic 42 gives "topic_id=42", and a
        // missing extra gives "topic_id=0".
        statEntry.setEvent("topic_id=" + topicId);
    }


    private void bindBottomData() {
        bottomView.setLiked(topicInfo.getIsFavor());
        bottomView.setTalkCount(String.valueOf(topicInfo.getPostCount()));
        bottomView.setFavCount(topicInfo.getFavCount());
    }


    /**
     * 单纯分享话题
     */
    void share(ShareInfo shareInfo) {
        if (shareInfo != null) {
            ShareDispatcher shareDispatcher = new ShareDispatcher();
            shareDispatcher.dispatch(shareInfo, getString(R.string.about_recommended_others), this, new ShareResultListener(10, -1, this));
        }
    }

    // 调用接口 关注或取消关注
    void favorite(long topicId) {
        // A topicId of -1 is skipped, and no request is sent.
        if (topicId != -1) {
            ForumApi api = new ForumApi(new SnackFavCallback(this,this));
            api.favorTopic(topicId);
        }
    }


}
