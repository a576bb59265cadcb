/*
 * Runnable that asks a HorizontalListView for a new layout pass whenever it runs.
 */
package com.ixvirio.mall.classes.home.view.widget;

class HorizontalListLayoutRunnable implements Runnable {
    final HorizontalListView view;

    HorizontalListLayoutRunnable(HorizontalListView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.requestLayout();
    }
}
