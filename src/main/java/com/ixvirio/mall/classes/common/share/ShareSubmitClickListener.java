/*
 * On submit, hides the keyboard for the content field, shares using the type held in the
 * activity's share info, and then finishes the activity.
 */
package com.ixvirio.mall.classes.common.share;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShareSubmitClickListener implements View.OnClickListener {

    final ShareActivity activity;

    ShareSubmitClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.contentEditText.getWindowToken(), 0);
        // Sharing is started before finish is called, so it uses the activity's fields while they
        // are still current.
        activity.doShare(activity.shareInfo.getType());
        activity.finish();
    }

}
