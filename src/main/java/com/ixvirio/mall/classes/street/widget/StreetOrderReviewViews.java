/*
 * Builds a review form of four rated criteria whose titles come from string resources. setReviews
 * takes a caller's array, fills positions 0 to 3 with fresh Reviews objects voting 0, and adds one
 * grade row per entry. Each row is bound to its Reviews through a ReviewsBinder, with thin
 * dividers between rows.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.detail.ReviewsBinder;
import com.ixvirio.mall.classes.street.model.Reviews;
import com.ixvirio.mall.utils.DensityUtil;

public class StreetOrderReviewViews extends LinearLayout {

	private Context context;
	private Button submitButton;
	private LinearLayout reviewsLayout;
	/**
	 * Supplied by the caller and written in place, so the caller's array ends up holding the
	 * Reviews objects the grade rows are bound to.
	 */
	private Reviews[] reviews;
	
	public StreetOrderReviewViews(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init(context);
	}
	
	/**
	 * The array must have at least four slots; its existing entries are replaced. Rows are
	 * appended to reviewsLayout, so each call adds four more rows.
	 */
	public void setReviews(Reviews[] value){
		this.reviews = value;
		this.addReviewItems();
	}
	
	public StreetOrderReviewViews(Context context) {
		super(context);
		this.init(context);
	}
	
	
	private void init(Context context){
		this.context = context;
		LinearLayout.inflate(context, R.layout.street_order_reviews_layout, this);
		reviewsLayout = (LinearLayout) findViewById(R.id.street_reviews_layout);
		submitButton = (Button) findViewById(R.id.street_reviews_submit_btn);
	}
	
	private void addReviewItems() {
		this.addReviewItem(this.context.getString(R.string.street_aftersale_proper_description), 0);
		this.addReviewItem(this.context.getString(R.string.street_aftersale_service_satisfaction), 1);
		this.addReviewItem(this.context.getString(R.string.street_aftersale_speed_of_consignment), 2);
		this.addReviewItem(this.context.getString(R.string.street_aftersale_speed_of_logistics), 3);
	}
	
	/**
	 * Index 3 is the last criterion, so it gets no divider below it. Dividers are 1 pixel high
	 * with 11dp side margins, and bindReviews runs after the row and its divider are in place.
	 */
	private void addReviewItem(String title, int index) {
		Reviews reviews = new Reviews();
		reviews.setTitle(title);
		reviews.setVote(0);
		this.reviews[index] = reviews;
		
		ReviewGradeView gradeView = new ReviewGradeView(this.context);
		ReviewsBinder reviewsBinder = new ReviewsBinder(gradeView.getLayout(), reviews);
		reviewsLayout.addView(gradeView.getLayout());
		
		if (index != 3) {
			View view = new View(context);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
			params.leftMargin = DensityUtil.dp(11.0F);
			params.rightMargin = DensityUtil.dp(11.0F);
			view.setLayoutParams(params);
			view.setBackgroundColor(getResources().getColor(R.color.street_order_divider_grey_color));	
			reviewsLayout.addView(view);
		}
		
		reviewsBinder.bindReviews();
	}
}
