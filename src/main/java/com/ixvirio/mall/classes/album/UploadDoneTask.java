/*
 * Runnable posted after each upload. It acts only when that upload left nothing remaining, calling
 * onUploadFinished and hiding the progress layout.
 */
package com.ixvirio.mall.classes.album;

import android.view.View;

/**
 * 全部图片上传完成后的处理
 */
class UploadDoneTask implements Runnable {
  final PhotoUploadTask uploadTask;

  UploadDoneTask(PhotoUploadTask uploadTask) {
    this.uploadTask = uploadTask;
  }

  @Override
  public void run() {
    if (uploadTask.remainingCount == 0) {
      uploadTask.albumHolder.activity.onUploadFinished();

      //上传状态更新
      uploadTask.albumHolder.activity.uploadProgressLayout.setVisibility(View.GONE);
    }
  }
}
