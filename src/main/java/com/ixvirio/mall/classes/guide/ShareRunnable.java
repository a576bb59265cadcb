/*
 * Posted by IntroPageFragment.scheduleShare; when the handler runs it, it calls the fragment's
 * shareToWeibo.
 */
package com.ixvirio.mall.classes.guide;

class ShareRunnable implements Runnable{

    final IntroPageFragment fragment;

    ShareRunnable(IntroPageFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.shareToWeibo();
    }
}
