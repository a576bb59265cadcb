/*
 * Keeps the status panel's dot indicator and current page in step with the ViewPager.
 */
package com.ixvirio.mall.classes.chat.input.plus;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ixvirio.mall.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final StatusFragment owner;

    PageChangeListener(StatusFragment fragment) {
        super();
        owner = fragment;
    }

    public void onPageSelected(int index) {
        int childs = owner.pageIndicator.getChildCount();
        // The selected page's dot gets the "dim" drawable and every other dot gets the "light"
        // one, matching how buildIndicator first marks dot 0.
        for (int i = 0; i < childs; i++) {
            ImageView dot = (ImageView) owner.pageIndicator.getChildAt(i);
            if (index == i) {
                dot.setImageResource(R.drawable.chat_input_face_index_dim);
            } else {
                dot.setImageResource(R.drawable.chat_input_face_index_light);
            }
        }
        // The index is stored so a later loadPages returns to this page. The page is then
        // refreshed so its cells reflect the current editing state.
        owner.currentPage = index;
        owner.refreshPage(owner.currentPage);
    }

    public void onPageScrolled(int position , float positionOffset , int positionOffsetPixels) {}

    public void onPageScrollStateChanged(int state) {}
}
