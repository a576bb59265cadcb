/*
 * Shows one selectable row of a payment choice list: an icon, a title, an optional subtitle and a
 * circle that shows whether the row is checked. Every constructor inflates the row and then
 * installs an internal PayListItemClickListener through super.setOnClickListener. The public
 * setOnClickListener is overridden to only store the caller's listener, which is then reached
 * through dispatchClick while clickable is true. setChecked changes the checked flag and its icon
 * together.
 */
package com.ixvirio.mall.classes.street.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;

public class StreetPayListItemView extends RelativeLayout {

    private Context context = null;

    private RelativeLayout rootLayout = null;
    private ImageView payIcon = null;
    private TextView titleText = null;
    private TextView subtitleText = null;
    private ImageView stateIcon = null;

    private boolean checked = false;
    private boolean clickable = true;

    private View.OnClickListener clickListener = null;

    public StreetPayListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        bindClick();
    }

    public StreetPayListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        bindClick();
    }

    public StreetPayListItemView(Context context) {
        super(context);
        initViews(context);
        bindClick();
    }

    private void initViews(Context context) {
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        rootLayout = (RelativeLayout) inflater.inflate(R.layout.street_pay_list_item_view, this);
        payIcon = (ImageView) rootLayout.findViewById(R.id.pay_imageview);
        titleText = (TextView) rootLayout.findViewById(R.id.pay_textview);
        subtitleText = (TextView) rootLayout.findViewById(R.id.pay_textview_sub);
        stateIcon = (ImageView) rootLayout.findViewById(R.id.state_imageview);
        stateIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        subtitleText.setVisibility(GONE);
        // Starting unchecked makes the state icon match the checked field's default of false.
        setChecked(false);
    }

    private void bindClick() {
        // super is called because this class's own setOnClickListener only stores the listener, so
        // using it here would never register the internal one.
        super.setOnClickListener(new PayListItemClickListener(this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    /**
     * A click reaches the caller only when clickable is true and a listener has been stored;
     * otherwise it is dropped silently.
     */
    final void dispatchClick(View v) {
        if (this.clickable && null != this.clickListener) {
            this.clickListener.onClick(v);
        }
    }

    public void setTexts(String text, String text2) {
        // Null or empty text hides the line rather than leaving a blank gap. The subtitle follows
        // the same rule.
        if (null == text || text.equals("")) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(text);
        }

        if (null == text2 || text2.equals("")) {
            subtitleText.setVisibility(GONE);
        } else {
            subtitleText.setVisibility(View.VISIBLE);
            subtitleText.setText(text2);
        }
    }

    public void setTitle(String text) {
        if (null == text || text.equals("")) {
            titleText.setVisibility(GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(text);
        }
    }

    public void setIcon(int resId) {
        payIcon.setImageResource(resId);
        payIcon.setVisibility(View.VISIBLE);
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (this.checked) {
            stateIcon.setImageResource(R.drawable.mall_cart_item_checked_circle);
        } else {
            stateIcon.setImageResource(R.drawable.mall_pay_select_push_nomal);
        }
    }

    public boolean isChecked() {
        return this.checked;
    }
}
