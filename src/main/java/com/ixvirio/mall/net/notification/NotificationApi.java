package com.ixvirio.mall.net.notification;

import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.notification.NotificationCache;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fetches the notifications newer than the last global and personal ids seen, keeps them in
 * NotificationCache and remembers the new last ids.
 */
public class NotificationApi extends NetRequest {

    public NotificationApi(NetworkErrorHandler handler) {
        super(handler);
    }

    public void loadNotifications(int globalMaxId, int userMaxId) {
        request(false, "v2/notification/list", "global_id_max", globalMaxId, "user_id_max", userMaxId);
    }

    // The answer's data is {list: [NotificationInfo], global_id_max, user_id_max}.
    @Override
    public void onSuccess(JSONObject json) {
        JSONObject data = json.optJSONObject("data");
        if (data != null) {
            // A group keeps one row, its latest notice: the count adds up the stored row's and the new ones.
            Map<String, NotificationInfo> groups = new LinkedHashMap<String, NotificationInfo>();
            for (NotificationInfo info : NotificationInfo.parserNotificationInfos(data.optJSONArray("list"))) {
                NotificationInfo before = groups.containsKey(info.getGroupId()) ? groups.get(info.getGroupId())
                        : NotificationCache.getInstance().findByKey(info.getGroupId());
                if (before != null) {
                    info.setCount(before.getCount() + info.getCount());
                }
                groups.put(info.getGroupId(), info);
            }
            NotificationCache.getInstance().saveAll(new ArrayList<NotificationInfo>(groups.values()));
            UserPrefs.putInt("global_notification_id_max", data.optInt("global_id_max"));
            UserPrefs.putInt("user_notification_id_max", data.optInt("user_id_max"));
        }
    }
}
