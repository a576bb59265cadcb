package com.ixvirio.mall.classes.street.detail;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to following or unfollowing a seller. Frees the presenter for the next request; when the
 * server refuses, the store card is set back to the state it had.
 */
class FollowCallback extends NetworkErrorHandler {
    final ProductDetailPresenter presenter;
    final boolean follow;

    FollowCallback(ProductDetailPresenter presenter, Context context, boolean follow) {
        super(context);
        this.presenter = presenter;
        this.follow = follow;
    }

    @Override
    public void logResponse(JSONObject response) throws JSONException {
        super.logResponse(response);
        presenter.requesting = false;
        if (!response.optBoolean("success")) {
            presenter.restoreFollow(!follow);
            HintDialog.createErrorHint(getContext(), R.string.snack_attention_store_Failed, 1500L);
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
        presenter.requesting = false;
        presenter.restoreFollow(!follow);
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
        presenter.requesting = false;
        presenter.restoreFollow(!follow);
    }
}
