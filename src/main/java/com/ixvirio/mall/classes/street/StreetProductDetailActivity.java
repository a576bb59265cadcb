package com.ixvirio.mall.classes.street;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.DirectionalViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.adapter.ProductDetailPagerAdapter;
import com.ixvirio.mall.classes.street.detail.ProductDetailPresenter;
import com.ixvirio.mall.classes.street.model.ImageInfo;
import com.ixvirio.mall.classes.street.model.ProductInfo;
import com.ixvirio.mall.classes.street.model.SellerAuthor;
import com.ixvirio.mall.classes.street.model.SellerProduct;
import com.ixvirio.mall.classes.street.model.SellerProducts;
import com.ixvirio.mall.classes.street.model.Sku;
import com.ixvirio.mall.classes.street.model.SkuInfo;
import com.ixvirio.mall.classes.street.widget.SkuSelectDialog;
import com.ixvirio.mall.classes.street.widget.StreetCartButton;
import com.ixvirio.mall.classes.street.widget.StreetPayBottomView;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.net.NetworkErrorHandler;
import com.ixvirio.mall.utils.StringUtil;
import com.ixvirio.mall.widget.ProgressView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情 of one product (int extras product_id and rush_id): the product card and the picture and
 * text page in a vertical pager, the buy bar, and the cart button with a more menu in the title
 * bar. Adding to the cart and buying go through the SKU sheet; buying opens the order screen.
 */
public class StreetProductDetailActivity extends StreetBaseActivity {

	/** The views the detail pages and their presenter reach. */
	public static class DetailCallbacks {
		public StreetPayBottomView payBottomView;
		public HeaderView headerView;
		public DirectionalViewPager viewPager;
	}

	/** The product's title above the pages; a tap goes back to the product card. */
	public static class HeaderView extends TextView {

		public HeaderView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		public void bindProduct(ProductInfo product) {
			setText(product.getTitle());
		}

		public void setListener(View.OnClickListener listener) {
			setOnClickListener(listener);
		}
	}

	/** Shown over the pages when the product could not be loaded; a tap loads it again. */
	public static class DetailView extends TextView implements View.OnClickListener {

		public DetailView(Context context, AttributeSet attrs) {
			super(context, attrs);
			setOnClickListener(this);
		}

		public void onLoadFailed() {
			setVisibility(VISIBLE);
		}

		@Override
		public void onClick(View v) {
			setVisibility(GONE);
			((StreetProductDetailActivity) getContext()).requestDetail(true);
		}
	}

	/** Parses the detail off the main thread and shows it. */
	class ParseTask extends AsyncTask<JSONObject, Void, ProductInfo> {

		@Override
		protected ProductInfo doInBackground(JSONObject... responses) {
			return pagerAdapter.parseProductInfo(responses[0].optJSONObject("data"));
		}

		@Override
		protected void onPostExecute(ProductInfo info) {
			loading = false;
			pagerAdapter.refreshScrollView();
			if (isFinishing()) {
				return;
			}
			if (info != null) {
				product = info;
				pagerAdapter.setProductInfo(info);
			} else {
				detailView.onLoadFailed();
			}
		}
	}

	/**
	 * Once the server took the favour, the product shows it, so that the next tap asks the opposite, and the
	 * favourites screen that opened this page (request 152) refreshes its tab.
	 */
	class FavourRequest extends NetworkErrorHandler {
		private final boolean favour;

		FavourRequest(boolean favour) {
			super(StreetProductDetailActivity.this);
			this.favour = favour;
		}

		@Override
		public void logResponse(JSONObject response) throws JSONException {
			super.logResponse(response);
			if (response.optBoolean("success") && product != null) {
				product.setFavor(favour);
				pagerAdapter.setProductInfo(product);
				setResult(RESULT_OK);
			}
		}
	}

	private int productId;
	private int rushId;
	ProductInfo product;
	ProgressView progressView;
	StreetCartButton cartButton;
	PopupWindow morePopup;
	DetailView detailView;
	boolean loading;
	private DetailCallbacks detailCallbacks;
	private ProductDetailPagerAdapter pagerAdapter;
	private SkuSelectDialog skuDialog;
	/** The SKU sheet was opened to buy now rather than to add to the cart. */
	private boolean buyNow;
	/** What the SKU sheet chose, until it is added to the cart. */
	private Sku selectedSku;
	private int quantity;

	@Override
	public int getLayoutId() {
		return R.layout.street_product_detail_activity;
	}

