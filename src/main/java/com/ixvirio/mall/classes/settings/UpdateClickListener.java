/*
 * Handles clicks on the version update screen by view id. The update text view starts the update
 * through UpdateActivity.startUpdate with the stored updateUrl. The web image button opens a fixed
 * site with a VIEW intent.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixvirio.mall.R;

/**
 * 版本更新界面（控件点击事件）
 */
class UpdateClickListener implements View.OnClickListener {

    final UpdateActivity activity;

    UpdateClickListener(UpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ids other than the two cases below match nothing and are ignored.
        switch (view.getId()) {
            case R.id.textView_version_update:
                // updateUrl is assigned by UpdateCheckCallback only when the check reports a new
                // version.
                UpdateActivity.startUpdate(this.activity, this.activity.updateUrl);
                break;
            case R.id.imageButton_go_web:
                // Any failure starting the VIEW intent, such as no app able to handle the link, is
                // caught and its stack trace printed, so the click then does nothing further.
                try {
                    Intent intent1 = new Intent();
                    intent1.setAction("android.intent.action.VIEW");
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.setData(Uri.parse("http://appvendor.example/"));
                    this.activity.startActivity(intent1);
                    this.activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
