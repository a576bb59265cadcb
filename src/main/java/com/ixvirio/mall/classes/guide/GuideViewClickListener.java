package com.ixvirio.mall.classes.guide;

import android.view.View;

/**
 * Click listener that every GuideBaseView sets on itself in initView.
 */
class GuideViewClickListener implements View.OnClickListener {

    final GuideBaseView guideView;

    GuideViewClickListener(GuideBaseView view){
        guideView = view;
    }

    @Override
    public void onClick(View v) {
        // Only consumes the click so it does not reach the views below.
    }

}
