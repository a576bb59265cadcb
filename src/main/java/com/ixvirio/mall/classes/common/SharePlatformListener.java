/*
 * Receives the share platform's result callbacks and hands each one to runOnMainThread as a task,
 * so dialog and toast work happens on the UI thread. Errors go to ShareErrorTask, completion to
 * ShareSuccessTask and cancellation to ShareCancelTask. Each task reaches the share activity
 * through this listener's activity field.
 */
package com.ixvirio.mall.classes.common;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ixvirio.mall.Ixvirio;

import java.util.HashMap;

/**
 * Listener to share the status
 *
 */
class SharePlatformListener implements PlatformActionListener {
    final ShareActivity activity;

    SharePlatformListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Platform platform, int error, Throwable throwable) {
        Ixvirio.getInstance().runOnMainThread(new ShareErrorTask(this, error, throwable));
    }

    @Override
    public void onComplete(Platform platform, int code, HashMap hashMap) {
        // The result map is dropped; only the action code and the platform are passed on.
        Ixvirio.getInstance().runOnMainThread(new ShareSuccessTask(this, code, platform));
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Ixvirio.getInstance().runOnMainThread(new ShareCancelTask(this));
    }
}
