/*
 * Decides at app start whether to start ProtectService. It requires a minimum gap since the last
 * accepted start and caps the number of consecutive starts, with both values stored in UserPrefs.
 * An accepted start records its time, raises the counter when a cap is set, and reports event 505
 * with the gap in seconds. The counter resets to 0 once the configured reset time has passed.
 */
package com.ixvirio.mall.utils;

import android.content.Context;
import android.content.Intent;

import com.ixvirio.mall.model.StartupConfig;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.service.ProtectService;
import com.ixvirio.mall.stat.StatReporter;

public class StartupGuard {
    /**
     * 分析连续启动时间
     */
    public static void checkStartup(Context context) {
        int ts = UserPrefs.getInt("last_startup_ts", 0);
        int cTs = (int) (System.currentTimeMillis() / 1000);
        int startupInterval = StartupConfig.getStartupInterval();
        int maxContinueTime = StartupConfig.getMaxContinueStartups();
        int continueStartupCount = UserPrefs.getInt("max_continue_startup_time", 0);
        int nextStartupTime = StartupConfig.getResetTime();

        LogUtil.debug("================== cTs: " + cTs);
        LogUtil.debug("================== ts: " + ts);
        LogUtil.debug("================== startupInterval: " + startupInterval);
        // Gap in seconds: a last start of 1000, now 1400 and an interval of 300 gives 400 > 300,
        // so the start is considered. A stored 0 yields a huge gap.
        if (cTs - ts > startupInterval) { //间隔判断
            LogUtil.debug("=================cTs - ts: " + (cTs - ts));
            // maxContinueTime 0 means no limit. Otherwise the stored count must be below the
            // maximum, for example count 2 against max 3.
            if (maxContinueTime == 0 || (maxContinueTime - continueStartupCount) > 0) {
                Intent intent = new Intent();
                intent.setClass(context, ProtectService.class);
                context.startService(intent);

                UserPrefs.putInt("last_startup_ts", (int) (System.currentTimeMillis() / 1000));
                if (maxContinueTime != 0) {
                    int nextContinueCount = continueStartupCount + 1;
                    UserPrefs.putInt("max_continue_startup_time", nextContinueCount);
                }

                StatReporter.getInstance().reportEventWithValue(505, cTs - ts);
            }
        }

        // This runs whether or not the start was accepted. A reset time of 0 disables it;
        // otherwise the counter clears once the time is earlier than TimeUtil.getCurrentTime().
        if (nextStartupTime != 0 && (nextStartupTime - TimeUtil.getCurrentTime()) < 0) {
            UserPrefs.putInt("max_continue_startup_time", 0);
        }
    }
}
