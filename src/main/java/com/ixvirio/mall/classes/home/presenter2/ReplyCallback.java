/*
 * Handles the network outcome of posting or replying in a topic. replyType 0 selects the post
 * messages and any other value selects the reply messages. A loading dialog is shown in onPrepare
 * and dismissed on every outcome. Success shows a 500 ms hint, adds the returned post to the view
 * when data is present, and then refreshes the topic.
 */
package com.ixvirio.mall.classes.home.presenter2;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.home.model.PostsEntity;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class ReplyCallback extends NetworkErrorHandler {

    final PostPresenterImpl presenter;
    /**
     * This is the third argument of replyPost, passed through unchanged.
     */
    final long replyType;

    HintDialog loadingDialog;

    ReplyCallback(PostPresenterImpl presenter, Context context, long replyType) {
        super(context);
        this.presenter = presenter;
        this.replyType = replyType;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        // The dialog is created once per callback and reused if onPrepare runs again.
        if (loadingDialog == null) {
            loadingDialog = HintDialog.createLoadingHint(presenter.view.getContext());
        }
        loadingDialog.show();
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        loadingDialog.dismiss();
        HintDialog.showHint(presenter.view.getContext(), replyType == 0 ? R.string.snack_forum_post_success
                : R.string.snack_forum_reply_success, 500L);
        // The new post is only shown when the response has a data object; refreshTopic runs either
        // way.
        if (response != null) {
            JSONObject postObject = response.optJSONObject("data");
            if (postObject != null) {
                presenter.view.showPost(new PostsEntity(postObject));
            }
        }
        presenter.view.refreshTopic();
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        loadingDialog.dismiss();
        // createErrorHint is given the same 500 ms duration as the success hint.
        HintDialog.createErrorHint(presenter.view.getContext(), replyType == 0 ? R.string.snack_forum_post_failed
                : R.string.snack_forum_reply_failed, 500L);
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
        loadingDialog.dismiss();
        // Unlike handleErrorCode, this path always uses the reply-failed message, whatever
        // replyType is.
        HintDialog
                .createErrorHint(presenter.view.getContext(), R.string.snack_forum_reply_failed,
                        500L);
    }
}
