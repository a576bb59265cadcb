/*
 * Posts a status-bar notification that opens a given intent, and records reminders in
 * NotificationCache. saveNotification keeps one entry per product id, counting repeats and marking
 * the entry unread. Its stored parameters point at a product detail module.
 */
package com.ixvirio.mall.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.notification.NotificationCache;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationHelper {

    /**
     * notificationId is both the PendingIntent request code and the notification id. A repeated id
     * replaces the earlier notification and updates the extras of its pending intent.
     */
    public static void showNotification(final Context context, String content, final Intent intent, final int notificationId) {
        postNotification(context, content, notificationId, intent);
    }

    private static void postNotification(Context context, String content, int notificationId, Intent intent) {
        // setup the Notification
        Notification myNotification = new Notification(R.drawable.icon, content, java.lang.System.currentTimeMillis());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        myNotification.setLatestEventInfo(context, context.getString(R.string.app_name), content, pendingIntent);

        // Auto-cancel removes the notification once the user taps it.
        myNotification.flags |= Notification.FLAG_AUTO_CANCEL;

        myNotification.ledARGB = Color.GREEN;

        // set the Notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationId, myNotification);
    }

    public static void saveNotification(final Context context, String content, int productId, int rushId) {
        // The entry is looked up by product id as a string. A found entry with count 2 becomes 3,
        // and its content and timestamp are overwritten.
        NotificationInfo info = NotificationCache.getInstance().findByKey(String.valueOf(productId));
        if (info == null) {
            info = new NotificationInfo();
        }

        info.setCount(info.getCount() + 1);
        info.setReadStatus(0);
        info.setContent(content);
        info.setTitle(context.getString(R.string.app_name));
        info.setModuleId("hamster.product.detail");
        info.setGroupId(String.valueOf(productId));
        info.setUpdatedAt(TimeUtil.getCurrentTime());

        JSONObject params = new JSONObject();
        try {
            params.put("product_id", productId);
            // rush_id is stored only when positive; 0 or negative values are left out.
            if (rushId > 0) {
                params.put("rush_id", rushId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        info.setParams(params.toString());
        NotificationCache.getInstance().save(info);
    }
}
