/*
 * Shows the about-and-feedback screen in the top-bar base layout. Clicks on its two rows go to
 * listener objects, each built around this activity.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.os.Bundle;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.TopbarActivity;

/**
 * 关于与反馈页面
 */
public class AboutAndReplyActivity extends TopbarActivity{

    /** 常见问题 */
    private final String faqUrl = "http://statics.example/hamster/faq.html";


    @Override
    public int getLayoutId() {
        return R.layout.activity_about_and_replpy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Listeners are bound only after super.onCreate, because findViewById can find the rows
        // only once the content view is in place.
        bindClickListeners();
    }


    private void bindClickListeners(){
        findViewById(R.id.layout_reply).setOnClickListener(new AboutFeedbackClickListener(this));
        findViewById(R.id.layout_about).setOnClickListener(new AboutIssueClickListener(this));

    }
}
