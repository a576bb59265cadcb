/*
 * Builds a full-screen guide overlay: a translucent dark layout that swallows taps, with one
 * confirm button centred near the bottom. The constructor runs initView once, and initView sets up
 * the background, the click handling and the button together.
 */
package com.ixvirio.mall.classes.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

public class GuideBaseView extends RelativeLayout {

    private Button sureButton;

    private LayoutParams buttonParams;

    public GuideBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // The colour is ARGB, so the 0xcc alpha lets the screen beneath show through, dimmed.
        setBackgroundColor(0xcc000000);
        setFocusable(true);
        setClickable(true);
        // Being clickable with a listener attached means taps stop here instead of reaching views
        // underneath.
        setOnClickListener(new GuideViewClickListener(this));

        sureButton = new Button(getContext());
        buttonParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // The 144 dp margin is converted to pixels so the button sits at the same physical height
        // on any screen density.
        buttonParams.bottomMargin = DensityUtil.dpToPx(144.0F);
        sureButton.setId(110);
        sureButton.setBackgroundResource(R.drawable.guide_sure_btn);
        addView(sureButton, buttonParams);
    }
}
