package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.classes.home.model.NotificationInfo;

import java.util.Comparator;

class NotificationTimeComparator
        implements Comparator {
    final NotificationListPresenter presenter;

    NotificationTimeComparator(NotificationListPresenter paramNotificationListPresenter) {
        this.presenter = paramNotificationListPresenter;
    }

    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        return compareByUpdatedAt((NotificationInfo) paramObject1, (NotificationInfo) paramObject2);
    }

    /**
     * Newest first: updatedAt 200 sorts before 100, and equal times return 0. Comparing instead of
     * subtracting avoids overflowing the long difference into an int.
     */
    public int compareByUpdatedAt(NotificationInfo paramNotificationInfo1, NotificationInfo paramNotificationInfo2) {
        if (paramNotificationInfo1.getUpdatedAt() > paramNotificationInfo2.getUpdatedAt()) {
            return -1;
        }
        if (paramNotificationInfo1.getUpdatedAt() < paramNotificationInfo2.getUpdatedAt()) {
            return 1;
        }
        return 0;
    }
}
