/*
 * Shows flash-sale events as a sectioned list in which each event contributes a header row
 * followed by its products, fetched page by page for a module key taken from the launching intent.
 * The intent is parsed first, then the action bar gets a back button, optional title and a cart
 * button, and the list is wired up before the first page is requested. Pull-to-refresh requests
 * page 1, and each response is flattened and handed to the adapter's loadNextPage, with the
 * adapter told once the last page arrives. Tapping a product opens its detail screen, and the cart
 * badge is reloaded from preferences on every resume.
 */
package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshPinnedSectionListView;
import com.handmark.pulltorefresh.library.internal.PinnedSectionListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.adapter.RushListAdapter;
import com.ixvirio.mall.classes.street.model.AbsRushProduct;
import com.ixvirio.mall.classes.street.model.RushProduct;
import com.ixvirio.mall.classes.street.model.Rushes;
import com.ixvirio.mall.classes.street.widget.StreetCartButton;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:抢购列表
 */
public class StreetRushListActivity extends StreetBaseActivity implements AdapterView.OnItemClickListener{


	PullToRefreshPinnedSectionListView listView = null;
	RushListAdapter adapter = null;
	private StreetCartButton cartButton = null;
	private String moduleKey = "";
	/** actionbar标题 */
	private String title = "";

	@Override
	public int getLayoutId() {
		return R.layout.street_rush_list_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Intent values are read before the base onCreate runs, so title and moduleKey are already
		// set for anything that method triggers.
		readIntentParams();
		super.onCreate(savedInstanceState);

		initListView();
		bindListeners();

		// The first load asks for page 0, while a refresh asks for page 1.
		loadRushes(0);
	}

	private void readIntentParams(){
		Intent intent = getIntent();
		if(intent != null){
			String params = intent.getStringExtra("param");
			// A non-empty "param" extra is parsed as JSON with "key" and "name"; otherwise the
			// separate extras are used, and either may come back null if absent.
			if(params != null && params.length() > 0){ //使用一个param参数
				try {
					JSONObject json = new JSONObject(params);
					if(json != null){
						moduleKey = json.optString("key");
						title = json.optString("name");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}else{ //分开字段
				moduleKey = intent.getStringExtra("moudle_key");
				title = intent.getStringExtra("title");
			}
		}
	}

	@Override
	protected void setupActionBar(){
		super.setupActionBar();
		titleBar.setLeftButton(new LeftCircleBackBtn2(this));

		cartButton = new StreetCartButton(this);
		titleBar.addRightView(cartButton);

		// A null or empty title leaves the title bar's default title unchanged.
		if(title != null && title.length() > 0){
			titleBar.setTitle(title);
		}

		cartButton.getMoreIcon().setVisibility(View.GONE);

		cartButton.setOnCartClickListener(new OnCartClickListener() {
			@Override
			public void onCartClick() {
				StreetCartManager.goCartIndexActivity(StreetRushListActivity.this);
				StreetUtils.incEventCount(StreetUtils.EVENT_MP_SUPER);
			}
	    });
	}

	private void initListView(){
		listView = (PullToRefreshPinnedSectionListView) findViewById(R.id.street_snapping_product_list);
		adapter = new RushListAdapter(this, listView);
		listView.setAdapter(adapter);
		listView.getRefreshableView().setShadowVisible(false);
	}

	private void bindListeners(){
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<PinnedSectionListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<PinnedSectionListView> refreshView) {
				loadRushes(1);
			}
		});
	}

	/**
	 * 分页获取数据的方法
	 * @param pageNum 页码
	 */
	private void loadRushes(int pageNum){
		new ApiRequest(new RequestListener(this, pageNum) {
			@Override
			public void onSuccess(RushesRsp rsp) {

				List itemList = buildItemList(rsp.getRushes());
				adapter.loadNextPage(itemList);

				// With currentPage 3 and totalPages 3, the adapter is marked as ended so no
				// further pages are expected.
				if(rsp.getCurrentPage() >= rsp.getTotalPages()){
					adapter.isEnd(true);
				}

				// Only the page 1 request comes from pull-to-refresh, so only it stops the refresh
				// spinner and scrolls back to the top.
				if(this.getPageNum() == 1){
					listView.onRefreshComplete();
					listView.getRefreshableView().setSelection(0);
				}

			}
			
			public void onFail() {
				if(this.getPageNum() == 1){
					listView.onRefreshComplete();
				}
			}
		}).getRushes(moduleKey, pageNum);
	}

	/**
	 * For two events with 3 and 2 products, the result has 7 entries, with type 1 headers at
	 * indexes 0 and 4.
	 */
	private List buildItemList(List rushList){

		//每个抢购活动先添加一个头部，再添加其商品
		List itemList = new ArrayList();
		for(int i = 0; i < rushList.size(); i++){
			AbsRushProduct absProduct = new AbsRushProduct();
			absProduct.setType(1);
			absProduct.setDeadline_color(((Rushes)rushList.get(i)).getDeadlineColor());
			absProduct.setDeadline_desc(((Rushes)rushList.get(i)).getDeadlineDesc());
			absProduct.setDesc(((Rushes)rushList.get(i)).getRushDesc());
			absProduct.setDeadline(((Rushes)rushList.get(i)).getDeadline());
			itemList.add(absProduct);
			//活动商品
			RushProduct[] products = ((Rushes)rushList.get(i)).getProducts();
			for(int j=0; j < products.length; j++){
				// Each product takes its event's rush status, since the product arrays do not
				// carry it themselves.
				products[j].setRushStatus(((Rushes)rushList.get(i)).getRushStatus());
				itemList.add(products[j]);
			}
		}

		return itemList;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.release();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The clicked position is shifted down by one before the adapter lookup.
		AbsRushProduct data = (AbsRushProduct) adapter.getItem(position - 1);
		LogUtil.debug("position " + position);
		// Only type 0 rows are products, so header rows (type 1) ignore clicks; buildItemList adds
		// only RushProduct objects besides headers, which makes the cast hold.
		if(data != null && data.getType() == 0){
			RushProduct product = (RushProduct)data;
			Intent intent = new Intent();  
			intent.setClass(this, StreetProductDetailActivity.class);
			intent.putExtra("product_id", product.getId());
			intent.putExtra("rush_id", product.getRushId());
			// Request code 837 must match the check in onActivityResult.
			startActivityForResult(intent, 837);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// cartButton is created in setupActionBar, so it must exist before the first resume.
		cartButton.setCartCount(UserPrefs.getInt2("street_cart_count", 0));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		if(resultCode == Activity.RESULT_OK && requestCode == 837){
			// A successful return from the detail screen only redraws the current rows; no new
			// request is made.
			adapter.notifyDataSetChanged();
		}
	}
}
