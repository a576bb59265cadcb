/*
 * Drives order actions on the street detail screen: confirming receipt, closing, deleting and
 * viewing delivery. Receipt, close and delete each follow the same flow. A public confirm method
 * shows a ConfirmDialog; its OK listener calls the matching package-private request method, which
 * shows a progress dialog and sends an ApiRequest. The request's callback then hides the progress
 * dialog and reports the stored actionType to the stored listener. The context given to these
 * methods must be a BaseActivity, or an Activity for openDelivery, because it is cast.
 */
package com.ixvirio.mall.classes.street.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.StreetDeliveryActivity;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.net.ApiRequest;

/**
 * Handle order action such as delete order / check delivery...
 */
public class StreetOrderActionHandler {

    /* Action listener */
    OrderGroup.OrderActionListener listener;
    /* Action type */
    int actionType;

    /**
     * Callbacks read both values straight from the package-private fields. Listener may be null;
     * every callback checks for that before reporting.
     */
    public StreetOrderActionHandler(OrderGroup.OrderActionListener listener, int actionType) {
        this.listener = listener;
        this.actionType = actionType;
    }

    /**
     * Only opens the dialog; requestReceipt runs when the user presses OK.
     */
    public void confirmReceipt(final Context context, final OrderGroup order) {
        showReceiptDialog(context, order);
    }

    /**
     * Passes the order to StreetDeliveryActivity as a JSON string under "street_order_data_key". A
     * null order starts the activity with no extra. The context must be an Activity, because of
     * the cast used for the slide transition.
     */
    public void openDelivery(Context context, OrderGroup order) {
        Intent intent = new Intent();

        if (order!= null)
            intent.putExtra(
                    "street_order_data_key",
                    order.toJson().toString());
        intent.setClass(context, StreetDeliveryActivity.class);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    public void confirmDelete(Context context,  final OrderGroup order) {
        showDeleteDialog(context, order);
    }

    public void confirmClose(final Context context,  final OrderGroup order) {
        showCloseDialog(context, order);
    }

    private void showReceiptDialog(final Context context,
            final OrderGroup order) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setMessage(R.string.street_order_confirm_order_title);
        dialog.setOkButton(R.string.ok, new ReceiptConfirmListener(this, context, order, dialog));
        dialog.setCancelButton(R.string.cancel, new ReceiptCancelListener(this, dialog));
        dialog.show();
    }

    final void requestReceipt(final Context context, final OrderGroup order) {
        // If the context is not a BaseActivity, this cast throws ClassCastException. The null
        // check that follows only covers a null context.
        final BaseActivity activity = (BaseActivity) context;
        if (activity != null && !activity.isFinishing()) {
            activity.showProgressDialog(null);
        }
        // The order must not be null, since its id is read here.
        new ApiRequest(new ReceiptRequestCallback(this, context, activity, context)).confirmReceipt(order.getId());
    }

    private void showDeleteDialog(final Context context,
            final OrderGroup order) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(R.string.street_order_del_title);
        dialog.setMessage(R.string.street_order_del_msg);
        dialog.setOkButton(R.string.delete, new DeleteConfirmListener(this, context, order, dialog));
        dialog.setCancelButton(R.string.cancel, new DeleteCancelListener(this, dialog));
        dialog.show();
    }

    final void requestDelete(final Context context,
                                       final OrderGroup order) {
        final BaseActivity activity = (BaseActivity) context;
        if (activity != null && !activity.isFinishing()) {
            activity.showProgressDialog(null);
        }
        // On a response, DeleteRequestCallback reports through onOrderSelected.
        new ApiRequest(new DeleteRequestCallback(this, context, activity)).deleteOrder(order.getId());
    }

    private void showCloseDialog(final Context context,
                                            final OrderGroup order) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setTitle(R.string.street_order_confirm_close_order_title);
        dialog.setMessage(R.string.street_order_confirm_close_order_msg);
        dialog.setOkButton(R.string.ok, new CloseConfirmListener(this, context, order, dialog));
        dialog.setCancelButton(R.string.cancel, new CloseCancelListener(this, dialog));
        dialog.show();
    }

    final void requestClose(final Context context,
                                       final OrderGroup order) {
        final BaseActivity activity = (BaseActivity) context;
        if (activity != null && !activity.isFinishing()) {
            activity.showProgressDialog(null);
        }
        // On a response, CloseRequestCallback reports through onDeleteAction.
        new ApiRequest(new CloseRequestCallback(this, context, activity)).closeOrder(order.getId());
    }

}
