/*
 * Exit-button handler for the home screen's confirm dialog. It closes the dialog and sets
 * Ixvirio.isExit, then clears state in a fixed order: app cleanup and the message alarm, stored
 * account and user data, the activity's notification, an analytics event, and the Ixvirio
 * instance's cache, data, tasks and state. The image loader is stopped last, and AppManager then
 * ends the app.
 */
package com.ixvirio.mall.classes.home.view.activity;

import android.content.Context;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.common.AppManager;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.model.UserManager;
import com.ixvirio.mall.service.MessageServiceAlarm;
import com.ixvirio.mall.utils.AppUtils;

class HomeExitClickListener implements View.OnClickListener {
    final HomeActivity activity;
    final ConfirmDialog dialog;

    HomeExitClickListener(HomeActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Ixvirio.isExit = true;

        AppUtils.cleanUp();
        MessageServiceAlarm.cancelMessageService(activity);

        AccountManager.clear();
        UserManager.clear();

        activity.cancelNotification();
        MobclickAgent.onEvent(activity, "UserExitApp");
        Ixvirio.getInstance().clearCache();
        Ixvirio.getInstance().clearData();
        Ixvirio.getInstance().stopTasks();
        Ixvirio.getInstance().resetState();

        // Any exception from the image loader is printed and swallowed, so exitApp below still
        // runs.
        try {
            ImageLoader.getInstance().stop();
            ImageLoader.getInstance().clearMemoryCache();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // exitApp comes last, so every earlier step can still use the activity as a Context.
        AppManager.getInstance().exitApp((Context) activity);
    }
}
