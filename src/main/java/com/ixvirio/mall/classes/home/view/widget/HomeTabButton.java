/*
 * Tab button made of an icon, a label and a RemindButton badge, inflated into this RelativeLayout.
 * It registers itself as its own click handler and stores any listener set from outside, so every
 * tap first hides the badge and then reaches that listener. Label setters also set the view's tag
 * to the label text, which is how HomeBottomBar finds and reports tabs.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.widget.remindButton.RemindButton;

public class HomeTabButton extends RelativeLayout implements View.OnClickListener {
    private OnClickListener clickListener;
    private ImageView iconView;
    private TextView labelView;
    private RemindButton tipButton;
    public HomeTabButton(Context context) {
        super(context);
        initView(context);
    }

    public HomeTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HomeTabButton(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.home_bottom_bar_tab_button, this, true);
        iconView = (ImageView) root.findViewById(R.id.imageview_icon);
        labelView = (TextView) root.findViewById(R.id.textview_tag);
        tipButton = (RemindButton) root.findViewById(R.id.button_tip);
        // Calls the superclass directly because this class's setOnClickListener only stores the
        // listener.
        super.setOnClickListener(this);
    }

    public void setIconRes(int resId) {
        iconView.setImageResource(resId);
    }

    public void hideIcon() {
        iconView.setVisibility(View.GONE);
    }

    public void setIconDrawable(Drawable drawable) {
        iconView.setImageDrawable(drawable);
    }

    public void setLabelRes(int resId, int colorResId) {
        // The tag is the resolved label string, the same text the tab shows.
        setTag(getResources().getString(resId));
        labelView.setText(resId);
        labelView.setTextColor(getResources().getColorStateList(colorResId));
    }

    public void setLabel(String label) {
        setTag(label);
        labelView.setText(label);
    }

    public void setTipCount(int cnt) {
        if(tipButton != null) {
            // Positive counts show the badge with that number; zero or negative hides it.
            if(cnt > 0) {
                tipButton.setCount(cnt);
            } else {
                tipButton.hide();
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Does not replace the internal handler; the listener is called after the badge is hidden.
        clickListener = l;
    }

    @Override
    public void onClick(View v) {
        tipButton.hide();
        if(clickListener != null) {
            // Passes on the clicked view, which is this button.
            clickListener.onClick(v);
        }
    }

    public void hideLabel() {
        labelView.setVisibility(GONE);
    }

    public void showLabel() {
        labelView.setVisibility(VISIBLE);
    }

    public void setLabelSize(float dimension) {
        labelView.setTextSize(dimension);
    }

    public void setLabelColor(int color) {
        labelView.setTextColor(color);
    }

    public void setLabelColorList(ColorStateList colorList) {
        labelView.setTextColor(colorList);
    }

    public void setTipMargin(int margin) {
        if(tipButton != null) {
            // New params replace whatever the badge had from the layout, leaving only wrap-content
            // size and this left margin.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = margin;
            tipButton.setLayoutParams(layoutParams);
        }
    }
}
