package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.common.dialog.WheelDialog;
import com.ixvirio.mall.classes.street.model.DeliveryCompany;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.widget.wheel.adapter.ArrayWheelAdapter;

/**
 * 填写退货物流: the carrier (from a wheel) and the waybill number of goods sent back for one
 * after-sale item. The last carrier of the list needs no number. Submitting returns RESULT_OK.
 */
public class StreetAfterSaleLogisticsActivity extends StreetBaseActivity {

	class ViewHolder {
		TextView companyText;
		TextView numberLabel;
		View numberLayout;
		EditText numberEdit;
	}

	ViewHolder viewHolder;
	DeliveryCompany[] companies = new DeliveryCompany[0];
	WheelDialog companyDialog;
	/** The wheel's position once a scroll has ended; -1 until then. */
	int selectedIndex = -1;
	private long itemId;

	@Override
	public int getLayoutId() {
		return R.layout.street_aftersale_logistics_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		itemId = getIntent().getLongExtra("street_order_item_id_key", 0);
		viewHolder = new ViewHolder();
		viewHolder.companyText = (TextView) findViewById(R.id.street_logistics_company_txt);
		viewHolder.numberLabel = (TextView) findViewById(R.id.street_logistics_number_label);
		viewHolder.numberLayout = findViewById(R.id.street_logistics_number_layout);
		viewHolder.numberEdit = (EditText) findViewById(R.id.street_logistics_number_edit);
		findViewById(R.id.street_logistics_company_layout).setOnClickListener(new LogisticsCompanyClickListener(this));
		findViewById(R.id.street_logistics_cancel_btn).setOnClickListener(new LogisticsCancelClickListener(this));
		findViewById(R.id.street_logistics_submit_btn).setOnClickListener(new LogisticsSubmitClickListener(this));
		showProgress(null);
		new ApiRequest(new DeliveryCompanyCallback(this, this)).getDeliveryCompanies();
	}

	/** Opens the carrier wheel once the carriers have arrived. */
	void showCompanyDialog() {
		if (companies.length == 0) {
			return;
		}
		String[] names = new String[companies.length];
		for (int i = 0; i < names.length; i++) {
			names[i] = companies[i].getName();
		}
		selectedIndex = -1;
		companyDialog = new WheelDialog(this);
		companyDialog.setupWheel(new ArrayWheelAdapter(this, names), new LogisticsWheelListener(this));
		companyDialog.setOkListener(new LogisticsPickerConfirmListener(this));
		companyDialog.setCancelListener(new LogisticsPickerCancelListener(this));
		companyDialog.show();
	}

	void cancelLogistics() {
		finishWithDefault();
	}

	/** Needs a carrier and, unless the carrier needs none, a waybill number. */
	void submitLogistics() {
		String company = viewHolder.companyText.getText().toString();
		String number = viewHolder.numberEdit.getText().toString().trim();
		if (company.length() == 0) {
			HintDialog.createErrorHint(this, R.string.street_logistics_company_empty, 1500L);
		} else if (viewHolder.numberLayout.getVisibility() == View.VISIBLE && number.length() == 0) {
			HintDialog.createErrorHint(this, R.string.street_logistics_number_empty, 1500L);
		} else {
			showProgress(null);
			new ApiRequest(new LogisticsSubmitCallback(this, this)).submitAfterSaleDelivery(itemId, company, number);
		}
	}

	/** The progress screen that opened this one reloads on RESULT_OK. */
	void onSubmitSuccess(String message) {
		setResult(Activity.RESULT_OK);
		finishWithDefault();
	}
}
