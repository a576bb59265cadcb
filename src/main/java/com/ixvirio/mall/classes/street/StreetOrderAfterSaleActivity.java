package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.callback.CallbackRegistry;
import com.ixvirio.mall.classes.common.callback.CallbackResult;
import com.ixvirio.mall.classes.street.model.AfterSaleGroup;
import com.ixvirio.mall.classes.street.widget.StreetOrderAfterSaleListItemView;
import com.ixvirio.mall.net.ApiRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后订单: the products under refund or return, in pages of 20, with pull to refresh. A row opens
 * its progress (request 836), which reloads the list when it comes back with OK.
 */
public class StreetOrderAfterSaleActivity extends StreetBaseActivity implements PullToRefreshBase.OnLastItemVisibleListener {

	PullToRefreshListView refreshListView;
	View emptyView;
	AfterSaleAdapter adapter;
	private boolean loading;

	@Override
	public int getLayoutId() {
		return R.layout.street_order_aftersale_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		refreshListView = (PullToRefreshListView) findViewById(R.id.street_aftersale_list);
		emptyView = findViewById(R.id.street_aftersale_empty);
		adapter = new AfterSaleAdapter();
		refreshListView.setAdapter(adapter);
		refreshListView.setOnRefreshListener(new StreetAfterSaleRefreshListener(this));
		refreshListView.setOnLastItemVisibleListener(this);
		// The empty view follows the list size that showOrderCount reports.
		CallbackRegistry.getInstance().register(838L, new StreetAfterSaleEmptyCallback(this));
		loadAfterSaleOrders(0);
	}

	@Override
	protected void onDestroy() {
		CallbackRegistry.getInstance().unregister(838L);
		super.onDestroy();
	}

	/** Position 0 reloads the list; a later one asks for the page after it. */
	void loadAfterSaleOrders(int position) {
		loading = true;
		new ApiRequest(new StreetAfterSaleListRequest(this, this, position)).getAfterSaleOrders(position);
	}

	@Override
	public void onLastItemVisible() {
		if (!loading && adapter.hasMore) {
			loadAfterSaleOrders(adapter.getCount());
		}
	}

	/** Reports the size of the list to the list size channel (838) once a page has arrived. */
	static void showOrderCount(StreetOrderAfterSaleActivity activity, int pageSize) {
		activity.loading = false;
		Bundle data = new Bundle();
		data.putInt("order_size_keys", activity.adapter.getCount());
		CallbackResult result = new CallbackResult();
		result.setData(data);
		CallbackRegistry.getInstance().notifyResult(838L, result);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 836 && resultCode == RESULT_OK) {
			loadAfterSaleOrders(0);
		}
	}

	/** One StreetOrderAfterSaleListItemView per AfterSaleGroup. */
	class AfterSaleAdapter extends BaseAdapter {

		private final List orders = new ArrayList();
		boolean hasMore;

		void setHasMore(boolean hasMore) {
			this.hasMore = hasMore;
		}

		void setOrders(List list) {
			orders.clear();
			addOrders(list);
		}

		void addOrders(List list) {
			orders.addAll(list);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return orders.size();
		}

		@Override
		public Object getItem(int position) {
			return orders.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			StreetOrderAfterSaleListItemView view = convertView != null ? (StreetOrderAfterSaleListItemView) convertView
					: new StreetOrderAfterSaleListItemView(StreetOrderAfterSaleActivity.this);
			view.bindGroup((AfterSaleGroup) orders.get(position));
			return view;
		}
	}
}
