/*
 * OK-button handler for the upload success dialog; a click dismisses that dialog and does nothing
 * else.
 */
package com.ixvirio.mall.classes.settings;

import android.view.View;

import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;

class AlbumUploadDismissListener implements View.OnClickListener
{
    AlbumUploadDismissListener(AlbumUploadCallback callback, ConfirmDialog dialog)
    {
        this.owner = callback;
        this.dialog = dialog;
    }

        public void onClick(View v)
    {
        this.dialog.dismiss();
    }

    final AlbumUploadCallback owner;
    final ConfirmDialog dialog;
}
