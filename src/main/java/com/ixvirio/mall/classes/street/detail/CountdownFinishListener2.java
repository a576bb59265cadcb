/*
 * Listens for the end of the order countdown that StreetOrderDetailBinder.bindOrder starts. It
 * does not touch any views itself; it posts a CountdownFinishTask through
 * Ixvirio.getInstance().runOnUiThread, so the views change on the UI thread.
 */
package com.ixvirio.mall.classes.street.detail;

import com.ixvirio.mall.Ixvirio;
import com.ixvirio.mall.classes.street.CountdownHelper;

class CountdownFinishListener2 implements CountdownHelper.CountdownListener {

    final StreetOrderDetailBinder binder;

    CountdownFinishListener2(StreetOrderDetailBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onFinish() {
        Ixvirio.getInstance().runOnUiThread(new CountdownFinishTask(this));
    }
}
