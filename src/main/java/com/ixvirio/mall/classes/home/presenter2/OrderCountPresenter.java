/*
 * Refreshes account counters for a NotiCountView on each start. For users who are not guests, it
 * requests order counts through ApiRequest, handled by OrderCountCallback, and unread forum counts
 * through ForumApi, handled by OrderNotiCallback.
 */
package com.ixvirio.mall.classes.home.presenter2;

import com.ixvirio.mall.classes.home.model.NotiCountInfo;
import com.ixvirio.mall.classes.home.presenter.CountPresenter;
import com.ixvirio.mall.classes.home.view.NotiCountView;
import com.ixvirio.mall.model.AccountManager;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.ForumApi;

import org.json.JSONObject;

public class OrderCountPresenter
        implements CountPresenter {
    NotiCountView view;

    public OrderCountPresenter(NotiCountView view) {
        this.view = view;
    }

    private void fetchOrderCounts() {
        if (AccountManager.getInstance().isGuest()) {
            return;
        }
        ApiRequest request = new ApiRequest(new OrderCountCallback(this, this.view.getContext()));
        request.loadOrderCounts();
    }

    /**
     * Guests get neither request, so their counters are left as they are.
     */
    @Override
    public void refreshCount() {
        if (AccountManager.getInstance().isGuest()) {
            return;
        }
        fetchOrderCounts();
        fetchNotiCount();
    }

    @Override
    public void onStart() {
        refreshCount();
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onRelease() {
    }

    protected void fetchNotiCount() {
        ForumApi forumApi = new ForumApi(new OrderNotiCallback(this, this.view.getContext()));
        forumApi.loadIndexCount();
    }

    /**
     * Returns null for null json; OrderNotiCallback passes that null straight to showNotiCount.
     */
    final NotiCountInfo parseNotiCount(JSONObject json) {
        if (json != null) {
            return new NotiCountInfo(json);
        }
        return null;
    }
}
