package com.ixvirio.mall.classes.home.presenter;

import com.ixvirio.mall.classes.home.model.NotificationInfo;

/**
 * Presenter that shows an unread count and single notifications.
 */
public interface NotificationPresenter extends LifecyclePresenter {

    void showUnreadCount(int count);

    void showNotification(NotificationInfo notification);

}
