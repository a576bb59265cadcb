package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.utils.NotifyVector;

/**
 * Passes every size change of the notification list to the view as its load state.
 */
class NotificationChangeListener
        implements NotifyVector.SizeChangeListener {
    final NotificationListPresenter presenter;

    NotificationChangeListener(NotificationListPresenter paramNotificationListPresenter) {
        this.presenter = paramNotificationListPresenter;
    }

    @Override
    public void onSizeChanged(int paramInt) {
        this.presenter.view.setLoadState(paramInt);
    }
}
