/*
 * Shows delivery tracking for either an order (progress 1) or an after-sale item (progress 2),
 * chosen by an intent extra. onCreate binds the views, then reads the intent into
 * orderId/orderGroup or itemId/productOrder and the shop fields, then loadByProgress starts the
 * matching request. Listener and callback objects built here are each handed this activity, and
 * the package-private methods and static bridges give them a way back in. Pull-to-refresh and a
 * returning activity result can start loading again.
 */
package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.ConfirmDialog;
import com.ixvirio.mall.classes.street.adapter.DeliveryGraphAdapter;
import com.ixvirio.mall.classes.street.model.AfterSale;
import com.ixvirio.mall.classes.street.model.Delivery;
import com.ixvirio.mall.classes.street.model.OrderGroup;
import com.ixvirio.mall.classes.street.model.ProductOrder;
import com.ixvirio.mall.classes.street.widget.SnackView.SnackOrderDetailItemView;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.utils.ImageLoader;
import com.ixvirio.mall.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流跟踪
 * 分两种情况
 * 1.查看订单的物流
 * 2.查看售后的物流
 */
public class StreetDeliveryActivity extends StreetBaseActivity{

	/* 订单id*/
	private long orderId;
	
	/* 所属订单 */
	OrderGroup orderGroup;
	/**
	 * After-sale item id. It is first taken from the intent, then replaced by productOrder.getId()
	 * when the product JSON parses, and it is sent by both getAfterSaleDelivery and
	 * cancelAfterSale.
	 */
	long itemId;
	/** 商品订单 */
	private ProductOrder productOrder;
	
	/** 当前处于的页面，1表示查看订单物流，2表示查看售后物流 */
	int progress = 1;
	
	private TextView titleText;
	private TextView trackTitleText;
	private TextView numText;
	private TextView stateText;
	private ImageView logisticsImage;
	SnackOrderDetailItemView productInfoView;
	private ListView graphList;
	DeliveryGraphAdapter graphAdapter;
	private RelativeLayout titleLayout;
	View titleDivider;
	
	private RelativeLayout descripeLayout;
	private RelativeLayout productInfoLayout;

	PullToRefreshScrollView scrollView;

	private LinearLayout btnLayout;
	private Button leftButton;
	private Button middleButton;
	private Button rightButton;
	
