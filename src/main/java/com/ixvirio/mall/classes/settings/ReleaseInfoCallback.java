/*
 * Loads the release note. The progress dialog is shown only when no update dialog exists. On
 * success the reply is cached under "release_note"; then the note text is shown, the confirm
 * button enabled and the content made visible.
 */
package com.ixvirio.mall.classes.settings;

import android.content.Context;
import android.view.View;

import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.JsonUtils2;

import org.json.JSONException;
import org.json.JSONObject;

class ReleaseInfoCallback extends NetworkErrorHandler
{
    ReleaseInfoCallback(SettingReleaseActivity activity, Context context)
    {
        super(context);

        this.activity = activity;
    }

    public void onPrepare()
    {
        if (activity.updateDialog == null) {
            activity.showProgressDialog(null);
        }
    }

    public void logResponse(JSONObject response)
            throws JSONException
    {
        activity.dismissProgressDialog();

        JsonUtils2.saveJson(response, JsonUtils2.getCachePath("release_note"));

        // getString throws JSONException when "note" is missing, so the button and visibility
        // steps below are skipped, although the reply is already cached.
        activity.noteText.setText(response.getString("note"));
        activity.confirmButton.setEnabled(true);

        activity.contentLayout.setVisibility(View.VISIBLE);
    }

    public void handleErrorCode(int errCode)
    {
        activity.dismissProgressDialog();
        super.handleErrorCode(errCode);
    }

    final SettingReleaseActivity activity;
}
