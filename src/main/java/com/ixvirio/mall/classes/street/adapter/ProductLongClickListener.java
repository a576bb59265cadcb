/*
 * Long-press handler attached to rows in mode 3; it opens the delete confirmation for its stored
 * position and returns true to consume the press.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.view.View;

class ProductLongClickListener implements View.OnLongClickListener {
    final ProductListAdapter adapter;
    final int position;

    ProductLongClickListener(ProductListAdapter a, int pos) {
        adapter = a;
        position = pos;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.showDeleteConfirm(position);
        return true;
    }
}
