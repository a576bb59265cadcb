/*
 * Shows one type of order groups in a pull-to-refresh list and turns row actions into dialogs,
 * screen launches and server requests. Loading goes sendRequest → ApiRequest.getOrderList →
 * OrderListCallback, which replaces the list for request index 0, appends otherwise and clears
 * hasMore on a short page. Close, delete and confirm-receipt first show a ConfirmDialog whose OK
 * listener calls closeOrder, removeOrder or confirmReceive. Action callbacks then edit the shared
 * orders list and notify pageListener. The context is cast to Activity, and to BaseActivity for
 * actions, so it must be one.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.StreetDeliveryActivity;
import com.ixvirio.mall.classes.street.StreetOrderDetailActivity;
import com.ixvirio.mall.classes.street.StreetOrderReviewsActivity;
import com.ixvirio.mall.classes.street.StreetProductListActivity;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.widget.StreetOrderListItemView;
import com.ixvirio.mall.classes.support.view.activity.SupportActivity;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示订单的适配器
*/
public class OrderListAdapter extends BaseAdapter implements PullToRefreshBase.OnLastItemVisibleListener, StreetOrderListItemView.OrderActionListener {
    /**
     * Outbound events to the hosting screen: the list contents changed, an order was chosen for
     * payment, or an order was opened for review together with the whole list.
     */
    public interface OrderEventListener {
        void onOrdersChanged(int orderType, List orders);

        void onOrderSelected(OrderGroup order);

        void onOrderClicked(List orders, OrderGroup selected);
    }

    /**
     * Result sink for one order action; for each server reply, OrderActionRequestCallback calls
     * one of these, picked by the reply's success flag.
     */
    public interface OrderActionListener {
        void onActionSuccess(final OrderGroup order);

        void onActionFailure(final OrderGroup order);

    }

    public  interface  OnListLoadedListener{
        // this callback is used when data is loaded
        void onListLoaded(int type);

        // this callback is used when order is removed
        void onOrderRemoved(int newSelection);

        // reloads the given page, e.g. the all-orders page after a delete elsewhere
        void refreshPage(int page);
    }
    // 是否还有数据加载
    boolean hasMore = true;

    // 当前显示的订单分类
    int orderType = 0;

    // 当前展示的订单列表
    List orders = new ArrayList();

    /**
     * Receives OrderEventListener events; it may be null, and every call site checks for that.
     */
    private OrderEventListener listener;
    /**
     * Package-visible so the action callbacks can call onOrderRemoved; it may be null and is
     * checked at each use.
     */
    OnListLoadedListener pageListener;

    /**
     * Used to build rows, launch screens and create requests; it is cast to Activity and
     * BaseActivity elsewhere, so it must be one.
     */
    Context context;

    /**
     * Optional; when it is null, hideEmptyView and onLoadFinished skip their list-view steps.
     */
    private PullToRefreshListView listView;
    /**
     * Receives each newly created row view whose order group reports request index 1; it may be
     * null.
     */
    private TaskScheduler viewRegistry;

    public OrderListAdapter(Context context, int orderType, TaskScheduler viewRegistry) {
        this.context = context;
        this.orderType = orderType;
        this.viewRegistry = viewRegistry;
    }

    @Override
    public int getCount() {
        // Example: 20 orders with hasMore true in type 1 give 22 rows (orders at 0–19, the loading
        // row at 20, the spacer at 21). 5 orders in type 1 give 6 rows, and an empty list gives 0.
        int count = orders.size();

        // 还有更多数据时多出一行 loading，订单分类 1 时底部再多出一行占位 view
        if (hasMore && count >= 20) {
            count++;
        }
        // The spacer is added only to a non-empty list, so an empty type-1 list reports 0 rows and
        // the list view can show its empty view.
        if (count > 0 && orderType == 1) {
            count++;
        }
        return count;
    }

