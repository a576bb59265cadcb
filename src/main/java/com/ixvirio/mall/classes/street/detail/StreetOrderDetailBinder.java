/*
 * Binds one street order to the detail screen's views and wires its three buttons. The constructor
 * stores the order and views and attaches the primary, secondary and tertiary click listeners.
 * bindOrder then fills the texts, starts the expiry countdown for unpaid orders and, through
 * updateActionButtons, sets actionType and the button labels. The button listeners read that same
 * actionType, so labels and actions stay in step only after bindOrder has run. The order dialogs
 * and network requests come from the StreetOrderActionHandler base class.
 */
package com.ixvirio.mall.classes.street.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.CountdownHelper;
import com.ixvirio.mall.classes.street.StreetOrderDetailActivity;
import com.ixvirio.mall.classes.street.StreetOrderReviewsActivity;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.classes.support.view.activity.SupportActivity;
import com.ixvirio.mall.utils.TimeUtil;

public class StreetOrderDetailBinder extends StreetOrderActionHandler {

    /**
     * The same listener that goes to the super constructor, kept here so pay can call
     * onOrderChanged.
     */
    private OrderGroup.OrderActionListener listener2;
    OrderGroup order;
    /**
     * The view holder from StreetOrderDetailActivity; every bind method writes into it.
     */
    StreetOrderDetailActivity.OrderDetailViews viewHolder;
    /**
     * Set by updateActionButtons and read by the three button listeners. This field hides the
     * handler's own actionType, which stays 0 for a binder and is what the request callbacks
     * report.
     */
    int actionType;
    /**
     * Created once per binder and started in bindOrder only for status 0. stopCountdown and
     * CountdownFinishTask stop it.
     */
    CountdownHelper countdown;
    /**
     * Used to start activities and as the dialog context, so it must be an Activity, and a
     * BaseActivity for the request methods.
     */
    Context context;

    /**
     * The constructor gives only the order items and the click listeners; texts and button states
     * stay unset until bindOrder is called.
     */
    public StreetOrderDetailBinder(OrderGroup o, StreetOrderDetailActivity.OrderDetailViews v, OrderGroup.OrderActionListener listener, Context context) {
        // Passing 0 fixes the handler-level actionType that the receipt, close and delete
        // callbacks pass to the listener.
        super(listener, 0);
        listener2 = listener;
        viewHolder = v;
        order = o;
        countdown = new CountdownHelper();
        v.orderItemsView.setOrderGroup(order);
        this.context = context;
        // Listeners are attached before any bind, so a click before bindOrder sees actionType 0
        // and acts as on an unpaid order.
        bindClickListeners();
    }

    private void bindClickListeners() {
        viewHolder.primaryButton.setOnClickListener(new PrimaryButtonListener(this));
        viewHolder.secondaryButton.setOnClickListener(new SecondaryButtonListener(this));
        viewHolder.tertiaryButton.setOnClickListener(new TertiaryButtonListener(this));
    }

    /**
     * Opens SupportActivity with the seller's id, logo and name under "shop_id", "seller_ico" and
     * "name". It does nothing when the order or its seller author is null.
     */
    public void contactSeller() {

        if (order != null && order.getSellerAuthor() != null) {

            Intent intent = new Intent(this.context, SupportActivity.class);
            SellerAuthor sa = order.getSellerAuthor();
            intent.putExtra("shop_id",
                    sa.getId());
            intent.putExtra("seller_ico",
                    sa.getLogo());
            intent.putExtra("name",
                    order.getSellerAuthor().getName());

            this.context.startActivity(intent);
            ((Activity) this.context).overridePendingTransition(R.anim.push_left_in,
                    R.anim.push_left_out);

        }
    }

    /**
     * Hands the order to the listener's onOrderChanged. A null listener throws
     * NullPointerException here.
     */
    public void pay() {
        this.listener2.onOrderChanged(order);
    }

