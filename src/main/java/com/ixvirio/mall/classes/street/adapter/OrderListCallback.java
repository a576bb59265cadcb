/*
 * Network handler for one order-list page request from OrderListAdapter. It hides the empty view
 * when the request starts and calls onLoadFinished on every outcome. A reply is parsed into order
 * groups that either replace or extend the adapter's list.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.content.Context;

import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.net.ErrorInfo;
import com.ixvirio.mall.net.NetworkErrorHandler;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class OrderListCallback extends NetworkErrorHandler {
    final OrderListAdapter adapter;
    final int orderType;
    final int page;

    OrderListCallback(OrderListAdapter a, Context ctx, int type, int pg) {
        super(ctx);
        adapter = a;
        orderType = type;
        page = pg;
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
        adapter.hideEmptyView();
    }

    @Override
    public void logResponse(JSONObject res) throws JSONException {
        super.logResponse(res);
        // Finishing runs before parsing, so pageListener hears onListLoaded before the new rows
        // are set.
        adapter.onLoadFinished();
        List models = OrderGroup.getOrderList(res.optJSONArray("data"), orderType);

        // 不足 20 条 ,表示 req 的数据已经 没有了
        if (models.size() < 20) {
            adapter.hasMore = false;
        }

        // page is the request index: 0 replaces the list, and any higher value (the current count
        // when paging) appends.
        if (page > 0) {
            adapter.appendOrders(models);
        } else {
            adapter.setOrders(models);
        }
    }

    @Override
    public void handleErrorCode(int code) {
        super.handleErrorCode(code);
        adapter.onLoadFinished();
    }

    @Override
    public void handleError(ErrorInfo error) {
        super.handleError(error);
        adapter.onLoadFinished();
    }
}
