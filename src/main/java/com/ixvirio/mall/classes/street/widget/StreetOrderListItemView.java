/*
 * Renders one order group in a list as a vertical stack: a 10dp spacer, a detail view for the
 * group's products and a bottom bar whose buttons and countdown depend on the order status.
 * bindOrderGroup resolves a status through CountdownHelper and passes it to both the state tips
 * and the inner BottomBar. setOrderActionListener wires the three bar buttons back to this view's
 * onClick, which dispatches by button label to the OrderActionListener. Product and apply taps
 * from the detail view open after-sale screens directly through the hosting Activity, while other
 * detail taps are forwarded to the listener. As a TaskScheduler tick listener it drives the
 * pending-payment countdown and reports expiry once through onOrderTimeout.
 */
package com.ixvirio.mall.classes.street.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.constant.AfterSaleType;
import com.ixvirio.mall.classes.street.CountdownHelper;
import com.ixvirio.mall.classes.street.StreetCustomerServiceActivity;
import com.ixvirio.mall.classes.street.StreetDeliveryActivity;
import com.ixvirio.mall.classes.street.StreetServiceChooseActivity;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderDetailItemView;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.TimeUtil;
import com.ixvirio.mall.widget.TaskScheduler;

public class StreetOrderListItemView extends LinearLayout implements View.OnClickListener,
		SnackOrderDetailItemView.OrderDetailListener, TaskScheduler.TickListener {
	
	/**
	 * Every method receives the order group the row acts on. Seven are chosen in
	 * handleButtonAction from a bar button's label, onOrderTimeout comes from the countdown, and
	 * review, product and seller requests come from detail-view taps.
	 */
	public interface OrderActionListener {
		void onOrderTimeout(OrderGroup orderGroup);
		void onReviewRequested(OrderGroup orderGroup);
		void onProductAction(OrderGroup orderGroup, ProductOrder product);
		void onSellerRequested(OrderGroup orderGroup);
		void onPayOrder(OrderGroup orderGroup);
		void onViewLogistics(OrderGroup orderGroup);
		void onConfirmReceipt(OrderGroup orderGroup);
		void onScoreOrder(OrderGroup orderGroup);
		void onContactSupport(OrderGroup orderGroup);
		void onCloseOrder(OrderGroup orderGroup);
		void onDeleteOrder(OrderGroup orderGroup);
	}
	
	private SnackOrderDetailItemView detailView = null;
	private BottomBar bottomBar = null;
	/**
	 * Last group passed to bindOrderGroup; null until the first bind, which the seller, row and
	 * apply handlers check before forwarding.
	 */
	private OrderGroup orderGroup = null;
	/**
	 * Also copied into the bottom bar by setOrderActionListener, which is the only place that
	 * keeps the two references equal.
	 */
	private OrderActionListener orderActionListener;
	/**
	 * Kept to launch activities; the after-sale handlers cast it to Activity, so the view must be
	 * created with an Activity context or those taps throw ClassCastException.
	 */
	private Context context = null;
	
	public StreetOrderListItemView(Context context) {
		super(context);
		init(context);
	}
	
	public StreetOrderListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public StreetOrderListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Children are added as spacer, detail view, then bar, which fixes their vertical order; the
	 * bar exists once a constructor returns, so setOrderActionListener can be called any time
	 * after that.
	 */
	private void init(Context context) {
		this.context = context;
		
		setOrientation(LinearLayout.VERTICAL);
		
		detailView = new SnackOrderDetailItemView(context);
		bottomBar = new BottomBar(context);
		
		View view = new View(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dp(10.0F));
		view.setLayoutParams(params);
		
		addView(view);
		addView(detailView);
		addView(bottomBar);
		detailView.setUseOrderStatus(false);
	}
	
	/**
	 * Precondition: orderGroup is non-null, as it is read immediately. The status used is the one
	 * CountdownHelper.resolveStatus derives from the stored status and the expire and created
	 * times, not the stored status itself, and that one value drives both the tip text and the bar
	 * layout.
	 */
	public void bindOrderGroup(final OrderGroup orderGroup) {
		this.orderGroup = orderGroup;
		detailView.setOrderGroup(orderGroup);
		int status = CountdownHelper.resolveStatus(orderGroup.getStatus(),
				orderGroup.getExpireTime(), orderGroup.getCreatedTime());
		
		// requestIndex 1 is the same test onStoreClick uses to request a review; here it shows the
		// checked icon.
		if (orderGroup.getRequestIndex() == 1) {
			detailView.showCheckedIcon();
		}
		
		showStatus(status);
		updateBottomBar(status);
		detailView.setListener(this);
	}
	
	/**
	 * Maps the resolved status to a tip: 0 waiting for payment, 1 paid, 2 consignment, 3
	 * completed, 4 closed. Any other value shows no new tip, but setStateColor still receives it.
	 */
	private void showStatus(int status) {
		if (status == 0) {
			String tips = getContext().getString(R.string.street_order_wait_for_paying);
			detailView.showStateTips(tips);
		} else if (status == 4) {
			String tips = getContext().getString(R.string.street_order_closed);
			detailView.showStateTips(tips);
		} else if (status == 1) {
			String tips = getContext().getString(R.string.street_order_paied);
			detailView.showStateTips(tips);
		} else if (status == 2) {
			String tips = getContext().getString(R.string.street_order_consignment);
			detailView.showStateTips(tips);
		} else if (status == 3) {
			String tips = getContext().getString(R.string.street_order_completed);
			detailView.showStateTips(tips);
		}
		detailView.setStateColor(status);
	}
	
	/**
	 * bind also recomputes the bar's countdown seconds from the group's timestamps, so rebinding
	 * restarts the count from the current time values.
	 */
	private void updateBottomBar(final int status) {
		bottomBar.bind(status, orderGroup);
	}
	
	/**
	 * Must be called for buttons to respond: until then the bar buttons have no click listener,
	 * and the bar's countdown has no one to notify on timeout.
	 */
	public void setOrderActionListener(OrderActionListener listener) {
		this.orderActionListener = listener;
		bottomBar.setButtonListeners(this, orderActionListener);
	}

	/**
	 * OrderDetailListener
	 */

	@Override
	public void onSellerClick(View view, SellerAuthor seller) {
		// The seller argument is not forwarded; the host receives only the bound group.
		if (orderActionListener != null && orderGroup != null) {
			orderActionListener.onSellerRequested(orderGroup);
		}
	}

	@Override
	public void onStoreClick(View view, OrderGroup orderGroup) {
		// Uses the group passed by the detail view rather than the bound field; only groups with
		// requestIndex 1 request a review, other taps are ignored.
		if(orderGroup.getRequestIndex() == 1) {
			if (orderActionListener != null) {
				orderActionListener.onReviewRequested(orderGroup);
			}
		}
	}

	@Override
	public void onProductClick(View view, ProductOrder product) {
		// isAftersale 1 opens the delivery screen with the product's JSON; any other value opens
		// the customer-service screen for the product id. Null products are ignored.
		if (product != null) {

			if (1 == product.getIsAftersale()) {
				this.startDelivery(product);
			} else {
				long orderId = product.getId();
				startCustomerService(orderId);
			}
		}
	}
	
	@Override
	public void onApplyClick(View view, ProductOrder product) {
		// Same split as onProductClick, except a non-after-sale product goes to the service-choose
		// screen, and nothing happens until a group has been bound.
		if (this.orderGroup != null && product != null) {
			if (1 == product.getIsAftersale()) {
				this.startDelivery(product);
			} else {
				long orderId = product.getId();
				startServiceChoose(orderId);
			}
		}
	}

	/**
	 * All three launchers use request code 836, so the hosting Activity's onActivityResult sees
	 * one code whichever screen returns; overridePendingTransition right after starting replaces
	 * the default animation with the slide-left pair.
	 */
	private void startCustomerService(long orderId){
		Intent intent = new Intent();
		intent.putExtra("street_service_type_key", AfterSaleType.AFTER_SALE);
		intent.putExtra("street_order_id_key", orderId);
		intent.setClass(this.context, StreetCustomerServiceActivity.class);
		
		((Activity)this.context).startActivityForResult(intent, 836);
		((Activity) this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	private void startServiceChoose(long orderId){
		Intent intent = new Intent();
		intent.setClass(this.context, StreetServiceChooseActivity.class);
		intent.putExtra("street_order_id_key", orderId);
		
		((Activity)this.context).startActivityForResult(intent, 836);
		((Activity) this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Sends the whole product serialized with toJson alongside its id; street_progress_key is
	 * always 2 here.
	 */
	private void startDelivery(ProductOrder product) {
		Intent intent = new Intent();
		intent.putExtra("street_progress_key", 2);
		intent.putExtra("street_order_id_key", product.getId());
		intent.putExtra("street_order_product_data_key", product.toJson().toString());
		intent.setClass(this.context, StreetDeliveryActivity.class);

		((Activity)this.context).startActivityForResult(intent, 836);
		((Activity) this.context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void onRowClick(View view, ProductOrder product) {
		// Forwards the product as given, possibly null, once both a group and a listener exist.
		if (orderGroup != null && orderActionListener != null) {
			orderActionListener.onProductAction(orderGroup, product);
		}
	}

	@Override
	public void onClick(View view) {
		// The bar itself is also registered with this listener in setButtonListeners, but its
		// clicks are not Buttons and fall through without action.
		if (view instanceof Button) {
			if (((Button)view).getText() == null && view.getTag() != null) {
				return;
			}

			// The tag is set by BottomBar.bind to the same group as the bound field, so each
			// button carries the group it was labelled for.
			OrderGroup orderGroup = (OrderGroup)view.getTag();
			String text = ((Button) view).getText().toString();

			// All three cases act the same way: a button acts only while visible, since a hidden
			// button keeps the label from an earlier status.
			switch (view.getId()) {
			case R.id.button_right :
				if (view.getVisibility() == View.VISIBLE) {
					handleButtonAction(text, orderGroup);
				}
				break;
			case R.id.button_center :
				if (view.getVisibility() == View.VISIBLE) {
					handleButtonAction(text, orderGroup);
				}
				break;
			case R.id.button_left :
				if (view.getVisibility() == View.VISIBLE) {
					handleButtonAction(text, orderGroup);
				}
				break;
			}
		}
	}
	
	/**
	 * The action is picked by comparing the button's visible text with string resources, so the
	 * labels set in BottomBar's show methods and these resource ids must stay paired. For example,
	 * in status 0 the right button shows street_order_list_pay_btn, so tapping it calls
	 * onPayOrder. Text matching none of the seven labels, or a missing listener, does nothing.
	 */
	private void handleButtonAction(String actionText, OrderGroup orderGroup) {
		if (actionText != null && orderActionListener != null) {
			if (actionText.equals(getResources()
					.getString(R.string.street_order_list_close_btn))) {
				orderActionListener.onCloseOrder(orderGroup);
			} else if (actionText.equals(getResources()
					.getString(R.string.street_order_list_support_btn))) {
				orderActionListener.onContactSupport(orderGroup);
			} else if (actionText.equals(getResources()
					.getString(R.string.street_order_list_pay_btn))) {
				orderActionListener.onPayOrder(orderGroup);
			} else if (actionText.equals(getResources()
					.getString(R.string.street_order_list_delete_btn))) {
				orderActionListener.onDeleteOrder(orderGroup);
			} else if (actionText.equals(getResources()
					.getString(R.string.street_order_list_confirm_btn))) {
				orderActionListener.onConfirmReceipt(orderGroup);
			} else if (actionText.equals(getResources()
					.getString(R.string.street_order_list_logistics_btn))) {
				orderActionListener.onViewLogistics(orderGroup);
			} else if (actionText.equals(getResources()
					.getString(R.string.street_order_list_score_btn))) {
				orderActionListener.onScoreOrder(orderGroup);
			}
		}
	}

	/**
	 * TickListener
	 */

	@Override
	public void onTick() {
		// Each tick forwards to the bar, which counts down only while the bound group's stored
		// status is 0.
		if (bottomBar != null) {
			bottomBar.tickCountdown();
		}
	}

	@Override
	public long getInterval() {
		// tickCountdown subtracts one from a seconds count per tick, so this value sets the pace
		// of that countdown.
		return 1000;
	}

	/**
	 * Inflated bottom row holding three action buttons plus a title and time text for the payment
	 * countdown. bind relabels the same buttons for each status, and the row keeps its own copy of
	 * the group and listener for the countdown.
	 */
	private class BottomBar extends RelativeLayout {
		
		private OrderGroup orderGroup;
		/**
		 * Seconds left before the unpaid order expires, recomputed on each bind and decremented by
		 * tickCountdown.
		 */
		private long remainingTime = 0;
		private Button leftButton;
		private Button centerButton;
		private Button rightButton;
		private TextView titleView;
		private TextView timeView;
		/**
		 * Receives onOrderTimeout; set only through setButtonListeners.
		 */
		private OrderActionListener listener = null;
		
		public BottomBar(Context context) {
			super(context);
			init(context);
		}
		
		private void init(Context context) {
			RelativeLayout.inflate(context, R.layout.street_order_list_item_bottom, this);
			
			final View parent = this;
			leftButton = (Button) parent.findViewById(R.id.button_left);
			centerButton = (Button) parent.findViewById(R.id.button_center);
			rightButton = (Button) parent.findViewById(R.id.button_right);
			titleView = (TextView) parent.findViewById(R.id.textview_title);
			timeView = (TextView) parent.findViewById(R.id.textview_time);
		}
		
		/**
		 * Registers the outer view as click listener on the bar and its three buttons, so every
		 * tap is routed through StreetOrderListItemView.onClick.
		 */
		public void setButtonListeners(OnClickListener listener, OrderActionListener actionListener) {
			super.setOnClickListener(listener);
			leftButton.setOnClickListener(listener);
			centerButton.setOnClickListener(listener);
			rightButton.setOnClickListener(listener);
			this.listener = actionListener;
		}

		/**
		 * Tags all buttons with the group first, so onClick can recover it, then sets countdown
		 * visibility and the button set. Each show method sets the visibility of all three
		 * buttons, so rebinding a recycled row leaves no button visible from an earlier status; a
		 * status outside 0 to 4 leaves the buttons as they were.
		 */
		public void bind(int status, OrderGroup orderGroup) {
			leftButton.setTag(orderGroup);
			centerButton.setTag(orderGroup);
			rightButton.setTag(orderGroup);
			this.orderGroup = orderGroup;
			
			updateTimeVisibility(status,orderGroup);
			
			switch (status) {
			case 0:
				showPendingPaymentButtons();
				break;
			case 1:
				showClosedButtons();
				break;
			case 2:
				showShippedButtons();
				break;
			case 3:
				showCompletedButtons();
				break;
			case 4:
				showAftersaleButtons();
				break;
			}
		}
		
		/**
		 * The countdown title and time appear only for status 0; the time text is written only
		 * when the remainder is not negative.
		 */
		private void updateTimeVisibility(int status,OrderGroup orderGroup){
			remainingTime = TimeUtil.remainingSeconds(orderGroup.getCreatedTime(), orderGroup.getExpireTime());
			if (status == 0) {
				if (remainingTime >= 0){
					timeView.setText(TimeUtil.formatDuration(remainingTime));
				}
				
				titleView.setVisibility(View.VISIBLE);
				timeView.setVisibility(View.VISIBLE);
			} else {
				titleView.setVisibility(View.GONE);
				timeView.setVisibility(View.GONE);
			}
		}
		
		/**
		 * Pending payment: close and support in grey, pay in red; pay uses the narrower 57dp
		 * width.
		 */
		private void showPendingPaymentButtons() {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
			leftButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
			leftButton.setText(R.string.street_order_list_close_btn);
			leftButton.getLayoutParams().width = DensityUtil.dp(72.0F);
			
			centerButton.setVisibility(View.VISIBLE);
			centerButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
			centerButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
			centerButton.setText(R.string.street_order_list_support_btn);
			centerButton.getLayoutParams().width = DensityUtil.dp(72.0F);
			
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setTextColor(getResources().getColor(R.color.white));
			rightButton.setBackgroundResource(R.drawable.order_btn_red_bg);
			rightButton.setText(R.string.street_order_list_pay_btn);
			rightButton.getLayoutParams().width = DensityUtil.dp(57.0F);
		}
		
		/**
		 * Status 1: only the right button, labelled support.
		 */
		private void showClosedButtons() {
			leftButton.setVisibility(View.GONE);
			centerButton.setVisibility(View.GONE);
			
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setTextColor(getResources().getColor(R.color.white));
			rightButton.setBackgroundResource(R.drawable.order_btn_red_bg);
			rightButton.setText(R.string.street_order_list_support_btn);
			rightButton.getLayoutParams().width = DensityUtil.dp(72.0F);
		}
		
		/**
		 * Status 2: support and logistics in grey, confirm receipt in red.
		 */
		private void showShippedButtons() {
			leftButton.setVisibility(View.VISIBLE);
			leftButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
			leftButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
			leftButton.setText(R.string.street_order_list_support_btn);
			leftButton.getLayoutParams().width = DensityUtil.dp(72.0F);
			
			centerButton.setVisibility(View.VISIBLE);
			centerButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
			centerButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
			centerButton.setText(R.string.street_order_list_logistics_btn);
			centerButton.getLayoutParams().width = DensityUtil.dp(72.0F);
			
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setTextColor(getResources().getColor(R.color.white));
			rightButton.setBackgroundResource(R.drawable.order_btn_red_bg);
			rightButton.setText(R.string.street_order_list_confirm_btn);
			rightButton.getLayoutParams().width = DensityUtil.dp(72.0F);
		}
		
		/**
		 * Status 3 depends on the service score. A score of 0 or less offers delete, support and a
		 * red score button. A scored order hides the left button and shows delete and a grey
		 * support button.
		 */
		private void showCompletedButtons() {
		
			if(orderGroup.getServiceScore()<=0) {
				leftButton.setVisibility(View.VISIBLE);
				leftButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
				leftButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
				leftButton.setText(R.string.street_order_list_delete_btn);
				leftButton.getLayoutParams().width = DensityUtil.dp(72.0F);
				
				centerButton.setVisibility(View.VISIBLE);
				centerButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
				centerButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
				centerButton.setText(R.string.street_order_list_support_btn);
				centerButton.getLayoutParams().width = DensityUtil.dp(72.0F);
				
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setTextColor(getResources().getColor(R.color.white));
				rightButton.setBackgroundResource(R.drawable.order_btn_red_bg);
				rightButton.setText(R.string.street_order_list_score_btn);
				rightButton.getLayoutParams().width = DensityUtil.dp(57.0F);
			
			}else {
				leftButton.setVisibility(View.GONE);
				centerButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
				centerButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
				centerButton.setText(R.string.street_order_list_delete_btn);
				centerButton.getLayoutParams().width = DensityUtil.dp(72.0F);
				centerButton.setVisibility(View.VISIBLE);
				
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
				rightButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
				rightButton.setText(R.string.street_order_list_support_btn);
				rightButton.getLayoutParams().width = DensityUtil.dp(72.0F);
				rightButton.setVisibility(View.VISIBLE);
				
			}
		}
		
		/**
		 * Status 4: delete and a red support button, left button hidden.
		 */
		private void showAftersaleButtons() {
			leftButton.setVisibility(View.GONE);
			
			centerButton.setVisibility(View.VISIBLE);
			centerButton.setTextColor(getResources().getColor(R.color.mall_order_grep_btn_color));
			centerButton.setBackgroundResource(R.drawable.order_btn_grey_bg);
			centerButton.setText(R.string.street_order_list_delete_btn);
			centerButton.getLayoutParams().width = DensityUtil.dp(72.0F);
			
			rightButton.setVisibility(View.VISIBLE);
			rightButton.setTextColor(getResources().getColor(R.color.white));
			rightButton.setBackgroundResource(R.drawable.order_btn_red_bg);
			rightButton.setText(R.string.street_order_list_support_btn);
			rightButton.getLayoutParams().width = DensityUtil.dp(72.0F);
		}
		
		/**
		 * Works on the group's stored status, not the resolved one from bind, and needs a bound
		 * group since it reads orderGroup. Each call shows one second less. Once remainingTime is
		 * 0 or below, the next call sets the status to 4, which stops further ticks from acting,
		 * so onOrderTimeout fires once unless the status is set back to 0. Example: with 2 seconds
		 * left, ticks show 1, then 0, and the third tick reports the timeout.
		 */
		void tickCountdown() {
			if (orderGroup.getStatus() == 0) {
				if (remainingTime > 0) {
					--remainingTime;
					timeView.setText(TimeUtil.formatDuration(remainingTime));
				} else {
					orderGroup.setStatus(4);
					if (this.listener != null) {
						this.listener.onOrderTimeout(orderGroup);
					}
				}
			}
		}
	}
}
