/*
 * Lists the user's addresses in a pull-to-refresh list and opens StreetAddOrEditAddressActivity to
 * add or edit one. Both modes use request code 155, so any form that ends with RESULT_OK triggers
 * refreshAddresses. A tap either returns the address or opens it for editing, depending on
 * selectorMode and editMode. The tapped contact is kept in pendingContact until openAddressPage
 * reads it. ContactAdapter holds the rows, and its empty view's text reports whether a load is in
 * progress, has failed or came back empty.
 */
package com.ixvirio.mall.classes.street;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.detail.AddressBinder;
import com.ixvirio.mall.classes.street.model.Contact;
import com.ixvirio.mall.classes.street.widget.StreetAddressItemView;
import com.ixvirio.mall.net.ApiRequest;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 收货地址管理: the user's addresses with pull to refresh, adding and editing. In selector mode
 * (extra street_address_is_selector_mode_key) a tap returns the address as the JSON extra
 * "contact"; otherwise, and in edit mode, a tap edits it.
 */
public class StreetAddressManagerActivity extends StreetBaseActivity implements AdapterView.OnItemClickListener {

	/** openAddressPage modes. */
	static final int PAGE_EDIT = 1;
	/**
	 * PAGE_ADD puts no extra on the intent, so the form starts empty and adds a new address.
	 */
	static final int PAGE_ADD = 2;

	PullToRefreshListView listView;
	ContactAdapter adapter;
	private boolean selectorMode;
	private boolean editMode;
	private Contact pendingContact;

	@Override
	public int getLayoutId() {
		return R.layout.street_address_manager_activity;
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		titleBar.setRightClickListener(new AddressEditClickListener(this));
		titleBar.setRightText(R.string.street_address_edit);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectorMode = getIntent().getBooleanExtra("street_address_is_selector_mode_key", false);
		listView = (PullToRefreshListView) findViewById(R.id.street_address_list);
		TextView emptyView = (TextView) findViewById(R.id.street_address_empty_txt);
		adapter = new ContactAdapter(emptyView);
		listView.setAdapter(adapter);
		listView.setEmptyView(emptyView);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(new AddressRefreshListener(this));
		listView.setOnLastItemVisibleListener(new AddressLoadMoreListener(this));
		findViewById(R.id.street_address_add_btn).setOnClickListener(new AddAddressClickListener(this));
		// The first load starts as soon as the views are wired.
		refreshAddresses();
	}

	void refreshAddresses() {
		new ApiRequest(new AddressListRequest(this, this)).getAddressList();
	}

	void onContactListLoaded(JSONObject response) {
		// Only the empty view's text changes here; it is seen only when the list has no rows.
		adapter.emptyView.setText(R.string.street_address_empty);
	}

	/** The edit button switches taps between choosing and editing. */
	void onEditClick() {
		// Each press flips the mode, so two presses return to choosing.
		editMode = !editMode;
		titleBar.getTitleView().setText(editMode ? R.string.street_address_edit_title : R.string.street_address_title);
	}

	/** Opens the address page to add one (PAGE_ADD) or to edit the tapped one (PAGE_EDIT). */
	void openAddressPage(int mode) {
		Intent intent = new Intent();
		intent.setClass(this, StreetAddOrEditAddressActivity.class);
		// A PAGE_EDIT call with no pendingContact also opens an empty add form.
		if (mode == PAGE_EDIT && pendingContact != null) {
			intent.putExtra("contact", pendingContact.toJson().toString());
		}
		// 155 must match the check in onActivityResult, or saved changes would not reload the
		// list.
		startActivityForResult(intent, 155);
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Contact contact = (Contact) parent.getItemAtPosition(position);
		// In selector mode with edit mode on, a tap edits instead of returning the address.
		if (selectorMode && !editMode) {
			Intent data = new Intent();
			data.putExtra("contact", contact.toJson().toString());
			setResult(Activity.RESULT_OK, data);
			finishWithDefault();
		} else {
			pendingContact = contact;
			openAddressPage(PAGE_EDIT);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A form closed without setResult reports RESULT_CANCELED, which leaves the list as it is.
		if (requestCode == 155 && resultCode == Activity.RESULT_OK) {
			refreshAddresses();
		}
	}

	/** One StreetAddressItemView per Contact; the empty view tells how the last request went. */
	class ContactAdapter extends BaseAdapter {

		final TextView emptyView;
		/**
		 * Starts empty, so getCount is 0 before the first load and the empty view shows.
		 */
		private ArrayList contacts = new ArrayList();

		ContactAdapter(TextView emptyView) {
			this.emptyView = emptyView;
		}

		void onRequestStart() {
			emptyView.setText(R.string.street_address_loading);
		}

		void onRequestFailed() {
			emptyView.setText(R.string.street_address_load_failed);
		}

		/**
		 * Replaces the whole list instead of appending to it.
		 */
		void setContacts(ArrayList contacts) {
			this.contacts = contacts;
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return contacts.size();
		}

		@Override
		public Object getItem(int position) {
			return contacts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycled views can be cast safely because getView only ever creates
			// StreetAddressItemView rows.
			StreetAddressItemView view = convertView != null ? (StreetAddressItemView) convertView
					: new StreetAddressItemView(StreetAddressManagerActivity.this);
			// The row's presenter is expected to be an AddressBinder; it is handed the contact
			// before bindData draws it.
			AddressBinder binder = (AddressBinder) view.getPresenter();
			binder.setContact((Contact) contacts.get(position));
			binder.setItemLine(position);
			view.bindData();
			return view;
		}
	}
}
