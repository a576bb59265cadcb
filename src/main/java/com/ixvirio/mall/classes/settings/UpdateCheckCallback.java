/*
 * Handles the update-check response on the version update screen. When "new_ver" is true, it
 * stores "url" on the activity, shows the update dialog with "content", relabels the button and
 * wires it to updateClickListener. When "new_ver" is false, it only relabels the button. An error
 * code sets the check-failed label.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class UpdateCheckCallback extends NetworkErrorHandler {

    final UpdateActivity activity;

    UpdateCheckCallback(UpdateActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void logResponse(JSONObject jRoot) {
        boolean hasUpdate;

        // Any exception here, such as a missing key, is caught and ends handling quietly, so the
        // button may keep its earlier label. If "url" was read but "content" is missing, updateUrl
        // stays set while the button is neither relabelled nor rewired.
        try {
            hasUpdate = jRoot.getBoolean("new_ver");

            if (hasUpdate) {
                this.activity.updateUrl = jRoot.getString("url");
                UpdateActivity.showUpdateDialog(this.activity, jRoot.getString("content"), this.activity.updateUrl);
                this.activity.updateButton.setText(this.activity.getString(R.string.about_update_app2));
                this.activity.updateButton.setOnClickListener(this.activity.updateClickListener);
            } else {
                this.activity.updateButton.setText(this.activity.getString(R.string.about_update_app3));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void handleErrorCode(int errorCode) {
        this.activity.updateButton.setText(R.string.about_check_failed);
    }

}
