/*
 * Confirm button of the delete dialog: dismisses the dialog, looks up the photo at the stored page
 * in AlbumManager and asks the owning adapter to delete it by id.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.model.album.Photo;

import java.util.ArrayList;

/**
 * 删除图片确认
 */
class DeleteConfirmClickListener implements View.OnClickListener {
    final ImagePreviewAdapter owner;
    final ConfirmDialog dialog;
    final int position;

    DeleteConfirmClickListener(ImagePreviewAdapter owner, ConfirmDialog dialog, int position) {
        this.owner = owner;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        dialog.dismiss();

        Photo photo = AlbumManager.getInstance().getPhoto(position);

        // Raw list holding only this photo's id; the album size read at this moment goes along
        // with it as the total.
        ArrayList ids = new ArrayList();
        ids.add(photo.getId());

        owner.requestDeletePhotos(ids, AlbumManager.getInstance().getSize(), position);
    }
}
