/*
 * Row click handler for the directory list: it looks up the entry at its fixed position in the
 * adapter's dirs array and reports that directory's path to the adapter's listener.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.view.View;

class DirItemClickListener implements View.OnClickListener {
    final ImageDirAdapter adapter;
    final int position;

    DirItemClickListener(ImageDirAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onDirectorySelected(((ImageDirEntry) this.adapter.dirs[this.position]).getDirPath());
        }
    }
}
