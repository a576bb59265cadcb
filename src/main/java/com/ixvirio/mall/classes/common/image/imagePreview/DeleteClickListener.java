/*
 * Click handler that asks before a photo is deleted. Each click builds and shows a new
 * confirmation dialog whose OK and cancel listeners hold both this handler and that dialog, so
 * either one can dismiss it.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class DeleteClickListener implements View.OnClickListener {

    final ImageDetailController host;

    DeleteClickListener(ImageDetailController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {

        ConfirmDialog confirmDialog = new ConfirmDialog(host.getActivity());
        confirmDialog.setMessage(R.string.album_delete_photo_confirm);
        confirmDialog.setOkButton(R.string.ok, new DeleteConfirmListener(this, confirmDialog));
        confirmDialog.setCancelButton(R.string.cancel, new DeleteCancelListener(this, confirmDialog));
        confirmDialog.show();
    }
}
