/*
 * Shows cached notifications as one row per group id. On each start, groupNotifications rebuilds
 * the row list and the group map from NotificationCache, merging later entries into the first
 * entry seen for their group. The row list is a NotifyVector whose size changes go to
 * view.setLoadState. Deleting a row removes its whole group from the cache, the map and the list,
 * and opening a notification marks it read and removes it from the cache.
 */
package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.classes.home.presenter.NotificationPresenter;
import com.ixvirio.mall.classes.home.view.ListDisplayView;
import com.ixvirio.mall.notification.NotificationCache;
import com.ixvirio.mall.utils.NotifyVector;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class NotificationListPresenter implements NotificationPresenter {
    /**
     * Maps each group id to the representative NotificationInfo shown as that group's row.
     */
    private HashMap groupMap = new HashMap();
    private List notifications = new NotifyVector(new NotificationChangeListener(this));
    /**
     * Orders notifications with the newest updatedAt first.
     */
    private Comparator timeComparator = new NotificationTimeComparator(this);

    ListDisplayView view;

    public NotificationListPresenter(ListDisplayView view) {
        this.view = view;
    }

    /**
     * Both collections are cleared first, so a repeated start does not keep rows from an earlier
     * pass.
     */
    private void groupNotifications() {
        this.notifications.clear();
        this.groupMap.clear();
        for (NotificationInfo notificationInfo : (List<NotificationInfo>) NotificationCache.getInstance().getAll()) {
            if (!groupMap.containsKey(notificationInfo.getGroupId())) {
                groupMap.put(notificationInfo.getGroupId(), notificationInfo);
                notifications.add(notificationInfo);
            } else {
                mergeIntoGroup(notificationInfo);
            }
        }
        view.showItems(this.notifications);
    }

    /**
     * Example: a group cached as count 2 and then count 3 becomes one row with count 5, carrying
     * the second entry's title, content, time and module id, and is marked unread.
     */
    private void mergeIntoGroup(NotificationInfo notificationInfo) {
        NotificationInfo info = (NotificationInfo) groupMap.get(notificationInfo.getGroupId());
        info.setCount(info.getCount() + notificationInfo.getCount());
        info.setContent(notificationInfo.getContent());
        info.setUpdatedAt(notificationInfo.getUpdatedAt());
        info.setTitle(notificationInfo.getTitle());
        info.setModuleId(notificationInfo.getModuleId());
        info.setReadStatus(0);
    }

    @Override
    public void showNotification(NotificationInfo notificationInfo) {
        notificationInfo.setReadStatus(1);
        notificationInfo.setCount(0);
        // Only the cache and the passed object change here; the row list is rebuilt at the next
        // groupNotifications.
        NotificationCache.getInstance().delete(notificationInfo);
    }

    @Override
    public void deleteItem(int position) {
        if (position < notifications.size()) {
            NotificationInfo notificationInfo = (NotificationInfo) this.notifications.get(position);
            // Deletes the cached notifications of this row's group, then drops the row and its group
            // so they stay in step.
            for (NotificationInfo info : new ArrayList<NotificationInfo>((List<NotificationInfo>) NotificationCache.getInstance().getAll())) {
                // This is an identity comparison: it matches each cached entry whose group's
                // representative is this row, including the representative itself.
                if (groupMap.get(info.getGroupId()) == notificationInfo) {
                    NotificationCache.getInstance().delete(info);
                }
            }
            notifications.remove(notificationInfo);
            groupMap.remove(notificationInfo.getGroupId());
            view.showItems(notifications);
            return;
        }
        HintDialog.createErrorHint(view.getContext(), "index: " + position, 2000L);
    }

    @Override
    public void onStart() {
        groupNotifications();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRelease() {
    }
}
