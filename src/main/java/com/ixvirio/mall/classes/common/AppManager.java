/*
 * Keeps a process-wide registry of live activities in a stack, plus a separately set current
 * activity, so any code can finish one, several or all of them. Activities enter through push and
 * leave through remove or finishActivity, while the finish-all methods walk the stack by index.
 * exitApp chains finishAll, log shutdown, the analytics kill hook and a posted AppExitTask that
 * ends the process.
 */
package com.ixvirio.mall.classes.common;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.ixvirio.mall.utils.log.LogConfig;

import com.umeng.analytics.MobclickAgent;

import java.util.Stack;

/**
 * Activity管理类
 *
 */
public class AppManager {
    /**
     * Single shared instance, created lazily by the first getInstance call.
     */
    private static AppManager instance = null;

    /**
     * Read and written only through its accessors and not kept in step with the stack contents.
     */
    private Activity currentActivity;

	/**
	 * Created with the instance, so it is bound to the looper of the thread that first calls
	 * getInstance; exitApp posts the process-ending task here so it runs after the current message
	 * finishes.
	 */
	private Handler handler = new Handler();
	private Stack activityStack = new Stack();

	private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                instance = new AppManager();
            }
        }
        return instance;
    }

    public int size() {
        return this.activityStack.size();
    }

    public void push(Activity activity) {
        activityStack.add(activity);
    }

    public Activity getCurrentActivity() {
        return this.currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        this.currentActivity = activity;
    }

    public void remove(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * Removing before finishing keeps the stack from holding an activity that is already on its
     * way out.
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * Matches the exact runtime class only, so subclasses are not finished; break stops the loop
     * right after finishActivity removes the entry, before the iterator would see the changed
     * stack.
     */
    public void finishActivityByClass(Class<?> cls) {
        for (Activity activity : (Stack<Activity>)activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                break;
            }
        }
    }

    /**
     * Returns the first match in push order, oldest first, or null when none matches.
     */
    public Activity getActivityByClass(Class<?> cls) {
        for (Activity activity : (Stack<Activity>)activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }

        return null;
    }

    /**
     * Finishes every non-null entry from oldest to newest, then empties the stack in one step
     * instead of removing inside the loop, so the indices stay valid.
     */
    public void finishAll() {
        int len = activityStack.size();
        for (int i = 0; i < len; ++i) {
            if (null != activityStack.get(i)) {
                ((Activity) activityStack.get(i)).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * activity must be non-null because equals is called on it for each non-null entry; finished
     * activities are left in the stack.
     */
    public void finishAllExcept(Activity activity) {
        int len = activityStack.size();
        for (int i = 0; i < len; ++i) {
            Activity act = (Activity)activityStack.get(i);
            if (act != null) {
                if (activity != act && !activity.equals(act)) {
                    act.finish();
                }
            }
        }
    }

    /**
     * Uses the same exact-class test as finishActivityByClass; every other activity is finished
     * and the stack itself is not changed.
     */
    public void finishAllExceptClass(Class cls) {
        int len = activityStack.size();
        for (int i = 0; i < len; ++i) {
            Activity act = (Activity)activityStack.get(i);
            if (act != null) {
                if (!act.getClass().equals(cls)) {
                    act.finish();
                }
            }
        }
    }

    /**
     * Activities are finished and logging and analytics are closed before the posted task kills
     * the process; any exception is caught here, so exitApp never throws.
     */
    public void exitApp(Context context) {
        try {
            finishAll();

			LogConfig.shutdown();
			MobclickAgent.onKillProcess(context);

			handler.post(new AppExitTask(this, context));
        } catch (Exception e) {
        }
    }

}
