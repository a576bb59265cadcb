/*
 * Removes a deleted photo from AlbumManager and from the owning adapter's photo list, refreshes
 * the pager, and rewrites the title counter using the album size read after removal.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import com.ixvirio.mall.model.album.AlbumManager;

/**
 * 移除照片Runnable
 */
class RemovePhotoRunnable implements Runnable {
    final DeletePhotoCallback owner;

    RemovePhotoRunnable(DeletePhotoCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AlbumManager.getInstance().removePhotoAt(owner.position);
        owner.owner.photos.remove(owner.position);
        owner.owner.notifyDataSetChanged();
        int preIndex = owner.position + 1;
        // Position 2 with total 5 gives index 3; the last position, 4 with total 5, gives index 4.
        int index = owner.position == (owner.total - 1) ? owner.position : preIndex;
        owner.owner.topBar.setTitle(index + " / " + AlbumManager.getInstance().getSize());
    }
}
