/*
 * Drives the screen through one avatar upload request. On prepare it shows a non-cancellable
 * dialog. On a response it closes the dialog and shows a 1.5 second hint if the activity is still
 * alive. It then stores the returned user_info as the current user, notifies listeners, loads the
 * avatar and refreshes the views. Error codes close the dialog before the base handler runs.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends NetworkErrorHandler {
    /**
     * Local path of the picked image, given to ImageLoader together with the stored avatar.
     */
    final String path;
    final SettingPersonalActivity activity;

    AvatarUploadCallback(SettingPersonalActivity personalActivity, Context context, String imagePath) {
        super(context);
        activity = personalActivity;
        path = imagePath;
    }

    @Override
    public void onPrepare() {
        activity.showProgressDialog(activity.getString(R.string.setting_person_avatar_uploading), false);
    }

    /**
     * Web接口返回后，处理返回的数据。
     *
     * @param response - Web接口返回的JSONObject数据。
     */
    @Override
    public void logResponse(JSONObject response) {
        try {
            activity.dismissProgressDialog();
            if (!activity.isFinishing()) {
                HintDialog.showHint(activity, R.string.setting_person_avatar_success, 1500L);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Runs even if showing the hint threw, so a dialog fault does not stop the save. A missing
        // user_info skips both the save and the notify.
        try {
            JSONObject userInfo = response.getJSONObject("user_info");
            (new UserManager(userInfo)).save();
            UserManager.notifyUpdate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ImageLoader.loadImage(UserManager.getInstance().getAvatar(), path);
        activity.updateViews();
    }

    @Override
    public void handleErrorCode(int errCode) {
        activity.dismissProgressDialog();
        super.handleErrorCode(errCode);
    }
}
