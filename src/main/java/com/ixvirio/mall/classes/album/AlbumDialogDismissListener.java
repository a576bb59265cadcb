/*
 * Click handler that closes the photo album activity's action dialog first, then lets the activity
 * react through onDialogAction.
 */
package com.ixvirio.mall.classes.album;

import android.view.View;

/**
 * Dialog点击事件的退出
 */
class AlbumDialogDismissListener implements View.OnClickListener {
  final PhotoAlbumActivity activity;

  AlbumDialogDismissListener(PhotoAlbumActivity activity) {
    this.activity = activity;
  }

  //点击关闭
  @Override
  public void onClick(View v) {
    activity.actionDialog.dismiss();
    activity.onDialogAction();
  }
}
