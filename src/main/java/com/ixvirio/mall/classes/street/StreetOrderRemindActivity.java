/*
 * Fetches the order named by street_order_id_key as soon as the screen is created, through
 * StreetOrderRemindRequest. updateRemindState stores the state and redraws the icon, text, price
 * and both button labels, so the buttons' meaning follows orderState. The pay dialog and the pay
 * manager are each built once in onCreate with their own callbacks. checkOrder replaces this
 * screen with the order's detail.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.pay.core.PayManager;
import com.ixvirio.mall.classes.street.widget.PayDialog;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.widget.ProgressView;

/**
 * 下单成功: the order just placed (extra street_order_id_key) with "pay now" and "check order";
 * once paid, "check order" and "back home". Extra street_order_remind_type_key 0 is an order of
 * one product, 1 (the default) any order, paid by its total.
 */
public class StreetOrderRemindActivity extends StreetBaseActivity {

	/** 0 unpaid, 1 paid. */
	int orderState;
	int orderType;
	long orderId;
	/**
	 * Read each time the state is redrawn, so it must be set before updateRemindState for the
	 * price line to be right.
	 */
	int totalPrice;
	/**
	 * Starts as an empty OrderGroup, so it is never null.
	 */
	OrderGroup order = new OrderGroup();
	PayDialog payDialog;
	PayManager payManager;
	View contentView;
	ProgressView progressView;
	private ImageView stateImage;
	private TextView stateText;
	private TextView priceText;
	private Button actionButton;
	private Button homeButton;

	@Override
	public int getLayoutId() {
		return R.layout.street_order_remind_activity;
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleBar.setLeftClickListener(new StreetOrderRemindBackClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing extra gives id 0, which is still the id requested below.
		orderId = getIntent().getLongExtra("street_order_id_key", 0);
		// A missing extra gives type 1.
		orderType = getIntent().getIntExtra("street_order_remind_type_key", 1);
		contentView = findViewById(R.id.street_remind_content_layout);
		progressView = (ProgressView) findViewById(R.id.street_remind_progress);
		stateImage = (ImageView) findViewById(R.id.street_remind_state_img);
		stateText = (TextView) findViewById(R.id.street_remind_state_txt);
		priceText = (TextView) findViewById(R.id.street_remind_price_txt);
		actionButton = (Button) findViewById(R.id.street_remind_action_btn);
		homeButton = (Button) findViewById(R.id.street_remind_home_btn);
		actionButton.setOnClickListener(new StreetOrderRemindActionClick(this));
		homeButton.setOnClickListener(new StreetOrderRemindHomeClick(this));
		payDialog = new PayDialog(this, new StreetOrderRemindPayCallback(this));
		payManager = new PayManager(this, new StreetOrderRemindPayResultCallback(this));
		// Sent only after every view and listener is in place, since its callback holds the
		// activity.
		new ApiRequest(new StreetOrderRemindRequest(this, this)).getOrderDetail(orderId);
	}

	/** Shows the state's line, icon and buttons. */
	static void updateRemindState(StreetOrderRemindActivity activity, int state) {
		activity.orderState = state;
		// Any state other than 1 is drawn as unpaid.
		boolean paid = state == 1;
		activity.stateImage.setImageResource(paid ? R.drawable.order_detail_icon_finish
				: R.drawable.order_detail_icon_waitting_payment);
		activity.stateText.setText(paid ? R.string.street_remind_paid : R.string.street_remind_unpaid);
		activity.priceText.setText(activity.getString(R.string.street_remind_price,
				ProductTitleUtils.formatPrice(activity.totalPrice)));
		activity.actionButton.setText(paid ? R.string.street_remind_check_order : R.string.street_remind_pay_now);
		// When unpaid, this button reads "check order"; once paid, "back home".
		activity.homeButton.setText(paid ? R.string.street_remind_back_home : R.string.street_remind_check_order);
	}

	/** Opens the order's detail in place of this screen. */
	void checkOrder() {
		Intent intent = new Intent();
		intent.setClass(this, StreetOrderDetailActivity.class);
		intent.putExtra("street_order_id_key", orderId);
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		// Finishing after the start means back from the detail does not return to this screen.
		finish();
	}
}
