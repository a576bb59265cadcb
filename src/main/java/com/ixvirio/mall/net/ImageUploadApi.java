/*
 * Uploads images from the device in background AsyncTasks in two steps: a POST to the image API
 * asks for an upload token, then the file is uploaded with that token to the URL from
 * Ixvirio.getUploadUrl. General images can be compressed into StorageUtil.compressDir first.
 * Avatars are always recompressed, and after upload the returned key is posted to a config path.
 * Results come back on the main thread: a status of 200 goes to listener.logResponse and
 * onResponse, and anything else goes to the error handler and to Ixvirio's onRequestFailed. The
 * outer path fields are read only by AvatarUploadTask.
 */
package com.ixvirio.mall.net;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.net.http.BaseRequest;
import com.ixvirio.mall.net.http.HttpRequest;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.StorageUtil;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageUploadApi extends BaseRequest {
    /**
     * Only AvatarUploadTask reads this field, because ImageUploadTask declares its own tokenPath
     * that hides it.
     */
    private String tokenPath = "street/v1/upload/hamster_img_token";
    private String configPath = "v2/config/update";
    private String avatarKey = "avatar";
    @Override
    public String buildUrl(String action) {
        return Ixvirio.imageApiUrl + action;
    }

    public ImageUploadApi(NetworkErrorHandler handler) {
        super(handler);
    }

    @Override
    public void onSuccess(JSONObject json) {
    }

    @Override
    public void onResponse(JSONObject json) {
    }

    public void uploadImage(String path) {
        // This uses AsyncTask's default executor, unlike uploadAvatar. On API 11 and later that
        // executor is serial, so these uploads queue behind other tasks that use it.
        new ImageUploadTask().execute(new String[]{path});
    }

    public void uploadImageWithOption(String path, boolean useOriginal) {
        // When useOriginal is true the file at path is uploaded as it is and is never deleted.
        // When it is false, a compressed copy is made or reused.
        new ImageUploadTask(useOriginal).execute(new String[]{path});
    }

    public void uploadHamsterImage(String path) {
        ImageUploadTask task = new ImageUploadTask();
        // This replaces only the task's own token path, and the outer tokenPath field is left as
        // it was.
        task.setTokenPath("street/v1/upload/hamster_img_token");
        task.execute(new String[]{path});
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void uploadAvatar(String path) {
        // These writes change the outer fields for every later avatar upload from this instance.
        // They must happen before the task starts, because AvatarUploadTask reads them in
        // doInBackground.
        tokenPath = "street/v1/upload/hamster_avatar";
        configPath = "v2/config/update";
        avatarKey = "avatar";
        AvatarUploadTask task = new AvatarUploadTask();
        // On API 11 and later the task runs on the thread pool, so it is not queued behind other
        // AsyncTasks on the serial default executor.
        if (Build.VERSION.SDK_INT >= 11) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{path});
        } else {
            task.execute(new String[]{path});
        }
    }

    // Uploads a compressed copy of the image unless useOriginal is set.
    private class ImageUploadTask extends AsyncTask {
        /**
         * This is the default token path. uploadHamsterImage replaces it, and it must do so before
         * execute, since doInBackground reads the field.
         */
        private String tokenPath = "v2/upload/img_token";
        private boolean useOriginal = false;

        private ImageUploadTask() {
        }

        private ImageUploadTask(boolean useOriginal) {
            this.useOriginal = useOriginal;
        }

        public void setTokenPath(String tokenPath) {
            this.tokenPath = tokenPath;
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the main thread before doInBackground starts, so the listener
            // is told before any network work begins.
            listener.onPrepare();
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(Object[] objects) {
            // Callers pass a String[] holding a single path, which is what this cast expects;
            // params[0] is that path.
            String[] params = (String[]) objects;
            JSONObject ret = null;
            try {
                File origFile = new File(params[0]);
                File compressFolder = new File(StorageUtil.compressDir);
                if (!compressFolder.exists()) {
                    compressFolder.mkdirs();
                }
                File file;
                if (!useOriginal) {
                    LogUtil.debug("================= path: " + params[0]);
                    // The copy is named only after the source file's name. For example, a/x.jpg
                    // and b/x.jpg both map to compressDir/x.jpg.
                    file = new File(StorageUtil.compressDir, origFile.getName());
                    // An existing copy with that name is reused without recompressing, so whatever
                    // is already stored under the name gets uploaded.
                    if (!file.exists()) {
                        file.createNewFile();
                        ImageLoader.compressImage(params[0], file.getAbsolutePath());
                    }
                } else {
                    LogUtil.debug("================= path: " + params[0]);
                    file = new File(params[0]);
                }

                // First request an upload token, then upload the file with it.
                JSONObject text = appendCommonParams(new JSONObject());
                HttpRequest request = new HttpRequest(context);
                request.initPost(buildUrl(tokenPath), text);
                ret = request.execute();
                // Only a 200 token response goes on to the upload. Any other status skips the
                // upload, and this token response is returned, which handleImageResult then treats
                // as an error.
                if (ret.getInt("httpStatusCode") == 200) {
                    JSONObject json = ret.getJSONObject("httpRetJson");
                    JSONObject data = new JSONObject();
                    // If the token body has no data object, optJSONObject returns null and the
                    // getString call throws. The catch then turns that into a null result, which
                    // is reported as error code 0.
                    data.put("token", json.optJSONObject("data").getString("upload_token"));

                    request = new HttpRequest(context);
                    request.initUpload(Ixvirio.getUploadUrl(null), data, file.getAbsolutePath());
                    ret = request.execute();
                    // After a failed upload the compressed copy is kept, so a later upload of a
                    // file with the same name reuses it.
                    if (ret.getInt("httpStatusCode") != 200)
                        return ret;

                    if (!useOriginal) {
                        // The compressed copy is removed only after the upload returns 200.
                        file.delete();
                    }

                    // onSuccess runs here on the background thread, before onPostExecute, and it
                    // does nothing in this class.
                    onSuccess(ret.getJSONObject("httpRetJson"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ret = null;
            }
            // A null result means an exception was thrown. Otherwise this is the last response
            // received, and its httpStatusCode decides between success and error in
            // handleImageResult.
            return ret;
        }

        @Override
        protected void onPostExecute(Object result) {
            // onPostExecute runs on the main thread, so the listener callbacks reached from
            // handleImageResult run there too.
            handleImageResult((JSONObject) result);
        }

        protected void handleImageResult(JSONObject result) {
            if (result != null) {
                try {
                    int statusCode = result.getInt("httpStatusCode");
                    // httpRetJson is read before the status is checked. A result without it goes
                    // to the catch and reports code 0, whatever its status.
                    JSONObject json = result.getJSONObject("httpRetJson");
                    if (statusCode == 200) {
                        JSONObject jsonRet = new JSONObject();
                        // base_url and key are joined with no separator added. For example,
                        // base_url "img/" and key "k1" give the URL "img/k1".
                        jsonRet.put("url", json.getString("base_url") + json.getString("key"));
                        jsonRet.put("key", json.getString("key"));
                        // optInt gives 0 when the response has no width or height.
                        jsonRet.put("width", json.optInt("width"));
                        jsonRet.put("height", json.optInt("height"));
                        // The listener gets the summary built above, while onResponse gets the raw
                        // upload JSON.
                        if (listener != null)
                            listener.logResponse(jsonRet);

                        onResponse(json);
                    } else {
                        handleErrorCode(json);
                        Ixvirio.getInstance().onRequestFailed();
                    }
                } catch (JSONException e) {
                    listener.handleErrorCode(0);
                    Ixvirio.getInstance().onRequestFailed();
                    e.printStackTrace();
                }
            } else {
                if (listener != null)
                    listener.handleErrorCode(0);
                Ixvirio.getInstance().onRequestFailed();
            }
            super.onPostExecute(result);
        }
    }

    // Uploads the compressed avatar and then saves its key in the user config.
    private class AvatarUploadTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            listener.onPrepare();
            super.onPreExecute();
        }

        @Override
        protected JSONObject doInBackground(Object[] objects) {
            String[] params = (String[]) objects;
            JSONObject ret = null;
            try {
                JSONObject text = appendCommonParams(new JSONObject());
                HttpRequest request = new HttpRequest(context);
                request.initPost(buildUrl(tokenPath), text);
                ret = request.execute();
                if (ret.getInt("httpStatusCode") == 200) {
                    JSONObject json = ret.getJSONObject("httpRetJson");
                    LogUtil.debug("token:________" + json.toString());
                    JSONObject data = new JSONObject();
                    // Unlike ImageUploadTask, a token response with no data object ends the task
                    // with null, which handleAvatarResult reports as error code 0.
                    JSONObject retInfo = json.optJSONObject("data");
                    if (retInfo != null) {

                        data.put("token", retInfo.getString("upload_token"));
                    } else return null;

                    request = new HttpRequest(context);
                    File origFile = new File(params[0]);

                    File compressFolder = new File(StorageUtil.compressDir);
                    if (!compressFolder.exists()) {
                        compressFolder.mkdirs();
                    }
                    File file = new File(StorageUtil.compressDir, origFile.getName());
                    // Any earlier copy is deleted first, so the avatar is always recompressed from
                    // the current source, even when a file with the same name exists.
                    file.delete();
                    if (!file.exists()) {
                        file.createNewFile();
                        ImageLoader.compressImage(params[0], file.getAbsolutePath());
                    }
                    LogUtil.error("压缩前大小" + origFile.length() + "_-------------------------");
                    LogUtil.error("压缩后大小" + file.length() + "_-------------------------");
                    request.initUpload(Ixvirio.getUploadUrl(null), data, file.getAbsolutePath());
                    ret = request.execute();
                    // A failed upload returns null instead of the response, so the server's error
                    // body is dropped and the caller sees error code 0.
                    if (ret.getInt("httpStatusCode") != 200) {
                        return null;
                    }
                    json = ret.getJSONObject("httpRetJson");
                    data = new JSONObject();
                    String key = json.getString("key");
                    // The uploaded key is stored under avatarKey and sent in a third request to
                    // configPath, along with the common parameters.
                    data.put(avatarKey, key);
                    request = new HttpRequest(context);
                    request.initPost(buildUrl(configPath), appendCommonParams(data));
                    ret = request.execute();
                    // optInt returns 0 when the status is missing, so onSuccess runs only on an
                    // explicit 200. Either way, this config response is the one handleAvatarResult
                    // receives.
                    if (ret.optInt("httpStatusCode") == 200) {
                        onSuccess(ret.optJSONObject("httpRetJson"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                ret = null;
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Object result) {
            handleAvatarResult((JSONObject) result);
        }

        protected void handleAvatarResult(JSONObject result) {
            if (result != null) {
                try {
                    int statusCode = result.getInt("httpStatusCode");
                    JSONObject json = result.getJSONObject("httpRetJson");
                    if (statusCode == 200) {
                        // Unlike the image path, the listener gets the config update response
                        // unchanged, not a summary.
                        if (listener != null)
                            listener.logResponse(json);

                        onResponse(json);
                    } else {
                        handleErrorCode(json);
                        Ixvirio.getInstance().onRequestFailed();
                    }
                } catch (Exception e) {
                    if (listener != null)
                        listener.handleErrorCode(0);
                    Ixvirio.getInstance().onRequestFailed();
                    e.printStackTrace();
                }
            } else {
                if (listener != null)
                    listener.handleErrorCode(0);
                Ixvirio.getInstance().onRequestFailed();
            }
            super.onPostExecute(result);
        }

    }
}
