/*
 * A row of five order-state entries with a count badge on each: awaiting payment, awaiting
 * delivery, awaiting receipt, awaiting review, and refund or after-sale. Construction inflates
 * street_profile_order_category_layout into this view, keeps each row and its badge, then gives
 * each row a listener object that holds this view. Callers push counts through the per-row
 * setters, and every setter goes through setCountText. resetCounts hides every badge at once by
 * passing zero to each setter.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;

public class StreetProfileOrderCategoryView extends LinearLayout {
    /* context */
    Context context = null;

    /* root layout */
    private LinearLayout rootLayout = null;
    /* 待付款订单 */
    private RelativeLayout paymentLayout = null;
    /* 待发货订单 */
    private RelativeLayout deliveryLayout = null;
    /* 待收货订单 */
    private RelativeLayout receiveLayout = null;
    /* 待评价订单 */
    private RelativeLayout gradeLayout = null;
    /* 退货/退款订单 */
    private RelativeLayout refundLayout = null;

    /* 待付款提示 */
    private TextView paymentCountTxt = null;
    /**
     * Badges for the remaining rows; like paymentCountTxt, each is shown only for a positive
     * count.
     */
    private TextView deliveryCountTxt = null;
    private TextView receiveCountTxt = null;
    private TextView gradeCountTxt = null;
    private TextView refundCountTxt = null;

    /**
     * Constructor
     *
     * @param context Context
     */
    public StreetProfileOrderCategoryView(Context context) {
        super(context);
        initViews(context);
        setListeners();
    }

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs  AttributeSet
     */
    public StreetProfileOrderCategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        setListeners();
    }

    /**
     * Initializes views
     *
     * @param context
     */
    private void initViews(Context context) {
        this.context = context;
        // With this view as the root, the inflated children attach here and the returned root is
        // this view, so the lookups below search those children.
        rootLayout = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.street_profile_order_category_layout, this);
        paymentLayout = (RelativeLayout) rootLayout.findViewById(R.id.payment_layout);
        deliveryLayout = (RelativeLayout) rootLayout.findViewById(R.id.delivery_layout);
        receiveLayout = (RelativeLayout) rootLayout.findViewById(R.id.receive_layout);
        gradeLayout = (RelativeLayout) rootLayout.findViewById(R.id.grade_layout);
        refundLayout = (RelativeLayout) rootLayout.findViewById(R.id.refund_layout);

        paymentCountTxt = (TextView) rootLayout.findViewById(R.id.payment_count_txt);
        deliveryCountTxt = (TextView) rootLayout.findViewById(R.id.delivery_count_txt);
        receiveCountTxt = (TextView) rootLayout.findViewById(R.id.receive_count_txt);
        gradeCountTxt = (TextView) rootLayout.findViewById(R.id.grade_count_txt);
        refundCountTxt = (TextView) rootLayout.findViewById(R.id.refund_count_txt);
    }

    /**
     * Sets listeners
     */
    private void setListeners() {
        // Rows one to four map to OrderIndex1 through OrderIndex4ClickListener in that order, and
        // the refund row uses AfterSaleClickListener.
        paymentLayout.setOnClickListener(new OrderIndex1ClickListener(this));
        deliveryLayout.setOnClickListener(new OrderIndex2ClickListener(this));
        receiveLayout.setOnClickListener(new OrderIndex3ClickListener(this));
        gradeLayout.setOnClickListener(new OrderIndex4ClickListener(this));
        refundLayout.setOnClickListener(new AfterSaleClickListener(this));
    }

    /**
     * Sets count for payment layout
     *
     * @param count
     */
    public void setPaymentCount(int count) {
        // The null check skips the update when the layout has no payment_count_txt, because
        // findViewById returns null for an ID it cannot find.
        if (paymentCountTxt != null) {
            setCountText(count, paymentCountTxt);
        }
    }

    /**
     * Sets count for delivery layout
     *
     * @param count
     */
    public void setDeliveryCount(int count) {
        if (deliveryCountTxt != null) {
            setCountText(count, deliveryCountTxt);
        }
    }

    /**
     * Sets count for receive layout
     *
     * @param count
     */
    public void setReceiveCount(int count) {
        if (receiveCountTxt != null) {
            setCountText(count, receiveCountTxt);
        }
    }

    /**
     * Sets count for grade layout
     *
     * @param count
     */
    public void setGradeCount(int count) {
        if (gradeCountTxt != null) {
            setCountText(count, gradeCountTxt);
        }
    }

    /**
     * Works like the other setters but for the refund badge; resetCounts relies on it to hide that
     * badge as well.
     */
    public void setRefundCount(int count) {
        if (refundCountTxt != null) {
            setCountText(count, refundCountTxt);
        }
    }

    /**
     * Sets text and visibility for count TextView
     *
     * @param count
     * @param txtView
     */
    private void setCountText(int count, TextView txtView) {
        // Badge rule: zero or a negative count hides the badge. A count from 1 to 99 shows the
        // number, so 42 shows "42". A count of 100 or more shows the notify_count_more string, so
        // 150 is never shown as a number.
        if (txtView != null) {
            if (count > 0) {
                String txt = "";
                if (count <= 99) {
                    txt = String.valueOf(count);
                } else {
                    txt = getResources().getString(R.string.notify_count_more);
                }
                txtView.setText(txt);
                txtView.setVisibility(View.VISIBLE);
            } else {
                txtView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 重置所有状态为0
     */
    public void resetCounts() {
        // Zero takes the hide branch in setCountText, so all five badges become GONE instead of
        // showing 0.
        setPaymentCount(0);
        setDeliveryCount(0);
        setReceiveCount(0);
        setGradeCount(0);
        setRefundCount(0);
    }
}
