/*
 * Decides whether the product detail DirectionalViewPager intercepts touches by deferring to the
 * view on the current page: the scroll view on page 0 or the web view on page 1. A down event
 * records its y on that view as the start point, a move asks that view whether to intercept, and
 * an up resets the start to 0.
 */
package com.ixvirio.mall.classes.street.adapter;

import android.support.v4.view.DirectionalViewPager;
import android.view.MotionEvent;

class InterceptTouchListener implements DirectionalViewPager.OnInterceptTouchListener {
    final ProductDetailPagerAdapter owner;

    InterceptTouchListener(ProductDetailPagerAdapter productDetailPagerAdapter) {
        this.owner = productDetailPagerAdapter;
    }

    @Override
    public boolean onOnInterceptTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (this.owner.currentPosition == 0) {
                    if (this.owner.currentScrollView() != null) {
                        this.owner.currentScrollView().setTouchStartY(event.getY());
                    }
                } else if (this.owner.currentPosition == 1 && this.owner.currentWebView() != null) {
                    this.owner.currentWebView().setTouchStartY(event.getY());
                }
                // Down always intercepts, after recording the start y.
                return true;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.owner.currentPosition == 0) {
                    if (this.owner.currentScrollView() != null) {
                        // A move is the only action that can return false, and only when the
                        // current page's view declines.
                        return this.owner.currentScrollView().shouldInterceptTouch(event);
                    }
                } else if (this.owner.currentPosition == 1 && this.owner.currentWebView() != null) {
                    return this.owner.currentWebView().shouldInterceptTouch(event);
                }
                // A move falls through to the reset block when no view exists for the current
                // page, for example page 1 before its fragment is built.
                break;
            default:
                // Other actions, such as cancel, intercept without resetting the start y.
                return true;
        }
        // Reached by an up event, or by a move with no view, and clears the recorded start y.
        if (this.owner.currentPosition == 0) {
            if (this.owner.currentScrollView() != null) {
                this.owner.currentScrollView().setTouchStartY(0.0f);
            }
        } else if (this.owner.currentPosition == 1 && this.owner.currentWebView() != null) {
            this.owner.currentWebView().setTouchStartY(0.0f);
        }
        return true;
    }
}
