/*
 * Binds a Reviews item to a title and a row of five star buttons. The constructor looks up the
 * views and orders the buttons in starButtons. bindReviews sets the title and gives each button a
 * ReviewStarClickListener carrying its 1-based value. A tap runs updateStars, which redraws the
 * selection and stores the value as the vote on the Reviews object.
 */
package com.ixvirio.mall.classes.street.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.classes.street.model.Reviews;

public class ReviewsBinder {


    private ReviewsViews views;
    private Reviews reviews;
    private ImageButton[] starButtons;

    private RelativeLayout layout;


    public ReviewsBinder(RelativeLayout parent, Reviews reviews) {

        this.layout = parent;
        this.reviews = reviews;

        findViews();
    }

    public void findViews() {

        views = new ReviewsViews();

        views.title = (TextView) layout.findViewById(R.id.street_reviews_txt);
        views.firstBtn = (ImageButton) layout.findViewById(R.id.street_reviews_first_checked_btn);
        views.secondBtn = (ImageButton) layout.findViewById(R.id.street_reviews_second_checked_btn);
        views.thirdBtn = (ImageButton) layout.findViewById(R.id.street_reviews_third_checked_btn);
        views.forthBtn = (ImageButton) layout.findViewById(R.id.street_reviews_forth_checked_btn);
        views.fifthBtn = (ImageButton) layout.findViewById(R.id.street_reviews_fifth_checked_btn);

        // The array order must match the values given in bindClicks, because updateStars treats
        // index i as star i + 1.
        starButtons = new ImageButton[5];
        starButtons[0] = views.firstBtn;
        starButtons[1] = views.secondBtn;
        starButtons[2] = views.thirdBtn;
        starButtons[3] = views.forthBtn;
        starButtons[4] = views.fifthBtn;


    }

    public void bindReviews() {

        views.title.setText(reviews.getTitle());

        bindClicks();
    }

    public void bindClicks() {
        views.firstBtn.setOnClickListener(createClickListener(1));
        views.secondBtn.setOnClickListener(createClickListener(2));
        views.thirdBtn.setOnClickListener(createClickListener(3));
        views.forthBtn.setOnClickListener(createClickListener(4));
        views.fifthBtn.setOnClickListener(createClickListener(5));
    }

    private View.OnClickListener createClickListener(int position) {
        return new ReviewStarClickListener(this, position);
    }

    /**
     * Selects the indexes below position and clears the rest. Value 3 selects stars one to three,
     * clears four and five, and sets the vote to 3. Position 0 clears every star and sets the vote
     * to 0.
     */
    final void updateStars(int position) {

        for (int i = 0; i < position; i++) {
            starButtons[i].setSelected(true);
        }

        for (int i = position; i < starButtons.length; i++) {
            starButtons[i].setSelected(false);
        }

        reviews.setVote(position);
    }

    class ReviewsViews {
        TextView title;
        ImageButton firstBtn;
        ImageButton secondBtn;
        ImageButton thirdBtn;
        ImageButton forthBtn;
        ImageButton fifthBtn;
    }
}
