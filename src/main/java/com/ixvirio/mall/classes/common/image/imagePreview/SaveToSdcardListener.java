/*
 * Handles the save-to-sdcard choice of the save dialog, which receives the image's local path or
 * URL. After dismissing the dialog, it stops if no sdcard is mounted. Local files are copied into
 * StorageUtil.sdcardDir and then scanned into the media store. Anything else is handed to
 * ToastUtil.saveToAlbum.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.CommonDialog;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.StorageUtil;
import com.ixvirio.mall.utils.ToastUtil;

import java.io.File;

class SaveToSdcardListener
        implements View.OnClickListener {
    final ImagePreviewAdapter2 owner;
    final CommonDialog dialog;
    final String url;

    SaveToSdcardListener(ImagePreviewAdapter2 owner, CommonDialog dialog, String url) {
        this.owner = owner;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (!ToastUtil.isSdcardMounted()) {
            HintDialog.createErrorHint(owner.activity, R.string.sdcard_unmounted_tip3, 1500L);
            return;
        }
        // A plain path (a chat photo's) is a local file too; a remote url is saved from the cache.
        String path = url.startsWith("/") ? "file://" + url : url;
        if (path.startsWith("file://")) {
            String filePath = path.substring(7);
            if (filePath.startsWith(StorageUtil.sdcardDir)) {
                ToastUtil.show(R.string.photo_already_in_sdcard);
                return;
            }
            File file = new File(filePath);
            String targetPath = StorageUtil.sdcardDir + file.getName();
            // The copy keeps the original file name. Only result code 0 counts as success, and
            // only then is the media scan run.
            int code = StorageUtil.copyFile(filePath, targetPath);
            if (code == 0) {
                ImageLoader.scanMedia(new File(targetPath));
                ToastUtil.show(R.string.download_done);
                return;
            }
            ToastUtil.show(R.string.download_failed);
            return;
        }
        ToastUtil.saveToAlbum(url);
    }
}
