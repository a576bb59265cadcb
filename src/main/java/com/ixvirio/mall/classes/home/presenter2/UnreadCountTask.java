/*
 * Runs after HomeIndexPresenter.postNotiSum's delay, summing getCount over every cached
 * notification and passing the total to the presenter's view.showCount. Example: cached counts of
 * 2, 0 and 5 show 7, and an empty cache shows 0.
 */
package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.classes.home.model.NotificationInfo;
import com.ixvirio.mall.notification.NotificationCache;
import com.ixvirio.mall.utils.LogUtil;

import java.util.List;

class UnreadCountTask
        implements Runnable {
    final HomeIndexPresenter presenter;

    UnreadCountTask(HomeIndexPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        int total = 0;
        for (NotificationInfo info : (List<NotificationInfo>) NotificationCache.getInstance().getAll()) {
            total = info.getCount() + total;
        }
        LogUtil.debug("notification count :" + total);
        this.presenter.view.showCount(total);
    }
}
