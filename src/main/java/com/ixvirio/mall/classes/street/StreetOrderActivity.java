package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TabWidget;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.adapter.OrderListAdapter;
import com.ixvirio.mall.classes.street.adapter.ProductPagerAdapter;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.pay.core.PayManager;
import com.ixvirio.mall.classes.street.widget.NoScrollViewPager;
import com.ixvirio.mall.classes.street.widget.PayNameDialog;
import com.ixvirio.mall.widget.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单: five tabs (all, to pay, to ship, to receive, done), each a page of orders. On the to-pay
 * tab, tapping a store marks its order, and the bottom bar pays the marked orders together. Extra
 * order_index_key opens a tab. A broadcast of com_ixvirio_mall_classes_street_order_action with
 * order_action_key marks the list for a reload when the screen comes back.
 */
public class StreetOrderActivity extends StreetBaseActivity implements OrderListAdapter.OrderEventListener {

	static final String ORDER_ACTION = "com_ixvirio_mall_classes_street_order_action";

	NoScrollViewPager viewPager;
	TabWidget tabIndicator;
	private ProductPagerAdapter pagerAdapter;
	private TaskScheduler taskScheduler;
	private View actionLayout;
	private TextView actionText;
	private OrderActionReceiver receiver;
	/** Set by the broadcast; a non-zero value reloads the shown tab on resume. */
	int orderAction;
	/** The orders to pay: those marked on the to-pay tab, or the one whose pay button was tapped. */
	List payGroups = new ArrayList();
	PayManager payManager;

	@Override
	public int getLayoutId() {
		return R.layout.street_order_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabIndicator = (TabWidget) findViewById(R.id.street_order_tabs);
		tabIndicator.getChildTabViewAt(0).setOnClickListener(new StreetOrderFirstTabClick(this));
		tabIndicator.getChildTabViewAt(1).setOnClickListener(new StreetOrderSecondTabClick(this));
		tabIndicator.getChildTabViewAt(2).setOnClickListener(new StreetOrderThirdTabClick(this));
		tabIndicator.getChildTabViewAt(3).setOnClickListener(new StreetOrderFourthTabClick(this));
		tabIndicator.getChildTabViewAt(4).setOnClickListener(new StreetOrderFifthTabClick(this));
		actionLayout = findViewById(R.id.street_order_action_layout);
		actionText = (TextView) findViewById(R.id.street_order_action_txt);
		findViewById(R.id.street_order_action_btn).setOnClickListener(new StreetOrderActionClick(this));

		taskScheduler = new TaskScheduler(this);
		pagerAdapter = new ProductPagerAdapter(this, taskScheduler);
		pagerAdapter.setOrderEventListener(this);
		viewPager = (NoScrollViewPager) findViewById(R.id.street_order_pager);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new StreetOrderPageListener(this));
		payManager = new PayManager(this, new OrderPayCallback(this));

		receiver = new OrderActionReceiver(this);
		registerReceiver(receiver, new IntentFilter(ORDER_ACTION));

		int index = getIntent().getIntExtra("order_index_key", 0);
		viewPager.setCurrentItem(index, false);
		// Both run once the pager has laid out its pages, so the first tab can load.
		viewPager.post(new StreetOrderPositionRunnable(this, index));
		viewPager.post(new StreetOrderFirstLoadTask(this));
		taskScheduler.startTimer();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (orderAction != 0) {
			orderAction = 0;
			reloadPage(viewPager.getCurrentItem());
		}
	}

	@Override
	protected void onDestroy() {
		taskScheduler.stopTimer();
		unregisterReceiver(receiver);
		pagerAdapter.release();
		super.onDestroy();
	}

	static void updateTabSelection(StreetOrderActivity activity, int position) {
		activity.tabIndicator.setCurrentTab(position);
	}

	/** Loads a tab the first time it shows; the pay bar belongs to the to-pay tab. */
	void onPageChanged(int position) {
		pagerAdapter.refreshPage(position);
		updateActionBar();
	}

	/** Empties every tab, so each other one loads afresh when shown, and loads the one that shows. */
	private void reloadPage(int position) {
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			pagerAdapter.onOrderRemoved(i);
		}
		pagerAdapter.refreshPage(position);
	}

	private void updateActionBar() {
		int price = 0;
		for (int i = 0; i < payGroups.size(); i++) {
			price += ((OrderGroup) payGroups.get(i)).getTotailPrice();
		}
		actionText.setText(getString(R.string.street_order_pay_selected, payGroups.size(),
				ProductTitleUtils.formatPrice(price)));
		actionLayout.setVisibility(viewPager.getCurrentItem() == 1 && payGroups.size() > 0 ? View.VISIBLE : View.GONE);
	}

	/** Pays the marked orders, once a pay channel is chosen. */
	void onActionClick() {
		if (payGroups.size() > 0) {
			new PayNameDialog(this, new OrderPayNameListener(this)).show();
		}
	}

	/** A paid order changes the tabs, so the one that shows is loaded again and the others when shown. */
	void updatePayStatus(boolean success) {
		if (success) {
			payGroups.clear();
			reloadPage(viewPager.getCurrentItem());
			updateActionBar();
		}
	}

	@Override
	public void onOrdersChanged(int orderType, List orders) {
		if (orderType == 1) {
			payGroups.retainAll(orders);
			updateActionBar();
		}
	}

	/** One order's pay button pays it alone. */
	@Override
	public void onOrderSelected(OrderGroup order) {
		payGroups = new ArrayList();
		payGroups.add(order);
		onActionClick();
	}

	/** A store tap on the to-pay tab marks or unmarks its order for paying together. */
	@Override
	public void onOrderClicked(List orders, OrderGroup selected) {
		payGroups = new ArrayList();
		for (int i = 0; i < orders.size(); i++) {
			if (((OrderGroup) orders.get(i)).isSelected()) {
				payGroups.add(orders.get(i));
			}
		}
		updateActionBar();
	}

	/** 151 (detail), 153 (review) and 836 (after-sale) with OK change the orders shown. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			reloadPage(viewPager.getCurrentItem());
		}
	}
}