    /**
     * Fills every detail text from the order, starts the countdown for status 0, then sets up the
     * buttons. Call it again after setOrder to refresh the texts and buttons.
     */
    public void bindOrder() {

        // This local context shadows the field and is taken from a view, so text lookup uses the
        // views' own context.
        Context context = viewHolder.orderNumText.getContext();
        // Commas are stripped from the region string before the street address is appended. For
        // example, "P,C,Z" with address "Road 1" shows as "PCZRoad 1".
        viewHolder.addressText.setText(order.getContact().getProvinceCityZone().replace(",", "")
                + order.getContact().getAddress());
        viewHolder.createTimeText.setText(String.format(
                context.getString(R.string.mall_order_create_time),
                TimeUtil.formatTime(order.getCreatedTime())));

        // The countdown text is set at once, so the remaining time shows before the first
        // countdown tick.
        viewHolder.expireTimeText.setText(TimeUtil.formatCountdown(order.getExpireTime()));

        // Only status 0 starts the countdown. updateActionButtons shows the expire text only when
        // actionType is 0.
        if (order.getStatus() == 0) {
            countdown.start(context, viewHolder.expireTimeText, order.getCreatedTime(), order.getExpireTime(), new CountdownFinishListener2(this));

        }
        String s = String.format(
                context.getString(R.string.mall_order_num_title),
                order.getId());
        viewHolder.orderNumText.setText(s);
        viewHolder.phoneText.setText(order
                .getContact()
                .getPhone());
        viewHolder.receiverText.setText(String
                .format("收货人:%s", order.getContact()
                        .getReceiver()));

        viewHolder.stateDescText.setText(order.getStateDesc() == null ? "" : order
                .getStateDesc());
        if (order.getStatus() == 1 || order.getStatus() == 2) {


        } else if (order.getStatus() == 3) {

        }

        if (order == null) {
            showEmptyState(context);
        } else {
            // The status is turned into an actionType here, so this call must come after the order
            // texts are set and before any button is clicked.
            updateActionButtons(order.getStatus());
        }
        viewHolder.orderItemsView.setOrderGroup(order);
    }

    /**
     * Stops the countdown, so it stops updating the expire text after this call.
     */
    public void stopCountdown() {
        if (countdown != null)
            countdown.stop();
    }

