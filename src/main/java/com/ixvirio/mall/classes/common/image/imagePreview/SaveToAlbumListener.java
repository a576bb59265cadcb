package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.CommonDialog;

/**
 * Handles the "add to album" choice in the save dialog.
 */
class SaveToAlbumListener
        implements View.OnClickListener {
    final ImagePreviewAdapter2 owner;
    final CommonDialog dialog;
    final String url;
    final String localPath;
    final int width;
    final int height;

    SaveToAlbumListener(ImagePreviewAdapter2 paramImagePreviewAdapter2, CommonDialog paramCommonDialog, String paramString1, String localPath, int width, int height) {
        this.owner = paramImagePreviewAdapter2;
        this.dialog = paramCommonDialog;
        this.url = paramString1;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
    }

    @Override
    public void onClick(View paramView) {
        dialog.dismiss();
        // With a remote url, the photo is registered by url using the size from getImageInfo.
        // Without one, the file at localPath itself is uploaded.
        if (url != null) {
            ImagePreviewAdapter2.ImageInfo2 localImageInfo = owner.getImageInfo(localPath, width, height);
            owner.uploadImage(url, localImageInfo.getWidth(), localImageInfo.getHeight(), owner.activity, localImageInfo.isExists());
            return;
        }
        owner.uploadLocalFile(localPath);
    }
}
