/*
 * Top bar title handler that jumps the home list back to its first row, the notice-board header,
 * by selecting position 0 on the fragment's inner ListView.
 */
package com.ixvirio.mall.classes.home.view.forum;

import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {


    ScrollToTopClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    final HomeFragment fragment;

    @Override
    public void onClick(View view) {
        fragment.contentList.setSelection(0);
    }

}
