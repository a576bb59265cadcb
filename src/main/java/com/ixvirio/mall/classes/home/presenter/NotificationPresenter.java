package com.ixvirio.mall.classes.home.presenter;

import com.ixvirio.mall.classes.home.model.NotificationInfo;

/**
 * Presenter that lists notifications, deletes a row by position and marks single ones read.
 */
public interface NotificationPresenter extends LifecyclePresenter {

    void deleteItem(int position);

    void showNotification(NotificationInfo notification);

}
