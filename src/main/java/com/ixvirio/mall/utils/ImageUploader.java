package com.ixvirio.mall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.ImageUploadApi;
import com.ixvirio.mall.net.NetError;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.net.PhotoApi;
import com.ixvirio.mall.widget.imagepicker.BaseImagePickerActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the album picker, and saves a local image to the user's album: uploads the file, then
 * adds its url to the album on the server.
 */
public class ImageUploader {
    private static final int MAX_PICKED = 9;
    private static ImageUploader instance;

    public static synchronized ImageUploader getInstance() {
        if (instance == null) {
            instance = new ImageUploader();
        }
        return instance;
    }

    /**
     * original 1 sends the file as it is, 0 a compressed copy. The callback gets the album entry
     * {id, ts} and the image's url.
     */
    public void upload(String path, Context context, ImageSaveCallback callback, int original) {
        new ImageUploadApi(new SaveHandler(context, callback, original)).uploadImageWithOption(path, original == 1);
    }

    // Opens the picker for one image; it comes back to onActivityResult(requestCode) as a file://
    // url in the string array extra "image_url_array".
    public void pickImage(Activity activity, int requestCode) {
        open(activity, requestCode, 1, false);
    }

    // The avatar: one image, request 21.
    public void upload(Activity activity) {
        pickImage(activity, 21);
    }

    // Several images, request 21; original asks for the files as they are.
    public void openAlbum(Activity activity, boolean original) {
        open(activity, 21, MAX_PICKED, original);
    }

    public void start(Activity activity, boolean original) {
        openAlbum(activity, original);
    }

    public void start(Activity activity) {
        openAlbum(activity, false);
    }

    private void open(Activity activity, int requestCode, int maxSelected, boolean original) {
        Intent intent = new Intent(activity, BaseImagePickerActivity.class);
        intent.putExtra("max_selected_size", maxSelected);
        intent.putExtra("original_flag", original);
        activity.startActivityForResult(intent, requestCode);
    }

    // The file path of a picked url: "file:///sdcard/a.jpg" gives "/sdcard/a.jpg"; a path stays.
    public String toLocalPath(String url) {
        return url.startsWith("file://") ? url.substring(7) : url;
    }

    public String getUploadPath(String url) {
        return toLocalPath(url);
    }

    public String getFilePath(String url) {
        return toLocalPath(url);
    }

    public String getImagePath(String url) {
        return toLocalPath(url);
    }

    /**
     * What the save steps report. The pairs onStart/onPrepare, onError(int)/onErrorCode and
     * onError(ErrorInfo)/onError(NetError) are two names each for one event: implement either.
     */
    public interface ImageSaveCallback {
        void onSuccess(JSONObject json, String url);

        default void onStart() {
            onPrepare();
        }

        default void onPrepare() {
        }

        default void onError(int code) {
            onErrorCode(code);
        }

        default void onErrorCode(int code) {
        }

        default void onError(ErrorInfo info) {
            onError((NetError) info);
        }

        default void onError(NetError error) {
        }
    }

    // First hears the upload, {url, key, width, height}, then the album's answer.
    private static class SaveHandler extends NetworkErrorHandler {
        private final ImageSaveCallback callback;
        private final int original;
        private String url;

        SaveHandler(Context context, ImageSaveCallback callback, int original) {
            super(context);
            this.callback = callback;
            this.original = original;
        }

        @Override
        public void onPrepare() {
            // The album step prepares again; the callback hears one start.
            if (url == null) {
                callback.onStart();
            }
        }

        @Override
        public void logResponse(JSONObject json) throws JSONException {
            if (url == null) {
                url = json.getString("url");
                new PhotoApi(this).addPhoto(url, json.optInt("width"), json.optInt("height"), original);
            } else {
                callback.onSuccess(json, url);
            }
        }

        @Override
        public void handleErrorCode(int code) {
            callback.onError(code);
        }

        @Override
        public void handleError(ErrorInfo info) {
            callback.onError(info);
        }
    }
}
