package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class AlbumUploadDismissListener implements View.OnClickListener
{
    AlbumUploadDismissListener(AlbumUploadCallback callback, ConfirmDialog paramCustomDialog)
    {
        this.owner = callback;
        this.dialog = paramCustomDialog;
    }

        /**
         * OK on the upload success dialog only closes it.
         */
        public void onClick(View paramView)
    {
        this.dialog.dismiss();
    }

    final AlbumUploadCallback owner;
    final ConfirmDialog dialog;
}
