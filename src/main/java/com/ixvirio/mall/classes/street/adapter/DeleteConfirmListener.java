/*
 * OK-button handler for the product delete dialog. A click sends the delete request for the
 * position captured when the long-click listener was built, then dismisses the dialog.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class DeleteConfirmListener implements View.OnClickListener {
    final ProductListAdapter adapter;
    final int position;
    final AvatarDialog adialog;

    DeleteConfirmListener(ProductListAdapter a, int pos, AvatarDialog ad) {
        adapter = a;
        position = pos;
        adialog = ad;
    }

    @Override
    public void onClick(View v) {
        adapter.requestDelete(position);
        adialog.dismiss();
    }
}
