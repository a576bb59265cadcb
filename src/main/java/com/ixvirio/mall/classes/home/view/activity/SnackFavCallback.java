/*
 * Network callback for a favorite request sent from SnackForumWebViewActivity. Preparation and
 * response logging go straight to NetworkErrorHandler. On an error code, the callback shows a hint
 * and flips the bottom bar's like state back.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class SnackFavCallback extends NetworkErrorHandler {

    final SnackForumWebViewActivity activity;

    SnackFavCallback(SnackForumWebViewActivity activity, Context context) {
            super(context);
        this.activity = activity;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void logResponse(JSONObject result) throws JSONException {
        super.logResponse(result);
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        // The error hint stays up for 1000 ms.
        HintDialog.createErrorHint(activity, R.string.snack_forum_fav_Error, 1000L);
        // revert the optimistic like toggle
        activity.bottomView.setLiked(!activity.bottomView.isLiked());
        // The count follows the flipped flag: liked at 8 becomes unliked at 7, and unliked at 8
        // becomes liked at 9.
        activity.bottomView.setFavCount(activity.bottomView.isLiked() ? activity.bottomView.getFavCount() + 1 : activity.bottomView.getFavCount() - 1);
    }
}
