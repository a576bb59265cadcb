/*
 * Dismisses the owning dialog on click and only then sets its cancelled flag, so code run inside
 * dismiss still sees the flag's earlier value.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final SkuSelectDialog owner;

    DismissClickListener(SkuSelectDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
        owner.cancelled = true;
    }
}
