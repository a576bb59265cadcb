package com.ixvirio.mall.classes.street;

import android.view.View;
import android.widget.ImageView;

import com.ixvirio.mall.R;

/**
 * A round back button for the title bar; a tap goes back as the title bar's own button does.
 */
class LeftCircleBackBtn2 extends ImageView implements View.OnClickListener {

    private final StreetBaseActivity activity;

    LeftCircleBackBtn2(StreetBaseActivity activity) {
        super(activity);
        this.activity = activity;
        setImageResource(R.drawable.topbar_left_back_black);
        setBackgroundResource(R.drawable.street_circle_back_bg);
        setScaleType(ScaleType.CENTER);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
