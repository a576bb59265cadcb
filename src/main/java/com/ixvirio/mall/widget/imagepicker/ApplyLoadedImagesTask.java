/*
 * Main-thread task run after a media scan finishes: it hides the loading dialog, hands the scanned
 * image list to the activity's image adapter, then copies that adapter's selection limit to the
 * grid adapter.
 */
package com.ixvirio.mall.widget.imagepicker;

import java.util.ArrayList;
import java.util.List;

class ApplyLoadedImagesTask implements Runnable {
    final ImageLoadCallback parent;
    final List items;

    ApplyLoadedImagesTask(ImageLoadCallback parent, List items) {
        this.parent = parent;
        this.items = items;
    }

    @Override
    public void run() {
        this.parent.progressDialog.dismiss();
        this.parent.activity.imageAdapter.setItems((ArrayList) this.items);
        this.parent.activity.gridAdapter.setMaxSelected(this.parent.activity.imageAdapter.getMaxSelected());
    }
}
