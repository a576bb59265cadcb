/*
 * Runs a once-per-second countdown on a Timer and derives an order status from expiry. start
 * schedules a CountdownTask at once and then every 1000 ms, creating a new Timer if stop cleared
 * the old one. stop cancels all tasks and drops the Timer, since a cancelled Timer cannot take new
 * tasks.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.utils.TimeUtil;

import java.util.Timer;

/**
 * 倒计时辅助类
 */
public class CountdownHelper {

    private Timer          timer;

    public CountdownHelper() {
        this.timer = new Timer();
    }

    public void start(Context context, TextView view, long systemTime, long openTime, CountdownListener callback) {
        Handler handler = Ixvirio.getInstance().getHandler();
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(new CountdownTask(this, systemTime, openTime, context, handler, view, callback), 0L, 1000L);
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The time left is payedExpireTime minus the elapsed time since openTime. For example,
     * openTime 100, now 160 and payedExpireTime 50 give -10, which is expired. Exactly 0 also
     * counts as expired.
     */
    private static boolean isExpired(long payedExpireTime, long openTime) {
        long systemTime = (int) TimeUtil.getCurrentTime();
        long countdownLength = systemTime - openTime;
        long leftTime = payedExpireTime - countdownLength;
        if (leftTime <= 0L) {
            return true;
        }
        return false;
    }

    /**
     * Only status 0 can change: it becomes 4 once isExpired is true, and every other status is
     * returned unchanged.
     */
    public static int resolveStatus(int orderStatus, long payedExpireTime, long openTime) {
        if (orderStatus == 0 && isExpired(payedExpireTime, openTime)) {
            return 4;
        }
        return orderStatus;
    }

    public interface CountdownListener {
        public void onFinish();
    }
}
