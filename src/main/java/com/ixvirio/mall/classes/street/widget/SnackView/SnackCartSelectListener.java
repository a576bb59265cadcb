/*
 * Toggles a cart row's checked state when its check icon is tapped, flipping SnackCartView.checked
 * through setChecked.
 */
package com.ixvirio.mall.classes.street.widget.SnackView;

import android.view.View;

class SnackCartSelectListener implements View.OnClickListener {
    final SnackCartView cartView;

    SnackCartSelectListener(SnackCartView cartView) {
        this.cartView = cartView;
    }

    @Override public void onClick(View v) {

        // The click is ignored when no item listener is set or when it came from a view other than
        // the check icon.
        if (cartView.itemListener != null && v == cartView.checkedIcon) {
            cartView.setChecked(v, !cartView.checked);
        }
    }
}
