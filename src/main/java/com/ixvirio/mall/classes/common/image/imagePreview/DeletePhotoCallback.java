/*
 * Handles the response to a photo deletion request. When logResponse is called, it shows a success
 * hint with a 1500 duration and posts a RemovePhotoRunnable that drops the photo at position from
 * AlbumManager and from the adapter. When total was 1 or less, a FinishActivityRunnable also
 * closes the activity 1500 ms later, after the hint.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

/**
 * 删除照片回调函数
 */
class DeletePhotoCallback extends NetworkErrorHandler {

    final ImagePreviewAdapter owner;
    final int position;
    final int total;

    DeletePhotoCallback(ImagePreviewAdapter owner, Context context, int position, int total) {
        super(context);
        this.owner = owner;
        this.position = position;
        this.total = total;
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void logResponse(JSONObject response) {
        try {
            HintDialog.showHint(getContext(), R.string.album_delete_photo_success, 1500L);
            Ixvirio.getInstance().post(new RemovePhotoRunnable(this));
            // A total of 1 means the deleted photo was the only one, so the preview that would be
            // left empty is closed.
            if (total <= 1) {
                Ixvirio.getInstance().getHandler().postDelayed(new FinishActivityRunnable(this), 1500L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        super.handleErrorCode(errorCode);
    }
}
