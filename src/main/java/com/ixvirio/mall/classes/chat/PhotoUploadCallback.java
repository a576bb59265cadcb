/*
 * Network callback for saving a chat photo to the album. It shows a progress indicator on the
 * ChatActivity before the request; on a response it hides the indicator and shows a success hint,
 * and on an error code it hides the indicator and passes the code to NetworkErrorHandler's own
 * handling.
 */
package com.ixvirio.mall.classes.chat;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class PhotoUploadCallback extends NetworkErrorHandler {
    final ChatAdapter adapter;

    PhotoUploadCallback(ChatAdapter adapter, Context context){
        super(context);
        this.adapter= adapter;
    }
    @Override
    public void onPrepare() {
        ((ChatActivity) adapter.context).showProgress(null, false);
    }

    @Override
    public void logResponse(JSONObject jo) {
        ((ChatActivity) adapter.context).hideProgress();
        HintDialog.showHint(adapter.context, R.string.album_upload_success2, 1500);
    }

    @Override
    public void handleErrorCode(int code) {
        ((ChatActivity) adapter.context).hideProgress();
        super.handleErrorCode(code);
    }
}
