package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.detail.StreetOrderDetailBinder;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.pay.core.PayManager;
import com.ixvirio.mall.classes.street.widget.PayDialog;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderDetailItemView;
import com.ixvirio.mall.net.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情 of one order (extras street_order_id_key and street_order_data_key, its JSON): address,
 * times, status, products and the actions its status allows, with pull to refresh. Any change to
 * the order returns RESULT_OK.
 */
public class StreetOrderDetailActivity extends StreetBaseActivity {

	/** actionType once a request on the order has finished: deleted, closed, received. */
	static final int ACTION_DELETED = 16;
	static final int ACTION_CLOSED = 17;
	static final int ACTION_RECEIVED = 18;

	/** The detail views, which StreetOrderDetailBinder fills. */
	public static class OrderDetailViews {
		public SnackOrderDetailItemView orderItemsView;
		public Button primaryButton;
		public Button secondaryButton;
		public Button tertiaryButton;
		public TextView orderNumText;
		public TextView addressText;
		public TextView createTimeText;
		public TextView expireTimeText;
		public TextView phoneText;
		public TextView receiverText;
		public TextView stateDescText;
		public TextView statusText;
		public ImageView statusIcon;
		PullToRefreshScrollView refreshScrollView;
		OrderInfoView orderInfoView;
	}

	/** Binds the order's details and buttons. */
	class OrderInfoView {
		void bind(StreetOrderDetailActivity activity) {
			activity.binder.bindOrder();
		}
	}

	/** Shows the order's products. */
	class OrderAdapter {
		void refresh() {
			viewHolder.orderItemsView.setOrderGroup(order);
		}
	}

	OrderDetailViews viewHolder;
	OrderGroup order = new OrderGroup();
	OrderAdapter orderAdapter = new OrderAdapter();
	StreetOrderDetailBinder binder;
	int actionType;
	PayManager payManager;

	@Override
	public int getLayoutId() {
		return R.layout.street_order_detail_activity;
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleBar.setLeftClickListener(new StreetOrderDetailBackClick(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewHolder = new OrderDetailViews();
		viewHolder.orderItemsView = (SnackOrderDetailItemView) findViewById(R.id.street_order_detail_items);
		viewHolder.orderItemsView.setListener(new StreetOrderDetailItemsListener(this));
		viewHolder.primaryButton = (Button) findViewById(R.id.street_order_detail_primary_btn);
		viewHolder.secondaryButton = (Button) findViewById(R.id.street_order_detail_secondary_btn);
		viewHolder.tertiaryButton = (Button) findViewById(R.id.street_order_detail_tertiary_btn);
		viewHolder.orderNumText = (TextView) findViewById(R.id.street_order_detail_num_txt);
		viewHolder.addressText = (TextView) findViewById(R.id.street_order_detail_address_txt);
		viewHolder.createTimeText = (TextView) findViewById(R.id.street_order_detail_create_time_txt);
		viewHolder.expireTimeText = (TextView) findViewById(R.id.street_order_detail_expire_time_txt);
		viewHolder.phoneText = (TextView) findViewById(R.id.street_order_detail_phone_txt);
		viewHolder.receiverText = (TextView) findViewById(R.id.street_order_detail_receiver_txt);
		viewHolder.stateDescText = (TextView) findViewById(R.id.street_order_detail_state_desc_txt);
		viewHolder.statusText = (TextView) findViewById(R.id.street_order_detail_status_txt);
		viewHolder.statusIcon = (ImageView) findViewById(R.id.street_order_detail_status_img);
		viewHolder.refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.street_order_detail_scrollview);
		viewHolder.orderInfoView = new OrderInfoView();
		viewHolder.refreshScrollView.setOnRefreshListener(new StreetOrderDetailRefreshListener(this));
		payManager = new PayManager(this, new StreetOrderDetailPayCallback(this));

		String json = getIntent().getStringExtra("street_order_data_key");
		if (json != null) {
			try {
				order = new OrderGroup(new JSONObject(json));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		order.setId(getIntent().getLongExtra("street_order_id_key", order.getId()));
		binder = new StreetOrderDetailBinder(order, viewHolder, new StreetOrderDetailCallback(this), this);
		if (json != null) {
			binder.bindOrder();
		}
		requestOrderDetail();
	}

	@Override
	protected void onDestroy() {
		binder.stopCountdown();
		super.onDestroy();
	}

	/** Loads the order again; after an action on it, the list behind learns of the change. */
	void requestOrderDetail() {
		if (actionType != 0) {
			setResult(RESULT_OK);
		}
		new ApiRequest(new StreetOrderDetailRequest(this, this)).getOrderDetail(order.getId());
	}

	/** A deleted order leaves the screen. */
	void handleOrderAction() {
		setResult(RESULT_OK);
		if (actionType == ACTION_DELETED) {
			finishWithDefault();
		}
	}

	/** Starts a fresh order of the same id, and a binder for it, before a new answer is parsed. */
	void resetOrder() {
		long id = order.getId();
		binder.stopCountdown();
		order = new OrderGroup();
		order.setId(id);
		binder = new StreetOrderDetailBinder(order, viewHolder, new StreetOrderDetailCallback(this), this);
	}

	/** The binder's pay button: the order is paid once a pay channel is chosen. */
	void updateOrder(OrderGroup group) {
		new PayDialog(this, new StreetOrderPayConfirmCallback(this, group)).show();
	}

	static void handlePayResult(StreetOrderDetailActivity activity, boolean success) {
		if (success) {
			activity.setResult(RESULT_OK);
			activity.requestOrderDetail();
		}
	}

	/** 834 is the review screen; 836 an after-sale screen, which changes the products only. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 834 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			requestOrderDetail();
		} else if (requestCode == 836 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			new ApiRequest(new StreetOrderDetailRefreshRequest(this, this)).getOrderDetail(order.getId());
		}
	}
}
