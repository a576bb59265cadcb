/*
 * Shows an image download's progress as a percentage on a button. Once the download reaches its
 * total, it starts a fade-out and schedules HideProgressTask to hide the button 200 ms later.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;
import android.widget.Button;

import com.ixvirio.mall.Ixvirio;

class DownloadProgressListener
        implements com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener {
    final ImagePreviewAdapter2 owner;
    final Button button;

    DownloadProgressListener(ImagePreviewAdapter2 owner, Button button) {
        this.owner = owner;
        this.button = button;
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Float division keeps the fraction from truncating to 0. For example, 512 of 1024 gives
        // 0.5 * 100, shown as "50%".
        button.setText(String.valueOf((int) ((current + 0.0F) / (total + 0.0F) * 100.0F)) + "%");
        if (current == total) {
            // The delay lets the fade-out started on the next line play before the button is set
            // to GONE.
            Ixvirio.getInstance().postDelayed(new HideProgressTask(this), 200L);
            owner.fadeOut(button);
        }
    }
}
