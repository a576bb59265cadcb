/*
 * Builds an order-list row entirely in code on a RelativeLayout. initViews creates each child and
 * gives it a resource id. addViews then attaches the children, using one params builder per child,
 * and applyStyles sets text sizes, colors, background and bottom padding. The ids must be set
 * before addViews, because the builders place children BELOW or LEFT_OF siblings by id. From the
 * top, the row holds the order number and state, a divider, product info, a second divider, then
 * the left-time text with two buttons on the right.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.TaskScheduler;

public class StreetOrderListItemLayout extends RelativeLayout {
	
	/**
	 * Public holder that exposes every child so callers can fill the row without lookups; root
	 * points at the layout itself.
	 */
	public class ItemViews {
		
		public RelativeLayout root;
		public TextView orderNumText;
		public TextView stateText;
		public View topDivider;
		public StreetProductInfoWithPriceLayout productInfo;
		public View bottomDivider;
		public TextView leftTimeText;
		public Button opButton;
		public Button leftOpButton;
	}
	
	private ItemViews views;
	private TaskScheduler loadingView = null;
	
	public StreetOrderListItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}
	
	public StreetOrderListItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		views = new ItemViews();
		views.root = this;
		views.orderNumText = new TextView(getContext());
		views.orderNumText.setId(R.id.mall_order_num_txt);
		views.stateText = new TextView(getContext());
		views.stateText.setId(R.id.mall_order_state_txt);
		views.topDivider = new View(getContext());
		views.topDivider.setId(R.id.mall_order_divider_btw_product_order);
		views.productInfo = new StreetProductInfoWithPriceLayout(getContext());
		views.productInfo.setId(R.id.mall_order_product_info_with_price_layout);
		views.bottomDivider = new View(getContext());
		views.bottomDivider.setId(R.id.mall_order_divider_btw_product_orderOp);
		views.leftTimeText = new TextView(getContext());
		views.leftTimeText.setId(R.id.mall_order_left_time_txt);
		views.opButton = new Button(getContext());
		views.opButton.setId(R.id.mall_order_op_btn);
		views.leftOpButton = new Button(getContext());
		views.leftOpButton.setId(R.id.mall_order_left_op_btn);
		// Order matters: the param builders in addViews read the ids set above, and styles are
		// applied once the views exist.
		addViews();
		applyStyles();
		loadingView = new TaskScheduler(getContext());
	}
	
	private RelativeLayout.LayoutParams orderNumParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// getDimension returns pixels as a float, and the cast drops the fraction. The same
		// padding dimension spaces every side this row uses.
		int margin = (int)this.getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
		params.leftMargin = margin;
		params.topMargin = margin;
		return params;
	}
	
	private RelativeLayout.LayoutParams stateParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int margin = (int)this.getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
		params.rightMargin = margin;
		params.topMargin = margin;
		// -1 is RelativeLayout.TRUE, which switches the parent-right rule on.
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		return params;
	}
	
	private RelativeLayout.LayoutParams topDividerParams() {
		// The divider is 2 raw pixels high, not dp, and spans the width inside the side margins.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
		int margin = (int)this.getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
		params.leftMargin = margin;
		params.rightMargin = margin;
		params.topMargin = DensityUtil.dpToPx(6);
		// Anchored below the order number only; the state text sits on the same top line through
		// its own top margin.
		params.addRule(RelativeLayout.BELOW,views.orderNumText.getId());
		return params;
	}
	
	private RelativeLayout.LayoutParams productInfoParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, views.topDivider.getId());
		return params;
	}
	
	private RelativeLayout.LayoutParams bottomDividerParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
		int margin = (int)this.getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
		params.leftMargin = margin;
		params.rightMargin = margin;
		params.addRule(RelativeLayout.BELOW, views.productInfo.getId());
		return params;
	}
	
	private RelativeLayout.LayoutParams leftTimeParams() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, views.bottomDivider.getId());
		int margin = (int)this.getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
		params.topMargin = margin;
		params.leftMargin = margin;
		params.bottomMargin = margin;
		return params;
	}
	
	private RelativeLayout.LayoutParams leftOpParams() {
		// The same 72x28dp size as the main button, placed just left of it on the row below the
		// bottom divider.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(72), DensityUtil.dpToPx(28));
		params.addRule(RelativeLayout.BELOW, views.bottomDivider.getId());
		params.addRule(RelativeLayout.LEFT_OF,views.opButton.getId());
		int margin = (int)this.getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
		params.topMargin = margin;
		params.rightMargin = margin;
		params.bottomMargin = margin;
		return params;
	}
	
	private RelativeLayout.LayoutParams opParams() {
		// The right-aligned main button. It has no bottom margin, unlike leftOpButton.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(72), DensityUtil.dpToPx(28));
		params.addRule(RelativeLayout.BELOW, views.bottomDivider.getId());
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		int margin = (int)this.getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
		params.rightMargin = margin;
		params.topMargin = margin;
		return params;
	}
	
	/**
	 * RelativeLayout resolves rules by sibling id at measure time, so leftOpButton can be added
	 * after opButton and still refer to it.
	 */
	private void addViews() {
		views.orderNumText.setLayoutParams(orderNumParams());
		this.addView(views.orderNumText);
		views.stateText.setLayoutParams(stateParams());
		this.addView(views.stateText);
		views.topDivider.setLayoutParams(topDividerParams());
		this.addView(views.topDivider);
		views.productInfo.setLayoutParams(productInfoParams());
		this.addView(views.productInfo);
		views.bottomDivider.setLayoutParams(bottomDividerParams());
		this.addView(views.bottomDivider);
		views.leftTimeText.setLayoutParams(leftTimeParams());
		this.addView(views.leftTimeText);
		views.opButton.setLayoutParams(opParams());
		this.addView(views.opButton);
		views.leftOpButton.setLayoutParams(leftOpParams());
		this.addView(views.leftOpButton);
	}
	
	private void applyStyles() {
		int grayColor = this.getContext().getResources().getColor(R.color.mall_center_divider_color);
		views.orderNumText.setTextSize(14);
		views.orderNumText.setTextColor(this.getContext().getResources().getColor(R.color.mall_order_num_color));
		views.stateText.setTextSize(14);
		views.topDivider.setBackgroundColor(grayColor);
		views.bottomDivider.setBackgroundColor(grayColor);
		views.leftTimeText.setTextSize(14);
		views.leftTimeText.setTextColor(this.getContext().getResources().getColor(R.color.mall_order_history_color));
		views.opButton.setTextSize(14);
		// Both buttons share this color, but only opButton also gets the 14sp size and centered
		// gravity.
		int grepColor = this.getContext().getResources().getColor(R.color.mall_order_grep_btn_color);
		views.leftOpButton.setTextColor(grepColor);
		views.opButton.setTextColor(grepColor);
		views.opButton.setGravity(Gravity.CENTER);
		
		this.setBackgroundResource(R.drawable.mall_order_list_item_bg);
		int padding = (int)this.getContext().getResources().getDimension(R.dimen.mall_order_padding_size);
		// Only bottom padding is added, equal to the shared padding size.
		this.setPadding(0, 0, 0, padding);
	}
}
