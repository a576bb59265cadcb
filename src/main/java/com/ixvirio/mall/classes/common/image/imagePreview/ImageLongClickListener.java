/*
 * Long-press handler for one preview page that opens the host's save dialog with a null first
 * argument, the host URL at this position, and zero sizes.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

class ImageLongClickListener implements View.OnLongClickListener {

    final ImageDetailController host;
    final int position;

    ImageLongClickListener(ImageDetailController host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        host.showSaveDialog(null, host.urls.get(position), 0, 0);
        return false;
    }
}
