/*
 * Compares NotificationInfo objects by updatedAt so that the most recent sorts first.
 */
package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.classes.home.model.NotificationInfo;

import java.util.Comparator;

class NotificationTimeComparator
        implements Comparator {
    final NotificationListPresenter presenter;

    NotificationTimeComparator(NotificationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareByUpdatedAt((NotificationInfo) lhs, (NotificationInfo) rhs);
    }

    /**
     * Example: updatedAt 200 against 100 returns -1, placing 200 first; equal times return 0.
     */
    public int compareByUpdatedAt(NotificationInfo lhs, NotificationInfo rhs) {
        if (lhs.getUpdatedAt() > rhs.getUpdatedAt()) {
            return -1;
        }
        if (lhs.getUpdatedAt() < rhs.getUpdatedAt()) {
            return 1;
        }
        return 0;
    }
}
