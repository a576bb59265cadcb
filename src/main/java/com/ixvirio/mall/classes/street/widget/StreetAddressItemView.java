/*
 * Compound row that inflates the address item layout into itself and collects the divider item,
 * name, phone and content text views and selector icon into an AddressViewHolder. It hands that
 * holder to an AddressBinder. Callers use bindData to let the binder fill the holder, and reach
 * the binder as AddressActions through getPresenter. Every constructor runs initView, so the
 * holder and binder exist before either public method is called.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.detail.AddressActions;
import com.ixvirio.mall.classes.street.detail.AddressBinder;

public class StreetAddressItemView extends RelativeLayout {

	/**
	 * Plain holder of the inflated row's views, filled once in initView and shared with the
	 * binder.
	 */
	public class AddressViewHolder {
		public StreetBaseItemView itemLayout = null;
		public ImageView selectorIcon = null;
		public TextView nameText = null;
		public TextView phoneText = null;
		public TextView contentText = null;
	}

	private Context context = null;
	private StreetAddressItemView contentView = null;
	private AddressViewHolder holder = null;
	private AddressBinder presenter = null;

	public StreetAddressItemView(Context context) {
		super(context);
		initView(context);
	}

	public StreetAddressItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public StreetAddressItemView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context ctx) {
		context = ctx;
		// With this as the root, inflate attaches the layout and returns the root itself, which is
		// why the cast back to StreetAddressItemView holds.
		contentView = (StreetAddressItemView) StreetAddressItemView.inflate(
				context, R.layout.street_address_item_view, this);
		holder = new AddressViewHolder();
		holder.itemLayout = (StreetBaseItemView) contentView
				.findViewById(R.id.street_address_item);
		holder.nameText = (TextView) contentView
				.findViewById(R.id.street_address_name_txt);
		holder.phoneText = (TextView) contentView
				.findViewById(R.id.street_address_phone_txt);
		holder.contentText = (TextView) contentView
				.findViewById(R.id.street_address_content_txt);
		holder.selectorIcon = (ImageView) contentView
				.findViewById(R.id.street_address_isSelector_img);
		// The binder gets the same holder instance that bindData later passes to it again.
		presenter = new AddressBinder(holder);
	}

	public void bindData() {
		presenter.bind(holder);
	}
	
	public AddressActions getPresenter(){
		return presenter;
	}
}
