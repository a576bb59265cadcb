package com.ixvirio.mall.download.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Free space on the SD card (external storage).
 */
public class SdCardUtil {

    /**
     * Bytes the app can still write to the SD card.
     */
    public static long getAvailableSize() {
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return (long) stat.getAvailableBlocks() * stat.getBlockSize();
    }
}
