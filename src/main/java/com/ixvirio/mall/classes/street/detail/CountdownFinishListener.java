/*
 * Holds the RushDeadlineBinder that created it; RushDeadlineBinder.bind registers a new instance
 * on its countdown view each time it binds a product.
 */
package com.ixvirio.mall.classes.street.detail;

import com.ixvirio.mall.classes.street.widget.StreetCountdownView;

class CountdownFinishListener implements StreetCountdownView.OnFinishListener {

	final RushDeadlineBinder owner;
	CountdownFinishListener(RushDeadlineBinder owner) {
		this.owner = owner;
	}


	@Override
	public void onFinish() {
    }
}
