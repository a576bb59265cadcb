/*
 * Scans the device's external image store, newest first by modification date, and fills the data
 * manager with one ImageEntry per accepted file plus one ImageDirEntry per containing folder. Rows
 * with a null path and files that shouldSkip rejects are left out. Progress goes through the
 * callback: onLoadStarted first, then onLoadFinished with the sorted folder paths and the
 * manager's image list.
 */
package com.ixvirio.mall.widget.imagepicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

class MediaScanTask implements Runnable {
    final ImageDataManager manager;
    final ImageDataManager.Callback callback;
    final Activity activity;

    MediaScanTask(ImageDataManager manager, ImageDataManager.Callback callback, Activity activity) {
        this.manager = manager;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        callback.onLoadStarted();

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Files.FileColumns.DATE_MODIFIED};
        Cursor cursor = null;
        SortedSet dirPathSet = new TreeSet();
        List dirPaths = new ArrayList();
        HashMap dirMap = new HashMap();
        int i = 0;
        ImageDirEntry dirInfo;
        String dirPath;
        try {
            if (uri != null) {
                ContentResolver cr = this.activity.getContentResolver();
                // Sorted by the date column descending, so the first accepted row is the most
                // recently modified image.
                cursor = MediaStore.Images.Media.query(cr, uri, projection, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");
                if (cursor != null && cursor.moveToFirst()) {

                    do {
                        String path = cursor.getString(0);
                        if (path != null && !manager.shouldSkip(new File(path))) {
                            // i counts only accepted images, so indexes run 0, 1, 2 without gaps;
                            // the same path doubles as the thumbnail path.
                            ImageEntry imageEntry = new ImageEntry(i, path, path);
                            manager.allImages.add(imageEntry);

                            // E.g. /sdcard/DCIM/Camera/a.jpg gives /sdcard/DCIM/Camera; a path
                            // with no slash makes substring throw, which the outer catch handles.
                            dirPath = path.substring(0, path.lastIndexOf("/"));       //图片所在目录的路径

                            try {
                                dirPathSet.add(dirPath);
                                if (dirMap.containsKey(dirPath)) {
                                    dirInfo = (ImageDirEntry) dirMap.get(dirPath);
                                    // The first image seen in a folder becomes its cover, and
                                    // since rows arrive newest first that is the folder's most
                                    // recent image.
                                    dirInfo.setCount(dirInfo.getCount() + 1);
                                } else {
                                    dirInfo = new ImageDirEntry();
                                    dirInfo.setCount(1);
                                    dirInfo.setCoverPath(path);
                                    dirInfo.setDirPath(dirPath);
                                    dirMap.put(dirPath, dirInfo);
                                }
                            } catch (Exception e) {
                                callback.onLoadFailed();
                            }
                            i++;
                        }
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onLoadFailed();
        } finally {
            // Closing in finally releases the cursor even when the scan throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        // Folder entries are rebuilt each run in HashMap key order, which is unspecified, whereas
        // dirPaths comes from the TreeSet in alphabetical order.
        manager.dirEntries.clear();
        dirPaths.addAll(dirPathSet);
        for (Iterator it = dirMap.keySet().iterator(); it.hasNext(); ) {
            dirPath = (String) it.next();
            manager.dirEntries.add(dirMap.get(dirPath));
        }
        callback.onLoadFinished(dirPaths, manager.allImages);
    }
}
