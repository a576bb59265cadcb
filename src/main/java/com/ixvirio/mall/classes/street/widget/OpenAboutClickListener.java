/*
 * Click handler that starts AboutAndReplyActivity from the owner view's context and applies a
 * left-push transition; the context must be an Activity, because it is cast to one for
 * overridePendingTransition.
 */
package com.ixvirio.mall.classes.street.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.view.activity.AboutAndReplyActivity;

class OpenAboutClickListener implements View.OnClickListener {
    final StreetProfileContentView owner;

    OpenAboutClickListener(StreetProfileContentView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(owner.context, AboutAndReplyActivity.class);
        owner.context.startActivity(intent);
        ((Activity) owner.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
