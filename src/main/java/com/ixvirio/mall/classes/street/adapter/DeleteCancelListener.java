/*
 * Cancel-button handler for the product delete dialog built in
 * ProductListAdapter.showDeleteConfirm. A click only dismisses the dialog, so the product stays in
 * the list.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.AvatarDialog;

class DeleteCancelListener implements View.OnClickListener {
    final ProductListAdapter adapter;
    final AvatarDialog adialog;

    DeleteCancelListener(ProductListAdapter a, AvatarDialog adialog) {
        adapter = a;
        this.adialog = adialog;
    }

    @Override
    public void onClick(View v) {
        adialog.dismiss();
    }
}
