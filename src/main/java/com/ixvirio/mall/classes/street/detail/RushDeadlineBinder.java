/*
 * Shows a rush section's deadline header. bind tints the color strip, the title and the countdown
 * hours with the product's deadline color, sets the texts, starts the countdown to the deadline
 * and registers a CountdownFinishListener.
 */
package com.ixvirio.mall.classes.street.detail;

import android.graphics.Color;

import com.ixvirio.mall.classes.street.model.AbsRushProduct;
import com.ixvirio.mall.classes.street.widget.RushSectionView;

public class RushDeadlineBinder extends AddressActions {
	
	private AbsRushProduct product = null;
	private RushSectionView widget = null;
	private RushSectionView.ViewHolder views = null;
	
	public RushDeadlineBinder(RushSectionView parent, RushSectionView.ViewHolder holder) {
		widget = parent;
		views = holder;
	}
	
	public void bind(AbsRushProduct data, boolean hasMove) {
        // A null product leaves the views and the stored product unchanged. The color arrives
        // without a leading hash, so "ff5a00" becomes "#ff5a00"; a value Color.parseColor cannot
        // read throws IllegalArgumentException.
        if (data != null) {
            product = data;
            
            views.colorView.setBackgroundColor(Color.parseColor("#"
                    + product.getDeadline_color()));
            views.titleText.setText(product.getDesc());
            views.titleText.setTextColor(Color.parseColor("#"
                    + product.getDeadline_color()));
            views.countdownView.setTitle(product.getDeadline_desc());
            
            views.countdownView.setHourColor(Color.parseColor("#"
                    + product.getDeadline_color()));
            views.countdownView.startCountdown(product.getDeadline());
            
            views.countdownView.setOnFinishListener(new CountdownFinishListener(this));
        }
	}
}
