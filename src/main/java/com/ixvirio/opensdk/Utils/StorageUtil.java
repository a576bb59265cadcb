/*
 * Saves a JSON object as UTF-8 text, and turns a file name into a path in the files folder of the
 * context AuthManager holds.
 */
package com.ixvirio.opensdk.Utils;

import com.ixvirio.opensdk.auth.AuthManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * Files of the auth SDK, kept in the host app's files folder.
 */
public class StorageUtil {

    public static void writeJson(JSONObject json, String path) throws IOException {
        // An existing file is overwritten, and the stream closes even if the write throws.
        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(json.toString().getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }

    public static String resolvePath(String name) {
        return new File(AuthManager.getContext().getFilesDir(), name).getPath();
    }
}
