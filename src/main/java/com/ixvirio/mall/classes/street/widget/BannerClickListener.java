/*
 * Click handler that forwards a tapped banner to the owning image list's listener, reading the
 * Banner from the clicked view's tag.
 */
package com.ixvirio.mall.classes.street.widget;

import android.view.View;

import com.ixvirio.mall.classes.street.model.Banner;
import com.ixvirio.mall.utils.LogUtil;

class BannerClickListener implements View.OnClickListener {
    final StreetImageListView owner;

    BannerClickListener(StreetImageListView view) {
        this.owner = view;
    }

    @Override
    public void onClick(View v) {
        LogUtil.debug("click tag  = " + v.getTag());
        // The click is dropped when no listener is set or the tag is null, and the tag must hold a
        // Banner for the cast to succeed.
        if (owner.listener != null) {
            Banner banner = (Banner) v.getTag();
            LogUtil.debug("banner = " + banner);
            if (banner != null) {
                owner.listener.onBannerClick(banner);
            }
        }
    }
}
