/*
 * Passes each size reported by the presenter's NotifyVector to view.setLoadState, so the view's
 * load state follows the number of rows.
 */
package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.utils.NotifyVector;

class NotificationChangeListener
        implements NotifyVector.SizeChangeListener {
    final NotificationListPresenter presenter;

    NotificationChangeListener(NotificationListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSizeChanged(int size) {
        this.presenter.view.setLoadState(size);
    }
}
