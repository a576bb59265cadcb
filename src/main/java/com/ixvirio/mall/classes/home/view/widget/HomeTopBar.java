/*
 * Top bar with a left and a right HomeTabButton, a title and a title container, inflated from a
 * layout. The three-argument constructor does all setup: it caches the children and gives the left
 * button a default notification icon, with both buttons' labels hidden. When XML attributes are
 * present, it then applies the HomeTopBarAttrs entries by index. Setters afterwards replace the
 * title view, attach click listeners and set the left badge count.
 */
package com.ixvirio.mall.classes.home.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvirio.mall.R;
import com.ixvirio.mall.utils.DensityUtil;

public class HomeTopBar extends RelativeLayout {
    private HomeTabButton leftButton;
    private HomeTabButton rightButton;
    private TextView titleView;
    private LinearLayout titleContainer;
    public HomeTopBar(Context context) {
        this(context,null);
    }

    public HomeTopBar(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public HomeTopBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View.inflate(context, R.layout.snack_home_top_bar_view,this);
        // Must run before the attribute block, which uses the buttons and containers found here.
        initViews();

        if(attrs!=null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.HomeTopBarAttrs);
            Drawable leftIcon = typedArray.getDrawable(0);
            if(leftIcon != null) {
                leftButton.setIconDrawable(leftIcon);
            }
            Drawable rightIcon = typedArray.getDrawable(1);
            if(rightIcon != null) {
                rightButton.setIconDrawable(rightIcon);
            }
            String title = typedArray.getString(2);
            if(title != null) {
                titleView.setText(title);
            }else{
                // A missing title clears any text the layout set.
                titleView.setText("");
            }

            Drawable leftIconManual = typedArray.getDrawable(4);
            if(leftIconManual != null) {
                // setLeftIcon places this drawable in the title container, replacing its contents.
                setLeftIcon(leftIconManual);
            }

            boolean compact = typedArray.getBoolean(8,false);
            // Compact mode swaps the left button's icon for its label.
            if(compact) {
                leftButton.hideIcon();
                leftButton.showLabel();
            }
            boolean isSquare = typedArray.getBoolean(9, false);
            if(isSquare) {
                // Hides the right button completely, removing its space.
                rightButton.setVisibility(GONE);
            }
            float leftMargin = typedArray.getDimension(5, DensityUtil.dp2px(7.0f));
            // Keeps the params from the layout when present; setMargins then zeroes the top, right
            // and bottom margins and sets only the left one, 7dp by default.
            LayoutParams leftButtonLayout = (LayoutParams) leftButton.getLayoutParams();
            if(leftButtonLayout == null) {
                leftButtonLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }
            leftButtonLayout.setMargins((int)leftMargin,0,0,0);
            leftButton.setLayoutParams(leftButtonLayout);
            float labelSize = typedArray.getDimension(6,DensityUtil.dp2px(12.0f));
            leftButton.setLabelSize(labelSize);
            int labelColor = typedArray.getColor(7,0xff000000);
            leftButton.setLabelColor(labelColor);
            // Index 7 is read twice: the single color, black by default, is applied first, and a
            // color state list from the same entry overrides it when one is set.
            ColorStateList labelColorList = typedArray.getColorStateList(7);
            if(labelColorList != null) {
                leftButton.setLabelColorList(labelColorList);
            }

            Drawable leftIconExtra = typedArray.getDrawable(10);
            if(leftIconExtra != null) {
                // Clears everything in the left container before adding a bare image, so whatever
                // the layout put there is gone.
                leftContainer.removeAllViews();
                ImageView leftIcoIcon = new ImageView(context);
                leftIcoIcon.setImageDrawable(leftIconExtra);
                leftContainer.addView(leftIcoIcon);
            }

            String leftLabel = typedArray.getString(3);
            // Applied after the other left-button settings; setLabel also sets the button's tag.
            if(leftLabel != null) {
                leftButton.setLabel(leftLabel);
            }
            typedArray.recycle();
        }

    }
    private LinearLayout leftContainer;

    private void initViews() {
        leftButton = (HomeTabButton) findViewById(R.id.snack_home_top_bar_left);
        leftButton.hideLabel();
        leftButton.setIconRes(R.drawable.home_tab_notification);
        rightButton = (HomeTabButton) findViewById(R.id.snack_home_top_bar_right);
        rightButton.hideLabel();
        titleView = (TextView) findViewById(R.id.snack_home_top_bar_title);
        titleView.setTextColor(0xFF000000);
        titleContainer = (LinearLayout) findViewById(R.id.snack_home_top_bar_title_container);
        leftContainer = (LinearLayout) findViewById(R.id.snack_home_top_bar_left_container);
    }

    public void setRightClickListener(OnClickListener l) {
        if(l != null) {
            // A null listener is ignored here, so the right listener cannot be cleared through
            // this method.
            rightButton.setOnClickListener(l);
        }
    }

    public void setLeftClickListener(OnClickListener l) {
        if(leftButton != null) {
            // Unlike the right side, null is passed through and clears the left listener.
            leftButton.setOnClickListener(l);
        }
    }

    public void setTitleView(View view) {
        // Replaces the title container's children with this view and makes it visible; null
        // changes nothing.
        if(view != null) {
            titleContainer.setVisibility(VISIBLE);
            titleContainer.removeAllViews();
            titleContainer.addView(view);
        }
    }

    public void setLeftIcon(Drawable leftIconManual) {
        ImageView leftIconView = new ImageView(getContext());
        leftIconView.setImageDrawable(leftIconManual);
        setTitleView(leftIconView);
    }

    public void setTitleClickListener(OnClickListener listener) {
        // Only attaches when the container already has a child, so call it after setTitleView or
        // setLeftIcon, or it is ignored.
        if (titleContainer.getChildCount() >0) {
            titleContainer.setOnClickListener(listener);
        }
    }

    public void setLeftTip(int leftTip) {
        if(leftButton != null) {
            // Zero or negative hides the badge.
            leftButton.setTipCount(leftTip);
        }
    }
}
