/*
 * Receives the result of a ShareSDK platform action started from the About screen. On completion
 * it posts FollowSuccessTask through the Ixvirio instance and reports a task action with
 * BaseTask.doTaskAction. On error it posts FollowFailTask. A cancel does nothing. Both posted
 * tasks reach the activity through this listener's activity field.
 */
package com.ixvirio.mall.classes.settings;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.BaseTask;

import java.util.HashMap;

class ShareActionListener implements PlatformActionListener {

    final AboutActivity activity;

    ShareActionListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> response) {
        Ixvirio.getInstance().post(new FollowSuccessTask(this));
        BaseTask.doTaskAction(6, 1, this.activity);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Ixvirio.getInstance().post(new FollowFailTask(this));
    }

    @Override
    public void onCancel(Platform platform, int action) {
    }

}