	/**
	 * Filled only in progress 2, so in order mode they stay 0 and null.
	 */
	long shopId = 0;
	String sellerIcon = null;
	String shopName = null;
	
	
	/* 取消售后 */
	View.OnClickListener cancelAfterSaleListener = new DeliveryRetryClickListener(this);
	/* 联系客服 */
	View.OnClickListener contactServiceListener = new SupportClickListener(this);
	/* 提交物流信息 */
	View.OnClickListener submitLogisticsListener = new AfterSaleLogisticsClickListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before loadIntentData, which writes into productInfoView and starts requests
		// that touch these views.
		initViews();
		loadIntentData();
		setListeners();
	}
	
	private void loadIntentData() {
		// A missing extra gives 1; any value other than 1 or 2 loads nothing, because
		// loadByProgress matches only those two.
		progress = getIntent().getIntExtra("street_progress_key", 1);
		if(progress == 1) {
			parseIntentParams();
		}
		else if(progress == 2) {
			itemId = getIntent().getLongExtra("street_order_item_id_key", 0);
			String pdStr = getIntent().getStringExtra("street_order_product_data_key");
			// If the string is missing or its JSON fails to parse, productOrder stays null and
			// itemId keeps the extra's value, which is 0 when the extra is absent.
			if(!StringUtil.isEmpty(pdStr)) {
				try {
					productOrder = new ProductOrder(new JSONObject(pdStr));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if(productOrder != null) {
				itemId = productOrder.getId();
				productInfoView.setProductOrders(new ProductOrder[] {productOrder});
			}
			shopId = getIntent().getLongExtra("shop_id", 0);
			sellerIcon = getIntent().getStringExtra("seller_ico");
			shopName = getIntent().getStringExtra("name");
		}
		
		loadByProgress();
		
	}
	
	/**
	 * A non-empty "param" JSON takes precedence and yields only orderId, so orderGroup stays null
	 * and loadOrderDetail later fetches the whole order. For example, {"order_id":"123"} gives 123
	 * through Long.parseLong, while a missing key falls back to optLong, which gives 0.
	 */
	private void parseIntentParams() {
		Intent in = getIntent();
		if(in != null) {
			String param = in.getStringExtra("param");
			if(param != null && param.length() > 0) {
				try {
					JSONObject json = new JSONObject(param);
					if(json != null) {
						String id = json.optString("order_id");
						if(!StringUtil.isEmpty(id)) {
							orderId = Long.parseLong(id);
						}
						else {
							orderId = json.optLong("order_id");
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			else {
				// Without "param", the explicit id and serialized OrderGroup extras are used
				// instead.
				orderId = getIntent().getLongExtra("street_order_id_key", 0);
				String orderStr = getIntent().getStringExtra("street_order_data_key");
				if(!StringUtil.isEmpty(orderStr)) {
					try {
						orderGroup = new OrderGroup(new JSONObject(orderStr));
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	private void initViews() {
		titleText = (TextView)findViewById(R.id.mall_order_delivery_title_txt);
		logisticsImage = (ImageView)findViewById(R.id.mall_order_logistics_img);
		numText = (TextView)findViewById(R.id.mall_order_delivery_num_txt);
		stateText = (TextView)findViewById(R.id.mall_order_delivery_state_txt);
		graphList = (ListView)findViewById(R.id.mall_order_delivery_graph_list);
		// Inflated with no parent and added as a ListView header, so the track title scrolls with
		// the delivery graph.
		titleLayout = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.mall_delivery_title_layout, null);
		trackTitleText = (TextView)titleLayout.findViewById(R.id.mall_delivery_track_title_txt);
		graphList.addHeaderView(titleLayout);
		titleDivider = findViewById(R.id.mall_delivery_title_divider);
		descripeLayout = (RelativeLayout) findViewById(R.id.mall_order_logistics_descripe);
		productInfoLayout = (RelativeLayout)findViewById(R.id.mall_order_product_info_layout);
		scrollView = (PullToRefreshScrollView) findViewById(R.id.pull_to_refresh_scrollview);
		productInfoView = (SnackOrderDetailItemView)findViewById(R.id.mall_order_delivery_product_info_layout);
		// Only product rows are wanted here, so the store, price and order-status parts of the
		// item view are switched off.
		productInfoView.hideStoreContainer();
		productInfoView.hidePriceContainer();
		productInfoView.setUseOrderStatus(false);
		btnLayout = (LinearLayout)findViewById(R.id.btn_layout);
		leftButton = (Button)findViewById(R.id.left_btn);
		middleButton = (Button)findViewById(R.id.middle_btn);
		rightButton = (Button)findViewById(R.id.right_btn);
		graphAdapter = new DeliveryGraphAdapter(this);
		graphList.setAdapter(graphAdapter);
	}
	
	private void setListeners() {
		scrollView.setOnRefreshListener(new DeliveryRefreshListener(this));
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.street_delivery_activity;
	}
	
	private void loadByProgress() {
		if(1 == progress) {
			loadOrderDetail();
		}
		else if(2 == progress) {
			loadDelivery();
		}
	}

	/**
	 * With a parsed orderGroup, its id overrides the intent id, the group is shown, and delivery
	 * is queried at once. Otherwise the order detail is requested by orderId through
	 * DeliveryDetailCallback.
	 */
	void loadOrderDetail() {
		if(orderGroup != null) {
			orderId = orderGroup.getId();
			productInfoView.setOrderGroup(orderGroup);
			fetchOrderDetail();
		}
		else {
			fetchOrder();
		}
	}
	
	private void fetchOrderDetail() {
		ApiRequest request = new ApiRequest(new DeliveryQueryCallback(this, this));
		request.getOrderDelivery(orderId);
	}
	
	private void fetchOrder() {
		ApiRequest request = new ApiRequest(new DeliveryDetailCallback(this, this));
		request.getOrderDetail(orderId);
	}
	
	/**
	 * 加载物流跟踪详情
	 */
	void loadDelivery() {
		// Titles are switched to the progress text and the description is hidden before the
		// request is sent.
		showDeliveryLoading();
		ApiRequest request = new ApiRequest(new TracksCallback(this, this));
		request.getAfterSaleDelivery(itemId);
	}
	
	/**
	 * Static bridge that lets other classes in the package reach the private bindDelivery.
	 */
	static void bindDelivery(StreetDeliveryActivity activity, Delivery delivery) {
		activity.bindDelivery(delivery);
	}

	/**
	 * 绑定物流信息
	 */
	private void bindDelivery(Delivery delivery) {
		titleText.setText(delivery.getExpressName());
		// The cast requires productInfoLayout's parent to be a LinearLayout; its top margin is
		// cleared once delivery data arrives.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) productInfoLayout.getLayoutParams();
		params.topMargin = 0;
		if(delivery.getIconUrl() != null) {
			// The icon is loaded only when a URL exists, with space_divider used as the
			// placeholder image.
			ImageLoader.displayImage(logisticsImage, delivery.getIconUrl(), R.drawable.space_divider);
		}
		numText.setText(String.format(getString(R.string.mall_delivery_id), delivery.getId()));
		setStatusText(delivery.getStatus());
	}
	
	private void setStatusText(int status) {
		// Only status 3 shows the received label, wrapped in the state format; every other status
		// hides stateText.
		if(status == 3) {
			String statusStr =  String.format(getString(R.string.mall_delivery_received));
			stateText.setText(String.format(getString(R.string.mall_delivery_state), statusStr));
			stateText.setVisibility(View.VISIBLE);
		}
		else {
			stateText.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 显示查看进度的标题，并隐藏物流描述
	 */
	private void showDeliveryLoading() {
		titleBar.setTitle(getString(R.string.street_aftersale_check_progress));
		trackTitleText.setText(getResources().getText(R.string.street_aftersale_check_progress));
		descripeLayout.setVisibility(View.GONE);
	}
	
	/**
	 * Does nothing when productOrder or its after-sale is null. Otherwise it shows all three
	 * buttons, and then a helper hides or relabels them. Type 1 gives contact plus cancel. Type 2
	 * with canCancel == 1 and needDelivery == 1 gives contact, cancel and submit logistics. Type 2
	 * otherwise gives contact plus cancel, and any other type gives contact only.
	 */
	void updateAfterSaleButtons() {
		if(productOrder != null) {
			AfterSale afterSale = productOrder.getAfterSale();
			if(afterSale != null) {
				btnLayout.setVisibility(View.VISIBLE);
				leftButton.setVisibility(View.VISIBLE);
				middleButton.setVisibility(View.VISIBLE);
				rightButton.setVisibility(View.VISIBLE);
				
				if(1 == afterSale.getType()) {
					showAfterSaleButtons();
				}
				else if(2 == afterSale.getType()) {
					if(afterSale.getCanCancel() == 1 && afterSale.getNeedDelivery() == 1) {
						showLogisticsButtons();
					}
					else {
						showAfterSaleButtons();
					}
				}
				else {
					showContactServiceOnly();
				}
			}
		}
	}
	
	/**
	 * The left and middle buttons go, leaving the right button as contact service.
	 */
	private void showContactServiceOnly() {
		leftButton.setVisibility(View.GONE);
		middleButton.setVisibility(View.GONE);
		rightButton.setText(R.string.snack_order_contact_service);
		rightButton.setOnClickListener(contactServiceListener);
	}
	
	/**
	 * The left button is hidden, the middle one becomes contact service and the right one becomes
	 * cancel after-sale.
	 */
	private void showAfterSaleButtons() {
		leftButton.setVisibility(View.GONE);
		middleButton.setText(R.string.snack_order_contact_service);
		rightButton.setText(R.string.snack_order_cancel_after_sale);
		middleButton.setOnClickListener(contactServiceListener);
		rightButton.setOnClickListener(cancelAfterSaleListener);
	}
	
	/**
	 * All three stay visible: contact service, cancel after-sale, and submit logistics.
	 */
	private void showLogisticsButtons() {
		leftButton.setText(R.string.snack_order_contact_service);
		middleButton.setText(R.string.snack_order_cancel_after_sale);
		rightButton.setText(R.string.snack_order_submit_logistics_info);
		
		leftButton.setOnClickListener(contactServiceListener);
		middleButton.setOnClickListener(cancelAfterSaleListener);
		rightButton.setOnClickListener(submitLogisticsListener);
	}
	
	/**
	 * 显示取消维权的弹框
	 */
	void showCancelDialog() {
		// OK dismisses the dialog and passes it to DismissAndRetryClickListener; Cancel only
		// dismisses it through DismissClickListener.
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setMessage(R.string.street_order_cancel_order_title);
		dialog.setOkButton(R.string.ok, new DismissAndRetryClickListener(this, dialog));
		dialog.setCancelButton(R.string.cancel, new DismissClickListener(this, dialog));
		dialog.show();
	}
	
	void cancelAfterSale() {
		// Cancels by itemId, so it is only meaningful after loadIntentData has set itemId in
		// after-sale mode.
		ApiRequest request = new ApiRequest(new DeliveryConfirmCallback(this, this));
		request.cancelAfterSale(itemId);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Request code 836 reloads the after-sale tracks whatever the current progress is;
			// other codes and non-OK results are ignored.
			case 836:
				loadDelivery();
				break;

			default:
				break;
			}
		}
	}
	

}
