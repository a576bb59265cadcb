/*
 * Schedules and cancels wake-up alarms that broadcast a reminder to RemindReceiver. scheduleRemind
 * builds an intent from a RemindInfo carrying the product id, rush id and source, and setAlarm
 * registers it. Before registering, setAlarm cancels any alarm under the same trackId, so each
 * trackId has at most one pending reminder. The trackId is the PendingIntent request code, and
 * cancelRemind rebuilds an intent with the same action and receiver class so that the system
 * matches it.
 */
package com.ixvirio.mall.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.mall.service.RemindReceiver;

import java.util.Calendar;

public class AlarmScheduler {

    /**
     * PendingIntent matching ignores extras, so this bare intent matches one built by
     * buildRemindIntent under the same request code.
     */
    public static void cancelRemind(Context context, int trackId) {
        Intent intent = new Intent("com.ixvirio.ms.REMIND_STREET");
        intent.setClass(context, RemindReceiver.class);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, trackId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(pendingIntent);
    }

    /**
     * 添加提醒
     *
     * @param context
     * @param trackId
     * @param remindInfo
     * @param time
     */
    public static void scheduleRemind(Context context, int trackId, RemindInfo remindInfo, long time) {
        // time is in seconds since the epoch; setAlarm multiplies it by 1000, so 1,700,000,000
        // becomes 1,700,000,000,000 ms.
        setAlarm(context, trackId, buildRemindIntent(context, remindInfo), time);
    }

    private static void setAlarm(Context context, int trackId, Intent intent, long time) {
        // Cancelling first drops an earlier reminder for this trackId, and FLAG_UPDATE_CURRENT
        // then writes the new extras into the reused PendingIntent.
        cancelRemind(context, trackId);

        Calendar calendar = Calendar.getInstance();
        // The Calendar is only used to format the debug line below.
        calendar.setTimeInMillis(time * 1000);
        //获取日期
        LogUtil.debug(" time===========" + CalendarUtil.format(calendar) + "," + time * 1000);

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, trackId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP uses wall-clock time and wakes the device if it is asleep.
        am.set(AlarmManager.RTC_WAKEUP, time * 1000, pendingIntent);
    }

    /**
     * remindInfo must not be null, because its getters are called right away.
     */
    private static Intent buildRemindIntent(Context context, RemindInfo remindInfo) {
        Intent intent = new Intent("com.ixvirio.ms.REMIND_STREET");

        intent.setClass(context, RemindReceiver.class);
        LogUtil.debug("=================== " + remindInfo.getProductId());

        intent.putExtra("product_id", remindInfo.getProductId());
        intent.putExtra("rush_id", remindInfo.getRushId());
        intent.putExtra("from", remindInfo.getFrom());

        return intent;
    }

    /**
     * Holds the three values copied into the reminder extras; unset ids stay 0 and an unset source
     * stays null.
     */
    public static class RemindInfo {
        private int productId;

        private int rushId;

        private String from;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getFrom() {
            return from;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public int getRushId() {
            return rushId;
        }

        public void setRushId(int rushId) {
            this.rushId = rushId;
        }
    }
}
