package com.ixvirio.mall.utils;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.AccountManager;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files kept for the logged-in user: the folder the chat socket keeps its data in, and JSON
 * responses cached by key.
 */
public class JsonUtils2 {

    /**
     * One folder a user, made when first asked for; no trailing separator.
     */
    public static String getUserDataDir() {
        File dir = new File(Ixvirio.getContext().getFilesDir(), "user_" + AccountManager.getInstance().getUserId());
        dir.mkdirs();
        return dir.getPath();
    }

    public static String getCachePath(String key) {
        return getUserDataDir() + File.separator + key + ".json";
    }

    /**
     * Replaces the file's content with the JSON text; a failure is only printed.
     */
    public static void saveJson(JSONObject json, String path) {
        try {
            FileOutputStream out = new FileOutputStream(path);
            try {
                out.write(json.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void saveToCache(JSONObject json, String path) {
        saveJson(json, path);
    }
}
