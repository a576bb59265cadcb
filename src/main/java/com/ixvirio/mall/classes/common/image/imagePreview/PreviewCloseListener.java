/*
 * Close action for the image detail screen. When the host has a pager, that pager closes the
 * preview; otherwise the activity finishes with the close animations.
 */
package com.ixvirio.mall.classes.common.image.imagePreview;

import android.view.View;

import com.ixvirio.mall.R;

class PreviewCloseListener implements View.OnClickListener {

    final ImageDetailController host;
    PreviewCloseListener(ImageDetailController host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        if(host.viewPager != null){
            host.viewPager.closePreview();
        }else{
            host.getActivity().finish();
            host.getActivity().overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        }
    }
}
