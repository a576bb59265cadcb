package com.ixvirio.mall.classes.street;

import android.view.View;

import com.ixvirio.mall.classes.street.widget.StreetCartButton;

/**
 * A cart button listener that only cares about the cart icon.
 */
abstract class OnCartClickListener implements StreetCartButton.OnCartClickListener {

    public abstract void onCartClick();

    @Override
    public void onCartClick(View view) {
        onCartClick();
    }

    @Override
    public void onMoreClick(View view) {
    }
}