    /**
     * Resets the primary button and the expire text to hidden, then derives actionType from
     * status, expire time and created time. It sets the icon, status text and button labels for
     * types 0 to 4. For any other value the primary button and expire text stay hidden, and the
     * secondary and tertiary buttons keep their earlier state.
     */
    private void updateActionButtons(int status) {
        Context context = viewHolder.statusText.getContext();

        // Hide the primary button and the countdown
        viewHolder.primaryButton.setVisibility(View.INVISIBLE);
        // Only the unpaid branch shows the expire text again, so the countdown is visible for type
        // 0 alone.
        viewHolder.expireTimeText.setVisibility(View.INVISIBLE);

        // Show action button by status.
        actionType = CountdownHelper.resolveStatus(status, order.getExpireTime(), order.getCreatedTime());

        // Unpaid: primary pays, tertiary closes the order, secondary contacts the seller.
        if (actionType == 0) {
            // Waiting for paying
            viewHolder.statusIcon.setImageResource(R.drawable.order_detail_icon_waitting_payment);
            viewHolder.statusText.setText(context.getString(R.string.street_order_wait_for_paying));
            viewHolder.primaryButton
                    .setVisibility(View.VISIBLE);
            viewHolder.primaryButton.setText(R.string.mall_order_detail_pay_action);

            viewHolder.tertiaryButton.setVisibility(View.VISIBLE);
            viewHolder.tertiaryButton.setText(R.string.mall_order_close_btn);

            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
            viewHolder.secondaryButton
                    .setText(R.string.mall_order_contact_server);

            viewHolder.expireTimeText.setVisibility(View.VISIBLE);
        } else if (actionType == 4) {
            // Closed
            viewHolder.statusIcon.setImageResource(R.drawable.order_detail_icon_closed);
            viewHolder.statusText.setText(context.getString(R.string.street_order_closed));
            // Closed: primary contacts the seller, secondary deletes, tertiary is hidden, so its
            // listener has no case 4.
            viewHolder.primaryButton.setVisibility(View.VISIBLE);
            viewHolder.primaryButton
                    .setText(R.string.mall_order_contact_server);
            viewHolder.tertiaryButton
                    .setVisibility(View.INVISIBLE);
            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
            viewHolder.secondaryButton.setText(R.string.mall_order_del_btn);
        } else if (actionType == 1) {
            // Waiting for delivery
            viewHolder.statusIcon.setImageResource(R.drawable.order_detail_icon_waiting_delivery);
            viewHolder.statusText.setText(context.getString(R.string.street_order_paied));

            // Waiting for delivery: only the primary contact button shows, which is why type 1
            // appears only in PrimaryButtonListener.
            viewHolder.primaryButton
                    .setVisibility(View.VISIBLE);
            viewHolder.primaryButton
                    .setText(R.string.mall_order_contact_server);
            viewHolder.tertiaryButton
                    .setVisibility(View.INVISIBLE);
            viewHolder.secondaryButton.setVisibility(View.INVISIBLE);
        } else if (actionType == 2) {

            // Already delivery
            viewHolder.statusIcon.setImageResource(R.drawable.order_detail_icon_already_delivery);
            viewHolder.statusText.setText(context.getString(R.string.street_order_consignment));
            // Delivered: primary confirms receipt, secondary opens delivery, tertiary contacts the
            // seller.
            viewHolder.primaryButton.setVisibility(View.VISIBLE);
            viewHolder.primaryButton
                    .setText(R.string.mall_order_confirm_btn);

            viewHolder.tertiaryButton.setVisibility(View.VISIBLE);
            viewHolder.tertiaryButton.setText(R.string.mall_order_contact_server);

            viewHolder.secondaryButton.setVisibility(View.VISIBLE);
            viewHolder.secondaryButton.setText(R.string.mall_order_check_logistics);
        } else if (actionType == 3) {
            // Completed
            viewHolder.statusIcon.setImageResource(R.drawable.order_detail_icon_finish);
            viewHolder.statusText.setText(context.getString(R.string.street_order_completed));

            // Reviews didn't finish.
            if (order.getServiceScore() <= 0) {
                // With serviceScore 0 or less, all three buttons show: reviews, contact and
                // delete.
                viewHolder.primaryButton
                        .setVisibility(View.VISIBLE);
                viewHolder.primaryButton
                        .setText(R.string.street_order_check_reviews);
                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                viewHolder.secondaryButton.setText(R.string.mall_order_contact_server);
                viewHolder.tertiaryButton.setVisibility(View.VISIBLE);
                viewHolder.tertiaryButton.setText(R.string.mall_order_del_btn);

            } else {
                // Reviews finish
                viewHolder.secondaryButton.setVisibility(View.VISIBLE);
                viewHolder.secondaryButton.setText(R.string.mall_order_del_btn);

                viewHolder.primaryButton.setVisibility(View.VISIBLE);
                viewHolder.primaryButton.setText(R.string.mall_order_contact_server);

                viewHolder.tertiaryButton.setVisibility(View.INVISIBLE);

            }

        }
    }

    private void showEmptyState(Context context) {
    }

    /**
     * Starts StreetOrderReviewsActivity for a result with request code 834, passing the order as
     * JSON under "street_order_key" when it is not null. The context must be an Activity.
     */
    final void openReviews() {
        Intent intent = new Intent();
        if (order != null)
            intent.putExtra(
                    "street_order_key",
                    order.toJson().toString());
        intent.setClass(this.context, StreetOrderReviewsActivity.class);
        ((Activity) this.context).startActivityForResult(intent,
                834);
        ((Activity) this.context)
                .overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out);
    }

    /**
     * Updates only the stored order and the items view; call bindOrder to refresh the texts and
     * buttons.
     */
    public void setOrder(OrderGroup o) {
        order = o;
        viewHolder.orderItemsView.setOrderGroup(order);
    }
}
