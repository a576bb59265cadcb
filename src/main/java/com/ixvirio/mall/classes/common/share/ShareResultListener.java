/*
 * Adds user feedback and a task report to the web share listener. Each result first runs the
 * parent's handling, which calls onPrepare and may call back into the page, then calls onPrepare
 * again, so onPrepare runs twice per result. Success and error then post a toast to the UI thread
 * unless setShowToast(false) was called. A success with a task id also reports it through
 * BaseTask.doTaskAction.
 */
package com.ixvirio.mall.classes.common.share;

import android.content.Context;
import android.webkit.WebView;

import cn.sharesdk.framework.Platform;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.model.BaseTask;
import com.ixvirio.mall.utils.LogUtil;

import java.util.HashMap;

public class ShareResultListener extends ShareWebListener {


    /**
     * -1 means no task, so a success reports no task action.
     */
    private int taskId = -1;
    private int resultType = -1;
    /**
     * True by default, so every constructor shows toasts until setShowToast(false) is called.
     */
    private boolean showToast = true;
    private Context context;


    public ShareResultListener() {

    }


    public ShareResultListener(int taskId, int resultType, Context context) {
        this.taskId = taskId;
        this.resultType = resultType;
        this.context = context;
    }


    public ShareResultListener(int taskId, int resultType, Context context, WebView webView, String callbackId) {
        super(webView, callbackId);
        this.taskId = taskId;
        this.resultType = resultType;
        this.context = context;
    }

    public ShareResultListener(WebView webView, String callbackId) {
        super(webView, callbackId);
    }

    public void setShowToast(boolean showToast) {
        this.showToast = showToast;
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap hashMap) {
        // The parent posts the page callback when a WebView and callback id are set.
        super.onComplete(platform,i,hashMap);
        LogUtil.debug("share success");
        onPrepare();
        if (showToast) {
            Ixvirio.getInstance().runOnUiThread(new ShareResultSuccessToastTask(this));
        }
        // Only the constructors taking a task id set this, so the others never report a task.
        if (taskId != -1) {
            BaseTask.doTaskAction(taskId, 1, context);
        }

        if (resultType == 1 && platform != null) {
        }
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        super.onError(platform, i, throwable);
        if (throwable != null) {
            LogUtil.debug("share error " + throwable.getMessage());
        } else {
            LogUtil.debug("share error ");
        }
        // Errors get a failure toast; a cancel below gets none.
        onPrepare();
        if (showToast) {
            Ixvirio.getInstance().runOnUiThread(new ShareResultFailToastTask(this));
        }
    }

    @Override
    public void onCancel(Platform platform, int i) {
        super.onCancel(platform,i);
        LogUtil.debug("share cancel");
        onPrepare();
    }

    /**
     * Empty here; it is called both from the parent and from each callback in this class.
     */
    @Override
    public void onPrepare() {

    }
}
