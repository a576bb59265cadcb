/*
 * Handles the add-to-album choice of the save dialog, closing the dialog first. With a remote URL,
 * the upload request uses getImageInfo's size, which prefers a decoded bitmap's size, and its flag
 * for whether the local path is in the disk cache. Without a URL, the local path goes to
 * uploadLocalFile.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.CommonDialog;

class SaveToAlbumListener
        implements View.OnClickListener {
    final ImagePreviewAdapter2 owner;
    final CommonDialog dialog;
    final String url;
    final String localPath;
    final int width;
    final int height;

    SaveToAlbumListener(ImagePreviewAdapter2 owner, CommonDialog dialog, String url, String localPath, int width, int height) {
        this.owner = owner;
        this.dialog = dialog;
        this.url = url;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (url != null) {
            ImagePreviewAdapter2.ImageInfo2 imageInfo = owner.getImageInfo(localPath, width, height);
            owner.uploadImage(url, imageInfo.getWidth(), imageInfo.getHeight(), owner.activity, imageInfo.isExists());
            return;
        }
        owner.uploadLocalFile(localPath);
    }
}
