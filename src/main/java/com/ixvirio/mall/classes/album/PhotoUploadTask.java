/*
 * Runnable that records one finished photo upload in the album and updates the host activity's
 * progress. It prepends the new Photo to AlbumManager, bumps and persists the activity's photo
 * count, and sets the bar and "done/total" text. Then it posts an UploadDoneTask 50 ms later to
 * handle the final upload.
 */
package com.ixvirio.mall.classes.album;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.model.album.Photo;

/**
 * 单张图片上传完成后，更新相册数据与上传进度
 */
class PhotoUploadTask implements Runnable {
  final PhotoAlbumActivity.UploadListener albumHolder;
  final int photoId;
  final int albumId;
  final String filePath;
  final int sortIndex;
  final int totalCount;
  /**
   * Uploads still pending after this one. Zero marks the last upload.
   */
  final int remainingCount;

  PhotoUploadTask(PhotoAlbumActivity.UploadListener albumHolder, int photoId, int albumId,
                  String filePath,
                  int sortIndex, int totalCount, int remainingCount) {
    this.albumHolder = albumHolder;
    this.photoId = photoId;
    this.albumId = albumId;
    this.filePath = filePath;
    this.sortIndex = sortIndex;
    this.totalCount = totalCount;
    this.remainingCount = remainingCount;
  }

  @Override
  public void run() {
    // The two trailing fields are built as zero.
    Photo photo = new Photo(this.photoId, this.albumId, this.filePath, this.sortIndex, 0, 0);
    // Index 0 puts the newest upload first in the grid.
    AlbumManager.getInstance().addPhotoAt(photo, 0);

    // 记录当前照片数
    albumHolder.activity.curPhotoCount++;
    // Persisted after each photo so the saved count tracks every upload, not just the batch end.
    UserPrefs.putInt("photoalbum_cur", albumHolder.activity.curPhotoCount);

    //更新上传进度
    albumHolder.activity.uploadProgressBar.setProgress(totalCount - remainingCount);
    albumHolder.activity.uploadProgressText.setText((totalCount - remainingCount) + "/" + totalCount);

    //延迟检查是否全部上传完成
    Ixvirio.getInstance().postDelayed(new UploadDoneTask(this), 50);
  }
}
