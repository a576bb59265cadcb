/*
 * Handles the reply to a debug log upload started from the feedback screen. Either outcome first
 * closes the progress dialog that the send listener opened. Success then shows a confirm dialog
 * whose OK button dismisses it, and an error code shows a brief error hint.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONException;
import org.json.JSONObject;

class AlbumUploadCallback extends NetworkErrorHandler
{
    AlbumUploadCallback(DebugCommandCallback callback, Context context)
    {
        super(context);
        this.owner = callback;
    }

    public void onPrepare()
    {
        super.onPrepare();
    }

    public void logResponse(JSONObject response)
            throws JSONException
    {
        super.logResponse(response);
        // owner.owner.activity is the feedback activity, reached through the debug callback and
        // its send listener.
        owner.owner.activity.dismissProgressDialog();

        ConfirmDialog dialog = new ConfirmDialog(owner.owner.activity);
        dialog.setMessage(owner.owner.activity.getString(R.string.album_upload_success));
        dialog.setOkButton(R.string.ok, new AlbumUploadDismissListener(this, dialog));
        dialog.show();
    }

    public void handleErrorCode(int errCode)
    {
        super.handleErrorCode(errCode);
        owner.owner.activity.dismissProgressDialog();
        // The error hint stays for 1000 ms.
        HintDialog.createErrorHint(owner.owner.activity, R.string.album_upload_fail, 1000L);
    }

    final DebugCommandCallback owner;
}
