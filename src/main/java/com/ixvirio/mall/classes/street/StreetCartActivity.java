/*
 * Shows the shopping cart as a pull-to-refresh list of seller groups, keeps a running total of the
 * selected items and hands the selection to the order screen. A CartPresenter loads and changes
 * the cart and reports back through CartCallback methods such as showList, hideProgress and
 * onCartCountChanged. The adapter and the snack views report checks, count changes, clicks and
 * deletes through the listener methods. Every selection change ends in refreshTotals, which
 * rebuilds the price, the count, the select-all state and the set of selected ids from the
 * adapter's groups. That set is written back into freshly loaded groups so the selection outlives
 * a reload.
 */
package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.common.manager.ListenerManager;
import com.ixvirio.mall.classes.street.adapter.CartAdapter;
import com.ixvirio.mall.classes.street.callback.CartCallback;
import com.ixvirio.mall.classes.street.detail.CartActionCallback;
import com.ixvirio.mall.classes.street.detail.cart.CartPresenter;
import com.ixvirio.mall.classes.street.model.CartItem;
import com.ixvirio.mall.classes.street.model.CartValidItem;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.classes.street.model.SellerProduct;
import com.ixvirio.mall.classes.street.model.SellerProducts;
import com.ixvirio.mall.classes.street.model.SkuInfo;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackInvalidItemView;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackStoreCartView;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreetCartActivity extends StreetBaseActivity
		implements
			PullToRefreshBase.OnRefreshListener2<ListView>,
			CartCallback,
			SnackInvalidItemView.InvalidItemListener,
			SnackStoreCartView.StoreCartListener {
	private PullToRefreshListView cartListView;
	private ImageButton selectAllButton;
	private TextView selectAllText;
	private TextView totalPriceText;
	private TextView checkoutText;
	private RelativeLayout opButtonLayout;

	/**
	 * Sum of the selected groups' prices in hundredths of the currency unit, since
	 * updateTotalPrice divides it by 100; e.g. 1999 is shown as ￥ 19.99.
	 */
	private int totalPrice = 0;
	/**
	 * Sum of the groups' kind counts; checkout is selectable and clickable only while this is
	 * above zero.
	 */
	private int totalCount = 0;
	/**
	 * Holds the last count passed to onCartCountChanged, and -1 until the first one arrives.
	 */
	private int cartCount = -1;
	private View progressView;

	private CartAdapter adapter;

	CartActionCallback presenter;

	private List cartItems;

	CartItem pendingCartItem;
	/**
	 * Rebuilt from every group's selected ids on each refreshTotals and written back into the
	 * groups by restoreSelection after a reload; as a set it holds each id once.
	 */
	private Set selectedIds = new TreeSet();


	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		initViews();
		initAdapter();
		bindListeners();
		// Loading starts only after initAdapter has created the presenter and the listeners are
		// bound, so the presenter's callbacks find the views and adapter ready.
		presenter.loadCart();
	}
	
	private void initViews() {
		cartListView = (PullToRefreshListView)findViewById(R.id.mall_cart_list_view);
		selectAllButton = (ImageButton) findViewById(R.id.mall_cart_select_all_btn);
		selectAllText = (TextView) findViewById(R.id.mall_cart_select_all_txt);
		totalPriceText = (TextView) findViewById(R.id.street_cart_total_price_txt);
		checkoutText = (TextView) findViewById(R.id.mall_cart_checkout_txt);
		View emptyView = View.inflate(this, R.layout.snack_cart_empty_view, null);
		cartListView.setEmptyView(emptyView);
		opButtonLayout = (RelativeLayout) findViewById(R.id.mall_cart_op_btn_layout);
		progressView = findViewById(R.id.progress_view);
	}
	
	private void initAdapter() {
		cartItems = new ArrayList<>();
		adapter = new CartAdapter(cartItems, this);
		cartListView.setAdapter(adapter);
		presenter = new CartPresenter(this);
	}
	
	private void updateTotalPrice() {
		String head = getString(R.string.street_cart_total_price);
		// Two decimals of the price in hundredths, e.g. 1999 becomes "￥ 19.99".
		String totalPriceStr = "￥ " + String.format("%.2f", totalPrice / 100.0);
		String originalTotalPriceStr = String.format(head + "%s", totalPriceStr);
		totalPriceText.setText(originalTotalPriceStr);
		SpannableString sp = new SpannableString(originalTotalPriceStr);
		// The colour span starts right after the localised heading and runs to the end, so only
		// the currency sign and amount turn red.
		int start = head.length();
		int end = originalTotalPriceStr.length();
		sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.snack_red)), start, end,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		totalPriceText.setText(sp);
		// The checkout label carries the selected count; updateCheckoutState then enables it only
		// when that count is positive.
		checkoutText.setText(String.format(getString(R.string.street_cart_total_checkout), totalCount));
		updateCheckoutState();
	}
	private void updateCheckoutState() {
		if (totalCount > 0) {
			checkoutText.setSelected(true);
			checkoutText.setClickable(true);
		}
		else {
			checkoutText.setSelected(false);
			checkoutText.setClickable(false);
		}
	}
	private void bindListeners() {
		cartListView.setOnRefreshListener(this);
		selectAllButton.setOnClickListener(new CartSelectAllClickListener(this));
		checkoutText.setOnClickListener(new CartCheckoutClickListener(this));
	}
	/**
	 * Select-all state: refreshTotals sets it from the groups, and selectAll applies whatever
	 * value it holds at call time without changing it.
	 */
	boolean allSelected;
	
	/**
	 * Pushes allSelected onto the button and onto every group in the adapter, then redraws and
	 * recomputes totals; with an empty list only the button and totals are updated.
	 */
	final void selectAll() {
		selectAllButton.setSelected(allSelected);
		List list = adapter.getItems();
		int i = 0;
		do {
			if (i >= list.size())
				break;
			CartValidItem cartvalidItem = (CartValidItem) list.get(i);
			cartvalidItem.setIsSelected(allSelected);
			i++;
		} while (true);
		adapter.notifyDataSetChanged();
		refreshTotals();
	}
	
	/**
	 * Runs after showList has put new groups in the adapter: each group gets the ids selected
	 * before the reload so those items stay checked. refreshTotals must come last because it
	 * clears selectedIds and rebuilds it from the groups just restored.
	 */
	private void restoreSelection() {	
	    List<CartValidItem> list = adapter.getItems();
	    if(list!=null){
	    
	          for(int i =0 ; i<list.size();i++) {
	            CartValidItem cartValidItem = list.get(i);
	            cartValidItem.setSlectedId(selectedIds);
	          }
	  	    adapter.notifyDataSetChanged();
	  	    refreshTotals();
  	  }
	    
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		presenter.onResume();
	}
	
	/**
	 * Builds the order payload: one JSON object per seller group with at least one selected item,
	 * each holding a JSON array of its selected products with image, title, SKU, count and price.
	 * The outer index advances only on a kept group, so the array stays dense; e.g. groups A (two
	 * selected), B (none) and C (one) give [A, C] holding two and one products. The result goes to
	 * the order screen as the "buy_info" string extra.
	 */
	final void checkout() {
		Intent intent = new Intent();
		intent.setClass(this, StreetProductOrderActivity.class);
		List allSelectItems = adapter.getItems();
		JSONArray ja = new JSONArray();
		int sellerProductIndex = 0;
		for (int i = 0; i < allSelectItems.size(); i++) {
			CartValidItem validItem = (CartValidItem) allSelectItems.get(i);
			
			SellerProducts sellerProducts = new SellerProducts();
			
			SellerAuthor sellerAuthor=validItem.getSellerAuthor();
			// A group without a seller keeps its seller id, title and postage unset.
			if (sellerAuthor!=null) {
			    sellerProducts.setSellerId(sellerAuthor.getId());
			    sellerProducts.setSellerTitle(sellerAuthor.getName());
			    sellerProducts.setPostage(sellerAuthor.getPostAge());
		  }
			
			
			List items = validItem.getValidItem();
			JSONArray ja2 = new JSONArray();
			int sellerTitleIndex = 0;
			for (int j = 0; j < items.size(); j++) {
				CartItem cartItem = (CartItem) items.get(j);
				if (cartItem.isSeleced()) {
					SellerProduct sellerProduct = new SellerProduct();
					sellerProduct.setImage(cartItem.getProduct().getImageUrl());
					sellerProduct.setProductId(cartItem.getProduct().getId());
					sellerProduct.setSkuDesc(cartItem.getSku().getKey());
					sellerProduct.setTitle(cartItem.getProduct().getTitle());
					SkuInfo sku = new SkuInfo();
				    sku.setCartId(cartItem.getId());
					sku.setCount(cartItem.getTotailCount());
					// A rush price applies only to a product on a rush (a positive rush id);
					// otherwise the regular SKU price is sent.
					sku.setRushId(cartItem.getProduct().getRushId() > 0 ? cartItem.getSku().getRushId() : 0);
					// The price follows the rush id just chosen, so a product that is not on a
					// rush is sent at the regular SKU price even when its SKU has a rush price.
					int skuPrice = sku.getRushId() > 0 ? cartItem.getSku().getRushPrice()
							: cartItem.getSku().getPrice();
					sku.setPrice(skuPrice);
					sku.setSkuId(cartItem.getSku().getId());
					sellerProduct.setSku(sku);																							
					JSONObject jo1 = sellerProduct.toJson();
					LogUtil.debug("sellerProduct.toJson();.toString()---------------------"+sellerProduct.toJson().toString());

					try {
						ja2.put(sellerTitleIndex, jo1);

					} catch (JSONException e) {
						e.printStackTrace();
					}
					sellerTitleIndex++;
				}
			}
			if (ja2.length() > 0) {
				try {
					sellerProducts.setSellerProducts(ja2);
					JSONObject jo2 = sellerProducts.toJson();
					ja.put(sellerProductIndex, jo2);

				} catch (JSONException e) {
					e.printStackTrace();
				}
				sellerProductIndex++;
			}
		}
		LogUtil.debug("array.toString()---------------------"+ja.toString());
		intent.putExtra("buy_info", ja.toString());
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	@Override
	public void onCartCountChanged(int cartCount) {
		String title = getString(R.string.street_cart_title);
		// A positive count is appended to the title in parentheses, e.g. 3 gives the title
		// followed by "(3)"; zero or less shows the bare title.
		if (cartCount > 0) {
			title = getString(R.string.street_cart_title) + "(" + cartCount + ")";
		}
		this.cartCount = cartCount;
		// The count is also saved under "street_cart_count" in UserPrefs.
		UserPrefs.putInt("street_cart_count", cartCount);
		titleBar.getTitleView().setText(title);
	}
	
	@Override
	public void onItemChanged(CartValidItem item, CartItem cartItem) {
		// The item leaves the adapter at once; the presenter is then asked to update the cart
		// count.
		adapter.removeItem(item, cartItem);
		presenter.updateCartCount();
	}
	
	@Override
	public void refresh() {
		// Drops the invalid-item groups from the adapter without reloading the cart.
		adapter.removeInvalidItems();
	}

	private void setEmptyVisible(boolean visible) {
		// True means there is nothing to buy, so the bottom bar with select-all and checkout is
		// hidden.
		opButtonLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.mall_cart_activity;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ListenerManager.getInstance().remove(817L);
		ListenerManager.getInstance().remove(818L);
	}
	
	@Override
	public void reloadData() {
		progressView.setVisibility(View.VISIBLE);
	}
	
	public void hideProgress() {
		// Ends both the pull-to-refresh spinner and the progress view that reloadData shows;
		// showList and appendList both call it.
		cartListView.onRefreshComplete();
		progressView.setVisibility(View.GONE);
	}
	
	@Override
	public void showList(List list) {
		adapter.setItems(list);
		// the bottom bar is hidden when the first group holds no valid items
		setEmptyVisible(list == null || list.size() == 0 || !((CartValidItem) list.get(0)).isType_isValid());
		hideProgress();
		// Selection is restored only after the new groups are in the adapter, since
		// restoreSelection writes into the adapter's items.
		restoreSelection();
	}

	@Override
	public void appendList(List list) {
		adapter.addItems(list);
		hideProgress();
	}
	
	@Override
	public Context getContext() {
		return this;
	}
	
	@Override
	public boolean hasMore() {
		return isFinishing();
	}

	@Override
	public void setLoading(boolean loading) {
		// Pull-up is enabled only while loading is true; otherwise the list allows pull-down
		// refresh only.
		cartListView.setMode(loading ? PullToRefreshBase.Mode.BOTH : PullToRefreshBase.Mode.PULL_FROM_START);
	}
	
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		presenter.refresh();
	}
	
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		
	}

	@Override
	public void onStoreChecked(CartValidItem validItem, View v, boolean isSelected) {
		refreshTotals();
	}

	@Override
	public void onCartItemChecked(CartItem value, View cartView, boolean isSelected) {
	    refreshTotals();
	}

	
	@Override
	public void onCartCountChanged(CartItem value, View view, int newCount, boolean isShortCutWeak) {
		// The count change goes to the presenter only for a non-null item; totals are recomputed
		// here only when isShortCutWeak is set, and otherwise this call leaves them as they were.
		if (value != null) {
			presenter.changeCount(value, newCount, view);
		}
		if (isShortCutWeak) {
			refreshTotals();
		}
	}
	
	CartValidItem pendingValidItem;
	ConfirmDialog deleteDialog;
	
	@Override
	public void onCartItemLongClicked(CartValidItem validItem, CartItem cart) {
		// The item and its group are kept in fields before the dialog shows, because the dialog's
		// listeners run after this call has returned.
		pendingCartItem = cart;
		pendingValidItem = validItem;
		showDeleteDialog(new CartSkuConfirmListener(this), new CartSkuCancelListener(this));
	}

	/** The one delete dialog, shared by both paths, with the listeners of the path showing it. */
	private void showDeleteDialog(View.OnClickListener ok, View.OnClickListener cancel) {
		// Title and message are set once, when the dialog is first built; the buttons are rebound
		// on every show so the long-click delete and the clear delete each get their own
		// listeners.
		if (deleteDialog == null) {
			deleteDialog = new ConfirmDialog(this);
			deleteDialog.setTitle(R.string.snack_delete_order_title);
			deleteDialog.setMessage(R.string.snack_delete_reply_tips);
		}
		deleteDialog.setOkButton(R.string.snack_confirm, ok);
		deleteDialog.setCancelButton(R.string.snack_cancel, cancel);
		deleteDialog.show();
	}

	
	@Override
	public void onCartItemClicked(CartItem value, View cartView) {
		// Opens the product detail for a non-null item, passing the SKU's rush id along with the
		// product id.
		if (value != null) {
			Intent intent = new Intent(this, StreetProductDetailActivity.class);
			intent.putExtra("product_id", value.getProduct().getId());
			intent.putExtra("rush_id", value.getSku().getRushId());
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	
	@Override
	public void onSellerClicked(SellerAuthor sellerAuthor, View v) {
		// Opens the seller's product list, identified by the seller's id and name.
		if (sellerAuthor != null) {
			Intent intent = new Intent(this, StreetProductListActivity.class);
			intent.putExtra("stat_caller", "seller");
			intent.putExtra("product_type", 4);
			intent.putExtra("store_id", sellerAuthor.getId());
			intent.putExtra("store_title", sellerAuthor.getName());
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	/**
	 * Recomputes every total from the adapter's groups. Price and count are summed over all
	 * non-null groups, each group's selected ids are merged into selectedIds, and allSelected
	 * stays true only if every non-null group reports itself selected; e.g. groups priced 500 and
	 * 1200 give totalPrice 1700, and one unselected group turns select-all off. An empty list
	 * leaves price and count at zero and select-all on.
	 */
	public void refreshTotals() {
		totalPrice = 0;
		totalCount = 0;
		List allSelectItems = adapter.getItems();
		// Tracks whether every group seen so far is selected; once false it is not checked again.
		boolean temp=true;
        // Cleared first so ids of items no longer selected, or no longer in the cart, drop out.
        selectedIds.clear();
		for (int i = 0; i < allSelectItems.size(); i++) {
			CartValidItem validItem = (CartValidItem) allSelectItems.get(i);
			if (validItem != null) {
				totalPrice += validItem.getTotailPrice();
				totalCount += validItem.getKindCount();
				Set tempSet=validItem.getSelectedId();
				if (tempSet!=null) {	
					selectedIds.addAll(tempSet);
		  }
				if (temp) {
				if (!validItem.isSelected()) {
					temp=false;
				}
			  }
		}
		}
		
		allSelected=temp;
		selectAllButton.setSelected(allSelected);
		updateTotalPrice();
	}
	
	@Override
	public void onItemChecked(CartItem cartItem,View view) {
        // Only the item is recorded here; pendingValidItem keeps whatever an earlier long click
        // left in it.
        pendingCartItem = cartItem;
        showDeleteDialog(new CartSkuClearConfirmListener(this), new CartDialogCancelListener(this));
	}

	@Override
	public void onClearCLickListener(View v) {
		// The clear button hands the removal of invalid items to the presenter.
		presenter.clearInvalidItems();
	}

	@Override
	public void onItemLongClicked(CartItem value, View cartView) {
		if (value != null) {
			Intent intent = new Intent(this, StreetProductDetailActivity.class);
			intent.putExtra("product_id", value.getProduct().getId());
			intent.putExtra("rush_id", value.getSku().getRushId());
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

}
