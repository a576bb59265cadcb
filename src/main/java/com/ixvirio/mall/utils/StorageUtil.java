package com.ixvirio.mall.utils;

import android.content.Context;
import android.os.Environment;

import com.ixvirio.mall.Ixvirio;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's folders: sdcardDir, on the shared storage, takes the photos the user saves; the
 * others hold working files (compressed upload copies, downloads, voice recordings) in the app's
 * own storage.
 */
public class StorageUtil {

    /** Ends with a separator. */
    public static String sdcardDir = Environment.getExternalStorageDirectory().getPath() + "/ixvirio/";

    public static String compressDir;
    public static String DOWNLOAD_DIR;
    public static String VOICE_DIR;

    static {
        Context context = Ixvirio.getContext();
        File root = context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir();
        compressDir = new File(root, "compress").getPath();
        DOWNLOAD_DIR = new File(root, "download").getPath();
        VOICE_DIR = new File(root, "voice").getPath();
    }

    /**
     * Returns 0 once the copy is made, -1 when it fails.
     */
    public static int copyFile(String source, String target) {
        new File(target).getParentFile().mkdirs();
        try {
            InputStream in = new FileInputStream(source);
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    StreamUtils.copy(in, out, 0, null);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Drops the files made while the app runs: compressed upload copies and downloads.
     */
    public static void reset() {
        deleteFiles(new File(compressDir));
        deleteFiles(new File(DOWNLOAD_DIR));
    }

    /**
     * What "clear cache" in the settings removes: the working files and the voice recordings.
     */
    public static void clearCache() {
        reset();
        deleteFiles(new File(VOICE_DIR));
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteFiles(file);
                }
                file.delete();
            }
        }
    }
}
