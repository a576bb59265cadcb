package com.ixvirio.mall.classes.street.widget;

import android.view.View;

/**
 * Favour area: asks for the opposite of the state the icon shows.
 */
class FavourClickListener implements View.OnClickListener {
    final StreetPayBottomView bottomView;

    FavourClickListener(StreetPayBottomView view) {
        bottomView = view;
    }

    @Override
    public void onClick(View v) {
        if (bottomView.listener != null)
            bottomView.listener.onFavour(!bottomView.favoured);
    }
}
