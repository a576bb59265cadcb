/*
 * Collects a receiver, phone, region and street address and saves them through an ApiRequest
 * answered by SaveContactRequest. The region text is filled by the wheel picker, which opens after
 * the keyboard is hidden and hides again through hidePicker. When the "contact" extra is present,
 * onCreate fills the fields from it and replaces the save listeners with edit ones. After a save,
 * onContactSaved hands the stored address back to the caller as a JSON string.
 */
package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.dialog.HintDialog;
import com.ixvirio.mall.classes.street.model.Contact;
import com.ixvirio.mall.classes.street.widget.AddressPicker;
import com.ixvirio.mall.net.ApiRequest;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增/编辑收货地址: receiver, phone, region (from the wheel picker) and street address. Extra
 * "contact" (JSON) edits that address, saved by the edit listeners; without it a new one is added. Saving returns RESULT_OK
 * with the saved address as "contact".
 */
public class StreetAddOrEditAddressActivity extends StreetBaseActivity {

	TextView provinceText;
	AddressPicker.ProvincePicker provincePicker;
	/**
	 * Starts as a fresh Contact, so getId and the field reads work when no extra was given or it
	 * failed to parse.
	 */
	Contact contact = new Contact();
	private EditText nameEdit;
	private EditText phoneEdit;
	private EditText addressEdit;

	@Override
	public int getLayoutId() {
		return R.layout.street_add_or_edit_address_activity;
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleBar.setLeftClickListener(new AddressCancelClickListener(this));
		titleBar.setRightClickListener(new AddressSaveClickListener(this));
		titleBar.setRightText(R.string.street_address_save);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		nameEdit = (EditText) findViewById(R.id.street_address_name_edit);
		phoneEdit = (EditText) findViewById(R.id.street_address_phone_edit);
		addressEdit = (EditText) findViewById(R.id.street_address_detail_edit);
		provinceText = (TextView) findViewById(R.id.street_address_region_txt);
		provincePicker = (AddressPicker.ProvincePicker) findViewById(R.id.street_address_picker);
		// The picker and the region text are wired together: tapping the text opens the picker,
		// and the picker's listener reports the chosen region.
		provincePicker.setOnRegionSelectListener(new ProvincePickerListener(this));
		provinceText.setOnClickListener(new AddressPickerClickListener(this));
		// One listener instance serves all three edit fields.
		EditTextTouchListener touchListener = new EditTextTouchListener(this);
		nameEdit.setOnTouchListener(touchListener);
		phoneEdit.setOnTouchListener(touchListener);
		addressEdit.setOnTouchListener(touchListener);
		findViewById(R.id.street_address_submit_btn).setOnClickListener(new SubmitClickListener(this));
		// The extra's presence alone decides edit mode.
		String json = getIntent().getStringExtra("contact");
		if (json != null) {
			try {
				// If parsing fails, contact stays the fresh one, and the screen still switches to
				// edit mode with fields read from it.
				contact = new Contact(new JSONObject(json));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			titleBar.setTitle(R.string.street_address_edit_one);
			// These replace the save listener set in initTitleBar and the submit listener set
			// above, so the order of these steps matters.
			titleBar.setRightClickListener(new AddressConfirmClickListener(this));
			findViewById(R.id.street_address_submit_btn).setOnClickListener(new StreetAddressEditClick(this));
			nameEdit.setText(contact.getReceiver());
			phoneEdit.setText(contact.getPhone());
			provinceText.setText(contact.getProvinceCityZone());
			addressEdit.setText(contact.getAddress());
		}
	}

	void hidePicker() {
		provincePicker.setVisibility(android.view.View.GONE);
	}

	/** The picker comes up once the keyboard has gone down. */
	void showPicker() {
		DensityUtil.hideSoftInput(this);
		// ShowAddressTask runs on the app handler 200 ms later rather than at once.
		Ixvirio.getInstance().getHandler().postDelayed(new ShowAddressTask(this), 200);
	}

	void saveAddress() {
		submitAddress();
	}

	/** Every field is needed; the region is the one the picker gave. */
	void submitAddress() {
		String name = nameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		// The region is not trimmed; it is taken exactly as the picker wrote it.
		String region = provinceText.getText().toString();
		String address = addressEdit.getText().toString().trim();
		// A field of only spaces trims to "" and counts as empty, so a hint shows for 1500 ms and
		// nothing is sent.
		if (StringUtil.isEmpty(name) || StringUtil.isEmpty(phone) || StringUtil.isEmpty(region)
				|| StringUtil.isEmpty(address)) {
			HintDialog.createErrorHint(this, R.string.street_address_incomplete, 1500L);
			return;
		}
		// The request keeps the four values it was given; the id is that of the edited address, or
		// of the fresh Contact when adding.
		new ApiRequest(new SaveContactRequest(this, this, name, phone, region, address)).saveAddress(contact.getId(),
				name, phone, region, address);
	}

	void cancelEdit() {
		finishWithDefault();
	}

	void onRequestFinished() {
		// Closes the progress dialog that SaveContactRequest.onPrepare opened.
		hideProgress();
	}

	void onContactSaved(Contact saved) {
		Intent data = new Intent();
		// The manager screen checks only for RESULT_OK on its request code and then reloads the
		// list.
		data.putExtra("contact", saved.toJson().toString());
		setResult(Activity.RESULT_OK, data);
		finishWithDefault();
	}
}
