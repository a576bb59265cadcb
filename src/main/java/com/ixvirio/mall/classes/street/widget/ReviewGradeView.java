/*
 * Holds one review-grade layout: the constructor inflates it once with no parent, and getLayout
 * returns that same RelativeLayout for the caller to attach.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ixvirio.mall.R;

public class ReviewGradeView {
    private RelativeLayout layout;

    public ReviewGradeView(Context context) {
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        this.layout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.street_reviews_grade_layout, null);
    }

    public RelativeLayout getLayout() {
        return layout;
    }
}
