/*
 * On a tap of the feedback photo control, hides the keyboard first and then has the feedback
 * activity pick a photo.
 */
package com.ixvirio.mall.classes.street;

import android.view.View;

class FeedbackPhotoClickListener implements View.OnClickListener {

    final StreetFeedbackActivity activity;

    FeedbackPhotoClickListener(StreetFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.pickPhoto();
    }
}
