/*
 * Click handler that ends the activity owning the given pager adapter, then applies the close
 * enter and exit animations to that finish.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.R;

class ActivityCloseListener implements View.OnClickListener {

    final ImagePagerAdapter controller;

    ActivityCloseListener(ImagePagerAdapter controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.getActivity().finish();
        controller.getActivity().overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }
}
