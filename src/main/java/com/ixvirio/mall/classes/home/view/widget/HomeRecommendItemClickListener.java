/*
 * Relays item clicks from a HomeRecommendView's adapter view to that view's banner click listener.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.view.View;
import android.widget.AdapterView;

class HomeRecommendItemClickListener implements AdapterView.OnItemClickListener {
    final HomeRecommendView view;

    HomeRecommendItemClickListener(HomeRecommendView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View imageView, int position, long id) {
        if (view.bannerClickListener != null) {
            // The click position indexes banners directly, so the adapter's items and the banners
            // array must stay in the same order.
            view.bannerClickListener.onBannerClick(imageView, view.banners[position]);
        }
    }
}
