/*
 * Watches the intro pager for two things: it keeps the dot indicators in step with the selected
 * page, and it detects a further swipe past the last page. On that swipe it opens home once and
 * asks the last page's fragment to share. It reads and writes lastPage on the activity.
 */
package com.ixvirio.mall.classes.guide;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

class IntroPageChangeListener implements ViewPager.OnPageChangeListener{

    final NewVersionIntroActivity activity;

    /**
     * Set once the intro is left, so further overscroll events on the last page do not open home
     * or share again.
     */
    private boolean leftIntro;

    IntroPageChangeListener(NewVersionIntroActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Swiping on from the last page leaves the intro and shares once.
        if (!leftIntro && activity.lastPage == 3 && position == 3 && positionOffset == 0 && positionOffsetPixels == 0) {
            leftIntro = true;
            activity.openHome();
            // lastFragment is only set after the adapter has built page 3, hence the null check.
            Fragment f = ((NewVersionIntroActivity.IntroPagerAdapter) activity.pagerAdapter).getLastFragment();
            if (f != null) {
                ((IntroPageFragment) f).scheduleShare();
            }
        }
        // This is recorded after the check, so each event is compared with the one before it.
        // Arriving on page 3 from page 2 ends with (3, 0, 0) while lastPage is still 2, so only a
        // further drag on page 3 triggers.
        activity.lastPage = position;
    }

    @Override
    public void onPageSelected(int position) {
        // Four matches the adapter's page count and the dots added in onCreate; only the dot at
        // position ends up selected.
        for (int i = 0; i < 4; i++) {
            ImageView indicator = (ImageView) activity.pageIndicator.getChildAt(i);
            if (i != position) {
                indicator.setSelected(false);
            } else {
                indicator.setSelected(true);
            }
        }
    }

}