	@Override
	protected void setupToolbar() {
		super.setupToolbar();
		cartButton = new StreetCartButton(this);
		titleBar.addRightView(cartButton);
		cartButton.setOnCartClickListener(new StreetProductCartButtonListener(this));
		View menu = View.inflate(this, R.layout.snack_home_product_popup_layout, null);
		menu.findViewById(R.id.street_detail_menu_home).setOnClickListener(new StreetProductDetailHomeClick(this));
		menu.findViewById(R.id.street_detail_menu_cart).setOnClickListener(new StreetProductDetailCartClick(this));
		morePopup = new PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		morePopup.setOutsideTouchable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		productId = getIntent().getIntExtra("product_id", 0);
		rushId = getIntent().getIntExtra("rush_id", 0);
		// A route (banner, link, push, notification row, reminder) passes its ids in a param JSON.
		String param = getIntent().getStringExtra("param");
		if (!StringUtil.isEmpty(param)) {
			try {
				JSONObject json = new JSONObject(param);
				productId = json.optInt("product_id");
				rushId = json.optInt("rush_id");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		progressView = (ProgressView) findViewById(R.id.street_detail_progress);
		detailView = (DetailView) findViewById(R.id.street_detail_fail_view);
		detailCallbacks = new DetailCallbacks();
		detailCallbacks.headerView = (HeaderView) findViewById(R.id.street_detail_header);
		detailCallbacks.payBottomView = (StreetPayBottomView) findViewById(R.id.street_detail_pay_bottom);
		detailCallbacks.viewPager = (DirectionalViewPager) findViewById(R.id.street_detail_pager);
		pagerAdapter = new ProductDetailPagerAdapter(getSupportFragmentManager(), this, detailCallbacks);
		detailCallbacks.viewPager.setAdapter(pagerAdapter);
		skuDialog = new SkuSelectDialog(this);
		skuDialog.setOnSkuConfirmListener(new DetailSkuConfirmListener(this));
		requestDetail(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		cartButton.setCartCount(UserPrefs.getInt("street_cart_count", Integer.valueOf(0)).intValue());
	}

	@Override
	protected void onDestroy() {
		pagerAdapter.releaseController();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		pagerAdapter.forwardActivityResult(requestCode, resultCode, data);
	}

	void requestDetail(boolean showLoading) {
		loading = true;
		new ApiRequest(new StreetProductDetailRequest(this, this, showLoading)).getProductDetail(productId);
	}

	/** The product card was pulled down: load the product again. */
	public void c() {
		if (!loading) {
			requestDetail(false);
		}
	}

	/** What the buy bar asks for, through ProductDetailPresenter.notifyActivity. */
	public void handleDetailAction(int what, int status, int arg) {
		if (product == null) {
			return;
		}
		if (what == ProductDetailPresenter.ACTION_ADD_CART || what == ProductDetailPresenter.ACTION_BUY) {
			showSkuSheet(what == ProductDetailPresenter.ACTION_BUY);
		} else if (what == ProductDetailPresenter.ACTION_FAVOUR) {
			new ApiRequest(new FavourRequest(status == 1)).favourProduct(product.getId(), status == 1);
		}
	}

	private void showSkuSheet(boolean buyNow) {
		this.buyNow = buyNow;
		skuDialog.setProduct(product);
		skuDialog.show();
	}

	/** The SKU sheet's choice goes to the cart or straight to the order screen. */
	void onSkuConfirmed(Sku sku, int count) {
		selectedSku = sku;
		quantity = count;
		if (buyNow) {
			buy();
		} else {
			addToCart();
		}
	}

	/** Adds what the SKU sheet chose; with nothing chosen yet, opens the sheet first. */
	void addToCart() {
		morePopup.dismiss();
		if (product == null) {
			return;
		}
		if (selectedSku == null) {
			showSkuSheet(false);
			return;
		}
		new ApiRequest(new StreetProductAddToCartRequest(this, this)).addToCart(selectedSku.getId(), rushOf(selectedSku), quantity);
		selectedSku = null;
	}

	/** The rush the sku is bought in: its own or the page's, and none unless the product is on a rush. */
	private int rushOf(Sku sku) {
		if (!product.getIsRush()) {
			return 0;
		}
		return sku.getRushId() > 0 ? sku.getRushId() : rushId;
	}

	/** Opens the order screen for the chosen sku alone, as the cart's checkout would. */
	private void buy() {
		SkuInfo skuInfo = new SkuInfo();
		skuInfo.setSkuId(selectedSku.getId());
		skuInfo.setRushId(rushOf(selectedSku));
		skuInfo.setCount(quantity);
		skuInfo.setPrice(skuInfo.getRushId() > 0 ? selectedSku.getRushPrice() : selectedSku.getPrice());
		SellerProduct item = new SellerProduct();
		item.setProductId(product.getId());
		item.setTitle(product.getTitle());
		item.setSkuDesc(selectedSku.getKey());
		item.setSku(skuInfo);
		ImageInfo[] images = product.getImageUrl();
		if (images != null && images.length > 0) {
			item.setImage(images[0]);
		}
		SellerProducts seller = new SellerProducts();
		seller.setBuyProduct(item);
		if (product.getSellerInfo() != null && product.getSellerInfo().getSellerAuthor() != null) {
			SellerAuthor author = product.getSellerInfo().getSellerAuthor();
			seller.setSellerId(author.getId());
			seller.setSellerTitle(author.getName());
			seller.setPostage(author.getPostAge());
		}
		selectedSku = null;
		JSONArray buyInfo = new JSONArray();
		buyInfo.put(seller.toJson());
		Intent intent = new Intent();
		intent.setClass(this, StreetProductOrderActivity.class);
		intent.putExtra("buy_info", buyInfo.toString());
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}
