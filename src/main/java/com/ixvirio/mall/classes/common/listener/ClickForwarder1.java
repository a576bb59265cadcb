/*
 * Click listener that ignores which view was clicked and calls b() on the ShareCallback it was
 * built with.
 */
package com.ixvirio.mall.classes.common.listener;

import android.view.View;

class ClickForwarder1 implements View.OnClickListener {
	final ShareCallback owner;

	ClickForwarder1(ShareCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.b();
	}
}
