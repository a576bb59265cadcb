/*
 * Finishes a successful local upload: it reads the integer "id" and "ts" fields of the server
 * response and builds a Photo from them and the uploaded path. The Photo is inserted into
 * AlbumManager at index 0, then the loading dialog is dismissed and a success toast is shown. If
 * either field is missing or not an integer, the JSONException is printed and all the later steps
 * are skipped.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import com.ixvirio.mall.R;
import com.ixvirio.mall.model.album.AlbumManager;
import com.ixvirio.mall.model.album.Photo;
import com.ixvirio.mall.utils.LogUtil;
import com.ixvirio.mall.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class UploadSuccessTask
        implements Runnable {
    final UploadCallback owner;
    final JSONObject jsonObject;
    final String path;

    UploadSuccessTask(UploadCallback owner, JSONObject jsonObject, String path) {
        this.owner = owner;
        this.jsonObject = jsonObject;
        this.path = path;
    }

    @Override
    public void run() {
        try {
            int id = jsonObject.getInt("id");
            int ts = jsonObject.getInt("ts");
            LogUtil.debug("==============" + jsonObject);
            Photo photo = new Photo(id, ts, path, 1, 0, 0);
            AlbumManager.getInstance().addPhotoAt(photo, 0);
            owner.dialog.dismiss();
            ToastUtil.show(R.string.album_upload_success2);
            return;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
