package com.ixvirio.mall.classes.street;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.adapter.SellerProductAdapter;
import com.ixvirio.mall.classes.street.model.BuyInfo;
import com.ixvirio.mall.classes.street.model.BuyQueryResult;
import com.ixvirio.mall.classes.street.model.Contact;
import com.ixvirio.mall.classes.street.model.SellerProduct;
import com.ixvirio.mall.classes.street.model.SellerProducts;
import com.ixvirio.mall.classes.street.model.SkuInfo;
import com.ixvirio.mall.net.ApiRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 确认订单: what is bought from each seller (extra buy_info, a JSON array of SellerProducts) with a
 * memo per seller, the address it goes to and the total. Submitting places one order per seller;
 * a single order then shows its pay screen, several the to-pay tab of the order list.
 */
public class StreetProductOrderActivity extends StreetBaseActivity {

	private SellerProducts[] products = new SellerProducts[0];
	Contact contact;
	private TextView addressNameText;
	private TextView addressText;
	private TextView totalText;

	@Override
	public int getLayoutId() {
		return R.layout.street_product_order_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			JSONArray array = new JSONArray(getIntent().getStringExtra("buy_info"));
			products = new SellerProducts[array.length()];
			for (int i = 0; i < products.length; i++) {
				products[i] = new SellerProducts(array.optJSONObject(i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		View headView = View.inflate(this, R.layout.street_product_order_address, null);
		View footView = View.inflate(this, R.layout.street_product_order_pay, null);
		addressNameText = (TextView) headView.findViewById(R.id.street_order_address_name_txt);
		addressText = (TextView) headView.findViewById(R.id.street_order_address_txt);
		totalText = (TextView) footView.findViewById(R.id.street_order_total_price_txt);
		headView.setOnClickListener(new ProductOrderAddressClickListener(this));
		footView.findViewById(R.id.street_order_submit_btn).setOnClickListener(new ProductOrderSubmitClickListener(this));
		ListView listView = (ListView) findViewById(R.id.street_product_order_list);
		listView.setAdapter(new SellerProductAdapter(this, headView, footView, products));
		totalText.setText(getString(R.string.street_order_total_pay, ProductTitleUtils.formatPrice(totalPrice())));
		new ApiRequest(new ProductOrderAddressCallback(this, this)).getAddressList();
	}

	/** Each seller's products at their price, plus the seller's postage. */
	private int totalPrice() {
		int total = 0;
		for (SellerProducts seller : products) {
			total += seller.getPostage();
			if (seller.getSellerProducts() != null) {
				for (SellerProduct product : seller.getSellerProducts()) {
					total += product.getSkuInfo().getPrice() * product.getSkuInfo().getCount();
				}
			}
		}
		return total;
	}

	/** The address the order goes to; null shows the prompt to add one. */
	void showContact(Contact contact) {
		this.contact = contact;
		if (contact == null) {
			addressNameText.setText(R.string.street_order_address_none);
			addressText.setText("");
		} else {
			addressNameText.setText(contact.getReceiver() + "  " + contact.getPhone());
			addressText.setText(contact.getProvinceCityZone().replace(",", "") + contact.getAddress());
		}
	}

	/** Lets the user choose the address from the address book. */
	void chooseContact() {
		Intent intent = new Intent();
		intent.setClass(this, StreetAddressManagerActivity.class);
		intent.putExtra("street_address_is_selector_mode_key", true);
		startActivityForResult(intent, 156);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/** One BuyInfo per seller: postage, memo and the skus bought. */
	void submitOrder() {
		if (contact == null) {
			HintDialog.createErrorHint(this, R.string.street_order_address_none, 1500L);
			return;
		}
		JSONArray buyInfos = new JSONArray();
		for (SellerProducts seller : products) {
			BuyInfo info = new BuyInfo();
			info.setSellerId(seller.getSellerId());
			info.setPostage(seller.getPostage());
			info.setMemo(seller.getMemo());
			SellerProduct[] items = seller.getSellerProducts() != null ? seller.getSellerProducts() : new SellerProduct[0];
			SkuInfo[] skus = new SkuInfo[items.length];
			for (int i = 0; i < items.length; i++) {
				skus[i] = items[i].getSkuInfo();
			}
			info.setSkuInfos(skus);
			buyInfos.put(info.toJson());
		}
		new ApiRequest(new ProductOrderSubmitCallback(this, this)).submitOrder(contact.getId(), buyInfos);
	}

	/** One order goes to its pay screen, several to the orders waiting for payment. */
	void onOrderPlaced(BuyQueryResult result) {
		Intent intent = new Intent();
		if (result.getOrders() != null && result.getOrders().length == 1) {
			intent.setClass(this, StreetOrderRemindActivity.class);
			intent.putExtra("street_order_id_key", result.getOrders()[0]);
		} else {
			intent.setClass(this, StreetOrderActivity.class);
			intent.putExtra("order_index_key", 1);
		}
		startActivity(intent);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 156 && resultCode == RESULT_OK && data != null) {
			try {
				showContact(new Contact(new JSONObject(data.getStringExtra("contact"))));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
