/*
 * A LinearLayout whose whole content is the street_add_address_view layout, inflated into itself
 * when the view is built in code; it keeps the Context it was given.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;

public class AddAddressView extends LinearLayout {

	private Context context = null;
	
	/** Constructor
	 * 
	 * @param context Context
	 */
	public AddAddressView(Context context) {
		super(context);
		initViews(context);
	}

	/**
	 * Initializes views
	 * 
	 * @param context Context
	 */
	private void initViews(Context context) {
		this.context = context;
		LinearLayout.inflate(this.context, R.layout.street_add_address_view, this);
	}
	
}
