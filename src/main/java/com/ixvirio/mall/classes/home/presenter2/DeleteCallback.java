/*
 * Handles the network outcome of deleting one post. onPrepare shows a loading dialog built on the
 * presenter's view context. On success the dialog is dismissed, the post is hidden from the view
 * and a short success hint appears. Both error paths only dismiss the dialog after the base
 * handling, so the post stays visible.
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

class DeleteCallback extends NetworkErrorHandler {

    final PostPresenterImpl presenter;
    final PostsEntity post;

    HintDialog loadingDialog;

    DeleteCallback(PostPresenterImpl presenter, Context context, PostsEntity post) {
        super(context);
        this.presenter = presenter;
        this.post = post;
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
        // The post captured at construction is the one removed from the view, so the callback must
        // be created per deleted post.
        presenter.view.hidePost(post);
        // The success hint stays on screen for 500 ms.
        HintDialog.showHint(presenter.view.getContext(), R.string.snack_delete_reply_success, 500L);
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        loadingDialog.dismiss();
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
        loadingDialog.dismiss();
    }

}
