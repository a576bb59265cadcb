/*
 * Click handler on a grid cell's select icon: in single mode it selects the image and opens the
 * preview, otherwise it toggles the image's selection and updates the cell's icon through the
 * stored holder.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final ImagePickerAdapter adapter;
    final int position;
    final ImagePickerAdapter.ViewHolder holder;

    ItemClickListener(ImagePickerAdapter adapter, int position, ImagePickerAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.isSingleMode()) {
            this.adapter.dataManager.addSelected((ImageEntry) this.adapter.getItem(this.position));
            this.adapter.openPreview(this.position);
        } else {
            this.adapter.toggleSelection(this.holder, (ImageEntry) this.adapter.getItem(this.position));
        }
    }
}
