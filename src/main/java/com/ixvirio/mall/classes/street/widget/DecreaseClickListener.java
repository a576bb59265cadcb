/*
 * Lowers the SKU dialog's quantity by one and shows the new value, but never below one: from 1 the
 * computed count is 0 and the click does nothing.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.utils.LogUtil;

/**
 * DecreaseClickListener.java
 */
class DecreaseClickListener implements View.OnClickListener {
    final SkuSelectDialog dialog;

    DecreaseClickListener(SkuSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        int count = dialog.quantity - 1;
        if (count > 0) {
            dialog.quantity--;
            dialog.countText.setText(String.valueOf(dialog.quantity));
            LogUtil.debug("================ctl "+dialog.quantity);
        }
    }
}