    @Override
    public Object getItem(final int position) {
        // Valid only for positions below orders.size(); getView handles the loading and spacer
        // positions before it reaches this call.
        return orders.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = null;

        // The last row of type 1 is always a 50 dp spacer.
        if (position == getCount() - 1 && orderType == 1) {
            // 最底部显示 50 高度的临时占位 view
            LinearLayout.LayoutParams lpfull = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lpfull.height = DensityUtil.dpToPx(50);
            row = new LinearLayout(context);
            View emptyView = new View(context);
            emptyView.setLayoutParams(lpfull);
            ((LinearLayout) row).addView(emptyView);
        } else if (hasMore && // 添加公用尾页数据 自定义loading
                position == orders.size() && orders.size() >= 20) {
            // 如果 orders >= 20 才显示 ...
            // 加载更多 ...
            row = new LinearLayout(context);

            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setIndeterminateDrawable(context.getResources().getDrawable(R.anim.progress_view_grey_anim));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dpToPx(25), DensityUtil.dpToPx(25));
            lp.gravity = Gravity.CENTER;
            lp.topMargin = DensityUtil.dpToPx(5);
            lp.bottomMargin = DensityUtil.dpToPx(5);
            lp.leftMargin = DensityUtil.dpToPx(5);
            lp.rightMargin = DensityUtil.dpToPx(5);
            progressBar.setLayoutParams(lp);
            // setPadding takes raw pixels, so this 5 is not scaled the way the dp margins above
            // are.
            row.setPadding(5, 5, 5, 5);
            ((LinearLayout) row).setGravity(Gravity.CENTER);
            ((LinearLayout) row).addView(progressBar);
        } else {
            // Reaching this branch means the position is below orders.size() and refers to a real
            // order group.
            OrderGroup sub = (OrderGroup) getItem(position);
            StreetOrderListItemView orderView = null;

            // Spacer and loading rows are never tagged, so only an order row built earlier passes
            // this check and is reused.
            if (convertView != null && convertView.getTag() != null) {
                orderView = (StreetOrderListItemView) convertView;
                orderView.setTag(orderView);
            } else {
                orderView = new StreetOrderListItemView(context);
                orderView.setTag(orderView);
                // Only new views get the adapter as their action listener; a reused view already
                // has it from when it was created.
                orderView.setOrderActionListener(this);
                // Registration happens once, at creation, so a recycled view that is later bound
                // to an index-1 group is not added again.
                if (1 == sub.getRequestIndex() && viewRegistry != null) {
                    viewRegistry.addTask(orderView);
                }
            }

            // Binding runs on both paths so that a recycled view shows the order group for this
            // position.
            orderView.bindOrderGroup(sub);

            row = orderView;
        }
        return row;
    }

    public void reset() {
    }

    /**
     * Stores the given list reference itself, then redraws and tells the event listener;
     * OrderListCallback uses this for request index 0.
     */
    public void setOrders(List orders) {
        this.orders = orders;
        notifyDataSetChanged();
        if (listener != null) {
            listener.onOrdersChanged(orderType, this.orders);
        }
    }

    /**
     * Adds to the current list in place, so the list given earlier to setOrders gains these items
     * too; this is used for request indices above 0.
     */
    public void appendOrders(List orders) {
        this.orders.addAll(orders);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onOrdersChanged(orderType, this.orders);
        }
    }

    public int getOrderCount() {
        return this.orders.size();
    }

    /**
     * The five request methods differ only in the type code sent. requestIndex is the current
     * order count when paging; 0 asks for a fresh load that replaces the list.
     */
    public void requestRefresh(final int requestIndex) {
        sendRequest(0, requestIndex, createCallback(requestIndex, 0));
    }

    public void requestLoadMore(final int requestIndex) {
        sendRequest(1, requestIndex, createCallback(requestIndex, 1));
    }

    public void requestType2(final int requestIndex) {
        sendRequest(2, requestIndex, createCallback(requestIndex, 2));
    }

    public void requestType3(final int requestIndex) {
        sendRequest(3, requestIndex, createCallback(requestIndex, 3));
    }

    public void requestType4(final int requestIndex) {
        sendRequest(4, requestIndex, createCallback(requestIndex, 4));
    }

    /**
     * The callback's page is the request index, so its choice to replace or append follows what
     * was asked for.
     */
    private NetworkErrorHandler createCallback(final int requestIndex, final int orderType) {
        return new OrderListCallback(this, context, orderType, requestIndex);
    }

    /**
     * Called from OrderListCallback.onPrepare, so the empty view is hidden while a load is
     * running.
     */
    final void hideEmptyView() {
        if (listView != null && listView.getRefreshableView().getEmptyView() != null) {
            listView.getRefreshableView().getEmptyView().setVisibility(View.GONE);
        }
    }

    /**
     * Called on every load outcome (data, error code or error) to stop the refresh animation and
     * report the shown type to pageListener.
     */
    final void onLoadFinished() {
        if (listView != null) {
            listView.onRefreshComplete();
        }
        if(pageListener != null){
            pageListener.onListLoaded(orderType);
        }
    }

    /**
     * This orderType parameter shadows the field and is the type code sent with this request.
     */
    private void sendRequest(int orderType, int requestIndex, NetworkErrorHandler callback) {
        new ApiRequest(callback).getOrderList(orderType, requestIndex);
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void notifyListener() {
        if (listener != null) {
            listener.onOrdersChanged(orderType, this.orders);
        }
    }

    public void setListView(PullToRefreshListView lv) {
        this.listView = lv;
    }

    @Override
    public void onLastItemVisible() {
        // Example: type 1 with 20 orders and hasMore true sends requestLoadMore(20), and
        // OrderListCallback sees page 20 and appends. Types outside 0–4 send nothing. Once a short
        // page clears hasMore, nothing is sent until enableLoadMore or setHasMore(true).
        if (hasMore) {
            if (orderType == 0) {
                requestRefresh(getOrderCount());
            } else if (orderType == 1) {
                requestLoadMore(getOrderCount());
            } else if (orderType == 2) {
                requestType2(getOrderCount());
            } else if (orderType == 3) {
                requestType3(getOrderCount());
            } else if (orderType == 4) {
                requestType4(getOrderCount());
            }
        }
    }

    public void enableLoadMore() {
        hasMore = true;
    }

    @Override
    public void onReviewRequested(OrderGroup source) {
        // Hands the tapped group and the whole current list to the host through onOrderClicked.
        if (listener != null) {
            listener.onOrderClicked(orders, source);
        }
    }

    @Override
    public void onSellerRequested(OrderGroup source) {
        // Opens the seller's product list, passing the store id and name taken from the group's
        // seller.
        Intent data = new Intent(context, StreetProductListActivity.class);
        data.putExtra("stat_caller", "seller");
        data.putExtra("product_type", 4);
        data.putExtra("store_id", source.getSellerAuthor().getId());
        data.putExtra("store_title", source.getSellerAuthor().getName());
        context.startActivity(data);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onProductAction(OrderGroup src, ProductOrder product) {
        // Started for a result with request code 151, so the host activity's onActivityResult
        // receives the detail screen's answer; the group is sent both as an id and as JSON.
        Intent intent = new Intent();
        intent.setClass(context, StreetOrderDetailActivity.class);
        intent.putExtra("street_order_id_key", src.getId());
        intent.putExtra("street_order_data_key", src.toJson().toString());
        ((Activity) context).startActivityForResult(intent, 151);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onDeleteOrder(OrderGroup src) {
        // orders is checked because setOrders can replace it with null; the dialog's OK listener
        // sends the actual request.
        if (orders != null) {
            showDeleteDialog(context, src);
        }
    }

    @Override
    public void onCloseOrder(OrderGroup src) {
        if (orders != null) {
            showCloseDialog(context, src);
        }
    }

    @Override
    public void onConfirmReceipt(OrderGroup src) {
        if (orders != null) {
            showConfirmReceiveDialog(context, src);
        }
    }

    @Override
    public void onPayOrder(OrderGroup src) {
        if (listener != null) {
            listener.onOrderSelected(src);
        }
    }

    @Override
    public void onViewLogistics(OrderGroup src) {
        Intent intent = new Intent();
        intent.putExtra("street_order_data_key", src.toJson().toString());
        intent.setClass(context, StreetDeliveryActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onOrderTimeout(OrderGroup src) {
        // A timeout is applied only on the device: the group's status becomes 4 and the row
        // redraws, with no server request.
        if (orders != null) {
            src.setStatus(4);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onScoreOrder(OrderGroup src) {
        // Like onProductAction, this is started for a result (code 153), so the host activity
        // receives the review screen's answer.
        Intent intent = new Intent();
        intent.putExtra("street_order_key", src.toJson().toString());
        intent.setClass(context, StreetOrderReviewsActivity.class);
        ((Activity) context).startActivityForResult(intent, 153);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onContactSupport(OrderGroup src) {
        Intent intent = new Intent();
        intent.putExtra("seller_ico", src.getSellerAuthor().getLogo());
        intent.putExtra("shop_id", src.getSellerAuthor().getId());
        intent.putExtra("name", src.getSellerAuthor().getName());
        intent.setClass(context, SupportActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    public void setPageListener(OnListLoadedListener listener){
        this.pageListener = listener;
    }
    public void setOrderEventListener(OrderEventListener l) {
        this.listener = l;
    }

    /**
     * Shows the progress dialog before the request exists, and OrderActionRequestCallback
     * dismisses it later. The caller must call the returned request's action method (closeOrder,
     * deleteOrder or confirmReceive) to send anything.
     */
    private ApiRequest createActionCallback(final Context context, final OrderGroup order, final OrderActionListener callback) {

        // The cast throws ClassCastException when the context is not a BaseActivity; the null
        // check only covers a null context.
        BaseActivity activity = (BaseActivity) context;
        if (activity != null && !activity.isFinishing()) {
            activity.showProgressDialog(null);
        }

        NetworkErrorHandler networkHandler = new OrderActionRequestCallback(this, context, activity, callback, order);
        return new ApiRequest(networkHandler);
    }

    /**
     * Dialog flow: OK runs CloseConfirmListener, which calls closeOrder and dismisses the dialog;
     * cancel only dismisses it.
     */
    private void showCloseDialog(Context context, final OrderGroup src) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(R.string.street_order_confirm_close_order_title);
        confirmDialog.setMessage(R.string.street_order_confirm_close_order_msg);
        confirmDialog.setOkButton(R.string.ok, new CloseConfirmListener(this, src, confirmDialog));
        confirmDialog.setCancelButton(R.string.cancel, new CloseCancelListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * Sends the close request for the group's id; on success CloseOrderCallback removes the group
     * from orders.
     */
    final void closeOrder(final OrderGroup src) {
        createActionCallback(context, src, new CloseOrderCallback(this)).closeOrder(src.getId());
    }

    /**
     * Sends the delete request for the group's id, with OrderDeleteListener receiving the result.
     */
    final void removeOrder(final OrderGroup src){
        createActionCallback(context, src,new OrderDeleteListener(this)).deleteOrder(src.getId());
    }
    private void showDeleteDialog(Context context, final OrderGroup src) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setTitle(R.string.street_order_del_title);
        confirmDialog.setMessage(R.string.street_order_del_msg);
        confirmDialog.setOkButton(R.string.ok, new ConfirmDeleteClickListener(this, confirmDialog, src));

        confirmDialog.setCancelButton(R.string.cancel, new CancelClickListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * This dialog sets only a message, with no title, unlike the close and delete dialogs.
     */
    private void showConfirmReceiveDialog(Context context, final OrderGroup src) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.setMessage(R.string.street_order_confirm_order_title);
        confirmDialog.setOkButton(R.string.ok, new GroupDialogConfirmListener(this, context, src, confirmDialog));

        confirmDialog.setCancelButton(R.string.cancel, new DialogCancelListener(this, confirmDialog));
        confirmDialog.show();
    }

    /**
     * The request and progress dialog use the adapter's context; the context passed in only
     * reaches ConfirmReceiveCallback for its failure hint.
     */
    final void confirmReceive(Context context, final OrderGroup src) {
        createActionCallback(this.context, src, new ConfirmReceiveCallback(this, context)).confirmReceive(src.getId());
    }
}
