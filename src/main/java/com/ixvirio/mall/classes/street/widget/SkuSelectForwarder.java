package com.ixvirio.mall.classes.street.widget;

import com.ixvirio.mall.utils.LogUtil;

class SkuSelectForwarder implements StreetProductSkuView.OnSkuSelectedListener {
    final StreetProductSkuView owner;

    SkuSelectForwarder(StreetProductSkuView view) {
        this.owner = view;
    }

    @Override
    public void onSkuChanged(boolean isPress, String name, String key) {
        LogUtil.debug("isPress = " + isPress + "name = " + name + " value = " + key);
        // selectItem always runs for its side effect. Both branches forward the same event, so
        // its result never changes what the listener receives.
        if (owner.selectItem(key)) {
            if (owner.selectionListener != null) {
                owner.selectionListener.onSkuChanged(isPress, name, key);
            }
        } else {
            if (owner.selectionListener != null) {
                owner.selectionListener.onSkuChanged(isPress, name, key);
            }
        }
    }
}
