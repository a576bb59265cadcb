/*
 * Click handler that saves all the host's images, copying its URL list into an array of exactly
 * that size.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

class SaveAllClickListener implements View.OnClickListener {

    final ImageDetailController host;

    SaveAllClickListener(ImageDetailController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.saveAllImages(host.urls.toArray(new String[host.urls.size()]));
    }
}
