/*
 * Handles the response to a save request from the name or mail screen and shows a non-cancellable
 * saving dialog while the request runs.
 */
package com.ixvirio.mall.classes.settings.account;

import android.content.Context;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.net.NetworkErrorHandler;

import org.json.JSONObject;

class NameOrMailSaveCallback extends NetworkErrorHandler {
    /**
     * The nickname that was sent. It is stored locally only after the server answers.
     */
    final String name;
    final SettingNameOrMailActivity activity;

    NameOrMailSaveCallback(SettingNameOrMailActivity nameOrMailActivity, Context context, String newName) {
        super(context);
        activity = nameOrMailActivity;
        name = newName;
    }

    @Override
    public void logResponse(JSONObject response) {
        activity.dismissProgressDialog();
        // Only mode 0 stores the nickname and shows the hint. In any other mode the dialog closes
        // and the screen stays open.
        if (activity.mode == 0) {
            UserManager.getInstance().setNickname(name);
            UserManager.getInstance().save();
            // The dismiss listener closes the screen once this 1.5 second hint goes away.
            HintDialog.showHint(activity, R.string.setting_person_save_success, 1500L, new NameOrMailSaveDismissListener(this));
        }
    }

    @Override
    public void onPrepare() {
        activity.showProgressDialog(activity.getString(R.string.setting_person_saving), false);
    }

    @Override
    public void handleErrorCode(int errCode) {
        activity.dismissProgressDialog();
        super.handleErrorCode(errCode);
    }
}
