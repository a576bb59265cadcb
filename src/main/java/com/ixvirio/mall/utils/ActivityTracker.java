package com.ixvirio.mall.utils;

import android.app.Activity;

import com.ixvirio.mall.model.UserPrefs;

/**
 * Marks when the user's session began: the first time home shows in a run of the app, the time
 * goes to "initate_ts", which StatEntryFiller puts in every stat entry.
 */
public class ActivityTracker {

    private static boolean tracked = false;

    public static void trackActivity(Activity activity) {
        if (!tracked) {
            tracked = true;
            UserPrefs.putLong("initate_ts", TimeUtil.currentTime());
        }
    }
}
