/*
 * Base class for screens with a top bar. onCreate inflates the subclass layout from getLayoutId,
 * then finds the bar and styles it. Closing goes through finishWithTransition, which hides the
 * keyboard, finishes and applies the exit animation chosen by exitAnimType. The back key and the
 * bar's back button both lead there.
 */
package com.ixvirio.mall.classes.common;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;
import com.ixvirio.mall.widget.TopBarView;

/**
 * 顶栏Activity
 *
 */
public abstract class TopbarActivity extends BaseActivity implements LayoutProvider {

    public TopBarView topBarView;

    /**
     * 1 selects the push-down animation and 2 the push-right one; any other value finishes with
     * the system default transition.
     */
    protected int exitAnimType = 2;

    protected int themeResId = R.style.AppTheme_Light;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        setContentView(getLayoutId());
        initTopBar();

    }

    @Override
    protected void onStart() {
            super.onStart();

    }

    @Override
    protected void onResume() {
            super.onResume();

    }

    @Override
    protected void onPause() {
            super.onPause();

    }

    @Override
    protected void onDestroy() {
            super.onDestroy();

    }

    /**
     * 设置退出动画
     * @param animType
     */
    public void finishWithTransition(int animType) {
        DensityUtil.hideSoftInput(this);
        finish();

        // Case 2 is last, so it needs no break; unmatched values skip overridePendingTransition.
        switch (animType) {
            case 1:
                overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                break;

            case 2:
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
    }

    public void finishWithDefault() {
        finishWithTransition(exitAnimType);
    }

    /**
     * Returning true consumes the back key, so the default handling does not finish the activity
     * without the custom animation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithDefault();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 初始化TopBar
     */
    protected void initTopBar() {
        // A layout without the topbar id leaves topBarView null and skips all styling.
        topBarView = (TopBarView) findViewById(R.id.topbar);
        if (topBarView != null) {
            topBarView.setBackListener(new TopbarBackListener(this));
            topBarView.setBackgroundResource(R.color.snack_white);

            // Adds a full-width divider one pixel high; ALIGN_PARENT_BOTTOM takes effect only if
            // the bar lays out its children as a RelativeLayout.
            View v = new View(this);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1
            );
            v.setBackgroundResource(R.color.snack_top_divider);
            lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            topBarView.addView(v, lp2);

            ViewGroup.LayoutParams lp = topBarView.getLayoutParams();
            // Replaces the height from the layout with 48 dp converted to pixels; this needs the
            // bar to already have layout params, which it has once it is inflated into a parent.
            lp.height = DensityUtil.dpToPx(48.0F);
            topBarView.setLayoutParams(lp);
        }
    }

}
