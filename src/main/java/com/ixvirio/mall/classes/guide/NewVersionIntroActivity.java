/*
 * Runs the new-version intro: it starts a config request, then shows four fragment pages in a
 * ViewPager with a row of four indicator dots. IntroPageChangeListener drives the dots and, on a
 * swipe past the last page, calls openHome and triggers sharing on the last fragment. Several
 * fields are package-visible because the listener and the callbacks update them: lastPage by the
 * page listener and introConfig by IntroConfigCallback.
 */
package com.ixvirio.mall.classes.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.common.BaseActivity;
import com.ixvirio.mall.classes.home.view.activity.HomeActivity;
import com.ixvirio.mall.model.UserPrefs;
import com.ixvirio.mall.net.NetRequest;
import com.ixvirio.mall.utils.DensityUtil;

import org.json.JSONObject;

public class NewVersionIntroActivity extends BaseActivity {

    LinearLayout pageIndicator;
    private ViewPager pager;
    PagerAdapter pagerAdapter;
    /**
     * This is the last position reported to onPageScrolled. It lets the listener tell a settle on
     * page 3 apart from a further drag on it.
     */
    int lastPage = 0;

    /**
     * Filled in by IntroConfigCallback and read by IntroPageFragment when sharing; it stays null
     * until the response arrives.
     */
    JSONObject introConfig = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The config request is started before the layout is built, so it can complete while the
        // user reads the pages.
        loadConfig();
        setContentView(R.layout.guide_new_version_intro);

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new IntroPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pageIndicator = (LinearLayout) findViewById(R.id.pageIndicator);
        // Four dots, one per page, to match getCount. Each dot is 4 dp square with 4 dp margins on
        // both sides, so neighbouring dots sit 8 dp apart.
        for (int i = 0; i < 4; i++) {
            ImageView indicator = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPx(4.0F), DensityUtil.dpToPx(4.0F));
            params.leftMargin = DensityUtil.dpToPx(4.0F);
            params.rightMargin = DensityUtil.dpToPx(4.0F);
            indicator.setLayoutParams(params);
            indicator.setImageResource(R.drawable.common_image_page_indicator_selector);
            indicator.setSelected(false);
            pageIndicator.addView(indicator);
        }
        // The page listener is attached after this line, so the first dot has to be selected here.
        pageIndicator.getChildAt(0).setSelected(true);
        pager.setOnPageChangeListener(new IntroPageChangeListener(this));

        UserPrefs.putString("cur_version", "v1.0.0");
    }

    // Swallows every key, back included, while the intro is shown.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // The from extra is forwarded unchanged; it is null if the launching intent had none.
        intent.putExtra("from", getIntent().getStringExtra("from"));
        startActivity(intent);
        // finish removes the intro from the back stack, so pressing back from home does not return
        // to it.
        finish();
    }

    private void loadConfig() {
        new NetRequest(new IntroConfigCallback(this, this));
    }

    class IntroPagerAdapter extends FragmentStatePagerAdapter {

        private Fragment lastFragment;

        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            IntroPageFragment introPageFragment = new IntroPageFragment(position);
            // Page 3 is remembered so getLastFragment can hand it to the page listener; it stays
            // null until that page is built.
            if (position == 3) {
                lastFragment = introPageFragment;
            }
            return introPageFragment;
        }

        @Override
        public int getCount() {
            return 4;
        }

        public Fragment getLastFragment() {
            return lastFragment;
        }
    }

}
