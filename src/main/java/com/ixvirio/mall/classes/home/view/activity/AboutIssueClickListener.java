/*
 * Opens a fixed FAQ page in WebViewActivity from the about-and-reply screen, passing the page
 * address and a localized title as the "url" and "title" extras.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.webview.WebViewActivity;

class AboutIssueClickListener implements View.OnClickListener {

    final AboutAndReplyActivity activity;

    AboutIssueClickListener(AboutAndReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is read from the string resource on each click, so it follows the locale in
        // effect at that moment.
        String title = activity.getString(R.string.setting_listitem_issue);

        Intent intent = new Intent();
            /* 指定intent要启动的类 */
        intent.putExtra("url", "http://static.shop.example/hamster/faq.html");
        intent.putExtra("title", title);
        intent.setClass(activity, WebViewActivity.class);
            /* 启动一个新的Activity */
        activity.startActivity(intent);
        // overridePendingTransition has to come right after startActivity for the push_left
        // animations to apply to this launch.
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
